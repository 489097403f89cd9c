/*
 * Connects each bound field of QuestionAnswerFragmentNew to its view in the inflated layout and
 * routes the retry and floating-button clicks to the fragment's handlers. ButterKnife.bind calls
 * bind, and unbind drops the references again.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zenvavio.com.belajarbahasa.R;

public class QuestionAnswerFragmentNew$$ViewBinder<T extends QuestionAnswerFragmentNew> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id here
    // must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbarTextview'");
    target.titleToolbarTextview = finder.castView(view, R.id.title_toolbar, "field 'titleToolbarTextview'");
    view = finder.findRequiredView(source, R.id.recycleview_question, "field 'questionRecyclerView'");
    target.questionRecyclerView = finder.castView(view, R.id.recycleview_question, "field 'questionRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_retry, "field 'retryButton' and method 'onClickRetry'");
    target.retryButton = finder.castView(view, R.id.button_retry, "field 'retryButton'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = finder.findRequiredView(source, R.id.no_question, "field 'noQuestion'");
    target.noQuestion = finder.castView(view, R.id.no_question, "field 'noQuestion'");
    view = finder.findRequiredView(source, R.id.fab_add_question, "field 'addQuestionFab' and method 'onClickFab'");
    target.addQuestionFab = finder.castView(view, R.id.fab_add_question, "field 'addQuestionFab'");
    // Same forwarding for the floating button, whose handler opens AskActivity for a result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this the fragment must not touch these views until bind runs again.
    target.toolbar = null;
    target.titleToolbarTextview = null;
    target.questionRecyclerView = null;
    target.progressBar = null;
    target.retryButton = null;
    target.noQuestion = null;
    target.addQuestionFab = null;
  }
}
