package register;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

// Device registration with the server: its lock and scope.
public final class RegisterService {
    public static final J3.m_2 lock = new J3.m_2();
    public static final V4.c_2 scope = new V4.c_2(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
}
