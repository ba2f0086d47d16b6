/*
 * A network callback tied to one PlayerViewModel. onLost sets a flag, and the next onAvailable
 * clears it and posts a ResetAction on the main thread.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import app.player.PlayerViewModel;
import app.player.ResetAction;

// Reloads the player when the network comes back after a loss.
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final PlayerViewModel owner;
    private volatile boolean lost;

    public NetworkWatcher(PlayerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onLost(Network network) {
        this.lost = true;
    }

    @Override
    public void onAvailable(Network network) {
        // An onAvailable with no loss before it does nothing, so only a return after a loss
        // reloads the player.
        if (this.lost) {
            this.lost = false;
            engine.P2pEngine.post(() -> new ResetAction(this.owner, 0).invoke());
        }
    }
}
