// Stands for kotlinx.coroutines.Job (minified name); a(cause) cancels.
package Q4;

import java.util.concurrent.CancellationException;

public interface k0_2 {
    void a(CancellationException cause);
}
