// Stands for okhttp3.Request (minified name); a holds the real request.
package B3;

import okhttp3.Request;

public final class q_2 {
    public final Request r;

    public q_2(Request request) {
        this.r = request;
    }
}
