/*
 * Checks HomeActivity's dashboard grid, drawer navigation, toolbar title and back handling. Unlike
 * the other suites, setUp builds the activity directly with Robolectric and drains the main looper
 * itself. tapCell idles again after each click so fragment transactions and title changes finish
 * before any assertion runs.
 */
package zenvavio.com.belajarbahasa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.activity.KamusActivity;
import zenvavio.com.belajarbahasa.fragment.ArticleFragment;
import zenvavio.com.belajarbahasa.fragment.CoursesFragment;
import zenvavio.com.belajarbahasa.fragment.QustionAnswerCategoriesFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private GridView grid() {
        return (GridView) home.findViewById(R.id.gridview_dashboard);
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.title_toolbar)).getText().toString();
    }

    private void tapCell(int position) {
        // The view is passed as null, and the position doubles as the item id.
        grid().performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void dashboardShowsSixSectionsAndHidesTheUnfilledBanner() {
        assertEquals(6, grid().getAdapter().getCount());
        assertEquals(home.getString(R.string.courses), ((TextView) grid().getChildAt(0).findViewById(R.id.textview_dashboard)).getText().toString());
        assertEquals(home.getString(R.string.app_name), title());
        // Only the dashboard's six cells are expected. The footer banner stays GONE in these
        // tests.
        assertEquals(View.GONE, home.findViewById(R.id.adview_footer).getVisibility());
    }

    @Test
    public void dashboardCellsRouteToTheirSections() {
        // Parallel arrays: cell i should show fragment sections[i], set the title to titles[i] and
        // check drawer item items[i]. Only cells 0 to 2 swap in a fragment.
        Class<?>[] sections = {CoursesFragment.class, QustionAnswerCategoriesFragment.class, ArticleFragment.class};
        int[] titles = {R.string.courses, R.string.question_answer, R.string.articles};
        int[] items = {R.id.nav_course, R.id.nav_question_answer, R.id.nav_article};
        NavigationView navigation = (NavigationView) home.findViewById(R.id.nav_view);
        for (int i = 0; i < 3; i++) {
            // nav_home is selected before each tap, so every cell is tapped from the same
            // dashboard state.
            home.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_home));
            shadowOf(getMainLooper()).idle();
            tapCell(i);
            // Sections are hosted in the container whose id is textview_content.
            assertEquals(sections[i], home.getSupportFragmentManager().findFragmentById(R.id.textview_content).getClass());
            assertEquals(home.getString(titles[i]), title());
            assertTrue(navigation.getMenu().findItem(items[i]).isChecked());
        }
        home.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_home));
        shadowOf(getMainLooper()).idle();
        // Cell 3 starts KamusActivity instead of showing a fragment. Cell 4 only shows a snackbar
        // with the coming_soon text.
        tapCell(3);
        assertEquals(KamusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapCell(4);
        TextView snackbarText = (TextView) home.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(home.getString(R.string.coming_soon), snackbarText.getText().toString());
    }

    @Test
    public void drawerShowsTheAppNameWhileOpenAndTheSectionTitleAfter() {
        tapCell(2);
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // With animation off, the drawer changes state at once, so one idle is enough before the
        // title is read.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(home.getString(R.string.app_name), title());
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(home.getString(R.string.articles), title());
    }

    @Test
    public void secondBackLeavesAndADrawerPickResetsTheCount() {
        // The first back press shows the back_again toast. Picking a drawer item then resets the
        // count, so the next press still keeps the activity, and only the press after that
        // finishes it.
        home.onBackPressed();
        assertTrue(ShadowToast.showedToast(home.getString(R.string.back_again)));
        NavigationView navigation = (NavigationView) home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_home));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
