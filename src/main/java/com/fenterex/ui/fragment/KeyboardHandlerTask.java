package com.fenterex.ui.fragment;

/**
 * Runnable that FragmentBase.onResume posts to the fragment's view so that handleKeyboard runs
 * after the current layout pass.
 */
final class KeyboardHandlerTask implements Runnable {

    private final FragmentBase fragment;

    private KeyboardHandlerTask(final FragmentBase fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final FragmentBase fragment) {
        return new KeyboardHandlerTask(fragment);
    }

    @Override
    public final void run() {
            fragment.handleKeyboard();
    }

}
