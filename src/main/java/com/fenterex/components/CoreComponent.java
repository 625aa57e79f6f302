/*
 * Declares one void entry point per app object, covering activities, fragments, view models,
 * widgets, services and preferences. Each entry point takes an instance that already exists, so
 * whatever an implementation does is applied to that argument or to state it holds, and nothing
 * comes back to the caller. Each method is named inject followed by the simple name of its
 * parameter type. Because of that pattern, BotProfileViewModel and ContactProfileViewModel, whose
 * simple names occur in two packages, each get a pair of overloads. A type not listed here can be
 * passed only where it is a subtype of a listed parameter type.
 */
package com.fenterex.components;

import com.fenterex.cards.browser.CaptchaWindowFragment;
import com.fenterex.cards.browser.PreCaptchaDescriptiveDialogFragment;
import com.fenterex.cards.web.CardsWebViewFragment;
import com.fenterex.cards.web.CardsWebViewClient;

import javax.inject.Singleton;

import lynx.stock.KikNotificationHandler;
import lynx.stock.ServiceCallback;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.activity.IntroActivity;
import lynx.stock.chat.activity.KikActivityBase;
import lynx.stock.chat.activity.KikApiLandingActivity;
import lynx.stock.chat.activity.KikIqActivityBase;
import lynx.stock.chat.activity.KikPlatformLanding;
import lynx.stock.chat.activity.KikWelcomeFragmentActivity;
import lynx.stock.chat.fragment.AbTestsFragment;
import lynx.stock.chat.fragment.AddressBookFindPeopleInviteFriendsFragment;
import lynx.stock.chat.fragment.AddressbookFragmentBase;
import lynx.stock.chat.fragment.CameraFragment;
import lynx.stock.chat.fragment.ChatBubbleSelectionFragment;
import lynx.stock.chat.fragment.ConversationsBaseFragment;
import lynx.stock.chat.fragment.DeprecatedDescriptiveDialogFragment;
import lynx.stock.chat.fragment.FullScreenAddressbookFragment;
import lynx.stock.chat.fragment.KikChangeGroupNameFragment;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.KikCodeFragment;
import lynx.stock.chat.fragment.KikComposeFragment;
import lynx.stock.chat.fragment.KikContactsListFragment;
import lynx.stock.chat.fragment.KikConversationsFragment;
import lynx.stock.chat.fragment.KikDefaultContactsListFragment;
import lynx.stock.chat.fragment.KikGroupMembersListFragment;
import lynx.stock.chat.fragment.KikIqFragmentBase;
import lynx.stock.chat.fragment.KikLoginFragmentAbstract;
import lynx.stock.chat.fragment.KikMultiselectContactsListFragment;
import lynx.stock.chat.fragment.KikPermissionsFragment;
import lynx.stock.chat.fragment.KikPickUsersFragment;
import lynx.stock.chat.fragment.KikPreregistrationFragmentBase;
import lynx.stock.chat.fragment.KikRegistrationFragmentAbstract;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.chat.fragment.KikStartGroupFragment;
import lynx.stock.chat.fragment.KikWelcomeFragment;
import lynx.stock.chat.fragment.MediaItemFragment;
import lynx.stock.chat.fragment.MediaViewerFragment;
import lynx.stock.chat.fragment.MissedConversationsFragment;
import lynx.stock.chat.fragment.PhoneVerificationCountryCodePickerFragment;
import lynx.stock.chat.fragment.ProfileEditBioDialogFragment;
import lynx.stock.chat.fragment.PublicGroupIntroFragment;
import lynx.stock.chat.fragment.PublicGroupSearchFragment;
import lynx.stock.chat.fragment.ScanCodeTabFragment;
import lynx.stock.chat.fragment.SendToFragment;
import lynx.stock.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.stock.chat.fragment.TemporaryBanDialog;
import lynx.stock.chat.fragment.TrophyCaseFragment;
import lynx.stock.chat.fragment.UserProfileFragment;
import lynx.stock.chat.fragment.VideoTrimmingFragment;
import lynx.stock.chat.fragment.ViewPictureFragment;
import lynx.stock.chat.fragment.registration.RegistrationPhoneVerificationEnterCodeFragment;
import lynx.stock.chat.fragment.registration.RegistrationPhoneVerificationFragment;
import lynx.stock.chat.fragment.settings.EditEmailFragment;
import lynx.stock.chat.fragment.settings.EditNameFragment;
import lynx.stock.chat.fragment.settings.EditPasswordFragment;
import lynx.stock.chat.fragment.settings.KikPreferenceFragment;
import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.chat.view.PreviewResultsViewImpl;
import lynx.stock.chat.vm.InterestsEditorViewModel;
import lynx.stock.chat.vm.ReportDialogViewModel;
import lynx.stock.chat.vm.chats.SuggestedChatViewModel;
import lynx.stock.chat.vm.chats.SuggestedChatsListViewModel;
import lynx.stock.chat.vm.chats.profile.BioEditorViewModel;
import lynx.stock.chat.vm.chats.profile.ContactProfileViewModel;
import lynx.stock.chat.vm.chats.profile.ChatInfoBioViewModel;
import lynx.stock.chat.vm.chats.profile.BotProfileViewModel;
import lynx.stock.chat.vm.chats.profile.CurrentUserBioViewModel;
import lynx.stock.chat.vm.chats.profile.ThemePickerViewModel;
import lynx.stock.chat.vm.chats.publicgroups.AbstractPublicGroupItemViewModel;
import lynx.stock.chat.vm.chats.publicgroups.PublicGroupQuickSearchItemViewModel;
import lynx.stock.chat.vm.chats.publicgroups.PublicGroupSearchViewModel;
import lynx.stock.chat.vm.chats.publicgroups.RelatedGroupItemViewModel;
import lynx.stock.chat.vm.chats.publicgroups.PublicGroupSearchBarViewModel;
import lynx.stock.chat.vm.chats.publicgroups.SearchResultItemViewModel;
import lynx.stock.chat.vm.chats.publicgroups.SuggestedGroupItemViewModel;
import lynx.stock.chat.vm.chats.search.ChatsSearchResultsViewModel;
import lynx.stock.chat.vm.chats.search.GroupChatSearchResult;
import lynx.stock.chat.vm.chats.search.OneToOneChatSearchResult;
import lynx.stock.chat.vm.chats.search.UsernameSearchResult;
import lynx.stock.chat.vm.MediaTabBarViewModel;
import lynx.stock.chat.vm.conversations.HashTagTooltipViewModel;
import lynx.stock.chat.vm.conversations.calltoaction.AddressBookCallToActionViewModel;
import lynx.stock.chat.vm.conversations.calltoaction.PublicGroupsCallToActionViewModel;
import lynx.stock.chat.vm.conversations.emptyview.AddressBookEmptyViewViewModel;
import lynx.stock.chat.vm.conversations.emptyview.PublicGroupsEmptyViewViewModel;
import lynx.stock.chat.vm.NotificationsViewModel;
import lynx.stock.chat.vm.ResourceViewModel;
import lynx.stock.chat.vm.ImageViewModel;
import lynx.stock.chat.vm.TrophyViewModel;
import lynx.stock.chat.vm.TrophyListViewModel;
import lynx.stock.chat.vm.DialogOptionsViewModel;
import lynx.stock.chat.vm.EmojiStatusPickerViewModel;
import lynx.stock.chat.vm.messaging.AbstractMessageViewModel;
import lynx.stock.chat.vm.messaging.AudioEffectsTooltipViewModel;
import lynx.stock.chat.vm.messaging.AudioRecordingViewModel;
import lynx.stock.chat.vm.messaging.ContentMessageViewModel;
import lynx.stock.chat.vm.messaging.FriendAttributeViewModel;
import lynx.stock.chat.vm.messaging.GifMessageViewModel;
import lynx.stock.chat.vm.messaging.MessageListViewModelImpl;
import lynx.stock.chat.vm.messaging.BaseMessageFilter;
import lynx.stock.chat.vm.messaging.StickerMessageViewModel;
import lynx.stock.chat.vm.messaging.PlainTextMessageViewModel;
import lynx.stock.chat.vm.messaging.VideoContentMessageViewModel;
import lynx.stock.chat.vm.messaging.AudioMessageViewModel;
import lynx.stock.chat.vm.profile.PicturePickerFragment;
import lynx.stock.chat.vm.profile.ContactInfoViewModel;
import lynx.stock.chat.vm.profile.GroupPreviewViewModel;
import lynx.stock.chat.vm.profile.GroupInviteViewModel;
import lynx.stock.chat.vm.profile.GroupInfoViewModel;
import lynx.stock.chat.vm.profile.PictureProfileViewModel;
import lynx.stock.chat.vm.profile.BotInfoViewModel;
import lynx.stock.chat.vm.profile.ProfileDetailsViewModel;
import lynx.stock.chat.vm.profile.UnblockViewModel;
import lynx.stock.chat.vm.profile.UserProfileViewModel;
import lynx.stock.chat.vm.profile.ProfileInfoViewModel;
import lynx.stock.chat.vm.profile.gridvm.AbstractGroupMemberViewModel;
import lynx.stock.chat.vm.profile.gridvm.AddGroupMembersViewModel;
import lynx.stock.chat.vm.profile.gridvm.ChatInfoViewModel;
import lynx.stock.chat.vm.profile.gridvm.GroupMemberListViewModel;
import lynx.stock.chat.vm.profile.gridvm.GroupMemberViewModel;
import lynx.stock.chat.vm.profile.gridvm.GroupUserOptionsViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.ChangePhotoVm;
import lynx.stock.chat.vm.profile.profileactionvm.DiscoverBotsVm;
import lynx.stock.chat.vm.profile.profileactionvm.JoinGroupLinkVm;
import lynx.stock.chat.vm.profile.profileactionvm.LeaveGroupVm;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.stock.chat.vm.profile.profileactionvm.OpenChatActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.StartGroupActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.DeleteConvoVm;
import lynx.stock.chat.vm.profile.profileactionvm.JoinPublicGroupVm;
import lynx.stock.chat.vm.widget.SmileyItemViewModel;
import lynx.stock.chat.vm.widget.SmileyTabViewModel;
import lynx.stock.chat.vm.widget.StickerWidgetViewModel;
import lynx.stock.chat.vm.widget.StickerCategoryViewModel;
import lynx.stock.chat.vm.widget.StickerPackCellViewModel;
import lynx.stock.chat.vm.widget.StickerPreviewViewModel;
import lynx.stock.chat.vm.widget.CarouselPageViewModel;
import lynx.stock.chat.vm.widget.EmojiListViewModel;
import lynx.stock.chat.vm.widget.TabsViewModel;
import lynx.stock.chat.vm.widget.StickerPackListViewModel;
import lynx.stock.chat.vm.widget.ResponseStickerListViewModel;
import lynx.stock.chat.vm.widget.StickerTabListViewModel;
import lynx.stock.chat.vm.widget.StickerPopupViewModel;
import lynx.stock.chat.vm.widget.WidgetBaseViewModel;
import lynx.stock.chat.vm.widget.WidgetItemViewModel;
import lynx.stock.chat.vm.widget.WidgetTrayViewModel;
import lynx.stock.deeplinks.DeepLinkActivity;
import lynx.stock.deeplinks.InternalDeeplinkActivity;
import lynx.stock.gallery.vm.AbstractGalleryListItemViewModel;
import lynx.stock.gallery.vm.GalleryViewModel;
import lynx.stock.gifs.vm.AbstractGifItemViewModel;
import lynx.stock.gifs.vm.GifEmojiListViewModel;
import lynx.stock.gifs.vm.GifFeaturedResultsViewModel;
import lynx.stock.gifs.vm.GifPreviewViewModel;
import lynx.stock.gifs.vm.GifSearchResultsViewModel;
import lynx.stock.gifs.vm.GifWidgetViewModel;
import lynx.stock.gifs.vm.GifSearchBarViewModel;
import lynx.stock.net.communicator.CommunicatorListener;
import lynx.stock.net.communicator.CommunicatorService;
import lynx.stock.net.communicator.RegistrationIntentService;
import lynx.stock.scan.fragment.ScanFragment;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.videochat.VideoChatViewController;
import lynx.stock.widget.AudioMicLayoutView;
import lynx.stock.widget.BugmeBarView;
import lynx.stock.widget.GalleryWidget;
import lynx.stock.widget.GifWidget;
import lynx.stock.widget.SmileyWidget;
import lynx.stock.widget.StickerWidget;
import lynx.stock.widget.WebWidget;
import lynx.stock.widget.WubbleView;
import lynx.stock.widget.preferences.AutoplayVideoPreference;
import lynx.stock.widget.preferences.BlockListPreference;
import lynx.stock.widget.preferences.CommunityGuideLinesPreference;
import lynx.stock.widget.preferences.HelpPreference;
import lynx.stock.widget.preferences.KikEmailPreference;
import lynx.stock.widget.preferences.KikModalPreference;
import lynx.stock.widget.preferences.KikPreference;
import lynx.stock.widget.preferences.KikPreferenceScreen;
import lynx.stock.widget.preferences.KikSwitchPreference;
import lynx.stock.widget.preferences.KikVideoPrefetchPreference;
import lynx.stock.widget.preferences.LEDNotificationPreference;
import lynx.stock.widget.preferences.LetFriendsFindMePreference;
import lynx.stock.widget.preferences.NamePreference;
import lynx.stock.widget.preferences.NotifyNewPeoplePreference;
import lynx.stock.widget.preferences.ResetKikPreference;
import lynx.stock.widget.preferences.ShareEmailPreference;
import lynx.stock.widget.preferences.ShareOtherPreference;
import lynx.stock.widget.preferences.ShareSmsPreference;
import lynx.stock.widget.preferences.ShareSocialPreference;
import lynx.stock.widget.preferences.ShowKikCodePreference;
import lynx.stock.widget.preferences.UsePhoneContactsPreference;
import lynx.stock.widget.preferences.UsernamePreference;
import lynx.stock.widget.preferences.WebHistoryPreference;
import lynx.stock.widget.vm.VoicePlayerViewModel;

