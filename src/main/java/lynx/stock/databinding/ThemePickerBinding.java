/*
 * Binds a theme-grid view model to a picker screen made of a header text and a recycler list of
 * themes. setProfile records the model and sets its dirty bit. executeBindings then enables the
 * header from the model's has-changes stream, wires the header's click to a reusable ThemeRunnable
 * that calls saveTheme, and hands the model to the list. The navbar, back button, title and
 * underline are only located by id and are never bound to data.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.profile.ThemeGridViewModel;
import lynx.stock.widget.RobotoTextView;
import lynx.stock.widget.ThemePickerRecyclerView;

import rx.Observable;

public final class ThemePickerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id and placed in slots 3 to 7. Slots 0 to 2 are
        // found by tag, and only those are bound to data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navbar, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.back_button_image, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.navbar_underline, 7);
    }
    /**
     * Bit 0x1 is the profile and bit 0x2 the full-rebind request. The value -1 keeps every bit set
     * until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;
    private ThemeGridViewModel profile;
    /**
     * Created on the first bind with a non-null profile and reused afterwards, so a rebind
     * retargets this listener instead of allocating a new one.
     */
    private ThemeRunnable themeRunnable;
    public final FrameLayout backButton;
    public final ImageView backButtonImage;
    public final RobotoTextView headerText;
    private final LinearLayout rootLayout;
    private final ThemePickerRecyclerView themeList;
    public final RelativeLayout navbar;
    public final View navbarUnderline;
    public final RobotoTextView titleView;

    private ThemePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0 to 7, matching the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (FrameLayout) bindings[4];
        this.backButtonImage = (ImageView) bindings[5];
        this.headerText = (RobotoTextView) bindings[1];
        // Only views found by tag have their tag cleared. Views found by id, such as the back
        // button, are left unchanged.
        this.headerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.themeList = (ThemePickerRecyclerView) bindings[2];
        this.themeList.setTag(null);
        this.navbar = (RelativeLayout) bindings[3];
        this.navbarUnderline = (View) bindings[7];
        this.titleView = (RobotoTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 12 is the only variable this layout accepts. The cast throws ClassCastException
            // for a value of another type.
            case 12 :
                setProfile((ThemeGridViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setProfile(ThemeGridViewModel Profile) {
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 12 as changed, then schedules the pass that applies it to the views.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset atomically, so a setProfile call made during the pass sets
        // them again and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.chats.profile.ThemeGridViewModel profile = this.profile;
        // These stay null when the profile is null, so the adapters then receive null for both the
        // enabled state and the click handler.
        Observable<java.lang.Boolean> profileHeaderEnabled = null;
        lynx.stock.databinding.ThemePickerBinding.ThemeRunnable themeBindAdapterThemeProfile = null;
        if ((dirtyFlags & 0x3L) != 0) {


                if (profile != null) {
                    profileHeaderEnabled = profile.watchHasChanges();


                    // Creates the runnable once, then points it at the current profile. Here the
                    // profile is already known to be non-null, so bindProfile returns the runnable
                    // itself.
                    themeBindAdapterThemeProfile = (((themeRunnable == null) ? (themeRunnable = new lynx.stock.databinding.ThemePickerBinding.ThemeRunnable()) : themeRunnable).bindProfile(profile));
                }
        }
        // Mask 0x3 runs this block when the profile has changed or after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindEnabled(this.headerText, profileHeaderEnabled);
            com.fenterex.util.BindingAdapters.bindOnClick(this.headerText, themeBindAdapterThemeProfile);
            com.fenterex.util.BindingAdapters.bindModel(this.themeList, profile);
        }
    }

    public static ThemePickerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_theme_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThemePickerBinding(bindingComponent, view);
    }

    /**
     * Click target for the header. It keeps the last profile it was bound to and calls saveTheme
     * on that profile when run.
     */
    public static final class ThemeRunnable implements Runnable {
        private lynx.stock.chat.vm.chats.profile.ThemeGridViewModel profile;

        public final ThemeRunnable bindProfile(lynx.stock.chat.vm.chats.profile.ThemeGridViewModel profile) {
            this.profile = profile;
            // Returning null for a null profile lets the caller give the view no listener, rather
            // than one that would call a method on null.
            return (profile == null) ? null : this;
        }

        @Override
        public final void run() {
            this.profile.saveTheme();
        }
    }
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
