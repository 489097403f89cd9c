/*
 * Fills the four view fields of a course row holder from a row view, and clears them again. bind
 * finds each view by its id in the source and casts it to the type of the matching field, and
 * unbind sets the same four fields back to null. The holder's constructor reaches this through
 * ButterKnife.bind, so every id here must exist in the course row layout.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class CoursesAdapter$ViewHolder$$ViewBinder<T extends CoursesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this field text when the id is absent, so a
    // layout without this view stops the bind here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.imageview_courses, "field 'coursesImageview'");
    target.coursesImageview = finder.castView(view, R.id.imageview_courses, "field 'coursesImageview'");
    view = finder.findRequiredView(source, R.id.textview_title_course, "field 'titleCoursesTextview'");
    target.titleCoursesTextview = finder.castView(view, R.id.textview_title_course, "field 'titleCoursesTextview'");
    view = finder.findRequiredView(source, R.id.textview_title_courses_translate, "field 'titleCoursesTranslateTextview'");
    target.titleCoursesTranslateTextview = finder.castView(view, R.id.textview_title_courses_translate, "field 'titleCoursesTranslateTextview'");
    view = finder.findRequiredView(source, R.id.textview_duration_courses, "field 'durationCoursesTextview'");
    target.durationCoursesTextview = finder.castView(view, R.id.textview_duration_courses, "field 'durationCoursesTextview'");
  }

  @Override public void unbind(T target) {
    target.coursesImageview = null;
    target.titleCoursesTextview = null;
    target.titleCoursesTranslateTextview = null;
    target.durationCoursesTextview = null;
  }
}
