/*
 * Looks up ExploreView's title, text, dismiss and button views by id and stores them in its
 * fields, casting the title and text to TextView and the button to Button. unbind nulls those
 * fields and the held target, so a second unbind throws IllegalStateException.
 */
package lynx.stock.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class ExploreView_ViewBinding implements Unbinder {
  private ExploreView target;

  public ExploreView_ViewBinding(ExploreView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the field. The
    // dismiss view is looked up as a plain View, without a type check.
    target._titleView = Utils.findRequiredViewAsType(source, R.id.explore_view_title, "field '_titleView'", TextView.class);
    target._textView = Utils.findRequiredViewAsType(source, R.id.explore_view_text, "field '_textView'", TextView.class);
    target._dismissButton = Utils.findRequiredView(source, R.id.explore_view_dismiss, "field '_dismissButton'");
    target._exploreButton = Utils.findRequiredViewAsType(source, R.id.explore_view_button, "field '_exploreButton'", Button.class);
  }

  @Override
  public void unbind() {
    ExploreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._titleView = null;
    target._textView = null;
    target._dismissButton = null;
    target._exploreButton = null;
  }
}
