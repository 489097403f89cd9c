/*
 * Binds and unbinds ArticleDetailActivity's pager and toolbar for ButterKnife. bind looks up each
 * required view by id in the source and casts it into the matching target field, and unbind sets
 * both fields back to null.
 */
package zenvavio.com.belajarbahasa.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.toolbar = null;
  }
}
