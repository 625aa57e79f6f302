/*
 * Base view model for a group chat row in chat search results, shared by the public and private
 * group results. Collaborators are injected in attach before the parent attach runs, and the
 * avatar, subtitle and tap handling all depend on that injection. Each call looks the group up
 * again by its jid. The subtitle lists members whose display names start with the search text, and
 * falls back to a public group's formatted hashtag or a member count. Tapping records analytics
 * and navigates to the group with the current source label.
 */
package lynx.stock.chat.vm.chats.search;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.util.JidValidator;

import lynx.stock.R;
import lynx.stock.chat.vm.LabeledActionViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

/**
 * Represents a public or private group chat in the search results
 */
public abstract class GroupChatSearchResult extends AbstractChatsSearchResultViewModel {

    /**
     * Jid used for every group lookup, for navigation and for the row id.
     */
    protected final String groupJid;

    /**
     * Text matched case-insensitively against the start of each member's display name.
     */
    protected final String searchText;

    @Inject RosterStore userRepository;
    @Inject GroupStore groupRepository;
    @Inject Resources resources;
    @Inject Mixpanel unusedMixpanel;
    @Inject
    protected StreamSource<Bitmap> imageLoader;

    public GroupChatSearchResult(String groupJid, String searchText, boolean lastInSection){
        super(lastInSection);
        this.groupJid = groupJid;
        this.searchText = searchText;
    }

    @Override
    public final void attach(CoreComponent coreComponent, ViewModelHost navigator){
        // Fills the injected fields first, because the lookups below read them.
        coreComponent.injectGroupChatSearchResult(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public final Observable<PagedSource<Bitmap>> getAvatar(){
        // Looks the group up once per call, and the result, even null, is handed to the image
        // loader as is.
        return imageLoader.mapGroups(
                Observable.just(groupRepository.findGroup(groupJid, false)));
    }

    @Override
    public final Observable<String> getSubtitle(){
        return Observable.just(getSubtitleText(groupJid));
    }

    /**
     * Builds a comma-separated list of matching members and picks one of four texts. Example:
     * three other members and only Ann matches, so included is 1 and the multiple-others string
     * gets "Ann" and 3 - 1 + 1 = 3. With no match, a public group shows its hashtag, a private
     * group with no other members shows the just-you text, and otherwise the member count plus one
     * is shown.
     */
    private String getSubtitleText(String groupJid){

        Group group = groupRepository.findGroup(groupJid, false);

        if(group == null){
            // An unknown group gives an empty subtitle instead of a lookup failure.
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // list the members whose display names match the search text
        int included = 0;
        // Copied into a new list so the loop works on a snapshot of the group's members.
        List<String> members = new java.util.ArrayList<>(group.getMembers());
        for (int i = 0; i < members.size(); i++) {

            String meberJid = members.get(i);
            Contact member = userRepository.getContactOrNull(meberJid, false);

            // Members missing from the roster store or not contactable are skipped and never count
            // toward included.
            if (isContact(member) && displayNameMatchesSearchText(member.getDisplayName())) {

                if (builder.length() > 0) {
                    builder.append(", ");
                }

                builder.append(member.getDisplayName());
                included++;
            }
        }

        String result;

        if(included == 0){

            if(group.isPublic()){
                // always show the code of public groups
                result = JidValidator.formatGroupName(group.getHashtag());
            } else if(members.size() == 0){
                result = resources.getString(R.string.chats_search_private_group_no_member_matches_just_you);
            } else {
                result = resources.getString(R.string.chats_search_private_group_no_member_matches, members.size() + 1);
            }
        } else if(included == members.size()){
            // Every member matched, so the names are shown without a remaining count.
            result = resources.getString(R.string.chats_search_private_group_member_matches_all_plus_you, builder.toString());
        } else {
            result = resources.getString(R.string.chats_search_private_group_member_matches_multiple_others, builder.toString(), members.size() - included + 1);
        }

        return result;
    }

    private boolean isContact(Contact contact){
        return contact != null && userRepository.canContact(contact, false, true);
    }

    private boolean displayNameMatchesSearchText(String displayName){
        return DisplayFormatUtil.startsWithIgnoreCaseNullSafe(displayName, searchText);
    }

    @Override
    public final void onTapped(){
        // Analytics are recorded before navigating away.
        trackResultTapped();
        getNavigator().navigate(new LabeledActionViewModel(groupJid, getSourceLabel(), true));
    }

    @Override
    public final long getId(){
        // The same jid gives the same id on every instance.
        return (long)groupJid.hashCode();
    }

}
