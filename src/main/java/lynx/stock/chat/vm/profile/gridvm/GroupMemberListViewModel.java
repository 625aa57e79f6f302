/*
 * Exposes the membership of one group to the member list. attach injects the lookup and runs the
 * base attach. observeMembership asks the lookup again on each call rather than keeping a stream,
 * so it must not be called before attach, when the lookup field is still null.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import lynx.stock.chat.vm.ResourceViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

/**
 * The member list of a group: the membership of the group's jid, looked up once attached.
 */
public class GroupMemberListViewModel extends ResourceViewModel {
    @Inject
    MemberLookup memberLookup;
    private final Jid groupJid;

    public GroupMemberListViewModel(Jid groupJid) {
        this.groupJid = groupJid;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        component.injectGroupMemberListViewModel(this);
        super.attach(component, host);
    }

    public Observable<GroupMembership> observeMembership() {
        return this.memberLookup.getGroup(this.groupJid);
    }
}
