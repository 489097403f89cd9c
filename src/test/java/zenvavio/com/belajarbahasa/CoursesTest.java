/*
 * Covers the courses section, opened from dashboard cell 0. It checks the course list and its
 * toolbar search filter, a course's lesson list, lesson detail with video playback and sharing,
 * and recovery through the retry button after the server stops. Launched screens are checked
 * through Robolectric's recorded intents, and follow is used whenever a test needs the launched
 * activity itself.
 */
package zenvavio.com.belajarbahasa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zenvavio.com.belajarbahasa.TestServer.follow;
import static zenvavio.com.belajarbahasa.TestServer.tap;
import static zenvavio.com.belajarbahasa.TestServer.text;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvavio.com.belajarbahasa.activity.CoursesActivity;
import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.activity.LessonDetailActivity;
import zenvavio.com.belajarbahasa.socialmedia.youtube.player.YouTubePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        home = TestServer.home();
    }

    private ListView openCourses() throws Exception {
        tap(home, R.id.gridview_dashboard, 0);
        final ListView courses = (ListView) home.findViewById(R.id.listview_courses);
        TestServer.waitFor(() -> courses.getAdapter() != null && courses.getChildCount() > 0);
        return courses;
    }

    @Test
    public void coursesListFiltersByTheToolbarSearchAndOpensTheTappedCourse() throws Exception {
        final ListView courses = openCourses();
        assertEquals(3, courses.getAdapter().getCount());
        assertEquals("English", text(courses.getChildAt(0), R.id.textview_title_course));
        assertEquals("Bahasa Inggris", text(courses.getChildAt(0), R.id.textview_title_courses_translate));
        assertEquals("2 bulan", text(courses.getChildAt(0), R.id.textview_duration_courses));
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        // Passing false for submit filters as the query changes. "Jap" leaves only Japanese, so
        // the count drops from 3 to 1.
        search.setQuery("Jap", false);
        TestServer.waitFor(() -> courses.getAdapter().getCount() == 1);
        assertEquals("Japanese", courses.getAdapter().getItem(0).toString());
        // Tapping position 0 of the filtered list must open Japanese with id "2". This shows the
        // tap maps through the filtered items: in the full list, position 0 is English.
        tap(home, R.id.listview_courses, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("Japanese", open.getStringExtra("title"));
        assertEquals("2", open.getStringExtra("id"));
    }

    @Test
    public void lessonsAreSortedByOrderAndAnEmptyCourseSaysSo() throws Exception {
        openCourses();
        tap(home, R.id.listview_courses, 0);
        CoursesActivity course = follow(home);
        final ListView lessons = (ListView) course.findViewById(R.id.listview_lesson);
        TestServer.waitFor(() -> lessons.getAdapter() != null);
        assertEquals("English", text(course.getWindow().getDecorView(), R.id.title_toolbar));
        // Lessons must come back in exactly this sequence, sorted by their order.
        assertEquals("Alphabet", lessons.getAdapter().getItem(0).toString());
        assertEquals("Greetings", lessons.getAdapter().getItem(1).toString());
        assertEquals("Past tense", lessons.getAdapter().getItem(2).toString());

        // Home's course list is tapped again while the course screen is open. Course 2 has no
        // lessons, so its screen shows the no_lesson view.
        tap(home, R.id.listview_courses, 2);
        final CoursesActivity empty = follow(home);
        TestServer.waitFor(() -> empty.findViewById(R.id.no_lesson).getVisibility() == View.VISIBLE);
    }

    @Test
    public void lessonDetailShowsTheContentAndPlaysItsVideo() throws Exception {
        openCourses();
        tap(home, R.id.listview_courses, 0);
        CoursesActivity course = follow(home);
        // Waiting for three lesson rows ensures position 2 exists before it is tapped.
        TestServer.waitFor(() -> ((ListView) course.findViewById(R.id.listview_lesson)).getChildCount() == 3);
        tap(course, R.id.listview_lesson, 2);
        final LessonDetailActivity detail = follow(course);
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        // The detail opens on the tapped lesson: lesson row 2 maps to pager item 2.
        assertEquals(2, pager.getCurrentItem());
        final View page = TestServer.shownPage(detail);
        TestServer.waitFor(() -> text(page, R.id.textview_title_article).equals("Past tense"));
        assertEquals("Last year my father bought a car.", text(page, R.id.textview_content).trim());
        assertEquals(View.VISIBLE, page.findViewById(R.id.relativelayout_video).getVisibility());

        page.findViewById(R.id.imageview_cover_youtube).performClick();
        // peek leaves the intent queued, so follow on the next line can still start the player
        // from it.
        Intent play = shadowOf(detail).peekNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", play.getStringExtra("video_id"));
        YouTubePlayerActivity player = follow(detail);
        String url = shadowOf((WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
        // The player's first content child is a WebView. Its last URL only needs to start with the
        // embed address, so any query text after it is accepted.
        assertTrue(url, url.startsWith("https://www.youtube.com/embed/dQw4w9WgXcQ"));

        shadowOf(detail).clickMenuItem(R.id.share);
        // The share menu item starts a chooser. The intent wrapped inside it carries the lesson
        // title as its text.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals("Past tense", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void retryLoadsTheCoursesOnceTheServerAnswers() throws Exception {
        // The server is stopped before the dashboard tap, so the first course load fails and the
        // retry button appears.
        TestServer.stop();
        tap(home, R.id.gridview_dashboard, 0);
        final View retry = home.findViewById(R.id.button_retry);
        TestServer.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // The server is restarted before retry is clicked, so the reload can reach it.
        TestServer.restart();
        retry.performClick();
        final ListView courses = (ListView) home.findViewById(R.id.listview_courses);
        TestServer.waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 3);
        // Drains anything still queued on the main looper once the three courses are listed.
        shadowOf(getMainLooper()).idle();
    }
}
