/*
 * Lists question categories, one row each with the category title and its question count. getView
 * inflates a row only when no recycled one is given. It keeps a ViewHolder in the row's tag, so
 * the two text views are looked up once per row, then writes the item's values into them.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.model.QuestionCategory;

public class CategoriesAdapter extends ArrayAdapter<QuestionCategory> {
	private final Context context;
	private final int layoutResourceId;

	public CategoriesAdapter(Context context, ArrayList<QuestionCategory> items) {
		super(context, R.layout.item_category_questionanswer, items);
		layoutResourceId = R.layout.item_category_questionanswer;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final QuestionCategory rowItem = getItem(position);
		// The holder is a local here, so each call works only on its own row.
		ViewHolder holder;
		LayoutInflater mInflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameTextView.setText(rowItem.title);
		holder.countTextView.setText(rowItem.questionCount);

		return convertView;
	}
	
	static class ViewHolder {
		@Bind(R.id.textview_name)
		TextView nameTextView;
		@Bind(R.id.textview_count)
		TextView countTextView;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
