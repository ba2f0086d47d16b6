// Stands for the Job a launch returns (minified name); hands on to the real kotlinx Job in b.
package Q4;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public class r0_2 implements k0_2 {
    public final Job b;

    public r0_2(Job job) {
        this.b = job;
    }

    @Override
    public void a(CancellationException cause) {
        b.cancel(cause);
    }
}
