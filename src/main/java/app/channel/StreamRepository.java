/*
 * Keeps the app's streams and categories in two shared static maps and fills them from the IPTV
 * server. initialize runs reloadLocked (live streams), updateLocked (VOD categories and live tags)
 * and refreshEpg, in that order. loadStreams calls initialize while hasStreams is false. For
 * movies and series it then loads the asked category, or every category of the type, through
 * awaitCategory before filtering the streams map. awaitCategory shares one Deferred per category
 * id, so concurrent asks wait on the same load. Each new list is also handed to StreamStore, and a
 * failure there is ignored.
 */
package app.channel;

import app.data.StreamStore;
import app.model.Category;
import app.model.CategoryGroup;
import app.model.CategoryItem;
import app.model.LiveStream;
import app.model.Movie;
import app.model.Stream;
import app.model.StreamType;
import app.util.StreamUtils;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import static kotlin.ResultKt.throwOnFailure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

// The stream lists (live, movies, series) and their categories; suspend methods written on their frames.
public final class StreamRepository {
    public static final StreamRepository INSTANCE = new StreamRepository();
    /**
     * A SupervisorJob on the IO dispatcher: one failing child coroutine does not cancel the others
     * started in this context.
     */
    private static final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO());
    /**
     * A CoroutineScope written as a lambda that returns that context; refreshStreams hands it to
     * LiveStreamLoader.
     */
    public static final CoroutineScope scope = () -> context;
    /**
     * Stream id to Stream for live, movie and series entries alike. A later put for the same id
     * replaces the earlier one, so a title in two categories keeps the category of its last load.
     */
    public static final ConcurrentHashMap streams = new ConcurrentHashMap();
    /**
     * Category id (an Integer) to Category, filled by both refreshCategories and refreshTags;
     * entries are only added or replaced.
     */
    public static final ConcurrentHashMap categories = new ConcurrentHashMap();
    /**
     * Written by refreshStreams; while it is false, loadStreams runs initialize first.
     */
    public static volatile boolean hasStreams;
    // categoryId -> Deferred of its titles: a category loads once however many ask.
    public static final ConcurrentHashMap loads = new ConcurrentHashMap();
    /**
     * Ids of the categories whose titles have arrived through awaitCategory.
     */
    public static final ConcurrentHashMap.KeySetView loaded = ConcurrentHashMap.newKeySet();
    /**
     * Shared by reloadLocked and updateLocked, so a live reload and a category refresh never run
     * at the same time.
     */
    private static final Mutex mutex = MutexKt.Mutex(false);
    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    /**
     * Thrown when a frame arrives with a label that none of its switch cases knows.
     */
    static IllegalStateException bad() {
        return new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }

    private static String url(String path) {
        return IptvRepository.getBaseUrl().replaceAll("/+$", "") + path;
    }

    // Best-effort, like CacheStore: without the database the lists stay in memory only.
    private static void store(List items) {
        try {
            StreamStore.save(items);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the category's titles as Streams and also records them in streams and loaded.
     */
    public final Object awaitCategory(int categoryId, Continuation c, StreamType type) {
        AwaitCategoryContinuation f;
        if (c instanceof AwaitCategoryContinuation && (((AwaitCategoryContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (AwaitCategoryContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            // c is cast, so callers must pass a ContinuationImpl.
            f = new AwaitCategoryContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                throwOnFailure(r);
                f.categoryId = categoryId;
                // computeIfAbsent gives the first asker a new Deferred, and every later asker,
                // until the entry is removed, that same Deferred.
                Deferred d = f.deferred = (Deferred) loads.computeIfAbsent(Integer.valueOf(categoryId), new CategoryStreamMapper(new CategoryStreamAction(categoryId, type)));
                // a failed load leaves loads, so that the next ask loads again
                d.invokeOnCompletion(t -> {
                    // remove(key, d) drops the entry only while it still maps to this Deferred, so
                    // a newer load put there later is left alone. The handler gets a non-null
                    // cause on failure and on cancellation alike.
                    if (t != null) loads.remove(Integer.valueOf(categoryId), d);
                    return Unit.INSTANCE;
                });
                f.label = 1;
                if ((r = f.deferred.await(f)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                ArrayList list = new ArrayList();
                // Each awaiting caller converts the shared Movie list again and re-puts the
                // Streams, so a repeated ask overwrites entries with equal ones. Titles get a null
                // epg.
                for (Movie movie : (List<Movie>) r) {
                    Stream stream = new Stream(movie.getId(), movie.getTitle(), movie.getType(), f.categoryId, movie.getPoster(), movie.getUrl(), null);
                    streams.put(stream.getId(), stream);
                    list.add(stream);
                }
                CollectionUtils.addToKeySet(loaded, Integer.valueOf(f.categoryId));
                store(list);
                return list;
            default:
                throw bad();
        }
    }

    // Loads every category of a type, one after another; returns their streams.
    public final Object collectEntries(StreamType type, Continuation c) {
        CollectEntriesContinuation f;
        if (c instanceof CollectEntriesContinuation && (((CollectEntriesContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (CollectEntriesContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new CollectEntriesContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        throwOnFailure(r);
        // Example: categories 3 and 7 as MOVIE and 1000003 as SERIES; type MOVIE collects ids 3
        // and 7, in the map's iteration order.
        if (f.label == 0) {
            ArrayList ids = new ArrayList();
            for (Category category : (Iterable<Category>) categories.values()) {
                if (category.getType() == type) {
                    ids.add(Integer.valueOf(category.getId()));
                }
            }
            // Type, iterator and running list stay in the frame because the loop may suspend on
            // any id.
            f.firstValue = type;
            f.secondValue = ids.iterator();
            f.thirdValue = new ArrayList();
        } else {
            ((ArrayList) f.thirdValue).addAll((List) r);
        }
        // A resume at label 1 goes through the else above, which adds the pending category's list;
        // the loop then carries on with the next id.
        Iterator it = (Iterator) f.secondValue;
        while (it.hasNext()) {
            f.label = 1;
            if ((r = awaitCategory(((Integer) it.next()).intValue(), f, (StreamType) f.firstValue)) == SUSPENDED) {
                return r;
            }
            ((ArrayList) f.thirdValue).addAll((List) r);
        }
        // Lists are joined category by category, so a title listed in two categories appears
        // twice.
        return f.thirdValue;
    }

    // The body text of a URL, fetched on the IO dispatcher through FetchTextBody.
    public final Object fetchText(String url, Continuation c) {
        FetchTextContinuation f;
        if (c instanceof FetchTextContinuation && (((FetchTextContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (FetchTextContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new FetchTextContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                throwOnFailure(r);
                // withContext runs FetchTextBody(url, null) on the IO dispatcher; its value, or
                // SUSPENDED, passes straight back.
                f.text = url;
                f.label = 1;
                if ((r = BuildersKt.withContext(Dispatchers.getIO(), new FetchTextBody(url, null), f)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                return r;
            default:
                throw bad();
        }
    }

    // Live streams and VOD categories under the lock, then tags and EPG.
    public final Object initialize(Continuation c) {
        InitializeContinuation f;
        if (c instanceof InitializeContinuation && (((InitializeContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (InitializeContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new InitializeContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                throwOnFailure(r);
                // The repository is held in the frame so the steps after a resume call through it.
                f.repository = this;
                f.label = 1;
                if ((r = reloadLocked(f)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                // reloadLocked has already released the mutex, and updateLocked takes it again, so
                // another locked call may run between the two.
                f.label = 2;
                if ((r = f.repository.updateLocked(f)) == SUSPENDED) {
                    return r;
                }
            case 2:
                throwOnFailure(r);
                // EPG runs last because refreshEpg only updates streams that are already in the
                // map.
                f.label = 3;
                if ((r = f.repository.refreshEpg(f)) == SUSPENDED) {
                    return r;
                }
            case 3:
                throwOnFailure(r);
                return Unit.INSTANCE;
            default:
                throw bad();
        }
    }

    // The streams of a type (and category when not 0), loading what is missing first.
    public final Object loadStreams(int categoryId, Continuation c, StreamType type) {
        LoadStreamsContinuation f;
        if (c instanceof LoadStreamsContinuation && (((LoadStreamsContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (LoadStreamsContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new LoadStreamsContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                throwOnFailure(r);
                f.type = type;
                f.categoryId = categoryId;
                // Only while hasStreams is false does initialize run; otherwise case 0 falls
                // straight into case 1.
                if (!hasStreams) {
                    f.label = 1;
                    if ((r = initialize(f)) == SUSPENDED) {
                        return r;
                    }
                }
            case 1:
                throwOnFailure(r);
                f.label = 2;
                // LIVE skips this step because initialize loads all live streams; r keeps its
                // earlier value, which is never SUSPENDED at this point.
                if (f.type != StreamType.LIVE) {
                    r = f.categoryId != 0 ? awaitCategory(f.categoryId, f, f.type) : collectEntries(f.type, f);
                }
                if (r == SUSPENDED) {
                    return r;
                }
            case 2:
                throwOnFailure(r);
                ArrayList list = new ArrayList();
                // The answer comes from the streams map, not from what was awaited. Example:
                // loadStreams(42, c, MOVIE) keeps the MOVIE streams with categoryId 42 that
                // StreamUtils.isExcluded lets through; categoryId 0 keeps every category.
                for (Stream stream : (Iterable<Stream>) streams.values()) {
                    if (stream.getType() == f.type && (f.categoryId == 0 || stream.getCategoryId() == f.categoryId) && !StreamUtils.isExcluded(stream)) {
                        list.add(stream);
                    }
                }
                return list;
            default:
                throw bad();
        }
    }

    // VOD categories; ids from 1,000,000 up are series (the panel's offset).
    public final Object refreshCategories(Continuation c) {
        RefreshCategoriesContinuation f;
        if (c instanceof RefreshCategoriesContinuation && (((RefreshCategoriesContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (RefreshCategoriesContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new RefreshCategoriesContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                throwOnFailure(r);
                f.label = 1;
                if ((r = new VodCategoryLoader().load(f)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                ArrayList list = new ArrayList();
                for (CategoryGroup group : (List<CategoryGroup>) r) {
                    for (CategoryItem item : group.getItems()) {
                        // Example: item 1000005 becomes a SERIES category, item 5 a MOVIE one.
                        list.add(new Category(item.getId(), item.getName(), item.getId() >= 1000000 ? StreamType.SERIES : StreamType.MOVIE));
                    }
                }
                putCategories(list);
                return Unit.INSTANCE;
            default:
                throw bad();
        }
    }

    /**
     * Categories are put by id, replacing older ones, and never removed; the new list is then
     * stored.
     */
    private static void putCategories(List list) {
        for (Category category : (List<Category>) list) {
            categories.put(Integer.valueOf(category.getId()), category);
        }
        store(list);
    }

    /**
     * Copies every field of the stream unchanged except epg.
     */
    private static Stream withEpg(Stream s, String epg) {
        return new Stream(s.getId(), s.getName(), s.getType(), s.getCategoryId(), s.getLogo(), s.getUrl(), epg);
    }

    // The programme now on (the first listed) of each live stream, from <base>/epg.
    public final Object refreshEpg(Continuation c) {
        RefreshEpgContinuation f;
        if (c instanceof RefreshEpgContinuation && (((RefreshEpgContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (RefreshEpgContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new RefreshEpgContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                throwOnFailure(r);
                f.label = 1;
                if ((r = fetchText(url("/epg"), f)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                EpgChannelDto[] channels = IptvRepository.INSTANCE.getGson().fromJson((String) r, EpgChannelDto[].class);
                for (EpgChannelDto channel : channels == null ? new EpgChannelDto[0] : channels) {
                    // EPG channel ids are turned into strings to match the stream keys. A channel
                    // with no stream in the map, or with a null or empty programme list, changes
                    // nothing.
                    Stream stream = (Stream) streams.get(String.valueOf(channel.getId()));
                    List epg = channel.getEpg();
                    if (stream != null && epg != null && !epg.isEmpty()) {
                        // The stream is replaced with a copy rather than edited, keeping its other
                        // fields.
                        streams.put(stream.getId(), withEpg(stream, ((EpgProgDto) epg.get(0)).getName()));
                    }
                }
                return Unit.INSTANCE;
            default:
                throw bad();
        }
    }

    // Live streams from LiveStreamLoader; a channel's first tag id is its category.
    public final Object refreshStreams(Continuation c) {
        RefreshStreamsContinuation f;
        if (c instanceof RefreshStreamsContinuation && (((RefreshStreamsContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (RefreshStreamsContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new RefreshStreamsContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                throwOnFailure(r);
                f.label = 1;
                // LiveStreamLoader gets this class's scope.
                if ((r = new LiveStreamLoader().load((kotlinx.coroutines.CoroutineScope) scope, f)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                ArrayList list = new ArrayList();
                HashSet ids = new HashSet();
                for (LiveStream live : (List<LiveStream>) r) {
                    Stream old = (Stream) streams.get(live.getId());
                    // An epg number of Integer.MAX_VALUE becomes category 0. The previous stream's
                    // EPG text is carried over so that a reload does not blank it before
                    // refreshEpg runs.
                    Stream stream = new Stream(live.getId(), live.getName(), StreamType.LIVE, live.getEpgNumber() == Integer.MAX_VALUE ? 0 : live.getEpgNumber(), live.getLogo(), live.getUrl(), old != null ? old.getEpg() : null);
                    streams.put(stream.getId(), stream);
                    list.add(stream);
                    ids.add(stream.getId());
                }
                // live streams the new list does not hold leave
                streams.values().removeIf(s -> ((Stream) s).getType() == StreamType.LIVE && !ids.contains(((Stream) s).getId()));
                // Counted after the removal and over all types, so VOD entries already in the map
                // also make it true.
                hasStreams = !streams.isEmpty();
                store(list);
                return Unit.INSTANCE;
            default:
                throw bad();
        }
    }

    // Live categories: the tag groups at <base>/tags.
    public final Object refreshTags(Continuation c) {
        RefreshTagsContinuation f;
        if (c instanceof RefreshTagsContinuation && (((RefreshTagsContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (RefreshTagsContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new RefreshTagsContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                throwOnFailure(r);
                f.label = 1;
                if ((r = fetchText(url("/tags"), f)) == SUSPENDED) {
                    return r;
                }
            case 1:
                throwOnFailure(r);
                ArrayList list = new ArrayList();
                TagGroupDto[] groups = IptvRepository.INSTANCE.getGson().fromJson((String) r, TagGroupDto[].class);
                for (TagGroupDto group : groups == null ? new TagGroupDto[0] : groups) {
                    // Groups with null items add nothing, and tags without id are skipped. A tag's
                    // name is its name's init, else the group name.
                    for (TagItemDto tag : group.getItems() == null ? new ArrayList<TagItemDto>() : (List<TagItemDto>) group.getItems()) {
                        if (tag.getId() != null) {
                            NameDto name = tag.getName();
                            // Tag ids share the categories map with the VOD ids, typed LIVE.
                            list.add(new Category(tag.getId().intValue(), name != null && name.getInit() != null ? name.getInit() : String.valueOf(group.getGroupName()), StreamType.LIVE));
                        }
                    }
                }
                putCategories(list);
                return Unit.INSTANCE;
            default:
                throw bad();
        }
    }

    // Reloads the live streams holding the lock.
    public final Object reloadLocked(Continuation c) {
        ReloadLockedContinuation f;
        if (c instanceof ReloadLockedContinuation && (((ReloadLockedContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (ReloadLockedContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ReloadLockedContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        // A label above 1 means lock() has returned, so only then does the catch release the mutex
        // before rethrowing.
        try {
            switch (f.label) {
                case 0:
                    throwOnFailure(r);
                    f.mutex = mutex;
                    f.value = null; // the lock's owner
                    f.label = 1;
                    if ((r = f.mutex.lock(f.value, f)) == SUSPENDED) {
                        return r;
                    }
                case 1:
                    throwOnFailure(r);
                    // label moves to 2 before refreshStreams, so a failure there, direct or after
                    // a resume, still unlocks.
                    f.label = 2;
                    if ((r = refreshStreams(f)) == SUSPENDED) {
                        return r;
                    }
                case 2:
                    throwOnFailure(r);
                    f.mutex.unlock(f.value);
                    return Unit.INSTANCE;
                default:
                    throw bad();
            }
        } catch (Throwable t) {
            if (f.label > 1) {
                f.mutex.unlock(f.value);
            }
            throw t;
        }
    }

    // Refreshes the VOD categories and the live tags holding the lock.
    public final Object updateLocked(Continuation c) {
        UpdateLockedContinuation f;
        if (c instanceof UpdateLockedContinuation && (((UpdateLockedContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (UpdateLockedContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new UpdateLockedContinuation(this, (ContinuationImpl) c);
        }
        Object r = f.result;
        try {
            switch (f.label) {
                case 0:
                    throwOnFailure(r);
                    f.mutex = mutex;
                    f.firstValue = null; // the lock's owner
                    f.label = 1;
                    if ((r = f.mutex.lock(f.firstValue, f)) == SUSPENDED) {
                        return r;
                    }
                case 1:
                    throwOnFailure(r);
                    f.label = 2;
                    // Categories before tags; both write the categories map while the shared mutex
                    // is held.
                    if ((r = refreshCategories(f)) == SUSPENDED) {
                        return r;
                    }
                case 2:
                    throwOnFailure(r);
                    f.label = 3;
                    if ((r = refreshTags(f)) == SUSPENDED) {
                        return r;
                    }
                case 3:
                    throwOnFailure(r);
                    f.mutex.unlock(f.firstValue);
                    return Unit.INSTANCE;
                default:
                    throw bad();
            }
        } catch (Throwable t) {
            // Labels 2 and 3 both mean the mutex is held.
            if (f.label > 1) {
                f.mutex.unlock(f.firstValue);
            }
            throw t;
        }
    }
}
