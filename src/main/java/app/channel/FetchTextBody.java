package app.channel;

import app.network.HttpClientHolder;
import java.io.IOException;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchTextBody extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;

    public FetchTextBody(String str, Continuation completion) {
        super(2, completion);
        this.$url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchTextBody) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each call gets a new instance that carries only the URL.
        return new FetchTextBody(this.$url, completion);
    }

    // Fetches the URL with the stored token as "t" parameter and returns the body text, or "" when empty.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            String str = this.$url;
            String separator = StringsKt.contains(str, "?", false) ? "&t=" : "?t=";
            String token = HomeRepository.getSettings().getToken();
            Request.Builder requestBuilder = new Request.Builder();
            // A missing token still sends "t=" with an empty value.
            requestBuilder.url(str + separator + (token == null ? "" : token));
            requestBuilder.get();
            Request request = requestBuilder.build();
            Response response = HttpClientHolder.getClient().newCall(request).execute();
            String text;
            try {
                // When this check fails, an error carrying the status and the URL is thrown and
                // the body is never read.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " em " + str);
                }
                ResponseBody body = response.body();
                text = body != null ? body.string() : null;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            // A null body text becomes "", so the result is never null.
            String result = text != null ? text : "";
            // The response always goes to closeFinally. On failure it goes with the thrown error
            // inside the catch, and on success with null.
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves invokeSuspend without changing its declared
            // signature.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
