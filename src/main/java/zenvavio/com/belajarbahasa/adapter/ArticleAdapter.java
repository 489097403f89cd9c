/*
 * Shows articles as list rows, each with a cover image, title, category name and relative creation
 * time. getView reuses recycled rows through a ViewHolder kept in the row's tag and points the
 * shared holder and article fields at the current row. It then calls setValue, which reads both
 * fields. The category name comes from the local category table when present. Otherwise
 * getArticleCategory asks Builder for the category list, stores each category not yet in the
 * table, and triggers one redraw so rows find the names there next time.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.model.Article;
import zenvavio.com.belajarbahasa.model.ArticleCategory;
import zenvavio.com.belajarbahasa.model.ArticleCategoryDb;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.ImageManager;
import zenvavio.com.belajarbahasa.utils.Utils;

public class ArticleAdapter extends ArrayAdapter<Article> {
    private final Context                   context;
    private final ArrayList<Article>        articles;
    private final int                       itemArticleResourceId;
    private final String                    LOG_TAG = ArticleAdapter.class.getSimpleName();
    /**
     * holder and article refer only to the row bound by the latest getView call, and setValue
     * reads them, so setValue must run right after getView sets them.
     */
    private ViewHolder                      holder;
    /**
     * Replaced on every setValue call; the category callback reads this field when it runs, so it
     * uses whichever handler was made last.
     */
    private DatabaseHandler                 databaseHandler;
    private Article                         article;

    public ArticleAdapter(Context context, ArrayList<Article> articles) {
        super(context, R.layout.item_article, articles);
        this.articles = articles;
        itemArticleResourceId = R.layout.item_article;
        this.context = context;
    }

    /**
     * Returns the size of the list given to the constructor, the same list handed to ArrayAdapter.
     */
    public int size(){
        return articles.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Sets the shared article field before the holder is chosen; setValue relies on both.
        article = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means no row is free for reuse, so a new one is inflated without
        // attaching it (the list attaches it) and its holder goes into the tag. A recycled row
        // brings its holder back, so the views are looked up only once per row.
        if (convertView == null) {
            convertView = mInflater.inflate(itemArticleResourceId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        setValue();
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private void setValue() {
        // A new handler per bound row; the field keeps it for a category reply that may arrive
        // later.
        databaseHandler = new DatabaseHandler(getContext());

        String categoryId = article.categoryId;

        // Check if category exist, get from database, if not get from web
        if(databaseHandler.checkIfExistCategory(categoryId)){

            // Scans every stored category and sets the title of each one whose id matches, so with
            // duplicate ids the last match shows.
            ArrayList<ArticleCategoryDb> dbList = databaseHandler.readCategory();
            for (ArticleCategoryDb record : dbList){
                if (record.categoryId.equals(categoryId)){
                    holder.categoryTextview.setText(record.categoryTitle);
                }
            }

        } else {
            // The holder and id are passed in, so the callback does not depend on the shared
            // fields that the next getView changes.
            getArticleCategory(holder, categoryId);
        }

        holder.articleImageview.setImageDrawable(ImageManager.getCover(context, article.title));
        holder.titleTextview.setText(article.title);
        Time time = new Time();
        time.setToNow();
        // The time is shown relative to now at minute resolution. For example, a created value
        // that resolves to 90 minutes before now shows as 1 hour ago.
        holder.timeTextview.setText(DateUtils.getRelativeTimeSpanString(Utils.getDateInMillis(article.created), time.toMillis(true), DateUtils.MINUTE_IN_MILLIS));
    }

    private void getArticleCategory(final ViewHolder holder, final String rowCategoryId)
    {
        // The callback writes the row's own category into the holder of the row that asked; the
        // redraw below fixes it if the row was rebound meanwhile.
        Builder.getInstance(getContext()).getArticleCategory(new Builder.CallBackArticleCategory() {
            @Override
            public void onSucces(ArrayList<ArticleCategory> articleCategories) {
                if (getContext() == null)
                    return;
                if (articleCategories != null) {
                    // Turns true only when at least one category was newly written, which decides
                    // the redraw below.
                    boolean stored = false;
                    for ( int i = 0; i < articleCategories.size(); i ++){
                        ArticleCategory articleCategory = articleCategories.get(i);

                        String categoryId = articleCategory.id;
                        String categoryTitle = articleCategory.title;
                        String categoryDescription = articleCategory.description;

                        // Check if category exist, if not add to database
                        if(!databaseHandler.checkIfExistCategory(categoryId)){
                            Log.v(LOG_TAG, "Nothing");
                            // Create category
                            ArticleCategoryDb articleCategoryDb = new ArticleCategoryDb(categoryId,categoryTitle,categoryDescription);
                            if (databaseHandler.createCategoryArticle(articleCategoryDb)){
                                Log.v(LOG_TAG, "Record successfully created.");
                                // Show the category title
                                if (categoryId.equals(rowCategoryId)) holder.categoryTextview.setText(categoryTitle);
                                stored = true;
                            }
                        }

                    }
                    // Redraws all rows once so they pick up the categories that are now stored;
                    // with nothing new stored, no row asks again.
                    if (stored) {
                        notifyDataSetChanged();
                    }
                } else {
                    // A null list is only logged, and the row's category text stays as it was.
                    Log.v(LOG_TAG, "Not found");
                }
            }
        });
    }

    /**
     * The type View holder.
     */
    static class ViewHolder {
        @Bind(R.id.imageview_article)	ImageView	    articleImageview;
        @Bind(R.id.textview_title)			TextView	    titleTextview;
        @Bind(R.id.textview_category)		TextView	    categoryTextview;
        @Bind(R.id.textview_time)		    TextView	    timeTextview;


        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