@Singleton
public interface CoreComponent {

    /**
     * The first four methods take types from com.fenterex.cards.browser and
     * com.fenterex.cards.web, the only parameter types here from outside the lynx.stock packages.
     * The object must be built before the call, since no method here can create or return one.
     */
    void injectCaptchaWindowFragment(CaptchaWindowFragment fragment);

    void injectPreCaptchaDescriptiveDialogFragment(PreCaptchaDescriptiveDialogFragment fragment);

    void injectCardsWebViewFragment(CardsWebViewFragment cardsWebViewFragment);

    void injectCardsWebViewClient(CardsWebViewClient cardsWebViewClient);

    /**
     * KikNotificationHandler and ServiceCallback, further down, are the only parameter types taken
     * from the top-level lynx.stock package.
     */
    void injectKikNotificationHandler(KikNotificationHandler kikNotificationHandler);


    /**
     * The application object is handed in like every other target. Anything the call sets on it is
     * in place only after the call returns, so the call belongs before any code that reads those
     * members.
     */
    void injectKikApplication(KikApplication kikApplication);

    /**
     * These are the activity entry points from lynx.stock.chat.activity. A method whose parameter
     * is a class type, such as KikActivityBase or KikIqActivityBase, accepts instances of any
     * subclass, because Java admits subtypes for a class-typed parameter.
     */
    void injectFragmentWrapperActivity(FragmentWrapperActivity fragmentWrapperActivity);

