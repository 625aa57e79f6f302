package lynx.stock.chat.vm.chats.profile;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.ComponentLifecycle;

import rx.Observable;

/**
 * Profile editing contract; bio and roster state are exposed as streams.
 */
public interface EditProfileViewModel extends ComponentLifecycle {
   Observable<String> getBio();

   Observable<Boolean> isInRoster();

   void onSeeMoreTapped();

   void onPause();

   Observable<Boolean> canEditBio();

   Observable<Boolean> shouldShowSeeMore();

   /** The bio view shows once there is a bio. */
   default Observable<Boolean> isBioViewVisible() {
      return getBio().map(bio -> bio != null && !bio.isEmpty());
   }

   /** No bio and none can be written: the section is hidden. */
   default Observable<Boolean> isBioSectionHidden() {
      return Observable.combineLatest(isBioViewVisible(), canEditBio(), (hasBio, canEdit) -> !hasBio && !canEdit);
   }

   default Observable<Boolean> isBioLabelVisible() {
      return isBioSectionHidden().map(hidden -> !hidden);
   }

   /** "Bio" over a bio, "Add a bio" where there is none yet. */
   default Observable<String> getBioLabelText() {
      return isBioViewVisible().map(hasBio -> KikApplication.getStringFromResource(hasBio ? R.string.profile_bio_label : R.string.profile_bio_label_add));
   }

   /** Whether the row that opens the bio editor shows (bound as its visibility): where the bio can be edited. */
   default Observable<Boolean> nameContainerVisible() {
      return canEditBio();
   }

   /** Whether the "see more" link shows (bound as its visibility). */
   default Observable<Boolean> linkContainerVisible() {
      return shouldShowSeeMore();
   }
}
