/*
 * A report dialog with its own content, built from a data-bound layout that has separate portrait
 * and landscape children. The Builder creates this subclass, rejects setCustomView, and takes the
 * view model and navigator, which must be set before onCreateDialog. onCreateDialog attaches the
 * view model, binds it to the frame and both children, shows the child for the current
 * orientation, and adds a submit button. onConfigurationChanged switches between the children
 * again.
 */
package lynx.stock.chat.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;
import lynx.stock.chat.vm.ReportViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.databinding.GranReportDialogFrameBinding;
import lynx.stock.util.ComponentProvider;
import lynx.stock.util.ViewUtils;

public class KikGranReportDialogFragment extends KikDialogFragment {

    public static final class Builder extends KikDialogFragment.Builder {
        public Builder() {
            super(new KikGranReportDialogFragment());
        }

        @Override
        public final KikDialogFragment.Builder setCustomView(View customView) {
            // Always throws, because this dialog supplies its own content view.
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }

        /**
         * The cast works because this Builder's constructor passes a KikGranReportDialogFragment
         * to the base Builder.
         */
        public final Builder setViewModel(ReportViewModel viewModel) {
            ((KikGranReportDialogFragment) fragment).viewModel = viewModel;
            return this;
        }

        /**
         * Required: onCreateDialog throws if no navigator has been set.
         */
        public final Builder setNavigator(ViewModelHost navigator) {
            ((KikGranReportDialogFragment) fragment).navigator = navigator;
            return this;
        }
    }

    private GranReportDialogFrameBinding binding;
    private ViewModelHost navigator;

    @BindView(R.id.gran_report_portrait_child)
    protected ViewGroup _portraitView;

    @BindView(R.id.gran_report_landscape_child)
    protected ViewGroup _landscapeView;

    ReportViewModel viewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity(), R.style.KikAlertDialog_List);

        if (this.navigator == null) {
            throw new RuntimeException("Navigator not provided");
        }
        // The view model is attached to the activity's component and the navigator before it is
        // handed to the bindings.
        viewModel.attach(ComponentProvider.from(getActivity()), this.navigator);

        // Inflated with no parent, since the AlertDialog sets this view as its content.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.gran_report_dialog_frame, null, false);
        binding.setViewModel(viewModel);
        // The same view model goes to both orientation children, so whichever one is visible is
        // live.
        binding.reportDialogLandscape.setViewModel(viewModel);
        binding.reportDialog.setViewModel(viewModel);

        View layoutView = binding.getRoot();
        // Fills _portraitView and _landscapeView, which applyOrientation needs, so this must come
        // before that call.
        ButterKnife.bind(this, layoutView);

        normalDialog.setView(layoutView);
        applyOrientation(layoutView);

        normalDialog.setCancelable(true);
        // Sets both the base cancelable field and the DialogFragment flag, to match the builder's
        // setting.
        this.applyCancelable(true);

        // Default positive button that submits the report. A positive button set through the
        // Builder replaces it, because AlertDialog.Builder keeps the last positive button given.
        normalDialog.setPositiveButton(viewModel.getSubmitButtonText(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.submitReport();
            }
        });
        if (positiveButton != null) {
            normalDialog.setPositiveButton(positiveButton.getText(), positiveButton.getListener());
        }
        if (negativeButton != null) {
            normalDialog.setNegativeButton(negativeButton.getText(), negativeButton.getListener());
        }
        if (neutralButton != null) {
            normalDialog.setNeutralButton(neutralButton.getText(), neutralButton.getListener());
        }

        // The title comes from the view model. The base title, message, items and theme fields are
        // not read in this method.
        normalDialog.setTitle(viewModel.getDialogTitle());
        AlertDialog dialog = normalDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only switches which child is visible. The dialog is not rebuilt.
        applyOrientation(binding.getRoot());
    }

    private void applyOrientation(View layoutView) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewUtils.show(_landscapeView);
            ViewUtils.hide(_portraitView);
        } else {
            ViewUtils.show(_portraitView);
            ViewUtils.hide(_landscapeView);
        }
        // Stores the root in the base customView field.
        this.setCustomView(layoutView);
    }
}
