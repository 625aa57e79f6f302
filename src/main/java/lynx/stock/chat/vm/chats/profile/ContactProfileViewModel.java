/*
 * Backs a profile screen for the given jid using two sources. The current account, read from the
 * injected UserStore, supplies the name, username and picture. The ContactProfile and UserInfo
 * fetched for the jid supply the theme, profile picture and emoji status. attach must run first:
 * it injects dependencies and builds the contactProfile and emojiEnabled streams that several
 * watch methods return. Account-based streams read the account once at once, then again each time
 * the store's name events fire. Tap handlers send analytics events and pass work to the
 * ViewModelHost, keeping their subscriptions in the view model's subscription set.
 */
package lynx.stock.chat.vm.chats.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.EmojiStatus;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.Theme;
import kik.core.datatypes.Account;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.ProfileStreamSource;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.UserStore;
import kik.core.manager.TrophyManager;
import kik.core.rx.PromiseAdapter;
import kik.core.storage.OneTimeUseFlagStore;
import kik.core.util.Callback;
import kik.core.util.StringUtils;

import lynx.stock.R;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ContactIdentity;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.EmojiStatusProvider;
import lynx.stock.chat.vm.IShareUsernameViewModel;
import lynx.stock.chat.vm.ProfileDataSource;
import lynx.stock.chat.vm.ThemeProvider;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.FeatureExperiments;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class ContactProfileViewModel extends BaseViewModel implements ContactProfileViewContract {
   /**
    * Supplies the UserInfo for the jid, used for the emoji status stream and the picker snapshot.
    */
   @Inject
   protected UserDirectory userRepository;
   @Inject
   protected StreamSource<Bitmap> imageCache;
   @Inject
   protected ProfileStreamSource<Bitmap> imageLoader;
   /**
    * Source of the current account and of the name events that make the account streams read it
    * again.
    */
   @Inject
   protected UserStore avatarDelegate;
   @Inject
   protected Mixpanel mixpanel;
   @Inject
   protected OneTimeUseFlagStore settingsManager;
   @Inject
   protected Resources resources;
   @Inject
   protected ExperimentManager emojiSettings;
   /**
    * Supplies the trophy list, the pending-trophy flag and, when the experiment is on, the
    * emojiEnabled stream.
    */
   @Inject
   protected TrophyManager userManager;
   @Inject
   protected IContactProfileRepository contactProfileRepository;
   /**
    * Assigned in attach and null until then, so watchHasTheme, watchProfilePicture and
    * onThemeTapped need attach to have run.
    */
   private Observable<ContactProfile> contactProfile;
   /**
    * The experiment is checked once, in attach. isEmojiEnabled checks again on every call, so the
    * two can disagree if the experiment changes later.
    */
   private Observable<Boolean> emojiEnabled;
   /**
    * Optional. onEmojiStatusTapped calls it only when it is non-null.
    */
   private final Callback<Void> completionCallback;
   /**
    * The profile whose contact data and user info are fetched; onEditProfile also hands this jid
    * to the editor.
    */
   final Jid jid;

   public ContactProfileViewModel(Jid jid, Callback<Void> completionCallback) {
      this.jid = jid;
      this.completionCallback = completionCallback;
   }

   @Override
   public void attach(CoreComponent component, ViewModelHost host) {
      super.attach(component, host);
      // Injection must come before the next lines, which use the injected profile repository and
      // experiment manager.
      component.injectContactProfileViewModel(this);
      this.contactProfile = this.contactProfileRepository.fetchProfile(this.jid);
      if (FeatureExperiments.isEmojiStatusEnabled(this.emojiSettings)) {
         this.emojiEnabled = this.userManager.pendingObservable();
      } else {
         this.emojiEnabled = Observable.just(false);
      }

   }

   @Override
   public String getUsername() {
      return this.getCurrentUser().displayUsername;
   }

   @Override
   public Observable<String> watchUsername() {
      return this.watchCurrentUser()
         .map(new Func1<Account, String>() {
            @Override
            public String call(Account account) {
               // Null name parts are passed through nullToEmpty. For example, firstName "Ana" and
               // lastName "Lee" give "Ana Lee". distinctUntilChanged then drops an emission when a
               // name event leaves the full name unchanged.
               return String.format("%1$s %2$s", StringUtils.nullToEmpty(account.firstName), StringUtils.nullToEmpty(account.lastName));
            }
         })
         .distinctUntilChanged();
   }

   @Override
   public Observable<Boolean> watchHasUsername() {
      return this.watchCurrentUser()
         .map(new Func1<Account, Boolean>() {
            @Override
            public Boolean call(Account account) {
               // Emits on every name event, repeats included, because this stream has no
               // distinctUntilChanged.
               return !StringUtils.isEmpty(account.username);
            }
         });
   }

   @Override
   public Observable<PagedSource<Bitmap>> getProfilePicture() {
      // startWith makes the first picture lookup happen on subscribe. After that, only name events
      // exactly equal to "Profile Picture" pass the filter and trigger a fresh account read.
      return this.imageCache
         .mapAccounts(
            PromiseAdapter.fromCallback(this.avatarDelegate.getNameEvents())
               .startWith("Profile Picture")
               .filter(new Func1<String, Boolean>() {
                  @Override
                  public Boolean call(String name) {
                     return "Profile Picture".equals(name);
                  }
               })
               .map(new Func1<String, Account>() {
                  @Override
                  public Account call(String name) {
                     // The event string is ignored; the account is read from the store when the
                     // value is emitted.
                     return ContactProfileViewModel.this.getCurrentUser();
                  }
               })
         );
   }

   @Override
   public Observable<Boolean> watchEmojiEnabled() {
      return this.emojiEnabled;
   }

   @Override
   public Observable<Boolean> watchHasTheme() {
      return this.contactProfile
         .map(new Func1<ContactProfile, Boolean>() {
            @Override
            public Boolean call(ContactProfile profile) {
               // True when the fetched profile has any theme; a null theme means none is set.
               return profile.theme != null;
            }
         });
   }

   @Override
   public Observable<PagedSource<Bitmap>> watchProfilePicture() {
      // Unlike getProfilePicture, this picture comes from the fetched contact profile, not from
      // the current account.
      return this.imageLoader.mapProfiles(this.contactProfile);
   }

   @Override
   public boolean isEmojiEnabled() {
      return FeatureExperiments.isEmojiStatusEnabled(this.emojiSettings);
   }

   @Override
   public void onPhotoTapped() {
      this.openProfile();
   }

   @Override
   public void onShareUsername() {
      // Tracked before the share UI opens, whatever the user then picks.
      this.mixpanel.track("Share Username Tapped").put("Source", "Current User Profile").prepare().send();
      this.getSubscriptions()
         .add(
            this.getHost()
               .shareUsername(
                  new IShareUsernameViewModel() {
                     @Override
                     public String getUsername() {
                        // Reads the username when the host asks for it, not when sharing started.
                        return ContactProfileViewModel.this.getUsername();
                     }
                  }
               )
               .subscribe(new Action1<IShareUsernameViewModel.ShareResult>() {
                  @Override
                  public void call(IShareUsernameViewModel.ShareResult result) {
                     // USERNAME_COPIED tracks its event and then reaches the break under default.
                     // PROFILE_SHARE tracks its event and opens the profile photo screen. Any
                     // other result does nothing.
                     switch (result) {
                        case USERNAME_COPIED:
                           ContactProfileViewModel.this.mixpanel
                              .track("Share Username Copied")
                              .put("Source", "Current User Profile")
                              .prepare()
                              .send();
                        default:
                           break;
                        case PROFILE_SHARE:
                           ContactProfileViewModel.this.mixpanel
                              .track("Share Profile Clicked")
                              .put("Source", "Current User Profile")
                              .prepare()
                              .send();
                           // Sharing the profile leads to the same photo screen as tapping the
                           // photo.
                           ContactProfileViewModel.this.openProfile();
                     }
                  }
               })
         );
   }

   @Override
   public void onEditProfile() {
      // The host reads the name and jid lazily. The name is the current account's username and the
      // jid is this view model's.
      this.getHost().bindViewModel(new ContactIdentity() {
         @Override
         public String getName() {
            return ContactProfileViewModel.this.getCurrentUser().username;
         }

         @Override
         public Jid getJid() {
            return ContactProfileViewModel.this.jid;
         }
      });
   }

   @Override
   public void onTrophyTapped() {
      // with_badge records whether a trophy was pending at the moment of the tap.
      this.mixpanel.track("settings_trophy_tapped").put("with_badge", this.userManager.hasPendingTrophy()).prepare().send();
      ViewModelHost host = this.getHost();
      new Object() {};
      host.showTrophies();
   }

   @Override
   public void onEmojiStatusTapped() {
      // The callback runs before the flag check, the analytics event and the username check.
      if (this.completionCallback != null) {
         this.completionCallback.call(null);
      }

      // Set the one-time flag the first time the emoji status is opened
      this.settingsManager.getFlagFive().addListener(new PromiseCallback<Boolean>() {
         @Override
         public void succeeded(Boolean seen) {
            // A false result sets the flag; a true result leaves it unchanged.
            if (!seen) {
               ContactProfileViewModel.this.settingsManager.setFlagFive();
            }

         }
      });
      this.mixpanel.track("emoji_status_tapped").prepare().send();
      // watchCurrentUser starts with an immediate read, so first() takes that initial username
      // state. One tap gives exactly one outcome, even if name events fire later.
      this.getSubscriptions().add(this.watchHasUsername().distinctUntilChanged().first().subscribe(new Action1<Boolean>() {
         @Override
         public void call(Boolean hasUsername) {
            if (!hasUsername) {
               // Without a username the picker stays closed; an error dialog is shown and the
               // no-profile event is tracked instead.
               DialogViewModel.Builder builder = new DialogViewModel.Builder<>();
               builder.setTitle(ContactProfileViewModel.this.resources.getString(R.string.emoji_status_error_title))
                  .setMessage(ContactProfileViewModel.this.resources.getString(R.string.emoji_status_error_description))
                  .setCancelable(true)
                  .setPositiveAction(ContactProfileViewModel.this.resources.getString(R.string.ok), null);
               ContactProfileViewModel.this.getHost().showDialog(builder.build());
               ContactProfileViewModel.this.mixpanel.track("emoji_status_noprofile").prepare().send();
            } else {
               // The picker is only opened after the username check passes, once, using user info
               // fetched for this jid (a status saved later must not open it again).
               ContactProfileViewModel.this.getSubscriptions().add(ContactProfileViewModel.this.userRepository.getUserInfo(ContactProfileViewModel.this.jid).first().subscribe(new Action1<UserInfo>() {
                  @Override
                  public void call(final UserInfo userInfo) {
                     ContactProfileViewModel.this.getHost().openEmojiStatusPicker(new EmojiStatusProvider() {
                        @Override
                        public EmojiStatus getEmojiStatus() {
                           return userInfo.getEmojiStatus();
                        }
                     });
                  }
               }));
            }

         }
      }));
   }

   @Override
   public Observable<EmojiStatus> watchEmojiStatus() {
      // Unlike onEmojiStatusTapped, every UserInfo emitted for the jid is mapped, not just the
      // first.
      return this.userRepository.getUserInfo(this.jid).map(new Func1<UserInfo, EmojiStatus>() {
         @Override
         public EmojiStatus call(UserInfo userInfo) {
            return userInfo.getEmojiStatus();
         }
      });
   }

   @Override
   public void onThemeTapped() {
      // Only the first profile value is used. The provider then returns that snapshot's theme,
      // which is null when none is set.
      this.getSubscriptions().add(this.contactProfile.distinctUntilChanged().first().subscribe(new Action1<ContactProfile>() {
         @Override
         public void call(final ContactProfile profile) {
            ContactProfileViewModel.this.mixpanel
               .track("settings_themebutton_tapped")
               .put("background_already_set", profile.theme != null)
               .prepare()
               .send();
            ContactProfileViewModel.this.getHost().openThemePicker(new ThemeProvider() {
               @Override
               @Nullable
               public Theme getTheme() {
                  return profile.theme;
               }
            });
         }
      }));
   }

   @Override
   public Observable<String> displayName() {
      // Same stream as watchUsername: the first and last name, not the username.
      return watchUsername();
   }

   @Override
   public Observable<Boolean> isProfilePictureVisible() {
      // True for each non-null PagedSource the picture stream emits.
      return getProfilePicture().map(picture -> picture != null);
   }

   /** The chevron beside the name leads to the profile editor, which needs a username. */
   @Override
   public Observable<Boolean> isChevronVisible() {
      return watchHasUsername();
   }

   @Override
   public boolean isTrophyCaseVisible() {
      // Visible only when the trophy manager returns at least one trophy.
      return !this.userManager.getTrophies().isEmpty();
   }

   @Override
   public void onVerifiedIconClicked() {
      this.getHost().showDialog(new DialogViewModel.Builder<>()
         .setTitle(this.resources.getString(R.string.profile_verified_title))
         .setMessage(this.resources.getString(R.string.profile_verified_message))
         .setPositiveAction(this.resources.getString(R.string.ok), null)
         .build());
   }

   @Override
   public void onNameClicked() {
      onEditProfile();
   }

   private Observable<Account> watchCurrentUser() {
      // startWith("") gives one account read on subscribe. After that, every name event, whatever
      // its text, reads the account again.
      return PromiseAdapter.fromCallback(this.avatarDelegate.getNameEvents()).startWith("").map(new Func1<String, Account>() {
         @Override
         public Account call(String name) {
            return ContactProfileViewModel.this.getCurrentUser();
         }
      });
   }

   /**
    * Reads the store's current account on each call; nothing is cached here.
    */
   Account getCurrentUser() {
      return this.avatarDelegate.getCurrentAccount();
   }

   void openProfile() {
      // The data source reads the account and picture lazily, so the photo screen sees whatever is
      // current when it asks.
      this.getHost().openProfilePhoto(new ProfileDataSource() {
         @Override
         public Account getAccount() {
            return ContactProfileViewModel.this.getCurrentUser();
         }

         @Override
         public Observable<PagedSource<Bitmap>> avatar() {
            return ContactProfileViewModel.this.getProfilePicture();
         }

         @Override
         public Mixpanel getMixpanel() {
            return ContactProfileViewModel.this.mixpanel;
         }
      });
   }
}
