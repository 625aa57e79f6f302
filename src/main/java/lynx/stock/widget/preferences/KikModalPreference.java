/*
 * Base for settings rows that open something modal: it uses the modal row layout, applies the
 * divider flags on bind and gates clicks through the subclass's onPreferenceClick. The click
 * wrapper runs the subclass check first and only then the caller's listener, logging a
 * SETTING_USED event when both accept and a metrics type is set. The hosting dialog fragment is
 * handed in through setDialogFragment for subclasses to read.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.MetricsReporter;
import kik.core.util.TimeUtils;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikScopedDialogFragment;

public abstract class KikModalPreference extends Preference implements Preference.OnPreferenceClickListener {
    @Inject
    protected MetricsReporter component;


    private int dividerFlags;

    /**
     * Metrics type sent with SETTING_USED; null turns logging off.
     */
    Clientmetrics.ClientMetricsSettingsUsedType usedType;

    private View boundView;

    private KikScopedDialogFragment dialogFragment;

    protected final KikScopedDialogFragment getDialogFragment() {
        return dialogFragment;
    }

    public final void setDialogFragment(final KikScopedDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public void inject(final CoreComponent component) {
        component.injectKikModalPreference(this);
    }

    public KikModalPreference(Context context, AttributeSet attrs, Clientmetrics.ClientMetricsSettingsUsedType type) {
        this(context, attrs, 0, type);
    }

    public KikModalPreference(final Context context, final AttributeSet attrs, final int defStyle, final Clientmetrics.ClientMetricsSettingsUsedType type) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.preference_layout_modal);
        usedType = type;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        dividerFlags = a.getInt(0, 0);
        // Default caller listener; because it returns false, clicks are not logged until a
        // listener that returns true replaces it.
        setOnPreferenceClickListener(preference -> false);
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
        super.setOnPreferenceClickListener(preference -> {
            boolean handled;
            // Example: the subclass returns true and the default listener returns false, so
            // handled is false and nothing is logged; a subclass returning false skips the
            // caller's listener entirely.
            if (!onPreferenceClick(preference)) {
                handled = false;
            } else {
                handled = listener.onPreferenceClick(preference);
                if (handled && usedType != null) {
                    final Map<String, Long> options = new HashMap<String, Long>();
                    options.put("s", (long) usedType.getNumber());
                    component.getMetricsClient().logUserEvent(Clientmetrics.ClientUserEventType.SETTING_USED, null, null, options, TimeUtils.now());
                }
            }
            return handled;
        });
    }
}
