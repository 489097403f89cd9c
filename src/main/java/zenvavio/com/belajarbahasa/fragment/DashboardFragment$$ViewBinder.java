/*
 * Connects DashboardFragment's four bound fields to the views in its layout and routes grid taps.
 * bind finds each view by id, failing with the given description if it is absent, and casts it
 * into its field. It also sends the tapped cell's position to onClickDashboard. unbind sets the
 * four fields back to null.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import zenvavio.com.belajarbahasa.R;

public class DashboardFragment$$ViewBinder<T extends DashboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.gridview_dashboard, "field 'dashboardGridView' and method 'onClickDashboard'");
    // The grid fills a field and also gets an item click listener, which forwards only the
    // position p2.
    target.dashboardGridView = finder.castView(view, R.id.gridview_dashboard, "field 'dashboardGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onClickDashboard(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.nativeAdContainer, "field 'nativeAdContainer'");
    target.nativeAdContainer = finder.castView(view, R.id.nativeAdContainer, "field 'nativeAdContainer'");
    view = finder.findRequiredView(source, R.id.adview_footer, "field 'footerAdview'");
    // footerAdview is cast to the ads library's AdView, so the layout element with this id must be
    // that type.
    target.footerAdview = finder.castView(view, R.id.adview_footer, "field 'footerAdview'");
  }

  /**
   * Clears only the fields; the grid's click listener remains on the view.
   */
  @Override public void unbind(T target) {
    target.coordinatorLayout = null;
    target.dashboardGridView = null;
    target.nativeAdContainer = null;
    target.footerAdview = null;
  }
}
