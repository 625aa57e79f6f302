/*
 * Binds the user profile screen's views to three view models. The first is an
 * EditProfileViewModel, which is handed to the included bio layout. The second is a
 * TimestampedViewModel, which is handed to daysOnKikBinding. The third is a
 * ContactProfileViewContract, whose observables and callbacks drive the header views directly.
 * setVariable and invalidateAll record what changed in dirtyFlags and request a rebind;
 * executeBindings then snapshots and clears those flags under the lock, applies only the groups
 * whose bits are set, and finally runs the three child bindings. Click handlers are small Runnable
 * holders, created once and pointed at the current contract on every rebind.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.R;
import lynx.stock.chat.vm.TimestampedViewModel;
import lynx.stock.chat.vm.chats.profile.ContactProfileViewContract;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;
import lynx.stock.widget.CircleCroppedImageView;
import lynx.stock.widget.EmojiStatusCircleView;

import rx.Observable;

/**
 * Instances come only from bind(View, DataBindingComponent), which checks the root's tag first.
 * The view fields callers may need are public, while the root containers and child bindings stay
 * private.
 */
public final class FragmentUserProfileBinding extends ViewDataBinding {
    /**
     * Says which slots hold included child layouts; it is filled in the static block before any
     * instance can be built.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots for the views found by id rather than by binding tag, which here are
     * slots 16 to 19.
     */
    private static final SparseIntArray idToViewIndex = new SparseIntArray();
    public final EmojiStatusCircleView emojiStatus;
    public final LinearLayout backButtonContainer;
    public final View navbarUnderline;
    public final TextView displayNameText;
    public final CircleCroppedImageView avatarImage;
    public final FrameLayout statusContainer;
    public final ImageView verifiedIcon;
    public final TextView usernameText;
    public final LinearLayout daysOnKikContainer;
    public final LinearLayout bioLayout;
    public final ToolTipRelativeLayout tooltipLayout;
    public final ImageView trophyCaseIcon;
    public final FrameLayout trophyContainer;
    public final ImageView chevronIcon;
    public final ObservableScrollView profileScrollView;
    private final FrameLayout profileContainer;
    private final LinearLayout bioContainer;
    private final CurrentUserBioBinding currentUserBioBinding;
    private final DaysOnKikBinding daysOnKikBinding;
    private final KikBackButtonBinding backButtonBinding;
    // bit 0: user profile model, bit 1: days-on-kik model, bit 2: profile info model, bit 3: full rebind
    private long dirtyFlags = -1;

    static {
        // There are 20 slots in all: 0 to 12 for tagged views, 13 to 15 for included child
        // bindings, and 16 to 19 for views found by id.
        includedLayouts = new IncludedLayouts(20);
        // Slot 6 (daysOnKikContainer) hosts two includes, whose bindings land in slots 13 and 14.
        // The name, slot and layout arrays are matched by position, so they must stay the same
        // length and order.
        includedLayouts.setIncludes(6,
                new String[]{"layout_current_user_bio", "layout_days_on_kik"},
                new int[]{13, 14},
                new int[]{R.layout.layout_current_user_bio, R.layout.layout_days_on_kik});
        // Slot 9 (backButtonContainer) hosts the back button include, whose binding lands in slot
        // 15.
        includedLayouts.setIncludes(9,
                new String[]{"kik_back_button"},
                new int[]{15},
                new int[]{R.layout.kik_back_button});
        idToViewIndex.put(R.id.user_profile_scrollview, 16);
        idToViewIndex.put(R.id.tooltip_view_layout, 17);
        idToViewIndex.put(R.id.trophy_case, 18);
        idToViewIndex.put(R.id.navbar_underline, 19);
    }

