package zenvavio.com.belajarbahasa.socialmedia.youtube.player;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose id comes in the "video_id" extra, in a web view on its embed page.
 */
public class YouTubePlayerActivity extends AppCompatActivity {

    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView playerWebView = new WebView(this);
        playerWebView.getSettings().setJavaScriptEnabled(true);
        setContentView(playerWebView);
        playerWebView.loadUrl(EMBED_URL + getIntent().getStringExtra("video_id") + "?autoplay=1");
    }
}
