/*
 * Binds the profile top-image row to two view models: a profile screen state (variable id 15, bit
 * 1) and a theme state (variable id 22, bit 2), with bit 4 for invalidate all. executeBindings
 * splits the work by mask: 5 rebinds the profile-driven views (right frame, both avatar images,
 * emoji status, secondary image) and 6 rebinds the theme-driven views (left frame, primary image).
 * Changing one model therefore rebinds only its half, while invalidateAll rebinds both.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.profile.ProfileScreenState;
import lynx.stock.chat.vm.profile.ProfileThemeState;
import lynx.stock.widget.CircleCroppedImageView;
import lynx.stock.widget.EmojiStatusCircleView;

import rx.Observable;

public final class ProfileTopImagesBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds = null;

    public final ImageView primaryImage;

    private ProfileScreenState profileViewModel;

    private ProfileThemeState headerViewModel;

    private final LinearLayout containerLayout;

    private final FrameLayout leftFrame;

    private final CircleCroppedImageView avatarImage;

    private final CircleCroppedImageView secondAvatarImage;

    private final EmojiStatusCircleView emojiStatusView;

    public final ImageView secondaryImage;

    private final FrameLayout rightFrame;

    private ProfileRefreshRunnable refreshRunnable;

    // Bits: 1 = profile view model changed, 2 = header view model changed, 4 = invalidate all
    private long dirtyFlags = -1;

    private ProfileTopImagesBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved, so onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0);

        // All 8 slots are tagged views, so each one has its binding tag cleared once located.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);

        this.leftFrame = (FrameLayout) bindings[1];
        this.leftFrame.setTag(null);

        this.avatarImage = (CircleCroppedImageView) bindings[4];
        this.avatarImage.setTag(null);

        this.secondAvatarImage = (CircleCroppedImageView) bindings[5];
        this.secondAvatarImage.setTag(null);

        this.emojiStatusView = (EmojiStatusCircleView) bindings[7];
        this.emojiStatusView.setTag(null);

        this.primaryImage = (ImageView) bindings[2];
        this.primaryImage.setTag(null);

        this.rightFrame = (FrameLayout) bindings[3];
        this.rightFrame.setTag(null);

        this.secondaryImage = (ImageView) bindings[6];
        this.secondaryImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 5 and 6, so a full invalidation rebinds both halves.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 15:
                setProfileViewModel((ProfileScreenState) variable);
                break;
            case 22:
                setHeaderViewModel((ProfileThemeState) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProfileViewModel(ProfileScreenState profileViewModel) {
        this.profileViewModel = profileViewModel;
        synchronized (this) {
            // Bit 1 matches only mask 5, so a new profile model rebinds only the profile-driven
            // views.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setHeaderViewModel(ProfileThemeState headerViewModel) {
        this.headerViewModel = headerViewModel;
        synchronized (this) {
            // Bit 2 matches only mask 6, so a new theme model rebinds only the left frame and the
            // primary image.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during binding schedule a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileScreenState profileViewModel = this.profileViewModel;
        Observable<Boolean> circleCropped = null;
        Observable<PagedSource<Bitmap>> avatar = null;
        ProfileThemeState headerViewModel = this.headerViewModel;
        Observable<Boolean> canShare = null;
        Observable<Boolean> circleCroppedSource = null;
        Observable<Boolean> emojiStatusVisible = null;
        Observable<EmojiStatus> emojiStatus = null;
        ProfileRefreshRunnable refreshAction = null;
        Observable<Boolean> secondAvatarVisible;
        // Example: after only setHeaderViewModel the flags are 2; 2 & 5 = 0 skips this block and 2
        // & 6 = 2 runs the theme block.
        if ((dirtyFlags & 5) != 0) {

            if (profileViewModel != null) {
                circleCropped = profileViewModel.isCircleCropped();
                avatar = profileViewModel.observeAvatarImage();
                canShare = profileViewModel.observeCanShare();
                // isCircleCropped is read twice: one result drives the right frame and the
                // circular cropping, this one becomes the second avatar's visibility.
                circleCroppedSource = profileViewModel.isCircleCropped();
                emojiStatusVisible = profileViewModel.observeHasEmoji();
                emojiStatus = profileViewModel.observeEmojiStatus();
                if (this.refreshRunnable == null) {
                    this.refreshRunnable = new ProfileRefreshRunnable();
                }
                refreshAction = this.refreshRunnable.setViewModel(profileViewModel);
            }
            // Runs even with a null model, so the second avatar's visibility always goes through
            // booleanOrFalse.
            secondAvatarVisible = ObservableUtils.booleanOrFalse(circleCroppedSource);
        } else {
            secondAvatarVisible = null;
        }
        Observable<PagedSource<Bitmap>> headerAvatar;
        boolean avatarVisible;
        Observable<Boolean> headerVisible;
        // A null theme model yields avatarVisible false and a null avatar, so the left frame
        // receives false.
        if ((dirtyFlags & 6) != 0) {
            Observable<Boolean> visible;
            if (headerViewModel != null) {
                headerAvatar = headerViewModel.observeAvatar();
                // avatarVisible is a plain boolean read once per pass, so a later change in
                // isThemeEnabled reaches the left frame only when this half is rebound again.
                avatarVisible = headerViewModel.isThemeEnabled();
                visible = headerViewModel.observeVisible();
            } else {
                visible = null;
                avatarVisible = false;
                headerAvatar = null;
            }
            headerVisible = ObservableUtils.booleanOrFalse(visible);
        } else {
            // These defaults are never read, because the apply block below checks the same mask 6.
            headerVisible = null;
            avatarVisible = false;
            headerAvatar = null;
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisibility(this.leftFrame, avatarVisible);
            BindingAdapters.setImageUrl(this.primaryImage, headerAvatar);
            BindingAdapters.setVisibleOrInvisible(this.primaryImage, headerVisible);
        }
        // Both avatar images share the same avatar source and circular flag; the right frame and
        // the second avatar both take the refresh action, through setOnClickAction and setOnClick
        // respectively.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setGoneVisibility(this.rightFrame, circleCropped);
            BindingAdapters.setOnClickAction(this.rightFrame, refreshAction);
            BindingAdapters.setImageUrl(this.avatarImage, avatar);
            CircleCroppedImageView.bindCircular(this.avatarImage, circleCropped);
            BindingAdapters.setOnClick(this.secondAvatarImage, refreshAction);
            BindingAdapters.setImageUrl(this.secondAvatarImage, avatar);
            BindingAdapters.setGoneVisibility(this.secondAvatarImage, secondAvatarVisible);
            CircleCroppedImageView.bindCircular(this.secondAvatarImage, circleCropped);
            EmojiStatusCircleView.bindEmojiStatus(this.emojiStatusView, emojiStatus);
            BindingAdapters.setGoneVisibility(this.emojiStatusView, emojiStatusVisible);
            BindingAdapters.setGoneVisibility(this.secondaryImage, canShare);
        }
    }

    public static ProfileTopImagesBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root whose tag is null or different fails the equals check and throws, with the actual
        // tag in the message.
        if (!"layout/layout_chat_profile_top_images_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ProfileTopImagesBinding(bindingComponent, root);
    }

    /**
     * run calls refresh on the stored model; the setter returns null for a null model, so no click
     * action is bound then.
     */
    public static final class ProfileRefreshRunnable implements Runnable {
        private ProfileScreenState viewModel;

        public ProfileRefreshRunnable setViewModel(ProfileScreenState viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            viewModel.refresh();
        }
    }
}
