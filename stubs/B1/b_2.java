// Stand-in for the ViewModel CreationExtras handed to a viewModel { } initializer: no extras.
package B1;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class b_2 extends CreationExtras {
    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return null;
    }
}
