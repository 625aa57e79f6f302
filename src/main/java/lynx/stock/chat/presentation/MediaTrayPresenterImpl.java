/*
 * Keeps the composer's attached content, the selected item, the tray state, the draft and the
 * suggested responses, and mirrors each into the bound views. attach must run first to bind the
 * views; apart from attach itself, every write to a bound view checks it for null, so earlier
 * updates change only the fields. Content picked in a tray reaches handleContentMessage from any
 * thread, is moved to the main thread, deduplicated and shown as a thumbnail. showAttachments is
 * the common exit of most changes: it sets the strip and cover visibility and recomputes the send
 * button. The package-level static methods let listeners, tasks, dialogs and animators reach these
 * private members.
 */
package lynx.stock.chat.presentation;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.ui.callbacks.ScreenController;
import com.fenterex.util.ValuePair;
import com.fenterex.util.TextWatcherAdapter;
import com.zenlafen.stock.smileys.Smiley;
import com.zenlafen.stock.sticker.Sticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.Unbinder;
import kik.core.datatypes.ContentImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.chat.KeyboardStateRegistry;
import lynx.stock.chat.view.InlineBotListContract;
import lynx.stock.widget.MediaBarEditText;

/**
 * The composer's media tray: the content the user picked for the message being written, the
 * tray's open state and height, the draft text and the suggested responses shown above it. Its
 * views are bound by MediaTrayPresenterImpl_ViewBinding; the small listener and task classes of
 * this package call back into it through the static access methods.
 */
public class MediaTrayPresenterImpl implements MediaTrayPresenter
{
	/** Listens to the smiley tray: a pick, a long press that opens the alternate tray, closing. */
	public interface SmileyTrayListener
	{
		void onSmileyPicked(Smiley smiley);

		boolean showAlternateTray(View anchor, Smiley smiley);

		void onTrayClosed();
	}

	/** Shows a sticker picked from a sticker tray. */
	public interface Presenter
	{
		void showSticker(Sticker sticker);
	}

	/**
	 * setTrayState hides the tray only for CLOSED; OPEN and EXPANDED both show it, and EXPANDED
	 * also hides the attach strip in isAttachStripShown.
	 */
	public enum TrayState
	{
		CLOSED, OPEN, EXPANDED
	}

	/** The composer state kept for one conversation: the tray's state and the draft text. */
	public static final class KeyboardState
	{
		private final TrayState trayState;
		private final String draft;

		/**
		 * Both values are set once here and never change.
		 */
		public KeyboardState(TrayState trayState, String draft)
		{
			this.trayState = trayState;
			this.draft = draft;
		}

		public TrayState getTrayState()
		{
			return trayState;
		}

		public String getDraft()
		{
			return draft;
		}
	}

	/**
	 * Its enabled state is the send rule: updateSendButton enables it while content is attached or
	 * the draft has non-blank text, and sendOnEditorAction clicks it only while enabled.
	 */
	View _sendButton;
	/**
	 * When bound, getDraft reads the text from here rather than from the draft field.
	 */
	MediaBarEditText _newMessageBox;
	Button _newMessagesButton;
	View _topBar;
	RecyclerView _suggestedRecyclerView;
	View _suggestedRecyclerViewBorder;
	InlineBotListContract _inlineBotSuggestionView;
	ViewPager _mediaItemArea;
	ViewGroup _tray;
	ViewGroup _mediaBarView;
	ViewGroup _trayBarTextLayout;
	View _showSRButton;
	ViewGroup rootLayout;
	FrameLayout _contentFrame;
	FrameLayout _contentAttachLayout;
	HorizontalScrollView _contentAttachScrollView;
	/**
	 * Holds one thumbnail per attached item in pick order; clearState, clearAttachments and
	 * removeAttachedView keep it in step with attached.
	 */
	LinearLayout _linearLayoutForImages;
	/**
	 * Shown only while an attached item is selected.
	 */
	View _contentAttachCover;
	View _stickerPopupAnchor;

	/**
	 * handleContentMessage rejects null and any message equal to one already here, so each item
	 * appears at most once.
	 */
	private final List<ContentMessage> attached = new ArrayList<>();
	/**
	 * Never null: showSuggestedResponses replaces a null list with an empty one.
	 */
	private List<?> suggestedResponses = Collections.emptyList();
	private Message suggestedFor;
	private TrayState trayState = TrayState.CLOSED;
	/**
	 * The attached item tapped last, or null; toggleSelected flips it and removeContent clears it
	 * when that very object is removed.
	 */
	private ContentMessage selected;
	/**
	 * refreshMedia does nothing until startMedia sets this.
	 */
	private boolean mediaStarted;
	/**
	 * Set by noteGridAtTop on each touch down.
	 */
	private boolean gridAtTop = true;
	/**
	 * setDraft writes both this and the box, while typing changes only the box.
	 */
	private String draft = "";

