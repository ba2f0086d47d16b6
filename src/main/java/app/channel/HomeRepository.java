/*
 * Builds the home screen from the server's /home endpoints and from StreamRepository. loadHome
 * runs fetchHero, then fetchRows, then fetchChannels, in that order, and bundles the results into
 * HomeData. Each suspend method is a resumable state machine. Its Step frame keeps locals in L$/I$
 * slots and label names the next step. When a callee returns SUSPENDED, the method returns it and
 * is re-entered at that label later. The rows, channels, playlist and episodes lists stay in
 * static fields after their first load, each checked and filled under its own Mutex. Text
 * responses become HeroItems through items().
 */
package app.channel;

import app.model.HeroItem;
import app.model.SectionKind;
import app.model.Stream;
import app.model.StreamType;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import static kotlin.ResultKt.throwOnFailure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import session.SessionStore;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

// The home screen's data: the hero, the rows (<base>/home/rows) and the live channels; suspend methods on their frames.
public final class HomeRepository {
    public static final HomeRepository INSTANCE = new HomeRepository();
    private static final Settings settings = new Settings();
    /**
     * The marker a callee returns when it has suspended; on seeing it, each method returns it at
     * once so its frame can resume later.
     */
    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    /**
     * One lock per cached list below. Each loader tests its field for null only while holding its
     * lock, so callers that race at startup fetch once.
     */
    private static final Mutex rowsLock = MutexKt.Mutex(false);
    private static final Mutex channelsLock = MutexKt.Mutex(false);
    private static final Mutex playlistLock = MutexKt.Mutex(false);
    private static final Mutex episodesLock = MutexKt.Mutex(false);
    /**
     * Null until the first complete load. Once set, each list is returned as it is and never
     * reloaded, except playlist through loadPlaylist(true).
     */
    private static List rows;
    private static List channels;
    private static List playlist;
    private static List episodes;

    // The token sent as "t" with each home request; the base address is IptvRepository.baseUrl (setting iptv.url).
    public static final class Settings {
        /**
         * Reads SessionStore.cachedToken on every call, so a newer session token is seen without
         * building a new Settings.
         */
        public final String getToken() {
            return SessionStore.cachedToken;
        }
    }

    public static Settings getSettings() {
        return settings;
    }

    private static Gson gson() {
        return IptvRepository.INSTANCE.getGson();
    }

    private static Object text(String path, Continuation c) {
        return StreamRepository.INSTANCE.fetchText(IptvRepository.getBaseUrl().replaceAll("/+$", "") + "/home" + path, c);
    }

