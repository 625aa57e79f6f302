/*
 * Supplies a bot's profile bio to a profile screen, and the bio can never be edited. attach must
 * run first, because it injects the dependencies, builds the profile stream and starts the
 * user-info subscription. getBio and shouldShowSeeMore both read that profile stream, so calling
 * them before attach fails on a null field.
 */
package lynx.stock.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.BotProfile;
import kik.core.chat.profile.IBotProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;
import rx.functions.Func1;

public final class BotProfileViewModel extends BaseViewModel implements EditProfileViewModel {
  @Inject
  Mixpanel mixpanel;
  @Inject
  IBotProfileRepository botProfileRepository;
  @Inject
  ExperimentManager experiments;
  @Inject
  protected LocalStorage configProvider;
  @Inject
  UserDirectory userRepository;
  private Observable<BotProfile> profileObservable;
  final Jid jid;
  boolean inRoster;

  public BotProfileViewModel(Jid jid) {
    this.jid = jid;
  }

  @Override
  public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
    super.attach(coreComponent, viewModelHost);
    coreComponent.injectBotProfileViewModel(this);
    // A failed fetch falls back to a default profile for this jid
    profileObservable = botProfileRepository.fetchProfile(jid)
        .onErrorReturn((Func1<Throwable, BotProfile>)(o -> BotProfile.createDefault(jid)));
    getSubscriptions().add(userRepository.getUserInfo(jid).subscribe((info -> inRoster = info.isBlocked())));
  }

  @Override
  public Observable<String> getBio() {
    // A profile with no bio yields an empty string, and any error in the chain also becomes an
    // empty string.
    return profileObservable
        .map((botProfile) -> botProfile.bio)
        .map((bio) -> bio == null ? "" : bio.bioText)
        .onErrorReturn((o) -> "");
  }

  @Override
  public Observable<Boolean> canEditBio() {
    return Observable.just(false);
  }

  @Override
  public void onSeeMoreTapped() {
    // Sends the current inRoster field, which is the last value set by the user-info subscription
    // in attach, or false if none has arrived yet.
    mixpanel.track("profile_bioseemore_tapped")
        .put("in_roster", inRoster)
        .put("is_bot", true)
        .includeDefaults()
        .send();
  }

  @Override
  public void onPause() {

  }

  @Override
  public Observable<Boolean> shouldShowSeeMore() {
    // combineLatest waits until both streams have emitted, then re-checks on each new value. For
    // example, a non-friend whose profile has the bio "hi" gives true, and a friend gives false.
    return Observable.combineLatest(isInRoster(),
        profileObservable.map(botProfile ->
            botProfile != null
            && botProfile.bio != null
            && !DisplayFormatUtil.isNullOrEmpty(botProfile.bio.bioText)),
        (inRoster, hasBio) -> !inRoster && hasBio);
  }

  @Override
  public Observable<Boolean> isInRoster() {
    return userRepository.isFriend(jid);
  }
}
