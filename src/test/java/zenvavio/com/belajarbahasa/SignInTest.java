/*
 * Signs in from the drawer header of HomeActivity and checks what the app keeps: the session, one
 * cached SQLite row per user, the toast and the restarted home screen. Each test restarts the
 * seeded server and builds a new HomeActivity. A successful sign-in finishes that screen and
 * starts another, so tests build a fresh one to see the state after a restart. Logout, the header
 * logo and the sign-in library's own screen are covered as well.
 */
package zenvavio.com.belajarbahasa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.activity.LoginActivity;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.model.UserInfo;
import zenvavio.com.belajarbahasa.session.UserSessionManager;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        home = TestServer.home();
    }

    private View header() {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    /**
     * Opens the sign-in dialog, picks Google and submits the provider's account. The home screen
     * finishing is the signal that the server's reply was handled, so the helper returns only
     * after that happens.
     */
    private void signInFromTheHeader(String accountId, String name) throws Exception {
        View login = header().findViewById(R.id.btn_login);
        assertEquals(View.GONE, login.getVisibility());
        login.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_google_sign_in).performClick();
        TestServer.submitSignInDialog(home, "google_signin_fragment", accountId, name);
        TestServer.waitFor(home::isFinishing);
    }

    /**
     * Counts cached rows for one server user id, so a repeated sign-in that inserted a duplicate
     * would show up as 2 instead of 1.
     */
    private int rowsOf(String userId) {
        int rows = 0;
        for (UserInfo user : new DatabaseHandler(home).read()) {
            rows += user.userId.equals(userId) ? 1 : 0;
        }
        return rows;
    }

    @Test
    public void headerSignInStoresTheServersUserOnce() throws Exception {
        signInFromTheHeader("1002", "Sari");
        UserSessionManager session = new UserSessionManager(home);
        assertTrue(session.isUserLoggedIn());
        // Account 1002 maps to server user "2", and the stored username is "sari" for the name
        // "Sari".
        assertEquals("2", session.getIdUser());
        assertEquals("sari", session.getUsername());
        assertEquals(1, rowsOf("2"));
        assertEquals("2", new DatabaseHandler(home).searchUserId("sari"));
        assertTrue(ShadowToast.showedToast(home.getString(R.string.login_succes)));
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Signing in again with the same account on a new screen must leave the cached row count
        // at 1.
        home = TestServer.home();
        signInFromTheHeader("1002", "Sari");
        assertEquals(1, rowsOf("2"));
    }

    @Test
    public void anUnknownAccountChangesNothing() throws Exception {
        header().findViewById(R.id.btn_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_google_sign_in).performClick();
        // Account 4242 is unknown to the server, so there is no success signal to wait for. The
        // test sleeps, runs the main looper, then checks that the session stayed empty and the
        // screen stayed open.
        TestServer.submitSignInDialog(home, "google_signin_fragment", "4242", "Nobody");
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertFalse(new UserSessionManager(home).isUserLoggedIn());
        assertFalse(home.isFinishing());
    }

    @Test
    public void theRestartedScreenShowsTheUserAndTheLogoutItemEndsTheSession() throws Exception {
        // While signed out the nav_login item is hidden; after sign-in it is shown and serves as
        // the logout entry.
        assertFalse(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_login).isVisible());
        signInFromTheHeader("1001", "Budi");
        home = TestServer.home();
        assertEquals("budi", TestServer.text(header(), R.id.textView_user));
        NavigationView navigation = (NavigationView) home.findViewById(R.id.nav_view);
        assertTrue(navigation.getMenu().findItem(R.id.nav_login).isVisible());
        home.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_login));
        assertFalse(new UserSessionManager(home).isUserLoggedIn());
        assertTrue(home.isFinishing());
        // Also calls userLogoutUser directly on a session created by hand, and checks that the
        // stored user id reads back as null afterwards.
        UserSessionManager session = new UserSessionManager(home);
        session.createUserIdSession("1", "budi");
        session.userLogoutUser();
        assertFalse(session.isUserLoggedIn());
        assertNull(session.getIdUser());
        assertTrue(ShadowToast.showedToast(home.getString(R.string.logout_succes)));
        home = TestServer.home();
        // After logout, a restarted screen shows an empty user name and hides the item again.
        assertEquals("", TestServer.text(header(), R.id.textView_user));
        assertFalse(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_login).isVisible());
    }

    @Test
    public void theLogoOpensTheSite() {
        header().findViewById(R.id.imageLogoTagline).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://languagelearning.example/", browser.getDataString());
    }

    @Test
    public void theLibrarysScreenSignsInWithGoogleOrFacebook() {
        // The library's screen reports the result itself, through toasts of the name and a
        // provider token such as "TOKEN:google:1003". It hides the Google button once signed in
        // and uses a separate dialog tag for Facebook.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_google_sign_in).performClick();
        TestServer.submitSignInDialog(login, "google_signin_fragment", "1003", "Andi");
        assertTrue(ShadowToast.showedToast("Andi"));
        assertTrue(ShadowToast.showedToast("TOKEN:google:1003"));
        assertEquals(View.GONE, login.findViewById(R.id.btn_google_sign_in).getVisibility());

        login.findViewById(R.id.btn_facebook_sign_in).performClick();
        TestServer.submitSignInDialog(login, "facebook_signin_fragment", "55", "Rina");
        assertTrue(ShadowToast.showedToast("TOKEN:facebook:55"));
    }
}
