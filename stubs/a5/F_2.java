// Stands for okhttp3.ResponseBody (minified name, h = string()); hands on to the real body.
package a5;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class F_2 {
    public final ResponseBody a;

    public F_2(ResponseBody body) {
        this.a = body;
    }

    public String h() throws IOException {
        return a.string();
    }
}
