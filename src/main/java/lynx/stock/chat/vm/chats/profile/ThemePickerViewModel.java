/*
 * Lets the user pick at most one theme from a fixed grid and save it to their own profile. The
 * grid has one item per Theme.Name value. Every item shares selectedThemeSubject, so one push
 * there updates each item's selected state and watchHasChanges together. selectedTheme mirrors the
 * subject for direct reads by saveTheme, onCancel and trackEvent, and both start from
 * initialTheme. attach must run before items are created or watchHasChanges is called, because the
 * subject is built there.
 */
package lynx.stock.chat.vm.chats.profile;

import android.content.res.Resources;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.Theme;
import kik.core.interfaces.LocalStorage;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public final class ThemePickerViewModel extends ListViewModel<ThemeItemContract> implements ThemeGridViewModel, ThemeItemViewModel.ThemeSelectionListener {
   /**
    * Built once per class: one Theme per enum value in declaration order, copied into an immutable
    * list so positions, count and keys stay fixed.
    */
   private static final List<Theme> themes = ImmutableList.copyOf(com.google.common.collect.Lists.transform(java.util.Arrays.asList(Theme.Name.values()), new Function<Theme.Name, Theme>() {
      @Override
      public Theme apply(Theme.Name name) {
         return new Theme(name);
      }
   }));
   @Inject
   protected LocalStorage userSession;
   @Inject
   protected IContactProfileRepository profileRepository;
   @Inject
   protected Resources resources;
   @Inject
   protected Mixpanel mixpanel;
   /**
    * The theme in place when the picker opened; null means none. watchHasChanges and onCancel
    * measure changes against it.
    */
   @Nullable
   private final Theme initialTheme;
   /**
    * Null when no theme is chosen, including after the chosen theme is tapped again.
    */
   @Nullable
   private Theme selectedTheme;
   private BehaviorSubject<Theme> selectedThemeSubject;

   @Override
   protected ThemeItemContract createItem(int position) {
      // Every item gets the same subject and this view model as its listener.
      return new ThemeItemViewModel(themes.get(position), this, this.selectedThemeSubject);
   }

   public ThemePickerViewModel(@Nullable Theme initialTheme) {
      this.initialTheme = initialTheme;
      this.selectedTheme = initialTheme;
   }

   @Override
   public void attach(CoreComponent component, ViewModelHost host) {
      super.attach(component, host);
      component.injectThemePickerViewModel(this);
      // Seeded with the constructor's selection, so each subscriber receives it at once.
      this.selectedThemeSubject = BehaviorSubject.create(this.selectedTheme);
   }

   @Override
   public Observable<Boolean> watchHasChanges() {
      return this.selectedThemeSubject.map(new Func1<Theme, Boolean>() {
         @Override
         public Boolean call(Theme theme) {
            // Example: with a null initial theme, tapping a theme emits it and gives true; tapping
            // it again emits null and gives false.
            return !ThemePickerViewModel.this.isSameTheme(theme);
         }
      });
   }

   @Override
   public void saveTheme() {
      // Saves for the jid of the account in local storage. A null selectedTheme, left after
      // clearing the selection, is passed on unchanged.
      Jid jid = Jid.parse(AccountInfo.from(this.userSession).getJidString());
      this.getHost().showProgress(this.resources.getString(R.string.updating_));
      this.getSubscriptions()
         .add(
            this.profileRepository
               .setTheme(jid, this.selectedTheme)
               .subscribe(
                  new Action0() {
                     @Override
                     public void call() {
                        // On success the spinner is hidden and then the screen closes, in that order.
                        ThemePickerViewModel.this.trackEvent("backgroundtheme_save_success");
                        ThemePickerViewModel.this.getHost().hideProgressSpinner();
                        ThemePickerViewModel.this.getHost().closeScreen();
                     }
                  },
                  new Action1<Throwable>() {
                     @Override
                     public void call(Throwable error) {
                        ThemePickerViewModel.this.trackEvent("backgroundtheme_save_failed");
                        // On failure the spinner is hidden but the screen stays open, and the
                        // selection stays in place to try again.
                        ThemePickerViewModel.this.getHost().hideProgressSpinner();
                        ThemePickerViewModel.this.getHost()
                           .showDialog(
                              (new DialogViewModel.Builder())
                                 .setTitle(ThemePickerViewModel.this.resources.getString(R.string.title_oops))
                                 .setMessage(ThemePickerViewModel.this.resources.getString(R.string.something_went_wrong_try_again))
                                 .setPositiveAction(ThemePickerViewModel.this.resources.getString(R.string.ok), null)
                                 .build()
                           );
                     }
                  }
               )
         );
   }

   @Override
   public void onCancel() {
      // An unchanged selection closes the screen at once. Otherwise a confirm dialog appears, and
      // only its discard action closes the screen. Cancelling or dismissing the dialog keeps the
      // picker open with the selection kept.
      if (this.isSameTheme(this.selectedTheme)) {
         this.getHost().closeScreen();
      } else {
         this.getHost()
            .showDialog(
               (new DialogViewModel.Builder())
                  .setTitle(this.resources.getString(R.string.title_are_you_sure))
                  .setMessage(this.resources.getString(R.string.message_discard_theme_change))
                  .setNegativeAction(this.resources.getString(R.string.title_cancel), null)
                  .setPositiveAction(this.resources.getString(R.string.title_discard), new Runnable() {
                     @Override
                     public void run() {
                        ThemePickerViewModel.this.getHost().closeScreen();
                     }
                  })
                  .setCancelable(true)
                  .build()
            );
      }

   }

   @Override
   public int getCount() {
      return themes.size();
   }

   @Override
   protected String getItemKey(int position) {
      // Items are keyed by the theme name's key, which stays stable because the list is fixed.
      return themes.get(position).name.key;
   }

   @Override
   public void selectTheme(Theme theme) {
      // The tap is tracked before the toggle, whether it selects or clears.
      this.mixpanel
         .track("backgroundtheme_image_tapped")
         .put("theme_name", theme.name.key)
         .prepare()
         .send();
      // Tapping the already selected theme clears the selection
      if (theme.equals(this.selectedTheme)) {
         this.selectedTheme = null;
         this.selectedThemeSubject.onNext((Theme)null);
      } else {
         this.selectedTheme = theme;
         this.selectedThemeSubject.onNext(theme);
      }

   }

   private boolean isSameTheme(Theme theme) {
      // == covers both values being null or the same object; otherwise equals decides. A null
      // selection against a non-null initial theme counts as a change.
      return theme == this.initialTheme || theme != null && theme.equals(this.initialTheme);
   }

   private void trackEvent(String eventName) {
      Mixpanel.Event event = this.mixpanel.track(eventName);
      // selectedTheme is read when the event is sent, so save events carry the selection at
      // callback time. With no selection, theme_name is an empty string.
      event.put("theme_name", this.selectedTheme != null ? this.selectedTheme.name.key : "");
      event.prepare().send();
   }
}
