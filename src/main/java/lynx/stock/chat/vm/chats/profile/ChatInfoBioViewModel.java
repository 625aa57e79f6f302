/*
 * Supplies a contact's bio to the chat info screen. When the bio experiment is on, it also
 * compares the contact's bio topics with the local user's own profile. attach must run before the
 * other methods, since it injects dependencies and builds the profile stream they read. Editing is
 * allowed only when the bio experiment is on, and the see-more link depends on a separate
 * profile-bios experiment flag.
 */
package lynx.stock.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.chat.profile.Bio;
import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.FeatureExperiments;

import rx.Observable;
import rx.functions.Func1;

public final class ChatInfoBioViewModel extends BaseViewModel implements EditProfileViewModel {
  @Inject
  Mixpanel mixpanel;
  @Inject
  IContactProfileRepository contactProfileRepository;
  @Inject
  ExperimentManager experiments;
  @Inject
  protected LocalStorage configProvider;
  @Inject
  UserDirectory userRepository;
  Observable<ContactProfile> profileObservable;
  final Jid jid;
  boolean inRoster;

  public ChatInfoBioViewModel(Jid jid) {
    this.jid = jid;
  }

  @Override
  public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
    super.attach(coreComponent, viewModelHost);
    coreComponent.injectChatInfoBioViewModel(this);
    // A fetch error reaches subscribers as an empty profile for this jid rather than as an error.
    profileObservable = contactProfileRepository.fetchProfile(jid)
        .onErrorReturn((Func1<Throwable, ContactProfile>)(o -> ContactProfile.createEmpty(jid)));
    this.getSubscriptions().add(userRepository.getUserInfo(this.jid).subscribe((info -> inRoster = info.isBlocked())));

    if (FeatureExperiments.isBioExperimentEnabled(experiments)) {
      // distinctUntilChanged skips repeated equal profiles, so the topic check below runs again
      // only when the profile changes.
      this.getSubscriptions().add(profileObservable.distinctUntilChanged().subscribe(contact -> {
        // When the contact's bio has topics, compare them with the local user's own profile
        if (contact.bio != null && Bio.parseTopics(contact.bio.bioText).size() > 0) {

          Jid myJid = Jid.parse(AccountInfo.from(this.configProvider).getJidString());

          // Pairs the contact's profile with the local user's through InterestsMatchComparator and
          // drops unchanged results. Each result is then joined with the contact's user info
          // through InterestsViewedTracker. The subscriber discards both items and errors, so only
          // the combining functions do any work.
          this.getSubscriptions().add(
              Observable.combineLatest(
                    Observable.combineLatest(
                        profileObservable,
                        contactProfileRepository.fetchProfile(myJid),
                        InterestsMatchComparator.instance())
                      .distinctUntilChanged(),
                    userRepository.getUserInfo(this.jid).distinctUntilChanged(),
                    InterestsViewedTracker.create(this))
                .subscribe((result) -> {}, (ignored) -> {}));
        }
      }));
    }
  }

  @Override
  public Observable<String> getBio() {
    // A missing bio maps to an empty string, and so does an error.
    return profileObservable
        .map((contactProfile -> contactProfile.bio))
        .map((bio) -> bio == null ? "" : bio.bioText)
        .onErrorReturn((o) -> "");
  }

  @Override
  public Observable<Boolean> canEditBio() {
    return Observable.just(FeatureExperiments.isBioExperimentEnabled(experiments));
  }

  @Override
  public void onSeeMoreTapped() {
    // Unlike the bot profile event, this one does not set is_bot.
    mixpanel.track("profile_bioseemore_tapped")
        .put("in_roster", inRoster)
        .includeDefaults()
        .send();
  }

  @Override
  public void onPause() {

  }

  @Override
  public Observable<Boolean> shouldShowSeeMore() {
    return Observable.just(experiments.isExperimentEnabled("profile-bios", "show-profile-bios"));
  }

  @Override
  public Observable<Boolean> isInRoster() {
    return userRepository.isFriend(jid);
  }
}
