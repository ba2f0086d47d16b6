// Stand-in for Compose's changed-flags helper (updateChangedFlags): the plain composer keeps no flags.
package P;

public final class d_2 {
    public static int Z(int flags) {
        return flags;
    }
}
