package net;

import java.io.File;
import java.util.Collections;
import java.util.List;

// Directory of the HTTP cache (set at start) and the entries cached in it.
public final class HttpCache {
    public static final List entries = Collections.synchronizedList(new java.util.ArrayList());
    public static volatile File cacheDir;
}
