/*
 * Casts each emitted value to String and shows it as the EditText's hint; a non-String value
 * throws ClassCastException.
 */
package com.fenterex.util;

import android.widget.EditText;

final class HintSetter implements rx.functions.Action1
{
    private HintSetter(EditText editText)
    {
        this.editText = editText;
    }

    public static rx.functions.Action1 create(EditText editText)
    {
        return (new HintSetter(editText));
    }

    public final void call(Object obj)
    {
        editText.setHint((String)obj);
    }

    private final EditText editText;
}
