/*
 * Loads the account's tweets through Builder as soon as the view is made and lists them. On
 * failure it shows a retry button that repeats the load. The views are held in fields because the
 * Builder callback runs later and must reach them.
 */
package zenvavio.com.belajarbahasa.socialmedia.twitter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.utils.Builder;

/**
 * Shows the app account's tweets, with a retry button when they can't be loaded.
 */
public class TweetsFragment extends Fragment implements View.OnClickListener {

    private ListView tweetsListView;
    private ProgressBar progressBar;
    private Button retryButton;

    public static Fragment newInstance() {
        return new TweetsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_list, container, false);
        tweetsListView = (ListView) view.findViewById(R.id.listview_social);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        retryButton = (Button) view.findViewById(R.id.button_retry);
        retryButton.setOnClickListener(this);
        // Loading starts as soon as the views are found; the callback later hides the progress
        // bar.
        getTweets();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Puts the screen back in its loading state before retrying, the reverse of what the
        // callback does when it finishes.
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        getTweets();
    }

    private void getTweets() {
        Builder.getInstance(getActivity()).getTweets(new Builder.CallBackTweets() {
            @Override
            public void onSucces(ArrayList<Tweet> tweets) {
                // The callback can arrive after the fragment has left its activity. getActivity()
                // is then null and the views are left alone.
                if (getActivity() != null) {
                    // A null list means the load failed, so the retry button appears. The progress
                    // bar is hidden in both cases.
                    if (tweets != null) {
                        tweetsListView.setAdapter(new TweetAdapter(getActivity(), tweets));
                    } else {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, getString(R.string.twitter_account));
    }
}
