/*
 * Binds the profile image and three text views of a CommentAdapterNew.CommentViewHolder by id from
 * a question comment row, and nulls them on unbind. ButterKnife.bind in the holder's constructor
 * reaches it through the holder's class name.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class CommentAdapterNew$CommentViewHolder$$ViewBinder<T extends CommentAdapterNew.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the row: findRequiredView fails naming the field, and castView then
    // casts to ImageView or TextView as the field declares.
    view = finder.findRequiredView(source, R.id.imageview_profile, "field 'profileImageview'");
    target.profileImageview = finder.castView(view, R.id.imageview_profile, "field 'profileImageview'");
    view = finder.findRequiredView(source, R.id.textview_comment_content, "field 'commentContentTextview'");
    target.commentContentTextview = finder.castView(view, R.id.textview_comment_content, "field 'commentContentTextview'");
    view = finder.findRequiredView(source, R.id.textview_time, "field 'timeTextview'");
    target.timeTextview = finder.castView(view, R.id.textview_time, "field 'timeTextview'");
    view = finder.findRequiredView(source, R.id.textview_username, "field 'usernameTextview'");
    target.usernameTextview = finder.castView(view, R.id.textview_username, "field 'usernameTextview'");
  }

  @Override
  public void unbind(T target) {
    target.profileImageview = null;
    target.commentContentTextview = null;
    target.timeTextview = null;
    target.usernameTextview = null;
  }
}
