/*
 * Shows a question followed by its answers in a RecyclerView that loads more answers as the user
 * scrolls. The Question arrives as a serializable fragment argument. For page 1, a copy of it is
 * placed in the list as an Answer at index 0 with a null at index 1, then Builder is asked for the
 * answers and the results are appended. Scrolling to within five rows of the end increments page
 * and requests the next page, and a null row is appended while that request runs. The adapter is
 * given the same answers list object, so changes to the list are followed by adapter notify calls.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.AnswerQuestionActivity;
import zenvavio.com.belajarbahasa.adapter.AnswerAdapterNew;
import zenvavio.com.belajarbahasa.model.Answer;
import zenvavio.com.belajarbahasa.model.AnswerComment;
import zenvavio.com.belajarbahasa.model.Question;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;

public class AnswerFragmentNew extends Fragment {

    /**
     * Stays null until the first page-1 callback creates it.
     */
    private AnswerAdapterNew answerAdapterNew;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.title_toolbar) TextView titleToolbarTextview;
    @Bind(R.id.recycleview_answer) RecyclerView answerRecyclerView;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.button_retry) Button retryButton;
    @Bind(R.id.textview_comment_answer) TextView commentAnswerTextview;
    @Bind(R.id.comment_footer) View commentFooter;
    /**
     * Holds the question copy at index 0, followed by answers. null entries are the placeholder
     * rows this class adds: one at index 1 on page 1, and a trailing one while a later page loads.
     */
    private ArrayList<Answer> answers = new ArrayList<>();
    private Question question;
    private ArrayList<AnswerComment> answerComments = new ArrayList<>();

    public static Fragment newInstance(Question question) {
        Bundle arguments = new Bundle();
        // This key must match the one read in onCreate.
        arguments.putSerializable(Const.QUESTION, question);
        AnswerFragmentNew answerFragmentNew = new AnswerFragmentNew();
        answerFragmentNew.setArguments(arguments);
        return answerFragmentNew;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built through newInstance, so
        // creating it any other way fails here.
        question = (Question) getArguments().getSerializable(Const.QUESTION);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's navigation icon sends android.R.id.home. That finishes the host
            // activity with a slide-out-to-right animation, and the super result is still
            // returned.
            case android.R.id.home:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.do_nothing, R.anim.activity_slide_out_to_right);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The number of the last page requested. It starts at 1 because onCreateView requests page 1
     * directly.
     */
    private int page = 1;
    /**
     * True while a later page loads, so no other page is asked meanwhile. Once a later page comes
     * back null, it stays true, so scrolling no longer calls loadMore.
     */
    private boolean isLoading = false;
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * For example, with 20 items and the last visible position at 15, the test 20 <= 15 + 5 is
     * true, so the next page is requested.
     */
    private int visibleThreshold = 5;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_new, container, false);
        ButterKnife.bind(this, view);
        titleToolbarTextview.setText(R.string.answer);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        commentAnswerTextview.setHint(R.string.answer_question);
        // The text view is disabled, so it only shows the hint.
        commentAnswerTextview.setEnabled(false);

        answerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Page 1 is requested before the scroll listener is attached.
        getListAnswer(1);

        // This cast holds because a LinearLayoutManager was set on the RecyclerView just above.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) answerRecyclerView.getLayoutManager();
        answerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    //End of list
                    loadMore();
                }
            }
        });
        if (Const.APPLICATION_MODE.equals(Const.VIEW)){
            commentFooter.setVisibility(View.GONE);
        }
        else {
            commentFooter.setVisibility(View.VISIBLE);
        }

        return view;
    }
    @OnClick(R.id.button_retry)
    public void onClickRetry() {
        // Shows the progress bar and hides the retry button, then requests page 1 again.
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        getListAnswer(1);
    }

    @OnClick(R.id.comment_footer)
    public void onClickFooter() {
        // Each click appends a new AnswerComment, but the intent always sends element 0, which is
        // the one built on the first click.
        answerComments.add(new AnswerComment(question.id, question.title, question.content, question.upvotes, question.downvotes, question.created, question.modified, question.categoryId, question.statusId, question.createdUserId));
        Intent answerIntent = new Intent(getActivity(), AnswerQuestionActivity.class);
        answerIntent.putExtra(Const.ANSWER_QUESTION,answerComments.get(0));
        // The "answer" type is passed together with the question under the ANSWER_QUESTION key.
        answerIntent.putExtra(Const.TYPE,"answer");
        getActivity().startActivity(answerIntent);
        getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
    }

    private void getListAnswer(final int page) {
        String query;
        // Page 1 starts the list again with the question header at index 0 and a null at index 1
        // before the request, so those rows come ahead of any fetched answers, also on a retry.
        if (page == 1) {
            query = "?question_id=" + question.id + "&page=1";
            answers.clear();
            Answer questionAnswer = new Answer();
            questionAnswer.setId(question.id);
            questionAnswer.setQuestionId(question.categoryId);
            questionAnswer.setStatusId(question.statusId);
            questionAnswer.setContent(question.content);
            questionAnswer.setUpvotes(question.upvotes);
            questionAnswer.setDownvotes(question.downvotes);
            questionAnswer.setNetvotes(question.netvotes);
            questionAnswer.setCreated(question.created);
            questionAnswer.setModified(question.modified);
            questionAnswer.setCreatedUserId(question.createdUserId);
            questionAnswer.setCommentCount(question.commentCount);
            questionAnswer.setTitle(question.title);
            answers.add(0,questionAnswer);
            answers.add(1,null);
        } else {
            // For page 3 the query is "?question_id=<id>&page=3". addLoading appends the null row
            // before the request starts.
            query = "?question_id=" + question.id + "&page=" + page;
            addLoading();
            isLoading = true;
        }
        Builder.getInstance(getActivity()).getListAnswer(new Builder.CallBackAnswer() {
            @Override
            public void onSucces(ArrayList<Answer> answersReslut) {
                // A callback that arrives after the fragment has left its activity is ignored.
                if (getActivity() != null) {
                    if (page == 1) {
                        // When page 1 comes back null, the retry button is shown. The adapter is
                        // still created, so the question header rows are displayed.
                        if (answersReslut != null) {
                            answers.addAll(answersReslut);
                        } else {
                            retryButton.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is created on each page-1 callback and is given this list
                        // and this fragment.
                        answerAdapterNew = new AnswerAdapterNew(getActivity(), answers,AnswerFragmentNew.this);
                        answerRecyclerView.setAdapter(answerAdapterNew);

                        progressBar.setVisibility(View.GONE);
                    } else {
                        removeLoading();
                        if (answersReslut != null) {
                            answers.addAll(answersReslut);
                            isLoading = false;
                        } else {
                            isLoading = true;
                        }
                    }
                }
            }
        }, query);
    }

    private void loadMore() {
        // The page number is advanced before the request, so each call asks for the next page.
        page++;
        getListAnswer(page);
        answerAdapterNew.notifyDataSetChanged();
    }

    public void addLoading() {
        // Appends the null row and notifies the adapter at its index. For example, if the size
        // becomes 11, the inserted index is 10. The adapter must already exist.
        answers.add(null);
        answerAdapterNew.notifyItemInserted(answers.size() - 1);
    }

    public void removeLoading() {
        // Removes whatever element is last. For example, size 12 removes index 11, and
        // notifyItemRemoved then gets 11, the new size.
        answers.remove(answers.size() - 1);
        answerAdapterNew.notifyItemRemoved(answers.size());
    }

}
