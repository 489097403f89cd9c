/*
 * Connects AskQuestionFragment's view fields to the inflated layout. bind looks up each id in the
 * source, casts the view to the field's type and stores it. unbind clears the same fields. Each
 * quoted string names the field in ButterKnife's error when a view is missing or has the wrong
 * type.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class AskQuestionFragment$$ViewBinder<T extends AskQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbarTextview'");
    target.titleToolbarTextview = finder.castView(view, R.id.title_toolbar, "field 'titleToolbarTextview'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.edittext_title_ask, "field 'titleAskEditText'");
    target.titleAskEditText = finder.castView(view, R.id.edittext_title_ask, "field 'titleAskEditText'");
    view = finder.findRequiredView(source, R.id.edittext_description_ask, "field 'descriptionAskEditText'");
    target.descriptionAskEditText = finder.castView(view, R.id.edittext_description_ask, "field 'descriptionAskEditText'");
  }

  /**
   * Clears every field that bind set, so after unbinding the fragment holds no reference to the
   * old views until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.titleToolbarTextview = null;
    target.progressBar = null;
    target.titleAskEditText = null;
    target.descriptionAskEditText = null;
  }
}
