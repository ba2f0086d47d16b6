/*
 * A single Function1 class serves several listener roles, chosen by the mode it was built with.
 * Modes 1 and 4 write the given text into the UI state's streamUrl inside a compare-and-set loop.
 * Mode 3 pulls the rate out of the stats text with the owner's downloadRateParser. Every other
 * mode passes a numeric code to the owner's retry.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

// The engines' listeners for a player: mode 1 (P2P) and 4 (live engine) started with a playable URL, 2 and 5
// an error code, 3 the stats JSON with its download_rate.
public final class PlayerCallback implements Function1 {
    public final PlayerViewModel owner;
    public final int mode;

    public PlayerCallback(PlayerViewModel owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 1:
            case 4:
                MutableStateFlow state = this.owner.uiState;
                while (true) {
                    Object value = state.getValue();
                    // Mask 131067 sets all 17 keep-bits except 4, so only streamUrl takes the new
                    // value. The loop retries whenever another writer changed the state between
                    // the read and the set.
                    if (state.compareAndSet(value, PlayerUiState.copy((PlayerUiState) value, null, null, (String) obj, null, false, 0, null, null, 0, null, null, null, false, false, false, 0, 0, 131067))) {
                        break;
                    }
                }
                break;
            case 3:
                kotlin.text.MatchResult match = this.owner.downloadRateParser.find((String) obj, 0);
                if (match != null) {
                    // Group 1 of the match is parsed as a float, and the moment it arrived is
                    // stamped with nanoTime.
                    this.owner.downloadRate = Float.parseFloat(match.getGroupValues().get(1));
                    this.owner.lastUpdateNanos = System.nanoTime();
                    // Shown while the engine is the source.
                    if (this.owner.sourceType.equals("p2p")) {
                        this.owner.rateState.setValue(this.owner.downloadRate);
                    }
                }
                break;
            default:
                // Modes 2 and 5, and any other mode, land here and expect the argument to be a
                // Number.
                this.owner.retry(((Number) obj).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