	/**
	 * Binds the chat screen's composer to this presenter: the draft box (the keyboard's send action
	 * sends), the send button (enabled while there is something to send) and the attached strip.
	 */
	public Unbinder attach(View chatScreen)
	{
		// The binding fills the view fields, so it must run before _newMessageBox is read below.
		Unbinder unbinder = new MediaTrayPresenterImpl_ViewBinding(this, chatScreen);
		final MediaBarEditText box = _newMessageBox;
		box.setOnEditorActionListener(EditorActionListener.create(this));
		box.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable text)
			{
				// Each text change posts a PostUpdateTask to the box's queue instead of doing the
				// work inside the watcher.
				box.post(PostUpdateTask.create(MediaTrayPresenterImpl.this));
			}
		});
		// Brings the strip, cover and send button in line with any content attached before the
		// views were bound.
		showAttachments();
		return unbinder;
	}

	/** Attaches what a tray picked to the message being written; a tray may hand it from any thread. */
	@Override
	public void handleContentMessage(ContentMessage message)
	{
		// Off the main thread the message is reposted as a ContentMessageTask on the main looper,
		// so the checks and view changes below run only on the main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(ContentMessageTask.create(this, message));
			return;
		}
		// Picking the same item twice therefore adds a single thumbnail.
		if (message == null || attached.contains(message)) {
			return;
		}
		attached.add(message);
		if (_linearLayoutForImages != null) {
			ImageView thumbnail = new ImageView(_linearLayoutForImages.getContext());
			ContentImage preview = message.getImage("preview");
			// When the preview bytes cannot be decoded, decodeByteArray returns null and the
			// thumbnail stays plain grey.
			if (preview != null && preview.getBytes() != null) {
				thumbnail.setImageBitmap(BitmapFactory.decodeByteArray(preview.getBytes(), 0, preview.getBytes().length));
			}
			// a square each, grey where the piece has no preview picture
			float dp = thumbnail.getResources().getDisplayMetrics().density;
			// At density 2.0 this is 96 by 96 pixels with an 8 pixel right margin; the cast
			// truncates, so 1.5 gives 72 and 6.
			LinearLayout.LayoutParams square = new LinearLayout.LayoutParams((int) (48 * dp), (int) (48 * dp));
			square.rightMargin = (int) (4 * dp);
			thumbnail.setLayoutParams(square);
			thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			thumbnail.setBackgroundColor(0xFFBDBDBD);
			thumbnail.setOnClickListener(ContentClickListener.create(this, thumbnail, message));
			thumbnail.setOnLongClickListener(ContentLongClickListener.create(this, thumbnail, message));
			_linearLayoutForImages.addView(thumbnail);
		}
		showAttachments();
	}

	public List<ContentMessage> getAttachedContent()
	{
		// A read-only view over the live list: later attaches and removals show through it, but
		// callers cannot change it.
		return Collections.unmodifiableList(attached);
	}

	/** The message was sent: the attached content and the draft are cleared. */
	public void onMessageSent()
	{
		// Both tasks run here, synchronously, on the caller's thread rather than being posted.
		CleanupTask.create(this).run();
		ClearInputTask.create(this).run();
	}

	public TrayState getTrayState()
	{
		return trayState;
	}

	public String getDraft()
	{
		// With the box bound and showing "hi", this returns "hi" even if the draft field still
		// holds older text.
		return _newMessageBox != null ? String.valueOf(_newMessageBox.getText()) : draft;
	}

	public void startMedia()
	{
		mediaStarted = true;
		refreshMedia();
	}

	public void refreshMedia()
	{
		if (!mediaStarted) {
			return;
		}
		// Without a bound area or an adapter the refresh is simply dropped.
		if (_mediaItemArea != null && _mediaItemArea.getAdapter() != null) {
			_mediaItemArea.getAdapter().notifyDataSetChanged();
		}
	}

	void setTrayState(TrayState state)
	{
		trayState = state;
		if (_tray != null) {
			_tray.setVisibility(state == TrayState.CLOSED ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Leaves the thumbnail in place; removeAttachedView removes the view before calling this.
	 */
	private void removeContent(ContentMessage message)
	{
		attached.remove(message);
		// Compared by identity, while remove above uses equals, so an equal but distinct selected
		// object stays selected.
		if (message == selected) {
			selected = null;
		}
		showAttachments();
	}

	private void showAttachments()
	{
		boolean any = !attached.isEmpty();
		if (_contentAttachLayout != null) {
			_contentAttachLayout.setVisibility(any ? View.VISIBLE : View.GONE);
		}
		if (_contentAttachCover != null) {
			_contentAttachCover.setVisibility(selected != null ? View.VISIBLE : View.GONE);
		}
		updateSendButton();
	}

	private void updateSendButton()
	{
		if (_sendButton != null) {
			// A draft of only spaces trims to empty, so with nothing attached send stays disabled;
			// one attachment enables it whatever the draft.
			_sendButton.setEnabled(!attached.isEmpty() || getDraft().trim().length() > 0);
		}
	}

	private void setDraft(String text)
	{
		// Null becomes empty text, so the field is never null.
		draft = text == null ? "" : text;
		if (_newMessageBox != null) {
			_newMessageBox.setText(draft);
		}
		updateSendButton();
	}

	private void showSuggestedResponses(Message message, List<?> responses)
	{
		suggestedFor = message;
		suggestedResponses = responses == null ? Collections.emptyList() : responses;
		int visibility = suggestedResponses.isEmpty() ? View.GONE : View.VISIBLE;
		if (_showSRButton != null) {
			_showSRButton.setVisibility(visibility);
		}
		if (_suggestedRecyclerViewBorder != null) {
			_suggestedRecyclerViewBorder.setVisibility(visibility);
		}
	}

	/**
	 * Resets content, selection, thumbnails, tray and suggestions, but leaves the draft text as it
	 * is.
	 */
	private void clearState()
	{
		attached.clear();
		selected = null;
		if (_linearLayoutForImages != null) {
			_linearLayoutForImages.removeAllViews();
		}
		setTrayState(TrayState.CLOSED);
		showSuggestedResponses(null, null);
		showAttachments();
	}

	private void animateHeight(View view, int start, int end, ValueAnimator animator)
	{
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			// Interpolates by the animator's fraction: from 100 to 300 at fraction 0.25 gives 100
			// + round(50) = 150.
			params.height = start + Math.round((end - start) * animator.getAnimatedFraction());
			view.setLayoutParams(params);
		}
	}

	static void attachPostedContent(MediaTrayPresenterImpl presenter, ContentMessage message)
	{
		presenter.handleContentMessage(message);
	}

	static boolean passTouchToDetector(GestureDetector detector, MotionEvent event)
	{
		return detector.onTouchEvent(event);
	}

	static void toggleTray(MediaTrayPresenterImpl presenter)
	{
		// Toggles only between CLOSED and OPEN; an EXPANDED tray goes to CLOSED.
		presenter.setTrayState(presenter.trayState == TrayState.CLOSED ? TrayState.OPEN : TrayState.CLOSED);
	}

	static void dismissTray(MediaTrayPresenterImpl presenter)
	{
		presenter.setTrayState(TrayState.CLOSED);
	}

	static void closeTrayAndShowAttachments(MediaTrayPresenterImpl presenter)
	{
		presenter.setTrayState(TrayState.CLOSED);
		presenter.showAttachments();
	}

	/** Whether the attached-content strip shows: something is attached and the tray is not expanded. */
	static Boolean isAttachStripShown(Object attachState, TrayState trayState)
	{
		// attachState is only tested for null: non-null with OPEN gives true, with EXPANDED false.
		return attachState != null && trayState != TrayState.EXPANDED;
	}

	/**
	 * The model itself is not read; any change just reruns showAttachments.
	 */
	static void onContentModel(MediaTrayPresenterImpl presenter, ValuePair model)
	{
		presenter.showAttachments();
	}

	static void clearKeyboardState()
	{
		KeyboardStateRegistry.register(null, null);
	}

	static void refreshTrayMedia(MediaTrayPresenterImpl presenter)
	{
		presenter.refreshMedia();
	}

	static void hideTray(MediaTrayPresenterImpl presenter)
	{
		presenter.setTrayState(TrayState.CLOSED);
	}

	/**
	 * The dialog is dismissed first, then the view's enabled state is set; a null message leaves
	 * the draft untouched.
	 */
	static void dismissAndRestoreDraft(MediaTrayPresenterImpl presenter, View view, boolean enabled, String message, DialogInterface dialog)
	{
		dialog.dismiss();
		if (view != null) {
			view.setEnabled(enabled);
		}
		if (message != null) {
			presenter.setDraft(message);
		}
	}

	static void dismissDialog(DialogInterface dialog)
	{
		dialog.dismiss();
	}

	static void clearDraft(MediaTrayPresenterImpl presenter)
	{
		presenter.setDraft("");
	}

	static void attachContentAndCloseSource(MediaTrayPresenterImpl presenter, int position, ScreenController source, ContentMessage message)
	{
		// The source closes right away even when the attach above was reposted to the main thread
		// and runs later.
		presenter.handleContentMessage(message);
		if (source != null && source.isOpen()) {
			source.close();
		}
	}

	/** A send action from the keyboard, or enter pressed, sends when there is something to send. */
	static boolean sendOnEditorAction(MediaTrayPresenterImpl presenter, int actionId, KeyEvent event)
	{
		// Enter counts only on key down, so the key up of the same press returns false and does
		// not send twice.
		boolean send = actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
		// The action is reported as consumed even when the button is disabled and nothing is sent.
		if (send && presenter._sendButton != null && presenter._sendButton.isEnabled()) {
			presenter._sendButton.performClick();
		}
		return send;
	}

	static void deselectStickerAnchor(MediaTrayPresenterImpl presenter)
	{
		if (presenter._stickerPopupAnchor != null) {
			presenter._stickerPopupAnchor.setSelected(false);
		}
	}

	static void restoreDraft(MediaTrayPresenterImpl presenter, String message)
	{
		presenter.setDraft(message);
	}

	static void cancelDialog(DialogInterface dialog)
	{
		dialog.cancel();
	}

	static void refreshSendButton(MediaTrayPresenterImpl presenter)
	{
		presenter.updateSendButton();
	}

	/** Never takes the touch; it notes whether the grid was at its top when the touch began. */
	static boolean noteGridAtTop(MediaTrayPresenterImpl presenter, GridLayoutManager layoutManager, MotionEvent event)
	{
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// A result of -1 (no item fully visible) or 0 counts as at the top.
			presenter.gridAtTop = layoutManager.findFirstCompletelyVisibleItemPosition() <= 0;
		}
		return false;
	}

	static void resetState(MediaTrayPresenterImpl presenter)
	{
		presenter.clearState();
	}

	static void showSuggestedResponsesFor(MediaTrayPresenterImpl presenter, Message message, List list)
	{
		presenter.showSuggestedResponses(message, list);
	}

	static void clearAttachments(MediaTrayPresenterImpl presenter)
	{
		// Clears content the way clearState does, without touching the tray or the suggestions.
		presenter.attached.clear();
		presenter.selected = null;
		if (presenter._linearLayoutForImages != null) {
			presenter._linearLayoutForImages.removeAllViews();
		}
		presenter.showAttachments();
	}

	static void toggleSelected(MediaTrayPresenterImpl presenter, View view, ContentMessage message)
	{
		// Tapping the selected item deselects it and tapping another moves the selection; the
		// comparison is by identity.
		presenter.selected = presenter.selected == message ? null : message;
		presenter.showAttachments();
	}

	static boolean removeAttachedView(MediaTrayPresenterImpl presenter, View view, ContentMessage message)
	{
		if (presenter._linearLayoutForImages != null && view != null) {
			// The thumbnail and the list entry are removed together so the strip stays in step
			// with attached.
			presenter._linearLayoutForImages.removeView(view);
		}
		presenter.removeContent(message);
		return true;
	}

	static void animateTrayHeight(MediaTrayPresenterImpl presenter, int startValue, int endValue, int duration, ValueAnimator animator)
	{
		// Height follows the animator's current fraction, so calling this on each animation update
		// moves the tray from startValue to endValue.
		presenter.animateHeight(presenter._tray, startValue, endValue, animator);
	}

	static void animateMediaAreaHeight(MediaTrayPresenterImpl presenter, int startValue, int endValue, int duration, ValueAnimator animator)
	{
		presenter.animateHeight(presenter._mediaItemArea, startValue, endValue, animator);
	}

	static void attachEmittedContent(MediaTrayPresenterImpl presenter, ContentMessage message)
	{
		presenter.handleContentMessage(message);
	}

	static void attachContentAndCloseTray(MediaTrayPresenterImpl presenter, ContentMessage message)
	{
		presenter.handleContentMessage(message);
		// The tray closes now even when the attach above was reposted and has not run yet.
		presenter.setTrayState(TrayState.CLOSED);
	}

	static void updateMediaAreaVisibility(MediaTrayPresenterImpl presenter, List items)
	{
		if (presenter._mediaItemArea != null) {
			// INVISIBLE rather than GONE, so the empty area keeps its space in the layout.
			presenter._mediaItemArea.setVisibility(items == null || items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
