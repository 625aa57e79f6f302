/*
 * ButterKnife view binding for the missed conversations fragment. The constructor looks up each
 * required view, stores the three buttons in the fragment's fields and routes their clicks and the
 * list's item clicks to the fragment's handlers. unbind clears those fields and listeners. A
 * second unbind throws.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;

public class MissedConversationsFragment_ViewBinding implements Unbinder {
  private MissedConversationsFragment target;

  private View clearButtonView;

  private View muteButtonView;

  private View unmuteButtonView;

  private View conversationListView;

  public MissedConversationsFragment_ViewBinding(final MissedConversationsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.button_clear, "field '_clearButton' and method 'onClearButtonClicked'");
    target._clearButton = view;
    clearButtonView = view;
    // The debouncing listener swallows rapid repeat taps, so one quick double tap opens only one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_mute, "field '_muteButton' and method 'onMuteButtonClicked'");
    target._muteButton = view;
    muteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_unmute, "field '_unmuteButton' and method 'onUnMuteButtonClicked'");
    target._unmuteButton = view;
    unmuteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnMuteButtonClicked();
      }
    });
    // The list is not stored in a fragment field; only its item-click handler is bound.
    view = Utils.findRequiredView(source, R.id.conversation_list, "method 'onConversationListClicked'");
    conversationListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the fragment resolves the item itself through the list's
        // adapter.
        target.onConversationListClicked(p2);
      }
    });
  }

  @Override
  public void unbind() {
    MissedConversationsFragment target = this.target;
    // Clearing target first makes any later unbind call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are kept in this binding's own fields so their listeners can be removed here after the
    // fragment's fields are nulled.
    target._clearButton = null;
    target._muteButton = null;
    target._unmuteButton = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    muteButtonView.setOnClickListener(null);
    muteButtonView = null;
    unmuteButtonView.setOnClickListener(null);
    unmuteButtonView = null;
    ((AdapterView<?>) conversationListView).setOnItemClickListener(null);
    conversationListView = null;
  }
}
