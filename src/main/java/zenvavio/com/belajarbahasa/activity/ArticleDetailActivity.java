/*
 * Shows the articles passed in the launching intent as swipeable pages, starting at a given
 * position, under a toolbar with no title and a back icon. onCreate binds the views first, then
 * reads the extras, sets up the toolbar and attaches the adapter. Leaving through back finishes
 * the screen with a slide-out-to-right exit animation.
 */
package zenvavio.com.belajarbahasa.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.adapter.ArticleDetailAdapter;
import zenvavio.com.belajarbahasa.model.Article;
import zenvavio.com.belajarbahasa.utils.Const;
import zenvavio.com.belajarbahasa.views.ReaderViewPagerTransformer;

public class ArticleDetailActivity extends AppCompatActivity {

    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Fills pager and toolbar through the generated binder, so both are null before this line.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // The list comes as a Serializable extra under Const.LIST_ARTICLES, and the unchecked cast
        // expects an ArrayList of Article there.
        ArrayList<Article> articles = (ArrayList<Article>) getIntent().getSerializableExtra(Const.LIST_ARTICLES);
        // If no position was put in the extras, getInt returns 0 and the first article is shown.
        int pagerPosition = bundle.getInt(Const.POSITION);

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);

        ArticleDetailAdapter mPagerAdapter = new ArticleDetailAdapter(getSupportFragmentManager(), articles);
        pager.setAdapter(mPagerAdapter);
        // Set after the adapter, so the position indexes that adapter's pages.
        pager.setCurrentItem(pagerPosition);
        pager.setPageTransformer(false, new ReaderViewPagerTransformer(ReaderViewPagerTransformer.TransformType.SLIDE_OVER));
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish: the activity underneath enters with do_nothing while this one
        // slides out to the right.
        overridePendingTransition(R.anim.do_nothing,R.anim.activity_slide_out_to_right);
    }
}