    void injectIntroActivity(IntroActivity introActivity);

    void injectKikActivityBase(KikActivityBase kikActivityBase);

    void injectKikApiLandingActivity(KikApiLandingActivity kikApiLandingActivity);

    void injectKikIqActivityBase(KikIqActivityBase kikIqActivityBase);

    void injectKikPlatformLanding(KikPlatformLanding kikPlatformLanding);

    void injectKikWelcomeFragmentActivity(KikWelcomeFragmentActivity kikWelcomeFragmentActivity);

    /**
     * The fragment entry points from lynx.stock.chat.fragment start here. A caller must hold a
     * reference whose declared type is the parameter type or a subtype of it, or the call does not
     * compile.
     */
    void injectAbTestsFragment(AbTestsFragment abTestsFragment);

    void injectAddressBookFindPeopleInviteFriendsFragment(AddressBookFindPeopleInviteFriendsFragment addressBookFindPeopleInviteFriendsFragment);

    void injectAddressbookFragmentBase(AddressbookFragmentBase addressbookFragmentBase);

    void injectCameraFragment(CameraFragment cameraFragment);

    void injectChatBubbleSelectionFragment(ChatBubbleSelectionFragment chatBubbleSelectionFragment);

    void injectConversationsBaseFragment(ConversationsBaseFragment conversationsBaseFragment);

