// Stands for kotlinx.coroutines.CoroutineScope (minified name); a real CoroutineScope.
package Q4;

public interface B_2 extends kotlinx.coroutines.CoroutineScope {
}
