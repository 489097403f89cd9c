/*
 * Binds a list of Dashboard entries to grid cells, showing each entry's image and title in the
 * item_dashboard layout.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.model.Dashboard;

/**
 * Adapter for the dashboard grid; each cell shows its icon and title.
 */
public class DashboardAdapter extends ArrayAdapter<Dashboard> {

    public DashboardAdapter(Context context, ArrayList<Dashboard> items) {
        super(context, R.layout.item_dashboard, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when the grid offers one and inflates a new cell only when it
        // does not.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dashboard, parent, false);
        }
        // thumbnail is read as an int resource id, so a non-numeric thumbnail makes
        // Integer.parseInt throw NumberFormatException while the cell is bound.
        Dashboard dashboard = getItem(position);
        ((ImageView) convertView.findViewById(R.id.imageview_dashboard)).setImageResource(Integer.parseInt(dashboard.thumbnail));
        ((TextView) convertView.findViewById(R.id.textview_dashboard)).setText(dashboard.title);
        return convertView;
    }
}
