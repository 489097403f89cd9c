/*
 * Exercises the articles section, which the third dashboard cell opens: list rows, the article
 * detail page, the threaded comment screen, and posting a comment. setUp waits until the list
 * holds exactly three rows and the first row's category reads "Tips", so each test can read bound
 * rows at once. Navigation uses TestServer helpers throughout: tap clicks an item, follow returns
 * the activity that the click started, and waitFor polls a condition until it holds.
 */
package zenvavio.com.belajarbahasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zenvavio.com.belajarbahasa.TestServer.follow;
import static zenvavio.com.belajarbahasa.TestServer.tap;
import static zenvavio.com.belajarbahasa.TestServer.text;

import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvavio.com.belajarbahasa.activity.ArticleCommentActivity;
import zenvavio.com.belajarbahasa.activity.ArticleDetailActivity;
import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.model.Comment;
import zenvavio.com.belajarbahasa.views.TextDrawable;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        home = TestServer.home();
        tap(home, R.id.gridview_dashboard, 2);
        final ListView articles = (ListView) home.findViewById(R.id.listview_articles);
        // Waiting on the row count alone could let a test read a row before its category is bound,
        // so the first category is checked as well.
        TestServer.waitFor(() -> articles.getChildCount() == 3 && text(articles.getChildAt(0), R.id.textview_category).equals("Tips"));
    }

    @Test
    public void rowsShowTheCategoryFetchedOnceThenKeptInSqlite() throws Exception {
        ListView articles = (ListView) home.findViewById(R.id.listview_articles);
        // The third article's category is not on the server: its row asks no more once nothing new is stored.
        final int[] redraws = {0};
        articles.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        // settle lets pending work finish first. Zero onChanged calls then shows that binding the
        // three rows caused no adapter refreshes at all.
        TestServer.settle();
        assertEquals(0, redraws[0]);
        View row = articles.getChildAt(0);
        assertEquals("Cara cepat menghafal kosakata", text(row, R.id.textview_title));
        ImageView avatar = (ImageView) row.findViewById(R.id.imageview_article);
        assertTrue(avatar.getDrawable() instanceof TextDrawable);
        final StringBuilder drawn = new StringBuilder();
        // This Canvas subclass records every drawText call. It shows that the TextDrawable avatar
        // paints "C", the first letter of the title "Cara cepat menghafal kosakata".
        avatar.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertEquals("C", drawn.toString());
        assertTrue(text(row, R.id.textview_time).length() > 0);
        // After all three rows are bound, exactly two categories are stored locally.
        assertEquals(2, new DatabaseHandler(home).readCategory().size());
        assertEquals("Budaya", text(articles.getChildAt(1), R.id.textview_category));
    }

    private ArticleDetailActivity openArticle(int position) throws Exception {
        tap(home, R.id.listview_articles, position);
        return follow(home);
    }

    @Test
    public void detailShowsContentAuthorCategoryAndCommentCount() throws Exception {
        ArticleDetailActivity detail = openArticle(0);
        final View page = TestServer.shownPage(detail);
        // The category view joins author and category, as "budi - Tips". The content is trimmed,
        // so surrounding whitespace in the rendered text does not fail the match.
        TestServer.waitFor(() -> text(page, R.id.textview_category).equals("budi - Tips")
                && text(page, R.id.textview_content).trim().equals("Ulangi setiap hari."));
        assertEquals("6 " + home.getString(R.string.comment), text(page, R.id.button_comment_article));
        assertEquals(View.VISIBLE, page.findViewById(R.id.relativelayout_video).getVisibility());
        // Opening the detail leaves a record keyed "1" in the local database.
        assertTrue(new DatabaseHandler(home).checkIfExist("1"));
    }

    private ArticleCommentActivity openComments(int position) throws Exception {
        ArticleDetailActivity detail = openArticle(position);
        // The comment button lives on the pager's shown page, not the activity root, so it is
        // looked up through shownPage.
        TestServer.shownPage(detail).findViewById(R.id.button_comment_article).performClick();
        return follow(detail);
    }

    @Test
    public void allRepliesStandIndentedUnderTheirParentsBesideThinLines() throws Exception {
        ArticleCommentActivity comments = openComments(0);
        final ListView list = (ListView) comments.findViewById(R.id.list_comment);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        // Expected flattened thread order, where each reply follows its parent. Replies 3 and 5
        // sit under 1 at depth 1, reply 4 sits under 3 at depth 2, and comments 2 and 6 are top
        // level. A row's depth equals the number of line views inside its lineView.
        int[] ids = {1, 3, 4, 5, 2, 6};
        int[] depths = {0, 1, 2, 1, 0, 0};
        String[] authors = {"andi", "budi", "sari"};
        // Waits until the first three visible rows show andi, budi and sari, so the author names
        // fetched after binding have arrived.
        TestServer.waitFor(() -> {
            boolean shown = list.getChildCount() >= authors.length;
            for (int i = 0; shown && i < authors.length; i++) {
                shown = text(list.getChildAt(i), R.id.textview_username).equals(authors[i]);
            }
            return shown;
        });
        // A row bound to a comment whose author is fetched, then at once to the next comment.
        DatabaseHandler db = TestServer.forget(home, "3");
        // One row is built for position 0 and then reused at once for position 1, as recycling
        // would do. It must end showing budi, position 1's author, and not a late reply meant for
        // position 0.
        View row = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(1, row, list);
        TestServer.waitFor(() -> db.checkIfExist("3"));
        assertEquals("budi", text(row, R.id.textview_username));
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], ((Comment) list.getAdapter().getItem(i)).id);
            // A null convertView builds a fresh row for each position, so every depth check is
            // free of recycling effects.
            assertEquals(depths[i], ((ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.lineView)).getChildCount());
        }
        View reply = list.getChildAt(2);
        ViewGroup lines = (ViewGroup) reply.findViewById(R.id.lineView);
        // Position 2 is the depth-2 reply. Its indent must take under a quarter of the row's
        // width. Its first line must have non-zero height, and the comment text must still get
        // some width.
        assertTrue(lines.getWidth() < reply.getWidth() / 4);
        assertTrue(lines.getChildAt(0).getHeight() > 0);
        assertTrue(reply.findViewById(R.id.textview_comment_content).getWidth() > 0);
        assertEquals(View.GONE, comments.findViewById(R.id.comment_footer).getVisibility());

        // The second article has no comments, so its screen shows the empty-state text.
        final ArticleCommentActivity none = openComments(1);
        TestServer.waitFor(() -> none.findViewById(R.id.no_comment_textview).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sendingNeedsTextAndASignIn() throws Exception {
        ArticleCommentActivity comments = openComments(1);
        final ListView list = (ListView) comments.findViewById(R.id.list_comment);
        EditText field = (EditText) comments.findViewById(R.id.edittext_comment_answer);
        View send = comments.findViewById(R.id.imageview_send_comment);
        // The empty field is reported before the missing sign-in. So the first tap gives
        // field_empty, and only the second tap, with text entered, gives must_login.
        send.performClick();
        TestServer.waitForToast(R.string.field_empty);

        field.setText("Indah sekali");
        send.performClick();
        TestServer.waitForToast(R.string.must_login);

        TestServer.signIn("1003", "Andi");
        send.performClick();
        // A successful send clears the field and reloads the list, which then holds the new
        // comment as its only item.
        TestServer.waitFor(() -> field.getText().length() == 0 && list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Indah sekali", ((Comment) list.getAdapter().getItem(0)).content);
        assertEquals("3", ((Comment) list.getAdapter().getItem(0)).createdUserId);
        assertEquals(View.GONE, comments.findViewById(R.id.no_comment_textview).getVisibility());
    }

    @Test
    public void aCommentPostedOnALongThreadIsListedOnceAfterTheReload() throws Exception {
        // Article 0 starts with six comments. Waiting for exactly seven, with the new one last,
        // fails if the reload lists the comment twice or drops older ones.
        ArticleCommentActivity comments = openComments(0);
        final ListView list = (ListView) comments.findViewById(R.id.list_comment);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        TestServer.signIn("1001", "Budi");
        ((EditText) comments.findViewById(R.id.edittext_comment_answer)).setText("Terima kasih semua");
        comments.findViewById(R.id.imageview_send_comment).performClick();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("Terima kasih semua", ((Comment) list.getAdapter().getItem(6)).content);
    }
}
