/*
 * Binds the name and count text views of a CategoriesAdapter.ViewHolder by id from a category row,
 * and clears them on unbind.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zenvavio.com.belajarbahasa.R;

public class CategoriesAdapter$ViewHolder$$ViewBinder<T extends CategoriesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name in the message; castView then casts the
    // view to TextView.
    view = finder.findRequiredView(source, R.id.textview_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.textview_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.textview_count, "field 'countTextView'");
    target.countTextView = finder.castView(view, R.id.textview_count, "field 'countTextView'");
  }

  @Override
  public void unbind(T target) {
    target.nameTextView = null;
    target.countTextView = null;
  }
}
