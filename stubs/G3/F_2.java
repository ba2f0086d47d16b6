// Stands for Tink's AesSivKey proto class (only named as the key class).
package G3;

public final class F_2 {
}
