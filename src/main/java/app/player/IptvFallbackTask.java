package app.player;

import app.channel.Catalog;
import engine.LiveEngine;

// Switches a failing channel to its IPTV stream, or shows the error when there is none.
public final class IptvFallbackTask extends B4.j_2 implements H4.e_2 {
    public final String iptvId;
    public final PlayerViewModel owner;
    public final int code;

    public IptvFallbackTask(String iptvId, PlayerViewModel owner, int code, z4.d_2 completion) {
        super(2, completion);
        this.iptvId = iptvId;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((IptvFallbackTask) l(obj, (z4.d_2) obj2)).p(v4.o_2.a);
    }

    @Override
    public final z4.d_2 l(Object obj, z4.d_2 completion) {
        return new IptvFallbackTask(this.iptvId, this.owner, this.code, completion);
    }

    @Override
    public final Object p(Object obj) {
        a5.H.G(obj);
        Catalog.refresh();
        String url = Catalog.findIptvStream(Catalog.iptvSources, Catalog.iptvAliases, Catalog.iptvStreams, this.iptvId);
        if (url == null) {
            this.owner.handleError(this.code);
        } else {
            LiveEngine.stop();
            this.owner.switchSource(url);
        }
        return v4.o_2.a;
    }
}
