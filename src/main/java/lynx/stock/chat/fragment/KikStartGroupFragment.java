/*
 * Lets the user claim a hashtag and start a group with it. The field's formatter shapes the text
 * into "#tag". Its validator rejects a malformed tag locally, and otherwise asks the group store
 * whether the tag is free. hashtagState is shared between the validator, refresh, setupGroup and
 * the failure handler: the status text follows it, and the create button is enabled only while it
 * is AVAILABLE. Creating sends the tag to the group store; on success the group is kept in
 * createdGroup and its chat opens, while on failure the tag is marked unavailable.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenterex.events.PromiseCallback;

import java.util.HashSet;
import java.util.UUID;

import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.datatypes.Group;
import com.fenterex.core.network.xmpp.jid.Jid;
import kik.core.interfaces.GroupStore;
import kik.core.profile.GroupManager;
import lynx.stock.R;
import lynx.stock.chat.view.ValidateableInputView;
import rx.Observable;

/**
 * Starts a public group: the user types its hashtag, which is checked with the server as it is
 * typed, and creates the group once the hashtag is free; the new group's chat then opens.
 */
public class KikStartGroupFragment extends KikIqFragmentBase {
    /**
     * These lengths count the characters after '#', so "#ab" is the shortest valid tag and 32
     * characters after '#' the longest.
     */
    static final int MIN_HASHTAG_LENGTH = 2;
    static final int MAX_HASHTAG_LENGTH = 32;

    /** Opens the start-group screen. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    /**
     * Used both for the availability check and for creating the group.
     */
    @Inject protected GroupStore _groupStore;

