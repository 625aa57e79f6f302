package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.events.SubscriptionBag;

import javax.inject.Inject;

import kik.core.datatypes.Account;
import kik.core.interfaces.UserStore;
import lynx.stock.R;

/**
 * The user's own profile: name and username, with ways to the emoji status picker, the trophy
 * case, and (through the profile's view model) the theme picker, the photo and sharing the username.
 * Opened with the emoji status flag, it goes straight to the picker.
 */
public class UserProfileFragment extends KikScopedDialogFragment {

    /** Opens the own profile. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        static final String KEY_EMOJI_STATUS = "UserProfileFragment.emojiStatus";

        public Args setEmojiStatus(boolean open) {
            putBoolean(KEY_EMOJI_STATUS, open);
            return this;
        }

        public boolean getEmojiStatus() {
            return getBoolean(KEY_EMOJI_STATUS, false);
        }
    }

    @Inject
    protected UserStore _userProfile;

    private final Args args = new Args();
    private lynx.stock.chat.vm.chats.profile.ContactProfileViewModel profile;
    private TextView nameView;
    private TextView usernameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected first: the base's onCreate registers the lifecycle events, which need _userProfile.
        getCoreComponent().injectUserProfileFragment(this);
        super.onCreate(savedInstanceState);
        args.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_own_profile, container, false);
        nameView = (TextView) view.findViewById(R.id.own_profile_name);
        usernameView = (TextView) view.findViewById(R.id.own_profile_username);
        profile = attachVm(new lynx.stock.chat.vm.chats.profile.ContactProfileViewModel(
                com.fenterex.core.network.xmpp.jid.Jid.fromKey(kik.core.AccountInfo.from(_storage).getJid()), null));
        view.findViewById(R.id.own_profile_emoji_status_button).setOnClickListener(v -> handleClick());
        view.findViewById(R.id.own_profile_theme_button).setOnClickListener(v -> profile.onThemeTapped());
        view.findViewById(R.id.own_profile_photo_button).setOnClickListener(v -> profile.onPhotoTapped());
        view.findViewById(R.id.own_profile_share_button).setOnClickListener(v -> profile.onShareUsername());
        view.findViewById(R.id.own_profile_trophies_button).setOnClickListener(v -> startFragmentForResult(new TrophyCaseFragment.TrophyCaseBundle()));
        refreshUserProfile(this);
        if (savedInstanceState == null && args.getEmojiStatus()) {
            enqueueForOnResume(this::handleClick);
        }
        return view;
    }

    @Override
    protected void registerLifecycleEvents(SubscriptionBag bag) {
        super.registerLifecycleEvents(bag);
        if (_userProfile != null) {
            bag.add(_userProfile.getNameEvents(), (sender, name) -> runOnUiIfAttached(UserProfileUpdateTask.create(this)));
        }
    }

    /** Opens the emoji status picker. */
    void handleClick() {
        startFragmentForResult(new EmojiStatusPickerFragment.EmojiStatusArgs());
    }

    static void handleDismiss() {
    }

    static void refreshProfile(UserProfileFragment fragment) {
        fragment.runOnUiIfAttached(UserProfileUpdateTask.create(fragment));
    }

    /** Shows the account's current name and username. */
    static void refreshUserProfile(UserProfileFragment fragment) {
        Account account = fragment._userProfile == null ? null : fragment._userProfile.getCurrentAccount();
        if (account == null || fragment.nameView == null) {
            return;
        }
        String first = account.firstName == null ? "" : account.firstName;
        String last = account.lastName == null ? "" : account.lastName;
        fragment.nameView.setText((first + " " + last).trim());
        fragment.usernameView.setText(account.username);
    }

    static void handleTooltip(UserProfileFragment fragment) {
        fragment.replaceDialog(null);
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_profile;
    }
}
