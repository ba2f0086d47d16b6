package push;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

// Push registration: started once per process, with its client and scope.
public final class PushRegistrar {
    public static final Object lock = new Object();
    public static volatile boolean started;
    public static volatile PushClient client;
    public static final V4.c_2 scope = new V4.c_2(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
}
