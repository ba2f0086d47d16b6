/*
 * Draws the screen of one route, chosen by n when invoke gets the route's entry and the composer;
 * the entry's arguments Bundle supplies ids, kinds and episode numbers. Most cases add texts,
 * buttons and lists through the composer. Navigation goes through NavHandler instances of a given
 * kind built on the same navigator, or through the navigator itself for the bar and for login. The
 * helpers home, player, streams and item serve several cases, and item turns each Channel, Stream
 * or HeroItem into a button, so every list navigates the same way.
 */
package app.navigation;

import O2.I;
import android.os.Bundle;
import app.channel.Catalog;
import app.channel.HomeData;
import app.channel.HomeRepository;
import app.channel.HomeRow;
import app.channel.StreamFilterFactory;
import app.channel.StreamRepository;
import app.model.HeroItem;
import app.model.Stream;
import app.model.StreamType;
import app.player.PlayerScreen;
import app.player.PlayerViewModel;
import app.ui.StreamListViewModel;
import catalog.CatalogRepository;
import device.DeviceCode;
import engine.StreamEngine;
import favorites.FavoritesStore;
import java.util.List;
import model.Channel;
import model.FavoriteEntry;
import model.Title;
import prefs.AppSettings;
import security.Integrity;
import session.SessionStore;
import settings.NavStyle;
import signin.SignIn;
import state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Content of each route, numbered as NavHandler kind 0 gives them (search 0, movie 1, player 2, ...).
public final class RouteContent implements kotlin.jvm.functions.Function4 {
    /**
     * Shared with every NavHandler this class creates, so all screens move the same back stack.
     */
    public final I navigator;
    /**
     * Selects the case in invoke; any value not listed, such as 17, falls to the series list.
     */
    public final int n;

