/*
 * Binds KikFindByUsernameFragment's empty-state text view. The constructor finds the required
 * view, stores it in the fragment's field and adds a debounced click listener that calls onClick.
 * unbind clears the field and the listener, and calling it a second time throws.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;

public class KikFindByUsernameFragment_ViewBinding implements Unbinder {
  private KikFindByUsernameFragment target;

  private View emptyTextView;

  public KikFindByUsernameFragment_ViewBinding(final KikFindByUsernameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names both uses of
    // the view in that error.
    view = Utils.findRequiredView(source, R.id.find_friends_empty_text, "field '_emptyTextView' and method 'onClick'");
    target._emptyTextView = Utils.castView(view, R.id.find_friends_empty_text, "field '_emptyTextView'", TextView.class);
    emptyTextView = view;
    // DebouncingOnClickListener drops clicks that follow another one too closely, so a double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    KikFindByUsernameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._emptyTextView = null;

    emptyTextView.setOnClickListener(null);
    emptyTextView = null;
  }
}
