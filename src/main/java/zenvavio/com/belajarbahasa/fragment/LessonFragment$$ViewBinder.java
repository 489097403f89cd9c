/*
 * Fills LessonFragment's bound view fields and attaches its two listeners. bind looks up each id
 * in source, casts it, and fails with the quoted field name if the view is missing. The list's
 * item click is forwarded to onClickListLesson. The retry button goes through
 * DebouncingOnClickListener, so rapid repeat taps are collapsed before retryListLesson runs.
 * unbind clears the field references.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zenvavio.com.belajarbahasa.R;

public class LessonFragment$$ViewBinder<T extends zenvavio.com.belajarbahasa.fragment.LessonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbarTextview'");
    target.titleToolbarTextview = finder.castView(view, R.id.title_toolbar, "field 'titleToolbarTextview'");
    // The message names both the field and the method, since this one view feeds both.
    view = finder.findRequiredView(source, R.id.listview_lesson, "field 'lessonListview' and method 'onClickListLesson'");
    target.lessonListview = finder.castView(view, R.id.listview_lesson, "field 'lessonListview'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the row position is forwarded; the clicked view and row id are dropped.
        target.onClickListLesson(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_retry, "field 'retryButton' and method 'retryListLesson'");
    target.retryButton = finder.castView(view, R.id.button_retry, "field 'retryButton'");
    // Debouncing keeps a quick double tap from sending two lesson requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.retryListLesson();
      }
    });
    view = finder.findRequiredView(source, R.id.no_lesson, "field 'noLessonTextview'");
    target.noLessonTextview = finder.castView(view, R.id.no_lesson, "field 'noLessonTextview'");
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.titleToolbarTextview = null;
    target.lessonListview = null;
    target.progressBar = null;
    target.retryButton = null;
    target.noLessonTextview = null;
  }
}
