/*
 * Runnable that FragmentBase.onResume posts with a 200 ms delay to call forceDecorLayout on the
 * given fragment.
 */
package com.fenterex.ui.fragment;

final class DecorLayoutTask implements Runnable {

    private final FragmentBase fragment;

    private DecorLayoutTask(final FragmentBase fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final FragmentBase fragment) {
        return new DecorLayoutTask(fragment);
    }

    @Override
    public final void run() { fragment.forceDecorLayout(); }

}
