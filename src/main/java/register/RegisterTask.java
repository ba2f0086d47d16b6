/*
 * A startup step that holds RegisterService.lock while it posts JSON to the server address. The
 * JSON carries the device code and the maker and model. make builds a fresh step with arity 2 for
 * each run.
 */
package register;

import config.ServerConfig;
import device.DeviceCode;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import state.StartupStep;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Registers this device (its code and model) with the server; a failure is left for the next start.
public final class RegisterTask extends StartupStep {
    public RegisterTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected StartupStep make(Continuation completion) {
        return new RegisterTask(2, completion);
    }

    @Override
    protected Object step(CoroutineScope scope) {
        synchronized (RegisterService.lock) {
            // trimEnd removes every trailing '/', e.g. "base//" becomes "base".
            String url = StringsKt.trimEnd(ServerConfig.serverUrl, '/').concat("");
            // Map.of throws on a null value, so DeviceCode.value must not be null here; it starts
            // as an empty string.
            String body = new com.google.gson.Gson().toJson(Map.of("code", DeviceCode.value,
                    "model", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL));
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(body, MediaType.get("application/json"))).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                response.code();
            } catch (Throwable error) {
                // Any failure is swallowed, including an empty or malformed serverUrl that the
                // request builder rejects, so the step still completes.
                ResultKt.createFailure(error);
            }
        }
        return Unit.INSTANCE;
    }
}
