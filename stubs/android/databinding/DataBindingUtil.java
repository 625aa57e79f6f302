// Stand-in for the data binding runtime's DataBindingUtil (com.android.databinding:library is not
// served): inflates a binding layout and builds its binding, and finds the binding of a view.
// The layout-to-binding table is the app's own DataBinderMapper (src/main/java/android/databinding);
// it is reached by name, so that this runtime compiles and runs while that table does not.
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DataBindingUtil {

    private static DataBindingComponent defaultComponent = null;
    private static Object mapper;
    private static Method bindView;
    private static Method bindViews;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    /**
     * Inflates the layout and binds it. Attached to a parent, the views it added there are its
     * roots (several for a layout whose top is a merge).
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean added = parent != null && attachToParent;
        int before = added ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!added) {
            return bind(bindingComponent, view, layoutId);
        }
        int after = parent.getChildCount();
        if (after - before == 1) {
            return bind(bindingComponent, parent.getChildAt(after - 1), layoutId);
        }
        View[] roots = new View[after - before];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(before + i);
        }
        return bind(bindingComponent, roots, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        load();
        return (T) call(bindView, bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        load();
        return (T) call(bindViews, bindingComponent, roots, layoutId);
    }

    /** The binding whose root this view is, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /**
     * The binding of the nearest binding root at or above this view, or null; the search ends at
     * a layout root that has no binding.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T findBinding(View view) {
        while (view != null) {
            ViewDataBinding binding = ViewDataBinding.getBinding(view);
            if (binding != null) {
                return (T) binding;
            }
            Object tag = view.getTag();
            if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                return null;
            }
            Object parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        defaultComponent = bindingComponent;
    }

    private static synchronized void load() {
        if (mapper != null) {
            return;
        }
        try {
            Class<?> type = Class.forName("android.databinding.DataBinderMapper");
            bindView = type.getDeclaredMethod("getDataBinder", DataBindingComponent.class, View.class, int.class);
            bindViews = type.getDeclaredMethod("getDataBinder", DataBindingComponent.class, View[].class, int.class);
            mapper = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("android.databinding.DataBinderMapper is not in the build", e);
        }
    }

    private static Object call(Method method, Object... args) {
        try {
            return method.invoke(mapper, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
