/*
 * Loads the question categories when the view is created and shows them in a ListView, with a
 * retry button when loading fails. taskCategory asks Builder for the categories. On a non-null
 * result it keeps that list and builds a CategoriesAdapter over it, so list positions and
 * questionCategories indexes line up. Tapping a row opens QuestionActivity with that category's id
 * and title.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.QuestionActivity;
import zenvavio.com.belajarbahasa.adapter.CategoriesAdapter;
import zenvavio.com.belajarbahasa.model.QuestionCategory;
import zenvavio.com.belajarbahasa.utils.Builder;

public class QustionAnswerCategoriesFragment extends Fragment {
    @Bind(R.id.listview_category)
    ListView categoryListView;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.button_retry)
    Button retryButton;

    /**
     * Replaced as a whole on each successful load, and empty until then.
     */
    private ArrayList<QuestionCategory> questionCategories = new ArrayList<>();

    public static Fragment newInstance() {
        return new QustionAnswerCategoriesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ButterKnife.bind(this, view);
        taskCategory();
        return view;
    }

    @OnClick(R.id.button_retry)
    public void onClickRetry() {
        // Shows progress before refetching; the callback hides it and shows the button again if
        // the result is null.
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        taskCategory();
    }

    @OnItemClick(R.id.listview_category)
    public void onItemClickCategory(int position) {
        Intent intent = new Intent(getActivity(), QuestionActivity.class);
        // These extra keys match the ones QuestionAnswerFragmentNew.newInstance stores.
        intent.putExtra("category_id", questionCategories.get(position).id);
        intent.putExtra("category", questionCategories.get(position).title);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.do_nothing);
    }

    private void taskCategory() {
        Builder.getInstance(getActivity()).getQuestionCategory(new Builder.CallBackQuestionCategory() {
            @Override
            public void onSucces(ArrayList<QuestionCategory> questionCategoriesResult) {
                // View updates are skipped if the fragment was detached before the callback
                // arrived; a null result counts as the failure case.
                if (getActivity() != null) {
                    if (questionCategoriesResult != null) {
                        questionCategories = questionCategoriesResult;
                        categoryListView.setAdapter(new CategoriesAdapter(getActivity(), questionCategories));
                    } else {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
