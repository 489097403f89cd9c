/*
 * Shows a searchable list of courses fetched through Builder, and opens CoursesActivity for the
 * tapped course. onCreateView binds the views and starts the fetch. The callback either fills
 * coursesListview with a new CoursesAdapter over the result or shows the retry button, and it
 * hides the progress bar in both cases. The retry click shows the progress bar again and repeats
 * the fetch. The search action view filters through the same adapter, so it has an effect only
 * after a fetch has succeeded. courses and coursesAdapter are the state shared by the fetch
 * callback, the item click and the search listener.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.CoursesActivity;
import zenvavio.com.belajarbahasa.adapter.CoursesAdapter;
import zenvavio.com.belajarbahasa.model.Courses;
import zenvavio.com.belajarbahasa.utils.Builder;

public class CoursesFragment extends Fragment {

    @Bind(R.id.no_course)
    TextView noCourse;
    @Bind(R.id.viewAnim)
    View viewAnim;
    @Bind(R.id.listview_courses)
    ListView coursesListview;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.button_retry)
    Button retryButton;
    private View view;
    /**
     * Starts empty and is replaced by the list from each successful fetch; the item click reads
     * the tapped course from the adapter, whose search filter may have narrowed the rows.
     */
    private ArrayList<Courses> courses = new ArrayList<>();

    /**
     * Null until the first successful fetch, which is why the search listener checks it before
     * filtering.
     */
    private CoursesAdapter coursesAdapter;
    private boolean mSearchCheck;

    public static Fragment newInstance() {
        return new CoursesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search item never reaches the
        // toolbar.
        this.setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_courses, container, false);
        // Binding must come before getListCourses, because the callback writes to coursesListview,
        // retryButton and progressBar.
        ButterKnife.bind(this, view);
        getListCourses();
        return view;
    }

    @OnClick(R.id.button_retry)
    public void retryListCourses() {
        // The retry button is shown only after a fetch returned null; this swaps it back for the
        // progress bar while the request repeats.
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        getListCourses();
    }

    @OnItemClick(R.id.listview_courses)
    public void onClickListCourses(int position) {
        Intent i = new Intent(getActivity(), CoursesActivity.class);
        // The course is passed to CoursesActivity as extras under the keys "id" and "title".
        i.putExtra("id", coursesAdapter.getItem(position).id);
        i.putExtra("title", coursesAdapter.getItem(position).title);
        startActivity(i);
        // The new activity slides in from the right while the outgoing screen uses do_nothing.
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.do_nothing);
    }

    private void getListCourses() {
        Builder.getInstance(getActivity()).getListCourses(new Builder.CallBackCourses() {
            @Override
            public void onSucces(ArrayList<Courses> coursesResult) {
                // The reply can arrive after the fragment is detached; with no activity there is
                // no context for the adapter, so the list is left alone.
                if (getActivity() != null) {
                    // A null result counts as a failure: the retry button is shown instead of a
                    // list.
                    if (coursesResult != null) {
                        courses = coursesResult;
                        coursesAdapter = new CoursesAdapter(getActivity(), courses);
                        coursesListview.setAdapter(coursesAdapter);
                    } else {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
                // Runs on every reply, success or failure, so the spinner does not stay up once
                // the fetch answers.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Inflates menu_main with the activity's inflater, then forces the search item visible.
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem search = menu.findItem(R.id.menu_search);
        search.setVisible(true);

        SearchView searchView = (SearchView) search.getActionView();
        searchView.setQueryHint(getString(R.string.search));

        // Reaches the SearchView's inner text field by the id search_src_text so its hint can be
        // greyed.
        EditText searchEditText = (EditText)searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.gray));

        SearchView.OnQueryTextListener onQuerySearchView = new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submit adds nothing, because filtering already runs on every change in
                // onQueryTextChange.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                Log.d("mSearchCheck", "s: " + mSearchCheck);

                // The query is lower-cased before filtering; the null check skips filtering until
                // a fetch has built the adapter.
                if(coursesAdapter != null){
                    coursesAdapter.getFilter().filter(s.toLowerCase());
                }
                return true;
            }
        };

        searchView.setOnQueryTextListener(onQuerySearchView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true, so every item, including unknown ones, is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager fm = getFragmentManager();
                // Home pops the fragment back stack if it has entries; otherwise it closes the
                // activity with a slide-out to the right.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.do_nothing, R.anim.activity_slide_out_to_right);
                }
                break;
            case R.id.menu_search:
                mSearchCheck = true;

                break;

        }
        return true;
    }

}
