/*
 * Shows courses as rows with an image, a title, a translated title and a duration. getView reuses
 * a recycled row and reads its holder back from the row's tag, or inflates a new row and stores a
 * fresh holder there. Either way it then writes the course at that position into the holder's
 * views.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.model.Courses;

public class CoursesAdapter extends ArrayAdapter<Courses> {
    private final Context context;
    private final int layoutResourceId;
    private final ArrayList<Courses> items;

    public CoursesAdapter(Context context, ArrayList<Courses> items) {
        super(context, R.layout.item_courses, items);
        this.items = items;
        layoutResourceId = R.layout.item_courses;
        this.context = context;
    }

    /**
     * Reads the list kept in items, which is the same list object handed to the ArrayAdapter
     * constructor.
     */
    public int size() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Courses courses = getItem(position);
        LayoutInflater mInflater;
        ViewHolder viewHolder;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means there is no row to reuse. Keeping the holder in the tag lets
        // later reuse skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(layoutResourceId, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Picasso loads the image off the main thread and scales it to 192 by 128 pixels. A new
        // load into the same ImageView cancels the pending one, so a reused row does not end up
        // with the old course's image.
        Picasso.with(context).load(courses.featuredImage).resize(192,128).into(viewHolder.coursesImageview);
        viewHolder.titleCoursesTextview.setText(courses.title);
        viewHolder.titleCoursesTranslateTextview.setText(courses.indonesianTitle);
        viewHolder.durationCoursesTextview.setText(courses.duration);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.imageview_courses)
        ImageView coursesImageview;
        @Bind(R.id.textview_title_course)
        TextView titleCoursesTextview;
        @Bind(R.id.textview_title_courses_translate)
        TextView titleCoursesTranslateTextview;
        @Bind(R.id.textview_duration_courses)
        TextView durationCoursesTextview;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
