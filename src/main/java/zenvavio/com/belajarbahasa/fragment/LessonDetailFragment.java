/*
 * Shows one lesson's detail screen. onCreate picks the Lesson out of the serialized list and
 * position in the arguments. onCreateView binds the views and asks Builder for that lesson's
 * detail by id. The callback copies title, content and video URL into fields, then
 * viewContentVideo fills the views and, for an embedded YouTube link, shows a thumbnail that opens
 * YouTubePlayerActivity. The options menu offers sharing the lesson title and an up button that
 * finishes the host activity. setHTML is a separate path that renders HTML in the WebView and
 * sends tapped links to other apps.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.model.Lesson;
import zenvavio.com.belajarbahasa.model.LessonDetail;
import zenvavio.com.belajarbahasa.socialmedia.youtube.player.YouTubePlayerActivity;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;
import zenvavio.com.belajarbahasa.utils.Utils;
import zenvavio.com.belajarbahasa.utils.WebHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class LessonDetailFragment extends Fragment{

    @Bind(R.id.textview_content)
    TextView content;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    private String title;
    private String contentLesson;
    private Lesson lesson;
    @Bind(R.id.webview_content) protected WebView contentWebview;
    @Bind(R.id.imageview_cover_youtube) protected ImageView youtubeCover;
    @Bind(R.id.relativelayout_video) protected RelativeLayout layout_video;
    @Bind (R.id.textview_title_article) protected TextView title_article;
    private String youtubeUrl = "";
    private String VIDEO_ID;

    private LessonDetail lessonDetail;

    /**
     * The keys must match those read in onCreate. The whole list travels with the position
     * so the fragment can pick its own lesson.
     */
    public static LessonDetailFragment newInstance(ArrayList<Lesson> lessons, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(Const.POSITION, position);
        bundle.putSerializable(Const.LISTLESSON, lessons);
        LessonDetailFragment lessonDetailFragment = new LessonDetailFragment();
        lessonDetailFragment.setArguments(bundle);
        return lessonDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        int position = bundle.getInt(Const.POSITION);
        ArrayList<Lesson> list = (ArrayList<Lesson>) bundle.getSerializable(Const.LISTLESSON);
        // Needs non-null arguments holding a non-null list and a position that is a valid index
        // into it.
        lesson = list.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_lesson_detail, container, false);
        ButterKnife.bind(this, view);

        // The request is sent each time the view is created. The progress bar stays visible until
        // the callback hides it.
        getLessonDetail();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                getActivity().finish();
                // Called right after finish so the custom exit animation replaces the default one.
                getActivity().overridePendingTransition(R.anim.do_nothing, R.anim.activity_slide_out_to_right);
                break;
            }
            case R.id.share:{
                // Shares the title from the Lesson in the arguments, not the title fetched into
                // lessonDetail.
                Utils.shareContent(getActivity(), lesson.title);
                break;
            }
        }
        // Every item, handled or not, falls through to the base class, which supplies the return
        // value.
        return super.onOptionsItemSelected(item);
    }

    private void getLessonDetail() {
        Builder.getInstance(getActivity()).getLessonDetail(new Builder.CallBackLessonDetail() {
            @Override
            public void onSucces(LessonDetail lessonDetail) {
                // A null activity means the fragment is detached, so fields and views are left
                // untouched. A null detail also leaves the views empty.
                if (getActivity() != null && lessonDetail != null){
                    LessonDetailFragment.this.lessonDetail = lessonDetail;
                    title = lessonDetail.title;
                    contentLesson = lessonDetail.content;
                    youtubeUrl = lessonDetail.youtubeUrl;
                    viewContentVideo();
                }

                // Runs whatever the outcome, so a failed load ends with the spinner gone and empty
                // views.
                progressBar.setVisibility(View.GONE);
            }
        }, lesson.id);
    }

    private void viewContentVideo(){
        title_article.setText(title);
        content.setText(Html.fromHtml(contentLesson));

        // A null URL, or one without the YouTube host, hides the whole video block.
        if (youtubeUrl != null) {
            String html = youtubeUrl;
            String stringPattern = "www.youtube.com";
            // Newlines are stripped because a regex '.' does not match line terminators, and the
            // text may span several lines.
            Boolean isFound = html.replace("\n","").matches(".*("+stringPattern+").*");
            if (isFound) {
                layout_video.setVisibility(View.VISIBLE);
                html = html.replace("\\/","/");
                // the video id is the 11 characters following the embed path
                String[] out = html.split("www.youtube.com/embed/");
                // Stored in a field because the click listener below reads it later, when the
                // cover is tapped.
                VIDEO_ID = out[1].substring(0, 11);
                System.out.println(out[1].substring(0, 11) + " parsing " + out[1]);
                youtubeCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), YouTubePlayerActivity.class);
                        intent.putExtra("video_id", VIDEO_ID);
                        // NO_HISTORY keeps the player activity off the back stack once the user
                        // leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                    }
                });
                // The thumbnail URL is built from the same id, so the cover image and the video
                // played always match.
                Picasso.with(getActivity()).load("http://img.youtube.com/vi/"+VIDEO_ID+"/0.jpg").into(youtubeCover);
            }else{layout_video.setVisibility(View.GONE);}
        }else{layout_video.setVisibility(View.GONE);}
    }

    /**
     * Turns on JavaScript, makes the background transparent so the layout shows through, takes the
     * font size from WebHelper, and bypasses the cache. It then installs a link handler and loads
     * the cleaned HTML.
     */
    public void setHTML(String html) {
        contentWebview.getSettings().setJavaScriptEnabled(true);
        contentWebview.setBackgroundColor(Color.TRANSPARENT);
        contentWebview.getSettings().setDefaultFontSize(WebHelper.getWebViewFontSize(getActivity()));
        contentWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        contentWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url){
                boolean urlHandled = false;
                Uri webpage = Uri.parse(url);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, webpage);
                PackageManager packageManager = getActivity().getPackageManager();
                List<ResolveInfo> listIntents = packageManager.queryIntentActivities(viewIntent, 0);
                if (listIntents.size() > 0)
                    urlHandled = true;
                if (urlHandled)
                    startActivity(viewIntent);
                return true;
            }
        });

        // Parsed into a Jsoup document so elements can be removed before rendering.
        Document doc = Jsoup.parse(html);

        try {
            // drop the first image of the content
            Elements imgs = doc.select("img");
            // When there is no img, first() yields null. The exception is caught and printed, and
            // the document goes on unchanged.
            imgs.first().remove();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String betterHtml = WebHelper.docToBetterHTML(doc, getActivity());

        // The rebuilt HTML is passed as data with an explicit MIME type and encoding, rather than
        // loaded from a URL.
        contentWebview.loadData(betterHtml, "text/html", "UTF-8");

        contentWebview.setVisibility(View.VISIBLE);
    }

}
