/*
 * Binds a content message view model to a compact video preview bubble. The root layout's
 * gone-visibility follows the model's isVisible stream, and the model is forwarded to a single
 * included content-components layout. setVariable marks bit 0x1, invalidateAll marks 0x2 and also
 * invalidates the included binding, and executeBindings rebinds when either bit is set. The
 * included binding is flushed at the end of every pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.IContentMessageViewModel;

import com.fenterex.util.BindingAdapters;

import rx.Observable;

public final class MessagePreviewBubbleVideoBinding extends ViewDataBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_IDS;

    static {
        // Two binding slots: index 0 is the root layout and index 1 holds the included
        // content-components binding placed under it.
        INCLUDES =  new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0,
            new String[] {"layout_content_message_components"}, new int[] {1},
            new int[] { R.layout.layout_content_message_components});
        SPARSE_IDS = null;
    }

    private final ContentMessageComponentsBinding contentBinding;

    private final RelativeLayout rootLayout;

    private IContentMessageViewModel viewModel;

    private long dirtyFlags = -1;

    private MessagePreviewBubbleVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_IDS);
        this.contentBinding = (ContentMessageComponentsBinding) bindings[1];
        setContainedBinding(this.contentBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 14 :
                    // Any IContentMessageViewModel is accepted, and null is allowed; a null model
                    // reaches executeBindings as null for both targets.
                    this.viewModel = (IContentMessageViewModel) variable;
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(14);
                    super.requestRebind();
                break;
                default :
                    variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Stays null when there is no view model, and that null is what bindGoneVisibility
        // receives.
        Observable<Boolean> contentMessageViewModelBubbleVisible = null;
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a change during binding triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IContentMessageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    contentMessageViewModelBubbleVisible = viewModel.isVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The included layout is given the model on every rebind with bit 0x1 or 0x2, even
                // when it is the same object as before.
                this.contentBinding.setViewModel(viewModel);
                BindingAdapters.bindGoneVisibility(this.rootLayout, contentMessageViewModelBubbleVisible);
        }
        // Runs the included binding on every pass, even when this binding's own flags were clear.
        executeBindingsOn(contentBinding);
    }
    /**
     * Throws a RuntimeException that names the actual tag unless the root carries exactly the tag
     * string checked below.
     */
    public static MessagePreviewBubbleVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/message_preview_bubble_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessagePreviewBubbleVideoBinding(bindingComponent, view);
    }
}
