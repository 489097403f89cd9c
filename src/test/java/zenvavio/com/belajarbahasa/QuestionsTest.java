/*
 * Covers the question-and-answer section, opened from dashboard cell 1. It checks categories,
 * paged question lists with an ad row, asking, answers, votes, comments on questions and answers,
 * and posting. list() waits for an exact item count with no loading row left, and row() scrolls a
 * position into view before returning its bound view. Several tests read server state back through
 * Builder calls polled inside waitFor, rather than through the screen.
 */
package zenvavio.com.belajarbahasa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zenvavio.com.belajarbahasa.TestServer.follow;
import static zenvavio.com.belajarbahasa.TestServer.tap;
import static zenvavio.com.belajarbahasa.TestServer.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import zenvavio.com.belajarbahasa.activity.AnswerActivity;
import zenvavio.com.belajarbahasa.activity.AnswerQuestionActivity;
import zenvavio.com.belajarbahasa.activity.AskActivity;
import zenvavio.com.belajarbahasa.activity.CommentActivity;
import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.activity.QuestionActivity;
import zenvavio.com.belajarbahasa.model.Answer;
import zenvavio.com.belajarbahasa.model.Question;
import zenvavio.com.belajarbahasa.utils.Builder;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        home = TestServer.home();
    }

    private QuestionActivity openCategory(int position) throws Exception {
        tap(home, R.id.gridview_dashboard, 1);
        final ListView categories = (ListView) home.findViewById(R.id.listview_category);
        TestServer.waitFor(() -> categories.getChildCount() == 3);
        // The first category must show a count of 7 before any tap, so each open also checks the
        // category list.
        assertEquals("7", text(categories.getChildAt(0), R.id.textview_count));
        tap(home, R.id.listview_category, position);
        return follow(home);
    }

    private RecyclerView list(Activity activity, int id, final int count) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        // An exact count together with no loading row means paging has stopped, not merely that a
        // first page arrived.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && !loading(list));
        return list;
    }

    /**
     * View type 1 is treated as the loading row. The scan covers every position and returns true
     * at the first one it finds.
     */
    private static boolean loading(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * RecyclerView only binds rows near the viewport. Scrolling first, then waiting for a holder
     * at that adapter position, makes the returned view exist.
     */
    private View row(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void questionsComePagedWithTheAdRowAtIndexTwo() throws Exception {
        QuestionActivity questions = openCategory(0);
        assertEquals("Grammar", text(questions.getWindow().getDecorView(), R.id.title_toolbar));
        RecyclerView list = list(questions, R.id.recycleview_question, 8);
        // Of the eight items, the one at index 2 is the ad row, with view type 99.
        assertEquals(99, list.getAdapter().getItemViewType(2));
        View first = row(list, 0);
        assertEquals("Kapan memakai present perfect?", text(first, R.id.textview_title_question));
        assertEquals("budi", text(first, R.id.textview_username));
        assertEquals("budi", TestServer.nameAfterRebinding(list, 1, "2", 0));
        assertEquals("6 " + home.getString(R.string.comment), text(first, R.id.textview_comment_count_question));
        // Category 0 hides the add button. Category 1 shows it, and the asking test uses that.
        assertEquals(View.GONE, questions.findViewById(R.id.fab_add_question).getVisibility());
    }

    @Test
    public void askingPostsTheQuestionAndClosesWithTheOkResult() throws Exception {
        QuestionActivity questions = openCategory(1);
        list(questions, R.id.recycleview_question, 1);
        questions.findViewById(R.id.fab_add_question).performClick();
        // peek keeps the intent so it can be handed to receiveResult later.
        Intent askIntent = shadowOf(questions).peekNextStartedActivity();
        AskActivity ask = follow(questions);
        // Sending with empty fields gives please_complete.
        shadowOf(ask).clickMenuItem(R.id.action_send);
        TestServer.waitForToast(R.string.please_complete);

        TestServer.signIn("1002", "Sari");
        ((EditText) ask.findViewById(R.id.edittext_title_ask)).setText("Apa bahasa Inggris anjing?");
        ((EditText) ask.findViewById(R.id.edittext_description_ask)).setText("Hewan peliharaan");
        shadowOf(ask).clickMenuItem(R.id.action_send);
        TestServer.waitFor(ask::isFinishing);
        ShadowActivity shadowAsk = shadowOf(ask);
        assertEquals(Activity.RESULT_OK, shadowAsk.getResultCode());
        assertEquals("OK", shadowAsk.getResultIntent().getStringExtra("zenvavio.com.belajarbahasa.DATA"));
        // The OK result, which carries "OK" under the DATA key, is fed back to the question
        // screen. The list then reloads from 1 to 2 items, with the new question second.
        shadowOf(questions).receiveResult(askIntent, Activity.RESULT_OK, shadowAsk.getResultIntent());
        RecyclerView list = list(questions, R.id.recycleview_question, 2);
        assertEquals("Bahasa Inggris dari kucing?", text(row(list, 0), R.id.textview_title_question));
        assertEquals("Apa bahasa Inggris anjing?", text(row(list, 1), R.id.textview_title_question));
        assertEquals("sari", text(row(list, 1), R.id.textview_username));
        row(list, 1).performClick();
        assertEquals("1", ((Question) shadowOf(questions).getNextStartedActivity().getSerializableExtra("zenvavio.com.belajarbahasa.QUESTION")).statusId);
    }

    @Test
    public void aFlickWhileAPageLoadsAsksNoOtherPageAndKeepsEveryQuestion() throws Exception {
        QuestionActivity questions = openCategory(2);
        // Category 2 starts at 11 items. Six scrolls of 300 pixels reach the end while the next
        // page is still pending. The list must settle at exactly 12, with no page asked twice or
        // lost.
        RecyclerView list = list(questions, R.id.recycleview_question, 11);
        // No reply is handled between these scrolls: the next page is still loading throughout.
        for (int i = 0; i < 6; i++) {
            list.scrollBy(0, 300);
        }
        list = list(questions, R.id.recycleview_question, 12);
        // Item 11 may be off screen, so a holder is created and bound by hand to read its title.
        RecyclerView.ViewHolder last = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(11));
        list.getAdapter().bindViewHolder(last, 11);
        assertEquals("Intonasi tanya?", text(last.itemView, R.id.textview_title_question));
    }

    private AnswerActivity openQuestion() throws Exception {
        QuestionActivity questions = openCategory(0);
        row(list(questions, R.id.recycleview_question, 8), 0).performClick();
        return follow(questions);
    }

    @Test
    public void answersFollowTheQuestionAndTheAdRow() throws Exception {
        AnswerActivity answers = openQuestion();
        // Nine items: the question at 0, the ad row at 1, and answers from 2 on.
        RecyclerView list = list(answers, R.id.recycleview_answer, 9);
        View question = row(list, 0);
        assertEquals("Kapan memakai present perfect?", text(question, R.id.textview_title_answer));
        assertEquals(99, list.getAdapter().getItemViewType(1));
        View answer = row(list, 2);
        assertEquals("Untuk pengalaman sampai sekarang.", text(answer, R.id.textview_content_answer));
        assertEquals(View.GONE, answer.findViewById(R.id.textview_title_answer).getVisibility());
        assertEquals(View.GONE, answers.findViewById(R.id.comment_footer).getVisibility());
        // Scrolling to the end and back rebinds row 0. Its title must be visible again, so a
        // recycled answer holder, whose title is GONE, cannot leave the question row without its
        // title.
        row(list, 8);
        question = row(list, 0);
        assertEquals(View.VISIBLE, question.findViewById(R.id.textview_title_answer).getVisibility());
        assertEquals("Kapan memakai present perfect?", text(question, R.id.textview_title_answer));
        assertEquals("andi", TestServer.nameAfterRebinding(list, 2, "2", 3));
    }

    @Test
    public void aRetryAfterAFailedFirstPageShowsTheQuestionOnce() throws Exception {
        QuestionActivity questions = openCategory(0);
        row(list(questions, R.id.recycleview_question, 8), 0).performClick();
        TestServer.stop();
        AnswerActivity answers = follow(questions);
        final View retry = answers.findViewById(R.id.button_retry);
        // The server was stopped after the tap but before follow, so the answers screen's first
        // load fails and shows retry.
        TestServer.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // settle lets the requests made during the outage finish before the server comes back.
        TestServer.settle();
        TestServer.restart();
        retry.performClick();
        // The question, the ad row and page 1: the page 2 asked during the outage ended the paging.
        RecyclerView list = list(answers, R.id.recycleview_answer, 7);
        // Index 2 is the first answer, after the question and the ad row.
        assertEquals("Untuk pengalaman sampai sekarang.", text(row(list, 2), R.id.textview_content_answer));
    }

    @Test
    public void aVoteChangesTheServersCount() throws Exception {
        AnswerActivity answers = openQuestion();
        RecyclerView list = list(answers, R.id.recycleview_answer, 9);
        TestServer.signIn("1003", "Andi");
        // Signed in as Andi, the test upvotes the question row and downvotes the first answer.
        row(list, 0).findViewById(R.id.textview_upvotes).performClick();
        row(list, 2).findViewById(R.id.textview_downvotes).performClick();
        final AtomicReference<ArrayList<Question>> question = new AtomicReference<>();
        final AtomicReference<ArrayList<Answer>> answer = new AtomicReference<>();
        TestServer.waitFor(() -> {
            // Each poll fetches page 1 of the questions and the answers, sleeps briefly, and
            // drains the main looper so the callbacks fill the references. Polling ends once the
            // question shows 4 upvotes and the answer shows 1 downvote.
            Builder.getInstance(home).getListQuestion(question::set, "?category_id=1&page=1");
            Builder.getInstance(home).getListAnswer(answer::set, "?question_id=1&page=1");
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            return question.get() != null && "4".equals(question.get().get(0).upvotes)
                    && answer.get() != null && "1".equals(answer.get().get(0).downvotes);
        });
        assertEquals("3", question.get().get(0).netvotes);
        assertEquals("1", answer.get().get(0).netvotes);
    }

    @Test
    public void questionAndAnswerCommentsArePaged() throws Exception {
        AnswerActivity answers = openQuestion();
        RecyclerView list = list(answers, R.id.recycleview_answer, 9);
        row(list, 0).performClick();
        Intent commentIntent = shadowOf(answers).peekNextStartedActivity();
        // Tapping the question row opens its comments with TYPE "question_comment".
        assertEquals("question_comment", commentIntent.getStringExtra("zenvavio.com.belajarbahasa.TYPE"));
        CommentActivity questionComments = follow(answers);
        list(questionComments, R.id.recycleview_comment, 6);

        // The answer at index 2 has two comments. The answer at index 3 has none, so its screen
        // shows the empty text.
        row(list, 2).performClick();
        CommentActivity answerComments = follow(answers);
        RecyclerView comments = list(answerComments, R.id.recycleview_comment, 2);
        assertEquals("Jelas sekali", text(row(comments, 0), R.id.textview_comment_content));
        assertEquals("budi", TestServer.nameAfterRebinding(comments, 1, "3", 0));

        row(list, 3).performClick();
        final CommentActivity none = follow(answers);
        TestServer.waitFor(() -> none.findViewById(R.id.no_comment_textview).getVisibility() == View.VISIBLE);
    }

    @Test
    public void answersAndCommentsPostOnlyWhenSignedInAndOnlyCommentsCount() throws Exception {
        AnswerActivity answers = openQuestion();
        list(answers, R.id.recycleview_answer, 9);
        answers.findViewById(R.id.comment_footer).performClick();
        AnswerQuestionActivity answering = follow(answers);
        assertEquals(home.getString(R.string.answer), text(answering.getWindow().getDecorView(), R.id.title_toolbar));
        // The action_what_question item makes the question panel visible on the answer form.
        shadowOf(answering).clickMenuItem(R.id.action_what_question);
        assertEquals(View.VISIBLE, answering.findViewById(R.id.whatQuestion).getVisibility());
        ((EditText) answering.findViewById(R.id.answerQuestion)).setText("Pakai have dan past participle.");
        shadowOf(answering).clickMenuItem(R.id.action_send);
        TestServer.waitForToast(R.string.must_login);

        TestServer.signIn("1001", "Budi");
        // After sign-in, a successful send finishes the form.
        shadowOf(answering).clickMenuItem(R.id.action_send);
        TestServer.waitFor(answering::isFinishing);
        final AtomicReference<ArrayList<Answer>> page2 = new AtomicReference<>();
        TestServer.waitFor(() -> {
            Builder.getInstance(home).getListAnswer(page2::set, "?question_id=1&page=2");
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            // The new answer is the third item on page 2, with createdUserId "1".
            return page2.get() != null && page2.get().size() == 3;
        });
        assertEquals("Pakai have dan past participle.", page2.get().get(2).content);
        assertTrue(page2.get().get(2).createdUserId.equals("1"));
        // Posting an answer leaves the question's count at 6. Only the comment posted below raises
        // it, to 7.
        assertEquals("6 " + home.getString(R.string.comment), shownCommentCount());

        // The answers screen still lists nine items, so the new answer is not among the items it
        // shows.
        row(list(answers, R.id.recycleview_answer, 9), 0).performClick();
        CommentActivity comments = follow(answers);
        list(comments, R.id.recycleview_comment, 6);
        comments.findViewById(R.id.comment_footer).performClick();
        final AnswerQuestionActivity commenting = follow(comments);
        ((EditText) commenting.findViewById(R.id.answerQuestion)).setText("Saya setuju.");
        shadowOf(commenting).clickMenuItem(R.id.action_send);
        TestServer.waitFor(commenting::isFinishing);
        assertEquals("7 " + home.getString(R.string.comment), shownCommentCount());
    }

    /** The first question's comment count, as the category list, opened again, shows it. */
    private String shownCommentCount() throws Exception {
        // The tap goes through home's category list, which stays in home's view, and list() waits
        // for all eight items before row 0 is read.
        tap(home, R.id.listview_category, 0);
        QuestionActivity questions = follow(home);
        return text(row(list(questions, R.id.recycleview_question, 8), 0), R.id.textview_comment_count_question);
    }
}
