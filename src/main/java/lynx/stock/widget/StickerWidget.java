/*
 * Dialog fragment for the sticker tab. It gets its Mixpanel tracker by injection and builds a
 * StickerWidgetViewModel from the popup callback, chat callback and search query set on it. It
 * then binds that model into the sticker_widget layout. The model is created lazily on first use,
 * attached in onCreateView, and detached and dropped in onDestroyView, so a later view gets a
 * fresh model. open sends an analytics event, or defers it to onCreateView while injection has not
 * yet happened.
 */
package lynx.stock.widget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenterex.ui.callbacks.ScreenController;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ScreenListener;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.chat.fragment.PopUpResultCallback;
import lynx.stock.chat.vm.widget.StickerWidgetViewModel;

public class StickerWidget extends KikScopedDialogFragment implements ScreenController {
    @Inject
    protected Mixpanel mixpanel;
    private PopUpResultCallback popUpCallback;
    private KikChatFragment.ChatCallback chatCallback;
    private String searchQuery;
	private boolean tabOpenPending = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so mixpanel is set before the view is built and a
		// deferred open can be sent.
		this.getCoreComponent().injectStickerWidget(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final ViewDataBinding root = DataBindingUtil.inflate(inflater, R.layout.sticker_widget, container, false);
        // The model is attached to the core component and navigator before the binding reads it.
        getViewModel().attach(this.getCoreComponent(), getNavigator());
        root.setVariable(14, getViewModel());
        root.setVariable(21, getViewModel().getChildViewModel());
		// Sends the open event that open() deferred because mixpanel was still null at the time.
		if(tabOpenPending) {
			this.open();
		}
        return root.getRoot();
    }
    
    @Override
    public void onDestroyView() {
        // Nulling the field makes the next getViewModel build a new model from the callbacks held
        // at that moment.
        this.viewModel.detach();
        this.viewModel = null;
        super.onDestroyView();
    }
    
    @Override
    public void onDestroy() {
			// Clears both callbacks and the search query, so a model created after this point gets
			// none of them.
			close();
	        super.onDestroy();
    }
    
    protected void displayErrorDialog(final String title, final String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
    
    @Override
    public final void setListener(final ScreenListener listener) {
        // Calling this before the view exists creates the model early, which fixes the callbacks
        // it is built with.
        getViewModel().setListener(listener);
    }
    
    @Override
    public final void close() {
        this.popUpCallback = null;
        this.chatCallback = null;
        this.searchQuery = null;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        getViewModel().pause();
    }
    
    public final void setChatCallback(final KikChatFragment.ChatCallback chatCallback) {
        this.chatCallback = chatCallback;
    }
    
    @Override
    public final void open() {
		if(this.mixpanel != null) {
			tabOpenPending = false;
			// With mixpanel present, the pending flag is cleared and the event is sent with the
			// device's landscape state.
			this.mixpanel.track("Stickers Tab Opened").put("Is Landscape", KikApplication.isLandscape()).build().send();
		} else {
			tabOpenPending = true;
		}
    }
    
    @Override
    public final boolean isOpen() {
        // Always reports open, whatever open or close did before.
        return true;
    }
    
    public final void setPopUpCallback(final PopUpResultCallback popUpCallback) {
        this.popUpCallback = popUpCallback;
    }
    
    public final void setSearchQuery(final String searchQuery) {
        this.searchQuery = searchQuery;
    }
    
    /**
     * Callbacks and query are read only when the model is created; setting them later does not
     * reach an existing model.
     */
    private StickerWidgetViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new StickerWidgetViewModel(this.popUpCallback, this.chatCallback, this.searchQuery);
        }
        return this.viewModel;
    }
    
    protected StickerWidgetViewModel viewModel;
    public static final int cellLength;
    public static final int tabLength;
    public static final int tabBarHeight;

    static {
        // Dimensions are read once, when the class is first loaded, and shared by all instances.
        cellLength = KikApplication.getDimension(R.dimen.sticker_cell_length);
        tabLength = KikApplication.getDimension(R.dimen.sticker_tab_length);
        tabBarHeight = KikApplication.getDimension(R.dimen.sticker_tab_bar_height);
    }
}
