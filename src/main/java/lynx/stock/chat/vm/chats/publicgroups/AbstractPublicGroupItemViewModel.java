/*
 * Base for public group list rows: it fixes an item id and two flags at construction, keeps two
 * counters that subclasses set and read, and opens a group's profile. attach must run first,
 * because it asks the component to inject domainService. loadPublicGroup then subscribes to the
 * lookup's stream for the group's jid and drops repeated equal values. It hands each remaining
 * emission to PublicGroupProfileAction, which navigates, and the subscription is kept in the base
 * view model's subscriptions.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.groups.model.GroupInfo;

import javax.inject.Inject;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;

public abstract class AbstractPublicGroupItemViewModel extends BaseViewModel implements IPublicGroupItemViewModel {
    private final long itemId;
    private final boolean pinned;
    private final boolean visible;
    @Inject
    MemberLookup domainService;
    private int primaryValue;
    private int secondaryValue;

    public AbstractPublicGroupItemViewModel(long itemId, boolean pinned, boolean visible) {
        this.itemId = itemId;
        this.pinned = pinned;
        this.visible = visible;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        // Injection happens after super.attach, so domainService stays null until attach has run.
        component.injectAbstractPublicGroupItemViewModel(this);
    }

    @Override
    public final long getListItemId() {
        return itemId;
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final boolean isEnabled() {
        // The enabled state comes from the pinned constructor flag, not from visible.
        return this.pinned;
    }

    protected final void setCounts(int primary, int secondary) {
        this.primaryValue = primary;
        this.secondaryValue = secondary;
    }

    protected final int getPrimaryValue() {
        return this.primaryValue;
    }

    protected final int getSecondaryValue() {
        return this.secondaryValue;
    }

    protected final void loadPublicGroup(GroupInfo info) {
        // domainService must already be injected or this throws NullPointerException; the lookup
        // is by info's jid (the group as the store holds it, or null), and info is also passed on
        // for the preview fallback.
        getSubscriptions().add(domainService.getGroup(info.getJid()).distinctUntilChanged().subscribe(PublicGroupProfileAction.create(this, info)));
    }
}
