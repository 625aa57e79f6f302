/*
 * List preference row in the modal layout whose dividers follow the KikPreference divider
 * attribute, applied on every bind through KikPreference.applyDividers. Its click listener wrapper
 * always reports the click as handled.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import lynx.stock.R;

public class KikListPreference extends KikAppCompatListPreference {
    private final int dividerFlags;
    private View boundView;

    public KikListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_layout_modal);
        // Installs the wrapper even when no caller listener is ever set.
        setOnPreferenceClickListener(null);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        // Index 0 of the KikPreference styleable holds the divider flags; 0 when absent means both
        // dividers are hidden.
        dividerFlags = a.getInt(0, 0);
        a.recycle();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        this.boundView = view;
        KikPreference.applyDividers(view, dividerFlags);
    }

    @Override
    public void setOnPreferenceClickListener(final OnPreferenceClickListener listener) {
        super.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (listener != null) {
                    listener.onPreferenceClick(preference);
                }
                return true;
            }
        });
    }
}