    ValidateableInputView _hashtagField;
    TextView _statusView;
    Button _createButton;
    /**
     * Starts at EMPTYTAG, so the hint shows and the create button stays disabled until the server
     * confirms a tag is free.
     */
    GroupManager.HashtagAvailabilityState hashtagState = GroupManager.HashtagAvailabilityState.EMPTYTAG;
    /**
     * Set when creation succeeds and read by openCreatedGroup.
     */
    Group createdGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikStartGroupFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_group, container, false);
        _hashtagField = (ValidateableInputView) view.findViewById(R.id.start_group_hashtag);
        _statusView = (TextView) view.findViewById(R.id.start_group_status);
        _createButton = (Button) view.findViewById(R.id.start_group_create_button);
        _hashtagField.setFormatter(GroupNameNormalizer.create(this));
        _hashtagField.setValidator(GroupNameValidator.create(this));
        // The click is posted to the UI thread rather than creating the group in the listener
        // itself.
        _createButton.setOnClickListener(v -> runOnUiIfAttached(GroupSetupTask.create(this)));
        // Sets the initial status text and the disabled button from the starting state.
        refresh(this);
        return view;
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_start_group;
    }

    /** A hashtag starts with one '#' and holds no spaces. */
    static String formatGroupName(KikStartGroupFragment fragment, String s) {
        // "my group" becomes "#mygroup" and "##a#b" becomes "#ab". Text that is empty after
        // removing spaces and '#', such as "  #", becomes "".
        String tag = s == null ? "" : s.replace(" ", "").replace("#", "");
        return tag.isEmpty() ? "" : "#" + tag;
    }

    static boolean isWellFormed(CharSequence s) {
        String tag = s == null ? "" : s.toString();
        // "#ab" passes, "#a" is too short, "#my-tag" fails on '-', and "ab" fails for lacking the
        // leading '#'.
        return tag.startsWith("#") && tag.length() - 1 >= MIN_HASHTAG_LENGTH && tag.length() - 1 <= MAX_HASHTAG_LENGTH
                && tag.substring(1).matches("[A-Za-z0-9._]+");
    }

    /** Asks the server whether the hashtag is free; a malformed one is refused without asking. */
    static Observable<Boolean> validateGroupName(KikStartGroupFragment fragment, CharSequence s) {
        // Empty text sets EMPTYTAG, so the hint shows; any other malformed text sets INVALID.
        // Neither case contacts the server.
        if (!isWellFormed(s)) {
            fragment.hashtagState = s == null || s.length() == 0 ? GroupManager.HashtagAvailabilityState.EMPTYTAG
                    : GroupManager.HashtagAvailabilityState.INVALID;
            fragment.runOnUiIfAttached(GroupRefreshTask.create(fragment));
            return Observable.just(false);
        }
        // FETCHING shows the checking text and disables the button until the answer arrives.
        fragment.hashtagState = GroupManager.HashtagAvailabilityState.FETCHING;
        fragment.runOnUiIfAttached(GroupRefreshTask.create(fragment));
        // The store's promise becomes a one-value observable. A failed check emits INVALID, so the
        // validator still completes, with false. The first map keeps the state and yields an
        // Object, and the second casts it to Boolean.
        return Observable.<GroupManager.HashtagAvailabilityState>create(subscriber ->
                fragment._groupStore.checkHashtagAvailability(s.toString()).addListener(new PromiseCallback<GroupManager.HashtagAvailabilityState>() {
                    @Override
                    public void succeeded(GroupManager.HashtagAvailabilityState state) {
                        subscriber.onNext(state);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void failed(Throwable error) {
                        subscriber.onNext(GroupManager.HashtagAvailabilityState.INVALID);
                        subscriber.onCompleted();
                    }
                }))
                .map(HashtagResponseMapper.create(fragment))
                .map(free -> (Boolean) free);
    }

    /** Keeps the server's answer and says whether the hashtag may be used. */
    static Object handleHashtag(KikStartGroupFragment fragment, GroupManager.HashtagAvailabilityState state) {
        // The state is stored before the refresh is posted, so the status text reflects this
        // answer. Only AVAILABLE counts as usable.
        fragment.hashtagState = state;
        fragment.runOnUiIfAttached(GroupRefreshTask.create(fragment));
        return state == GroupManager.HashtagAvailabilityState.AVAILABLE;
    }

    static int statusTextOf(GroupManager.HashtagAvailabilityState state) {
        switch (state) {
            case AVAILABLE:
                return R.string.start_group_hashtag_available;
            case UNAVAILABLE:
                return R.string.start_group_hashtag_taken;
            case INVALID:
                return R.string.start_group_hashtag_invalid;
            case FETCHING:
                return R.string.start_group_hashtag_checking;
            default:
                // EMPTYTAG, and any state not listed above, shows the hint.
                return R.string.start_group_hashtag_hint;
        }
    }

    static void refresh(KikStartGroupFragment fragment) {
        // Does nothing until onCreateView has looked up the views.
        if (fragment._statusView == null) {
            return;
        }
        fragment._statusView.setText(statusTextOf(fragment.hashtagState));
        fragment._createButton.setEnabled(fragment.hashtagState == GroupManager.HashtagAvailabilityState.AVAILABLE);
    }

    /** Creates the group with the free hashtag. */
    static void setupGroup(KikStartGroupFragment fragment) {
        // Checked again here so a click that arrives after the state has changed does nothing.
        if (fragment.hashtagState != GroupManager.HashtagAvailabilityState.AVAILABLE) {
            return;
        }
        fragment.showWaitDialog(fragment.getString(R.string.start_group_creating), false);
        fragment.runOnUiIfAttached(CreateGroupTask.create(fragment));
    }

    static void createGroup(KikStartGroupFragment fragment) {
        // The tag is reformatted from the current field text. The group gets a random UUID as its
        // id and an empty member set. The owner is the stored account's jid, or null when there is
        // none.
        String hashtag = formatGroupName(fragment, fragment._hashtagField.getText().toString());
        String account = AccountInfo.from(fragment._storage).getJidString();
        Jid owner = account == null ? null : Jid.parse(account);
        fragment._groupStore.createNewGroup(UUID.randomUUID().toString(), hashtag, owner, new HashSet<Jid>())
                .addListener(new PromiseCallback<Group>() {
                    @Override
                    public void succeeded(Group group) {
                        // Stored before the callback so that opening the chat can read it.
                        fragment.createdGroup = group;
                        GroupResultCallback.create(fragment).call(group);
                    }

                    @Override
                    public void failed(Throwable error) {
                        // The failure handling touches views, so it is posted to the UI.
                        fragment.runOnUiIfAttached(CreateGroupFailedTask.create(fragment));
                    }
                });
    }

    /** The group exists: its chat opens in place of this screen. */
    static void onGroupResult(KikStartGroupFragment fragment) {
        fragment.runOnUiIfAttached(OpenCreatedGroupTask.create(fragment));
    }

    static void openCreatedGroup(KikStartGroupFragment fragment) {
        fragment.hideWaitDialog();
        // With no group kept, no chat opens, but the screen still returns an empty result and
        // finishes.
        if (fragment.createdGroup != null) {
            fragment.startFragmentForResult(new KikChatFragment.KikChatFragmentBundle().setJid(fragment.createdGroup.getIdentifier()).build());
        }
        fragment.setResultData(new Bundle());
        fragment.finish();
    }

    /** The server would not create the group: the user may try another hashtag. */
    static void onCreateGroupFailed(KikStartGroupFragment fragment) {
        fragment.hideWaitDialog();
        // The failure is treated as a taken tag: the status shows taken and the button stays
        // disabled until a newly typed tag passes the check.
        fragment.hashtagState = GroupManager.HashtagAvailabilityState.UNAVAILABLE;
        refresh(fragment);
    }
}