    // A caller's c as the ContinuationImpl completion the steps take: ContinuationImpl itself, else an identity f over it.
    private static ContinuationImpl completion(Continuation c) {
        // The wrapper rethrows a failed result and otherwise passes the value through unchanged,
        // so the caller's c still gets what the steps return.
        return c instanceof ContinuationImpl ? (ContinuationImpl) c : new ContinuationImpl(c) {
            @Override
            public Object invokeSuspend(Object r) {
                throwOnFailure(r);
                return r;
            }
        };
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * A VodDto without chid gives null, which items() drops. Otherwise each missing part falls
     * back: name init to "", big logo image to null, description to "", and the play address to
     * the first source's address, or null with no sources.
     */
    private static HeroItem hero(VodDto vod) {
        if (vod == null || vod.getChid() == null) {
            return null;
        }
        LogoDto logo = vod.getLogo();
        List<SourceDto> sources = vod.getSources();
        return new HeroItem(String.valueOf(vod.getChid()), vod.getName() == null ? "" : orEmpty(vod.getName().getInit()),
                logo == null || logo.getImage() == null ? null : logo.getImage().getBig(), orEmpty(vod.getDescription()),
                sources == null || sources.isEmpty() ? null : sources.get(0).getAddress());
    }

    /**
     * Streams carry no description, so it stays empty.
     */
    private static HeroItem hero(Stream stream) {
        return new HeroItem(stream.getId(), stream.getName(), stream.getLogo(), "", stream.getUrl());
    }

    // Titles (VodDto JSON) as HeroItems; Streams as HeroItems.
    private static ArrayList items(Object source) {
        ArrayList list = new ArrayList();
        // Text is parsed as a JSON array of VodDto. A null parse counts as an empty array, and
        // titles without chid are skipped.
        if (source instanceof String) {
            VodDto[] vods = gson().fromJson((String) source, VodDto[].class);
            for (VodDto vod : vods == null ? new VodDto[0] : vods) {
                HeroItem item = hero(vod);
                if (item != null) {
                    list.add(item);
                }
            }
        } else {
            // Any other source must be a List. Streams are converted, and anything else, such as
            // the HeroItems that loadPlaylist returns, is copied through unchanged.
            for (Object item : (List) source) {
                list.add(item instanceof Stream ? hero((Stream) item) : item);
            }
        }
        return list;
    }

    /**
     * A rowLimit of 0 or less keeps all rows. A case falls into the next when its call returns
     * without suspending. On resume the switch re-enters at the saved label with r holding the
     * callee's result, and throwOnFailure rethrows it if the call failed.
     */
    public final Object loadHome(int rowLimit, Continuation c) {
        LoadHomeStep s;
        // A frame of this method whose label has the sign bit set is a resume: the bit is cleared
        // and the saved label is used. Any other c gets a fresh frame at label 0.
        if (c instanceof LoadHomeStep && (((LoadHomeStep) c).label & Integer.MIN_VALUE) != 0) {
            s = (LoadHomeStep) c;
            s.label -= Integer.MIN_VALUE;
        } else {
            s = new LoadHomeStep(this, completion(c));
        }
        Object r = s.result;
        switch (s.label) {
            case 0:
                throwOnFailure(r);
                // Kept in I$0 so that step 2 reads the limit saved before any suspension.
                s.I$0 = rowLimit;
                s.label = 1;
                if ((r = fetchHero(s)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                s.L$0 = r;
                s.label = 2;
                if ((r = fetchRows(s)) == SUSPENDED) {
                    return r;
                }
            case 2:
                throwOnFailure(r);
                List homeRows = (List) r;
                // A limit above 0 keeps only the first rows.
                if (s.I$0 > 0 && homeRows.size() > s.I$0) {
                    // With rowLimit 3 and 5 rows, the first 3 are kept, as a view on the list
                    // fetchRows returned.
                    homeRows = homeRows.subList(0, s.I$0);
                }
                // Hero and rows travel to step 3 in the single L$0 slot as a HomeData with empty
                // channels, which step 3 rebuilds with the channel list.
                s.L$0 = new HomeData((HeroItem) s.L$0, homeRows, Collections.emptyList());
                s.label = 3;
                if ((r = fetchChannels(s)) == SUSPENDED) {
                    return r;
                }
            case 3:
                throwOnFailure(r);
                HomeData data = (HomeData) s.L$0;
                return new HomeData(data.hero, data.rows, (List) r);
            default:
                // Reached only when a frame carries a label this switch does not know.
                throw StreamRepository.bad();
        }
    }

    // <base>/home/hero (a VodDto); without one, fetchAlternate.
    public final Object fetchHero(Continuation c) {
        FetchHeroStep s;
        if (c instanceof FetchHeroStep && (((FetchHeroStep) c).label & Integer.MIN_VALUE) != 0) {
            s = (FetchHeroStep) c;
            s.label -= Integer.MIN_VALUE;
        } else {
            s = new FetchHeroStep(this, completion(c));
        }
        Object r = s.value;
        switch (s.label) {
            case 0:
                throwOnFailure(r);
                // The repository is saved so that the fallback call after a resume goes through
                // the frame.
                s.L$0 = this;
                s.label = 1;
                if ((r = text("/hero", s)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                // A hero document without chid, or a null parse, gives null, which sends control
                // on to fetchAlternate.
                HeroItem hero = hero(gson().fromJson((String) r, VodDto.class));
                if (hero != null) {
                    return hero;
                }
                s.label = 2;
                if ((r = s.L$0.fetchAlternate(s)) == SUSPENDED) {
                    return r;
                }
            case 2:
                throwOnFailure(r);
                return r;
            default:
                throw StreamRepository.bad();
        }
    }

    // The first movie of the catalog as hero, or null.
    public final Object fetchAlternate(Continuation c) {
        FetchAlternateStep s;
        if (c instanceof FetchAlternateStep && (((FetchAlternateStep) c).label & Integer.MIN_VALUE) != 0) {
            s = (FetchAlternateStep) c;
            s.label -= Integer.MIN_VALUE;
        } else {
            s = new FetchAlternateStep(this, completion(c));
        }
        Object r = s.value;
        switch (s.label) {
            case 0:
                throwOnFailure(r);
                s.label = 1;
                // Category 0 asks for all movies, which makes loadStreams load every movie
                // category before answering. The hero is then the first stream in the streams
                // map's iteration order.
                if ((r = StreamRepository.INSTANCE.loadStreams(0, s, StreamType.MOVIE)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                List list = (List) r;
                return list.isEmpty() ? null : hero((Stream) list.get(0));
            default:
                throw StreamRepository.bad();
        }
    }

    // One row per SectionSpec of <base>/home/rows: its preItems, then what its kind loads. Loaded once.
    public final Object fetchRows(Continuation c) {
        FetchRowsStep s;
        if (c instanceof FetchRowsStep && (((FetchRowsStep) c).label & Integer.MIN_VALUE) != 0) {
            s = (FetchRowsStep) c;
            s.label -= Integer.MIN_VALUE;
        } else {
            s = new FetchRowsStep(this, completion(c));
        }
        Object r = s.result;
        // The catch releases the lock only when label is above 1, the steps reached after lock()
        // has returned. A failure while waiting for the lock leaves it untouched.
        try {
            switch (s.label) {
                case 0:
                    throwOnFailure(r);
                    s.L$2 = rowsLock;
                    s.label = 1;
                    if ((r = s.L$2.lock(null, s)) == SUSPENDED) {
                        return r;
                    }
                case 1:
                    throwOnFailure(r);
                    s.label = 2;
                    // label is already 2 here, so an exception from text() below still unlocks.
                    if (rows != null) {
                        s.L$2.unlock(null);
                        return rows;
                    }
                    if ((r = text("/rows", s)) == SUSPENDED) {
                        return r;
                    }
                case 2:
                    throwOnFailure(r);
                    SectionSpec[] specs = gson().fromJson((String) r, SectionSpec[].class);
                    // A null parse gives no rows. The iterator and the row list live in the frame
                    // because the loop may suspend on any spec.
                    s.L$0 = Arrays.asList(specs == null ? new SectionSpec[0] : specs).iterator();
                    s.L$1 = new ArrayList();
                    // Cleared so that the first turn of the loop adds nothing to a row.
                    r = null;
                    break;
                // Resume after a spec's load suspended: r now holds that load's result, which the
                // loop adds to the newest row.
                case 3:
                    throwOnFailure(r);
                    break;
                default:
                    throw StreamRepository.bad();
            }
            ArrayList homeRows = (ArrayList) s.L$1;
            while (true) {
                // r is the result of the previous spec's load, which belongs to the last row
                // added; null (no load yet, or a kind that loads nothing) adds nothing.
                if (r != null) {
                    ((HomeRow) homeRows.get(homeRows.size() - 1)).items.addAll(items(r));
                }
                Iterator it = (Iterator) s.L$0;
                if (!it.hasNext()) {
                    break;
                }
                SectionSpec spec = (SectionSpec) it.next();
                // Example: an empty title, a null fallbackTitle and a sub named Drama give Drama;
                // with no sub either, the title is "".
                String title = spec.title != null && !spec.title.isEmpty() ? spec.title : spec.fallbackTitle != null ? spec.fallbackTitle : spec.sub != null ? spec.sub.getName() : "";
                // preItems are turned back into JSON so they go through the same VodDto parsing
                // and chid filter as fetched titles.
                homeRows.add(new HomeRow(title, spec.preItems == null ? new ArrayList() : items(gson().toJson(spec.preItems))));
                s.label = 3;
                // Ids of 1000000 and up load as series: 1000042 loads as SERIES, 42 as MOVIE.
                if (spec.kind == SectionKind.CATEGORY && spec.sub != null) {
                    int id = spec.sub.getId();
                    r = StreamRepository.INSTANCE.awaitCategory(id, s, id >= 1000000 ? StreamType.SERIES : StreamType.MOVIE);
                } else if (spec.kind == SectionKind.PLAYLIST) {
                    r = loadPlaylist(false, s);
                } else if (spec.kind == SectionKind.EPISODES) {
                    r = loadEpisodes(s);
                } else if (spec.kind == SectionKind.SECTION) {
                    // The row's title doubles as the section key in the request path.
                    r = loadSection(title, s);
                } else {
                    // Other kinds keep only their preItems.
                    r = null;
                }
                // On suspension, label 3 is saved and the items are added after resume. A direct
                // result goes round the loop and is added at its top.
                if (r == SUSPENDED) {
                    return r;
                }
            }
            // Cached only after every spec has loaded, so a failure part-way leaves rows null and
            // the next call starts over.
            rows = homeRows;
            s.L$2.unlock(null);
            return homeRows;
        } catch (Throwable t) {
            if (s.label > 1) {
                s.L$2.unlock(null);
            }
            throw t;
        }
    }

    // The live channels, loaded once.
    public final Object fetchChannels(Continuation c) {
        FetchChannelsStep s;
        if (c instanceof FetchChannelsStep && (((FetchChannelsStep) c).label & Integer.MIN_VALUE) != 0) {
            s = (FetchChannelsStep) c;
            s.label -= Integer.MIN_VALUE;
        } else {
            s = new FetchChannelsStep(this, completion(c));
        }
        Object r = s.result;
        try {
            switch (s.label) {
                case 0:
                    throwOnFailure(r);
                    s.L$0 = channelsLock;
                    s.label = 1;
                    if ((r = s.L$0.lock(null, s)) == SUSPENDED) {
                        return r;
                    }
                case 1:
                    throwOnFailure(r);
                    s.label = 2;
                    if (channels != null) {
                        s.L$0.unlock(null);
                        return channels;
                    }
                    // Category 0 with LIVE asks for all live streams, which may first run
                    // StreamRepository.initialize.
                    if ((r = StreamRepository.INSTANCE.loadStreams(0, s, StreamType.LIVE)) == SUSPENDED) {
                        return r;
                    }
                case 2:
                    throwOnFailure(r);
                    // An empty list is cached too, since only null triggers a reload.
                    channels = (List) r;
                    s.L$0.unlock(null);
                    return r;
                default:
                    throw StreamRepository.bad();
            }
        } catch (Throwable t) {
            if (s.label > 1) {
                s.L$0.unlock(null);
            }
            throw t;
        }
    }

    // <base>/home/section/<key>, leaving out the title already shown as hero.
    public final Object loadSection(String key, Continuation c) {
        LoadSectionStep s;
        if (c instanceof LoadSectionStep && (((LoadSectionStep) c).label & Integer.MIN_VALUE) != 0) {
            s = (LoadSectionStep) c;
            s.label -= Integer.MIN_VALUE;
        } else {
            s = new LoadSectionStep(this, completion(c));
        }
        Object r = s.result;
        switch (s.label) {
            case 0:
                throwOnFailure(r);
                s.L$1 = key;
                s.label = 1;
                // The hero is fetched first so its id is known before filtering. The key waits in
                // L$1 for use after a resume.
                if ((r = fetchHero(s)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                s.L$0 = (HeroItem) r;
                s.label = 2;
                if ((r = text("/section/" + s.L$1, s)) == SUSPENDED) {
                    return r;
                }
            case 2:
                throwOnFailure(r);
                ArrayList list = items(r);
                String id = s.L$0 == null ? null : s.L$0.getId();
                // With no hero the id is null, and equals(null) removes nothing; otherwise every
                // item with the hero's id is dropped.
                list.removeIf(h -> ((HeroItem) h).getId().equals(id));
                return list;
            default:
                throw StreamRepository.bad();
        }
    }

    // <base>/home/playlist, loaded once unless refresh.
    public final Object loadPlaylist(boolean refresh, Continuation c) {
        LoadPlaylistStep s;
        if (c instanceof LoadPlaylistStep && (((LoadPlaylistStep) c).label & Integer.MIN_VALUE) != 0) {
            s = (LoadPlaylistStep) c;
            s.label -= Integer.MIN_VALUE;
        } else {
            s = new LoadPlaylistStep(this, completion(c));
        }
        Object r = s.result;
        try {
            switch (s.label) {
                case 0:
                    throwOnFailure(r);
                    s.L$0 = Boolean.valueOf(refresh);
                    s.L$1 = playlistLock;
                    s.label = 1;
                    if ((r = s.L$1.lock(null, s)) == SUSPENDED) {
                        return r;
                    }
                case 1:
                    throwOnFailure(r);
                    s.label = 2;
                    // With refresh true the cached list is skipped and refetched while the lock is
                    // held, replacing playlist for later callers.
                    if (playlist != null && !((Boolean) s.L$0).booleanValue()) {
                        s.L$1.unlock(null);
                        return playlist;
                    }
                    if ((r = text("/playlist", s)) == SUSPENDED) {
                        return r;
                    }
                case 2:
                    throwOnFailure(r);
                    playlist = items(r);
                    s.L$1.unlock(null);
                    return playlist;
                default:
                    throw StreamRepository.bad();
            }
        } catch (Throwable t) {
            if (s.label > 1) {
                s.L$1.unlock(null);
            }
            throw t;
        }
    }

    // <base>/home/episodes, loaded once.
    public final Object loadEpisodes(Continuation c) {
        LoadEpisodesStep s;
        if (c instanceof LoadEpisodesStep && (((LoadEpisodesStep) c).label & Integer.MIN_VALUE) != 0) {
            s = (LoadEpisodesStep) c;
            s.label -= Integer.MIN_VALUE;
        } else {
            s = new LoadEpisodesStep(this, completion(c));
        }
        Object r = s.result;
        try {
            switch (s.label) {
                case 0:
                    throwOnFailure(r);
                    s.L$1 = episodesLock;
                    s.label = 1;
                    if ((r = s.L$1.lock(null, s)) == SUSPENDED) {
                        return r;
                    }
                case 1:
                    throwOnFailure(r);
                    s.label = 2;
                    if (episodes != null) {
                        s.L$1.unlock(null);
                        return episodes;
                    }
                    if ((r = text("/episodes", s)) == SUSPENDED) {
                        return r;
                    }
                case 2:
                    throwOnFailure(r);
                    // The parsed list is cached even when empty, so later calls never refetch.
                    s.L$0 = items(r);
                    episodes = (List) s.L$0;
                    s.L$1.unlock(null);
                    return episodes;
                default:
                    throw StreamRepository.bad();
            }
        } catch (Throwable t) {
            if (s.label > 1) {
                s.L$1.unlock(null);
            }
            throw t;
        }
    }
}
