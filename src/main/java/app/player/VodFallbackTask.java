package app.player;

import model.Title;

// Switches a failing title to its IPTV copy.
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
        this.owner.switchSource(this.vodUrl);
        return v4.o_2.a;
    }
}
