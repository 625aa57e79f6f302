/*
 * Dialog fragment that hosts the smiley tray and its alternate-tray popup for a chat screen.
 * onCreate injects the sticker store and event tracker before super runs. onCreateView builds the
 * shared list data source and the tray view model, and replays an open() that came before
 * injection. showAlternateTray swaps in a new chooser view model, inflates the popup and hands it
 * to the popup host, while onSmileyPicked and onTrayClosed report back to the chat callback.
 * setChatCallback and setPopupHost must be called before the tray and popup are used.
 */
package lynx.stock.widget;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.callback.LayoutTransitionListener;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.widget.SmileyChooserViewModel;
import lynx.stock.chat.vm.widget.SmileyWidgetViewModel;
import lynx.stock.chat.vm.widget.SmileyWidgetViewModelImpl;
import lynx.stock.databinding.PopupSmileyChooserBinding;
import lynx.stock.databinding.SmileyWidgetBinding;

import com.fenterex.ui.callbacks.ScreenController;
import com.zenlafen.stock.smileys.Smiley;
import com.zenlafen.stock.sticker.StickerStore;

import kik.core.interfaces.ScreenListener;
import rx.functions.Func1;

public class SmileyWidget extends KikScopedDialogFragment implements ScreenController, MediaTrayPresenterImpl.SmileyTrayListener
{
	@BindingAdapter("onTouch")
	public static void bindOnTouch(final ImageView view, final Func1<Integer, Boolean> listener)
	{
		if(listener != null)
		{
			view.setOnTouchListener((v, event) -> listener.call(event.getActionMasked()));
		}
	}

	private KikChatFragment.SmileyTrayCallback chatCallback;

	private ViewGroup trayContainer;

	private LayoutInflater inflater;

	/**
	 * alternateTrayShown tells onSmileyPicked whether a pick came from the popup. openPending
	 * records an open() that arrived before injection.
	 */
	private boolean alternateTrayShown = false;
	private boolean openPending = false;

	@Inject
	protected StickerStore coreService;

	@Inject
	protected Mixpanel mixpanel;

 	private LayoutTransitionListener popupHost;

	private ListDataSource widgetViewModel;
	private SmileyChooserViewModel chooserViewModel;
 	private SmileyWidgetViewModel trayViewModel;

 	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// Injection fills coreService and mixpanel. open() needs mixpanel to be non-null to send
		// its event instead of deferring it.
		this.getCoreComponent().injectSmileyWidget(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// One ListDataSource is shared by the tray view model and by each chooser view model
		// created in showAlternateTray.
		this.widgetViewModel = new ListDataSource(this);
		this.inflater = inflater;

		final SmileyWidgetBinding widgetBinding = DataBindingUtil.inflate(this.inflater, R.layout.smiley_widget_layout, container, false);
		// chatCallback is read here, so setChatCallback must be called before the view is created
		// for the tray view model to receive it.
		this.trayViewModel = new SmileyWidgetViewModelImpl(this,this.chatCallback);
		this.trayViewModel.attach(getCoreComponent(), this.widgetViewModel);
		widgetBinding.setViewModel(this.trayViewModel);
		
		this.trayContainer = (ViewGroup)widgetBinding.getRoot();

		// Replays an open() that was deferred because injection had not happened yet.
		if (openPending)
		{
			open();
		}

		return widgetBinding.getRoot();
	}
	
	@Override
	public void onResume()
	{
		coreService.refresh();
		super.onResume();
	}

	@Override
	public final void setListener(final ScreenListener stickersListener)
	{
		// Guarded because the store stays null until onCreate injects it.
		if (coreService != null)
		{
			coreService.refresh();
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The chooser view model is also detached and dropped, so a later showAlternateTray starts
		// without one.
		this.trayViewModel.detach();
		if (this.chooserViewModel != null)
		{
			this.chooserViewModel.detach();
			this.chooserViewModel = null;
		}
	}

	@Override
	public final void close()
	{
		// Only drops references; the view models stay attached until onDestroyView.
		this.chatCallback = null;
		this.popupHost = null;
		this.inflater = null;
		this.widgetViewModel = null;
	}

	public final void setChatCallback(final KikChatFragment.SmileyTrayCallback chatCallback)
	{
		this.chatCallback = chatCallback;
	}

	@Override
	public final void open()
	{
		if (mixpanel != null)
		{
			openPending = false;
			// Sends an open event saying whether the chat is maximized and whether the help hint
			// is still unseen. chatCallback must already be set.
			mixpanel.track("Smiley Tray Opened").put("Is Maximized", chatCallback.isMaximized(0))
					.put("Is Smiley Tray Help Visible", !coreService.isHelpSeen())
					.includeDefaults().send();
		}
		else
		{
			openPending = true;
		}
	}

	@Override
	public final boolean isOpen()
	{
		return true;
	}

	@Override
	public final void onSmileyPicked(final Smiley smiley)
	{
		chatCallback.onSmileySelected(smiley, alternateTrayShown);
	}

	@Override
	public final boolean showAlternateTray(final View anchor, Smiley smiley)
	{
		// Any earlier chooser is detached first, so at most one chooser is attached at a time.
		if (this.chooserViewModel != null)
		{
			this.chooserViewModel.detach();
		}
		// The chooser is built for the picked smiley's category and attached to the same data
		// source as the tray.
		final SmileyChooserViewModel chooserViewModel = new SmileyChooserViewModel(smiley.getCategory(),this);
		chooserViewModel.attach(getCoreComponent(),widgetViewModel);
		this.chooserViewModel = chooserViewModel;
		// Inflated with trayContainer as parent only to get layout params; it is not attached
		// there. popupHost places it against the anchor.
		final PopupSmileyChooserBinding popupBinding = DataBindingUtil.inflate(inflater,R.layout.popup_smiley_chooser,trayContainer, false);
		popupBinding.setViewModel(chooserViewModel);
		popupHost.bindViews(anchor,popupBinding.getRoot());
		// From here, onSmileyPicked reports picks as coming from the alternate tray until
		// onTrayClosed or resetAlternateTray clears the flag.
		alternateTrayShown = true;
		mixpanel.track("Smiley Alternate Tray Opened").put("Smiley Category", smiley.getCategory()).includeDefaults().send();
		return true;
	}

	@Override
	public final void onTrayClosed()
	{
		// Tells the chat the popup has closed, then clears the flag so later picks count as
		// main-tray picks.
		chatCallback.onPopupClosed(true);
		alternateTrayShown = false;
	}

	public final void setPopupHost(final LayoutTransitionListener popupHost)
	{
		this.popupHost = popupHost;
	}
	
	public final void resetAlternateTray()
	{
		// trayViewModel is null before onCreateView, and then only the flag is reset.
		if (this.trayViewModel != null)
		{
			this.trayViewModel.hidePopup();
		}
		alternateTrayShown = false;
	}
}
