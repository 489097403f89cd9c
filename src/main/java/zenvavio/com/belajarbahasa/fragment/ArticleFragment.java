/*
 * Loads the article list from the server when its view is created and shows it in a list view. A
 * null result shows a no-article message with a retry button, and retry restores the loading state
 * and requests the list again. Tapping an item opens ArticleDetailActivity with the whole list and
 * the tapped position, so the detail screen can take the article from them.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.ArticleDetailActivity;
import zenvavio.com.belajarbahasa.adapter.ArticleAdapter;
import zenvavio.com.belajarbahasa.model.Article;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;

public class ArticleFragment extends Fragment{


    @Bind(R.id.listview_articles) ListView articlesListview;
    @Bind(R.id.progressbar) ProgressBar progressBar;
    @Bind(R.id.button_retry) Button retryButton;
    @Bind(R.id.no_article) TextView noArticle;

    private ArticleAdapter articleAdapter;
    public static Fragment newInstance(){
        return new ArticleFragment();
    }

    /**
     * Starts empty and is replaced as a whole by each successful reply, so the list passed on a
     * click is the same one the adapter displays.
     */
    private ArrayList<Article> articles = new ArrayList<>();

    public ArticleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        ButterKnife.bind(this,view);

        // Get list articles from server
        getListArticles();
        return view;
    }

    /**
     * Puts the views back into the loading state before the new request, and the callback undoes
     * it.
     */
    @OnClick(R.id.button_retry) public void retryListArticles(){
        noArticle.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        // Get list articles from server
        getListArticles();
    }

    @OnItemClick(R.id.listview_articles) public void onClickListArticles(int position){
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);

        Bundle bundleObject = new Bundle();
        // The whole list travels as one serializable extra under the same key
        // ArticleDetailFragment reads, and the position travels separately.
        bundleObject.putSerializable(Const.LIST_ARTICLES,articles);
        intent.putExtras(bundleObject);
        intent.putExtra(Const.POSITION,position);
        startActivity(intent);
        // Slide-in animation, undone by the slide-out in ArticleDetailFragment's home handling.
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.do_nothing);
    }

    private void getListArticles(){
        Builder.getInstance(getActivity()).getListArticle(new Builder.CallBackArticles() {
            @Override
            public void onSucces(ArrayList<Article> articlesResult) {
                // The reply may come after the fragment has detached, so the views and adapter are
                // touched only while an activity exists.
                if(getActivity()!=null) {
                    if (articlesResult != null) {
                        articles = articlesResult;
                        articleAdapter = new ArticleAdapter(getActivity(), articles);
                        articlesListview.setAdapter(articleAdapter);
                    } else {
                        // A null result is treated as failure. An empty list still goes to the
                        // adapter and shows no message.
                        noArticle.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
                // Hidden in every outcome, so a retry that fails still ends the loading state.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
