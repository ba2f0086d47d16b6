package app.player;

import app.channel.Catalog;
import model.Episode;
import model.Title;
import kotlin.collections.CollectionsKt;

// Switches a failing title to its IPTV copy: a series episode to the copy's episode of the same season and
// number, shown as an error when the copy has none.
public final class VodFallbackTask extends B4.j_2 implements H4.e_2 {
    public final Title program;
    public final PlayerViewModel owner;
    public final String vodUrl;
    public final int code;

    public VodFallbackTask(Title program, PlayerViewModel owner, String vodUrl, int code, z4.d_2 completion) {
        super(2, completion);
        this.program = program;
        this.owner = owner;
        this.vodUrl = vodUrl;
        this.code = code;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((VodFallbackTask) l(obj, (z4.d_2) obj2)).p(v4.o_2.a);
    }

    @Override
    public final z4.d_2 l(Object obj, z4.d_2 completion) {
        return new VodFallbackTask(this.program, this.owner, this.vodUrl, this.code, completion);
    }

    @Override
    public final Object p(Object obj) {
        a5.H.G(obj);
        Episode ep = this.program.isSeries() ? (Episode) CollectionsKt.getOrNull(this.program.getEpisodes(), this.owner.channelIndex) : null;
        String url = ep == null ? this.vodUrl : Catalog.findVodEpisode(this.program.getSourceKey(), ep.getSeason(), ep.getNumber());
        if (url == null) {
            this.owner.handleError(this.code);
        } else {
            this.owner.switchSource(url);
        }
        return v4.o_2.a;
    }
}
