/*
 * Runs the app's Builder requests against a test server restarted from its seed before each test,
 * then runs the main looper until Volley's callbacks arrive. Tests check the course list, question
 * paging past the last page, and that posting a question needs a signed-in session.
 */
package zenvavio.com.belajarbahasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.model.Courses;
import zenvavio.com.belajarbahasa.model.Question;
import zenvavio.com.belajarbahasa.utils.Builder;

/** The app's own Builder against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        home = TestServer.home();
    }

    /**
     * Turns the callback into a return value. A separate flag records that the callback ran,
     * because a page past the last one is delivered as null, so waiting for a non-null result
     * would time out on that page.
     */
    private ArrayList<Question> questions(String query) throws Exception {
        final AtomicReference<ArrayList<Question>> result = new AtomicReference<>();
        final boolean[] answered = {false};
        Builder.getInstance(home).getListQuestion(list -> { result.set(list); answered[0] = true; }, query);
        TestServer.waitFor(() -> answered[0]);
        return result.get();
    }

    @Test
    public void listsCoursesAndPagesQuestionsUntilThePastLastPage() throws Exception {
        final AtomicReference<ArrayList<Courses>> courses = new AtomicReference<>();
        Builder.getInstance(home).getListCourses(courses::set);
        TestServer.waitFor(() -> courses.get() != null);
        assertEquals("English", courses.get().get(0).title);
        assertEquals(3, courses.get().size());
        // Category 1 is served five questions to a page here: page 1 gives 5, page 2 gives the
        // remaining 2, and page 3 gives null rather than an empty list.
        assertEquals(5, questions("?category_id=1&page=1").size());
        assertEquals(2, questions("?category_id=1&page=2").size());
        assertNull(questions("?category_id=1&page=3"));
    }

    @Test
    public void aPostNeedsASignInAndIsListedAfterwards() throws Exception {
        JSONObject question = new JSONObject().put("category_id", "2").put("title", "Apa arti cat?").put("content", "Hewan");
        // Without a session the post shows the must_login toast, and the category keeps its single
        // seeded question.
        Builder.getInstance(home).postQuestion(null, question, home);
        TestServer.waitForToast(R.string.must_login);
        assertEquals(1, questions("?category_id=2&page=1").size());

        TestServer.signIn("1001", "Budi");
        final String[] reply = {null};
        Builder.getInstance(home).postQuestion(result -> reply[0] = result, question, home);
        TestServer.waitFor(() -> reply[0] != null);
        ArrayList<Question> listed = questions("?category_id=2&page=1");
        assertEquals(2, listed.size());
        assertEquals("Apa arti cat?", listed.get(1).title);
        // Account 1001 signs in as server user "1", so the new question is stored with that id
        // rather than the account id, and the raw reply carries the question's new id, 20.
        assertEquals("1", listed.get(1).createdUserId);
        assertTrue(reply[0].contains("\"id\":\"20\""));
    }
}
