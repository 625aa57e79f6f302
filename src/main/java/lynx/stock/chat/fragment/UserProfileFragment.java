package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenterex.events.SubscriptionBag;
import com.fenterex.util.BindingAdapters;

import javax.inject.Inject;

import kik.core.interfaces.UserStore;
import lynx.stock.R;

/**
 * The user's own profile (FragmentUserProfileBinding): photo, name and username, bio, days on the app,
 * emoji status and trophy case; a tap on the photo or the theme's row picks them, a button shares the
 * username; with
 * background themes on (UserProfileBackgroundThemesBinding) the theme shows behind the profile and a
 * tap on it opens the picker, a tap on the photo the photo's picker.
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
    @Inject
    protected kik.core.interfaces.ExperimentManager _experiments;

    private final Args args = new Args();
    private lynx.stock.chat.vm.chats.profile.ContactProfileViewModel profile;
    private android.databinding.ViewDataBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected first: the base's onCreate registers the lifecycle events, which need _userProfile.
        getCoreComponent().injectUserProfileFragment(this);
        super.onCreate(savedInstanceState);
        args.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // with background themes on, the profile shows its theme behind it, and a tap there picks the theme
        boolean themes = _experiments != null && _experiments.isExperimentEnabled("profile_themes_android", "show_profile_themes");
        binding = android.databinding.DataBindingUtil.inflate(inflater, themes ? R.layout.fragment_user_profile_background_themes : R.layout.fragment_user_profile, container, false);
        View view = binding.getRoot();
        com.fenterex.core.network.xmpp.jid.Jid me = com.fenterex.core.network.xmpp.jid.Jid.fromKey(kik.core.AccountInfo.from(_storage).getJid());
        profile = attachVm(new lynx.stock.chat.vm.chats.profile.ContactProfileViewModel(me, null));
        // The binding taps the emoji status, name, bio and trophy case; the buttons do the rest.
        binding.setVariable(23, profile);
        binding.setVariable(2, attachVm(new lynx.stock.chat.vm.chats.profile.CurrentUserBioViewModel(me)));
        binding.setVariable(5, attachVm(new lynx.stock.chat.vm.profile.ContactProfileViewModel(me)));
        onClick(view, R.id.own_profile_theme_button, profile::onThemeTapped);
        onClick(view, R.id.own_profile_photo_button, profile::onPhotoTapped);
        onClick(view, R.id.own_profile_share_button, profile::onShareUsername);
        onClick(view, R.id.own_profile_trophies, profile::onTrophyTapped);
        // the photo beside the name in the layout without themes, whose binding maps none
        View photo = view.findViewById(R.id.own_profile_photo_button);
        if (photo instanceof ImageView) {
            BindingAdapters.bindImageSource((ImageView) photo, profile.getProfilePicture());
        }
        refreshUserProfile(this);
        if (savedInstanceState == null && args.getEmojiStatus()) {
            enqueueForOnResume(this::openEmojiStatusPicker);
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

    /** The button with the id, where the layout has one, runs the action. */
    private static void onClick(View view, int id, Runnable action) {
        View button = view.findViewById(id);
        if (button != null) {
            button.setOnClickListener(v -> action.run());
        }
    }

    /** Opens the emoji status picker. */
    void openEmojiStatusPicker() {
        startFragmentForResult(new EmojiStatusPickerFragment.EmojiStatusArgs());
    }

    static void handleDismiss() {
    }

    static void refreshProfile(UserProfileFragment fragment) {
        fragment.runOnUiIfAttached(UserProfileUpdateTask.create(fragment));
    }

    /** Rebinds the account's current name and username. */
    static void refreshUserProfile(UserProfileFragment fragment) {
        if (fragment.binding != null) {
            fragment.binding.invalidateAll();
        }
    }

    static void handleTooltip(UserProfileFragment fragment) {
        fragment.replaceDialog(null);
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_profile;
    }
}
