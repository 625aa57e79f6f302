/*
 * Profile row that joins a group through an invite link. A tap shows the spinner and subscribes to
 * groupDomain_.joinGroupByInviteCode with the link key, the group jid and the source string link.
 * Success goes to JoinSuccessAction and failure to JoinErrorAction, and both read this view
 * model's mixpanel_ and groupJid.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;

import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;
import rx.functions.Action1;

public class JoinGroupLinkVm
        extends BaseProfileViewModel
{
    public JoinGroupLinkVm(@Nonnull Jid groupJid, String linkKey)
    {
        this.groupJid = groupJid;
        this.linkKey_ = linkKey;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host)
    {
        component.injectJoinGroupLinkVm(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle()
    {
        return Observable.just(getString(R.string.join_group));
    }

    @Override
    public final void onTapped()
    {
        // Called before the request; JoinSuccessAction calls hideProgressSpinner after a successful
        // join, and the doOnError below after a failed one.
        getNavigator().showProgressSpinner();

        // In rx, doOnError runs before the subscriber's error handler, so the spinner is gone
        // before JoinErrorAction shows its dialog.
        getSubscriptions().add(this.groupDomain_.joinGroupByInviteCode(this.linkKey_, this.groupJid, "link").doOnError(new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                getNavigator().hideProgressSpinner();
            }
        }).subscribe(JoinSuccessAction.create(this), JoinErrorAction.create(this)));
    }

    @Inject
    Mixpanel mixpanel_;

    @Inject
    GroupOperations groupDomain_;

    /**
     * Package-private so JoinSuccessAction can build the next screen from it.
     */
    @Nonnull
    final Jid groupJid;
    private final String linkKey_;
}
