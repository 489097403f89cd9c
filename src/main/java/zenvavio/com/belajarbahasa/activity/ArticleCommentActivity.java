/*
 * Hosts the comment list of one article, passing the article id from the intent's Const.ID_ARTICLE
 * extra to ArticleCommentFragment.
 */
package zenvavio.com.belajarbahasa.activity;

import android.support.v4.app.Fragment;

import zenvavio.com.belajarbahasa.fragment.ArticleCommentFragment;
import zenvavio.com.belajarbahasa.utils.Const;

/**
 * The comments of an article.
 */
public class ArticleCommentActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ArticleCommentFragment.newInstance(getIntent().getStringExtra(Const.ID_ARTICLE));
    }
}
