/*
 * Computes a neighbouring episode index from a PlayerViewModel and hands it to listener, or does
 * nothing when there is no such index. Mode 1 steps back one episode. Mode 0 and every other mode
 * step forward through nextIndex.
 */
package app.player;

import model.Title;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallback implements Function0 {
    public final int mode;
    public final PlayerViewModel owner;
    public final Function1 listener;

    public IndexCallback(PlayerViewModel owner, Function1 listener, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // nextIndex returns -1 at the last episode or for a non-series. That value becomes
                // null here, so the listener is skipped.
                int next = this.owner.nextIndex();
                Integer nextIndex = next;
                if (next < 0) {
                    nextIndex = null;
                }
                if (nextIndex != null) {
                    this.listener.invoke(nextIndex);
                }
                return Unit.INSTANCE;
            case 1:
                PlayerViewModel playerViewModel = this.owner;
                Title program = playerViewModel.currentProgram;
                // A previous episode exists only for a series past its first episode. For example,
                // channelIndex 3 gives 2, while channelIndex 0 gives -1 and the listener is not
                // called.
                int prevIndex = program != null && program.isSeries() && playerViewModel.channelIndex > 0 ? playerViewModel.channelIndex - 1 : -1;
                Integer valueOf = prevIndex;
                if (prevIndex < 0) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    this.listener.invoke(valueOf);
                }
                return Unit.INSTANCE;
            default:
                int next2 = this.owner.nextIndex();
                Integer nextIndex2 = next2;
                if (next2 < 0) {
                    nextIndex2 = null;
                }
                if (nextIndex2 != null) {
                    this.listener.invoke(nextIndex2);
                }
                return Unit.INSTANCE;
        }
    }
}
