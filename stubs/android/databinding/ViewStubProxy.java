// Stand-in for the data binding runtime's ViewStubProxy (com.android.databinding:library is not
// served): wraps a ViewStub of a binding layout, and when the stub inflates, binds the inflated
// layout and rebinds the binding that holds the stub.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding binding;
    private ViewDataBinding containingBinding;

    private final ViewStub.OnInflateListener proxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            DataBindingComponent component = containingBinding == null ? null : containingBinding.bindingComponent;
            binding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
            if (containingBinding != null) {
                containingBinding.invalidateAll();
            }
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(proxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null before inflation or for a layout without one. */
    public ViewDataBinding getBinding() {
        return binding;
    }
}
