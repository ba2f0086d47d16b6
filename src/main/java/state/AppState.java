package state;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

// App-wide observable state and the scope the startup tasks run on.
public final class AppState {
    public static final MutableStateFlow<Boolean> isTv = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<String> sourceMode = StateFlowKt.MutableStateFlow("");
    public static final MutableStateFlow<Boolean> integrityFailed = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<Boolean> trialExpired = StateFlowKt.MutableStateFlow(false);
    // A failed startup fetch is logged, not thrown on a worker thread.
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())
            .plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
                android.util.Log.w("AppState", "startup task failed", error);
                return kotlin.Unit.INSTANCE;
            })));

    // Drops the chosen source, so nothing is loaded for a session that was cleared.
    public static void resetState() {
        sourceMode.setValue("");
        catalog.CatalogRepository.sourceMode = "";
    }
}
