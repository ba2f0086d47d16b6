package app.startup;

import app.data.StreamStore;
import app.network.HttpClientHolder;

// Warm-up run by WarmupJob: builds the shared HTTP client and opens the stream store.
public final class StartupTask {
    public static final StartupTask INSTANCE = new StartupTask();

    public static void run() {
        HttpClientHolder.getClient();
        StreamStore.getCategories();
    }
}
