/*
 * Lists the lessons of one course. The arguments carry the course id and title. onCreateView binds
 * the views, installs the toolbar as the action bar, and asks Builder for the course's lessons.
 * The callback shows an empty-text label, a retry button, or the lessons sorted by numeric
 * lessonOrder in a LessonAdapter. Tapping a row starts LessonDetailActivity with the whole sorted
 * list and the tapped position, using the same keys LessonDetailFragment reads.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.LessonDetailActivity;
import zenvavio.com.belajarbahasa.adapter.LessonAdapter;
import zenvavio.com.belajarbahasa.model.Lesson;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;

public class LessonFragment extends Fragment {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title_toolbar)
    TextView titleToolbarTextview;
    @Bind(R.id.listview_lesson)
    ListView lessonListview;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.button_retry)
    Button retryButton;
    @Bind(R.id.no_lesson)
    TextView noLessonTextview;

    private String courseId;
    private String courseTitle;

    private LessonAdapter lessonAdapter;
    private ArrayList<Lesson> lessons = new ArrayList<>();

    /**
     * The "id" and "title" keys are the ones onCreate reads back.
     */
    public static Fragment newInstance(String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        LessonFragment lessonFragment = new LessonFragment();
        lessonFragment.setArguments(bundle);
        return lessonFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        courseId = getArguments().getString("id");
        courseTitle = getArguments().getString("title");

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_lesson, container, false);
        ButterKnife.bind(this, view);

        initUI();
        getListLesson();

        return view;
    }

    private void initUI(){
        titleToolbarTextview.setText(courseTitle);
        // The navigation icon produces the android.R.id.home item handled in onOptionsItemSelected
        // once the toolbar is the support action bar.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    /**
     * Shows the spinner and hides the retry button before reissuing the request. The callback then
     * hides the spinner again, and shows the retry button again if the result is null.
     */
    @OnClick(R.id.button_retry)
    public void retryListLesson() {
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        getListLesson();
    }

    @OnItemClick(R.id.listview_lesson)
    public void onClickListLesson(int i) {
        Intent intent = new Intent(getActivity(), LessonDetailActivity.class);
        Bundle extras = new Bundle();
        // These are the same keys LessonDetailFragment uses for its arguments (list and
        // position).
        extras.putSerializable(Const.LISTLESSON, lessons);
        intent.putExtras(extras);
        // The adapter was built on this same sorted list, so the row index i points at the lesson
        // the user saw.
        intent.putExtra(Const.POSITION, i);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.do_nothing);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                FragmentManager fm = getFragmentManager();
                // Pops a fragment when one is on the back stack. Otherwise it finishes the
                // activity with a slide-out animation.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                }else{
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.do_nothing, R.anim.activity_slide_out_to_right);
                }
                break;
            }
        }
        // Returns true for every item, marking every menu selection as consumed here.
        return true;
    }

    private void getListLesson(){
        Builder.getInstance(getActivity()).getListLesson(new Builder.CallBackLesson() {
            @Override
            public void onSucces(ArrayList<Lesson> lessonsResult) {
                if (getActivity() != null){
                    if (lessonsResult != null){
                        // An empty result only shows the label. The previous list and adapter, if
                        // any, stay in place, and the retry button stays hidden.
                        if (lessonsResult.size() == 0) {
                            noLessonTextview.setVisibility(View.VISIBLE);
                        } else {
                            // The field refers to the same list that is then sorted in place, so
                            // later clicks see the sorted order.
                            lessons = lessonsResult;
                            Collections.sort(lessonsResult, new Comparator<Lesson>() {
                                @Override
                                public int compare(Lesson lesson1, Lesson lesson2) {
                                    // Comparing the first argument to the second gives ascending
                                    // order. lessonOrder is parsed as a number, so "2" sorts
                                    // before "10", and "1.5" sorts between "1" and "2".
                                    return Double.compare(Double.parseDouble(lesson1.lessonOrder), Double.parseDouble(lesson2.lessonOrder));
                                }
                            });
                            lessonAdapter = new LessonAdapter(getActivity(), lessons);
                            lessonListview.setAdapter(lessonAdapter);
                        }
                    }else{
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
                // Runs even when the fragment is detached or the result is null, so the spinner
                // never stays up after a response.
                progressBar.setVisibility(View.GONE);
            }
        }, courseId);
    }
}