    void injectDeprecatedDescriptiveDialogFragment(DeprecatedDescriptiveDialogFragment deprecatedDescriptiveDialogFragment);

    void injectFullScreenAddressbookFragment(FullScreenAddressbookFragment fullScreenAddressbookFragment);

    void injectKikChangeGroupNameFragment(KikChangeGroupNameFragment kikChangeGroupNameFragment);

    void injectKikChatFragment(KikChatFragment kikChatFragment);

    void injectKikCodeFragment(KikCodeFragment kikCodeFragment);

    void injectKikComposeFragment(KikComposeFragment kikComposeFragment);

    void injectKikContactsListFragment(KikContactsListFragment kikContactsListFragment);

    void injectKikConversationsFragment(KikConversationsFragment kikConversationsFragment);

    void injectKikDefaultContactsListFragment(KikDefaultContactsListFragment kikDefaultContactsListFragment);

    void injectKikGroupMembersListFragment(KikGroupMembersListFragment kikGroupMembersListFragment);

    void injectKikIqFragmentBase(KikIqFragmentBase kikIqFragmentBase);

    void injectKikLoginFragmentAbstract(KikLoginFragmentAbstract kikLoginFragmentAbstract);

    void injectKikMultiselectContactsListFragment(KikMultiselectContactsListFragment kikMultiselectContactsListFragment);

    void injectKikPermissionsFragment(KikPermissionsFragment kikPermissionsFragment);

    void injectKikPickUsersFragment(KikPickUsersFragment kikPickUsersFragment);

    void injectKikPreregistrationFragmentBase(KikPreregistrationFragmentBase kikPreregistrationFragmentBase);

    void injectKikRegistrationFragmentAbstract(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract);

    void injectKikScopedDialogFragment(KikScopedDialogFragment kikScopedDialogFragment);

    void injectKikStartGroupFragment(KikStartGroupFragment kikStartGroupFragment);

    void injectKikWelcomeFragment(KikWelcomeFragment kikWelcomeFragment);

    void injectMediaItemFragment(MediaItemFragment mediaItemFragment);

    void injectMediaViewerFragment(MediaViewerFragment mediaViewerFragment);

    void injectMissedConversationsFragment(MissedConversationsFragment missedConversationsFragment);

    void injectPhoneVerificationCountryCodePickerFragment(PhoneVerificationCountryCodePickerFragment phoneVerificationCountryCodePickerFragment);

    void injectProfileEditBioDialogFragment(ProfileEditBioDialogFragment profileEditBioDialogFragment);

    void injectPublicGroupIntroFragment(PublicGroupIntroFragment publicGroupIntroFragment);

    void injectPublicGroupSearchFragment(PublicGroupSearchFragment publicGroupSearchFragment);

    void injectScanCodeTabFragment(ScanCodeTabFragment scanCodeTabFragment);

    void injectSendToFragment(SendToFragment sendToFragment);

    /**
     * SimpleFragmentWrapperActivity is imported from the fragment package, while
     * FragmentWrapperActivity comes from the activity package. They are distinct types, so each
     * has its own method and neither call stands in for the other.
     */
    void injectSimpleFragmentWrapperActivity(SimpleFragmentWrapperActivity simpleFragmentWrapperActivity);

    void injectTemporaryBanDialog(TemporaryBanDialog temporaryBanDialog);

    void injectTrophyCaseFragment(TrophyCaseFragment trophyCaseFragment);

