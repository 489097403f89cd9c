/*
 * Shows the page whose address is the facebook_page string resource in a web view with JavaScript
 * on.
 */
package zenvavio.com.belajarbahasa.socialmedia.facebook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zenvavio.com.belajarbahasa.R;

/**
 * Shows the app's Facebook page in a web view.
 */
public class FacebookFragment extends Fragment {

    public static Fragment newInstance() {
        return new FacebookFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The web view is built in code rather than inflated from a layout, and it is the
        // fragment's whole view.
        WebView pageWebView = new WebView(getActivity());
        pageWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        pageWebView.setWebViewClient(new WebViewClient());
        pageWebView.loadUrl(getString(R.string.facebook_page));
        return pageWebView;
    }
}
