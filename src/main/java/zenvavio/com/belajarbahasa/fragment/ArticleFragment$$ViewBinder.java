/*
 * Connects ArticleFragment's annotated fields and handlers to its layout. bind looks up each
 * required view by id and casts it into its field. It attaches an item-click listener to the list,
 * which forwards only the position, and a debouncing click listener to the retry button. unbind
 * clears all four fields.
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

public class ArticleFragment$$ViewBinder<T extends zenvavio.com.belajarbahasa.fragment.ArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both the field and the item-click source, so the cast to AdapterView below
    // relies on it being a list.
    view = finder.findRequiredView(source, R.id.listview_articles, "field 'articlesListview' and method 'onClickListArticles'");
    target.articlesListview = finder.castView(view, R.id.listview_articles, "field 'articlesListview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Only the adapter position p2 is forwarded. Item clicks use a plain listener, so they are
        // not debounced as the retry button is.
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onClickListArticles(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_retry, "field 'retryButton' and method 'retryListArticles'");
    target.retryButton = finder.castView(view, R.id.button_retry, "field 'retryButton'");
    // The debouncing listener keeps a quick double tap from sending two list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retryListArticles();
      }
    });
    view = finder.findRequiredView(source, R.id.no_article, "field 'noArticle'");
    target.noArticle = finder.castView(view, R.id.no_article, "field 'noArticle'");
  }

  /**
   * Clears only the view fields. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.articlesListview = null;
    target.progressBar = null;
    target.retryButton = null;
    target.noArticle = null;
  }
}
