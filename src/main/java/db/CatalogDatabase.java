package db;

// The catalog database's helper, made once at start under LOCK.
public final class CatalogDatabase {
    public static final Object LOCK = new Object();
    public static volatile CatalogDbHelper helper;
}
