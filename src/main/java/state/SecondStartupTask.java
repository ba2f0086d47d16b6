package state;

import kotlinx.coroutines.CoroutineScope;
import z4.d_2;

// Initializes the stream repository (streams, categories, tags, EPG).
public final class SecondStartupTask extends StartupStep {
    public SecondStartupTask(int arity, d_2 completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(d_2 completion) {
        return new SecondStartupTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        return app.channel.StreamRepository.INSTANCE.initialize(this);
    }
}
