/*
 * Profile row that joins a group, publicly listed or not, using the values given at construction.
 * A tap shows the spinner, records Joined Public Group when linkKey_ is set, and subscribes to
 * groupDomain_.joinGroup. For a public group it also records the join through PublicGroupUtils.
 * PublicJoinSuccessAction and PublicJoinErrorAction read this view model's fields to finish the
 * flow.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.util.PublicGroupUtils;

import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.network.xmpp.jid.Jid;
import kik.core.interfaces.LocalStorage;

import rx.Observable;

public class JoinPublicGroupVm
        extends BaseProfileViewModel
{
    public JoinPublicGroupVm(@Nonnull Jid groupJid, String linkKey, String display_name, String handle, boolean is_public)
    {
        groupJid_ = groupJid;
        linkKey_ = linkKey;
        display_name_ = display_name;
        handle_ = handle;
        is_public_ = is_public;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host)
    {
        component.injectJoinPublicGroupVm(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle()
    {
       return Observable.just(getString(R.string.join_public_groups_title));
    }

    @Override
    public final void onTapped()
    {
        getNavigator().showProgressSpinner();

        // For example, a non-null linkKey_ sends the event here and PublicJoinSuccessAction skips
        // its own; a null one is counted only on success.
        if (linkKey_ != null)
        {
            mixpanel_.track("Joined Public Group").includeDefaults().send();
        }

        // The showProgressSpinner above is matched by hideProgressSpinner in PublicJoinSuccessAction
        // or, on failure, PublicJoinErrorAction.
        getSubscriptions().add(this.groupDomain_.joinGroup(this.linkKey_, display_name_,
                this.groupJid_, handle_, "link")
                .subscribe(PublicJoinSuccessAction.create(this), PublicJoinErrorAction.create(this)));

        // Recorded right after the request is made, so it runs without waiting for the result of
        // the join.
        if (is_public_)
        {
            PublicGroupUtils.recordJoin(roomService_);
        }
    }

    @Inject
    Mixpanel mixpanel_;

    @Inject
    GroupOperations groupDomain_;

    @Inject
    LocalStorage roomService_;

    @Nonnull
    final Jid groupJid_;
    // the hashtag; PublicJoinSuccessAction tells a join by hashtag from one by link by it
    final String linkKey_;
    private final String display_name_;
    private final String handle_;
    /**
     * Set only by the constructor; it decides whether the join is recorded through
     * PublicGroupUtils.
     */
    private boolean is_public_;
}
