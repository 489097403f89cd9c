/*
 * Fills the four view fields of an ArticleAdapter.ViewHolder from an inflated article row, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this binder
 * through the holder's class name.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class ArticleAdapter$ViewHolder$$ViewBinder<T extends ArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView looks the id up under source and fails, naming
    // the quoted field, when the row lacks it. castView then casts the view to the field's type,
    // so a wrong widget type also fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.imageview_article, "field 'articleImageview'");
    target.articleImageview = finder.castView(view, R.id.imageview_article, "field 'articleImageview'");
    view = finder.findRequiredView(source, R.id.textview_title, "field 'titleTextview'");
    target.titleTextview = finder.castView(view, R.id.textview_title, "field 'titleTextview'");
    view = finder.findRequiredView(source, R.id.textview_category, "field 'categoryTextview'");
    target.categoryTextview = finder.castView(view, R.id.textview_category, "field 'categoryTextview'");
    view = finder.findRequiredView(source, R.id.textview_time, "field 'timeTextview'");
    target.timeTextview = finder.castView(view, R.id.textview_time, "field 'timeTextview'");
  }

  @Override
  public void unbind(T target) {
    // Drops the references so the holder no longer keeps the row's views; reading these fields
    // before another bind gives null.
    target.articleImageview = null;
    target.titleTextview = null;
    target.categoryTextview = null;
    target.timeTextview = null;
  }
}
