/*
 * Binds an attachment message bubble to an IMessageViewModel. The bubble frame gets a background
 * colour, a big-smiley state and a hidden state, the button is shown or gone, and a message
 * content ViewStub is carried along. Passing the view model to setVariable sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the view model's observables and hands them to
 * binding adapters, then flushes the stub's own binding if the stub has been inflated. Bit 0x2 is
 * the full-rebind bit that invalidateAll sets.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.IMessageViewModel;
import lynx.stock.widget.BubbleFramelayout;

public final class AttachmentMessageBubbleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the stub's view id to slot 2 of the array that mapBindings returns, so the constructor
     * can find the ViewStub by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final BubbleFramelayout bubble;
    public final Button button;
    public final ViewStubProxy messageContentStub;
    private IMessageViewModel mViewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.message_content_stub, 2);
    }

    private AttachmentMessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bubble = (BubbleFramelayout) bindings[0];
        this.bubble.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        // Wrapping the stub lets this binding keep a handle on it before and after inflation.
        // setContainingBinding links the inflated child binding back to this one.
        this.messageContentStub = new ViewStubProxy((ViewStub)bindings[2]);
        this.messageContentStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x2 alone is enough because mask 0x3 in executeBindings
            // catches it and runs the whole pass.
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
        boolean variableSet = true;
        switch(variableId) {
            // Only id 14 is accepted. Any other id returns false and leaves the state untouched.
            case 14:
                this.mViewModel = (IMessageViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
            default:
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A setVariable that arrives during the
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> viewModelObserveBigSmiley = null;
        rx.Observable<java.lang.Boolean> viewModelObserveHidden = null;
        rx.Observable<java.lang.Integer> viewModelObserveBackgroundColor = null;
        rx.Observable<java.lang.Boolean> viewModelIsVisible = null;
        IMessageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every observable stays null, and those nulls are what the
                // adapters below receive.
                if(viewModel != null) {
                    // read viewModel.observeBigSmiley()
                    viewModelObserveBigSmiley = viewModel.isBigSmiley();
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                    // read viewModel.observeBackgroundColor
                    viewModelObserveBackgroundColor = viewModel.bubbleColor();
                    // read viewModel.observeHidden()
                    viewModelObserveHidden = com.fenterex.util.ObservableUtils.not(viewModel.isVisible());
                }
        }
        // The hidden state is the negation of the same isVisible stream that drives the button's
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindBackgroundColor(this.bubble, viewModelObserveBackgroundColor);
            lynx.stock.widget.BubbleFramelayout.bindBigSmiley(this.bubble, viewModelObserveBigSmiley);
            lynx.stock.widget.BubbleFramelayout.bindHidden(this.bubble, viewModelObserveHidden);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.button, viewModelIsVisible);
        }
        // getBinding is non-null only once the stub has been inflated. The child binding is then
        // executed as part of this pass.
        if (messageContentStub.getBinding() != null) {
            executeBindingsOn(messageContentStub.getBinding());
        }
    }

    public static AttachmentMessageBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with a null
        // tag, throws with that tag in the message.
        if (!"layout/attachment_message_bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentMessageBubbleBinding(bindingComponent, view);
    }
}
