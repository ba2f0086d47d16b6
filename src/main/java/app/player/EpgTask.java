/*
 * Runs as a coroutine whose label field records where it suspended: 1 means the fetch is waiting
 * and 2 means the one-minute delay is. Entering with any label other than 1 starts a fresh fetch,
 * and resuming with 1 goes straight to parsing the result. A failed fetch or parse drops that
 * round without touching the owner, but the loop still waits and tries again. The loop has no exit
 * of its own, so it ends only when its job is cancelled.
 */
package app.player;

import app.channel.EpgChannelDto;
import app.channel.EpgProgDto;
import app.channel.IptvRepository;
import app.channel.StreamRepository;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;
import model.EpgEntry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Polls <base>/epg every minute into programsByChannel (channel id -> programmes) and updates the player's
// previous, current and next entries.
public final class EpgTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PlayerViewModel owner;

    public EpgTask(PlayerViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EpgTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EpgTask(this.owner, completion);
    }

    // Epoch seconds or milliseconds, or a local "yyyy-MM-dd HH:mm[:ss]".
    static long millis(String time) {
        // Digits only: values below 100,000,000,000 are read as seconds and scaled, so 1700000000
        // becomes 1700000000000 ms, while larger values are already milliseconds.
        if (time.matches("\\d+")) {
            long t = Long.parseLong(time);
            return t < 100000000000L ? t * 1000 : t;
        }
        // Otherwise the space becomes the ISO "T" so LocalDateTime.parse accepts the text, which
        // is then read in the device's zone. A format it can't parse throws, and the caller's
        // catch skips that round.
        return LocalDateTime.parse(time.trim().replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        while (true) {
            if (this.label != 1) {
                this.label = 1;
                try {
                    obj = StreamRepository.INSTANCE.fetchText(IptvRepository.getBaseUrl().replaceAll("/+$", "") + "/epg", this);
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // The fetch suspended, so the coroutine later resumes with label 1 and the fetched
                // text in obj, skipping the fetch.
                if (obj == suspended) {
                    return suspended;
                }
            }
            try {
                // Rethrows a failure captured above so that the catch below handles it like a
                // parse error.
                ResultKt.throwOnFailure(obj);
                Map<String, List<EpgEntry>> map = new HashMap<>();
                for (EpgChannelDto channel : IptvRepository.INSTANCE.getGson().fromJson((String) obj, EpgChannelDto[].class)) {
                    List<EpgEntry> list = new ArrayList<>();
                    for (Object prog : channel.getEpg()) {
                        EpgProgDto p = (EpgProgDto) prog;
                        list.add(new EpgEntry(p.getName(), millis(p.getTime()), millis(p.getEndTime())));
                    }
                    // Keys are the id as text, and a repeated id keeps the list of the last
                    // channel seen.
                    map.put(String.valueOf(channel.getId()), list);
                }
                Object value = this.owner.programsByChannel.getValue();
                // The whole map is replaced rather than merged, so channels missing from this
                // response lose their programmes.
                this.owner.programsByChannel.compareAndSet(value, map);
                // updateEpg runs only after the new map is in place, so it reads this round's
                // programmes.
                this.owner.updateEpg();
            } catch (Throwable ignored) {
                // no guide this time
            }
            // Label 2 marks the delay, so resuming after it starts a new fetch instead of reusing
            // the old text.
            this.label = 2;
            if (DelayKt.delay(60000L, this) == suspended) {
                return suspended;
            }
        }
    }
}
