/*
 * Runs playback for either one live channel or one on-demand title and publishes everything the
 * player screen shows as a PlayerUiState held in uiState. startPlayback picks a stream URL:
 * http(s) URLs are placed in state for the UI to play, while other URLs start on LiveEngine or
 * P2pEngine with PlayerCallback listeners that report back to this model. retry tries one fallback
 * source and sets switching; handleError then relaunches a RetryTask up to maxRetries times before
 * recording an error code. Engine starts schedule a TimeoutTask that is given the current
 * reloadKey, which source switches, channel changes and reloads bump.
 */
package app.player;



import app.channel.Catalog;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import engine.LiveEngine;
import engine.P2pEngine;
import engine.ReleaseTask;

import favorites.FavoritesStore;

import io.binstream.libtvcar.Libtvcar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import model.Channel;
import model.EpgEntry;
import model.Episode;
import model.Title;
import model.Variant;

import network.NetworkWatcher;

import repository.ChannelRepository;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlayerViewModel extends ViewModel {
    /**
     * For titles this is the episode position: startPlayback plays episodes[channelIndex], and
     * nextIndex and IndexCallback step from it. It is fixed for the life of the model.
     */
    public final int channelIndex;
    public final ChannelRepository mediaSource;
    /**
     * True only when the constructor's first argument equals "live". It chooses between the
     * LiveEngine and P2pEngine paths in onCleared, scheduleTimeout, retry and startPlayback.
     */
    public final boolean isLive;
    /**
     * Catalog id of the playing channel. It is the key for channelsById, the EPG map and
     * favorites, and updateChannelId replaces it.
     */
    public String currentId;
    /**
     * Must be assigned before initPlayer or a non-http title start, or those throw an
     * uninitialized-property exception named appCtx. In onCleared that exception is caught.
     */
    public Context appContext;

    /**
     * The first loadChannel sets this to the EpgTask job. Later loads see it non-null and only
     * recompute the EPG.
     */
    public Job pollJob;
    /**
     * The pending RetryTask. It is cancelled before a new retry is launched, on a channel change
     * and in onCleared.
     */
    public Job loadJob;

    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;

    public Channel currentChannel;
    public Title currentProgram;

    /**
     * Set to "iptv" for an http(s) URL and to "p2p" otherwise, and recomputed from each URL chosen
     * for playback.
     */
    public volatile String sourceType;
    /**
     * Reset to System.nanoTime() at construction and on each channel change.
     */
    public volatile long lastUpdateNanos;
    /**
     * updateChannelId and ResetAction's reload do nothing while this is false; nothing in this
     * class sets it.
     */
    public boolean started;
    /**
     * True once a fallback source has been tried. retry then goes straight to handleError, and
     * scheduleTimeout uses the 25000 ms limit.
     */
    public boolean switching;
    /**
     * Counts the retries handleError has made for the current source, checked against maxRetries.
     * It is reset to 0 on a source switch, a channel change or a reload.
     */
    public int retryCount;
    public NetworkWatcher networkCallback;

    /**
     * Maps a channel id to that channel's EPG list; updateEpg treats a missing id as an empty
     * list.
     */
    public final MutableStateFlow programsByChannel;
    /**
     * Captures the digits after a "download_rate" key, quoted or not. For example,
     * "download_rate": "2048" yields 2048.
     */
    public final Regex downloadRateParser;
    /**
     * -1 means no rate is known; the value is reset on a channel change.
     */
    public float downloadRate;
    // The rate the overlay shows, -1 for none.
    public final MutableStateFlow rateState = StateFlowKt.MutableStateFlow(-1.0f);
    /**
     * handleError retries up to this many times per source before recording the error.
     */
    public final int maxRetries;

    /**
     * The first argument only decides isLive. The initial state carries a placeholder title,
     * "Canal" for live or "Título" otherwise, and an empty variant list until loadChannel fills
     * them.
     */
    public PlayerViewModel(String str, int index, String id) {
        super();
        ChannelRepository repository = ChannelRepository.INSTANCE;
        this.channelIndex = index;
        this.mediaSource = repository;
        this.currentId = id;
        boolean live = str.equals("live");
        this.isLive = live;
        PlayerUiState initial = new PlayerUiState(live ? "Canal" : "Título", "", null, null, false, 0, null, CollectionsKt.emptyList(), 0, null, null, null, false, false, false, 0, -1);
        MutableStateFlow state = StateFlowKt.MutableStateFlow(initial);
        this.uiState = state;
        this.uiStateFlow = FlowKt.asStateFlow(state);
        this.sourceType = "p2p";
        this.lastUpdateNanos = System.nanoTime();
        this.programsByChannel = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.downloadRateParser = new Regex("\"download_rate\"\\s*:\\s*\"?(\\d+)");
        this.downloadRate = -1.0f;
        this.maxRetries = 4;
    }

    @Override
    public final void onCleared() {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        NetworkWatcher callback = this.networkCallback;
        if (callback != null) {
            try {
                Context context = this.appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appCtx");
                    throw null;
                }
                Object systemService = context.getSystemService("connectivity");
                ConnectivityManager cm = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                if (cm != null) {
                    cm.unregisterNetworkCallback(callback);
                }
            }
            catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        if (this.isLive) {
            if (LiveEngine.INSTANCE.isAttachedTo(this)) {
                Job releaseJob = LiveEngine.releaseJob;
                if (releaseJob != null) {
                    // Cancelling the earlier pending release keeps a single 15000 ms countdown
                    // running, restarted from now.
                    releaseJob.cancel(null);
                }
                // Release the live engine after a delay.
                ReleaseTask task = new ReleaseTask(15000L, this, null);
                LiveEngine.releaseJob = BuildersKt.launch(LiveEngine.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            }
        } else {
            // P2P listeners are cleared only while this model still owns the engine, so listeners
            // that a newer model installed survive.
            if (P2pEngine.owner == this) {
                P2pEngine.owner = null;
                P2pEngine.startedListener = null;
                P2pEngine.errorListener = null;
            }
            // The stats listener is set for every title, engine or not, so it is cleared by its own model.
            if (P2pEngine.statsListener instanceof PlayerCallback && ((PlayerCallback) P2pEngine.statsListener).owner == this) {
                P2pEngine.statsListener = null;
            }
        }
    }

    /**
     * Finds the position of currentId in the catalog list and returns the id offset places away.
     * It returns null when currentId is absent or the target is out of range. With channels [a, b,
     * c] and b current, offset 1 gives c, -1 gives a and 2 gives null.
     */
    public final String channelIdAt(int offset) {
        this.mediaSource.getClass();
        List listChannels = Catalog.getChannels();
        Iterator it = listChannels.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(((Channel) it.next()).getIptvId(), this.currentId)) {
                break;
            } else {
                index++;
            }
        }
        if (index < 0) {
            return null;
        }
        Channel channel = (Channel) CollectionsKt.getOrNull(listChannels, index + offset);
        if (channel != null) {
            return channel.getIptvId();
        }
        return null;
    }

    /**
     * Returns the next episode index for a series, else -1. With 5 episodes, lastIndex is 4:
     * channelIndex 3 gives 4 and channelIndex 4 gives -1. An empty episode list also gives -1.
     */
    public final int nextIndex() {
        Title program = this.currentProgram;
        if (program == null) {
            return -1;
        }
        if (!program.isSeries()) {
            return -1;
        }
        int lastIndex = program.getEpisodes().size() - 1;
        int index = this.channelIndex;
        return index < lastIndex ? index + 1 : -1;
    }

    public static String detectSourceType(String str) {
        if (StringsKt.startsWith(str, "http://", false) || StringsKt.startsWith(str, "https://", false)) {
            return "iptv";
        }
        return "p2p";
    }

    /**
     * Attaches this model to LiveEngine with callback modes 4 and 5 before init. It then plays if
     * a session exists, or reports -999, which skips retries. The timeout is scheduled in both
     * cases.
     */
    public final void initPlayer(final String str) {
        LiveEngine.INSTANCE.attach(this, new PlayerCallback(this, 4), new PlayerCallback(this, 5));
        Context context = this.appContext;
        if (context != null) {
            LiveEngine.init(context);
            if (LiveEngine.getSession() != null) {
                LiveEngine.play(str);
            }
            else {
                handleError(-999);
            }
            scheduleTimeout();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appCtx");
        throw null;
    }

    public final void scheduleTimeout() {
        long timeoutMs;
        // The reloadKey at scheduling time is handed to TimeoutTask together with the chosen
        // limit.
        final int p = ((PlayerUiState) this.uiState.getValue()).reloadKey;
        // Shorter timeout when a fallback source is available.
        if (!this.switching) {
            Channel channel = this.currentChannel;
            if (this.isLive && (channel != null ? channel.getBackupSource() : null) != null) {
                timeoutMs = 9000;
            }
            else {
                Channel channel2 = this.currentChannel;
                if (this.isLive && channel2 != null && Catalog.findIptvStream(Catalog.iptvSources, Catalog.iptvAliases, (Map) Catalog.iptvStreams, channel2.getIptvId()) != null) {
                    timeoutMs = 9000;
                }
                else if (this.isLive) {
                    timeoutMs = 25000;
                }
                else {
                    Title program = this.currentProgram;
                    String vodUrl = program != null ? Catalog.findVodStream(program.getSourceKey(), program.isSeries()) : null;
                    if (vodUrl == null) {
                        timeoutMs = 25000;
                    }
                    else {
                        timeoutMs = 9000;
                    }
                }
            }
        }
        else {
            // While switching, the 25000 ms limit is used whatever fallbacks exist.
            timeoutMs = 25000;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutTask(timeoutMs, this, p, null));
    }

    /**
     * Each of the three scans stops at its first match: the first two scan from the front and the
     * last from the back. Results therefore follow list order, and a scan with no match publishes
     * null.
     */
    public final void updateEpg() {
        EpgEntry c;
        long currentTimeMillis = System.currentTimeMillis();
        Map map = (Map) this.programsByChannel.getValue();
        String str = this.currentId;
        List epgList = (List) map.get(str);
        if (epgList == null) {
            epgList = CollectionsKt.emptyList();
        }
        // Current, next and previous EPG entries.
        Iterator it = epgList.iterator();
        while (true) {
            if (!it.hasNext()) {
                c = null;
                break;
            }
            c = (EpgEntry) it.next();
            if (c.isOnAirAt(currentTimeMillis)) {
                break;
            }
        }
        EpgEntry cg = c;
        Iterator it2 = epgList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                c = null;
                break;
            }
            c = (EpgEntry) it2.next();
            // Next is the first entry starting after the on-air entry's start. With nothing on
            // air, start > now - 1 picks the first entry starting at or after now.
            if (c.getStartMillis() > (cg != null ? cg.getStartMillis() : currentTimeMillis - 1)) {
                break;
            }
        }
        EpgEntry cn = c;
        ListIterator it3 = epgList.listIterator(epgList.size());
        while (true) {
            if (!it3.hasPrevious()) {
                c = null;
                break;
            }
            c = (EpgEntry) it3.previous();
            // Scanning from the end, previous is the last listed entry that has ended by now. With
            // entries 10–11, 11–12 and 12–13 and a time of 11:30, previous is 10–11, and next is
            // 12–13 if 11–12 is the one on air.
            if (c.getEndMillis() <= currentTimeMillis) {
                break;
            }
        }
        EpgEntry cp = c;
        MutableStateFlow state = this.uiState;
        while (true) {
            Object value = state.getValue();
            PlayerUiState current = (PlayerUiState) value;
            // The copy and compareAndSet loop retries when a concurrent change lands instead of
            // overwriting it. Every uiState write in this class uses the same pattern.
            if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, null, null, false, 0, null, null, 0, cp, cg, cn, false, false, false, 0, 0, 127487))) {
                return;
            }
        }
    }

    /**
     * Stops the live engine first, then either schedules another load or publishes the error.
     */
    public final void handleError(int code) {
        try {
            if (this.isLive) {
                LiveEngine.stop();
            }
        }
        catch (Throwable th) {
            // A failing stop is discarded so the error handling below still runs.
            ResultKt.createFailure(th);
        }
        MutableStateFlow state = this.uiState;
        // Retry a few times before showing the error; -999 skips the retries.
        if (code != -999) {
            int retries = this.retryCount;
            if (retries < this.maxRetries) {
                // With maxRetries at 4, calls made while retryCount is 0 to 3 retry; the fifth
                // failing call falls through and records the error.
                this.retryCount = retries + 1;
                while (true) {
                    Object value = state.getValue();
                    PlayerUiState current = (PlayerUiState) value;
                    if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, null, null, true, 0, null, null, 0, null, null, null, false, false, false, 0, 0, 131043))) {
                        break;
                    }
                }
                Job job = this.loadJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Cancelling first leaves only one RetryTask pending.
                this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryTask(this, null));
                return;
            }
        }
        while (true) {
            Object value = state.getValue();
            PlayerUiState current = (PlayerUiState) value;
            // The first recorded error code wins; later errors leave the state unchanged.
            PlayerUiState updated = current.errorCode == null ? PlayerUiState.copy(current, null, null, null, code, false, 0, null, null, 0, null, null, null, false, false, false, 0, 0, 131043) : current;
            if (state.compareAndSet(value, updated)) {
                break;
            }
        }
    }

    /**
     * Looks up currentId in Catalog.channelsById and publishes the channel's name, number, logo,
     * variant labels and favorite status. It then starts playback and refreshes the EPG. For a
     * live model, an unknown id still goes ahead with the title "Canal", number 0 and no variants,
     * and startPlayback then reports -104.
     */
    public final void loadChannel() {
        String id = this.currentId;
        this.mediaSource.getClass();
        // Throws if currentId is null.
        Intrinsics.checkNotNullParameter(id, "id");
        Channel channel = (Channel) Catalog.channelsById.get(id);
        this.currentChannel = channel;
        List list = CollectionsKt.emptyList();
        if (channel != null) {
            Iterable<Variant> listVariants = channel.getVariants();
            if (listVariants != null) {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listVariants, 10));
                list = arrayList;
                Iterator it = listVariants.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Variant) it.next()).getLabel());
                }
            }
        }
        MutableStateFlow state = this.uiState;
        while (true) {
            Object value = state.getValue();
            PlayerUiState current = (PlayerUiState) value;
            String title = channel != null ? channel.getName() : null;
            if (title == null) {
                title = "Canal";
            }
            String str = this.currentId;
            int number = channel != null ? channel.getNumber() : 0;
            String logo = channel != null ? channel.getLogoUrl() : null;
            // Favorite status is re-read on each compareAndSet attempt.
            boolean favorite = FavoritesStore.isFavorite(this.currentId);
            if (state.compareAndSet(value, PlayerUiState.copy(current, title, str, null, null, false, number, logo, list, 0, null, null, null, favorite, false, false, 0, 0, 126748))) {
                break;
            }
        }
        // startPlayback reads currentChannel, so it must follow the lookup above.
        startPlayback();
        // The first load launches the EpgTask poller; later loads reuse it and only recompute the
        // entries now.
        if (this.pollJob != null) {
            updateEpg();
        }
        else {
            this.pollJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EpgTask(this, null));
        }
    }

    /**
     * Switches to another source URL. It resets retries and the shown rate, bumps reloadKey, and
     * then either stores an http(s) URL in state for the UI or hands any other URL to initPlayer
     * on LiveEngine.
     */
    public final void switchSource(String str) {
        this.retryCount = 0;
        this.rateState.setValue(-1.0f);
        this.sourceType = detectSourceType(str);
        if (!StringsKt.startsWith(str, "http://", false) && !StringsKt.startsWith(str, "https://", false)) {
            MutableStateFlow state = this.uiState;
            while (true) {
                Object value = state.getValue();
                PlayerUiState current = (PlayerUiState) value;
                if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, null, null, false, 0, null, null, 0, null, null, null, false, false, false, current.reloadKey + 1, 0, 98275))) {
                    // initPlayer runs inside the successful branch, so it runs exactly once and
                    // only after reloadKey is bumped.
                    initPlayer(str);
                    return;
                }
            }
        }
        else {
            MutableStateFlow state = this.uiState;
            while (true) {
                Object value = state.getValue();
                PlayerUiState current = (PlayerUiState) value;
                if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, str, null, false, 0, null, null, 0, null, null, null, false, false, false, current.reloadKey + 1, 0, 98275))) {
                    return;
                }
            }
        }
    }

    public final void updateChannelId(String newId) {
        Intrinsics.checkNotNullParameter(newId, "newId");
        // Ignored for titles, before start, and when the id is unchanged.
        if (!this.isLive || !this.started || newId.equals(this.currentId)) {
            return;
        }
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // The order matters: the id and counters are reset and the old stream is stopped before
        // reloadKey is bumped and loadChannel starts the new channel.
        this.currentId = newId;
        this.switching = false;
        this.retryCount = 0;
        this.downloadRate = -1.0f;
        this.lastUpdateNanos = System.nanoTime();
        FavoritesStore.addRecent(newId);
        try {
            LiveEngine.stop();
        }
        catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        MutableStateFlow state = this.uiState;
        while (true) {
            Object value = state.getValue();
            PlayerUiState current = (PlayerUiState) value;
            if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, null, null, false, 0, null, null, 0, null, null, null, false, false, false, current.reloadKey + 1, -1, 28899))) {
                loadChannel();
                return;
            }
        }
    }

    /**
     * Setting switching before each fallback means any later failure goes straight to handleError.
     * A live channel tries its backup source first, then an IPTV lookup by its id. A title uses a
     * VOD stream. With no fallback available, handleError runs.
     */
    public final void retry(int code) {
        if (this.switching) {
            handleError(code);
        }
        else if (this.isLive) {
            Channel channel = this.currentChannel;
            String it = channel != null ? channel.getBackupSource() : null;
            if (it != null) {
                this.switching = true;
                try {
                    LiveEngine.stop();
                }
                catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                switchSource(it);
                return;
            }
            Channel channel2 = this.currentChannel;
            it = channel2 != null ? channel2.getIptvId() : null;
            if (it == null) {
                handleError(code);
            }
            else {
                this.switching = true;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IptvFallbackTask(it, this, code, null));
            }
        }
        else {
            Title program = this.currentProgram;
            String vodUrl = program != null ? Catalog.findVodStream(program.getSourceKey(), program.isSeries()) : null;
            // Both a program and a VOD URL are needed; otherwise the error goes to handleError.
            if (program != null) {
                if (vodUrl != null) {
                    this.switching = true;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VodFallbackTask(program, this, vodUrl, code, null));
                    return;
                }
            }
            handleError(code);
        }
    }

    /**
     * Chooses a URL and starts it, and sends stats to the engine that matches isLive. For titles,
     * the episode at channelIndex is tried before the title's own stream. An http(s) URL is stored
     * in state for the UI; other URLs go to LiveEngine through initPlayer or to P2pEngine.
     */
    public final void startPlayback() {
        // Mode 1 becomes the P2P started listener, mode 2 the error listener and mode 3 the stats
        // listener.
        PlayerCallback onStarted = new PlayerCallback(this, 1);
        PlayerCallback onError = new PlayerCallback(this, 2);
        PlayerCallback onStats = new PlayerCallback(this, 3);
        // The last source's rate is not shown for this one.
        this.rateState.setValue(-1.0f);
        boolean live = this.isLive;
        if (live) {
            LiveEngine.statsListener = onStats;
        }
        else {
            P2pEngine.statsListener = onStats;
        }
        if (live) {
            Channel channel = this.currentChannel;
            int index = ((PlayerUiState) this.uiState.getValue()).variantIndex;
            // A negative variantIndex is treated as 0.
            if (index < 0) {
                index = 0;
            }
            String it = null;
            if (channel != null) {
                List listVariants = channel.getVariants();
                if (listVariants != null) {
                    // An out-of-range index yields null here and moves on to the next step. For
                    // example, index 2 with two variants uses the first variant.
                    Variant variant = (Variant) CollectionsKt.getOrNull(listVariants, index);
                    if (variant != null) {
                        it = variant.getStreamUrl();
                    }
                }
            }
            // Fall back to the first variant, then to the channel's own stream.
            if (it == null && channel != null) {
                List listVariants = channel.getVariants();
                Variant first = listVariants != null ? (Variant) CollectionsKt.firstOrNull(listVariants) : null;
                if (first != null) {
                    it = first.getStreamUrl();
                }
                else {
                    it = channel.getStreamUrl();
                }
            }
            if (it != null) {
                this.sourceType = detectSourceType(it);
            }
            // -104: no stream URL.
            if (it == null) {
                handleError(-104);
            }
            else if (!StringsKt.startsWith(it, "http://", false)) {
                if (!StringsKt.startsWith(it, "https://", false)) {
                    initPlayer(it);
                }
                else {
                    MutableStateFlow state = this.uiState;
                    while (true) {
                        Object value = state.getValue();
                        PlayerUiState current = (PlayerUiState) value;
                        if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, it, null, false, 0, null, null, 0, null, null, null, false, false, false, 0, 0, 131067))) {
                            break;
                        }
                    }
                }
            }
            else {
                MutableStateFlow state = this.uiState;
                while (true) {
                    Object value = state.getValue();
                    PlayerUiState current = (PlayerUiState) value;
                    if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, it, null, false, 0, null, null, 0, null, null, null, false, false, false, 0, 0, 131067))) {
                        break;
                    }
                }
            }
        }
        else {
            Title program = this.currentProgram;
            Episode episode = null;
            if (program != null) {
                List listEpisodes = program.getEpisodes();
                if (listEpisodes != null) {
                    // An episode index past the end of the list falls back to the title's own
                    // stream.
                    episode = (Episode) CollectionsKt.getOrNull(listEpisodes, this.channelIndex);
                }
            }
            String url = episode != null ? episode.getStreamUrl() : null;
            if (url == null) {
                if (program != null) {
                    url = program.getStreamUrl();
                }
            }
            if (url != null) {
                this.sourceType = detectSourceType(url);
            }
            if (url == null) {
                handleError(-104);
            }
            else if (!StringsKt.startsWith(url, "http://", false)) {
                if (!StringsKt.startsWith(url, "https://", false)) {
                    // Ownership and listeners are set before init so onCleared can tell this
                    // model's P2P hookup apart from a newer one.
                    P2pEngine.owner = this;
                    P2pEngine.startedListener = onStarted;
                    P2pEngine.errorListener = onError;
                    Context context = this.appContext;
                    if (context != null) {
                        P2pEngine.init(context);
                        // An unavailable engine reports -999, which skips retries; the timeout
                        // below is scheduled either way.
                        if (!(Boolean) P2pEngine.available.getValue()) {
                            handleError(-999);
                        }
                        else {
                            String url2 = url;
                            Intrinsics.checkNotNullParameter("play " + url2 + " (ready=" + P2pEngine.ready + ")", "msg");
                            if (P2pEngine.ready) {
                                try {
                                    // A start failure is caught and discarded here.
                                    Libtvcar.start(url2);
                                }
                                catch (Throwable th) {
                                    ResultKt.createFailure(th);
                                }
                            }
                            else {
                                // Started once the engine is ready.
                                P2pEngine.pendingUrl = url2;
                            }
                        }
                        scheduleTimeout();
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("appCtx");
                        throw null;
                    }
                }
                else {
                    MutableStateFlow state = this.uiState;
                    while (true) {
                        Object value = state.getValue();
                        PlayerUiState current = (PlayerUiState) value;
                        if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, url, null, false, 0, null, null, 0, null, null, null, false, false, false, 0, 0, 131067))) {
                            break;
                        }
                    }
                }
            }
            else {
                MutableStateFlow state = this.uiState;
                while (true) {
                    Object value = state.getValue();
                    PlayerUiState current = (PlayerUiState) value;
                    if (state.compareAndSet(value, PlayerUiState.copy(current, null, null, url, null, false, 0, null, null, 0, null, null, null, false, false, false, 0, 0, 131067))) {
                        break;
                    }
                }
            }
        }
    }
}
