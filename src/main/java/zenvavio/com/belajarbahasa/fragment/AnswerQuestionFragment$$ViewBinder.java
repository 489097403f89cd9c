/*
 * Connects each @Bind field of AnswerQuestionFragment to its view in the inflated layout, and
 * clears those fields again. bind looks up each id as a required view, so a layout missing any of
 * these ids fails with an error that names the field. It then casts the view to the field's type;
 * whatQuestion is stored uncast as a plain View. unbind sets every field back to null, and the
 * fragment must not touch them after that.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class AnswerQuestionFragment$$ViewBinder<T extends zenvavio.com.belajarbahasa.fragment.AnswerQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only to name the field in the error raised when the lookup or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbarTextview'");
    target.titleToolbarTextview = finder.castView(view, R.id.title_toolbar, "field 'titleToolbarTextview'");
    view = finder.findRequiredView(source, R.id.whatQuestion, "field 'whatQuestion'");
    target.whatQuestion = view;
    view = finder.findRequiredView(source, R.id.answerQuestion, "field 'answerQuestion'");
    target.answerQuestion = finder.castView(view, R.id.answerQuestion, "field 'answerQuestion'");
    view = finder.findRequiredView(source, R.id.titleQuestion, "field 'titleQuestion'");
    target.titleQuestion = finder.castView(view, R.id.titleQuestion, "field 'titleQuestion'");
    view = finder.findRequiredView(source, R.id.descriptionQuestion, "field 'descriptionQuestion'");
    target.descriptionQuestion = finder.castView(view, R.id.descriptionQuestion, "field 'descriptionQuestion'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference, so the fragment holds none of the layout's views after
    // unbinding.
    target.toolbar = null;
    target.titleToolbarTextview = null;
    target.whatQuestion = null;
    target.answerQuestion = null;
    target.titleQuestion = null;
    target.descriptionQuestion = null;
    target.progressBar = null;
  }
}
