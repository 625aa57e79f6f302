/*
 * Binds a system message's view model to one text view inside a container. setVariable with id 14
 * stores the model and sets bit 0x1. executeBindings then binds three things to the text view: the
 * display title stream, the model's own text listener as the secondary listener, and a nested
 * adapter as the primary listener that forwards text to the model. The adapter is created once and
 * pointed at the current model on each pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.messaging.TitledMessageViewModel;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class SystemMessageBubbleBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewIds = null;
    private TitledMessageViewModel viewModel;
    /**
     * Created lazily on the first pass that has a model, and kept for the life of the binding.
     */
    private SystemMessageTextListener textListener;
    // 0x1: view model changed, 0x2: full rebind
    private long dirtyFlags = -1;
    private final LinearLayout container;
    private final RobotoTextView text;

    private SystemMessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.text = ((RobotoTextView) bindings[1]);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x2 falls inside the 0x3 mask and covers a
                // model change as well.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Any id other than 14 is ignored and returns false.
        switch(variableId) {
        
            case 14:
                this.viewModel = (TitledMessageViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                variableSet = true;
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
        // Declared outside the branch and left null when there is no model, so the secondary
        // listener is then set to null.
        RobotoTextView.TextListener viewModelTextListener = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitledMessageViewModel viewModel = this.viewModel;
        Observable<String> viewModelText;
        SystemMessageTextListener viewModelTextAction;

        // The model check is part of the condition, so both a clean pass and a null model take the
        // else branch. Example: the constructor's pass has 0x2 & 0x3 = 0x2 but no model, so title
        // and primary listener are null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelText = viewModel.getDisplayTitle();
            SystemMessageTextListener listener;
            if (textListener == null) {
                listener = new SystemMessageTextListener();
                textListener = listener;
            } else {
                listener = textListener;
            }
            viewModelTextAction = listener.withValue(viewModel);
            viewModelTextListener = viewModel.getTextListener();
        } else {
            viewModelTextAction = null;
            viewModelText = null;
        }
        // Checked separately from the branch above: a clean pass changes nothing, while a null
        // model still pushes its nulls to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindText(this.text, viewModelText);
            this.text.setSecondaryListener(viewModelTextListener);
            this.text.setPrimaryListener(viewModelTextAction);
        }
    }

    public static SystemMessageBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, because the constant string is compared first.
        if (!"layout/message_bubble_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemMessageBubbleBinding(bindingComponent, view);
    }

    // Forwards text callbacks to the view model
    public static final class SystemMessageTextListener implements RobotoTextView.TextListener {
        private TitledMessageViewModel value;
        /**
         * Returns null for a null model, so the text view never receives a listener without a
         * target.
         */
        public SystemMessageTextListener withValue(TitledMessageViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void accept(String text) {
            // Uses the model from the most recent pass. One instance serves every model this
            // binding shows.
            value.onTextAction(text);
        }
    }
}
