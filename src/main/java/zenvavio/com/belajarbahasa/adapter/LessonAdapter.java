/*
 * Shows lessons as rows with an alternating icon, a title and a translated title. getView either
 * reuses a recycled row together with the holder kept in its tag, or inflates a new row and binds
 * a holder to it. It then fills that holder from the lesson at the position.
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
import zenvavio.com.belajarbahasa.model.Lesson;

public class LessonAdapter extends ArrayAdapter<Lesson> {
    private final Context context;
    private final int layoutResourceId;

    public LessonAdapter(Context context, ArrayList<Lesson> items) {
        super(context, R.layout.item_lesson, items);
        layoutResourceId = R.layout.item_lesson;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Lesson lesson = getItem(position);
        LayoutInflater mInflater;
        ViewHolder viewHolder;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a freshly inflated row gets a new holder. A reused row already carries one in its
        // tag, because this branch always sets it.
        if (convertView == null) {
            convertView = mInflater.inflate(layoutResourceId, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The icon alternates by position. Odd positions such as 1 and 3 get the red icon, and
        // even ones such as 0 and 2 get the black one. Both branches set an icon, so a reused row
        // never keeps the icon from its former position.
        if(position % 2 == 1)
            Picasso.with(context).load(R.drawable.ic_list_red).into(viewHolder.iconLessonImageview);
        else
            Picasso.with(context).load(R.drawable.ic_list_black).into(viewHolder.iconLessonImageview);
        viewHolder.titleLessonTextview.setText(lesson.title);
        viewHolder.titleLessonTranslateTextview.setText(lesson.indonesianTitle);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.imageview_icon_lesson)
        ImageView iconLessonImageview;
        @Bind(R.id.textview_title_lesson)
        TextView titleLessonTextview;
        @Bind(R.id.textview_title_lesson_translate)
        TextView titleLessonTranslateTextview;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
