/*
 * Fills LessonDetailFragment's bound view fields from an inflated view. bind looks up each id in
 * source and casts it to the field's type; if a required view is absent, the lookup fails with the
 * quoted field name as the message. unbind sets every field back to null. bind must run before the
 * fragment touches any of these views.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class LessonDetailFragment$$ViewBinder<T extends zenvavio.com.belajarbahasa.fragment.LessonDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field and is only used in the failure message of a lookup or
    // cast.
    view = finder.findRequiredView(source, R.id.textview_title_article, "field 'title_article'");
    target.title_article = finder.castView(view, R.id.textview_title_article, "field 'title_article'");
    view = finder.findRequiredView(source, R.id.textview_content, "field 'content'");
    target.content = finder.castView(view, R.id.textview_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.imageview_cover_youtube, "field 'youtubeCover'");
    target.youtubeCover = finder.castView(view, R.id.imageview_cover_youtube, "field 'youtubeCover'");
    view = finder.findRequiredView(source, R.id.relativelayout_video, "field 'layout_video'");
    target.layout_video = finder.castView(view, R.id.relativelayout_video, "field 'layout_video'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebview'");
    target.contentWebview = finder.castView(view, R.id.webview_content, "field 'contentWebview'");
  }

  /**
   * Dropping these references means the fragment no longer holds on to the old view hierarchy.
   */
  @Override public void unbind(T target) {
    target.title_article = null;
    target.content = null;
    target.youtubeCover = null;
    target.layout_video = null;
    target.progressBar = null;
    target.contentWebview = null;
  }
}