    /**
     * MvvmFragment and NotificationsFragment are written with their full package names instead of
     * imports. Moving or renaming either class means editing this signature directly.
     */
    void injectMvvmFragment(lynx.stock.chat.fragment.MvvmFragment mvvmFragment);

    void injectNotificationsFragment(lynx.stock.chat.fragment.NotificationsFragment notificationsFragment);

    void injectUserProfileFragment(UserProfileFragment userProfileFragment);

    void injectVideoTrimmingFragment(VideoTrimmingFragment videoTrimmingFragment);

    void injectViewPictureFragment(ViewPictureFragment viewPictureFragment);

    /**
     * The registration and settings subpackages of the fragment package come next. Their methods
     * differ from the ones above only in the package of the parameter type.
     */
    void injectRegistrationPhoneVerificationEnterCodeFragment(RegistrationPhoneVerificationEnterCodeFragment registrationPhoneVerificationEnterCodeFragment);

    void injectRegistrationPhoneVerificationFragment(RegistrationPhoneVerificationFragment registrationPhoneVerificationFragment);

    void injectEditEmailFragment(EditEmailFragment editEmailFragment);

    void injectEditNameFragment(EditNameFragment editNameFragment);

    void injectEditPasswordFragment(EditPasswordFragment editPasswordFragment);

    void injectKikPreferenceFragment(KikPreferenceFragment kikPreferenceFragment);

    /**
     * The presenter and view classes here come from chat.presentation and chat.view. They are the
     * only parameter types taken from those packages.
     */
    void injectMediaTrayPresenterImpl(MediaTrayPresenterImpl mediaTrayPresenterImpl);

    void injectPreviewResultsViewImpl(PreviewResultsViewImpl previewResultsViewImpl);

    /**
     * View models from lynx.stock.chat.vm and its subpackages start here and run through the
     * widget subpackage further down.
     */
    void injectReportDialogViewModel(ReportDialogViewModel reportDialogViewModel);

    void injectInterestsEditorViewModel(InterestsEditorViewModel interestsEditorViewModel);

    void injectSuggestedChatViewModel(SuggestedChatViewModel suggestedChatViewModel);

    void injectSuggestedChatsListViewModel(SuggestedChatsListViewModel suggestedChatsListViewModel);

    void injectBioEditorViewModel(BioEditorViewModel bioEditorViewModel);

    void injectCurrentUserBioViewModel(CurrentUserBioViewModel currentUserBioViewModel);

    /**
     * This method is overloaded with the injectContactProfileViewModel that takes
     * lynx.stock.chat.vm.profile.ContactProfileViewModel. javac picks whichever matches the
     * argument's compile-time type, and a bare null argument fits both, so it fails to compile as
     * ambiguous.
     */
    void injectContactProfileViewModel(ContactProfileViewModel contactProfileViewModel);

    /**
     * ThemePickerViewModel here and ThemeViewModel in the profile package are different types with
     * differently named methods, so no overload arises between them.
     */
    void injectThemePickerViewModel(ThemePickerViewModel themePickerViewModel);

    /**
     * The imported BotProfileViewModel is the one in chats.profile. The profile-package class of
     * the same name must stay fully qualified, because Java allows only one single-type import per
     * simple name.
     */
    void injectBotProfileViewModel(BotProfileViewModel botProfileViewModel);

    void injectChatInfoBioViewModel(ChatInfoBioViewModel chatInfoBioViewModel);

    /**
     * The public group item, search and search bar view models from chats.publicgroups each have
     * their own method. This includes AbstractPublicGroupItemViewModel, whose method also accepts
     * instances of any subclass.
     */
    void injectPublicGroupQuickSearchItemViewModel(PublicGroupQuickSearchItemViewModel publicGroupQuickSearchItemViewModel);

    void injectAbstractPublicGroupItemViewModel(AbstractPublicGroupItemViewModel abstractPublicGroupItemViewModel);

    void injectPublicGroupSearchViewModel(PublicGroupSearchViewModel publicGroupSearchViewModel);

    void injectRelatedGroupItemViewModel(RelatedGroupItemViewModel relatedGroupItemViewModel);

    void injectPublicGroupSearchBarViewModel(PublicGroupSearchBarViewModel publicGroupSearchBarViewModel);

    void injectSearchResultItemViewModel(SearchResultItemViewModel searchResultItemViewModel);

    void injectSuggestedGroupItemViewModel(SuggestedGroupItemViewModel suggestedGroupItemViewModel);

    /**
     * GroupChatSearchResult, OneToOneChatSearchResult and UsernameSearchResult each have a
     * separate method. A reference must be declared as one of these types, or cast to it, before
     * it can be passed.
     */
    void injectChatsSearchResultsViewModel(ChatsSearchResultsViewModel chatsSearchResultsViewModel);

    void injectGroupChatSearchResult(GroupChatSearchResult groupChatSearchResult);

    void injectOneToOneChatSearchResult(OneToOneChatSearchResult oneToOneChatSearchResult);

    void injectUsernameSearchResult(UsernameSearchResult usernameSearchResult);

    void injectMediaTabBarViewModel(MediaTabBarViewModel mediaTabBarViewModel);

