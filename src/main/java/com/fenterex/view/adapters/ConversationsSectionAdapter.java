/*
 * Wraps one conversations adapter as a section without a header. Emptiness comes from a flag the
 * caller sets, not from the row count, and that flag starts false.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.widget.Adapter;

public final class ConversationsSectionAdapter extends SectionedAdapter {
  private String title;
  private boolean empty;

  public ConversationsSectionAdapter(Context context) {
    super(context);
    title = "Conversations";
  }

  public final void setConversationsAdapter(Adapter adapter) {
    super.addSectionWithoutHeader(title, adapter);
  }

  public final void setEmpty(boolean empty) {
    this.empty = empty;
  }

  @Override
  public final boolean isEmpty() {
    return empty;
  }
}
