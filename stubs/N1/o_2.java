// Stands for the IOException thrown for an unsuccessful HTTP status (minified name).
package N1;

import java.io.IOException;

public final class o_2 extends IOException {
    public o_2(String message) {
        super(message);
    }
}
