// Stand-in for the data binding runtime's OnRebindCallback (com.android.databinding:library is not
// served): told by ViewDataBinding before and after each pass of pending bindings.
package android.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Called before the pass; returning false cancels it, and onCanceled follows. */
    public boolean onPreBind(T binding) {
        return true;
    }

    /** Called when some callback's onPreBind returned false. */
    public void onCanceled(T binding) {
    }

    /** Called after the pass has run. */
    public void onBound(T binding) {
    }
}