    /**
     * The conversations subpackage follows: a tooltip, then the call-to-action and empty-view view
     * models from its calltoaction and emptyview subpackages.
     */
    void injectHashTagTooltipViewModel(HashTagTooltipViewModel hashTagTooltipViewModel);

    void injectPublicGroupsCallToActionViewModel(PublicGroupsCallToActionViewModel publicGroupsCallToActionViewModel);

    void injectAddressBookCallToActionViewModel(AddressBookCallToActionViewModel addressBookCallToActionViewModel);

    void injectAddressBookEmptyViewViewModel(AddressBookEmptyViewViewModel addressBookEmptyViewViewModel);

    void injectPublicGroupsEmptyViewViewModel(PublicGroupsEmptyViewViewModel publicGroupsEmptyViewViewModel);

    void injectNotificationsViewModel(NotificationsViewModel notificationsViewModel);

    void injectResourceViewModel(ResourceViewModel resourceViewModel);

    void injectImageViewModel(ImageViewModel imageViewModel);

    void injectTrophyViewModel(TrophyViewModel trophyViewModel);

    void injectTrophyListViewModel(TrophyListViewModel trophyListViewModel);

    void injectDialogOptionsViewModel(DialogOptionsViewModel dialogOptionsViewModel);

    /**
     * Message view models from chat.vm.messaging start here. The list holds the abstract-named
     * base type and the concrete message kinds side by side, each with its own method.
     */
    void injectAbstractMessageViewModel(AbstractMessageViewModel abstractMessageViewModel);

    void injectAudioEffectsTooltipViewModel(AudioEffectsTooltipViewModel audioEffectsTooltipViewModel);

    void injectAudioRecordingViewModel(AudioRecordingViewModel audioRecordingViewModel);

    void injectContentMessageViewModel(ContentMessageViewModel contentMessageViewModel);

    void injectFriendAttributeViewModel(FriendAttributeViewModel friendAttributeViewModel);

    void injectGifMessageViewModel(GifMessageViewModel gifMessageViewModel);

    void injectMessageListViewModelImpl(MessageListViewModelImpl messageListViewModelImpl);

    /**
     * BaseMessageFilter is imported from the messaging package even though it is not named as a
     * view model, so the interface takes filters as well as view models.
     */
    void injectBaseMessageFilter(BaseMessageFilter baseMessageFilter);

    void injectStickerMessageViewModel(StickerMessageViewModel stickerMessageViewModel);

    void injectPlainTextMessageViewModel(PlainTextMessageViewModel plainTextMessageViewModel);

    void injectVideoContentMessageViewModel(VideoContentMessageViewModel videoContentMessageViewModel);

    void injectAudioMessageViewModel(AudioMessageViewModel audioMessageViewModel);

    /**
     * PicturePickerFragment is imported from lynx.stock.chat.vm.profile, not from the fragment
     * package. A class of that name in another package would not match this parameter.
     */
    void injectPicturePickerFragment(PicturePickerFragment picturePickerFragment);

    void injectContactInfoViewModel(ContactInfoViewModel contactInfoViewModel);

    void injectGroupPreviewViewModel(GroupPreviewViewModel groupPreviewViewModel);

    void injectGroupInviteViewModel(GroupInviteViewModel groupInviteViewModel);

    /**
     * ListDataSource is referenced by its full name in lynx.stock.chat.vm, the parent package. It
     * sits among the profile view models without belonging to their package.
     */
    void injectListDataSource(lynx.stock.chat.vm.ListDataSource listDataSource);

    void injectGroupInfoViewModel(GroupInfoViewModel groupInfoViewModel);

    void injectPictureProfileViewModel(PictureProfileViewModel pictureProfileViewModel);

    void injectBotInfoViewModel(BotInfoViewModel botInfoViewModel);

    void injectProfileDetailsViewModel(ProfileDetailsViewModel profileDetailsViewModel);

    void injectUnblockViewModel(UnblockViewModel unblockViewModel);

    /**
     * These are the member grid view models from the profile.gridvm package.
     * DisplayOnlyMemberItemViewModel, from the same package, appears later under its full name.
     */
    void injectAbstractGroupMemberViewModel(AbstractGroupMemberViewModel abstractGroupMemberViewModel);

    void injectGroupMemberViewModel(GroupMemberViewModel groupMemberViewModel);

    void injectAddGroupMembersViewModel(AddGroupMembersViewModel addGroupMembersViewModel);

    void injectChatInfoViewModel(ChatInfoViewModel chatInfoViewModel);

    void injectGroupMemberListViewModel(GroupMemberListViewModel groupMemberListViewModel);

    void injectGroupUserOptionsViewModel(GroupUserOptionsViewModel groupUserOptionsViewModel);

    void injectUserProfileViewModel(UserProfileViewModel userProfileViewModel);

    void injectProfileInfoViewModel(ProfileInfoViewModel profileInfoViewModel);

    /**
     * The four mute toggle types are nested in MuteToggleItemViewModels, so each parameter is
     * written as outer.nested. Each method name uses only the nested name.
     */
    void injectBaseMuteToggleItemViewModel(MuteToggleItemViewModels.BaseMuteToggleItemViewModel baseMuteToggleItemViewModel);

