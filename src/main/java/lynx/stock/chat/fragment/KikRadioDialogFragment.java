/*
 * Single-choice radio dialog fragment. The builder stores a DialogViewModel; onCreateDialog
 * attaches it and an options list to the core component, inflates a data-bound radio layout and
 * wraps it in an AlertDialog. The positive button first runs the caller's listener, then runs
 * whichever option the list has selected. Negative and neutral buttons pass through unchanged.
 */
package lynx.stock.chat.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenterex.components.CoreComponent;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogListViewModel;
import lynx.stock.chat.vm.DialogOptionsViewModel;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.databinding.DialogSingleSelectRadioBinding;
import lynx.stock.util.ComponentProvider;

public class KikRadioDialogFragment extends KikDialogFragment {
    public static final class Builder extends KikDialogFragment.Builder {
        /**
         * This is the same object as the inherited fragment, cast once so setViewModel can reach
         * it.
         */
        private final KikRadioDialogFragment radioFragment;
        
        public Builder() {
            super(new KikRadioDialogFragment());
            radioFragment = (KikRadioDialogFragment)fragment;
        }

        public final KikRadioDialogFragment.Builder setViewModel(final DialogViewModel viewModel) {
            radioFragment.setViewModel(viewModel);
            return this;
        }

        /**
         * The content view is always the radio list built in onCreateDialog, so callers may not
         * supply one.
         */
        @Override
        public final KikDialogFragment.Builder setCustomView(final View view) {
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }
    }

    private DialogSingleSelectRadioBinding binding;

    private DialogViewModel  viewModel;
    /**
     * Created on the first onCreateDialog if still null, then reused on later calls.
     */
    private ViewModelHost dataSource;

    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.KikAlertDialog_List);
        if(dataSource == null)
            dataSource = new ListDataSource(getContext());

        CoreComponent coreComponent = ComponentProvider.getCoreComponent(getActivity());
        // Precondition: setViewModel must have been called, since viewModel is dereferenced here.
        viewModel.attach(coreComponent, dataSource);
        // The options list is built from the view model's actions and attached to the same
        // component and data source.
        DialogListViewModel list = new DialogOptionsViewModel(viewModel.getActions());
        list.attach(coreComponent, dataSource);
        this.binding = (DialogSingleSelectRadioBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_single_select_radio, null, false);
        this.binding.setViewModel(list);
        View root = binding.getRoot();
        builder.setView(root);
        // This is the fragment's own setCustomView, not the builder's, so it records the root
        // without hitting the builder's exception.
        setCustomView(root);
        builder.setCancelable(true);
        // Kept in step with the AlertDialog builder above, so both layers agree the dialog can be
        // cancelled.
        applyCancelable(true);
        if (positiveButton != null) {
            // Order matters: the caller's listener runs before the selected option does.
            builder.setPositiveButton(positiveButton.getText(), (DialogInterface dialogInterface, int which) -> {
                positiveButton.getListener().onClick(dialogInterface, which);
                list.runSelectedOption();
            });
        }
        if (this.negativeButton != null) {
            builder.setNegativeButton(this.negativeButton.getText(), this.negativeButton.getListener());
        }
        if (this.neutralButton != null) {
            builder.setNeutralButton(this.neutralButton.getText(), this.neutralButton.getListener());
        }

        builder.setTitle(this.viewModel.getDialogTitle());
        final AlertDialog dialog = builder.create();
        // Besides the back button, a tap outside the dialog also cancels it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public final void setViewModel(final DialogViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
