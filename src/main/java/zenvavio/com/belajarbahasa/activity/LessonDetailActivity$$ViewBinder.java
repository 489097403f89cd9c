/*
 * Connects the lesson pager's ViewPager and Toolbar to a LessonDetailActivity through the finder,
 * which requires each view, and nulls both fields again in unbind.
 */
package zenvavio.com.belajarbahasa.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class LessonDetailActivity$$ViewBinder<T extends zenvavio.com.belajarbahasa.activity.LessonDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears the same two fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.toolbar = null;
  }
}