    void injectContactMuteToggleViewModel(MuteToggleItemViewModels.ContactMuteToggleViewModel contactMuteToggleViewModel);

    void injectGroupMuteNotificationsItemViewModel(MuteToggleItemViewModels.GroupMuteNotificationsItemViewModel groupMuteNotificationsItemViewModel);

    void injectMuteNotificationsItemViewModel(MuteToggleItemViewModels.MuteNotificationsItemViewModel muteNotificationsItemViewModel);

    /**
     * Action item view models from profile.profileactionvm start here. AddFriendVm, at the end of
     * this run, is the only one written with its full package name.
     */
    void injectOpenChatActionItemViewModel(OpenChatActionItemViewModel openChatActionItemViewModel);

    void injectStartChattingActionItemViewModel(StartChattingActionItemViewModel startChattingActionItemViewModel);

    void injectStartGroupActionItemViewModel(StartGroupActionItemViewModel startGroupActionItemViewModel);

    void injectChangePhotoVm(ChangePhotoVm changePhotoVm);

    void injectDeleteConvoVm(DeleteConvoVm deleteConvoVm);

    void injectDiscoverBotsVm(DiscoverBotsVm discoverBotsVm);

    void injectJoinGroupLinkVm(JoinGroupLinkVm joinGroupLinkVm);

    void injectJoinPublicGroupVm(JoinPublicGroupVm joinPublicGroupVm);

    void injectLeaveGroupVm(LeaveGroupVm leaveGroupVm);

    void injectAddFriendVm(lynx.stock.chat.vm.profile.profileactionvm.AddFriendVm addFriendVm);

    void injectDisplayOnlyMemberItemViewModel(lynx.stock.chat.vm.profile.gridvm.DisplayOnlyMemberItemViewModel displayOnlyMemberItemViewModel);

    /**
     * This is the second injectBotProfileViewModel, for the profile-package type. It keeps its
     * full name because the chats.profile import already binds the simple name, and callers pick
     * an overload by the argument's declared type.
     */
    void injectBotProfileViewModel(lynx.stock.chat.vm.profile.BotProfileViewModel botProfileViewModel);

    /**
     * This pairs with the earlier injectContactProfileViewModel. An argument declared as the
     * chats.profile type never selects this method, even when the object at runtime is of another
     * class, because Java resolves overloads at compile time.
     */
    void injectContactProfileViewModel(lynx.stock.chat.vm.profile.ContactProfileViewModel contactProfileViewModel);

    void injectThemeViewModel(lynx.stock.chat.vm.profile.ThemeViewModel themeViewModel);

    /**
     * Widget view models from lynx.stock.chat.vm.widget follow, after EmojiStatusPickerViewModel
     * from the parent vm package.
     */
    void injectEmojiStatusPickerViewModel(EmojiStatusPickerViewModel emojiStatusPickerViewModel);

    void injectSmileyItemViewModel(SmileyItemViewModel smileyItemViewModel);

    void injectStickerWidgetViewModel(StickerWidgetViewModel stickerWidgetViewModel);

    void injectWidgetBaseViewModel(WidgetBaseViewModel widgetBaseViewModel);

    void injectStickerCategoryViewModel(StickerCategoryViewModel stickerCategoryViewModel);

    void injectCarouselPageViewModel(CarouselPageViewModel carouselPageViewModel);

    void injectStickerPreviewViewModel(StickerPreviewViewModel stickerPreviewViewModel);

    void injectWidgetItemViewModel(WidgetItemViewModel widgetItemViewModel);

    void injectEmojiListViewModel(EmojiListViewModel emojiListViewModel);

    void injectTabsViewModel(TabsViewModel tabsViewModel);

    /**
     * ChatCoverViewModel, SmileyWidgetViewModel, SmileyPopupViewModel and
     * AbstractStickerSettingsListItemViewModel are fully qualified rather than imported, though
     * they share the widget package with the imported types around them.
     */
    void injectChatCoverViewModel(lynx.stock.chat.vm.widget.ChatCoverViewModel chatCoverViewModel);

    void injectSmileyWidgetViewModel(lynx.stock.chat.vm.widget.SmileyWidgetViewModel smileyWidgetViewModel);

    void injectSmileyPopupViewModel(lynx.stock.chat.vm.widget.SmileyPopupViewModel smileyPopupViewModel);

    void injectStickerPackListViewModel(StickerPackListViewModel stickerPackListViewModel);

    void injectAbstractStickerSettingsListItemViewModel(lynx.stock.chat.vm.widget.AbstractStickerSettingsListItemViewModel abstractStickerSettingsListItemViewModel);

    void injectResponseStickerListViewModel(ResponseStickerListViewModel responseStickerListViewModel);

    void injectStickerTabListViewModel(StickerTabListViewModel stickerTabListViewModel);

    void injectStickerPackCellViewModel(StickerPackCellViewModel stickerPackCellViewModel);

    void injectWidgetTrayViewModel(WidgetTrayViewModel widgetTrayViewModel);

    void injectSmileyTabViewModel(SmileyTabViewModel smileyTabViewModel);

