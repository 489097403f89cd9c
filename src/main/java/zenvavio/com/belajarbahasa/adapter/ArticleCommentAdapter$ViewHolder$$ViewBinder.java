/*
 * Binds the three text views of an ArticleCommentAdapter.ViewHolder by id from a comment row and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor reaches it through the
 * holder's class name.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class ArticleCommentAdapter$ViewHolder$$ViewBinder<T extends ArticleCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the row lacks the id; castView then
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.textview_username, "field 'userNameTextview'");
    target.userNameTextview = finder.castView(view, R.id.textview_username, "field 'userNameTextview'");
    view = finder.findRequiredView(source, R.id.textview_comment_content, "field 'commentDescription'");
    target.commentDescription = finder.castView(view, R.id.textview_comment_content, "field 'commentDescription'");
    view = finder.findRequiredView(source, R.id.textview_time, "field 'time'");
    target.time = finder.castView(view, R.id.textview_time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    target.userNameTextview = null;
    target.commentDescription = null;
    target.time = null;
  }
}
