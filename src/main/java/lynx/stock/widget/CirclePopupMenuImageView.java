/*
 * A circular image that opens a popup menu when tapped, filled from the model's menu observable. A
 * tap subscribes to that observable, and each emitted menu replaces any open popup. Item ids are
 * list positions and are passed back to the menu on selection. The popup is closed when the model
 * changes, the configuration changes or the view is detached. A dismissed popup unsubscribes
 * everything held in subscriptions and notifies the model.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.widget.PopupMenu;

import com.fenterex.sdkutils.SdkVersion;

import java.util.List;

import lynx.stock.chat.vm.PopupMenuSource;
import lynx.stock.chat.vm.MenuViewModel;
import lynx.stock.chat.vm.PopupMenuModel;
import lynx.stock.chat.vm.messaging.LinkMessageViewModel;

public class CirclePopupMenuImageView extends CircleCroppedImageView {
    /**
     * Source of the menu; while it is null, taps do nothing.
     */
    PopupMenuSource model;
    PopupMenu popupMenu;
    /**
     * Collects the subscriptions that taps create; the popup's dismiss listener unsubscribes all
     * of them together.
     */
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @BindingAdapter({"model"})
    public static void bindModel(CirclePopupMenuImageView view, PopupMenuSource model) {
        view.setModel(model);
    }

    /**
     * This overload accepts a LinkMessageViewModel for the same attribute and stores it as the
     * menu source.
     */
    @BindingAdapter({"model"})
    public static void bindModel(CirclePopupMenuImageView view, LinkMessageViewModel model) {
        view.setModel(model);
    }

    public CirclePopupMenuImageView(Context context) {
        super(context);
        initClickListener();
    }

    public CirclePopupMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public CirclePopupMenuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.popupMenu != null) {
            this.popupMenu.dismiss();
            this.popupMenu = null;
        }
    }

    private void initClickListener() {
        setOnClickListener(v -> {
            // Nothing happens without a model or while the model has no menu observable. Otherwise
            // the subscription is kept in subscriptions so that dismissal can release it.
            if (this.model != null && this.model.getMenuObservable() != null) {
                this.subscriptions.add(this.model.getMenuObservable().subscribe(this::showMenu));
            }
        });
    }

    private void showMenu(MenuViewModel menu) {
        // Any earlier popup is closed first, so at most one is open.
        dismissMenu();
        List<PopupMenuModel.Item> items = menu.getItems();
        this.model.onMenuShown();
        // The PopupMenu constructor that takes a gravity exists from API level 19; older versions
        // use default placement.
        if (SdkVersion.isAtLeast(19)) {
            Context context = getContext();
            int[] location = new int[2];
            getLocationInWindow(location);
            // gravity 5 (right) when the left offset exceeds the remaining width plus the view's width
            int gravity = location[0] > getResources().getDisplayMetrics().widthPixels - location[0] + getMeasuredWidth() ? 5 : 0;
            // Example on a 1080-pixel-wide screen with a 200-pixel-wide view: at x=700, 700 >
            // 1080-700+200=580, so gravity is 5; at x=100, 100 > 1180 is false, so gravity is 0.
            this.popupMenu = new PopupMenu(context, this, gravity);
        } else {
            Context context = getContext();
            this.popupMenu = new PopupMenu(context, this);
        }
        for (int i = 0; i < items.size(); i++) {
            PopupMenuModel.Item item = items.get(i);
            // Each item's id is its index in the list, and menu.onItemSelected receives that
            // index.
            this.popupMenu.getMenu().add(0, i, 0, item.getTitle());
        }
        this.popupMenu.setOnDismissListener(popup -> {
            this.subscriptions.unsubscribe();
            this.model.onMenuDismissed();
        });
        // Whatever menu.onItemSelected returns tells the popup whether the click was handled.
        this.popupMenu.setOnMenuItemClickListener(menuItem -> menu.onItemSelected(menuItem.getItemId()));
        this.popupMenu.show();
    }

    private void setModel(PopupMenuSource model) {
        // The old model's popup is closed before the model is replaced.
        dismissMenu();
        this.model = model;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closed before super runs, so no popup stays open for a detached view.
        dismissMenu();
        super.onDetachedFromWindow();
    }

    /**
     * Does nothing when no popup is open.
     */
    final void dismissMenu() {
        if (this.popupMenu != null) {
            this.popupMenu.dismiss();
            this.popupMenu = null;
        }
    }
}
