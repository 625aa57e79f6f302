/*
 * Handles each distinct friend profile that FriendAttributeViewModel.attach subscribes it to. When
 * the bio yields at least one parsed topic, it fetches the user's own profile by the account jid
 * and combines it with the friend's profile to learn whether they share a topic.
 * InterestsViewedAction reports each distinct result, and IgnoreErrorAction drops errors.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.AccountInfo;
import kik.core.chat.profile.Bio;
import kik.core.chat.profile.ContactProfile;

import rx.Observable;

final class ProfileLoadedAction implements rx.functions.Action1 {
	private final FriendAttributeViewModel viewModel;

	private ProfileLoadedAction(FriendAttributeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static rx.functions.Action1 create(FriendAttributeViewModel viewModel) {
		return new ProfileLoadedAction(viewModel);
	}

	@Override
	public void call(Object prevResult) {
		ContactProfile friendProfile = (ContactProfile)prevResult;
		// Compare the friend's interests with the user's own once the friend has any
		if (friendProfile.bio            != null &&
			Bio.parseTopics(friendProfile.bio.bioText).size() > 0) {
			Jid jid = Jid.parse(AccountInfo.from(viewModel.settings).getJidString());
			// The subscription is added to the view model's subscriptions, so it ends along with
			// them.
			viewModel.getSubscriptions().add(Observable.combineLatest(viewModel.profileObservable, viewModel.profileRepository.fetchProfile(jid), ProfileEqualityCombiner.get())
					.distinctUntilChanged()
					.subscribe(InterestsViewedAction.create(viewModel), IgnoreErrorAction.get()));
		}
	}
}
