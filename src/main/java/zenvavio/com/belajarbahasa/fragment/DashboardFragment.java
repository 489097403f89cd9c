/*
 * Shows the home grid of six sections and routes taps on it, and also hosts a banner ad and a
 * native ad container. onCreateView binds the views, starts the banner load and builds one
 * Dashboard entry per title and icon pair for DashboardAdapter. A tap on one of the first three
 * cells replaces the content container with the matching fragment and tells HomeActivity which
 * navigation item and title to show. The fourth cell opens KamusActivity, and the last two call
 * Utils.coomingSoon on the coordinator layout. The native ad reaches the screen only through
 * onAdLoaded, which renders it into nativeAdContainer.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.activity.KamusActivity;
import zenvavio.com.belajarbahasa.adapter.DashboardAdapter;
import zenvavio.com.belajarbahasa.model.Dashboard;
import zenvavio.com.belajarbahasa.utils.Utils;

public class DashboardFragment extends Fragment implements AdListener {

    @Bind(R.id.gridview_dashboard)
    GridView dashboardGridView;
    @Bind(R.id.nativeAdContainer)
    LinearLayout nativeAdContainer;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.adview_footer)
    AdView footerAdview;


    /**
     * Set for every tapped cell but read only when a fragment is shown, where it is passed to
     * HomeActivity as the toolbar title.
     */
    private String titleToolbarTextview;
    /**
     * Navigation item id passed to HomeActivity.setNavigation; only the first three cells assign
     * it.
     */
    private int mNavigation;

    //Facebook Native Ads
    private NativeAd nativeAd;
    /**
     * Reused across renders; reloadAdContainer sets all its colours again before each render.
     */
    private NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes();
    private NativeAdView.Type viewType = NativeAdView.Type.HEIGHT_100;
    private String LOG_TAG = "DashboardFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        // The banner load starts right after binding, because binding is what assigns
        // footerAdview.
        loadAdmobs();
        // titles and thumbnail are parallel arrays: index i of each describes grid cell i, and
        // onClickDashboard relies on this order (0 courses, 1 question and answer, 2 articles, 3
        // dictionary, 4 card, 5 books).
        int[] titles = {
                R.string.courses,
                R.string.question_answer,
                R.string.articles,
                R.string.dictionary,
                R.string.card,
                R.string.books
        };
        int[] thumbnail = {
                R.drawable.ic_class_72,
                R.drawable.ic_question_answer_72,
                R.drawable.ic_articles_72,
                R.drawable.ic_dictionary_72,
                R.drawable.ic_cards_72,
                R.drawable.ic_books_72
        };
        ArrayList<Dashboard> dashboards = new ArrayList<>(titles.length);
        for (int i = 0; i < titles.length; i++) {
            // Each entry gets its index as a string id and the drawable resource id as a string;
            // for example, cell 0 gets "0", the courses title and
            // String.valueOf(R.drawable.ic_class_72).
            dashboards.add(new Dashboard("" + i, getString(titles[i]), String.valueOf(thumbnail[i])));
        }

        DashboardAdapter dashboardAdapter = new DashboardAdapter(getActivity(), dashboards);
        dashboardGridView.setAdapter(dashboardAdapter);

        return view;
    }

    @OnItemClick(R.id.gridview_dashboard)
    public void onClickDashboard(int position) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Stays null for cells 3 to 5, which open an activity or a notice instead of swapping
        // fragments.
        Fragment fragment = null;
        if (position == 0) {
            fragment = CoursesFragment.newInstance();
            titleToolbarTextview = getString(R.string.courses);
            mNavigation = R.id.nav_course;
        } else if (position == 1) {
            fragment = QustionAnswerCategoriesFragment.newInstance();
            titleToolbarTextview = getString(R.string.question_answer);
            mNavigation = R.id.nav_question_answer;
        } else if (position == 2) {
            fragment = ArticleFragment.newInstance();
            titleToolbarTextview = getString(R.string.articles);
            mNavigation = R.id.nav_article;
        } else if (position == 3) {
            titleToolbarTextview = getString(R.string.dictionary);
            getActivity().startActivity(new Intent(getActivity(), KamusActivity.class));
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (position == 4) {
            titleToolbarTextview = getString(R.string.card);
            Utils.coomingSoon(coordinatorLayout);
        } else if (position == 5) {
            titleToolbarTextview = getString(R.string.books);
            Utils.coomingSoon(coordinatorLayout);
        }

        // Navigation and title are updated only when a fragment is shown, so they change together
        // with the content; the cast requires the host to be HomeActivity.
        if (fragment != null) {
            ((HomeActivity) getActivity()).setNavigation(mNavigation);
            ((HomeActivity) getActivity()).setTitleToolbar(titleToolbarTextview);
            // The fragment goes into textview_content without being added to the back stack.
            fragmentTransaction.replace(R.id.textview_content, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e(LOG_TAG, "Ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only show the ad this fragment requested
        if (nativeAd != null && nativeAd == ad) {
            Log.i(LOG_TAG, "Ad loaded.");
            reloadAdContainer();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.i(LOG_TAG, "Ad Clicked");
    }

    protected void createAndLoadNativeAd() {
        nativeAd = new NativeAd(getActivity(), getActivity().getResources().getString(R.string.facebook_ads_id));
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
        Log.i(LOG_TAG, "Loading an ad...");
    }

    private void reloadAdContainer() {
        int rowBackgroundColor = Color.WHITE;
        int titleColor = Color.argb(255, 78, 86, 101);
        int linkColor = Color.argb(255, 59, 89, 152);
        int contentColor = Color.argb(255, 78, 86, 101);

        // Renders only when the held ad has actually loaded; otherwise the container keeps what it
        // already shows.
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            // Clears the previous ad view so repeated loads do not stack views.
            nativeAdContainer.removeAllViews();

            adViewAttributes.setBackgroundColor(rowBackgroundColor);
            adViewAttributes.setTitleTextColor(titleColor);
            adViewAttributes.setDescriptionTextColor(contentColor);
            adViewAttributes.setButtonBorderColor(linkColor);
            adViewAttributes.setButtonTextColor(linkColor);

            // Builds the ad view from the ad, the HEIGHT_100 type and the colour attributes set
            // above.
            View adView = NativeAdView.render(getActivity(), nativeAd, viewType, adViewAttributes);

            nativeAdContainer.addView(adView, 0);
            nativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void loadAdmobs() {
        footerAdview.loadAd(Utils.adTestDevice());
        // The listener shows the banner when it loads and hides it with GONE when it fails, so a
        // failed banner takes no space.
        footerAdview.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Only the numeric error code is logged.
                Log.e("errorcodes", "" + errorCode);
                footerAdview.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                footerAdview.setVisibility(View.VISIBLE);
                Log.e("errorcodes", "onAdLoaded");
            }

        });
    }

}
