/*
 * Runs once when a title fails. For a series it takes the episode at the owner's channelIndex and
 * asks the catalog for an episode with that season and number under the title's source key. For
 * other titles, or when that index has no episode, it uses the vodUrl it was given. A URL goes to
 * switchSource, and a null goes to handleError with the original code.
 */
package app.player;

import app.channel.Catalog;
import model.Episode;
import model.Title;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Switches a failing title to its IPTV copy: a series episode to the copy's episode of the same season and
// number, shown as an error when the copy has none.
public final class VodFallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Title program;
    public final PlayerViewModel owner;
    public final String vodUrl;
    public final int code;

    public VodFallbackTask(Title program, PlayerViewModel owner, String vodUrl, int code, Continuation completion) {
        super(2, completion);
        this.program = program;
        this.owner = owner;
        this.vodUrl = vodUrl;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VodFallbackTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new VodFallbackTask(this.program, this.owner, this.vodUrl, this.code, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getOrNull gives null for an index past the end, so channelIndex 5 on a four-episode list
        // falls back to vodUrl.
        Episode ep = this.program.isSeries() ? (Episode) CollectionsKt.getOrNull(this.program.getEpisodes(), this.owner.channelIndex) : null;
        String url = ep == null ? this.vodUrl : Catalog.findVodEpisode(this.program.getSourceKey(), ep.getSeason(), ep.getNumber());
        // A null vodUrl on the plain path also ends here.
        if (url == null) {
            this.owner.handleError(this.code);
        } else {
            this.owner.switchSource(url);
        }
        return Unit.INSTANCE;
    }
}