    private FragmentUserProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns one entry per slot, indexed as set up in the static block. Every cast below
        // depends on those indexes matching the layout, and a mismatch fails here with a
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, idToViewIndex);
        this.emojiStatus = (EmojiStatusCircleView) bindings[5];
        // Each tagged view has its tag cleared once it is mapped. The views in slots 16 to 19 were
        // found by id and are left untouched.
        this.emojiStatus.setTag(null);
        this.profileContainer = (FrameLayout) bindings[0];
        this.profileContainer.setTag(null);
        this.bioContainer = (LinearLayout) bindings[1];
        this.bioContainer.setTag(null);
        this.currentUserBioBinding = (CurrentUserBioBinding) bindings[13];
        // Registers each included binding as a child of this one, so it shares this binding's
        // lifecycle.
        setContainedBinding(this.currentUserBioBinding);
        this.daysOnKikBinding = (DaysOnKikBinding) bindings[14];
        setContainedBinding(this.daysOnKikBinding);
        this.backButtonBinding = (KikBackButtonBinding) bindings[15];
        setContainedBinding(this.backButtonBinding);
        this.backButtonContainer = (LinearLayout) bindings[9];
        this.backButtonContainer.setTag(null);
        this.navbarUnderline = (View) bindings[19];
        this.displayNameText = (TextView) bindings[7];
        this.displayNameText.setTag(null);
        this.avatarImage = (CircleCroppedImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.statusContainer = (FrameLayout) bindings[2];
        this.statusContainer.setTag(null);
        this.verifiedIcon = (ImageView) bindings[12];
        this.verifiedIcon.setTag(null);
        this.usernameText = (TextView) bindings[8];
        this.usernameText.setTag(null);
        this.daysOnKikContainer = (LinearLayout) bindings[6];
        this.daysOnKikContainer.setTag(null);
        this.bioLayout = (LinearLayout) bindings[3];
        this.bioLayout.setTag(null);
        this.tooltipLayout = (ToolTipRelativeLayout) bindings[17];
        this.trophyCaseIcon = (ImageView) bindings[18];
        this.trophyContainer = (FrameLayout) bindings[10];
        this.trophyContainer.setTag(null);
        this.chevronIcon = (ImageView) bindings[11];
        this.chevronIcon.setTag(null);
        this.profileScrollView = (ObservableScrollView) bindings[16];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full rebind bit, so the first executeBindings applies every group even if no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending model bits are replaced by bit 3 alone.
            // That bit satisfies all three masks used in executeBindings (12, 9 and 10).
            dirtyFlags = 8;
        }
        // The children are invalidated as well, so a full rebind also refreshes the included
        // layouts.
        this.currentUserBioBinding.invalidateAll();
        this.daysOnKikBinding.invalidateAll();
        this.backButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters use. The children are asked only after this
            // binding's own flags are seen to be clear.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (this.currentUserBioBinding.hasPendingBindings() || this.daysOnKikBinding.hasPendingBindings() || this.backButtonBinding.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted id stores its model, sets its own dirty bit, notifies observers of that
        // variable id and schedules a rebind. Unknown ids return false and change nothing.
        switch (variableId) {
            // Example: setting id 2 sets bit 0 (value 1). Since 1 & 9 is nonzero, the next
            // executeBindings passes the model to the bio child. Since 1 & 12 is 0, the header
            // bindings are skipped.
            case 2:
                this.userProfileViewModel = (EditProfileViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(2);
                super.requestRebind();
                return true;
            case 5:
                this.profileViewModel = (TimestampedViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                notifyPropertyChanged(5);
                super.requestRebind();
                return true;
            case 23:
                this.profileInfoViewModel = (ContactProfileViewContract) variable;
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                notifyPropertyChanged(23);
                super.requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to the superclass), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter that runs during binding sets a
        // fresh bit and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NameClickAction nameClick = null;
        Observable<String> displayName = null;
        StatusContainerClickAction statusContainerClick = null;
        EditProfileViewModel userProfileViewModel = this.userProfileViewModel;
        TimestampedViewModel profileViewModel = this.profileViewModel;
        ContactProfileViewContract profileInfoViewModel = this.profileInfoViewModel;
        Observable<Boolean> chevronVisible = null;
        String username = null;
        EmojiStatusClickAction emojiStatusClick = null;
        boolean trophyCaseVisible = false;
        Observable<PagedSource<Bitmap>> profilePicture = null;
        Observable<Boolean> profilePictureVisible = null;
        TrophyCaseClickAction trophyCaseClick = null;
        Observable<EmojiStatus> emojiStatusValue = null;
        VerifiedIconClickAction verifiedIconClick = null;
        Observable<Boolean> profilePictureHidden = null;
        // Mask 12 is bits 2 and 3: the contract changed or a full rebind is pending. With a null
        // contract every local keeps its null or false default, and the adapters below receive
        // those values and null handlers.
        if ((dirtyFlags & 12) != 0) {
            if (profileInfoViewModel != null) {
                // Each click action is created on first use and then reused. bind points it at the
                // current contract and returns null when the contract is null.
                if (this.nameClickAction == null) {
                    this.nameClickAction = new NameClickAction();
                }
                nameClick = this.nameClickAction.bind(profileInfoViewModel);
                // The display name text takes this stream. Both the display name and the username
                // use the same nameClick handler.
                displayName = profileInfoViewModel.displayName();

                if (this.statusContainerClickAction == null) {
                    this.statusContainerClickAction = new StatusContainerClickAction();
                }
                statusContainerClick = this.statusContainerClickAction.bind(profileInfoViewModel);
                chevronVisible = profileInfoViewModel.isChevronVisible();
                username = profileInfoViewModel.getUsername();

                if (this.emojiStatusClickAction == null) {
                    this.emojiStatusClickAction = new EmojiStatusClickAction();
                }
                emojiStatusClick = this.emojiStatusClickAction.bind(profileInfoViewModel);
                trophyCaseVisible = profileInfoViewModel.isTrophyCaseVisible();
                profilePicture = profileInfoViewModel.watchProfilePicture();
                profilePictureVisible = profileInfoViewModel.isProfilePictureVisible();

                if (this.trophyCaseClickAction == null) {
                    this.trophyCaseClickAction = new TrophyCaseClickAction();
                }
                trophyCaseClick = this.trophyCaseClickAction.bind(profileInfoViewModel);
                emojiStatusValue = profileInfoViewModel.watchEmojiStatus();

                if (this.verifiedIconClickAction == null) {
                    this.verifiedIconClickAction = new VerifiedIconClickAction();
                }
                verifiedIconClick = this.verifiedIconClickAction.bind(profileInfoViewModel);
            }
            // This runs even when the contract is null, in which case negate receives null. The
            // bio layout's visibility below follows this inverse of the picture's visibility.
            profilePictureHidden = ObservableUtils.negate(profilePictureVisible);
        }
        // Same mask as the block above, so the adapters run exactly when their values were
        // recomputed.
        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.bindOnClick(this.emojiStatus, emojiStatusClick);
            EmojiStatusCircleView.bindEmojiStatus(this.emojiStatus, emojiStatusValue);
            BindingAdapters.bindText(this.displayNameText, displayName);
            BindingAdapters.bindOnClick(this.displayNameText, nameClick);
            BindingAdapters.bindImageRequest(this.avatarImage, profilePicture);
            BindingAdapters.bindGoneVisibility(this.avatarImage, profilePictureVisible);
            BindingAdapters.bindOnClick(this.statusContainer, statusContainerClick);
            // The verified icon is the only view here bound through the debounced click adapter.
            BindingAdapters.bindOnClickDebounce(this.verifiedIcon, verifiedIconClick);
            TextViewBindingAdapter.setText(this.usernameText, username);
            BindingAdapters.bindOnClick(this.usernameText, nameClick);
            BindingAdapters.bindGoneVisibility(this.bioLayout, profilePictureHidden);
            BindingAdapters.bindOnClick(this.trophyContainer, trophyCaseClick);
            // trophyCaseVisible is a plain boolean read once per rebind, unlike the observable
            // driven visibilities around it. A change to it shows only after another rebind.
            BindingAdapters.bindVisibility(this.trophyContainer, trophyCaseVisible);
            BindingAdapters.bindGoneVisibility(this.chevronIcon, chevronVisible);
        }
        // Mask 9 is bits 0 and 3: the edit profile model changed or a full rebind is pending.
        if ((dirtyFlags & 9) != 0) {
            this.currentUserBioBinding.setViewModel(userProfileViewModel);
        }
        // Mask 10 is bits 1 and 3: the timestamped model changed or a full rebind is pending.
        if ((dirtyFlags & 10) != 0) {
            this.daysOnKikBinding.setViewModel(profileViewModel);
        }
        // The children run on every pass, after their models may have been set above, whatever
        // bits were dirty.
        executeBindingsOn(this.currentUserBioBinding);
        executeBindingsOn(this.daysOnKikBinding);
        executeBindingsOn(this.backButtonBinding);
    }

    public static FragmentUserProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException that names the tag found.
        if (!"layout/fragment_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserProfileBinding(bindingComponent, view);
    }

    /**
     * Click action holders, created lazily in executeBindings and reused across rebinds.
     */
    private StatusContainerClickAction statusContainerClickAction;
    private EmojiStatusClickAction emojiStatusClickAction;
    private NameClickAction nameClickAction;
    private TrophyCaseClickAction trophyCaseClickAction;
    private VerifiedIconClickAction verifiedIconClickAction;
    /**
     * The current model for each variable id. These are written only in setVariable and read only
     * in executeBindings.
     */
    private EditProfileViewModel userProfileViewModel;
    private TimestampedViewModel profileViewModel;
    private ContactProfileViewContract profileInfoViewModel;

    /**
     * run calls the contract kept from the last bind. bind hands the adapter null instead of this
     * whenever that contract is null.
     */
    public static final class VerifiedIconClickAction implements Runnable {
        private ContactProfileViewContract value;

        public VerifiedIconClickAction bind(ContactProfileViewContract value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onVerifiedIconClicked();
        }
    }

    public static final class TrophyCaseClickAction implements Runnable {
        private ContactProfileViewContract value;

        public TrophyCaseClickAction bind(ContactProfileViewContract value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onTrophyTapped();
        }
    }

    public static final class EmojiStatusClickAction implements Runnable {
        private ContactProfileViewContract value;

        public EmojiStatusClickAction bind(ContactProfileViewContract value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onEmojiStatusTapped();
        }
    }

    /**
     * Calls the same contract method as EmojiStatusClickAction, onEmojiStatusTapped, so tapping
     * the status container and tapping the emoji status have the same effect.
     */
    public static final class StatusContainerClickAction implements Runnable {
        private ContactProfileViewContract value;

        public StatusContainerClickAction bind(ContactProfileViewContract value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onEmojiStatusTapped();
        }
    }

    /**
     * One instance serves both the display name and the username views.
     */
    public static final class NameClickAction implements Runnable {
        private ContactProfileViewContract value;

        public NameClickAction bind(ContactProfileViewContract value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onNameClicked();
        }
    }
}
