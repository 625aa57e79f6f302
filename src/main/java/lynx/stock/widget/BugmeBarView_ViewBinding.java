/*
 * Connects BugmeBarView's _textView to the chat_bugme_single_text view of an inflated layout, and
 * disconnects it on unbind.
 */
package lynx.stock.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class BugmeBarView_ViewBinding implements Unbinder {
  private BugmeBarView target;

  public BugmeBarView_ViewBinding(BugmeBarView target, View source) {
    this.target = target;

    target._textView = Utils.findRequiredViewAsType(source, R.id.chat_bugme_single_text, "field '_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BugmeBarView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._textView = null;
  }
}
