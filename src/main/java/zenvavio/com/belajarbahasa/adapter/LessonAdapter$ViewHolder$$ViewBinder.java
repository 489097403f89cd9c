/*
 * Fills the icon and the two title fields of a lesson row holder by id, casting each found view to
 * its field's type, and unbind sets those three fields to null. A missing id makes
 * findRequiredView fail with the quoted field text, so the lesson row layout must hold all three
 * views.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class LessonAdapter$ViewHolder$$ViewBinder<T extends LessonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_icon_lesson, "field 'iconLessonImageview'");
    target.iconLessonImageview = finder.castView(view, R.id.imageview_icon_lesson, "field 'iconLessonImageview'");
    view = finder.findRequiredView(source, R.id.textview_title_lesson, "field 'titleLessonTextview'");
    target.titleLessonTextview = finder.castView(view, R.id.textview_title_lesson, "field 'titleLessonTextview'");
    view = finder.findRequiredView(source, R.id.textview_title_lesson_translate, "field 'titleLessonTranslateTextview'");
    target.titleLessonTranslateTextview = finder.castView(view, R.id.textview_title_lesson_translate, "field 'titleLessonTranslateTextview'");
  }

  @Override public void unbind(T target) {
    target.iconLessonImageview = null;
    target.titleLessonTextview = null;
    target.titleLessonTranslateTextview = null;
  }
}
