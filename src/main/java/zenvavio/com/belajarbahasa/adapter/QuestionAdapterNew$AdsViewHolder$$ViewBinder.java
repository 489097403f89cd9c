/*
 * Fills the app name text, the app image and the ad view of the ad row holder by id, and unbind
 * clears those three fields. Each findRequiredView call fails with the quoted field text when its
 * id is missing from the ad row layout. castView then casts the found view to the field's type,
 * with AdView given explicitly for the last one.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import zenvavio.com.belajarbahasa.R;

public class QuestionAdapterNew$AdsViewHolder$$ViewBinder<T extends QuestionAdapterNew.AdsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_profile_apps, "field 'profileAppsImageview'");
    target.profileAppsImageview = finder.castView(view, R.id.imageview_profile_apps, "field 'profileAppsImageview'");
    view = finder.findRequiredView(source, R.id.textview_name_apps, "field 'nameAppsTextview'");
    target.nameAppsTextview = finder.castView(view, R.id.textview_name_apps, "field 'nameAppsTextview'");
    view = finder.findRequiredView(source, R.id.layout_admobs, "field 'layoutAdmobs'");
    target.layoutAdmobs = finder.<AdView>castView(view, R.id.layout_admobs, "field 'layoutAdmobs'");
  }

  @Override public void unbind(T target) {
    target.profileAppsImageview = null;
    target.nameAppsTextview = null;
    target.layoutAdmobs = null;
  }
}
