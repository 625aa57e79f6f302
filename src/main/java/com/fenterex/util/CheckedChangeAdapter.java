/*
 * Bridges CompoundButton check changes into an Rx action. Each onCheckedChanged call passes the
 * new checked state, boxed as a Boolean, to the wrapped action and drops the button argument.
 */
package com.fenterex.util;

import android.widget.CompoundButton;

final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    private final rx.functions.Action1 listener;

    private CheckedChangeAdapter(rx.functions.Action1 listener) {
        this.listener = listener;
    }

    public static CompoundButton.OnCheckedChangeListener create(rx.functions.Action1 action) {
        return new CheckedChangeAdapter(action);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        listener.call(checked);
    }
}
