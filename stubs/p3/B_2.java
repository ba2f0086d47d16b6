// Stands for an immutable collection type (minified name); a plain java.util.Collection here.
package p3;

import java.util.Collection;

public interface B_2<E> extends Collection<E> {
}
