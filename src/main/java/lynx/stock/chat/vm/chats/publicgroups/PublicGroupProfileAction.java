/*
 * Subscriber callback that turns a group membership emitted for a list item into a navigation
 * target. The target is either a preview built from the stored group info, or an admin profile
 * built from the membership's jid and permissions. It is opened through the item's navigator.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.core.domain.groups.model.GroupMembership;

import lynx.stock.chat.vm.profile.GroupPreviewViewModel;
import lynx.stock.chat.vm.profile.ProfileBuilder;
import lynx.stock.chat.vm.profile.ProfileScreenState;

final class PublicGroupProfileAction implements rx.functions.Action1 {
    private final AbstractPublicGroupItemViewModel item;
    private final GroupInfo result;

    private PublicGroupProfileAction(AbstractPublicGroupItemViewModel item, GroupInfo result) {
        this.item = item;
        this.result = result;
    }

    public static rx.functions.Action1 create(AbstractPublicGroupItemViewModel item, GroupInfo result) {
        return new PublicGroupProfileAction(item, result);
    }

    @Override
    public void call(Object t) {
        GroupMembership membership = (GroupMembership) t;

        // Without a matching membership the group is shown as a preview
        ProfileScreenState store;
        // The admin profile is built only for a non-null membership that is admin and not muted;
        // every other case, including a muted admin, falls back to the preview of result.
        if(membership == null || !membership.isAdmin() || membership.isMuted()) {
            store = new GroupPreviewViewModel(result);
        } else {
            store = ProfileBuilder.create(membership.getJid())
                    .withPermissions(membership.getPermissions())
                    .asAdmin()
                    .build();
        }

        this.item.getNavigator().navigateTo(store);
    }
}
