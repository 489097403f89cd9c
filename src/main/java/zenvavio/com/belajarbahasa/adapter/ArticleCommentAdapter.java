/*
 * Shows article comments as rows with the author's name, the text, a relative edit time, and as
 * many indent lines as the comment's linesCount. getView recycles rows through a ViewHolder in the
 * row tag and tags the name view with the comment's user id. It takes the name from the local user
 * table when stored. Otherwise it blanks the name, and getUserInfo asks Builder for it. The
 * callback stores the name, then writes it only if the name view's tag still holds that user id.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.app.Activity;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.model.Comment;
import zenvavio.com.belajarbahasa.model.UserInfo;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Utils;

public class ArticleCommentAdapter extends ArrayAdapter<Comment> {
	private final Activity context;
	private final int layoutResourceId;
	private static final String LOG_TAG = ArticleCommentAdapter.class.getSimpleName();
	/**
	 * Refers to the row bound by the latest getView; getUserInfo gets its holder passed in, so
	 * later binds do not redirect its reply.
	 */
	private ViewHolder holder;
	private DatabaseHandler databaseHandler;

	public ArticleCommentAdapter(Activity context, ArrayList<Comment> items) {
		super(context, R.layout.item_comment, items);
		layoutResourceId = R.layout.item_comment;
		this.context = context;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Comment rowItem = getItem(position);
		LayoutInflater mInflater = (LayoutInflater) context
		.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
        // Replaced on each bind; the username callback uses whichever handler this field holds
        // when it runs.
        databaseHandler = new DatabaseHandler(getContext());
        
        // The row keeps the id of the user it shows, so a late reply for a former user is not shown.
        holder.userNameTextview.setTag(rowItem.createdUserId);
        // Check if user exist, get from database, if not get from web
        if(databaseHandler.checkIfExist(rowItem.createdUserId)){
        	// Reads all stored users and sets the name of each matching record, so with several
        	// matches the last one shows.
        	ArrayList<UserInfo> dbList = databaseHandler.read();
        	for (UserInfo record : dbList){
        		if (record.userId.equals(rowItem.createdUserId)){
        			holder.userNameTextview.setText(record.username);	
        		}
        	}
        	
        } else {
        	// The name arrives later through a callback that sets it on this row's holder, if the
        	// row still shows this comment's user; until then it shows no former user's name.
        	holder.userNameTextview.setText("");
        	getUserInfo(holder, rowItem.createdUserId);
        }

		holder.commentDescription.setText(rowItem.content);
		Time time = new Time();
	    time.setToNow();

		// Uses the modified time at minute resolution. For example, an edit 3 minutes ago shows as
		// 3 minutes ago.
		holder.time.setText(DateUtils.getRelativeTimeSpanString(Utils.getDateInMillis(rowItem.modified), time.toMillis(true), DateUtils.MINUTE_IN_MILLIS));
		// Set line
		LinearLayout lineView = (LinearLayout)convertView.findViewById(R.id.lineView);
		// Cleared first because a recycled row still holds the lines of its previous comment. Then
		// one sub view is inflated per linesCount, so 0 gives none and 2 gives two.
		lineView.removeAllViews();
		for (int i = 0; i < rowItem.linesCount; i++){
			View line = View.inflate(context, R.layout.item_comment_sub, null);
			lineView.addView(line);
		}
		
		return convertView;
	}
	
	private void getUserInfo(final ViewHolder holder, final String createdUserId)
    {
    	Builder.getInstance(getContext()).getUsername(new Builder.CallBackUserinfo() {

			@Override
			public void onSucces(String username) {
    			if (getContext() == null)
    				return;
				if (username != null){
			        //Set to database
					if (databaseHandler.create(new UserInfo(createdUserId, username))){
						Log.v(LOG_TAG, "Record successfully created " + username);
		    		} 
			        // Compares against the tag set in getView. For example, if the row was rebound
			        // from user A to user B before A's reply arrived, the tag is B and A's name is
			        // dropped here.
			        if (createdUserId.equals(holder.userNameTextview.getTag())) {
			        	holder.userNameTextview.setText(username);
			        }
				}
			}
		}, createdUserId);
    }
	
	static class ViewHolder {
		@Bind(R.id.textview_username)
		TextView userNameTextview;
		@Bind(R.id.textview_comment_content)
		TextView commentDescription;
		@Bind(R.id.textview_time)
		TextView time;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
