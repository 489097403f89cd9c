/*
 * Fills the eleven view fields of a question row holder from the row view, and unbind clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field text if
 * the id is absent, then casts the view to the field's declared type. The holder's constructor
 * triggers this through ButterKnife.bind, so the question row layout must hold every id listed
 * here.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class QuestionAdapterNew$QuestionViewHolder$$ViewBinder<T extends QuestionAdapterNew.QuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_profile, "field 'profileImageview'");
    // Giving the type argument explicitly, as here, or leaving it to be inferred, as in the calls
    // below, gives the same cast: to the type of the field being assigned.
    target.profileImageview = finder.<ImageView>castView(view, R.id.imageview_profile, "field 'profileImageview'");
    view = finder.findRequiredView(source, R.id.textview_time, "field 'timeTextview'");
    target.timeTextview = finder.<TextView>castView(view, R.id.textview_time, "field 'timeTextview'");
    view = finder.findRequiredView(source, R.id.textview_username, "field 'usernameTextview'");
    target.usernameTextview = finder.castView(view, R.id.textview_username, "field 'usernameTextview'");
    view = finder.findRequiredView(source, R.id.textview_netvotes, "field 'netvotesQuestionTextview'");
    target.netvotesQuestionTextview = finder.castView(view, R.id.textview_netvotes, "field 'netvotesQuestionTextview'");
    view = finder.findRequiredView(source, R.id.textview_title_question, "field 'titleQuestionTextview'");
    target.titleQuestionTextview = finder.castView(view, R.id.textview_title_question, "field 'titleQuestionTextview'");
    view = finder.findRequiredView(source, R.id.textview_content_question, "field 'contentQuestionTextview'");
    target.contentQuestionTextview = finder.castView(view, R.id.textview_content_question, "field 'contentQuestionTextview'");
    view = finder.findRequiredView(source, R.id.textview_comment_count_question, "field 'commentCountQuestionTextview'");
    target.commentCountQuestionTextview = finder.castView(view, R.id.textview_comment_count_question, "field 'commentCountQuestionTextview'");
    view = finder.findRequiredView(source, R.id.imageview_mores_question, "field 'moresQuestionImageview'");
    target.moresQuestionImageview = finder.castView(view, R.id.imageview_mores_question, "field 'moresQuestionImageview'");
    view = finder.findRequiredView(source, R.id.imageview_share_question, "field 'shareQuestionImageview'");
    target.shareQuestionImageview = finder.castView(view, R.id.imageview_share_question, "field 'shareQuestionImageview'");
    // This id and the downvote id are cast to ImageView because that is how the two fields are
    // declared. The views behind them must therefore be ImageView or a subclass, or castView
    // fails.
    view = finder.findRequiredView(source, R.id.textview_upvotes, "field 'upvotesQuestionImageview'");
    target.upvotesQuestionImageview = finder.castView(view, R.id.textview_upvotes, "field 'upvotesQuestionImageview'");
    view = finder.findRequiredView(source, R.id.textview_downvotes, "field 'downvotesQuestionImageview'");
    target.downvotesQuestionImageview = finder.castView(view, R.id.textview_downvotes, "field 'downvotesQuestionImageview'");
  }

  /**
   * Nulling every field drops the holder's references to the row views. Each field then stays null
   * until a fresh bind.
   */
  @Override public void unbind(T target) {
    target.profileImageview = null;
    target.timeTextview = null;
    target.usernameTextview = null;
    target.netvotesQuestionTextview = null;
    target.titleQuestionTextview = null;
    target.contentQuestionTextview = null;
    target.commentCountQuestionTextview = null;
    target.moresQuestionImageview = null;
    target.shareQuestionImageview = null;
    target.upvotesQuestionImageview = null;
    target.downvotesQuestionImageview = null;
  }
}
