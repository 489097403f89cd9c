/*
 * The launching intent must carry a serializable Lesson list and a start index. The list goes to a
 * LessonDetailAdapter backed by the support fragment manager, and the pager opens at the index
 * with a slide-over page transformer. Back closes the screen with a slide-out-to-right animation.
 */
package zenvavio.com.belajarbahasa.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.adapter.LessonDetailAdapter;
import zenvavio.com.belajarbahasa.model.Lesson;
import zenvavio.com.belajarbahasa.utils.Const;
import zenvavio.com.belajarbahasa.views.ReaderViewPagerTransformer;

/**
 * Shows the lessons in a swipeable pager, starting at the selected one.
 */
public class LessonDetailActivity extends AppCompatActivity {


    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        // If the intent carries no POSITION key, getInt on these extras returns 0 and the pager
        // opens on the first lesson.
        Bundle bundle = getIntent().getExtras();

        // The cast is unchecked, so the sender must have stored an ArrayList of Lesson under
        // Const.LISTLESSON.
        ArrayList<Lesson> lessons = (ArrayList<Lesson>) getIntent().getSerializableExtra(Const.LISTLESSON);
        int pagerPosition = bundle.getInt(Const.POSITION);


        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);

        LessonDetailAdapter mPagerAdapter = new LessonDetailAdapter(getSupportFragmentManager(), lessons);
        pager.setAdapter(mPagerAdapter);
        // The start page is set after the adapter, so the index refers to the adapter's pages.
        pager.setCurrentItem(pagerPosition);
        // false keeps the normal drawing order of pages during the slide-over transform.
        pager.setPageTransformer(false, new ReaderViewPagerTransformer(ReaderViewPagerTransformer.TransformType.SLIDE_OVER));


    }

    @Override
    public void onBackPressed() {
        finish();
        // The incoming screen uses the do_nothing animation while this one slides out to the
        // right.
        overridePendingTransition(R.anim.do_nothing, R.anim.activity_slide_out_to_right);
    }
}
