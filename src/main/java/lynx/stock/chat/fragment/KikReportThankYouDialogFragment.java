/*
 * Report thank-you dialog whose text comes from a report reason. The builder stores the reason on
 * the new fragment, inflates a frame holding portrait and landscape children, and makes the dialog
 * non-cancelable. Each time the custom view is set or the configuration changes, bindThankYouView
 * shows the child for the current orientation and hides the other. It then binds the message view
 * from the shown child and sets the reason's text.
 */
package lynx.stock.chat.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.ReportDialogViewModel;
import lynx.stock.util.ViewUtils;

public class KikReportThankYouDialogFragment extends KikDialogFragment {
    public static final class Builder extends KikDialogFragment.Builder {
        public Builder(Context context, ReportDialogViewModel.ReportReason reason) {
            super(new KikReportThankYouDialogFragment());
            ((KikReportThankYouDialogFragment)fragment).reason = reason;
            // Calls the parent builder's setCustomView directly, because this builder's override
            // always throws.
            super.setCustomView(View.inflate(context, R.layout.dialog_report_thank_you_frame, null));
            setDialogCancelable(false);
        }

        @Override
        public final KikDialogFragment.Builder setCustomView(View customView) {
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }
    }

    /**
     * Bound from whichever orientation child is visible, so it points into that child.
     */
    @BindView(R.id.thank_you_message) TextView _thankYouMessage;

    private ReportDialogViewModel.ReportReason reason;

    @Override
    public final void setCustomView(View customView) {
        super.setCustomView(customView);
        bindThankYouView(customView);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Binds the existing custom view again, so the message moves to the child that matches the
        // new orientation.
        bindThankYouView(customView);
    }

    private void bindThankYouView(View root) {
        // There is nothing to bind before a custom view exists.
        if (root == null) {
            return;
        }
        View portraitView = root.findViewById(R.id.thank_you_portrait_child);
        View landscapeView = root.findViewById(R.id.thank_you_landscape_child);
        View visView;
        if (KikApplication.isPortrait()) {
            ViewUtils.show(new View[] { portraitView });
            ViewUtils.hide(landscapeView);
            visView = portraitView;
        }
        else {
            ViewUtils.show(new View[] { landscapeView });
            ViewUtils.hide(portraitView);
            visView = landscapeView;
        }
        // If the layout lacks the chosen child, binding and the message update are skipped.
        if (visView != null) {
            ButterKnife.bind(this, visView);
            _thankYouMessage.setText(reason.getStringDescription());
        }
    }
}
