/*
 * Draws the player on the composer c that each function receives. PlayerScreen starts the model
 * the first time it sees it, behind a play button when auto play is off. It then reads the UI
 * state and the rate from the model and builds the channel info, the guide lines, the content, the
 * controls and the debug overlay from them. Live playback steps through channels with channelIdAt
 * and updateChannelId. Titles step through episodes by storing a new PlayerViewModel under
 * "player" and invalidating. The other functions only read their arguments and emit text, images,
 * rows and buttons.
 */
package app.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.VideoView;
import app.channel.Catalog;
import favorites.FavoritesStore;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import kotlinx.coroutines.flow.StateFlow;
import model.Channel;
import model.EpgEntry;
import model.Title;
import network.NetworkWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The player's composables on the plain composer (P.p_2): each shows the state it is given. PlayerScreen is
// the route's content: it starts its model once, then shows the model's state.
public final class PlayerScreen {
    static final Unit UNIT = Unit.INSTANCE;

    // The route's content (RouteContent keeps the model under "player"; another episode replaces it there).
    public static void PlayerScreen(PlayerViewModel vm, Function0 back, P.p_2 c, int flags) {
        // appContext doubles as the started flag: start sets it first, so later passes go straight
        // to drawing.
        if (vm.appContext == null) {
            // without auto play the player waits for a press on play
            Context context = c.context().getApplicationContext();
            if (!prefs.AppSettings.INSTANCE.getAutoPlay().getValue()) {
                // The button runs start and then invalidates, so the next pass draws the player
                // instead of the button; until then nothing else is drawn.
                c.button("▶ Reproduzir", () -> { start(vm, context); c.invalidate(); return UNIT; });
                return;
            }
            start(vm, context);
        }
        PlayerUiState s = (PlayerUiState) c.collect((StateFlow) vm.uiStateFlow);
        androidx.lifecycle.ViewModelStore store = c.store;
        Function1 toEpisode = i -> {
            // The replacement model is a "movie" for index i under the same id. Storing it and
            // invalidating makes the next pass work on that model.
            store.put("player", new PlayerViewModel("movie", (Integer) i, vm.currentId));
            c.invalidate();
            return UNIT;
        };
        // Live mode moves one channel forward or back, while titles use IndexCallback with
        // toEpisode, the two calls differing only in the last argument, 0 for next and 1 for prev.
        Function0 next = vm.isLive ? () -> toChannel(vm, 1) : new IndexCallback(vm, toEpisode, 0);
        Function0 prev = vm.isLive ? () -> toChannel(vm, -1) : new IndexCallback(vm, toEpisode, 1);
        Function1 variant = i -> {
            PlayerUiState now = (PlayerUiState) vm.uiState.getValue();
            // Mask 32755 is 32767 minus 4 and 8, with bits 15 and 16 clear. So streamUrl and
            // errorCode become null, reloadKey goes up by one, variantIndex becomes i, and every
            // other field is kept before startPlayback runs. The bump also makes a pending
            // TimeoutTask for the old load do nothing.
            vm.uiState.compareAndSet(now, PlayerUiState.copy(now, null, null, null, null, false, 0, null, null, 0, null, null, null, false, false, false, now.reloadKey + 1, (Integer) i, 32755));
            vm.startPlayback();
            return UNIT;
        };
        if (vm.currentChannel != null) {
            // Drawn only when the model has a current channel; the clock is read on each pass for
            // the on-air check.
            new DualActionLambda(vm.currentChannel, s.favorite, s.current, null, System.currentTimeMillis(), null, 0).invoke(c, 0);
            epg(c, "Antes", s.previous);
            epg(c, "Depois", s.next);
        }
        new PlayerContentLambda(s, true, 0L, 0L, false, variant, null, back, new ResetAction(vm, 0), new ResetAction(vm, 1), next, prev, null, 0, 0).invoke(c, 0);
        float rate = (Float) c.collect((StateFlow) vm.rateState);
        // A negative rate is never drawn, and neither is any rate while the debug overlay setting
        // is off.
        if (rate >= 0 && prefs.AppSettings.INSTANCE.getDebugOverlay().getValue()) {
            // with the config's debug overlay: the figure, and a bar filled to its share of 1024 kB/s
            c.row(r -> {
                new OverlayLambda("Taxa", (int) rate + " kB/s", 0f, 0f, 0).invoke(r, 0);
                ((P.p_2) r).bar((Float) new ScaleProvider((int) rate, 0).invoke());
                return UNIT;
            });
        }
    }

    // Once per model: context, network watcher, catalog, then the channel or the title.
    static void start(PlayerViewModel vm, Context context) {
        // appContext is set before anything else, and that is what makes PlayerScreen skip start
        // on later passes.
        vm.appContext = context;
        // The watcher is registered for changes of the default network, through the application
        // context's ConnectivityManager.
        vm.networkCallback = new NetworkWatcher(vm);
        ((ConnectivityManager) context.getSystemService("connectivity")).registerDefaultNetworkCallback(vm.networkCallback);
        // The catalog is refreshed before the lookups below so they see current data.
        Catalog.refresh();
        vm.started = true;
        FavoritesStore.addRecent(vm.currentId);
        // Live models hand off to loadChannel and skip both the title path and startPlayback here.
        if (vm.isLive) {
            vm.loadChannel();
            return;
        }
        Title title = Catalog.findTitle(vm.currentId);
        vm.currentProgram = title;
        if (title != null) {
            // Series names get the 1-based episode, so channelIndex 2 gives "Name · Ep. 3", while
            // other titles keep the plain name.
            String name = title.isSeries() ? title.getName() + " · Ep. " + (vm.channelIndex + 1) : title.getName();
            // Mask 126908 is 131071 minus 1, 2, 64 and 4096, so only title, channelId, logoUrl and
            // favorite are replaced, with the name, the id, the poster and the stored favorite
            // flag.
            vm.uiState.compareAndSet(vm.uiState.getValue(), PlayerUiState.copy((PlayerUiState) vm.uiState.getValue(), name, vm.currentId, null, null, false, 0, title.getPosterUrl(), null, 0, null, null, null, FavoritesStore.isFavorite(vm.currentId), false, false, 0, 0, 126908));
        }
        // Playback starts even when no title is found, and in that case the state keeps its
        // previous title.
        vm.startPlayback();
    }

