// Stands for Coil's CachePolicy.
package j3;

public enum b_2 {
    ENABLED
}
