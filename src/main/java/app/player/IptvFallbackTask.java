/*
 * Runs once as a coroutine: it refreshes the catalog, looks iptvId up among the catalog's IPTV
 * sources, aliases and streams, and then either switches the owner to the found URL or reports the
 * code that triggered it. create copies the captured id, owner and code into a fresh instance for
 * each run.
 */
package app.player;

import app.channel.Catalog;
import engine.LiveEngine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Switches a failing channel to its IPTV stream, or shows the error when there is none.
public final class IptvFallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String iptvId;
    public final PlayerViewModel owner;
    public final int code;

    public IptvFallbackTask(String iptvId, PlayerViewModel owner, int code, Continuation completion) {
        super(2, completion);
        this.iptvId = iptvId;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IptvFallbackTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new IptvFallbackTask(this.iptvId, this.owner, this.code, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The catalog is refreshed first so that the lookup sees the current IPTV lists.
        Catalog.refresh();
        String url = Catalog.findIptvStream(Catalog.iptvSources, Catalog.iptvAliases, Catalog.iptvStreams, this.iptvId);
        if (url == null) {
            // The code that started the fallback is passed on unchanged.
            this.owner.handleError(this.code);
        } else {
            // LiveEngine is stopped only when a replacement URL exists, and always before
            // switchSource takes that URL.
            LiveEngine.stop();
            this.owner.switchSource(url);
        }
        return Unit.INSTANCE;
    }
}