    public RouteContent(I navigator, int n) {
        this.navigator = navigator;
        this.n = n;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        P.p_2 c = (P.p_2) composer;
        Bundle args = ((I.Entry) entry).arguments;
        switch (this.n) {
            case 0: {
                // search: the streams StreamRepository holds whose name has the text typed
                c.text("Buscar");
                // A one-slot array lets the field's callback reach the results column, which is
                // only assigned after the field.
                android.widget.LinearLayout[] results = new android.widget.LinearLayout[1];
                c.field("Nome", q -> {
                    // Old matches are removed before each new search.
                    results[0].removeAllViews();
                    // E.g. "  News " becomes "news" and matches a stream named "BBC News".
                    String query = ((String) q).trim().toLowerCase();
                    P.p_2 rc = new P.p_2(c.root, results[0], c.store);
                    for (Object o : StreamRepository.streams.values()) {
                        // An empty query shows nothing instead of every stream.
                        if (!query.isEmpty() && o instanceof Stream && ((Stream) o).getName().toLowerCase().contains(query)) item(rc, o);
                    }
                    return Unit.INSTANCE;
                });
                results[0] = c.column(r -> Unit.INSTANCE);
                break;
            }
            case 1: {
                // movie/{id}: the title, played
                String id = args.getString("id");
                Title title = Catalog.findTitle(id);
                // When Catalog has no such title, the raw id is shown as the heading.
                c.text(title != null ? title.getName() : id);
                // Plays with kind "movie" and episode 0.
                player(c, "movie", 0, id);
                break;
            }
            case 2: player(c, args.getString("kind"), args.getInt("ep"), args.getString("id")); break;
            case 3: c.text("Configurações"); break;
            case 4: c.text("Conta"); c.text(SessionStore.authorized ? SessionStore.cachedAccount : "Não conectado"); break;
            case 5: {
                c.text("Diagnóstico");
                c.text("Código: " + DeviceCode.value);
                c.text("Integridade: " + Integrity.failure);
                c.text("Fonte: " + CatalogRepository.sourceMode);
                c.text("Motor: " + StreamEngine.INSTANCE.getEngine() + " / " + StreamEngine.INSTANCE.getMode());
                break;
            }
            case 6: {
                // splash: blocked by a failed integrity check or an expired trial, else home or login
                if (c.collect(AppState.integrityFailed)) c.text("Falha de integridade");
                else if (c.collect(AppState.trialExpired)) c.text("Período de teste expirado");
                else new NavHandler(this.navigator, 1).invoke(Boolean.valueOf(SessionStore.authorized));
                break;
            }
            case 7: c.text("Suporte"); break;
            case 8: {
                // favorites: each opens its player route (live) or its movie route (title)
                c.text("Favoritos");
                List<FavoriteEntry> favorites = FavoritesStore.getFavorites();
                // The list call still follows with the empty list.
                if (favorites.isEmpty()) c.text("Nenhum favorito");
                c.list(favorites, (cc, it) -> {
                    FavoriteEntry e = (FavoriteEntry) it;
                    // Kind "live" uses NavHandler kind 3; any other kind uses 2.
                    return ((P.p_2) cc).button(e.getName(), () -> new NavHandler(this.navigator, "live".equals(e.getKind()) ? 3 : 2).invoke(e.getId()));
                });
                break;
            }
            case 9: c.text(args.getString("type")); break;
            case 10: {
                // login: signs the device code in, then home with login dropped from the back stack
                c.text("Código: " + DeviceCode.value);
                c.button("Entrar", () -> {
                    // The session fields are set before navigating, so the home route sees an
                    // authorized session.
                    SessionStore.cachedToken = SignIn.token(DeviceCode.value);
                    SessionStore.cachedAccount = DeviceCode.value;
                    SessionStore.authorized = true;
                    // popUpTo("login", true) also removes login, so back does not return to it.
                    this.navigator.l("home", o -> {
                        ((I.Options) o).popUpTo("login", true);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
                break;
            }
            case 11: c.text("Ativação"); c.text("Código: " + DeviceCode.value); break;
            case 12: c.text("Perfis"); break;
            case 13: {
                // home: the bar of the top-level routes above the content (TOP) or beside it (SIDEBAR)
                Function1 bar = b -> {
                    // BAR holds route and label pairs, so i steps by 2, giving 10 buttons.
                    for (int i = 0; i < BAR.length; i += 2) {
                        // Copied into a local per pass so each button's lambda keeps its own
                        // route.
                        String route = BAR[i];
                        ((P.p_2) b).button(BAR[i + 1], () -> { I.m(this.navigator, route, null, 6); return Unit.INSTANCE; });
                    }
                    return Unit.INSTANCE;
                };
                // Only TOP puts the bar above the content; any other style puts it in a column
                // beside it.
                if (AppSettings.INSTANCE.getNavStyle() == NavStyle.TOP) {
                    c.scrollRow(bar);
                    c.column(b -> home((P.p_2) b));
                } else {
                    c.row(r -> {
                        ((P.p_2) r).column(bar);
                        return ((P.p_2) r).column(b -> home((P.p_2) b));
                    });
                }
                break;
            }
            case 14: streams(c, "Ao vivo", StreamType.LIVE); break;
            case 15: c.text("Esportes"); break;
            case 16: streams(c, "Filmes", StreamType.MOVIE); break;
            default: streams(c, "Séries", StreamType.SERIES); break;
        }
        return Unit.INSTANCE;
    }

    static final String[] BAR = {"live", "Ao vivo", "movies", "Filmes", "series", "Séries", "sports", "Esportes",
            "search", "Buscar", "favorites", "Favoritos", "settings", "Configurações", "account", "Conta",
            "support", "Suporte", "diagnostics", "Diagnóstico"};

    // home: the config's message and banner, then HomeRepository's hero, rows and channels
    private Object home(P.p_2 c) {
        c.text("Início");
        // Both notes are cast to String, and a blank one is skipped.
        for (Object note : new Object[]{AppSettings.INSTANCE.getMessage().getValue(), AppSettings.INSTANCE.getBanner().getValue()}) {
            if (!((String) note).isBlank()) c.text((String) note);
        }
        // The state is keyed "home" and filled by loadHome(0) through its continuation.
        HomeData home = (HomeData) c.produceState("home", (s, k) -> HomeRepository.INSTANCE.loadHome(0, (kotlin.coroutines.Continuation) k));
        // Without home data only the title and notes are drawn.
        if (home == null) return Unit.INSTANCE;
        if (home.hero != null) {
            if (home.hero.getImage() != null) c.image(home.hero.getImage());
            item(c, home.hero);
            c.text(home.hero.getDescription());
        }
        // Each row shows its title followed by its items, all drawn through item.
        for (Object row : home.rows) {
            c.text(((HomeRow) row).title);
            c.list(((HomeRow) row).items, (cc, it) -> item((P.p_2) cc, it));
        }
        c.list(home.channels, (cc, it) -> item((P.p_2) cc, it));
        return Unit.INSTANCE;
    }

    private void player(P.p_2 c, String kind, int ep, String id) {
        // The view model is keyed "player" and built only from kind, ep and id.
        PlayerViewModel vm = (PlayerViewModel) c.viewModel("player", e -> new PlayerViewModel(kind, ep, id));
        // The back callback pops the navigator's back stack and returns its result.
        PlayerScreen.PlayerScreen(vm, () -> Boolean.valueOf(this.navigator.popBackStack()), c, 0);
    }

    // live, movies and series: StreamListViewModel's streams of the type
    private void streams(P.p_2 c, String title, StreamType type) {
        c.text(title);
        // Keyed "streams"; the factory gets 1 and the stream type to filter.
        StreamListViewModel vm = (StreamListViewModel) c.viewModel("streams", new StreamFilterFactory(1, type));
        c.list(c.collect(vm.getStreams()), (cc, it) -> item((P.p_2) cc, it));
    }

    // a channel opens the player, a title its movie route
    private Object item(P.p_2 c, Object o) {
        // Channels use NavHandler kind 3 with their IPTV id, live streams kind 7, other streams
        // kind 2, and hero items kind 4; other objects add nothing.
        if (o instanceof Channel) {
            Channel ch = (Channel) o;
            c.button(ch.getName(), () -> new NavHandler(this.navigator, 3).invoke(ch.getIptvId()));
        } else if (o instanceof Stream) {
            Stream s = (Stream) o;
            c.button(s.getName(), () -> new NavHandler(this.navigator, s.getType() == StreamType.LIVE ? 7 : 2).invoke(s.getId()));
        } else if (o instanceof HeroItem) {
            HeroItem h = (HeroItem) o;
            c.button(h.getTitle(), () -> new NavHandler(this.navigator, 4).invoke(h.getId()));
        }
        return Unit.INSTANCE;
    }
}
