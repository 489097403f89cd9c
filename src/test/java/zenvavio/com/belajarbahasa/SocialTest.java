/*
 * Opens sections from HomeActivity's navigation drawer and checks what each one loads from the
 * test server: YouTube playlists with video counts, tweets with optional photos, the Facebook page
 * in a WebView, and the chosen text size applied to tweet rows. The open helper returns the view
 * of the fragment in R.id.textview_content once the toolbar title matches, so each test works on
 * the section it asked for. Rows are read only after waitFor sees them filled.
 */
package zenvavio.com.belajarbahasa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zenvavio.com.belajarbahasa.TestServer.text;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.utils.WebHelper;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        home = TestServer.home();
    }

    /**
     * Picks a drawer item as the user does: open the drawer, tap the item; the drawer's closing
     * slide is skipped (Robolectric draws no frames to run it).
     */
    private View open(int item, final int title) throws Exception {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        // The toolbar title is the sign that the section has switched; reading the fragment before
        // the title matches could return the section shown before.
        TestServer.waitFor(() -> text(home.getWindow().getDecorView(), R.id.title_toolbar).equals(home.getString(title)));
        return home.getSupportFragmentManager().findFragmentById(R.id.textview_content).getView();
    }

    @Test
    public void youtubeListsTheChannelsPlaylistsWithTheirVideoCounts() throws Exception {
        View section = open(R.id.nav_youtube, R.string.youtube);
        final ListView playlists = (ListView) section.findViewById(R.id.listview_social);
        // The row count alone is not enough: the second row's video count may still be empty when
        // the row appears, so the wait also requires its text.
        TestServer.waitFor(() -> playlists.getChildCount() == 2 && text(playlists.getChildAt(1), R.id.textview_count).length() > 0);
        assertEquals("Belajar bahasa Inggris", text(playlists.getChildAt(0), R.id.textview_title));
        assertEquals(home.getString(R.string.total_video, "3"), text(playlists.getChildAt(0), R.id.textview_count));
        assertEquals(home.getString(R.string.total_video, "1"), text(playlists.getChildAt(1), R.id.textview_count));
        // Tapping row 1 opens the second playlist, PL2, as a YouTube link.
        TestServer.tap(home, R.id.listview_social, 1);
        Intent playlist = shadowOf(home).getNextStartedActivity();
        assertEquals("https://www.youtube.com/playlist?list=PL2", playlist.getDataString());
    }

    @Test
    public void tweetsShowTheirPhotoOnlyWhenTheyHaveOne() throws Exception {
        View section = open(R.id.nav_twitter, R.string.twitter);
        final ListView tweets = (ListView) section.findViewById(R.id.listview_social);
        TestServer.waitFor(() -> tweets.getChildCount() == 2);
        View first = tweets.getChildAt(0);
        assertEquals("Belajar Bahasa", text(first, R.id.textview_title_question));
        assertEquals("@belajarbahasa", text(first, R.id.username));
        // The retweet count is shown shortened, as "1.5K" for the first tweet.
        assertEquals("1.5K", text(first, R.id.retweet_count));
        assertEquals(View.VISIBLE, first.findViewById(R.id.photo).getVisibility());
        // The second tweet has no photo, so its photo view is gone rather than left empty.
        assertEquals(View.GONE, tweets.getChildAt(1).findViewById(R.id.photo).getVisibility());
        first.findViewById(R.id.open).performClick();
        // The open button's link joins the account name and the tweet id 9001.
        assertEquals("http://twitter.com/belajarbahasa/status/9001", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void facebookShowsTheAppsPage() throws Exception {
        // The Facebook section's root view is the WebView itself, loaded with the facebook_page
        // string.
        WebView page = (WebView) open(R.id.nav_facebook, R.string.facebook);
        assertEquals(home.getString(R.string.facebook_page), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theChosenTextSizeShowsInTheTweets() throws Exception {
        View settings = open(R.id.nav_settings, R.string.settings);
        settings.findViewById(R.id.radio_font_large).performClick();
        // Choosing the large size stores 20 as the text view font size.
        assertEquals(20, WebHelper.getTextViewFontSize(home));
        View section = open(R.id.nav_twitter, R.string.twitter);
        final ListView tweets = (ListView) section.findViewById(R.id.listview_social);
        TestServer.waitFor(() -> tweets.getChildCount() == 2);
        TextView message = (TextView) tweets.getChildAt(1).findViewById(R.id.message);
        // getTextSize is in pixels, so 20 sp is multiplied by scaledDensity; at a scaledDensity of
        // 2.0 the expected size is 40 px, within a small float tolerance.
        assertEquals(20f * home.getResources().getDisplayMetrics().scaledDensity, message.getTextSize(), 0.01f);
    }
}
