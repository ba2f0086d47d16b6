// Stands for kotlin.jvm.internal.DefaultConstructorMarker (minified name).
package I4;

public final class g_2 {
}
