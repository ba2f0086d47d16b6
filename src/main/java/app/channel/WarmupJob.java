package app.channel;

import H4.e_2;
import Q4.B_2;
import a5.H;
import app.startup.StartupTask;
import v4.o_2;
import z4.d_2;

public final class WarmupJob extends B4.j_2 implements e_2 {
    public Object L$0;

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((WarmupJob) l((B_2) obj, (d_2) obj2)).p(o_2.a);
    }

    @Override
    public final d_2 l(Object obj, d_2 completion) {
        // Each call builds a fresh job that holds its own scope in L$0, so no instance is reused
        // across runs.
        WarmupJob warmupJob = new WarmupJob(2, completion);
        warmupJob.L$0 = obj;
        return warmupJob;
    }

    // Runs the startup task and wraps success or failure in a Result.
    @Override
    public final Object p(Object obj) {
        H.G(obj);
        B_2 scope = (B_2) this.L$0;
        Object outcome;
        try {
            StartupTask task = StartupTask.INSTANCE;
            // Any Throwable from the startup task is caught here, so a failure comes back as a
            // value instead of escaping this job.
            StartupTask.run();
            outcome = o_2.a;
        } catch (Throwable th) {
            outcome = H.j(th);
        }
        return new v4.j_2(outcome);
    }

    public WarmupJob(int arity, d_2 completion) {
        super(arity, completion);
    }
}
