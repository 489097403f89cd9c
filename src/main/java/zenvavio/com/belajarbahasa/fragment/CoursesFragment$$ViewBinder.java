/*
 * Connects CoursesFragment's bound fields and handlers to the views in its inflated layout. bind
 * looks up each view by id with findRequiredView and casts it into the matching field. It then
 * attaches listeners that forward list item clicks, by position, to onClickListCourses and retry
 * button clicks to retryListCourses. unbind nulls the same five fields.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zenvavio.com.belajarbahasa.R;

public class CoursesFragment$$ViewBinder<T extends CoursesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view; it is used in the
    // error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.listview_courses, "field 'coursesListview' and method 'onClickListCourses'");
    target.coursesListview = finder.castView(view, R.id.listview_courses, "field 'coursesListview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 is passed on; the row view and row id are dropped.
          target.onClickListCourses(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_retry, "field 'retryButton' and method 'retryListCourses'");
    target.retryButton = finder.castView(view, R.id.button_retry, "field 'retryButton'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start several
    // retries.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.retryListCourses();
        }
      });
    view = finder.findRequiredView(source, R.id.no_course, "field 'noCourse'");
    target.noCourse = finder.castView(view, R.id.no_course, "field 'noCourse'");
    view = finder.findRequiredView(source, R.id.viewAnim, "field 'viewAnim'");
    // viewAnim is a plain View, so it is assigned without a cast.
    target.viewAnim = view;
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.coursesListview = null;
    target.progressBar = null;
    target.retryButton = null;
    target.noCourse = null;
    target.viewAnim = null;
  }
}
