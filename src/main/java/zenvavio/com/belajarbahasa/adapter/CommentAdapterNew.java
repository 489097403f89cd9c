/*
 * Feeds a RecyclerView with question comments, where a null list entry stands for a loading row
 * with a progress bar. Each comment row shows the author's name, a cover image derived from that
 * name, the text and a relative creation time, and a tap opens a Report/Copy dialog. The name
 * comes from the local user table when stored. Otherwise the row is blanked and its name view is
 * tagged with the user id. getUserInfo then fetches the name through Builder, stores it, and fills
 * the row only while the tag still matches.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.model.QuestionComment;
import zenvavio.com.belajarbahasa.model.UserInfo;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.ImageManager;
import zenvavio.com.belajarbahasa.utils.Utils;

/**
 * Adapter for question comments, with a loading row for null entries.
 */
public class CommentAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * getItemViewType returns these ids and onCreateViewHolder checks them, so the two must agree.
	 */
	private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private DatabaseHandler databaseHandler;
    private Context                         context;
    /**
     * Kept by reference. Adding or removing entries, including the null loading entry, must be
     * followed by a notify call before the list shows the change.
     */
    private ArrayList<QuestionComment>      questionComments;
    private static final String             LOG_TAG = CommentAdapterNew.class.getSimpleName();


    /**
     * Instantiates a new comment adapter.
     *
     * @param context          the context
     * @param questionComments the question comments
     */
    public CommentAdapterNew(Context context, ArrayList<QuestionComment> questionComments) {
        this.context = context;
        this.questionComments = questionComments;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields the loading type. For example, a list [c1, c2, null] gives types 0,
        // 0, 1, so the last row shows the progress bar.
        return questionComments.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout; any other type reaches the final return null.
        if (viewType == VIEW_TYPE_ITEM) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_question_comment, parent, false);
            return new CommentViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
			View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class, which matches the type getItemViewType chose for this
        // position.
        if (holder instanceof CommentViewHolder) {
            final QuestionComment questionComment = questionComments.get(position);
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            initCommentView(commentViewHolder, questionComment, position);
            setCallBack(commentViewHolder, questionComment, position);
        }else if (holder instanceof LoadingViewHolder){
            final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return questionComments == null ? 0 : questionComments.size();
    }

	/**
     * Init comment view.
     *
     * @param commentViewHolder the comment view holder
     * @param questionComment   the question comment
     * @param position          the position
     */
    private void initCommentView(final CommentViewHolder commentViewHolder, QuestionComment questionComment, int position){
        
        // The field keeps the last handler, which getUserInfo's callback later uses.
        databaseHandler = new DatabaseHandler(context);
        
        // The row keeps the id of the user it shows, so a late reply for a former user is not shown.
        commentViewHolder.usernameTextview.setTag(questionComment.createdUserId);
        // Check if user exist, get from database, if not get from web
        if(databaseHandler.checkIfExist(questionComment.createdUserId)){
        	// Reads all stored users; each record with this id sets both the name and the cover,
        	// so with duplicates the last one shows.
        	ArrayList<UserInfo> dbList = databaseHandler.read();
        	for (UserInfo record : dbList){
        		if (record.userId.equals(questionComment.createdUserId)){
        			commentViewHolder.usernameTextview.setText(record.username);
        			// The cover is derived from the username, so it is set only together with the
        			// name, either here or in the callback.
        			commentViewHolder.profileImageview.setImageDrawable(ImageManager.getCover(context, record.username));
        		}
        	}
        	
        }else {
        	// The callback writes into this specific holder only while it still shows this user;
        	// until then the row shows no former user.
        	commentViewHolder.usernameTextview.setText("");
        	// Clearing the image as well keeps a recycled row from showing the previous user's
        	// cover while the name is fetched.
        	commentViewHolder.profileImageview.setImageDrawable(null);
        	getUserInfo(commentViewHolder, questionComment.createdUserId);
        }

        commentViewHolder.commentContentTextview.setText(questionComment.content);
        Time time = new Time();
        time.setToNow();

        // Uses created rather than modified. For example, a comment created two days ago shows as
        // 2 days ago.
        commentViewHolder.timeTextview.setText(DateUtils.getRelativeTimeSpanString(Utils.getDateInMillis(questionComment.created), time.toMillis(true), DateUtils.MINUTE_IN_MILLIS));
    }

    
    /**
     * Sets a fresh listener on every bind, replacing the previous comment's, so the dialog acts on
     * the comment the row shows now.
     */
    public void setCallBack(final CommentViewHolder commentViewHolder, final QuestionComment questionComment, int position){
        commentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of these labels fixes the indexes: 0 is Report and 1 is Copy, as the
                // dialog listener below checks.
                String[] option = new String[]{"Report", "Copy"};

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.select_dialog_item, option);
                //Alert dialog pop up report action
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Toast.makeText(context, "Report",Toast.LENGTH_SHORT).show();
                        } else if (which == 1){
                            // Copies the comment captured at bind time, which is the one this row
                            // showed when tapped.
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(questionComment.content);
                            Toast.makeText(context, "Copied to clipboard",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    private void getUserInfo(final CommentViewHolder commentViewHolder, final String createdUserId)
    {
        Builder.getInstance(context).getUsername(new Builder.CallBackUserinfo() {

            @Override
            public void onSucces(String username) {
                if (context == null)
                    return;
                if (username != null){
                    //Set to database
                    if (databaseHandler.create(new UserInfo(createdUserId, username))){
                        Log.v(LOG_TAG, "Record successfully created " + username);
                    }

                    // A row rebound to another comment meanwhile keeps that comment's user.
                    if (createdUserId.equals(commentViewHolder.usernameTextview.getTag())) {
                        commentViewHolder.usernameTextview.setText(username);
                        // Set cover for profile image
                        commentViewHolder.profileImageview.setImageDrawable(ImageManager.getCover(context, username));
                    }
                }
            }
        }, createdUserId);
    }

    /**
     * Row for a null list entry; it holds only the progress bar found by id.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * The type View holder.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageview_profile)
        ImageView               profileImageview;
        @Bind(R.id.textview_comment_content)
        TextView commentContentTextview;
        @Bind(R.id.textview_time)
        TextView                  timeTextview;
        @Bind(R.id.textview_username)
        TextView                  usernameTextview;
        /**
         * This field hides RecyclerView.ViewHolder's own itemView; the constructor sets it to the
         * same view passed to super.
         */
        public View itemView;
        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        public CommentViewHolder(View view) {
            super(view);
            // Binds the annotated fields after super, so each lookup runs against the inflated
            // row.
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

}
