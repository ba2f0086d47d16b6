package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import O2.I;
import android.os.Bundle;
import com.briretec.playmax.AppStartTest;
import com.briretec.playmax.MainActivity;
import main.MainContent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Routes as NavHandler registers and fills them, from MainActivity's NavHost (behind the integrity check at splash).
@RunWith(RobolectricTestRunner.class)
public class NavHandlerTest {

    private static String shown(MainActivity activity) {
        AppStartTest.idle(300);
        return AppStartTest.screen(activity.getWindow().getDecorView());
    }

    @Test
    public void splashLeadsHomeOrLoginAndClicksOpenTheirRoutesWithArguments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        I navigator = ((MainContent) ((b.l_2) activity).onBack).navigator;
        assertEquals("splash", navigator.current().route);

        new NavHandler(navigator, 1).b(Boolean.FALSE);
        assertEquals("login", navigator.current().route);
        assertTrue(shown(activity).contains("Entrar"));
        // login and home drop splash: back does not return to it
        assertEquals(1, navigator.backStack.size());
        new NavHandler(navigator, 1).b(Boolean.TRUE);
        assertEquals("home", navigator.current().route);
        assertTrue(shown(activity).contains("Início"));

        new NavHandler(navigator, 5).b("42");
        Bundle movie = navigator.current().arguments;
        assertEquals("movie/{id}", navigator.current().destination.pattern);
        assertEquals("42", movie.getString("id"));
        assertTrue(shown(activity).contains("42"));

        new NavHandler(navigator, 3).b("7");
        Bundle player = navigator.current().arguments;
        assertEquals("player/{kind}/{id}?ep={ep}", navigator.current().destination.pattern);
        assertEquals("live", player.getString("kind"));
        assertEquals("7", player.getString("id"));
        assertEquals(0, player.getInt("ep"));

        assertTrue(navigator.popBackStack());
        assertEquals("movie/42", navigator.current().route);
        assertTrue(navigator.popBackStack());
        assertEquals("home", navigator.current().route);
        assertTrue(navigator.popBackStack());
        assertFalse(navigator.popBackStack());
        assertEquals("login", navigator.current().route);
    }

    @Test
    public void everyRegisteredRouteShowsItsContent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        I navigator = ((MainContent) ((b.l_2) activity).onBack).navigator;
        String[][] routes = {{"settings", "Configurações"}, {"search", "Buscar"}, {"live", "Ao vivo"},
                {"movies", "Filmes"}, {"series", "Séries"}, {"favorites", "Favoritos"}, {"state/offline", "offline"}};
        for (String[] route : routes) {
            I.m(navigator, route[0], null, 6);
            assertTrue(route[0], shown(activity).contains(route[1]));
        }
    }
}
