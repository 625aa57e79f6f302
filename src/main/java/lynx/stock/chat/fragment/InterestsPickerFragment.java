/*
 * Runs an interests picker over InterestsEditorViewModel: the InterestsBundle arguments seed the
 * offered list and a copy of the chosen list, and the view model's selected stream is subscribed
 * with InterestsToggleAction while handleToggle keeps the changed flag. handleBackPress reads that
 * flag to either leave at once or ask before discarding, and handleConfirm closes the screen once
 * the user agrees. The subscription lasts from onCreateView to onDestroyView.
 */
package lynx.stock.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import java.util.ArrayList;
import java.util.LinkedList;

import lynx.stock.R;
import lynx.stock.chat.vm.InterestsEditorViewModel;
import lynx.stock.databinding.InterestsPickerBinding;

import rx.Subscription;

/**
 * Picks the interests shown on the user's profile: the offered interests as pills, the chosen
 * ones marked; the title saves them. Leaving with unsaved changes asks first.
 */
public class InterestsPickerFragment extends KikScopedDialogFragment {

    /** Opens the picker with the interests offered and those chosen now. */
    public static final class InterestsBundle extends FragmentBase.FragmentBundle {
        public InterestsBundle setInterests(ArrayList<String> interests, ArrayList<String> selected) {
            putStringArrayList("interests", interests);
            putStringArrayList("selected", selected);
            return this;
        }

        ArrayList<String> getInterests() {
            // A missing key gives an empty list, so the view model never receives null.
            ArrayList<String> interests = getStringArrayList("interests");
            return interests != null ? interests : new ArrayList<>();
        }

        ArrayList<String> getSelected() {
            ArrayList<String> selected = getStringArrayList("selected");
            return selected != null ? selected : new ArrayList<>();
        }
    }

    private final InterestsBundle bundle = new InterestsBundle();
    private Subscription changes;
    private boolean changed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty Bundle is used when the screen has no arguments, so the getters find no keys
        // and return empty lists.
        bundle.setBundle(getArguments() != null ? getArguments() : new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InterestsPickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_interests_picker, container, false);
        // The chosen list is copied into a new LinkedList, so edits in the view model do not
        // change the list held in the arguments.
        InterestsEditorViewModel viewModel = attachVm(new InterestsEditorViewModel(bundle.getInterests(), new LinkedList<>(bundle.getSelected())));
        binding.setInterestsViewModel(viewModel);
        changes = viewModel.getSelectedObservable().subscribe(InterestsToggleAction.create(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (changes != null) {
            // Unsubscribing stops updates reaching a fragment whose view is gone; clearing the
            // field keeps a later call from unsubscribing again.
            changes.unsubscribe();
            changes = null;
        }
        super.onDestroyView();
    }

    /** With unsaved changes, back asks whether to drop them. */
    @Override
    public boolean handleBackPress() {
        if (!changed) {
            return super.handleBackPress();
        }
        replaceDialog(new KikDialogFragment.Builder()
                .setTitleResource(R.string.title_are_you_sure)
                .setMessageResource(R.string.profile_bio_message_discard_edits)
                .setPositiveButtonResource(R.string.title_discard, InterestsConfirmListener.create(this))
                .setNegativeButtonResource(R.string.title_cancel, null)
                .build());
        // Returning true keeps back from closing the screen; only Discard closes it, and Cancel
        // has no listener of its own.
        return true;
    }

    static void handleToggle(InterestsPickerFragment fragment, Boolean changed) {
        // A null value counts as no changes.
        fragment.changed = changed != null && changed;
    }

    static void handleConfirm(InterestsPickerFragment fragment) {
        fragment.finish();
    }
}
