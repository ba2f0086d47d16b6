// Stands for Coil's ImageLoaderFactory.
package Z2;

public interface e_2 {
    j_2 a();
}
