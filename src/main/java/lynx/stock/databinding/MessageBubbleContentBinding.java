/*
 * Wraps a frame whose only child is the included content message components layout and forwards
 * the message's view model to that child. setVariable passes the value straight to the child
 * binding instead of storing it. invalidateAll and hasPendingBindings reach through to the child,
 * and executeBindings only clears this binding's flags and runs the child's pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import lynx.stock.R;

/**
 * Binds message_bubble_content: a frame around the included content message components, which
 * it hands the message's view model (variable 14).
 */
public final class MessageBubbleContentBinding extends ViewDataBinding {

    /**
     * Two slots: 0 is the root frame and 1 is the included components binding, which setIncludes
     * hangs off slot 0. Names, indexes and layout ids must stay aligned position by position.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(2);
    private static final SparseIntArray viewIds = null;

    static {
        includedLayouts.setIncludes(0, new String[] {"layout_content_message_components"}, new int[] {1},
                new int[] {R.layout.layout_content_message_components});
    }

    public final FrameLayout container;
    public final ContentMessageComponentsBinding components;
    private long dirtyFlags = -1L;

    private MessageBubbleContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.components = (ContentMessageComponentsBinding) bindings[1];
        // Registering the child as contained lets executeBindingsOn drive it from this binding's
        // pass.
        setContainedBinding(this.components);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the pass that follows rebinds it fully
        // too.
        components.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, the frame is still pending while the child has work left.
        return components.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 14) {
            return false;
        }
        // The value goes to the child as variable 14 right away. This binding keeps no copy, so
        // its own flag only marks that a rebind is due.
        components.setVariable(14, variable);
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock without being read, since no view here depends on them
        // and all real work is in the child.
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(components);
    }

    public static MessageBubbleContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout's root is accepted; any other tag, including
        // null, throws.
        if (!"layout/message_bubble_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleContentBinding(bindingComponent, view);
    }
}
