package app.channel;

import B3.q_2;
import G2.h_2;
import H4.e_2;
import Q4.B_2;
import a5.D_2;
import a5.F_2;
import a5.H;
import app.network.HttpClientHolder;
import v4.o_2;
import z4.d_2;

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
            String separator = O4.f_2.W(str, "?") ? "&t=" : "?t=";
            HomeRepository repository = HomeRepository.INSTANCE;
            String token = HomeRepository.getSettings().getToken();
            h_2 requestBuilder = new h_2();
            // A missing token still sends "t=" with an empty value.
            requestBuilder.D(str + separator + (token == null ? "" : token));
            requestBuilder.r();
            q_2 request = requestBuilder.k();
            D_2 response = HttpClientHolder.getClient().b(request).e();
            String text;
            try {
                // When this check fails, an error carrying the status and the URL is thrown and
                // the body is never read.
                if (!response.d()) {
                    throw new N1.o_2("HTTP " + response.l + " em " + str);
                }
                F_2 body = response.o;
                text = body != null ? body.h() : null;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    j5.d_2.u(response, th);
                }
            }
            // A null body text becomes "", so the result is never null.
            String result = text != null ? text : "";
            // The response always goes to j5.d_2.u. On failure it goes with the thrown error
            // inside the catch, and on success with null.
            j5.d_2.u(response, null);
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
