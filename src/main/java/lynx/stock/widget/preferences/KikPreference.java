/*
 * Base settings row that draws an optional icon and top and bottom dividers from XML attributes,
 * routes clicks through the row's own onPreferenceClick plus a caller listener, and logs
 * SETTING_USED clicks to the metrics client. The view kept from the last onBindView lets
 * notifyChanged redraw in place and lets subclasses reach it. applyDividers is shared with the
 * list, modal, screen and switch rows, and showProgress covers a pending promise with a blocking
 * progress dialog.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.MetricsReporter;
import kik.core.util.TimeUtils;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikIndeterminateProgressDialog;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.util.ViewUtils;

public abstract class KikPreference extends Preference implements Preference.OnPreferenceClickListener {

    @Inject
    protected MetricsReporter component;

    private Drawable icon;

    private Clientmetrics.ClientMetricsSettingsUsedType usedType;

    private int dividerFlags;

    private View boundView;

    private KikScopedDialogFragment dialogFragment;

    protected final KikScopedDialogFragment getDialogFragment() {
        return dialogFragment;
    }

    public final void setDialogFragment(final KikScopedDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    /**
     * Subclasses override this to call their own component method so their extra fields are
     * injected too.
     */
    public void inject(final CoreComponent component) {
        component.injectKikPreference(this);
    }

    public KikPreference(Context context, AttributeSet attrs, Clientmetrics.ClientMetricsSettingsUsedType type) {
        this(context, attrs, 0, type);
    }

    public KikPreference(final Context context, final AttributeSet attrs, final int defStyle, final Clientmetrics.ClientMetricsSettingsUsedType type) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.preference_layout);

        // The icon is read with defStyle applied, from index 1 of the styleable; a null drawable
        // hides the icon view on bind.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KikPreference, defStyle, 0);
        icon = a.getDrawable(1);
        a.recycle();

        usedType = type;


        final TypedArray a2 = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        // Divider flags are read without the default style; 0 hides both dividers.
        dividerFlags = a2.getInt(0, 0);
        a2.recycle();


        setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                return false;
            }
        });
    }

    // Bits 1 and 4 show the top divider, bits 2 and 8 the bottom one;
    // bits 4 and 8 also make that divider span the full width.
    public static void applyDividers(View view, int dividerFlags) {
        View topDivider = view.findViewById(R.id.top_divider);
        View bottomDivider = view.findViewById(R.id.bottom_divider);

        // Example: flags 6 (2|4) give 6&5 = 4, so the top divider shows at full width, and 6&10 =
        // 2 with 6&8 = 0, so the bottom one shows with its usual alignment.
        if (topDivider != null) {
            if ((dividerFlags & 5) == 0) {
                topDivider.setVisibility(View.GONE);
            } else {
                topDivider.setVisibility(View.VISIBLE);
            }

            if ((dividerFlags & 4) != 0) {
                // Full width clears the ALIGN_LEFT rule, since an anchor of 0 removes it, and
                // zeroes the left margin; the cast needs the divider to sit in a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topDivider.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_LEFT, 0);
                topDivider.setLayoutParams(params);
                ViewUtils.with(topDivider).setLeftMargin(0);
            }
        }
        if (bottomDivider != null) {
            if ((dividerFlags & 10) == 0) {
                bottomDivider.setVisibility(View.GONE);
            } else {
                bottomDivider.setVisibility(View.VISIBLE);
            }

            if ((dividerFlags & 8) != 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomDivider.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_LEFT, 0);
                bottomDivider.setLayoutParams(params);
                ViewUtils.with(bottomDivider).setLeftMargin(0);
            }
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        this.boundView = view;
        KikPreference.applyDividers(view, dividerFlags);
        // Without an icon the icon view is hidden; since icon is only set in the constructor,
        // every bind takes the same branch.
        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        if (iconView != null) {
            if (icon != null) {
                iconView.setImageDrawable(icon);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnPreferenceClickListener(final OnPreferenceClickListener listener) {
        super.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The non-short-circuit | calls both the row's own handler and the caller's
                // listener on every click; the result is true if either returns true.
                boolean ret = KikPreference.this.onPreferenceClick(preference) | listener.onPreferenceClick(preference);

                // Unlike KikModalPreference, the click is logged whatever the handlers returned,
                // under option key "s" holding the metrics type number.
                if (usedType != null) {
                    final Map<String, Long> options = new HashMap<String, Long>();
                    options.put("s", (long) usedType.getNumber());
                    component.getMetricsClient().logUserEvent(Clientmetrics.ClientUserEventType.SETTING_USED, null, null, options, TimeUtils.now());
                }

                return ret;
            }
        });
    }

    public final View getBoundView() {
        return boundView;
    }

    /** The bound row shows the change at once: the settings screen lays out its rows itself, so no list adapter hears it. */
    @Override
    protected void notifyChanged() {
        super.notifyChanged();
        if (boundView != null) {
            onBindView(boundView);
        }
    }

    public static void showProgress(final String message, final Promise<Void> promise, final KikScopedDialogFragment fragment) {
        // An already complete promise shows nothing; otherwise a non-cancelable progress dialog
        // replaces the fragment's current one and is closed when the promise finishes, allowing
        // state loss so the dismissal can still happen after the fragment has saved its state.
        if (!promise.isComplete()) {
            final KikDialogFragment dialog = new KikIndeterminateProgressDialog.Builder(fragment.getContext()).setCancelable(false).setTitle(message).build();
            fragment.replaceDialog(dialog);
            promise.addListener(new PromiseCallback<Void>() {
                @Override
                public void done() {
                    dialog.dismissAllowingStateLoss();
                }
            });
        }
    }
}
