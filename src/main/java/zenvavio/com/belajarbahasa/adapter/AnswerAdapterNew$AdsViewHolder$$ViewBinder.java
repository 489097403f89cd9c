/*
 * Binds an AdsViewHolder's two ad containers to the views with matching ids in the row, and clears
 * them on unbind. findRequiredView fails when an id is absent, so the row layout must contain
 * both.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class AnswerAdapterNew$AdsViewHolder$$ViewBinder<T extends AnswerAdapterNew.AdsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_ads_facebook, "field 'adsFacebookLayout'");
    target.adsFacebookLayout = finder.castView(view, R.id.layout_ads_facebook, "field 'adsFacebookLayout'");
    view = finder.findRequiredView(source, R.id.layout_ads_zenvavio, "field 'adsZenvavioLayout'");
    target.adsZenvavioLayout = finder.castView(view, R.id.layout_ads_zenvavio, "field 'adsZenvavioLayout'");
  }

  /**
   * Both fields become null, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.adsFacebookLayout = null;
    target.adsZenvavioLayout = null;
  }
}
