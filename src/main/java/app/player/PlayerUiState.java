/*
 * An immutable value holding everything the player screen draws: the title and ids, the stream or
 * the error, the guide entries around now, the flags, and the counters reloadKey and variantIndex.
 * Writers never change it in place. They build a new value with copy and swap it into the model's
 * state flow with compareAndSet. Because copy takes all 17 values, a caller passes placeholders
 * for the fields its mask keeps.
 */
package app.player;

import java.util.List;
import model.EpgEntry;

// The player screen's state. copy(state, 17 values, mask): a set bit n keeps field n of state.
public final class PlayerUiState {
    public final String title;
    public final String channelId;
    public final String streamUrl;
    public final Integer errorCode;
    // true while a retry is pending
    public final boolean retrying;
    public final int number;
    public final String logoUrl;
    /**
     * Labels of the variants to choose from; ControlBar reads each one as a String.
     */
    public final List variants;
    public final int trackIndex;
    public final EpgEntry previous;
    public final EpgEntry current;
    public final EpgEntry next;
    public final boolean favorite;
    public final boolean buffering;
    public final boolean controlsVisible;
    /**
     * Goes up by one on each variant choice, and TimeoutTask compares it to tell whether its load
     * is still the current one.
     */
    public final int reloadKey;
    /**
     * The chosen variant; ControlBar treats a negative value as 0.
     */
    public final int variantIndex;

    public PlayerUiState(String title, String channelId, String streamUrl, Integer errorCode, boolean retrying, int number, String logoUrl, List variants, int trackIndex, EpgEntry previous, EpgEntry current, EpgEntry next, boolean favorite, boolean buffering, boolean controlsVisible, int reloadKey, int variantIndex) {
        this.title = title;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
        this.errorCode = errorCode;
        this.retrying = retrying;
        this.number = number;
        this.logoUrl = logoUrl;
        this.variants = variants;
        this.trackIndex = trackIndex;
        this.previous = previous;
        this.current = current;
        this.next = next;
        this.favorite = favorite;
        this.buffering = buffering;
        this.controlsVisible = controlsVisible;
        this.reloadKey = reloadKey;
        this.variantIndex = variantIndex;
    }

    public static PlayerUiState copy(PlayerUiState s, String title, String channelId, String streamUrl, Integer errorCode, boolean retrying, int number, String logoUrl, List variants, int trackIndex, EpgEntry previous, EpgEntry current, EpgEntry next, boolean favorite, boolean buffering, boolean controlsVisible, int reloadKey, int variantIndex, int mask) {
        // Bits follow constructor order, from 1 for title to 65536 for variantIndex. For example,
        // mask 131067, which is every bit but 4, keeps everything except streamUrl.
        return new PlayerUiState((mask & 1) != 0 ? s.title : title, (mask & 2) != 0 ? s.channelId : channelId, (mask & 4) != 0 ? s.streamUrl : streamUrl, (mask & 8) != 0 ? s.errorCode : errorCode, (mask & 16) != 0 ? s.retrying : retrying, (mask & 32) != 0 ? s.number : number, (mask & 64) != 0 ? s.logoUrl : logoUrl, (mask & 128) != 0 ? s.variants : variants, (mask & 256) != 0 ? s.trackIndex : trackIndex, (mask & 512) != 0 ? s.previous : previous, (mask & 1024) != 0 ? s.current : current, (mask & 2048) != 0 ? s.next : next, (mask & 4096) != 0 ? s.favorite : favorite, (mask & 8192) != 0 ? s.buffering : buffering, (mask & 16384) != 0 ? s.controlsVisible : controlsVisible, (mask & 32768) != 0 ? s.reloadKey : reloadKey, (mask & 65536) != 0 ? s.variantIndex : variantIndex);
    }
}
