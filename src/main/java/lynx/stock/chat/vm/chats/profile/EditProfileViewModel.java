package lynx.stock.chat.vm.chats.profile;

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
}
