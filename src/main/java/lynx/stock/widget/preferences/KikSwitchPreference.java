/*
 * Base switch row that keeps its own copy of the checked state, draws the switch from it on each
 * bind and logs SETTING_USED when the state really changes after the row has been shown.
 * Subclasses decide in onPreferenceChange whether a new value is accepted; the wrapper installed
 * in the constructor runs that check before any caller listener and records the accepted value.
 * Dividers follow the shared KikPreference attribute.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;
import com.elrorel.kik.analytics.IReporter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.MetricsReporter;
import kik.core.util.TimeUtils;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikScopedDialogFragment;

abstract public class KikSwitchPreference extends TwoStatePreference implements Preference.OnPreferenceChangeListener {
    /**
     * Divider flags from index 0 of the KikPreference styleable, 0 when absent.
     */
    private final int dividerFlags;

    @Inject
    protected MetricsReporter component;

    @Inject
    protected IReporter reporter;

    /**
     * Mirrors the switch state so onBindView can restore it. It is updated by setChecked and by
     * every accepted change.
     */
    boolean checked;

    /**
     * Set on the first bind and never cleared; until then setChecked logs nothing.
     */
    private boolean bound = false;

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
        component.injectKikSwitchPreference(this);
    }

    public KikSwitchPreference(Context context, AttributeSet attrs, Clientmetrics.ClientMetricsSettingsUsedType type) {
        this(context, attrs, 0, type);
    }

    public KikSwitchPreference(Context context, AttributeSet attrs, int defStyle, Clientmetrics.ClientMetricsSettingsUsedType usedType) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.preference_switch_layout);
        this.usedType = usedType;

        // Installs the wrapper even with no caller listener, so onPreferenceChange always runs.
        setOnPreferenceChangeListener(null);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        dividerFlags = a.getInt(0, 0);
        a.recycle();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        this.boundView = view;
        KikPreference.applyDividers(view, dividerFlags);

        bound = true;

        // The layout must contain a SwitchCompat with id kik_switch; it is set from checked, not
        // read back.
        SwitchCompat button = (SwitchCompat) boundView.findViewById(R.id.kik_switch);
        button.setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // Logging needs a real change, a bound row, an injected component and a metrics type; for
        // example setChecked(true) on a checked switch, or any call before the first bind, logs
        // nothing.
        if (isChecked() != checked) {
            if (bound) {
                if (component != null && usedType != null) {
                    final Map<String, Long> options = new HashMap<String, Long>();
                    options.put("s", (long)usedType.getNumber());
                    component.getMetricsClient().logUserEvent(Clientmetrics.ClientUserEventType.SETTING_USED, null, null, options, TimeUtils.now());
                }
            }
        }

        // checked is updated on every call, changed or not, so the next bind draws the new value.
        this.checked = checked;

        super.setChecked(checked);
    }

    @Override
    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        super.setOnPreferenceChangeListener((preference, newValue) -> {
            // The subclass check runs first; if it rejects, the caller's listener is skipped.
            // Example: the subclass accepts and the caller rejects, so changed ends false and
            // checked stays as it was.
            boolean changed = onPreferenceChange(preference, newValue);
            if (changed) {
                if (listener != null) {
                    changed = listener.onPreferenceChange(preference, newValue);
                }
                if (changed) {
                    // Only an accepted change updates `checked`; setChecked logs it as SETTING_USED.
                    // newValue must be a Boolean.
                    checked = (Boolean) newValue;
                }
            }
            return changed;
        });
    }
}
