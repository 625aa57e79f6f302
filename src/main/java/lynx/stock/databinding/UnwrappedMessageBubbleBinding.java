/*
 * Binds a message row without a bubble wrapper: a text view fed from the view model's message text
 * stream, and a view stub for the message content. Setting the view model marks bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the pending bits and binds the text
 * stream to both the text and the visibility of the content view. It then runs the pending
 * bindings of the stub's inner binding when the stub has one. bind checks the layout tag before
 * building the binding.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;
import lynx.stock.R;
import lynx.stock.chat.vm.messaging.IMessageViewModel;
import lynx.stock.widget.RobotoTextView;

public final class UnwrappedMessageBubbleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ViewStubProxy messageContentStub;
    public final RobotoTextView content;
    private long pendingFlags = -1L;
    private final RelativeLayout root;
    private IMessageViewModel viewModel;

    static {
        // The stub has no binding expression, so it is found by id in slot 2.
        viewIds.put(R.id.message_content_stub, 2);
    }
    private UnwrappedMessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        RelativeLayout root$ = (RelativeLayout) bindings[0];
        this.root = root$;
        this.root.setTag(null);
        // Wrapping the stub lets its layout be inflated later, and setContainingBinding links the
        // stub's future binding to this one.
        this.messageContentStub = new ViewStubProxy((ViewStub) bindings[2]);
        this.messageContentStub.setContainingBinding(this);
        RobotoTextView content = (RobotoTextView) bindings[1];
        this.content = content;
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 is covered by mask 0x3, so the constructor's call binds the
            // text view once.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14:
                // The view model is stored before it is flagged, so the next executeBindings reads
                // this one.
                this.viewModel = (IMessageViewModel) variable;
                synchronized (this) {
                    pendingFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered here; the text stream is handed to the
                // adapters instead.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            // Snapshot and clear under the lock, so a change during binding waits for the next
            // pass.
            pendingFlags = 0;
        }
        rx.Observable<java.lang.String> viewModelContent = null;

        lynx.stock.chat.vm.messaging.IMessageViewModel viewModel = this.viewModel;
        // batch started

        if (((dirtyFlags & 0x3L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getContent()
                    viewModelContent = viewModel.messageText();
                }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same stream drives both the visibility and the text of the content view.
            BindingAdapters.bindVisibilityFromString(this.content, viewModelContent);
            BindingAdapters.bindText(this.content, viewModelContent);
        }
        // The stub has a binding only once it has been inflated; this check runs on every pass,
        // even when none of this binding's own bits were set.
        if (this.messageContentStub.getBinding() != null) {
            executeBindingsOn(this.messageContentStub.getBinding());
        }
    }
    public static UnwrappedMessageBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/unwrapped_message_bubble_0".equals(view.getTag())) {
            // Rejects views from any other layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnwrappedMessageBubbleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
