// Stand-in for the Compose UI Modifier that TrackItem takes first (the plain composer lays out in order; a is the empty one).
package o0;

public class e_2 {
    public static final e_2 a = new e_2();
}
