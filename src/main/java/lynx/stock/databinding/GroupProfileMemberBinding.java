/*
 * Binds one group member row, made of an avatar with a popup menu, a role icon and a name, to a
 * ProfileScreenViewModel. setVariable stores the view model and sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings runs one full pass when either bit is set. The role icon's
 * visibility and drawable are derived from two boolean observables of the view model, combined
 * through ObservableUtils. The avatar receives both the picture observable and the whole view
 * model.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lynx.stock.R;
import lynx.stock.widget.CirclePopupMenuImageView;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class GroupProfileMemberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INDEXES = null;
    public final CirclePopupMenuImageView avatarMenu;
    /**
     * Of the four bound views, only avatarMenu is exposed; the rest are reached only by this
     * binding.
     */
    private final RelativeLayout root;
    private final ImageView roleIcon;
    private final RobotoTextView nameText;
    private lynx.stock.chat.vm.profile.ProfileScreenViewModel viewModel;

    private GroupProfileMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views: the root at 0, the avatar at 1, the role icon at 2 and the name text
        // at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INDEXES);
        this.avatarMenu = (CirclePopupMenuImageView) bindings[1];
        this.avatarMenu.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.roleIcon = (ImageView) bindings[2];
        this.roleIcon.setTag(null);
        this.nameText = (RobotoTextView) bindings[3];
        this.nameText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted. The setter steps are inline here: store the view model, mark bit
        // 0x1, notify, then request a rebind.
        if (14 == variableId) {
            viewModel = (lynx.stock.chat.vm.profile.ProfileScreenViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Declared before the branch, so it stays null when the view model is null or neither bit
        // is set.
        Observable<kik.core.interfaces.PagedSource<Bitmap>> viewModelProfilePicture = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.profile.ProfileScreenViewModel viewModel = this.viewModel;
        Observable<String> viewModelDisplayName;
        Observable<Boolean> roleIconVisible;
        Observable<Drawable> roleIconDrawable;

        // Mask 0x3 joins the viewModel bit and the invalidate bit. For example, after
        // invalidateAll alone, 0x2 & 0x3 is nonzero and every view is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                Observable<Boolean> viewModelIsModerator;
                Observable<Boolean> viewModelIsAdmin;
                if (viewModel != null) {
                    // The value named for moderators comes from observeOnline, and the one named
                    // for admins from observeEditable. Together these two drive the role icon.
                    viewModelIsModerator = viewModel.observeOnline();
                    viewModelDisplayName = viewModel.getTitle();
                    viewModelIsAdmin = viewModel.observeEditable();
                    viewModelProfilePicture = viewModel.observeAvatar();
                } else {
                    viewModelIsAdmin = null;
                    viewModelDisplayName = null;
                    viewModelIsModerator = null;
                }
                // The visibility is ObservableUtils.or over both observables. With a null view
                // model, both array entries are null.
                roleIconVisible = com.fenterex.util.ObservableUtils.or(new Observable[]{viewModelIsModerator, viewModelIsAdmin});
                // ternary receives the admin observable along with the ic_admin and ic_moderator
                // drawables. Both drawables are loaded through roleIcon on every pass.
                roleIconDrawable = com.fenterex.util.ObservableUtils.ternary(viewModelIsAdmin, getDrawableFromResource(this.roleIcon, R.drawable.ic_admin),
                        getDrawableFromResource(this.roleIcon, R.drawable.ic_moderator));
        } else {
                viewModelDisplayName = null;
                roleIconDrawable = null;
                roleIconVisible = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The avatar gets the picture observable for its image and the whole view model
                // for its popup menu.
                com.fenterex.util.BindingAdapters.bindImageRequest(this.avatarMenu, viewModelProfilePicture);
                CirclePopupMenuImageView.bindModel(this.avatarMenu, viewModel);
                com.fenterex.util.BindingAdapters.bindDrawableSrc(this.roleIcon, roleIconDrawable);
                com.fenterex.util.BindingAdapters.bindGoneVisibility(this.roleIcon, roleIconVisible);
                com.fenterex.util.BindingAdapters.bindText(this.nameText, viewModelDisplayName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static GroupProfileMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this exact layout tag throws before any binding is created.
        if (!"layout/group_profile_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupProfileMemberBinding(bindingComponent, view);
    }
}
