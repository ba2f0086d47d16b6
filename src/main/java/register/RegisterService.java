package register;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

// Device registration with the server: its lock and scope.
public final class RegisterService {
    public static final Object lock = new Object();
    public static final V4.c_2 scope = new V4.c_2(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
}
