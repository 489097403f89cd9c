/*
 * Feeds a ViewPager with one LessonDetailFragment per lesson in the list given at construction.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.fragment.LessonDetailFragment;
import zenvavio.com.belajarbahasa.model.Lesson;

/**
 * Pager adapter giving one detail page per lesson.
 */
public class LessonDetailAdapter extends FragmentPagerAdapter {
    private ArrayList<Lesson> lessons;

    public LessonDetailAdapter(FragmentManager fm, ArrayList<Lesson> lessons) {
        super(fm);
        this.lessons = lessons;
    }

    @Override
    public int getCount() {
        // The page count follows the list's size, so the list must be non-null.
        return lessons.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets the whole list plus its own index rather than a single lesson.
        return LessonDetailFragment.newInstance(lessons, position);
    }
}
