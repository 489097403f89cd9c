/*
 * Fills the eleven view fields of an AnswerViewHolder by looking up each view in the row by id and
 * casting it to the field's declared type. unbind sets every field back to null. The holder's
 * constructor calls ButterKnife.bind, which runs this binding, so the fields are set before the
 * adapter reads them.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class AnswerAdapterNew$AnswerViewHolder$$ViewBinder<T extends AnswerAdapterNew.AnswerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a required view by id, then casts it. If the view is missing, the
   * lookup fails with the quoted field name in the error. If the view has the wrong type, the cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_profile, "field 'profileImageview'");
    target.profileImageview = finder.castView(view, R.id.imageview_profile, "field 'profileImageview'");
    view = finder.findRequiredView(source, R.id.textview_time, "field 'timeTextview'");
    target.timeTextview = finder.castView(view, R.id.textview_time, "field 'timeTextview'");
    view = finder.findRequiredView(source, R.id.textview_username, "field 'usernameTextview'");
    target.usernameTextview = finder.castView(view, R.id.textview_username, "field 'usernameTextview'");
    view = finder.findRequiredView(source, R.id.textview_netvotes, "field 'netvotesAnswerTextview'");
    target.netvotesAnswerTextview = finder.castView(view, R.id.textview_netvotes, "field 'netvotesAnswerTextview'");
    // The views with ids textview_upvotes and textview_downvotes fill ImageView fields, so the
    // layout must declare them as ImageViews or the cast fails.
    view = finder.findRequiredView(source, R.id.textview_upvotes, "field 'upvotesAnswerImageview'");
    target.upvotesAnswerImageview = finder.castView(view, R.id.textview_upvotes, "field 'upvotesAnswerImageview'");
    view = finder.findRequiredView(source, R.id.textview_downvotes, "field 'downvotesAnswerImageview'");
    target.downvotesAnswerImageview = finder.castView(view, R.id.textview_downvotes, "field 'downvotesAnswerImageview'");
    view = finder.findRequiredView(source, R.id.textview_title_answer, "field 'titleAnswerTextview'");
    target.titleAnswerTextview = finder.castView(view, R.id.textview_title_answer, "field 'titleAnswerTextview'");
    view = finder.findRequiredView(source, R.id.textview_content_answer, "field 'contentAnswerTextview'");
    target.contentAnswerTextview = finder.castView(view, R.id.textview_content_answer, "field 'contentAnswerTextview'");
    view = finder.findRequiredView(source, R.id.textview_comment_count_answer, "field 'commentCountAnswerTextview'");
    target.commentCountAnswerTextview = finder.castView(view, R.id.textview_comment_count_answer, "field 'commentCountAnswerTextview'");
    view = finder.findRequiredView(source, R.id.imageview_mores_answer, "field 'moresAnswerImageview'");
    target.moresAnswerImageview = finder.castView(view, R.id.imageview_mores_answer, "field 'moresAnswerImageview'");
    view = finder.findRequiredView(source, R.id.imageview_share_answer, "field 'shareAnswerImageview'");
    target.shareAnswerImageview = finder.castView(view, R.id.imageview_share_answer, "field 'shareAnswerImageview'");
  }

  /**
   * After this, every field is null. A holder used after unbind must be bound again before its
   * views are touched.
   */
  @Override public void unbind(T target) {
    target.profileImageview = null;
    target.timeTextview = null;
    target.usernameTextview = null;
    target.netvotesAnswerTextview = null;
    target.upvotesAnswerImageview = null;
    target.downvotesAnswerImageview = null;
    target.titleAnswerTextview = null;
    target.contentAnswerTextview = null;
    target.commentCountAnswerTextview = null;
    target.moresAnswerImageview = null;
    target.shareAnswerImageview = null;
  }
}
