/*
 * Connects ArticleDetailFragment's annotated fields and click methods to views in its inflated
 * layout. bind looks up each view by id as a required view, casts it into the matching field, and
 * attaches click listeners to the comment button and the video thumbnail that forward to
 * onButtonComment and onClickVideo. unbind clears every field.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zenvavio.com.belajarbahasa.R;

public class ArticleDetailFragment$$ViewBinder<T extends zenvavio.com.belajarbahasa.fragment.ArticleDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // every bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.textview_title_article, "field 'titleArticleTextview'");
    target.titleArticleTextview = finder.castView(view, R.id.textview_title_article, "field 'titleArticleTextview'");
    view = finder.findRequiredView(source, R.id.textview_category, "field 'categoryTextview'");
    target.categoryTextview = finder.castView(view, R.id.textview_category, "field 'categoryTextview'");
    view = finder.findRequiredView(source, R.id.textview_date, "field 'dateTextview'");
    target.dateTextview = finder.castView(view, R.id.textview_date, "field 'dateTextview'");
    view = finder.findRequiredView(source, R.id.textview_content, "field 'contentTextview'");
    target.contentTextview = finder.castView(view, R.id.textview_content, "field 'contentTextview'");
    // One view serves both as the field and as the click source, so its description names both.
    view = finder.findRequiredView(source, R.id.button_comment_article, "field 'commentArticleButton' and method 'onButtonComment'");
    target.commentArticleButton = finder.castView(view, R.id.button_comment_article, "field 'commentArticleButton'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap starts
    // the comment activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonComment();
      }
    });
    view = finder.findRequiredView(source, R.id.imageview_cover_youtube, "field 'coverYoutubeImageView' and method 'onClickVideo'");
    target.coverYoutubeImageView = finder.castView(view, R.id.imageview_cover_youtube, "field 'coverYoutubeImageView'");
    // Same debouncing applies to the thumbnail, so repeated taps do not launch the video twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.relativelayout_video, "field 'videoRelativeLayout'");
    target.videoRelativeLayout = finder.castView(view, R.id.relativelayout_video, "field 'videoRelativeLayout'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebview'");
    target.contentWebview = finder.castView(view, R.id.webview_content, "field 'contentWebview'");
  }

  /**
   * Only fields are cleared. The listeners stay attached to the views, which still refer to the
   * target.
   */
  @Override public void unbind(T target) {
    target.titleArticleTextview = null;
    target.categoryTextview = null;
    target.dateTextview = null;
    target.contentTextview = null;
    target.commentArticleButton = null;
    target.coverYoutubeImageView = null;
    target.videoRelativeLayout = null;
    target.progressBar = null;
    target.contentWebview = null;
  }
}
