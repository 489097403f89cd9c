/*
 * Shows a paged list of questions for one category, taking the category id and title from the
 * arguments that newInstance stores. onCreateView binds the views, sets the toolbar title and back
 * icon, and requests page 1. It then attaches a scroll listener that calls loadMore as the user
 * nears the end of the list. getListQuestion builds the query and asks Builder for questions; its
 * callback either builds the adapter over the shared questions list (page 1) or appends to that
 * list (later pages).
 */
package zenvavio.com.belajarbahasa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import zenvavio.com.belajarbahasa.activity.AskActivity;
import zenvavio.com.belajarbahasa.adapter.QuestionAdapterNew;
import zenvavio.com.belajarbahasa.model.Question;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;

public class QuestionAnswerFragmentNew extends Fragment {
    @Bind(R.id.fab_add_question)
    FloatingActionButton addQuestionFab;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title_toolbar)
    TextView titleToolbarTextview;
    @Bind(R.id.recycleview_question)
    RecyclerView questionRecyclerView;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.button_retry)
    Button retryButton;
    @Bind(R.id.no_question)
    TextView noQuestion;

    private String categoryId;
    private String categoryName;
    /**
     * Request code passed to startActivityForResult in onClickFab and matched again in
     * onActivityResult.
     */
    private final int ASK_QUESTION = 100;
    /**
     * Handed to QuestionAdapterNew by reference, so each add or remove here is followed by a
     * notify call on the adapter.
     */
    private ArrayList<Question> questions = new ArrayList<>();
    private QuestionAdapterNew questionAdapterNew;

    /**
     * Last page requested; loadMore increments it before fetching, and onActivityResult sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Read by the scroll listener; it is true while a later page loads, so no other page is asked
     * meanwhile, and it stays true once a later page comes back null, which stops any further
     * loadMore calls.
     */
    private boolean isLoading = false;
    /**
     * How many rows from the end the last visible row may be before the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    /**
     * The keys category_id and category must match the ones onCreate reads back.
     */
    public static Fragment newInstance(String categoryId, String categoryTitle) {
        Bundle arguments = new Bundle();
        arguments.putString("category_id", categoryId);
        arguments.putString("category", categoryTitle);

        QuestionAnswerFragmentNew fragment = new QuestionAnswerFragmentNew();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        categoryId = getArguments().getString("category_id");
        categoryName = getArguments().getString("category");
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
            // The toolbar back arrow closes the host activity with a slide-out animation, and the
            // event still goes on to the superclass.
            case android.R.id.home:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.do_nothing, R.anim.activity_slide_out_to_right);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_answer_new, container, false);
        // Binding has to happen before any bound field below is used.
        ButterKnife.bind(this, view);
        titleToolbarTextview.setText(categoryName);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        questionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getListQuestion(1);

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)questionRecyclerView.getLayoutManager();
        questionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and row 15 last visible, 20 <= 15 + 5 holds and loadMore
                // runs; with row 14 last visible, it does not.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    loadMore();
                }
            }
        });

        if (Const.APPLICATION_MODE.equals(Const.VIEW)) {
            addQuestionFab.setVisibility(View.GONE);
        } else {
            addQuestionFab.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick(R.id.button_retry)
    public void onClickRetry() {
        // Starts over from page 1; the callback shows the button again if the result is null.
        retryButton.setVisibility(View.GONE);
        getListQuestion(1);
    }

    @OnClick(R.id.fab_add_question)
    public void onClickFab() {
        Intent intent = new Intent(getActivity(), AskActivity.class);
        intent.putExtra(Const.FROM, "ask_question");
        intent.putExtra("category_id", categoryId);
        startActivityForResult(intent, ASK_QUESTION);
        getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a DATA extra equal to OK reloads, and it reloads from page 1, so the
        // new question is listed and later pages load again as the user scrolls.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ASK_QUESTION:
                    String result= data.getStringExtra(Const.DATA);
                    if (result.equals("OK")) {
                        page = 1;
                        isLoading = false;
                        getListQuestion(page);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The parameter shadows the field page, so the callback sees the page this call was made for.
     */
    private void getListQuestion(final int page) {
        String query = "";
        // Both branches give the same shape, e.g. category 7 page 3 gives ?category_id=7&page=3;
        // only later pages also append a loading row.
        if (page == 1) {
            query = "?category_id=" + categoryId + "&page=1";
        } else {
            query = "?category_id=" + categoryId + "&page=" + page;
            addLoading();
            isLoading = true;
        }

        progressBar.setVisibility(View.VISIBLE);
        Builder.getInstance(getActivity()).getListQuestion(new Builder.CallBackQuestion() {
            @Override
            public void onSucces(ArrayList<Question> questionsResult) {
                // Skips all view work if the fragment is detached by the time the callback runs.
                if (getActivity() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (page == 1) {
                        if (questionsResult != null) {
                            // With more than two results, a null entry is placed at index 2: for
                            // example, 5 results become 6 entries with null at position 2.
                            if (questionsResult.size() > 2) questionsResult.add(2, null);
                            // A reload replaces what the list held.
                            questions.clear();
                            questions.addAll(questionsResult);
                            // Every page-1 success builds a new adapter over the same list,
                            // replacing any earlier one.
                            questionAdapterNew = new QuestionAdapterNew(getActivity(), questions, QuestionAnswerFragmentNew.this);
                            questionRecyclerView.setAdapter(questionAdapterNew);
                        } else {
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        removeLoading();
                        if (questionsResult != null) {
                            questions.addAll(questionsResult);
                            isLoading = false;
                        } else {
                            // A null later page leaves isLoading true, so scrolling requests no
                            // more pages.
                            isLoading = true;
                        }
                    }
                }
            }
        }, query);
    }

    /**
     * questionAdapterNew must already exist from a page-1 load before this runs.
     */
    private void loadMore() {
        page++;
        getListQuestion(page);
        questionAdapterNew.notifyDataSetChanged();
    }

    /**
     * Example: size 10 becomes 11, and position 10 is reported as inserted.
     */
    public void addLoading() {
        questions.add(null);
        questionAdapterNew.notifyItemInserted(questions.size() - 1);
    }

    /**
     * Removes whatever entry is last and notifies that index, which after removal equals the new
     * size.
     */
    public void removeLoading() {
        questions.remove(questions.size() - 1);
        questionAdapterNew.notifyItemRemoved(questions.size());
    }
}
