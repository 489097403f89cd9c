/*
 * Connects ArticleCommentFragment's @Bind fields to their views and wires its two click handlers.
 * bind looks up each id as a required view and casts it to the field's type. It sets an item-click
 * listener on the comment list that passes the tapped position to onClickComment, and a click
 * listener on the send image that calls onClickSend. commentFooter is stored as a plain View.
 * unbind nulls every field.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zenvavio.com.belajarbahasa.R;

public class ArticleCommentFragment$$ViewBinder<T extends zenvavio.com.belajarbahasa.fragment.ArticleCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error raised for a missing list
    // view mentions both.
    view = finder.findRequiredView(source, R.id.list_comment, "field 'lvComment' and method 'onClickComment'");
    target.lvComment = finder.castView(view, R.id.list_comment, "field 'lvComment'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 is passed on; onClickComment uses it as an index into the
          // fragment's comments list.
          target.onClickComment(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbarTextview'");
    target.titleToolbarTextview = finder.castView(view, R.id.title_toolbar, "field 'titleToolbarTextview'");
    view = finder.findRequiredView(source, R.id.no_comment_textview, "field 'noCommentTextview'");
    target.noCommentTextview = finder.castView(view, R.id.no_comment_textview, "field 'noCommentTextview'");
    view = finder.findRequiredView(source, R.id.edittext_comment_answer, "field 'commentAnswerEdittext'");
    target.commentAnswerEdittext = finder.castView(view, R.id.edittext_comment_answer, "field 'commentAnswerEdittext'");
    view = finder.findRequiredView(source, R.id.imageview_send_comment, "field 'sendCommentImageview' and method 'onClickSend'");
    target.sendCommentImageview = finder.castView(view, R.id.imageview_send_comment, "field 'sendCommentImageview'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap on send calls onClickSend once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickSend();
        }
      });
    view = finder.findRequiredView(source, R.id.comment_footer, "field 'commentFooter'");
    target.commentFooter = view;
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.lvComment = null;
    target.progressBar = null;
    target.toolbar = null;
    target.titleToolbarTextview = null;
    target.noCommentTextview = null;
    target.commentAnswerEdittext = null;
    target.sendCommentImageview = null;
    target.commentFooter = null;
  }
}
