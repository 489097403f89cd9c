/*
 * Shows one article picked by index from a serialized article list. onCreate takes the article
 * from the arguments. onCreateView binds the views, fills in the title, relative date and comment
 * count, resolves category and author names from the local database, requests the body from the
 * server and shows a video thumbnail. An author missing from the database is fetched through
 * Builder and then stored. The fields article, categoryArticle and authorArticle are shared by
 * these steps, and the category must be resolved before the "author - category" text is built.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.ArticleCommentActivity;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.model.Article;
import zenvavio.com.belajarbahasa.model.ArticleCategoryDb;
import zenvavio.com.belajarbahasa.model.UserInfo;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;
import zenvavio.com.belajarbahasa.utils.Utils;

public class ArticleDetailFragment extends Fragment{

    @Bind(R.id.textview_title_article) TextView titleArticleTextview;
    @Bind(R.id.textview_category) TextView categoryTextview;
    @Bind(R.id.textview_date) TextView dateTextview;
    @Bind(R.id.textview_content) TextView contentTextview;
    @Bind(R.id.button_comment_article) Button commentArticleButton;
    @Bind(R.id.imageview_cover_youtube) ImageView coverYoutubeImageView;
    @Bind(R.id.relativelayout_video) RelativeLayout videoRelativeLayout;
    @Bind(R.id.progressbar) ProgressBar progressBar;
    @Bind(R.id.webview_content) WebView contentWebview;

    /**
     * Argument key for the index of the shown article within the list stored under the list key.
     */
    public static final String ARG_position = "ARG_position";
    private String LOG_TAG = "ArticleDetailFragment";

    /**
     * Starts empty, so composing "author - category" before a lookup succeeds gives empty text
     * rather than "null".
     */
    private String categoryArticle = "";
    private String authorArticle ="";
    private Article article;

    private DatabaseHandler databaseHandler;

    /**
     * Set only when viewContentVideo parses an id; it stays null when the URL is missing or
     * malformed.
     */
    private String VIDEO_ID;

    public ArticleDetailFragment(){

    }

    /**
     * Stores both the whole list and the index. The list key matches the one ArticleFragment puts
     * in its intent extras, and position must lie within the list or onCreate throws.
     */
    public static ArticleDetailFragment newInstance(ArrayList<Article> articles, int position){
        Bundle args = new Bundle();
        args.putInt(ARG_position, position);
        args.putSerializable(Const.LIST_ARTICLES,articles);
        ArticleDetailFragment fragment =  new ArticleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the share menu appears.
        setHasOptionsMenu(true);

        // Retrieve Article
        int position = getArguments().getInt(ARG_position);
        ArrayList<Article> articles = (ArrayList<Article>) getArguments().getSerializable(Const.LIST_ARTICLES);
        // Java assertions are normally disabled at runtime, so a missing list shows up as a
        // NullPointerException on the next line instead.
        assert articles != null;
        article = articles.get(position);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        // Must run before setValue and the lookups below, because they all write to the bound
        // views.
        ButterKnife.bind(this,view);

        // Create DatabaseHandler instance
        databaseHandler = new DatabaseHandler(getActivity());

        // Set initial value
        setValue();

        // Set category for fetched article
        getCategoryName();

        // Get Article Detail from server
        getArticleContent();

        // View Youtube video cover
        viewContentVideo();

        return view;
    }

    /**
     * Scans every stored category for the article's category id and keeps the title of the last
     * match. It then does the same for the author. If the author is cached, the label becomes
     * "author - category", and if the category was not found it reads "author - ". If the author
     * is not cached, getUserInfo runs asynchronously and the label keeps the plain category title
     * until the reply arrives.
     */
    private void getCategoryName(){
        String categoryId = article.categoryId;
        // Check if category already exist in db
        if(databaseHandler.checkIfExistCategory(categoryId)){
            List<ArticleCategoryDb> categories = databaseHandler.readCategory();
            for(ArticleCategoryDb category : categories){
                if(category.categoryId.equals(categoryId)){
                    categoryTextview.setText(category.categoryTitle);
                    categoryArticle = category.categoryTitle;
                }
            }
        }

        // Read after the category loop so categoryArticle already holds any title found there.
        String userId = article.createdUserId;

        // Check if authorId already exist in db
        if(databaseHandler.checkIfExist(userId)){
            List<UserInfo> userInfos = databaseHandler.read();
            for(UserInfo info : userInfos){
                if(info.userId.equals(userId)){
                    authorArticle = info.username;
                    categoryTextview.setText(authorArticle+ " - "+ categoryArticle);
                }
            }
        } else {
            // Get user info from server
            getUserInfo(userId);
        }
    }

    private void setValue(){
        titleArticleTextview.setText(article.title);

        Time time = new Time();
        time.setToNow();
        // Renders the creation time relative to now with minute resolution, for example "5 minutes
        // ago".
        dateTextview.setText(DateUtils.getRelativeTimeSpanString(Utils.getDateInMillis(article.created), time.toMillis(true), DateUtils.MINUTE_IN_MILLIS));

        // For a commentCount of 3 the label is "3 " followed by the localized comment string.
        commentArticleButton.setText(article.commentCount + " " + getString(R.string.comment));
    }
    /**
     * Asynchronous call. The reply can arrive after the fragment has left its activity, so text is
     * set only while getActivity is non-null. A null body leaves the content view unchanged, and
     * the progress bar is hidden in every case.
     */
    private void getArticleContent(){
        Builder.getInstance(getActivity()).getArticleDetail(new Builder.CallBackArticleDetail() {
            @Override
            public void onSucces(String content) {
                if(getActivity() != null) {
                if (content != null) contentTextview.setText(Html.fromHtml(content));
                }
                progressBar.setVisibility(View.GONE);
            }
        },article.id);
    }

    /**
     * createdUserId is final so the callback can store it. Saving the pair lets the next
     * getCategoryName call find this author in the database instead of asking the server.
     */
    private void getUserInfo(final String createdUserId){
        Builder.getInstance(getActivity()).getUsername(new Builder.CallBackUserinfo() {
            @Override
            public void onSucces(String username) {
                if(getActivity() != null) {
                    if (username != null) {
                        authorArticle = username;
                        categoryTextview.setText(authorArticle+ " - "+categoryArticle);

                        // Save author id to db
                        if (databaseHandler.create(new UserInfo(createdUserId, username))) {
                            Log.v(LOG_TAG, "Record successfully created " + username);
                        }
                    }
                }

            }
        }, createdUserId);
    }


    /**
     * Shows the video area, then extracts an eleven-character id. For a URL whose text contains
     * escaped slashes and ends in the embed path followed by "abcdefghijk?rel=0", unescaping and
     * splitting leave "abcdefghijk?rel=0", and substring(0,11) gives "abcdefghijk".
     */
    private void viewContentVideo(){
        // Get YouTube Video ID from YouTube URL
        String video = article.youtubeUrl;
        System.out.println("VIDEOID: " + video);
        try{
            videoRelativeLayout.setVisibility(View.VISIBLE);
            video = video.replace("\\/", "/"); //get rid of extra '\' characters
            // With no embed path in the string, the split yields one element and index 1 throws
            // IndexOutOfBoundsException.
            String videoId = video.split("www.youtube.com/embed/")[1];
            videoId = videoId.substring(0,11);
            VIDEO_ID = videoId;
            System.out.println("VIDEOID: "+VIDEO_ID);
            String img_url = "http://img.youtube.com/vi/" + videoId + "/0.jpg"; // thumbnail image of that video
            Picasso.with(getActivity()).load(img_url).into(coverYoutubeImageView);
        } catch(NullPointerException | IndexOutOfBoundsException e){
            videoRelativeLayout.setVisibility(View.GONE);
        }
    }

    @OnClick (R.id.button_comment_article) public void onButtonComment(){
        Intent intent = new Intent(getActivity(), ArticleCommentActivity.class);
        intent.putExtra(Const.ID_ARTICLE, article.id);
        startActivity(intent);
        Log.v(LOG_TAG, "onButtonComment ");
    }

    /**
     * Tries the YouTube app scheme first. ActivityNotFoundException means no app handles that
     * scheme, so the watch page is opened through any app that handles web URLs.
     */
    @OnClick(R.id.imageview_cover_youtube) public void onClickVideo(){
        try {
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + VIDEO_ID));
            intent.putExtra("VIDEO_ID", VIDEO_ID);
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // youtube is not installed.Will be opened in other available apps
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + VIDEO_ID));
            startActivity(i);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the share item handled in onOptionsItemSelected.
        getActivity().getMenuInflater().inflate(R.menu.menu_share, menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Closes the hosting activity with a slide-out animation that mirrors the slide-in
            // ArticleFragment uses when opening it.
            case android.R.id.home:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.do_nothing, R.anim.activity_slide_out_to_right);
                break;
            case R.id.share:
                // The shared text is the app label, a bar and the article title, for example
                // "Belajar Bahasa | Title".
                String content = "Belajar Bahasa | "+article.title;
                Utils.shareContent(getActivity(),content);
                break;
        }
        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item);
    }

}
