/*
 * Keeps annotation items in two ordered lists plus an undo stack. Each add appends to its list,
 * rebuilds the combined view with secondary items before primary ones, then pushes the item, while
 * stash only pushes. undo pops the latest entry and, unless that item is locked, removes it from
 * its list, the combined view and every other stack entry.
 */
package com.instabug.library.view.annotation;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class AnnotationHistory {
    private List<AnnotationItem> all = new ArrayList<>();
    private List<AnnotationItem> primary = new ArrayList<>();
    private List<AnnotationItem> secondary = new ArrayList<>();
    private Stack<AnnotationItem> stack = new Stack<>();

    public final void addPrimary(AnnotationItem item) {
        primary.add(item);
        rebuild();
        stack.add(item);
    }

    public final void addSecondary(AnnotationItem item) {
        secondary.add(item);
        rebuild();
        stack.add(item);
    }

    /**
     * Secondary items always come first, so adding a secondary item shifts every primary index up
     * by one.
     */
    private void rebuild() {
        all.clear();
        all.addAll(secondary);
        all.addAll(primary);
    }

    public final List<AnnotationItem> getAll() {
        // Returns the live list, which the next add or undo changes.
        return all;
    }

    public final AnnotationItem get(int i) {
        return all.get(i);
    }

    public final int size() {
        return all.size();
    }

    public final int indexOf(AnnotationItem item) {
        return all.indexOf(item);
    }

    public final AnnotationItem undo() {
        if (stack.size() > 0) {
            AnnotationItem item = stack.pop();
            // A locked item is still popped, but it stays in the lists and null is returned.
            if (!item.isLocked()) {
                if (!primary.remove(item)) {
                    secondary.remove(item);
                }
                all.remove(item);
                int index;
                // Drop every remaining history entry of the removed item
                while ((index = stack.indexOf(item)) != -1) {
                    stack.remove(index);
                }
                return item;
            }
        }
        return null;
    }

    public final void stash(AnnotationItem item) {
        stack.push(item);
    }
}
