/*
 * Drives the running MainActivity under Robolectric through the navigator it holds, checking which
 * route is current and what each screen shows. shown settles the looper and reads the screen text,
 * and find returns the first TextView or EditText in a depth-first walk. click finds a label and
 * presses it, and leaves collects window rectangles for the overlap test. Each test builds its own
 * activity in start, and clear empties StreamRepository.streams, which the search test fills.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import O2.I;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.channel.HomeRepository;
import app.channel.StreamRepository;
import app.model.Stream;
import app.model.StreamType;
import com.briretec.playmax.AppStartTest;
import com.briretec.playmax.MainActivity;
import device.DeviceCode;
import favorites.FavoritesStore;
import main.MainContent;
import model.FavoriteEntry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import session.SessionStore;

// Routes as NavHandler registers and fills them, from MainActivity's NavHost; the jobs begin behind the integrity
// check at splash, where NavHandler kind 1 goes on when the check passes.
@RunWith(RobolectricTestRunner.class)
public class NavHandlerTest {
    MainActivity activity;
    I navigator;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The navigator is read from the MainContent held as the activity's onBack.
        navigator = ((MainContent) ((b.l_2) activity).onBack).navigator;
    }

    @After
    public void clear() {
        StreamRepository.streams.clear();
    }

    private String shown() {
        // Idling first lets queued work run, so the returned text is the settled screen.
        AppStartTest.idle(300);
        return AppStartTest.screen(activity.getWindow().getDecorView());
    }

    // the first view of the screen of the class, with the text when text is not null
    private static <V extends TextView> V find(View v, Class<V> type, String text) {
        // Pre-order: the view itself is checked before its children, and the first match in child
        // order wins. contentEquals compares characters, so a styled CharSequence still matches.
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) return type.cast(v);
        // The loop runs only for groups, so a leaf that did not match falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private void click(String label) {
        // Settles the screen before searching; the label is the failure message when nothing
        // matches.
        shown();
        TextView view = find(activity.getWindow().getDecorView(), TextView.class, label);
        assertNotNull(label, view);
        view.performClick();
    }

    @Test
    public void loginSignsInToHomeWhoseBarOpensEachRouteAndArgumentsBind() {
        assertEquals("splash", navigator.current().route);
        // False from the check leads to login, which shows the device code.
        new NavHandler(navigator, 1).invoke(Boolean.FALSE);
        assertEquals("login", navigator.current().route);
        assertTrue(shown().contains(DeviceCode.value));
        click("Entrar");
        assertEquals("home", navigator.current().route);
        // Signing in sets the session flag and token and caches the device code as the account.
        assertTrue(SessionStore.authorized);
        assertNotNull(HomeRepository.getSettings().getToken());
        assertEquals(DeviceCode.value, SessionStore.cachedAccount);

        // BAR holds route and label pairs: BAR[i] is a route and BAR[i + 1] the label clicked to
        // open it, hence the step of 2. Popping after each click returns to home.
        for (int i = 0; i < RouteContent.BAR.length; i += 2) {
            click(RouteContent.BAR[i + 1]);
            assertEquals(RouteContent.BAR[i], navigator.current().route);
            assertTrue(navigator.popBackStack());
            assertEquals("home", navigator.current().route);
        }

        // Kind 5 fills movie/{id} with 42; kind 3 fills the player route with kind live, id 7 and
        // ep 0.
        new NavHandler(navigator, 5).invoke("42");
        assertEquals("movie/{id}", navigator.current().destination.pattern);
        assertEquals("42", navigator.current().arguments.getString("id"));
        new NavHandler(navigator, 3).invoke("7");
        assertEquals("player/{kind}/{id}?ep={ep}", navigator.current().destination.pattern);
        assertEquals("live", navigator.current().arguments.getString("kind"));
        assertEquals("7", navigator.current().arguments.getString("id"));
        assertEquals(0, navigator.current().arguments.getInt("ep"));
        // Player and movie pop off. The third pop fails because home is now the bottom of the
        // stack, with neither login nor splash below it.
        assertTrue(navigator.popBackStack());
        assertTrue(navigator.popBackStack());
        assertFalse(navigator.popBackStack());
        assertEquals("home", navigator.current().route);
    }

    // the window rectangles of the shown views that are not groups, the video aside
    private static void leaves(View v, java.util.List<android.graphics.Rect> out) {
        // Children are visited first; groups and any VideoView add no rectangle, so only drawn
        // leaves are compared.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) leaves(((ViewGroup) v).getChildAt(i), out);
        if (v instanceof ViewGroup || v instanceof android.widget.VideoView) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates make rectangles from different parents comparable.
        out.add(new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()));
    }

    @Test
    public void partsOfLoginHomeAndPlayerDoNotCoverOneAnother() {
        for (String route : new String[]{"login", "home", "player/live/7?ep=0"}) {
            I.m(navigator, route, null, 6);
            shown();
            java.util.List<android.graphics.Rect> rects = new java.util.ArrayList<>();
            leaves(activity.getWindow().getDecorView(), rects);
            for (int i = 0; i < rects.size(); i++) {
                // Every pair is checked once. Rect.intersects needs an overlap of positive area,
                // so views that only share an edge pass.
                for (int j = i + 1; j < rects.size(); j++) assertFalse(route + rects, android.graphics.Rect.intersects(rects.get(i), rects.get(j)));
            }
        }
    }

    @Test
    public void favouritesAndSearchOpenWhatTheyList() {
        I.m(navigator, "favorites", null, 6);
        // With no favourites the screen shows Nenhum favorito; the two entries toggled next are
        // added, and the route is opened again to list them.
        assertTrue(shown().contains("Nenhum favorito"));
        FavoritesStore.toggle(new FavoriteEntry("7", "Canal 7", null, "live"));
        FavoritesStore.toggle(new FavoriteEntry("42", "Filme 42", null, "movie"));
        I.m(navigator, "favorites", null, 6);
        click("Canal 7");
        // A live favourite opens the player with ep 0; a movie opens movie/{id}.
        assertEquals("player/live/7?ep=0", navigator.current().route);
        navigator.popBackStack();
        click("Filme 42");
        assertEquals("movie/42", navigator.current().route);

        StreamRepository.streams.put("5", new Stream("5", "Jornal da Noite", StreamType.LIVE, 0, null, null, null));
        StreamRepository.streams.put("6", new Stream("6", "Filme Noturno", StreamType.MOVIE, 0, null, null, null));
        I.m(navigator, "search", null, 6);
        shown();
        EditText field = find(activity.getWindow().getDecorView(), EditText.class, null);
        // Matching ignores case: NOITE finds Jornal da Noite but not Filme Noturno, and a blank
        // query lists neither.
        field.setText("NOITE");
        assertTrue(shown().contains("Jornal da Noite"));
        assertFalse(shown().contains("Filme Noturno"));
        field.setText(" ");
        assertFalse(shown().contains("Jornal da Noite"));
        field.setText("noturno");
        click("Filme Noturno");
        assertEquals("movie/6", navigator.current().route);
    }
}
