/*
 * Binds a profile screen to three view models. A contact-profile contract drives the header,
 * avatar, name, username and emoji-status views, and two further models are handed on to the
 * included bio and days layouts. Each setter sets its own dirty bit, and executeBindings reads and
 * clears the bits, then updates only the view groups whose model changed, or all of them after
 * invalidateAll. Click handlers are small reusable Runnables, one per action, each retargeted at
 * the current contract on every pass. The three included layouts are child bindings that are
 * invalidated, queried and executed together with this one.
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
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.R;
import lynx.stock.chat.vm.TimestampedViewModel;
import lynx.stock.chat.vm.chats.profile.ContactProfileViewContract;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;
import lynx.stock.widget.CircleCroppedImageView;
import lynx.stock.widget.EmojiStatusCircleView;

import rx.Observable;

public final class UserProfileBackgroundThemesBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots. Slot 13, the status layout, includes the bio and days layouts in
        // slots 17 and 18. Slot 1, the header, includes the back button in slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(13, 
            new String[] {"layout_current_user_bio", "layout_days_on_kik"},
            new int[] {17, 18},
            new int[] {lynx.stock.R.layout.layout_current_user_bio, lynx.stock.R.layout.layout_days_on_kik});
        sIncludes.setIncludes(1, 
            new String[] {"kik_back_button"},
            new int[] {16},
            new int[] {lynx.stock.R.layout.kik_back_button});
        // The trophy case, underline, scroll view and tooltip layout are found by id into slots 19
        // to 22. They are never bound to data, so their tags are not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trophy_case, 19);
        sViewsWithIds.put(R.id.navbar_underline, 20);
        sViewsWithIds.put(R.id.user_profile_scrollview, 21);
        sViewsWithIds.put(R.id.tooltip_view_layout, 22);
    }
    /**
     * Bits: 0x1 is userProfile, 0x2 themeViewModel, 0x4 profileViewModel and 0x8 the full rebind.
     * The value -1 keeps all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private EditProfileViewModel userProfile;
    /**
     * Each runnable field is created on first use and then reused, so a rebind retargets the same
     * listener object.
     */
    private NameClickRunnable nameClickRunnable;
    private AvatarContainerClickRunnable avatarContainerClickRunnable;
    private BackgroundClickRunnable backgroundClickRunnable;
    private EmojiStatusClickRunnable emojiStatusClickRunnable;
    private EmojiContainerClickRunnable emojiContainerClickRunnable;
    private StatusIconTapRunnable statusIconTapRunnable;
    /**
     * Never read by any view in this layout; it is only passed on to the days child binding.
     */
    private TimestampedViewModel themeViewModel;
    private ContactProfileViewContract profileViewModel;
    public final EmojiStatusCircleView emojiStatusView;
    private final LinearLayout rootLayout;
    private final KikBackButtonBinding backButtonBinding;
    private final CurrentUserBioBinding currentUserBioBinding;
    private final DaysOnKikBinding daysOnAppBinding;
    private final LinearLayout userInfoLayout;
    private final FrameLayout avatarContainer;
    private final TextView usernameView;
    public final LinearLayout headerLayout;
    public final View navbarUnderline;
    public final ImageView avatarImage;
    public final TextView displayNameView;
    public final CircleCroppedImageView avatarView;
    public final FrameLayout bgContainer;
    public final ImageView statusIcon;
    public final TextView usernameLabel;
    public final LinearLayout statusLayout;
    public final LinearLayout bottomLayout;
    public final ToolTipRelativeLayout tooltipLayout;
    public final ImageView trophyCase;
    public final FrameLayout emojiContainer;
    public final ImageView emojiIcon;
    public final ObservableScrollView userProfileScroll;

    private UserProfileBackgroundThemesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Child bindings come back in their include slots already built. Plain views come back as
        // the views themselves.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.emojiStatusView = (EmojiStatusCircleView) bindings[12];
        this.emojiStatusView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButtonBinding = (KikBackButtonBinding) bindings[16];
        setContainedBinding(this.backButtonBinding);
        this.currentUserBioBinding = (CurrentUserBioBinding) bindings[17];
        setContainedBinding(this.currentUserBioBinding);
        this.daysOnAppBinding = (DaysOnKikBinding) bindings[18];
        setContainedBinding(this.daysOnAppBinding);
        this.userInfoLayout = (LinearLayout) bindings[5];
        this.userInfoLayout.setTag(null);
        this.avatarContainer = (FrameLayout) bindings[6];
        this.avatarContainer.setTag(null);
        this.usernameView = (TextView) bindings[8];
        this.usernameView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.navbarUnderline = (View) bindings[20];
        this.avatarImage = (ImageView) bindings[7];
        this.avatarImage.setTag(null);
        this.displayNameView = (TextView) bindings[14];
        this.displayNameView.setTag(null);
        this.avatarView = (CircleCroppedImageView) bindings[11];
        this.avatarView.setTag(null);
        this.bgContainer = (FrameLayout) bindings[9];
        this.bgContainer.setTag(null);
        this.statusIcon = (ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.usernameLabel = (TextView) bindings[15];
        this.usernameLabel.setTag(null);
        this.statusLayout = (LinearLayout) bindings[13];
        this.statusLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[10];
        this.bottomLayout.setTag(null);
        this.tooltipLayout = (ToolTipRelativeLayout) bindings[22];
        this.trophyCase = (ImageView) bindings[19];
        this.emojiContainer = (FrameLayout) bindings[2];
        this.emojiContainer.setTag(null);
        this.emojiIcon = (ImageView) bindings[3];
        this.emojiIcon.setTag(null);
        this.userProfileScroll = (ObservableScrollView) bindings[21];
        setRootTag(root);
        // Sets only bit 0x8, which every block mask includes, so the first pass fills every view
        // and child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone is enough because each block mask (0xc, 0x9, 0xa) includes it, so all
            // three groups rebind.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so the next pass refreshes them even when their view
        // models are unchanged.
        backButtonBinding.invalidateAll();
        currentUserBioBinding.invalidateAll();
        daysOnAppBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any child marks the whole screen as pending.
        if (backButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (currentUserBioBinding.hasPendingBindings()) {
            return true;
        }
        if (daysOnAppBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Three ids are accepted: 2 for the bio model, 5 for the days model and 23 for the
            // profile contract. Each sets its own bit, so later passes update only the views that
            // depend on that model.
            case 2 :
                this.userProfile = (EditProfileViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(2);
                super.requestRebind();
                return true;
            case 5 :
                this.themeViewModel = (TimestampedViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(5);
                super.requestRebind();
                return true;
            case 23 :
                this.profileViewModel = (ContactProfileViewContract) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock. Setters that run during the pass set new
        // bits and request another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NameClickRunnable profileOnNameClick = null;
        AvatarContainerClickRunnable profileOnAvatarContainerClick = null;
        Observable<java.lang.String> profileDisplayName = null;
        BackgroundClickRunnable profileOnBackgroundClick = null;
        lynx.stock.chat.vm.chats.profile.EditProfileViewModel userProfile = this.userProfile;
        lynx.stock.chat.vm.TimestampedViewModel themeViewModel = this.themeViewModel;
        lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profileViewModel = this.profileViewModel;
        Observable<java.lang.Boolean> profileEmojiIconVisible = null;
        java.lang.String profileUsername = null;
        EmojiStatusClickRunnable profileOnEmojiStatusClick = null;
        // These are the defaults used when the contract is null: every stream and handler stays
        // null, and the emoji container's state is false.
        boolean profileEmojiContainerActive = false;
        Observable<PagedSource<Bitmap>> profileAvatarBitmap = null;
        Observable<PagedSource<Bitmap>> profileAvatarImageBitmap = null;
        Observable<java.lang.Boolean> profileAvatarVisible = null;
        Observable<java.lang.Boolean> profileUsernameHidden = null;
        EmojiContainerClickRunnable profileOnEmojiContainerClick = null;
        Observable<EmojiStatus> profileEmojiStatus = null;
        StatusIconTapRunnable profileOnStatusIconTap = null;
        Observable<java.lang.Boolean> usernameViewVisible;
        Observable<java.lang.Boolean> bottomLayoutVisible;

        // Mask 0xc is profile bit 0x4 or full bit 0x8. For example, after only setVariable(5, ...)
        // the flags are 0x2, and 0x2 & 0xc = 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {


                if (profileViewModel != null) {
                    // Each handler is its lazily created runnable retargeted at the contract.
                    // Because the contract is non-null here, bindProfile returns the runnable
                    // itself.
                    profileOnNameClick = (((nameClickRunnable == null) ? (nameClickRunnable = new NameClickRunnable()) : nameClickRunnable).bindProfile(profileViewModel));
                    profileOnAvatarContainerClick = (((avatarContainerClickRunnable == null) ? (avatarContainerClickRunnable = new AvatarContainerClickRunnable()) : avatarContainerClickRunnable).bindProfile(profileViewModel));
                    profileDisplayName = profileViewModel.displayName();
                    profileOnBackgroundClick = (((backgroundClickRunnable == null) ? (backgroundClickRunnable = new BackgroundClickRunnable()) : backgroundClickRunnable).bindProfile(profileViewModel));
                    profileEmojiIconVisible = profileViewModel.watchEmojiEnabled();
                    profileUsername = profileViewModel.getUsername();
                    profileOnEmojiStatusClick = (((emojiStatusClickRunnable == null) ? (emojiStatusClickRunnable = new EmojiStatusClickRunnable()) : emojiStatusClickRunnable).bindProfile(profileViewModel));
                    // A single boolean read once, unlike the emoji-icon stream above it. The
                    // container's state changes only when this block runs again.
                    profileEmojiContainerActive = profileViewModel.isEmojiEnabled();
                    profileAvatarBitmap = profileViewModel.watchProfilePicture();
                    profileAvatarImageBitmap = profileViewModel.getProfilePicture();
                    profileAvatarVisible = profileViewModel.isProfilePictureVisible();
                    // The username-hidden stream is the has-username stream passed through
                    // ObservableUtils.not. The view's visibility below passes that result through
                    // negate.
                    profileUsernameHidden = ObservableUtils.not(profileViewModel.watchHasUsername());
                    profileOnEmojiContainerClick = (((emojiContainerClickRunnable == null) ? (emojiContainerClickRunnable = new EmojiContainerClickRunnable()) : emojiContainerClickRunnable).bindProfile(profileViewModel));
                    profileEmojiStatus = profileViewModel.watchEmojiStatus();
                    profileOnStatusIconTap = (((statusIconTapRunnable == null) ? (statusIconTapRunnable = new StatusIconTapRunnable()) : statusIconTapRunnable).bindProfile(profileViewModel));
                }
            // These two lines run even when the contract is null, with null input streams.
            bottomLayoutVisible = ObservableUtils.negate(profileAvatarVisible);
            usernameViewVisible = ObservableUtils.negate(profileUsernameHidden);
        } else {
            bottomLayoutVisible = null;
            usernameViewVisible = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            EmojiStatusCircleView.bindEmojiStatus(this.emojiStatusView, profileEmojiStatus);
            // Tapping the emoji status view, the emoji container or the status icon all end in
            // onEmojiStatusTapped, each through its own runnable.
            BindingAdapters.bindOnClick(this.emojiStatusView, profileOnEmojiStatusClick);
            BindingAdapters.bindOnClick(this.avatarContainer, profileOnAvatarContainerClick);
            BindingAdapters.bindGoneVisibility(this.usernameView, usernameViewVisible);
            BindingAdapters.bindImageSource(this.avatarImage, profileAvatarImageBitmap);
            BindingAdapters.bindText(this.displayNameView, profileDisplayName);
            // The same name handler serves both the display name and the username label.
            BindingAdapters.bindOnClick(this.displayNameView, profileOnNameClick);
            BindingAdapters.bindImageSource(this.avatarView, profileAvatarBitmap);
            BindingAdapters.bindGoneVisibility(this.avatarView, profileAvatarVisible);
            BindingAdapters.bindOnClick(this.bgContainer, profileOnBackgroundClick);
            // The status icon is wired with bindOnTap, while the other handlers here use
            // bindOnClick.
            BindingAdapters.bindOnTap(this.statusIcon, profileOnStatusIconTap);
            TextViewBindingAdapter.setText(this.usernameLabel, profileUsername);
            BindingAdapters.bindOnClick(this.usernameLabel, profileOnNameClick);
            BindingAdapters.bindGoneVisibility(this.bottomLayout, bottomLayoutVisible);
            BindingAdapters.bindOnClick(this.emojiContainer, profileOnEmojiContainerClick);
            BindingAdapters.bindState(this.emojiContainer, profileEmojiContainerActive);
            BindingAdapters.bindGoneVisibility(this.emojiIcon, profileEmojiIconVisible);
        }
        // Mask 0x9 is the bio bit or the full bit. For example, flags of 0x2 give 0x2 & 0x9 = 0,
        // so the bio child is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            currentUserBioBinding.setViewModel(userProfile);
        }
        // Mask 0xa is the days bit or the full bit. With flags of 0x2 the result is 0x2, so only
        // the days child gets a new model.
        if ((dirtyFlags & 0xaL) != 0) {
            daysOnAppBinding.setViewModel(themeViewModel);
        }
        // The child passes run on every parent pass, after their models are set above, so a new
        // model is applied within the same pass.
        executeBindingsOn(backButtonBinding);
        executeBindingsOn(currentUserBioBinding);
        executeBindingsOn(daysOnAppBinding);
    }

    public static UserProfileBackgroundThemesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's by throwing a RuntimeException.
        if (!"layout/fragment_user_profile_background_themes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserProfileBackgroundThemesBinding(bindingComponent, view);
    }

    /**
     * Handler for the status-icon tap. Like each profile runnable below, it stores the last
     * contract it was bound to and calls one method on it.
     */
    public static final class StatusIconTapRunnable implements Runnable {
        private lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile;

        public final StatusIconTapRunnable bindProfile(lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile) {
            this.profile = profile;
            // Returns null for a null contract, so the view receives no handler rather than one
            // that would dereference null.
            return (profile == null) ? null : this;
        }

        @Override
        public final void run() {
            this.profile.onEmojiStatusTapped();
        }
    }

    public static final class EmojiContainerClickRunnable implements Runnable {
        private lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile;

        public final EmojiContainerClickRunnable bindProfile(lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile) {
            this.profile = profile;
            return (profile == null) ? null : this;
        }

        @Override
        public final void run() {
            this.profile.onEmojiStatusTapped();
        }
    }

    public static final class EmojiStatusClickRunnable implements Runnable {
        private lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile;

        public final EmojiStatusClickRunnable bindProfile(lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile) {
            this.profile = profile;
            return (profile == null) ? null : this;
        }

        @Override
        public final void run() {
            this.profile.onEmojiStatusTapped();
        }
    }

    /**
     * A click on the background container routes to onThemeTapped.
     */
    public static final class BackgroundClickRunnable implements Runnable {
        private lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile;

        public final BackgroundClickRunnable bindProfile(lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile) {
            this.profile = profile;
            return (profile == null) ? null : this;
        }

        @Override
        public final void run() {
            this.profile.onThemeTapped();
        }
    }

    /**
     * A click on the avatar container routes to onPhotoTapped.
     */
    public static final class AvatarContainerClickRunnable implements Runnable {
        private lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile;

        public final AvatarContainerClickRunnable bindProfile(lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile) {
            this.profile = profile;
            return (profile == null) ? null : this;
        }

        @Override
        public final void run() {
            this.profile.onPhotoTapped();
        }
    }

    /**
     * Shared by the display name and the username label; routes to onNameClicked.
     */
    public static final class NameClickRunnable implements Runnable {
        private lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile;

        public final NameClickRunnable bindProfile(lynx.stock.chat.vm.chats.profile.ContactProfileViewContract profile) {
            this.profile = profile;
            return (profile == null) ? null : this;
        }

        @Override
        public final void run() {
            this.profile.onNameClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): userProfile
        flag 1 (0x2L): themeViewModel
        flag 2 (0x4L): profileViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
