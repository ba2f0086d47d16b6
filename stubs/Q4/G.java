// Stands for kotlinx.coroutines.Deferred (minified name, a = await); hands on to the real Deferred.
package Q4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

public final class G {
    public final Deferred b;

    public G(Deferred deferred) {
        this.b = deferred;
    }

    public Object a(Continuation continuation) {
        return b.await(continuation);
    }
}
