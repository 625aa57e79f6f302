/*
 * Binds a profile-editing view model onto a bio section: an outer container, a name row, a link
 * row, a tag flow layout, a status text and the bio text. A single bio observable feeds several
 * views: it is shown as text, passed to the interest-tag binder, and its emptiness and the
 * negation of that drive four views in two opposite pairs. Both rows share one Runnable holder
 * whose click calls onSeeMoreTapped. Instances come only from bindView, and rebinding follows the
 * dirty-flag flow in which executeBindings takes and clears the bits under the lock.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.chat.vm.chats.profile.CurrentUserBioViewModel;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;
import lynx.stock.widget.RobotoTextView;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;

public final class CurrentUserBioBinding extends ViewDataBinding {

    private final FrameLayout bioContainer;
    private final FrameLayout nameContainer;
    private final RobotoTextView nameText;
    private final FrameLayout linkContainer;
    private final FlowLayout tagsLayout;
    private final RobotoTextView statusText;
    public final RobotoTextView bioText;
    private EditProfileViewModel viewModel;

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with bit 1.
     */
    private long dirtyFlags = -1L;

    public void setViewModel(EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Id 2, the only id setVariable accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        switch (variableId) {
            case 2: {
                setViewModel((EditProfileViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    /**
     * Private, so instances come from bindView. Seven slots are mapped by binding index and each
     * view's layout tag is cleared; the root is tagged before invalidateAll queues the first full
     * pass.
     */
    private CurrentUserBioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray);
        bioContainer = (FrameLayout) bindings[0];
        bioContainer.setTag(null);
        nameContainer = (FrameLayout) bindings[1];
        nameContainer.setTag(null);
        nameText = (RobotoTextView) bindings[3];
        nameText.setTag(null);
        linkContainer = (FrameLayout) bindings[4];
        linkContainer.setTag(null);
        tagsLayout = (FlowLayout) bindings[5];
        tagsLayout.setTag(null);
        statusText = (RobotoTextView) bindings[6];
        statusText.setTag(null);
        bioText = (RobotoTextView) bindings[2];
        bioText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        Observable<Boolean> bioPresent = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final EditProfileViewModel editProfileViewModel = viewModel;
        Observable<String> bio;
        Observable<Boolean> nameContainerVisible;
        Observable<Boolean> linkContainerVisible;
        Observable<Boolean> bioEmpty;
        BioUpdateRunnable bioUpdateRunnable;
        boolean hasViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (editProfileViewModel != null) {
                bio = editProfileViewModel.getBio();
                nameContainerVisible = editProfileViewModel.nameContainerVisible();
                linkContainerVisible = editProfileViewModel.linkContainerVisible();
                // Created once and rebound to the current model; inside this branch bind returns
                // the holder, so both rows get a live click handler.
                if (bioRunnable == null) {
                    bioRunnable = new BioUpdateRunnable();
                }
                bioUpdateRunnable = bioRunnable.bind(editProfileViewModel);
            } else {
                bioUpdateRunnable = null;
                linkContainerVisible = null;
                nameContainerVisible = null;
                bio = null;
            }

            // The bio container is shown only when a model is set; with no model, the rows also
            // get null click handlers.
            hasViewModel = (editProfileViewModel != null);
            bioEmpty = ObservableUtils.isEmpty(bio);
            // bioPresent is the negation of bioEmpty from ObservableUtils.not, so views given one
            // are driven opposite to views given the other.
            bioPresent = ObservableUtils.not(bioEmpty);
        } else {
            hasViewModel = false;
            linkContainerVisible = null;
            nameContainerVisible = null;
            bio = null;
            bioEmpty = null;
            bioUpdateRunnable = null;
        }

        if ((dirtyFlags & 0x3) != 0) {
            // nameText and statusText take bioEmpty while tagsLayout and bioText take bioPresent,
            // so for any bio value one pair receives true and the other false.
            BindingAdapters.bindVisibility(bioContainer, hasViewModel);
            // The name and link rows share one handler, so a tap on either calls onSeeMoreTapped
            // on the current model.
            BindingAdapters.bindOnClick(nameContainer, bioUpdateRunnable);
            BindingAdapters.bindGoneVisibility(nameContainer, nameContainerVisible);
            BindingAdapters.bindGoneVisibility(nameText, bioEmpty);
            BindingAdapters.bindOnClick(linkContainer, bioUpdateRunnable);
            BindingAdapters.bindGoneVisibility(linkContainer, linkContainerVisible);
            BindingAdapters.bindGoneVisibility(tagsLayout, bioPresent);
            CurrentUserBioViewModel.bindInterests(tagsLayout, bio);
            BindingAdapters.bindGoneVisibility(statusText, bioEmpty);
            BindingAdapters.bindText(bioText, bio);
            BindingAdapters.bindGoneVisibility(bioText, bioPresent);
        }
    }

    /**
     * Guards against binding a view inflated from another layout; on a mismatch it throws with the
     * tag actually found, including a null tag.
     */
    public static CurrentUserBioBinding bindView(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_current_user_bio_0".equals(view.getTag())) {
            throw new RuntimeException((("view tag isn't correct on view:" + view.getTag())));
        }
        return new CurrentUserBioBinding(bindingComponent, view);
    }

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    private BioUpdateRunnable bioRunnable;

    /**
     * run calls onSeeMoreTapped on the last model bound, and it is only installed as a handler
     * after bind has received a non-null model.
     */
    public static final class BioUpdateRunnable implements Runnable {
        private EditProfileViewModel viewModel;

        public BioUpdateRunnable bind(EditProfileViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        public final void run() {
            this.viewModel.onSeeMoreTapped();
        }
    }
}
