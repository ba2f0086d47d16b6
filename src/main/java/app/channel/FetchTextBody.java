package app.channel;

import H4.e_2;
import Q4.B_2;
import a5.H;
import app.network.HttpClientHolder;
import java.io.IOException;
import v4.o_2;
import z4.d_2;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FetchTextBody extends B4.j_2 implements e_2 {
    public final String $url;

    public FetchTextBody(String str, d_2 completion) {
        super(2, completion);
        this.$url = str;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((FetchTextBody) l((B_2) obj, (d_2) obj2)).p(o_2.a);
    }

    @Override
    public final d_2 l(Object obj, d_2 completion) {
        // Each call gets a new instance that carries only the URL.
        return new FetchTextBody(this.$url, completion);
    }

    // Fetches the URL with the stored token as "t" parameter and returns the body text, or "" when empty.
    @Override
    public final Object p(Object obj) {
        try {
            H.G(obj);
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
            // Any throwable, checked ones included, leaves p without changing its declared
            // signature.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
