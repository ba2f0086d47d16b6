/*
 * Function1 with two behaviours chosen by kind. Kind 0 is a predicate over Stream, and every other
 * kind builds a StreamListViewModel for the captured StreamType.
 */
package app.channel;

import app.model.Stream;
import app.model.StreamType;
import app.ui.StreamListViewModel;
import app.util.StreamUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StreamFilterFactory implements Function1 {
    public final int kind;
    public final StreamType $streamType;

    public StreamFilterFactory(int i, StreamType streamType) {
        this.kind = i;
        this.$streamType = streamType;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        StreamType streamType = this.$streamType;
        switch (i) {
            case 0:
                Stream stream = (Stream) obj;
                Intrinsics.checkNotNullParameter(stream, "it");
                // A stream passes only when its type is the captured type and
                // StreamUtils.isExcluded returns false.
                return Boolean.valueOf(stream.getType() == streamType && !StreamUtils.isExcluded(stream));
            default:
                B1.b_2 receiver = (B1.b_2) obj;
                // The receiver is only null-checked; the view model depends on streamType alone.
                Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
                return new StreamListViewModel(streamType);
        }
    }
}
