// Stands for kotlinx.coroutines.flow.StateFlowKt (minified name): c = MutableStateFlow(value).
package T4;

public final class O_2 {
    public static Z_2 c(Object value) {
        return new Z_2(value);
    }
}
