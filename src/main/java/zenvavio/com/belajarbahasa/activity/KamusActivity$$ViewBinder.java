/*
 * Connects the dictionary screen's fifteen layout views to the matching fields of a KamusActivity,
 * and disconnects them again. bind looks up each id in the source through the finder, which stops
 * with the quoted field description when a view is missing. It then casts the view to the field's
 * declared type and stores it. unbind sets every one of those fields back to null, so the activity
 * no longer holds the views.
 */
package zenvavio.com.belajarbahasa.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

/**
 * The type bound T lets this binder serve KamusActivity or any subclass of it.
 */
public class KamusActivity$$ViewBinder<T extends zenvavio.com.belajarbahasa.activity.KamusActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup. Each lookup must come before its cast,
   * because the cast takes that view. A wrong view type fails at the cast and names the same
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.indo, "field 'indo'");
    target.indo = finder.castView(view, R.id.indo, "field 'indo'");
    view = finder.findRequiredView(source, R.id.inggris, "field 'inggris'");
    target.inggris = finder.castView(view, R.id.inggris, "field 'inggris'");
    view = finder.findRequiredView(source, R.id.layout_before, "field 'layoutBefore'");
    target.layoutBefore = finder.castView(view, R.id.layout_before, "field 'layoutBefore'");
    view = finder.findRequiredView(source, R.id.sound_translate_before, "field 'soundTranslateBefore'");
    target.soundTranslateBefore = finder.castView(view, R.id.sound_translate_before, "field 'soundTranslateBefore'");
    view = finder.findRequiredView(source, R.id.clear_translate, "field 'clearTranslate'");
    target.clearTranslate = finder.castView(view, R.id.clear_translate, "field 'clearTranslate'");
    view = finder.findRequiredView(source, R.id.translate_title_before, "field 'translateTitleBefore'");
    target.translateTitleBefore = finder.castView(view, R.id.translate_title_before, "field 'translateTitleBefore'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    view = finder.findRequiredView(source, R.id.change_translate, "field 'changeTranslate'");
    target.changeTranslate = finder.castView(view, R.id.change_translate, "field 'changeTranslate'");
    view = finder.findRequiredView(source, R.id.sound_translate, "field 'soundTranslate'");
    target.soundTranslate = finder.castView(view, R.id.sound_translate, "field 'soundTranslate'");
    view = finder.findRequiredView(source, R.id.copy_translate, "field 'copyTranslate'");
    target.copyTranslate = finder.castView(view, R.id.copy_translate, "field 'copyTranslate'");
    view = finder.findRequiredView(source, R.id.translate_title, "field 'translateTitle'");
    target.translateTitle = finder.castView(view, R.id.translate_title, "field 'translateTitle'");
    view = finder.findRequiredView(source, R.id.translate, "field 'translate'");
    target.translate = finder.castView(view, R.id.translate, "field 'translate'");
    // The layout id is progressbar but the field is progress, so a rename has to change the id and
    // the field description separately.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressbar, "field 'progress'");
    view = finder.findRequiredView(source, R.id.layout_after, "field 'layoutAfter'");
    target.layoutAfter = finder.castView(view, R.id.layout_after, "field 'layoutAfter'");
  }

  /**
   * Clears the same fifteen fields that bind fills. Any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.indo = null;
    target.inggris = null;
    target.layoutBefore = null;
    target.soundTranslateBefore = null;
    target.clearTranslate = null;
    target.translateTitleBefore = null;
    target.textType = null;
    target.changeTranslate = null;
    target.soundTranslate = null;
    target.copyTranslate = null;
    target.translateTitle = null;
    target.translate = null;
    target.progress = null;
    target.layoutAfter = null;
  }
}
