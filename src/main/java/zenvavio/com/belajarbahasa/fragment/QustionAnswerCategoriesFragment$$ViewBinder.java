/*
 * Finds the list, progress bar and retry button for QustionAnswerCategoriesFragment, stores them
 * in its fields, and routes list item clicks and retry clicks to its handler methods.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zenvavio.com.belajarbahasa.R;

public class QustionAnswerCategoriesFragment$$ViewBinder<T extends QustionAnswerCategoriesFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_category, "field 'categoryListView' and method 'onItemClickCategory'");
    target.categoryListView = finder.castView(view, R.id.listview_category, "field 'categoryListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickCategory(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_retry, "field 'retryButton' and method 'onClickRetry'");
    target.retryButton = finder.castView(view, R.id.button_retry, "field 'retryButton'");
    // Retry taps that come closer together than the debounce allows reach onClickRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Releases the three views, so bind must run again before the fragment uses them.
    target.categoryListView = null;
    target.progressBar = null;
    target.retryButton = null;
  }
}
