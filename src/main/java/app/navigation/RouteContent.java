package app.navigation;

import O2.I;
import android.os.Bundle;
import app.channel.Catalog;
import app.channel.HomeData;
import app.channel.HomeRepository;
import app.channel.HomeRow;
import app.channel.StreamFilterFactory;
import app.model.HeroItem;
import app.model.Stream;
import app.model.StreamType;
import app.player.PlayerScreen;
import app.player.PlayerViewModel;
import app.ui.StreamListViewModel;
import model.Channel;
import model.Title;
import session.SessionStore;
import state.AppState;

// Content of each route, numbered as NavHandler kind 0 gives them (search 0, movie 1, player 2, ...).
public final class RouteContent implements kotlin.jvm.functions.Function4 {
    public final I navigator;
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
            case 0: c.text("Buscar"); break;
            case 1: {
                // movie/{id}: the title, played
                String id = args.getString("id");
                Title title = Catalog.findTitle(id);
                c.text(title != null ? title.getName() : id);
                player(c, "movie", 0, id);
                break;
            }
            case 2: player(c, args.getString("kind"), args.getInt("ep"), args.getString("id")); break;
            case 3: c.text("Configurações"); break;
            case 4: c.text("Conta"); break;
            case 5: c.text("Diagnóstico"); break;
            case 6: {
                // splash: blocked by a failed integrity check or an expired trial, else home or login
                if (c.collect(AppState.integrityFailed)) c.text("Falha de integridade");
                else if (c.collect(AppState.trialExpired)) c.text("Período de teste expirado");
                else new NavHandler(this.navigator, 1).b(Boolean.valueOf(SessionStore.authorized));
                break;
            }
            case 7: c.text("Suporte"); break;
            case 8: c.text("Favoritos"); break;
            case 9: c.text(args.getString("type")); break;
            case 10: c.text("Entrar"); break;
            case 11: c.text("Ativação"); break;
            case 12: c.text("Perfis"); break;
            case 13: {
                // home: HomeRepository's hero, rows and channels
                c.text("Início");
                HomeData home = (HomeData) c.produceState("home", (s, k) -> HomeRepository.INSTANCE.loadHome(0, (kotlin.coroutines.Continuation) k));
                if (home == null) break;
                if (home.hero != null) {
                    if (home.hero.getImage() != null) c.image(home.hero.getImage());
                    item(c, home.hero);
                    c.text(home.hero.getDescription());
                }
                for (Object row : home.rows) {
                    c.text(((HomeRow) row).title);
                    c.list(((HomeRow) row).items, (cc, it) -> item((P.p_2) cc, it));
                }
                c.list(home.channels, (cc, it) -> item((P.p_2) cc, it));
                break;
            }
            case 14: streams(c, "Ao vivo", StreamType.LIVE); break;
            case 15: c.text("Esportes"); break;
            case 16: streams(c, "Filmes", StreamType.MOVIE); break;
            default: streams(c, "Séries", StreamType.SERIES); break;
        }
        return v4.o_2.a;
    }

    private void player(P.p_2 c, String kind, int ep, String id) {
        PlayerViewModel vm = (PlayerViewModel) c.viewModel("player", e -> new PlayerViewModel(kind, ep, id));
        PlayerScreen.PlayerScreen(vm, () -> Boolean.valueOf(this.navigator.popBackStack()), c, 0);
    }

    // live, movies and series: StreamListViewModel's streams of the type
    private void streams(P.p_2 c, String title, StreamType type) {
        c.text(title);
        StreamListViewModel vm = (StreamListViewModel) c.viewModel("streams", new StreamFilterFactory(1, type));
        c.list(c.collect(vm.getStreams()), (cc, it) -> item((P.p_2) cc, it));
    }

    // a channel opens the player, a title its movie route
    private Object item(P.p_2 c, Object o) {
        if (o instanceof Channel) {
            Channel ch = (Channel) o;
            c.button(ch.getName(), () -> new NavHandler(this.navigator, 3).b(ch.getIptvId()));
        } else if (o instanceof Stream) {
            Stream s = (Stream) o;
            c.button(s.getName(), () -> new NavHandler(this.navigator, s.getType() == StreamType.LIVE ? 7 : 2).b(s.getId()));
        } else if (o instanceof HeroItem) {
            HeroItem h = (HeroItem) o;
            c.button(h.getTitle(), () -> new NavHandler(this.navigator, 4).b(h.getId()));
        }
        return v4.o_2.a;
    }
}
