// Stand-in for the data binding runtime's ViewDataBinding (com.android.databinding:library is not
// served). The base of every binding class in lynx/stock/databinding: it finds the views of an
// inflated layout by the tags the layouts carry, binds the included layouts, schedules and runs
// the passes of pending bindings on the main thread, and ties each root view to its binding.
//
// Tags read in the layouts: a layout's root carries "layout/<name>_<n>" (n is 0 for a single
// root, and the slot of each root of a layout with several roots); a view with expressions
// carries "binding_<slot>"; views with neither are found by id through the binding's SparseIntArray.
// An <include> of a binding layout keeps its own root tag "layout/<included name>_0" (then _1, _2
// for the further roots of a <merge>), and its parent's slot lists it through IncludedLayouts.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lynx.stock.R;

public abstract class ViewDataBinding implements Observable {

    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    final DataBindingComponent bindingComponent;
    private final View root;
    private ViewDataBinding containingBinding;
    private boolean rebindPending;
    private boolean executing;
    private List<OnRebindCallback> rebindCallbacks;
    private List<OnPropertyChangedCallback> propertyCallbacks;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** The outermost view of the layout (the first one, for a layout with several roots). */
    public View getRoot() {
        return root;
    }

    /**
     * Schedules a pass of the pending bindings on the main thread. A binding included in another
     * one leaves it to the outer binding, whose pass runs this one's.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        UI_HANDLER.post(rebindRunnable);
    }

    /** Runs the pending bindings now, through the outermost binding. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            runPendingBindings();
        }
    }

    private void runPendingBindings() {
        if (executing) {
            // Asked again from inside its own pass: it runs once more afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            List<OnRebindCallback> callbacks =
                    rebindCallbacks == null ? null : new ArrayList<>(rebindCallbacks);
            boolean halted = false;
            if (callbacks != null) {
                for (OnRebindCallback callback : callbacks) {
                    if (!callback.onPreBind(this)) {
                        halted = true;
                    }
                }
                if (halted) {
                    for (OnRebindCallback callback : callbacks) {
                        callback.onCanceled(this);
                    }
                }
            }
            if (!halted) {
                executeBindings();
                if (callbacks != null) {
                    for (OnRebindCallback callback : callbacks) {
                        callback.onBound(this);
                    }
                }
            }
        } finally {
            executing = false;
        }
    }

    /** Runs the pending bindings of an included binding as part of its container's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.runPendingBindings();
        }
    }

    /** Marks an included binding as this one's: its rebinds go through this binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (rebindCallbacks == null) {
            rebindCallbacks = new ArrayList<>();
        }
        rebindCallbacks.add(listener);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyCallbacks == null) {
            propertyCallbacks = new ArrayList<>();
        }
        propertyCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyCallbacks != null) {
            propertyCallbacks.remove(callback);
        }
    }

    /** Tells the registered callbacks that the variable or property with this id has changed. */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            if (propertyCallbacks == null) {
                return;
            }
            callbacks = new ArrayList<>(propertyCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.data_binding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(R.id.data_binding, this);
        }
    }

    /** The binding whose root (or one of whose roots) this view is, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(R.id.data_binding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static android.graphics.drawable.Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /**
     * Finds the views of a layout with one root: slot i of the result holds the view tagged for
     * slot i (or listed by id for it), or the binding of the layout included there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** As above, for a layout with several roots. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound by a binding of its own.
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG)) {
            index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG)) {
            index = parseIndex(tagText, BINDING_TAG.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        IncludedLayouts.Slot includedHere =
                includes != null && index >= 0 && index < includes.slots.length ? includes.slots[index] : null;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (includedHere != null) {
                int next = bindIncluded(bindingComponent, group, i, bindings, includedHere);
                if (next > i) {
                    i = next - 1;
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * Binds the included layout whose (first) root is child i of the group, when the group's slot
     * lists it; returns the index after its last root, or i when the child is no included root.
     */
    private static int bindIncluded(DataBindingComponent bindingComponent, ViewGroup group, int i,
            Object[] bindings, IncludedLayouts.Slot slot) {
        Object tag = group.getChildAt(i).getTag();
        if (!(tag instanceof String)) {
            return i;
        }
        String tagText = (String) tag;
        if (!tagText.startsWith(LAYOUT_TAG) || !tagText.endsWith("_0")) {
            return i;
        }
        String name = tagText.substring(LAYOUT_TAG.length(), tagText.length() - 2);
        for (int k = 0; k < slot.layouts.length; k++) {
            int target = slot.indexes[k];
            if (!name.equals(slot.layouts[k]) || bindings[target] != null) {
                continue;
            }
            // The further roots of an included <merge> follow as name_1, name_2, ...
            int end = i + 1;
            String prefix = LAYOUT_TAG + name + "_";
            while (end < group.getChildCount()) {
                Object next = group.getChildAt(end).getTag();
                if (!(next instanceof String) || !((String) next).startsWith(prefix)
                        || parseIndex((String) next, prefix.length()) <= 0) {
                    break;
                }
                end++;
            }
            if (end == i + 1) {
                bindings[target] = DataBindingUtil.bind(bindingComponent, group.getChildAt(i), slot.layoutIds[k]);
            } else {
                View[] roots = new View[end - i];
                for (int r = 0; r < roots.length; r++) {
                    roots[r] = group.getChildAt(i + r);
                }
                bindings[target] = DataBindingUtil.bind(bindingComponent, roots, slot.layoutIds[k]);
            }
            return end;
        }
        return i;
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The layouts included under each slot of a binding: their names, slots and layout ids. */
    public static class IncludedLayouts {
        final Slot[] slots;

        public IncludedLayouts(int bindingCount) {
            slots = new Slot[bindingCount];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            slots[index] = new Slot(layouts, indexes, layoutIds);
        }

        static final class Slot {
            final String[] layouts;
            final int[] indexes;
            final int[] layoutIds;

            Slot(String[] layouts, int[] indexes, int[] layoutIds) {
                this.layouts = layouts;
                this.indexes = indexes;
                this.layoutIds = layoutIds;
            }
        }
    }
}
