// Stands for kotlinx.coroutines.sync.Mutex (minified name: c lock, b unlock); is the real MutexImpl.
package Z4;

import kotlin.coroutines.Continuation;

public class a extends kotlinx.coroutines.sync.MutexImpl {
    public a() {
        super(false);
    }

    public Object c(Object owner, Continuation continuation) {
        return lock(owner, continuation);
    }

    public void b(Object owner) {
        unlock(owner);
    }
}
