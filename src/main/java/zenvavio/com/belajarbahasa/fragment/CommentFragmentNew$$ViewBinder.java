/*
 * Connects CommentFragmentNew's view fields to the inflated layout. bind looks up each required id
 * in the source, casts the view to the field type and assigns it, and unbind sets the same fields
 * back to null. The comment footer is stored as a plain View and also gets a click listener that
 * calls onClickFooter, so binding is what makes that method respond. The quoted text names the
 * field, and the method, in ButterKnife's error when a view is missing.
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

public class CommentFragmentNew$$ViewBinder<T extends CommentFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbarTextview'");
    target.titleToolbarTextview = finder.castView(view, R.id.title_toolbar, "field 'titleToolbarTextview'");
    view = finder.findRequiredView(source, R.id.recycleview_comment, "field 'commentRecycleView'");
    target.commentRecycleView = finder.castView(view, R.id.recycleview_comment, "field 'commentRecycleView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_retry, "field 'retryButton'");
    target.retryButton = finder.castView(view, R.id.button_retry, "field 'retryButton'");
    view = finder.findRequiredView(source, R.id.no_comment_textview, "field 'noCommentTextview'");
    target.noCommentTextview = finder.castView(view, R.id.no_comment_textview, "field 'noCommentTextview'");
    // No cast is needed because the commentFooter field is a plain View.
    view = finder.findRequiredView(source, R.id.comment_footer, "field 'commentFooter' and method 'onClickFooter'");
    target.commentFooter = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive while the current
    // one is still being handled, then forwards the click to onClickFooter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickFooter();
      }
    });
    view = finder.findRequiredView(source, R.id.textview_comment_answer, "field 'hintComment'");
    target.hintComment = finder.castView(view, R.id.textview_comment_answer, "field 'hintComment'");
  }

  /**
   * Only the fields are cleared here. The click listener set in bind stays attached to the footer
   * view.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.titleToolbarTextview = null;
    target.commentRecycleView = null;
    target.progressBar = null;
    target.retryButton = null;
    target.noCommentTextview = null;
    target.commentFooter = null;
    target.hintComment = null;
  }
}
