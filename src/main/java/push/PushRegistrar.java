package push;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

// Push registration: started once per process, with its client and scope.
public final class PushRegistrar {
    public static final Object lock = new Object();
    public static volatile boolean started;
    public static volatile PushClient client;
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
}
