/*
 * Pages through articles, one ArticleDetailFragment per position, with the page count equal to the
 * list size.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.fragment.ArticleDetailFragment;
import zenvavio.com.belajarbahasa.model.Article;

public class ArticleDetailAdapter extends FragmentPagerAdapter {
    private ArrayList<Article> articleList;

    public ArticleDetailAdapter(FragmentManager fm, ArrayList<Article> articleList) {
        super(fm);
        this.articleList = articleList;
    }

    @Override
    public int getCount() {
        return articleList.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Fragment getItem(int position) {
        // Each page gets the whole list and its own index rather than a single article.
        // FragmentPagerAdapter calls this only when it holds no fragment for that position yet.
        return ArticleDetailFragment.newInstance(articleList, position);
    }
}
