/*
 * Performs one of two actions on a PlayerViewModel, chosen by mode: mode 0 reloads the current
 * source and any other mode toggles favorite status. Both write state through the same
 * compareAndSet loop the view model uses.
 */
package app.player;


import favorites.FavoritesStore;

import model.Channel;
import model.FavoriteEntry;
import model.Title;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetAction implements Function0 {
    public final int mode;
    public final PlayerViewModel owner;

    public ResetAction(PlayerViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Reload is ignored until started is set. It clears switching and retryCount so
                // the fresh attempt gets the full fallback and retry budget, bumps reloadKey, then
                // restarts playback.
                if (this.owner.started) {
                    PlayerViewModel playerViewModel = this.owner;
                    playerViewModel.switching = false;
                    playerViewModel.retryCount = 0;
                    MutableStateFlow state = playerViewModel.uiState;
                    while (true) {
                        Object value = state.getValue();
                        PlayerUiState current = (PlayerUiState) value;
                        if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, null, null, false, 0, null, null, 0, null, null, null, false, false, false, current.reloadKey + 1, 0, 98291))) {
                            break;
                        }
                    }
                    playerViewModel.startPlayback();
                }
                return Unit.INSTANCE;
            default:
                MutableStateFlow state2 = this.owner.uiState;
                // The flag is read before the store changes, and state is later set to its
                // opposite.
                boolean favorite = ((PlayerUiState) state2.getValue()).favorite;
                Channel channel = this.owner.currentChannel;
                FavoriteEntry entry = null;
                // A channel takes precedence, and the program is used only when no channel is
                // loaded. With neither, the store is untouched.
                if (channel != null) {
                    entry = favorites.FavoriteEntries.fromChannel(channel);
                } else {
                    Title program = this.owner.currentProgram;
                    if (program != null) {
                        entry = favorites.FavoriteEntries.fromTitle(program);
                    }
                }
                if (entry != null) {
                    FavoritesStore.toggle(entry);
                }
                while (true) {
                    Object value2 = state2.getValue();
                    PlayerUiState current2 = (PlayerUiState) value2;
                    // The shown flag flips from the value read above in either case.
                    if (state2.compareAndSet(value2, PlayerUiState.copy(current2, null, null, null, null, false, 0, null, null, 0, null, null, null, !favorite, false, false, 0, 0, 126975))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
