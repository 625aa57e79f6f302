/*
 * Binds the presenter's view fields to views looked up by id under a source View, then clears them
 * again on unbind. The constructor must run before the presenter reads any of these fields, and
 * after unbind they are all null. unbind works only once, because it clears its own target
 * reference and throws on a second call.
 */
package lynx.stock.chat.presentation;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.chat.view.InlineBotListView;
import lynx.stock.chat.view.SuggestedResponseRecyclerView;
import lynx.stock.widget.MediaBarEditText;

public class MediaTrayPresenterImpl_ViewBinding implements Unbinder
{
	/**
	 * Null after unbind, which is how a repeated unbind is detected.
	 */
	private MediaTrayPresenterImpl target;

	public MediaTrayPresenterImpl_ViewBinding(MediaTrayPresenterImpl target, View source)
	{
		this.target = target;

		// findRequiredView throws if the id is absent under source, naming the field in the
		// message. The AsType variant also throws if the found view is not of the given class.
		target._sendButton = Utils.findRequiredView(source, R.id.button_send_message, "field '_sendButton'");
		target._newMessageBox = Utils.findRequiredViewAsType(source, R.id.txt_new_message, "field '_newMessageBox'", MediaBarEditText.class);
		target._newMessagesButton = Utils.findRequiredViewAsType(source, R.id.new_messages_button, "field '_newMessagesButton'", Button.class);
		target._topBar = Utils.findRequiredView(source, R.id.chat_top_bar, "field '_topBar'");
		target._suggestedRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggested_response_list_view, "field '_suggestedRecyclerView'", SuggestedResponseRecyclerView.class);
		target._suggestedRecyclerViewBorder = Utils.findRequiredView(source, R.id.suggested_response_top_divider, "field '_suggestedRecyclerViewBorder'");
		target._inlineBotSuggestionView = Utils.findRequiredViewAsType(source, R.id.inline_bot_suggestion_list, "field '_inlineBotSuggestionView'", InlineBotListView.class);
		target._mediaItemArea = Utils.findRequiredViewAsType(source, R.id.media_item_area, "field '_mediaItemArea'", ViewPager.class);
		target._tray = Utils.findRequiredViewAsType(source, R.id.tray, "field '_tray'", ViewGroup.class);
		target._mediaBarView = Utils.findRequiredViewAsType(source, R.id.bottom_tray, "field '_mediaBarView'", ViewGroup.class);
		target._trayBarTextLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field '_trayBarTextLayout'", ViewGroup.class);
		target._showSRButton = Utils.findRequiredView(source, R.id.button_show_suggested_responses, "field '_showSRButton'");
		target.rootLayout = Utils.findRequiredViewAsType(source, R.id.chat_activity_frame, "field 'rootLayout'", ViewGroup.class);
		target._contentFrame = Utils.findRequiredViewAsType(source, R.id.chat_screen, "field '_contentFrame'", FrameLayout.class);
		target._contentAttachLayout = Utils.findRequiredViewAsType(source, R.id.content_attach_layout, "field '_contentAttachLayout'", FrameLayout.class);
		target._contentAttachScrollView = Utils.findRequiredViewAsType(source, R.id.content_attach_scroll_view, "field '_contentAttachScrollView'", HorizontalScrollView.class);
		target._linearLayoutForImages = Utils.findRequiredViewAsType(source, R.id.linear_layout_for_images, "field '_linearLayoutForImages'", LinearLayout.class);
		target._contentAttachCover = Utils.findRequiredView(source, R.id.content_attach_cover, "field '_contentAttachCover'");
		// A plain findViewById, unlike the others, so this field is null when the layout has no
		// such view, and users of it must allow for that.
		target._stickerPopupAnchor = source.findViewById(R.id.sticker_tab_icon);
	}

	@Override
	public void unbind()
	{
		// The target is copied to a local and the field is cleared first, so a second unbind hits
		// the check and throws instead of running again.
		MediaTrayPresenterImpl target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing every bound field stops the presenter from keeping references to the old view
		// hierarchy.
		target._sendButton = null;
		target._newMessageBox = null;
		target._newMessagesButton = null;
		target._topBar = null;
		target._suggestedRecyclerView = null;
		target._suggestedRecyclerViewBorder = null;
		target._inlineBotSuggestionView = null;
		target._mediaItemArea = null;
		target._tray = null;
		target._mediaBarView = null;
		target._trayBarTextLayout = null;
		target._showSRButton = null;
		target.rootLayout = null;
		target._contentFrame = null;
		target._contentAttachLayout = null;
		target._contentAttachScrollView = null;
		target._linearLayoutForImages = null;
		target._contentAttachCover = null;
		target._stickerPopupAnchor = null;
	}
}
