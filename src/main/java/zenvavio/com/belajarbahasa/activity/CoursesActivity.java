package zenvavio.com.belajarbahasa.activity;

import android.support.v4.app.Fragment;

import zenvavio.com.belajarbahasa.fragment.LessonFragment;

/**
 * The lessons of the course a course list tap picked.
 */
public class CoursesActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return LessonFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("title"));
    }
}
