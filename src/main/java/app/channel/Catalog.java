package app.channel;

import app.model.LiveSource;
import app.model.LiveStream;
import app.model.Movie;
import app.model.StreamType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import model.Channel;
import model.Episode;
import model.Title;
import model.Variant;

// The player's catalog: channels and titles from the IPTV loaders' caches (IptvRepository), and the IPTV
// streams a failing channel or title falls back to.
public final class Catalog {
    public static final Map<String, Channel> channelsById = new ConcurrentHashMap<>();
    // live streams, alias map (channel id -> IPTV id) and IPTV links (id -> address)
    public static List<LiveStream> iptvSources = new ArrayList<>();
    public static Map<String, String> iptvAliases = new ConcurrentHashMap<>();
    public static Map<String, String> iptvStreams = new ConcurrentHashMap<>();

    // Channels in number order.
    public static List<Channel> getChannels() {
        List<Channel> list = new ArrayList<>(channelsById.values());
        list.sort(Comparator.comparingInt(Channel::getNumber));
        return list;
    }

    // Takes in what the loaders have cached; entries put here directly are kept.
    public static void refresh() {
        for (LiveStream s : IptvRepository.INSTANCE.getLiveCache().values()) {
            List<Variant> variants = new ArrayList<>();
            for (LiveSource source : s.getSources()) {
                variants.add(new Variant(source.getSubTitle(), source.getAddress()));
            }
            channelsById.put(s.getId(), new Channel(s.getId(), s.getName(), s.getNumber(), s.getLogo(), s.getUrl(), s.getHybridUrl(), variants));
        }
        if (IptvRepository.INSTANCE.getCachedList() != null) {
            iptvSources = IptvRepository.INSTANCE.getCachedList();
        }
        if (IptvRepository.INSTANCE.getCachedMap() != null) {
            iptvStreams = IptvRepository.INSTANCE.getCachedMap();
        }
        if (!engine.StreamEngine.INSTANCE.getAliases().isEmpty()) {
            iptvAliases = engine.StreamEngine.INSTANCE.getAliases();
        }
    }

    private static boolean isHttp(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    // The http(s) IPTV stream for a channel id (through its alias): its link, else a live stream of that id or
    // name (its hybrid address first).
    public static String findIptvStream(List<LiveStream> sources, Map<String, String> aliases, Map<String, String> streams, String id) {
        String key = aliases.containsKey(id) ? aliases.get(id) : id;
        if (isHttp(streams.get(key))) {
            return streams.get(key);
        }
        for (LiveStream s : sources) {
            if (s.getId().equals(key) || s.getName().equalsIgnoreCase(key)) {
                if (isHttp(s.getHybridUrl())) {
                    return s.getHybridUrl();
                }
                if (isHttp(s.getUrl())) {
                    return s.getUrl();
                }
            }
        }
        return null;
    }

    // The http(s) address of the IPTV title with this name (or id) and kind.
    public static String findVodStream(String sourceKey, boolean series) {
        for (Movie m : IptvRepository.INSTANCE.getCache().values()) {
            if ((m.getTitle().equalsIgnoreCase(sourceKey) || m.getId().equals(sourceKey)) && (m.getType() == StreamType.SERIES) == series && isHttp(m.getUrl())) {
                return m.getUrl();
            }
        }
        return null;
    }

    // The http(s) address of the episode of this season and number in the IPTV series with this name (or id).
    public static String findVodEpisode(String sourceKey, int season, int number) {
        for (Movie m : IptvRepository.INSTANCE.getCache().values()) {
            if ((m.getTitle().equalsIgnoreCase(sourceKey) || m.getId().equals(sourceKey)) && m.getType() == StreamType.SERIES) {
                for (app.model.Episode e : m.getEpisodes()) {
                    if (e.getSeason() == season && e.getNumber() == number && isHttp(e.getUrl())) {
                        return e.getUrl();
                    }
                }
            }
        }
        return null;
    }

    public static Title findTitle(String id) {
        Movie m = IptvRepository.INSTANCE.getCache().get(id);
        if (m == null) {
            return null;
        }
        List<Episode> episodes = new ArrayList<>();
        for (app.model.Episode e : m.getEpisodes()) {
            episodes.add(new Episode(e.getUrl(), e.getSeason(), e.getNumber()));
        }
        return new Title(m.getId(), m.getTitle(), m.getPoster(), m.getUrl(), episodes, m.getType() == StreamType.SERIES, m.getTitle());
    }
}
