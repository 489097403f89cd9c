/*
 * Lists the comments on a question or an answer, page by page, in a RecyclerView. newInstance puts
 * the Answer and a type string ("question_comment" or "answer_comment") in the arguments.
 * onCreateView picks the matching loader, wires the retry button and adds a scroll listener that
 * fetches more pages near the end of the list. Both loaders share page, isLoading and the
 * questionComments list that backs CommentAdapterNew. Page 1 creates the adapter, and later pages
 * append to the list between addLoading and removeLoading.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import zenvavio.com.belajarbahasa.adapter.CommentAdapterNew;
import zenvavio.com.belajarbahasa.model.Answer;
import zenvavio.com.belajarbahasa.model.AnswerComment;
import zenvavio.com.belajarbahasa.model.QuestionComment;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;

public class CommentFragmentNew extends Fragment {
    private static final String LOG_TAG = CommentFragmentNew.class.getName();


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title_toolbar)
    TextView titleToolbarTextview;
    @Bind(R.id.recycleview_comment)
    RecyclerView commentRecycleView;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.button_retry)
    Button retryButton;
    @Bind(R.id.no_comment_textview)
    TextView noCommentTextview;
    @Bind(R.id.comment_footer)
    View commentFooter;
    @Bind(R.id.textview_comment_answer)
    TextView hintComment;

    /**
     * Created only when page 1 returns a non-null list. addLoading, removeLoading and both
     * loadMore methods use it, so they need that first page to have come back.
     */
    private CommentAdapterNew commentAdapterNew;
    private Answer answer;
    /**
     * Backing list of the adapter for both comment types, so answer comments are stored here as
     * well. A null element is the entry that addLoading appends.
     */
    private ArrayList<QuestionComment> questionComments = new ArrayList<>();
    /**
     * The loaders never read this list. onClickFooter replaces it with a one-element list built
     * from the answer.
     */
    private ArrayList<AnswerComment> answerComments = new ArrayList<>();
    /**
     * Last page requested. The loadMore methods increment it before fetching, so requests go 2, 3,
     * 4 after the initial page 1.
     */
    private int page = 1;
    /**
     * Starts false and is true while a later page loads, so no other page is asked meanwhile. Once
     * a later page comes back null, it stays true and the scroll listener requests nothing more.
     */
    private boolean isLoading = false;
    /**
     * Number of rows before the end of the list at which the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Either "question_comment" or "answer_comment". Any other value loads nothing, attaches no
     * retry listener and makes scrolling fetch nothing.
     */
    private String typeComment;

    /**
     * The Answer must be Serializable to go into the bundle. typeComment selects which endpoint is
     * queried.
     */
    public static Fragment newInstance(Answer answer, String typeComment) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("answer", answer);
        bundle.putString("comment", typeComment);

        Fragment fragment = new CommentFragmentNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answer = (Answer) getArguments().getSerializable("answer");
        typeComment = getArguments().getString("comment");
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
            case android.R.id.home:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.do_nothing, R.anim.activity_slide_out_to_right);

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_question_comment, container, false);

        ButterKnife.bind(this, view);

        titleToolbarTextview.setText(getString(R.string.comments));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        hintComment.setHint(R.string.what_comment);
        // Disabled, so the view only shows the prompt text.
        hintComment.setEnabled(false);

        // Loads page 1 right away. The retry button hides itself and reloads page 1, and it only
        // becomes visible when page 1 returns null. typeComment must not be null because equals is
        // called on it.
        if (typeComment.equals("question_comment")) {
            getQuestionComment(1);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryButton.setVisibility(View.GONE);
                    getQuestionComment(1);
                }
            });
        } else if (typeComment.equals("answer_comment")) {
            getAnswerComment(1);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryButton.setVisibility(View.GONE);
                    getAnswerComment(1);
                }
            });
        }


        commentRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kept in a final local so the listener can read positions on every scroll without
        // fetching and casting the layout manager again.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) commentRecycleView.getLayoutManager();
        commentRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A load starts when the last visible row is within visibleThreshold of the end.
                // For example, with 20 items and row 15 last visible, 20 <= 15 + 5 triggers the
                // next page.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (typeComment.equals("question_comment")) {
                        loadMoreQuestionComment();
                    } else if (typeComment.equals("answer_comment")) {
                        loadMoreAnswerComment();
                    }

                }
            }
        });

        // APPLICATION_MODE is VIEW, so this always hides the footer.
        if (Const.APPLICATION_MODE.equals(Const.VIEW)) {
            commentFooter.setVisibility(View.GONE);
        } else {
            commentFooter.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @OnClick(R.id.comment_footer)
    public void onClickFooter() {
        // Builds an AnswerComment from the answer's fields and passes it, with the comment type,
        // to AnswerQuestionActivity. The list is replaced on each click, so it holds exactly this
        // one entry.
        answerComments = new ArrayList<>();
        answerComments.add(new AnswerComment(answer.id, answer.title, answer.content, answer.upvotes, answer.downvotes, answer.created, answer.modified, answer.questionId, answer.statusId, answer.createdUserId));

        Intent intent = new Intent(getActivity(), AnswerQuestionActivity.class);
        intent.putExtra(Const.ANSWER_QUESTION, answerComments.get(0));
        intent.putExtra(Const.TYPE, typeComment); // the comment type
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);

    }

    private void getQuestionComment(final int page) {


        String url;
        // Page 1 gets the same URL shape as later pages. Only later pages call addLoading, because
        // the adapter does not exist before page 1 returns.
        if (page == 1) {
            url = Const.QUESTION_COMMENT_URL + "?question_id=" + answer.id + "&page=1";
        } else {
            url = Const.QUESTION_COMMENT_URL + "?question_id=" + answer.id + "&page=" + page;
            addLoading();
            isLoading = true;
        }

        progressBar.setVisibility(View.VISIBLE);

        Builder.getInstance(getActivity()).getListComment(new Builder.CallBackQuestionComment() {
            @Override
            public void onSucces(ArrayList<QuestionComment> commentResult) {
                // Nothing happens once the fragment is detached. On page 1, a non-null list
                // creates the adapter, a null list shows the empty message and the retry button,
                // and an empty list shows only the empty message. On later pages, the loading row
                // is removed and the results are appended.
                if (getActivity() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (page == 1) {
                        if (commentResult != null) {
                            noCommentTextview.setVisibility(View.GONE);
                            questionComments.addAll(commentResult);
                            commentAdapterNew = new CommentAdapterNew(getActivity(), questionComments);
                            commentRecycleView.setAdapter(commentAdapterNew);
                        } else {
                            noCommentTextview.setVisibility(View.VISIBLE);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                        if (commentResult != null && commentResult.size() == 0) {
                            noCommentTextview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        removeLoading();
                        if (commentResult != null) {
                            questionComments.addAll(commentResult);
                            isLoading = false;
                        } else { // No result, stop loading more
                            isLoading = true;
                        }
                    }
                }

            }

        }, url, typeComment);
    }

    /**
     * Method to get the answer comment
     *
     * @param page to determine which page to get the data
     */
    private void getAnswerComment(final int page) {
        // Same flow as getQuestionComment, but against the answer_comment endpoint keyed by
        // answer.id. Results still land in questionComments through the CallBackQuestionComment
        // type.
        String url;
        if (page == 1) {
            url = Const.ANSWER_COMMENT_URL + "?answer_id=" + answer.id + "&page=1";
        } else {
            url = Const.ANSWER_COMMENT_URL + "?answer_id=" + answer.id + "&page=" + page;
            addLoading();
            isLoading = true;
        }

        progressBar.setVisibility(View.VISIBLE);

        Builder.getInstance(getActivity()).getListComment(new Builder.CallBackQuestionComment() {
            @Override
            public void onSucces(ArrayList<QuestionComment> commentResult) {
                if (getActivity() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (page == 1) {
                        if (commentResult != null) {
                            noCommentTextview.setVisibility(View.GONE);
                            questionComments.addAll(commentResult);
                            commentAdapterNew = new CommentAdapterNew(getActivity(), questionComments);
                            commentRecycleView.setAdapter(commentAdapterNew);


                        } else {
                            retryButton.setVisibility(View.VISIBLE);
                            noCommentTextview.setVisibility(View.VISIBLE);
                        }
                        if (commentResult != null && commentResult.size() == 0) {
                            noCommentTextview.setVisibility(View.VISIBLE);
                            Log.e("commentResult", "" + commentResult.size());
                        }
                    } else {
                        removeLoading();
                        if (commentResult != null) {
                            questionComments.addAll(commentResult);
                            isLoading = false;
                        } else { // No result, stop loading more
                            isLoading = true;
                        }
                    }
                }

            }

        }, url, typeComment);
    }


    private void loadMoreQuestionComment() {
        // Increments before fetching, so the first call requests page 2. notifyDataSetChanged runs
        // right after the request is handed off, whatever it returns.
        page++;
        getQuestionComment(page);
        commentAdapterNew.notifyDataSetChanged();


    }

    private void loadMoreAnswerComment() {
        page++;
        getAnswerComment(page);
        commentAdapterNew.notifyDataSetChanged();
    }

    /**
     * Appends a null entry and reports the insertion at its index. For example, a list of 10 grows
     * to 11 with the null at index 10. commentAdapterNew must already exist.
     */
    public void addLoading() {
        questionComments.add(null);
        commentAdapterNew.notifyItemInserted(questionComments.size() - 1);
    }

    /**
     * Removes the last entry and reports it at the new size, which equals the removed index. For
     * example, from 11 entries, index 10 goes and notifyItemRemoved(10) follows.
     */
    public void removeLoading() {
        questionComments.remove(questionComments.size() - 1);
        commentAdapterNew.notifyItemRemoved(questionComments.size());
    }


}
