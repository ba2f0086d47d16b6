// Stands for kotlinx.coroutines.CoroutineDispatcher (minified name), as a type only.
package Q4;

public abstract class x_2 extends kotlinx.coroutines.CoroutineDispatcher {
}
