/*
 * Fragment that shows the notifications screen for one jid. onCreate copies the arguments into the
 * bundle and reads the jid. onCreateView builds a view model from that jid, binds it to the layout
 * and its back button, and attaches it to the core component and navigator.
 */
package lynx.stock.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import lynx.stock.R;
import lynx.stock.chat.vm.NotificationsViewModel;
import lynx.stock.databinding.NotificationsLayoutBinding;
import lynx.stock.util.DisplayFormatUtil;

public class NotificationsFragment extends KikScopedDialogFragment {
    /**
     * The bundle reads the arguments through typed accessors, so the key stays in
     * NotificationsFragmentBundle.
     */
    private NotificationsFragmentBundle bundle = new NotificationsFragmentBundle();
    private String jid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getCoreComponent().injectNotificationsFragment(this);
        super.onCreate(savedInstanceState);
        bundle.setBundle(getArguments());
        jid = bundle.getJid();

        if (DisplayFormatUtil.isNullOrEmpty(jid)) {
            new RuntimeException("Jid not specified");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotificationsLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.notifications_layout, container, false);
        // The view model takes the jid straight from the bundle.
        NotificationsViewModel viewModel = new NotificationsViewModel(bundle.getJid());
        binding.setViewModel(viewModel);
        binding.backButton.setViewModel(viewModel);
        // The view model is attached only after both bindings have it.
        viewModel.attach(getCoreComponent(), getNavigator());
        return binding.getRoot();
    }

    public static final class NotificationsFragmentBundle extends FragmentBase.FragmentBundle {
        /**
         * The key shared by setJid and getJid; both go through it, so they stay in step.
         */
        private static String JID_KEY = "notifications.fragment.jid";

        public final NotificationsFragmentBundle setJid(String jid) {
            this.putString(JID_KEY, jid);
            return this;
        }

        public final String getJid() {
            // Returns null when no jid was put in the arguments.
            return getString(JID_KEY, null);
        }
    }
}
