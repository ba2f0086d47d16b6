// Stands for a lock object (minified name) that guards the register and push services' state.
package J3;

import java.util.concurrent.locks.ReentrantLock;

public final class m_2 extends ReentrantLock {
}
