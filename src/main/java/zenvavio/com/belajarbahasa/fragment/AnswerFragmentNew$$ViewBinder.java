/*
 * Connects AnswerFragmentNew's view fields and click methods to the views of its inflated layout.
 * bind looks up each id with findRequiredView, which fails when the layout lacks that view, and
 * casts the view to the field's type. It also attaches click listeners that call onClickRetry and
 * onClickFooter. unbind sets every view field back to null.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zenvavio.com.belajarbahasa.R;

public class AnswerFragmentNew$$ViewBinder<T extends zenvavio.com.belajarbahasa.fragment.AnswerFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbarTextview'");
    target.titleToolbarTextview = finder.castView(view, R.id.title_toolbar, "field 'titleToolbarTextview'");
    view = finder.findRequiredView(source, R.id.recycleview_answer, "field 'answerRecyclerView'");
    target.answerRecyclerView = finder.castView(view, R.id.recycleview_answer, "field 'answerRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    // The message names both the field and the method, so a missing button reports both uses of
    // the id.
    view = finder.findRequiredView(source, R.id.button_retry, "field 'retryButton' and method 'onClickRetry'");
    target.retryButton = finder.castView(view, R.id.button_retry, "field 'retryButton'");
    // The debouncing listener drops a tap that comes right after another, so a quick double tap
    // calls onClickRetry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickRetry();
      }
    });
    view = finder.findRequiredView(source, R.id.textview_comment_answer, "field 'commentAnswerTextview'");
    target.commentAnswerTextview = finder.castView(view, R.id.textview_comment_answer, "field 'commentAnswerTextview'");
    view = finder.findRequiredView(source, R.id.comment_footer, "field 'commentFooter' and method 'onClickFooter'");
    // commentFooter is declared as a plain View, so no cast is needed.
    target.commentFooter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickFooter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding views after they are released; the click
    // listeners stay on the views themselves.
    target.toolbar = null;
    target.titleToolbarTextview = null;
    target.answerRecyclerView = null;
    target.progressBar = null;
    target.retryButton = null;
    target.commentAnswerTextview = null;
    target.commentFooter = null;
  }
}