    void injectStickerPopupViewModel(StickerPopupViewModel stickerPopupViewModel);

    /**
     * Both deep link activities come from lynx.stock.deeplinks. They match the activity methods
     * above only if they are subtypes of those parameter types.
     */
    void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);

    void injectInternalDeeplinkActivity(InternalDeeplinkActivity internalDeeplinkActivity);

    void injectServiceCallback(ServiceCallback serviceCallback);

    /**
     * The gallery view models come from lynx.stock.gallery.vm. The GIF ones that follow come from
     * lynx.stock.gifs.vm, both outside the chat.vm tree.
     */
    void injectAbstractGalleryListItemViewModel(AbstractGalleryListItemViewModel abstractGalleryListItemViewModel);

    void injectGalleryViewModel(GalleryViewModel galleryViewModel);

    void injectAbstractGifItemViewModel(AbstractGifItemViewModel abstractGifItemViewModel);

    void injectGifSearchResultsViewModel(GifSearchResultsViewModel gifSearchResultsViewModel);

    void injectGifWidgetViewModel(GifWidgetViewModel gifWidgetViewModel);

    void injectGifEmojiListViewModel(GifEmojiListViewModel gifEmojiListViewModel);

    void injectGifFeaturedResultsViewModel(GifFeaturedResultsViewModel gifFeaturedResultsViewModel);

    void injectGifPreviewViewModel(GifPreviewViewModel gifPreviewViewModel);

    void injectGifSearchBarViewModel(GifSearchBarViewModel gifSearchBarViewModel);

    /**
     * These three types come from lynx.stock.net.communicator. Like every other target, each must
     * already be constructed when it is passed.
     */
    void injectCommunicatorService(CommunicatorService communicatorService);

    void injectRegistrationIntentService(RegistrationIntentService registrationIntentService);

    void injectCommunicatorListener(CommunicatorListener communicatorListener);

    void injectScanFragment(ScanFragment scanFragment);

    /**
     * The video chat session and its view controller take separate methods, so handling one does
     * nothing to the other through this interface.
     */
    void injectVideoChatSession(VideoChatSession videoChatSession);

    void injectVideoChatViewController(VideoChatViewController videoChatViewController);

    /**
     * Custom view classes from lynx.stock.widget start here. A view must already be constructed
     * before it can be handed to its method.
     */
    void injectAudioMicLayoutView(AudioMicLayoutView audioMicLayoutView);

    void injectBugmeBarView(BugmeBarView bugmeBarView);

    void injectGalleryWidget(GalleryWidget galleryWidget);

    void injectGifWidget(GifWidget gifWidget);

    void injectSmileyWidget(SmileyWidget smileyWidget);

    void injectStickerWidget(StickerWidget stickerWidget);

    void injectWebWidget(WebWidget webWidget);

    void injectWubbleView(WubbleView wubbleView);

    /**
     * Preference classes from lynx.stock.widget.preferences run nearly to the end. Each has its
     * own method, so a new preference class needs a new method named after it under the same
     * pattern.
     */
    void injectAutoplayVideoPreference(AutoplayVideoPreference autoplayVideoPreference);

    void injectBlockListPreference(BlockListPreference blockListPreference);

    void injectCommunityGuideLinesPreference(CommunityGuideLinesPreference communityGuideLinesPreference);

    void injectHelpPreference(HelpPreference helpPreference);

    void injectKikEmailPreference(KikEmailPreference kikEmailPreference);

    void injectKikModalPreference(KikModalPreference kikModalPreference);

    void injectKikPreference(KikPreference kikPreference);

    void injectKikPreferenceScreen(KikPreferenceScreen kikPreferenceScreen);

    void injectKikSwitchPreference(KikSwitchPreference kikSwitchPreference);

    void injectKikVideoPrefetchPreference(KikVideoPrefetchPreference kikVideoPrefetchPreference);

    void injectLEDNotificationPreference(LEDNotificationPreference lEDNotificationPreference);

    void injectLetFriendsFindMePreference(LetFriendsFindMePreference letFriendsFindMePreference);

    void injectNamePreference(NamePreference namePreference);

    void injectNotifyNewPeoplePreference(NotifyNewPeoplePreference notifyNewPeoplePreference);

    void injectResetKikPreference(ResetKikPreference resetKikPreference);

    void injectShareEmailPreference(ShareEmailPreference shareEmailPreference);

    void injectShareOtherPreference(ShareOtherPreference shareOtherPreference);

    void injectShareSmsPreference(ShareSmsPreference shareSmsPreference);

    void injectShareSocialPreference(ShareSocialPreference shareSocialPreference);

    void injectShowKikCodePreference(ShowKikCodePreference showKikCodePreference);

    void injectUsePhoneContactsPreference(UsePhoneContactsPreference usePhoneContactsPreference);

    void injectUsernamePreference(UsernamePreference usernamePreference);

    void injectWebHistoryPreference(WebHistoryPreference webHistoryPreference);

    /**
     * VoicePlayerViewModel ends the list and is the only parameter type from lynx.stock.widget.vm.
     */
    void injectVoicePlayerViewModel(VoicePlayerViewModel voicePlayerViewModel);

}
