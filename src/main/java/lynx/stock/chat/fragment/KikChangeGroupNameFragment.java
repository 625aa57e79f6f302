/*
 * Lets the user rename one group whose id comes in the fragment arguments. The save button passes
 * a task to runOnUiIfAttached, and updateGroupName sends the trimmed name through the group store,
 * showing a wait dialog until the returned promise settles. On success the screen closes with an
 * empty result bundle. On failure it stays open and shows a toast, so the user can try again. The
 * arguments must be bound in onCreate before updateGroupName reads the group id.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.fenterex.events.PromiseCallback;

import javax.inject.Inject;

import kik.core.datatypes.Group;
import kik.core.interfaces.GroupStore;
import lynx.stock.R;

/**
 * Renames a group: the new name is sent to the server and the screen closes once it is taken.
 */
public class KikChangeGroupNameFragment extends KikIqFragmentBase {

    /** Opens the rename screen for one group. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        static final String KEY_GROUP = "KikChangeGroupNameFragment.group";

        /**
         * Returns this so the call can be chained onto the new Args.
         */
        public Args setGroupJid(String jid) {
            putString(KEY_GROUP, jid);
            return this;
        }

        public String getGroupJid() {
            return getString(KEY_GROUP);
        }
    }

    @Inject protected GroupStore _groupStore;

    private final Args args = new Args();
    EditText _nameField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikChangeGroupNameFragment(this);
        // If no group id was passed, getGroupJid returns null and updateGroupName then sends
        // nothing.
        args.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_group_name, container, false);
        _nameField = (EditText) view.findViewById(R.id.change_group_name_field);
        view.findViewById(R.id.change_group_name_save).setOnClickListener(v -> runOnUiIfAttached(GroupNameUpdateTask.create(this)));
        return view;
    }

    /** Sends the typed name; a blank name changes nothing. */
    static void updateGroupName(KikChangeGroupNameFragment fragment) {
        // Trimming makes whitespace-only input count as blank: "   " becomes "" and the method
        // returns without contacting the server.
        String name = fragment._nameField.getText().toString().trim();
        if (name.isEmpty() || fragment.args.getGroupJid() == null) {
            return;
        }
        fragment.showWaitDialog(fragment.getString(R.string.updating_), false);
        fragment._groupStore.changeGroupName(fragment.args.getGroupJid(), name).addListener(new PromiseCallback<Group>() {
            @Override
            public void succeeded(Group group) {
                // Both callbacks run their UI work through runOnUiIfAttached and hide the wait
                // dialog, so the dialog is closed whichever way the request ends.
                fragment.runOnUiIfAttached(() -> {
                    fragment.hideWaitDialog();
                    // An empty bundle is set as the result before finish, so the opener gets a
                    // result rather than nothing.
                    fragment.setResultData(new Bundle());
                    fragment.finish();
                });
            }

            @Override
            public void failed(Throwable error) {
                fragment.runOnUiIfAttached(() -> {
                    fragment.hideWaitDialog();
                    Toast.makeText(fragment.getActivity(), R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                });
            }
        });
    }
}
