// Stands for Coil's Precision.
package k3;

public enum d_2 {
    AUTOMATIC
}
