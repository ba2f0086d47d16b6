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

// Polls <base>/epg every minute into programsByChannel (channel id -> programmes) and updates the player's
// previous, current and next entries.
public final class EpgTask extends B4.j_2 implements H4.e_2 {
    public int label;
    public final PlayerViewModel owner;

    public EpgTask(PlayerViewModel owner, z4.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((EpgTask) l(obj, (z4.d_2) obj2)).p(v4.o_2.a);
    }

    @Override
    public final z4.d_2 l(Object obj, z4.d_2 completion) {
        return new EpgTask(this.owner, completion);
    }

    // Epoch seconds or milliseconds, or a local "yyyy-MM-dd HH:mm[:ss]".
    static long millis(String time) {
        if (time.matches("\\d+")) {
            long t = Long.parseLong(time);
            return t < 100000000000L ? t * 1000 : t;
        }
        return LocalDateTime.parse(time.trim().replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Override
    public final Object p(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        while (true) {
            if (this.label != 1) {
                this.label = 1;
                try {
                    obj = StreamRepository.INSTANCE.fetchText(IptvRepository.getBaseUrl().replaceAll("/+$", "") + "/epg", this);
                } catch (Throwable th) {
                    obj = a5.H.j(th);
                }
                if (obj == suspended) {
                    return suspended;
                }
            }
            try {
                a5.H.G(obj);
                Map<String, List<EpgEntry>> map = new HashMap<>();
                for (EpgChannelDto channel : IptvRepository.INSTANCE.getGson().fromJson((String) obj, EpgChannelDto[].class)) {
                    List<EpgEntry> list = new ArrayList<>();
                    for (Object prog : channel.getEpg()) {
                        EpgProgDto p = (EpgProgDto) prog;
                        list.add(new EpgEntry(p.getName(), millis(p.getTime()), millis(p.getEndTime())));
                    }
                    map.put(String.valueOf(channel.getId()), list);
                }
                Object value = this.owner.programsByChannel.getValue();
                this.owner.programsByChannel.k(value, map);
                this.owner.updateEpg();
            } catch (Throwable ignored) {
                // no guide this time
            }
            this.label = 2;
            if (DelayKt.delay(60000L, this) == suspended) {
                return suspended;
            }
        }
    }
}
