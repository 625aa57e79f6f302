/*
 * Shows a user's bio as interest tags and sends taps to a bio or interests screen. On attach it
 * injects its fields, fetches the profile for the given Jid, reduces it to its bio and hands the
 * result on through mappers onto the main thread. The static helpers set the bio field or push
 * text into interestsSubject, which getBio exposes and the interestsList binding adapter draws
 * into a FlowLayout through InterestsLayoutBinder. Experiment settings decide whether editing is
 * offered and which event and screen a tap uses.
 */
package lynx.stock.chat.vm.chats.profile;

import android.content.res.Resources;
import android.databinding.BindingAdapter;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.util.ObservableUtils;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;

import lynx.stock.R;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.FeatureExperiments;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class CurrentUserBioViewModel extends BaseViewModel implements EditProfileViewModel {
    /**
     * Has no initial value, so bound views get nothing until the first publish and then the latest
     * text on each new subscription.
     */
    BehaviorSubject<String> interestsSubject = BehaviorSubject.create();
    /**
     * Last loaded bio text, "" when none; onSeeMoreTapped reads it to choose the event it tracks.
     */
    String bio;
    private final Jid userJid;
    @Inject protected IContactProfileRepository profileRepository;
    @Inject protected ExperimentManager settings;
    @Inject protected Mixpanel mixpanel;
    @Inject protected Resources resources;

    @BindingAdapter({"interestsList"})
    public static void bindInterests(FlowLayout view, Observable<String> interests) {
        // A null observable leaves the layout as it is.
        if (interests != null) {
            ObservableUtils.bind(R.attr.interestsList, InterestsLayoutBinder.create(view), view, interests);
        }
    }

    public CurrentUserBioViewModel(Jid userJid) {
        this.userJid = userJid;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        // Must precede the fetch below, because it is what sets profileRepository.
        component.injectCurrentUserBioViewModel(this);
        // ProfileInterestsSelector reduces each loaded profile to its bio before the later steps
        // run; the bio reaches the bound views on the main thread.
        getSubscriptions().add(this.profileRepository.fetchProfile(userJid).map(ProfileInterestsSelector.instance()).map(ProfileLoadedMapper.create(this)).onErrorReturn(ProfileRefreshFunc.create(this)).observeOn(com.fenterex.util.SchedulerUtils.mainThread()).subscribe(ProfileErrorAction.create(this)));
    }

    // Remembers the loaded bio text, an absent bio counting as empty.
    static String applyBio(CurrentUserBioViewModel viewModel, Bio loadedBio) {
        // A missing bio is stored as "", so later checks treat it the same as an empty one.
        if (loadedBio == null) {
            viewModel.bio = "";
        } else {
            viewModel.bio = loadedBio.bioText;
        }
        return viewModel.bio;
    }

    static String clearBio(CurrentUserBioViewModel viewModel) {
        // Sets the bio to "" and returns it, so the empty text can go on down the chain.
        viewModel.bio = "";
        return viewModel.bio;
    }

    static void publishInterests(CurrentUserBioViewModel viewModel, String interests) {
        viewModel.interestsSubject.onNext(interests);
    }

    @Override
    public Observable<String> getBio() {
        // Emits the text given to publishInterests rather than the bio field.
        return this.interestsSubject;
    }

    @Override
    public void onPause() {

    }

    @Override
    public Observable<Boolean> isInRoster() {
        // This view model always reports false here.
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> canEditBio() {
        return Observable.just(FeatureExperiments.canSetBio(this.settings));
    }

    @Override
    public Observable<Boolean> shouldShowSeeMore() {
        // The "profile-bios" experiment with its "show-profile-bios" flag decides whether "see
        // more" is shown.
        return Observable.just(this.settings.isExperimentEnabled("profile-bios", "show-profile-bios"));
    }

    @Override
    public void onSeeMoreTapped() {
        // With bio setting allowed, the event tells a first entry ("settings_interests_tapped")
        // from an edit ("settings_interestsedit_tapped"); otherwise the tap is tracked with a
        // bio_already_set flag and opens a different screen.
        if (FeatureExperiments.canSetBio(this.settings)) {
            this.mixpanel.track(DisplayFormatUtil.isNullOrEmpty(this.bio) ? "settings_interests_tapped" : "settings_interestsedit_tapped").build().send();
            getNavigator().navigateTo(UsernameSupplier.create(this));
            // Returning here keeps the other tracking and navigation from also running.
            return;
        }
        this.mixpanel.track("settings_biobutton_tapped").put("bio_already_set", !DisplayFormatUtil.isNullOrEmpty(this.bio)).build().send();
        getNavigator().navigateTo(DisplayUsernameSupplier.create(this));
    }
}