    static Unit toChannel(PlayerViewModel vm, int offset) {
        // A null id from channelIdAt leaves the current channel as it is.
        String id = vm.channelIdAt(offset);
        if (id != null) {
            vm.updateChannelId(id);
        }
        return UNIT;
    }

    static String time(long millis) {
        // Uses the default locale's short time style, so the same moment may read "14:30" or "2:30
        // PM".
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(millis));
    }

    public static void ChannelInfo(Channel channel, boolean favorite, EpgEntry current, v4.m_2 extra, long now, Function0 action, P.p_2 c, int flags) {
        c.image(channel.getLogoUrl());
        c.text(channel.getNumber() + " · " + channel.getName() + (favorite ? " ★" : ""));
        // The current entry is labelled "Agora" only while isOnAirAt(now) holds for the clock
        // value passed in.
        if (current != null && current.isOnAirAt(now)) {
            epg(c, "Agora", current);
        }
    }

    static void epg(P.p_2 c, String label, EpgEntry e) {
        // A null entry draws nothing, so a missing guide slot leaves no empty line.
        if (e != null) {
            c.text(label + ": " + e.getTitle() + " (" + time(e.getStartMillis()) + "–" + time(e.getEndMillis()) + ")");
        }
    }

    // Next channel or episode and back; the variants to choose from.
    public static void ControlBar(PlayerUiState state, long positionMs, boolean visible, Function1 onVariant, Function0 onBack, Function0 onNext, P.p_2 c, int flags) {
        // Hidden controls draw nothing, neither the buttons nor the variants.
        if (!visible) {
            return;
        }
        c.row(r -> {
            ((P.p_2) r).button("Próximo", onNext);
            ((P.p_2) r).button("Voltar", onBack);
            return UNIT;
        });
        List labels = state.variants;
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            // The marked variant is variantIndex, with a negative index treated as 0 so the first
            // entry is marked. Each item captures its own index for onVariant.
            new TrackLambda(o0.e_2.a, (String) labels.get(i), i, i == Math.max(state.variantIndex, 0), () -> onVariant.invoke(index), 0, 0).invoke(c, 0);
        }
    }

    public static void Overlay(String title, String subtitle, float offsetX, float offsetY, P.p_2 c, int flags) {
        // An empty subtitle shows the title alone; otherwise the text is "title — subtitle".
        c.text(subtitle.isEmpty() ? title : title + " — " + subtitle).setTranslationX(offsetX);
    }

    // The stream in a player view, else the error or the wait; then the buttons.
    public static void PlayerContent(PlayerUiState state, boolean showControls, long positionMs, long durationMs, boolean muted, Function1 onVariant, Function1 onTap, Function0 onBack, Function0 onReload, Function0 onFavorite, Function0 onNext, Function0 onPrev, Function0 onSettings, P.p_2 c, int flags, int extraFlags) {
        new OverlayLambda(state.title, state.current != null ? state.current.getTitle() : "", 0f, 0f, 0).invoke(c, 0);
        // An error code wins over a stream URL, which in turn wins over the waiting text.
        if (state.errorCode != null) {
            new RetryLambda(state.errorCode, 0).invoke(c, 0);
        } else if (state.streamUrl != null) {
            // the video fills the window, under the other parts
            VideoView view = new VideoView(c.context());
            c.root.addView(view, 0);
            view.setContentDescription(state.streamUrl);
            view.setVideoURI(Uri.parse(state.streamUrl));
            view.start();
        } else {
            c.text(state.retrying ? "Tentando novamente…" : "Carregando…");
        }
        c.row(r -> {
            ((P.p_2) r).button("Anterior", onPrev);
            ((P.p_2) r).button("Recarregar", onReload);
            ((P.p_2) r).button(state.favorite ? "★ Favorito" : "☆ Favorito", onFavorite);
            return UNIT;
        });
        new DualActionLambda(state, positionMs, showControls, onVariant, onBack, onNext, 0).invoke(c, 0);
    }

    public static void ErrorMessage(int code, P.p_2 c, int flags) {
        // -104 and -999 have their own messages. Any other code, such as -110 from TimeoutTask,
        // shows the generic failure with the number.
        c.text(code == -104 ? "Sem fonte de vídeo para este conteúdo (-104)" : code == -999 ? "Player indisponível neste aparelho (-999)" : "Falha na reprodução (" + code + ")");
    }

    public static void TrackItem(o0.e_2 modifier, String label, int index, boolean selected, Function0 onSelect, P.p_2 c, int flags, int extraFlags) {
        c.button(selected ? "● " + label : label, onSelect);
    }
}
