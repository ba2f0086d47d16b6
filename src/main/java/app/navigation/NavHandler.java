/*
 * Implements a Kotlin Function1 whose behaviour is picked by the integer kind fixed at
 * construction, so one class serves as several separate callbacks that share one navigator. Kind 0
 * takes a builder object and, for each route string, creates a RouteContent bound to the same
 * navigator and passes the route, an optional argument list and a wrapped RouteContent to
 * j5.l_2.p. Kind 1 takes a Boolean and picks "home" or "login". The other kinds take a String id
 * and build either a "movie/{id}" or a "player/live/{id}?ep=0" route for I.m. Every branch returns
 * Unit.INSTANCE, so the only effect is the call made on the navigator.
 */
package app.navigation;

import O2.F_2;
import O2.I;
import navconfig.NavArgBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handler de navegação: monta o grafo de rotas e trata a navegação entre as telas
public final class NavHandler implements Function1 {
    /**
     * Shared by every branch and handed to each RouteContent built in kind 0, so all registered
     * routes act on this same instance.
     */
    public final I navigator;
    /**
     * Chooses the switch branch in invoke. Values 0 to 10 have their own cases, and any other
     * value, negative ones included, takes the default branch.
     */
    public final int kind;

    public NavHandler(I navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    /**
     * The argument type depends on kind: a builder for 0, a Boolean for 1, a String for the rest.
     * A mismatched type throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object arg) {
        // Always returned as the result, matching the Unit return expected of a Kotlin function
        // type.
        Unit unit = Unit.INSTANCE;
        final I navigator = this.navigator;
        switch (this.kind) {
            case 0:
                {
                    // Registra todas as rotas do NavHost
                    F_2 navGraphBuilder = (F_2) arg;
                    // Kotlin's null check throws before any route is passed on, and names the
                    // receiver label in its message.
                    Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                    // Each RouteContent kind below is paired with exactly one route string, from 0
                    // for "search" through 17 for "series". Changing a kind here changes what that
                    // route renders.
                    RouteContent funcSplash = new RouteContent(navigator, 6);
                    // Routes with no argument list pass null together with 254. The routes that
                    // pass a list use 252 instead, so keep each pair together when adding a route.
                    j5.l_2.p(
                            navGraphBuilder,
                            "splash",
                            null,
                            new X.a(1676831595, funcSplash, true),
                            254);
                    RouteContent funcLogin = new RouteContent(navigator, 10);
                    j5.l_2.p(
                            navGraphBuilder,
                            "login",
                            null,
                            new X.a(-606206430, funcLogin, true),
                            254);
                    RouteContent funcActivation = new RouteContent(navigator, 11);
                    j5.l_2.p(
                            navGraphBuilder,
                            "activation",
                            null,
                            new X.a(-1490942237, funcActivation, true),
                            254);
                    RouteContent funcProfiles = new RouteContent(navigator, 12);
                    j5.l_2.p(
                            navGraphBuilder,
                            "profiles",
                            null,
                            new X.a(1919289252, funcProfiles, true),
                            254);
                    RouteContent funcHome = new RouteContent(navigator, 13);
                    j5.l_2.p(
                            navGraphBuilder,
                            "home",
                            null,
                            new X.a(1034553445, funcHome, true),
                            254);
                    RouteContent funcLive = new RouteContent(navigator, 14);
                    j5.l_2.p(
                            navGraphBuilder,
                            "live",
                            null,
                            new X.a(149817638, funcLive, true),
                            254);
                    RouteContent funcSports = new RouteContent(navigator, 15);
                    j5.l_2.p(
                            navGraphBuilder,
                            "sports",
                            null,
                            new X.a(-734918169, funcSports, true),
                            254);
                    RouteContent funcMovies = new RouteContent(navigator, 16);
                    j5.l_2.p(
                            navGraphBuilder,
                            "movies",
                            null,
                            new X.a(-1619653976, funcMovies, true),
                            254);
                    RouteContent funcSeries = new RouteContent(navigator, 17);
                    j5.l_2.p(
                            navGraphBuilder,
                            "series",
                            null,
                            new X.a(1790577513, funcSeries, true),
                            254);
                    RouteContent funcSearch = new RouteContent(navigator, 0);
                    j5.l_2.p(
                            navGraphBuilder,
                            "search",
                            null,
                            new X.a(905841706, funcSearch, true),
                            254);

                    // The "{id}" placeholder matches the id segment of the strings built in the
                    // movie branches. For example, id "7" gives "movie/7".
                    RouteContent funcArgsMovie = new RouteContent(navigator, 1);
                    // The argument name "id" must match the placeholder name in the route string.
                    j5.l_2.p(
                            navGraphBuilder,
                            "movie/{id}",
                            CollectionsKt.listOf(O2.f_2.f("id", new NavArgBuilder(2))),
                            new X.a(498900246, funcArgsMovie, true),
                            252);

                    RouteContent funcArgsPlayer = new RouteContent(navigator, 2);
                    // The three argument names kind, id and ep must match the three placeholders.
                    // The player branches below always fill kind with "live" and ep with "0".
                    j5.l_2.p(
                            navGraphBuilder,
                            "player/{kind}/{id}?ep={ep}",
                            CollectionsKt.listOf(
                                    new O2.e_2[]{
                                            O2.f_2.f("kind", new NavArgBuilder(3)),
                                            O2.f_2.f("id", new NavArgBuilder(4)),
                                            O2.f_2.f("ep", new NavArgBuilder(5))
                                    }
                            ),
                            new X.a(-385835561, funcArgsPlayer, true),
                            252

                    );


                    RouteContent funcSettings = new RouteContent(navigator, 3);
                    j5.l_2.p(
                            navGraphBuilder,
                            "settings",
                            null,
                            new X.a(-1270571368, funcSettings, true),
                            254);

                    RouteContent funcAccount = new RouteContent(navigator, 4);
                    j5.l_2.p(
                            navGraphBuilder,
                            "account",
                            null,
                            new X.a(2139660121, funcAccount, true),
                            254);

                    RouteContent funcDiagnostics = new RouteContent(navigator, 5);
                    j5.l_2.p(
                            navGraphBuilder,
                            "diagnostics",
                            null,
                            new X.a(1254924314, funcDiagnostics, true),
                            254);

                    RouteContent funcSupport = new RouteContent(navigator, 7);
                    j5.l_2.p(
                            navGraphBuilder,
                            "support",
                            null,
                            new X.a(370188507, funcSupport, true),
                            254);

                    RouteContent funcFavorites = new RouteContent(navigator, 8);
                    j5.l_2.p(
                            navGraphBuilder,
                            "favorites",
                            null,
                            new X.a(-514547300, funcFavorites, true),
                            254);

                    // The argument list here has a single "type" entry that matches the one
                    // placeholder in "state/{type}".
                    RouteContent funcState = new RouteContent(navigator, 9);
                    j5.l_2.p(
                            navGraphBuilder,
                            "state/{type}",
                            CollectionsKt.listOf(O2.f_2.f("type", new NavArgBuilder(6))),
                            new X.a(-1399283107, funcState, true),
                            252);

                    // All routes are handed to j5.l_2.p in sequence before this single return.
                    return unit;

                }
            case 1:
                {
                    // Vai para "home" ou "login" conforme o valor booleano recebido
                    boolean bl = ((Boolean) arg).booleanValue();
                    // The cast and unboxing above throw if arg is null or not a Boolean.
                    if (true == bl) {
                        // A distinct NavArgBuilder kind goes with each target: 7 for "home" and 8
                        // for "login".
                        final NavArgBuilder funcMessage = new NavArgBuilder(7);
                        navigator.l("home", funcMessage);
                    } else {
                        final NavArgBuilder funcMessage = new NavArgBuilder(8);
                        navigator.l("login", funcMessage);
                    }
                    return unit;
                }
            case 2:
                {
                    // A non-String arg fails at this cast before the null check runs.
                    Object obj = (String) arg;
                    Intrinsics.checkNotNullParameter(obj, "id");
                    // The id is concatenated directly, so an id "42" gives "movie/42". An id
                    // containing "/" or "?" would change how the route string splits.
                    I.m(navigator, "movie/" + obj, null, 6);
                    return unit;
                }

            case 3:
                {
                    Object obj = (String) arg;
                    Intrinsics.checkNotNullParameter(obj, "id");
                    // For id "42" this gives "player/live/42?ep=0", which fills the kind, id and
                    // ep placeholders of the player route with "live", "42" and "0".
                    I.m(navigator, "player/live/" + obj + "?ep=0", null, 6);
                    return unit;
                }
            case 4:
                {
                    final String id = (String) arg;
                    // The label "other" only affects the message of the exception thrown when id
                    // is null. The route built is the same as in the neighbouring movie cases.
                    Intrinsics.checkNotNullParameter(id, "other");

                    I.m(navigator,"movie/" + id,null, 6);

                    return unit;
                }
            // This case and cases 2, 6 and 10 behave the same: a null check, then the "movie/"
            // route.
            case 5:
                {
                    final String id = (String) arg;
                    Intrinsics.checkNotNullParameter(id, "id");

                    I.m(navigator,"movie/" + id,null, 6);

                    return unit;
                }
            case 6:
                {
                    final String id = (String) arg;
                    Intrinsics.checkNotNullParameter(id, "id");

                    I.m(navigator,"movie/" + id,null, 6);

                    return unit;
                }
            // This case and cases 3, 8 and 9 behave the same, always requesting episode 0 of a
            // live player route.
            case 7:
                {
                    Object obj = (String) arg;
                    Intrinsics.checkNotNullParameter(obj, "id");
                    I.m(navigator, "player/live/" + obj + "?ep=0", null, 6);
                    return unit;
                }
            case 8:
                {
                    Object obj = (String) arg;
                    Intrinsics.checkNotNullParameter(obj, "id");
                    I.m(navigator, "player/live/" + obj + "?ep=0", null, 6);
                    return unit;
                }
            case 9:
                {
                    Object obj = (String) arg;
                    Intrinsics.checkNotNullParameter(obj, "id");
                    I.m(navigator, "player/live/" + obj + "?ep=0", null, 6);
                    return unit;
                }
            case 10:
                {
                    final String id = (String) arg;
                    Intrinsics.checkNotNullParameter(id, "id");

                    I.m(navigator,"movie/" + id,null, 6);

                    return unit;
                }
            // Reached for every kind that is not 0 to 10, including kinds 11 and above and
            // negative values. Such kinds also get the movie route.
            default:
                {
                    final String id = (String) arg;
                    Intrinsics.checkNotNullParameter(id, "id");

                    // Built the same way as case 2, so an unexpected kind still needs a non-null
                    // String id.
                    I.m(navigator,"movie/" + id,null, 6);

                    return unit;
                }
        }
    }
}
