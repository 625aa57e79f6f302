/*
 * Groups the mute switch view models as nested classes inside a holder that cannot be
 * instantiated. The base class mirrors the checked value in a field, and a tap asks the
 * conversation service for the opposite state. The switch flips only in the success callback.
 * Subclasses choose their component injection through the overridable inject hook, which attach
 * calls before the base attach. MuteToggle also drives the switch from a shared integer state
 * subject.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.interfaces.IConversation;

import lynx.stock.R;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.ToggleViewModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The mute switches of the profile screens. A tap mutes or unmutes the chat of the jid on the
 * server; the switch turns only once the server has answered.
 */
public final class MuteToggleItemViewModels {

    private MuteToggleItemViewModels() {
    }

    public static class BaseMuteToggleItemViewModel extends ToggleViewModel {
        @Inject
        Mixpanel mixpanel;
        @Inject
        IConversation conversation;
        final Jid jid;
        /**
         * Mirror of the checked state, kept current by the subscription in the constructor.
         * onTapped reads it to decide whether to mute or unmute.
         */
        private boolean on;

        public BaseMuteToggleItemViewModel(@Nonnull Jid jid) {
            this.jid = jid;
            // This subscription is made in the constructor, before attach. The mirror therefore
            // follows checked changes from the start, including those MuteToggle makes from its
            // state subject.
            getSubscriptions().add(observeChecked().subscribe(value -> on = value));
        }

        @Override
        public final void attach(CoreComponent component, ViewModelHost host) {
            // inject runs before super.attach, so subclasses can redirect injection to their own
            // component method while the attach order stays the same.
            inject(component);
            super.attach(component, host);
        }

        protected void inject(CoreComponent component) {
            component.injectBaseMuteToggleItemViewModel(this);
        }

        @Override
        public Observable<String> getTitle() {
            return Observable.just(getString(R.string.title_mute));
        }

        /** A tap: asks the server for the other state, and shows it once granted. */
        @Override
        public final void onTapped() {
            // Captured before the request is sent. The switch is then set to the state that was
            // asked for, even if on changes before the server answers.
            final boolean mute = !this.on;
            PromiseCallback<Object> callback = new PromiseCallback<Object>() {
                @Override
                public void succeeded(Object result) {
                    // Only success is overridden here, so the switch moves just when the server
                    // grants the change.
                    getCheckedChangeAction().call(mute);
                }
            };
            // 0 mutes until the user unmutes.
            if (mute) {
                this.conversation.muteConversation(this.jid.toString(), 0).addListener(callback);
            } else {
                this.conversation.unmuteConversation(this.jid.toString()).addListener(callback);
            }
        }
    }

    public static class ContactMuteToggleViewModel extends BaseMuteToggleItemViewModel {
        public ContactMuteToggleViewModel(@Nonnull Jid jid) {
            super(jid);
        }

        @Override
        protected void inject(CoreComponent component) {
            component.injectContactMuteToggleViewModel(this);
        }
    }

    public static class GroupMuteNotificationsItemViewModel extends BaseMuteToggleItemViewModel {
        @Inject
        MemberLookup muteSettings;

        public GroupMuteNotificationsItemViewModel(@Nonnull Jid groupJid) {
            super(groupJid);
        }

        @Override
        protected void inject(CoreComponent component) {
            component.injectGroupMuteNotificationsItemViewModel(this);
        }
    }

    public static class MuteNotificationsItemViewModel extends BaseMuteToggleItemViewModel {
        public MuteNotificationsItemViewModel(@Nonnull Jid jid) {
            super(jid);
        }

        @Override
        protected void inject(CoreComponent component) {
            component.injectMuteNotificationsItemViewModel(this);
        }
    }

    /**
     * The contact profile's switch. It also follows the chat's state on the profile screen: any
     * state but -1 (see AbstractProfileViewModel.updateState) shows as muted.
     */
    public static class MuteToggle extends ContactMuteToggleViewModel {
        /**
         * Shared with the profile screen. Each emission sets the switch: -1 gives unchecked,
         * anything else gives checked.
         */
        private final BehaviorSubject<Integer> state;
        final boolean verified;

        public MuteToggle(@Nonnull Jid jid, BehaviorSubject<Integer> state, boolean verified) {
            super(jid);
            this.state = state;
            this.verified = verified;
            // A BehaviorSubject replays its latest value on subscription if it holds one, so the
            // switch starts out matching the current state.
            getSubscriptions().add(state.subscribe(value -> getCheckedChangeAction().call(value != -1)));
        }
    }
}
