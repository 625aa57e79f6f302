/*
 * Settings row for a preference screen entry that also carries two resource ids from XML, read
 * through getPrimaryResId and getSecondaryResId. It uses the platform preference screen style by
 * default, injects through its own component method and returns false from its own click handler,
 * so KikPreference's wrapper takes the click result from the caller's listener alone.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;

import lynx.stock.R;

public class KikPreferenceScreen extends KikPreference {
    int primaryResId = 0;
    private int secondaryResId;

    private int dividerFlags2;

    public KikPreferenceScreen(Context context, AttributeSet attrs, Clientmetrics.ClientMetricsSettingsUsedType type) {
        this(context, attrs, android.R.attr.preferenceScreenStyle, type);
    }

    public KikPreferenceScreen(Context context, AttributeSet attrs, int defStyle, Clientmetrics.ClientMetricsSettingsUsedType type) {
        super(context, attrs, defStyle, type);
        setLayoutResource(R.layout.preference_layout);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KikPreferenceScreen, defStyle, 0);
        // Indexes 0 and 2 of the KikPreferenceScreen styleable; 0 means the attribute was not set.
        primaryResId = a.getResourceId(0, 0);
        secondaryResId = a.getResourceId(2, 0);
        final TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);

        dividerFlags2 = b.getInt(0, 0);
        b.recycle();
        a.recycle();
    }

    @Override
    public final void inject(final CoreComponent component) {
        component.injectKikPreferenceScreen(this);
    }

    @Override
    protected void onBindView(View view) {
        // dividerFlags2 is read from the same attribute, without default style, as KikPreference's
        // own flags.
        super.onBindView(view);


        KikPreference.applyDividers(view, dividerFlags2);
    }

    public final int getPrimaryResId() {
        return primaryResId;
    }

    public final int getSecondaryResId() {
        return secondaryResId;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }

}
