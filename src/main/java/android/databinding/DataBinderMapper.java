/*
 * Resolves a layout resource id to a binding object by switching on the id. Each case either calls
 * that binding class's static bind, bindView or inflate method with the view and component, or
 * constructs the binding directly over an array of root views. getLayoutId turns a tag of the form
 * "layout/<name>_0" into the id those switches take, so a caller holding only a tag can go from
 * tag to id to binding. An unknown tag gives 0, which no case matches, so that chain ends in null.
 * convertBrIdToString separately maps a small integer to a name in a fixed ordered table.
 */
package android.databinding;

import android.view.View;

import lynx.stock.R;
import lynx.stock.databinding.HelperCellBinding;
import lynx.stock.databinding.EmojiStatusPickerBinding;
import lynx.stock.databinding.InterestsPickerBinding;
import lynx.stock.databinding.PublicGroupSearchBinding;
import lynx.stock.databinding.SendToBinding;
import lynx.stock.databinding.StickerPackViewBinding;
import lynx.stock.databinding.ThemePickerBinding;
import lynx.stock.databinding.TrophyCaseBinding;
import lynx.stock.databinding.UserProfileBackgroundThemesBinding;
import lynx.stock.databinding.FragmentUserProfileBinding;
import lynx.stock.databinding.GalleryListItemBinding;
import lynx.stock.databinding.GalleryWidgetBinding;
import lynx.stock.databinding.GifEmojiListItemBinding;
import lynx.stock.databinding.GifListItemBinding;
import lynx.stock.databinding.GifPreviewBinding;
import lynx.stock.databinding.GifSetListItemBinding;
import lynx.stock.databinding.GifWidgetBinding;
import lynx.stock.databinding.GifWidgetSearchBarBinding;
import lynx.stock.databinding.GifWidgetTabBarBinding;
import lynx.stock.databinding.GranReportDialogFrameBinding;
import lynx.stock.databinding.GroupProfileMemberBinding;
import lynx.stock.databinding.IncomingMessageBubbleBinding;
import lynx.stock.databinding.InterestsListPillItemBinding;
import lynx.stock.databinding.KikBackButtonBinding;
import lynx.stock.databinding.KikDataboundBackButtonBinding;
import lynx.stock.databinding.LayoutBioBinding;
import lynx.stock.databinding.ProfileTopImagesBinding;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.databinding.ContentCoverBinding;
import lynx.stock.databinding.ContentMessageComponentsBinding;
import lynx.stock.databinding.ContextualLinkOverlaysBinding;
import lynx.stock.databinding.CurrentUserBioBinding;
import lynx.stock.databinding.DaysOnKikBinding;
import lynx.stock.databinding.EditBioDialogBinding;
import lynx.stock.databinding.FiveStarRatingBinding;
import lynx.stock.databinding.PublicGroupHeaderBinding;
import lynx.stock.databinding.PublicGroupRelatedBinding;
import lynx.stock.databinding.ListEntryPublicGroupSearchBinding;
import lynx.stock.databinding.PublicGroupSearchCreateBinding;
import lynx.stock.databinding.PublicGroupSearchFoundBinding;
import lynx.stock.databinding.PublicGroupSearchNotFoundBinding;
import lynx.stock.databinding.PublicGroupSearchSearchingBinding;
import lynx.stock.databinding.PublicGroupSearchTimeoutBinding;
import lynx.stock.databinding.PublicGroupSuggestedBinding;
import lynx.stock.databinding.MediaBarInnerViewBinding;
import lynx.stock.databinding.MediaTrayBinding;
import lynx.stock.databinding.MessageBubbleAttributionBinding;
import lynx.stock.databinding.MessageBubbleAudioBinding;
import lynx.stock.databinding.MessageBubbleContentBinding;
import lynx.stock.databinding.MessageBubbleGifBinding;
import lynx.stock.databinding.MessageBubbleGroupInviteBinding;
import lynx.stock.databinding.MessageBubbleStatusBinding;
import lynx.stock.databinding.StickerBubbleBinding;
import lynx.stock.databinding.StickerPreviewBubbleBinding;
import lynx.stock.databinding.ActivityConversationsBinding;
import lynx.stock.databinding.SystemMessageBubbleBinding;
import lynx.stock.databinding.TextMessageBubbleBinding;
import lynx.stock.databinding.MessageBubbleVideoBinding;
import lynx.stock.databinding.MessageBubbleWebBinding;
import lynx.stock.databinding.MessagePreviewBubbleVideoBinding;
import lynx.stock.databinding.NotificationsLayoutBinding;
import lynx.stock.databinding.OutgoingMessageBubbleBinding;
import lynx.stock.databinding.PopupSmileyChooserBinding;
import lynx.stock.databinding.ProfileActionItemBinding;
import lynx.stock.databinding.ProfileAddToGroupBinding;
import lynx.stock.databinding.ProfileChangeGroupNameBinding;
import lynx.stock.databinding.ProfileChangeGroupPhotoBinding;
import lynx.stock.databinding.ProfileDeleteChatBinding;
import lynx.stock.databinding.DiscoverBotsBinding;
import lynx.stock.databinding.LeaveGroupBinding;
import lynx.stock.databinding.LoadingViewBinding;
import lynx.stock.databinding.MuteNotificationsBinding;
import lynx.stock.databinding.NotificationsBinding;
import lynx.stock.databinding.OpenChatBinding;
import lynx.stock.databinding.ShowCodeBinding;
import lynx.stock.databinding.StartChattingBinding;
import lynx.stock.databinding.StartGroupBinding;
import lynx.stock.databinding.ProfileSwitchItemBinding;
import lynx.stock.databinding.PublicGroupCallToActionCellBinding;
import lynx.stock.databinding.PublicGroupsQuickSuggestionsBinding;
import lynx.stock.databinding.RiffsyAttributionBarBinding;
import lynx.stock.databinding.AttachmentMessageBubbleBinding;
import lynx.stock.databinding.SimpleToolTipBinding;
import lynx.stock.databinding.SmileyShopItemLayoutBinding;
import lynx.stock.databinding.SmileyWidgetItemBinding;
import lynx.stock.databinding.SmileyWidgetBinding;
import lynx.stock.databinding.StickerCellBinding;
import lynx.stock.databinding.StickerSettingsActiveItemBinding;
import lynx.stock.databinding.StickerSettingsBinding;
import lynx.stock.databinding.StickerSettingsInactiveItemBinding;
import lynx.stock.databinding.StickerIconTextBinding;
import lynx.stock.databinding.StickerTabCellBinding;
import lynx.stock.databinding.StickerWidgetBinding;
import lynx.stock.databinding.SuggestedChatViewBinding;
import lynx.stock.databinding.SuggestedChatsViewBinding;
import lynx.stock.databinding.SuggestedGroupsEmptyViewBinding;
import lynx.stock.databinding.SuggestedPublicGroupBinding;
import lynx.stock.databinding.TalkToCoverBinding;
import lynx.stock.databinding.ThemePickerListItemBinding;
import lynx.stock.databinding.TrophyListItemBinding;
import lynx.stock.databinding.UnwrappedMessageBubbleBinding;
import lynx.stock.databinding.VoicePlayerViewBinding;
import lynx.stock.databinding.WebWidgetItemBinding;
import lynx.stock.databinding.WebWidgetBinding;
import lynx.stock.databinding.AudioTrayViewBinding;
import lynx.stock.databinding.BottomBarShadowBinding;
import lynx.stock.databinding.ChatLoadProfileViewBinding;
import lynx.stock.databinding.ChatProfileViewBinding;
import lynx.stock.databinding.ChatSearchViewBinding;
import lynx.stock.databinding.DividerPairBinding;
import lynx.stock.databinding.ChatsSearchIndividualBinding;
import lynx.stock.databinding.ChatsSearchOneToOneBinding;
import lynx.stock.databinding.ChatsSearchPrivateGroupBinding;
import lynx.stock.databinding.ChatsSearchPublicGroupBinding;
import lynx.stock.databinding.ChatsSearchUsernameBinding;
import lynx.stock.databinding.ChatsSearchUsernameFoundBinding;
import lynx.stock.databinding.ChatsSearchUsernameNotFoundBinding;
import lynx.stock.databinding.ChatsSearchUsernameSearchingBinding;
import lynx.stock.databinding.ChatsSearchUsernameTimedOutBinding;
import lynx.stock.databinding.ConversationsEmptyPublicGroupsViewBinding;
import lynx.stock.databinding.ConversationsEmptySyncContactsViewBinding;
import lynx.stock.databinding.DialogGranReportBinding;
import lynx.stock.databinding.DialogGranReportLandscapeBinding;
import lynx.stock.databinding.DialogRadioOptionBinding;
import lynx.stock.databinding.DialogSingleSelectRadioBinding;
import lynx.stock.databinding.EmojiStatusPickerItemBinding;

/**
 * Package-private, so only code in this package can reach it; nothing in this class caches a
 * result between calls, and each method answers from a switch or an array lookup alone.
 */
class DataBinderMapper {
  /**
   * A compile-time constant of 16; being static final with a constant initializer, any class that
   * reads it gets the value copied in when that class is compiled, so changing it means
   * recompiling those readers too.
   */
  final static int TARGET_MIN_SDK = 16;

  /**
   * Takes no arguments and sets nothing: the class has no instance fields, so every instance
   * behaves the same and one instance can serve all callers.
   */
  public DataBinderMapper() {
  }

  /**
   * Each case hands the same view and component to the one binding class picked for that id. The
   * class is fixed only by the case, not by any name match; for instance, blocked_retained_cover
   * yields a BottomBarShadowBinding. Callers must check for null, which comes back for any id with
   * no case here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels in a switch must be distinct compile-time constants, so every R.layout value
    // used here has to be a constant int and no two listed layouts may share an id, or this stops
    // compiling; case order has no effect on which case runs.
    switch(layoutId) {
      // Most cases, like this one, go through the binding class's static bind(View,
      // DataBindingComponent); renaming that method or changing its parameters in a binding class
      // means editing the matching case here.
      case R.layout.abm_helper_cell:
        return HelperCellBinding.bind(view, bindingComponent);
      // activity_chat and activity_conversations keep the Activity prefix in their class names,
      // while most fragment_* layouts below drop theirs; within this class, this switch is the
      // only record of which class goes with which layout.
      case R.layout.activity_chat:
        return ActivityChatBinding.bind(view, bindingComponent);
      case R.layout.activity_conversations:
        return ActivityConversationsBinding.bind(view, bindingComponent);
      case R.layout.attachment_message_bubble:
        return AttachmentMessageBubbleBinding.bind(view, bindingComponent);
      // Some layouts go through a static inflate that takes the same view and component instead of
      // bind; which static method a layout uses is fixed per case, so moving a layout from one
      // form to the other needs this line changed with it.
      case R.layout.audio_tray_view:
        return AudioTrayViewBinding.inflate(view, bindingComponent);
      // The constructor path wraps the single view in a one-element array, so the constructor that
      // the View[] overload calls also serves this entry point; the seven layouts built this way
      // here are exactly the seven cases of the array overload.
      case R.layout.blocked_retained_cover:
        return new BottomBarShadowBinding(bindingComponent, new View[]{view});
      case R.layout.chat_load_profile_view:
        return ChatLoadProfileViewBinding.bind(view, bindingComponent);
      case R.layout.chat_profile_view:
        return ChatProfileViewBinding.bind(view, bindingComponent);
      case R.layout.chat_search_view:
        return ChatSearchViewBinding.bind(view, bindingComponent);
      // Example: layoutId R.layout.chats_search_divider with view v gives new
      // DividerPairBinding(component, {v}); calling the array overload with an array holding only
      // v makes the same constructor call, so both paths agree for a single root.
      case R.layout.chats_search_divider:
        return new DividerPairBinding(bindingComponent, new View[]{view});
      // The chats_search_* cases from here on each map to a class named after the whole layout in
      // camel case, e.g. ChatsSearchUsernameTimedOutBinding; the divider case above is the only
      // chats_search_* layout built by constructor and under a different name.
      case R.layout.chats_search_individual:
        return ChatsSearchIndividualBinding.bind(view, bindingComponent);
      case R.layout.chats_search_one_to_one:
        return ChatsSearchOneToOneBinding.bind(view, bindingComponent);
      case R.layout.chats_search_private_group:
        return ChatsSearchPrivateGroupBinding.bind(view, bindingComponent);
      case R.layout.chats_search_public_group:
        return ChatsSearchPublicGroupBinding.bind(view, bindingComponent);
      case R.layout.chats_search_username:
        return ChatsSearchUsernameBinding.bind(view, bindingComponent);
      case R.layout.chats_search_username_found:
        return ChatsSearchUsernameFoundBinding.bind(view, bindingComponent);
      case R.layout.chats_search_username_not_found:
        return ChatsSearchUsernameNotFoundBinding.bind(view, bindingComponent);
      case R.layout.chats_search_username_searching:
        return ChatsSearchUsernameSearchingBinding.bind(view, bindingComponent);
      case R.layout.chats_search_username_timed_out:
        return ChatsSearchUsernameTimedOutBinding.bind(view, bindingComponent);
      case R.layout.conversations_empty_public_groups_view:
        return ConversationsEmptyPublicGroupsViewBinding.bind(view, bindingComponent);
      case R.layout.conversations_empty_sync_contacts_view:
        return ConversationsEmptySyncContactsViewBinding.bind(view, bindingComponent);
      // The plain and _landscape variants of this dialog are separate ids with separate binding
      // classes; picking between them happens before this call, since this method matches only the
      // id it is given.
      case R.layout.dialog_kik_gran_report:
        return DialogGranReportBinding.bind(view, bindingComponent);
      case R.layout.dialog_kik_gran_report_landscape:
        return DialogGranReportLandscapeBinding.bind(view, bindingComponent);
      case R.layout.dialog_radio_option:
        return DialogRadioOptionBinding.bind(view, bindingComponent);
      case R.layout.dialog_single_select_radio:
        return DialogSingleSelectRadioBinding.bind(view, bindingComponent);
      // emoji_status_picker_list_item and fragment_emoji_status_picker are different layouts with
      // different classes (EmojiStatusPickerItemBinding and EmojiStatusPickerBinding); the item
      // class drops the List word, so the two names are easy to swap by mistake.
      case R.layout.emoji_status_picker_list_item:
        return EmojiStatusPickerItemBinding.bind(view, bindingComponent);
      // Of the fragment_* layouts only fragment_user_profile keeps the Fragment prefix as
      // FragmentUserProfileBinding; fragment_user_profile_background_themes, by contrast, becomes
      // UserProfileBackgroundThemesBinding.
      case R.layout.fragment_emoji_status_picker:
        return EmojiStatusPickerBinding.bind(view, bindingComponent);
      case R.layout.fragment_interests_picker:
        return InterestsPickerBinding.bind(view, bindingComponent);
      case R.layout.fragment_public_group_search:
        return PublicGroupSearchBinding.bind(view, bindingComponent);
      case R.layout.fragment_send_to:
        return SendToBinding.bind(view, bindingComponent);
      case R.layout.fragment_sticker_pack_view:
        return StickerPackViewBinding.bind(view, bindingComponent);
      case R.layout.fragment_theme_picker:
        return ThemePickerBinding.bind(view, bindingComponent);
      case R.layout.fragment_trophy_case:
        return TrophyCaseBinding.bind(view, bindingComponent);
      case R.layout.fragment_user_profile:
        return FragmentUserProfileBinding.bind(view, bindingComponent);
      case R.layout.fragment_user_profile_background_themes:
        return UserProfileBackgroundThemesBinding.bind(view, bindingComponent);
      case R.layout.gallery_list_item:
        return GalleryListItemBinding.bind(view, bindingComponent);
      case R.layout.gallery_widget:
        return GalleryWidgetBinding.bind(view, bindingComponent);
      case R.layout.gif_emoji_list_item:
        return GifEmojiListItemBinding.bind(view, bindingComponent);
      case R.layout.gif_list_item:
        return GifListItemBinding.bind(view, bindingComponent);
      case R.layout.gif_preview:
        return GifPreviewBinding.bind(view, bindingComponent);
      case R.layout.gif_set_list_item:
        return GifSetListItemBinding.bind(view, bindingComponent);
      // Each gif_* layout has its own case and class; the id alone decides which class receives
      // the view, so the caller must pass the id that matches the view it holds.
      case R.layout.gif_widget:
        return GifWidgetBinding.bind(view, bindingComponent);
      case R.layout.gif_widget_search_bar:
        return GifWidgetSearchBarBinding.bind(view, bindingComponent);
      case R.layout.gif_widget_tab_bar:
        return GifWidgetTabBarBinding.bind(view, bindingComponent);
      case R.layout.gran_report_dialog_frame:
        return GranReportDialogFrameBinding.bind(view, bindingComponent);
      case R.layout.group_profile_member:
        return GroupProfileMemberBinding.bind(view, bindingComponent);
      // incoming_message_bubble and outgoing_message_bubble further down are separate ids with
      // separate classes; which one is used depends only on the id the caller passes.
      case R.layout.incoming_message_bubble:
        return IncomingMessageBubbleBinding.bind(view, bindingComponent);
      case R.layout.interests_list_pill_item:
        return InterestsListPillItemBinding.bind(view, bindingComponent);
      case R.layout.kik_back_button:
        return KikBackButtonBinding.bind(view, bindingComponent);
      case R.layout.kik_databound_back_button:
        return KikDataboundBackButtonBinding.bind(view, bindingComponent);
      case R.layout.layout_bio:
        return LayoutBioBinding.bind(view, bindingComponent);
      // Binding class names need not echo the layout name: layout_chat_profile_top_images maps to
      // ProfileTopImagesBinding, so look things up in this switch by layout, not by class name.
      case R.layout.layout_chat_profile_top_images:
        return ProfileTopImagesBinding.bind(view, bindingComponent);
      // The three layout_content_* layouts are built by constructor over a one-element array
      // rather than by a static factory; each also appears in the array overload, so a change to
      // one of these constructors' parameters affects both methods.
      case R.layout.layout_content_cover:
        return new ContentCoverBinding(bindingComponent, new View[]{view});
      case R.layout.layout_content_message_components:
        return new ContentMessageComponentsBinding(bindingComponent, new View[]{view});
      case R.layout.layout_content_message_contextual_link_overlays:
        return new ContextualLinkOverlaysBinding(bindingComponent, new View[]{view});
      // These three layouts use a static bindView instead of bind; the arguments keep the same
      // view-then-component order as the bind cases.
      case R.layout.layout_current_user_bio:
        return CurrentUserBioBinding.bindView(view, bindingComponent);
      case R.layout.layout_days_on_kik:
        return DaysOnKikBinding.bindView(view, bindingComponent);
      case R.layout.layout_edit_bio_dialog:
        return EditBioDialogBinding.bindView(view, bindingComponent);
      case R.layout.layout_five_star_rating:
        return FiveStarRatingBinding.bind(view, bindingComponent);
      // The list_entry_public_group_* layouts drop the ListEntry part in their classes, except
      // list_entry_public_group_search, which keeps it as ListEntryPublicGroupSearchBinding, since
      // fragment_public_group_search already maps to PublicGroupSearchBinding.
      case R.layout.list_entry_public_group_header:
        return PublicGroupHeaderBinding.bind(view, bindingComponent);
      case R.layout.list_entry_public_group_related:
        return PublicGroupRelatedBinding.bind(view, bindingComponent);
      case R.layout.list_entry_public_group_search:
        return ListEntryPublicGroupSearchBinding.bind(view, bindingComponent);
      case R.layout.list_entry_public_group_search_create:
        return PublicGroupSearchCreateBinding.bind(view, bindingComponent);
      case R.layout.list_entry_public_group_search_found:
        return PublicGroupSearchFoundBinding.bind(view, bindingComponent);
      case R.layout.list_entry_public_group_search_not_found:
        return PublicGroupSearchNotFoundBinding.bind(view, bindingComponent);
      case R.layout.list_entry_public_group_search_searching:
        return PublicGroupSearchSearchingBinding.bind(view, bindingComponent);
      case R.layout.list_entry_public_group_search_timeout:
        return PublicGroupSearchTimeoutBinding.bind(view, bindingComponent);
      case R.layout.list_entry_public_group_suggested:
        return PublicGroupSuggestedBinding.bind(view, bindingComponent);
      case R.layout.media_bar_inner_view:
        return MediaBarInnerViewBinding.bind(view, bindingComponent);
      case R.layout.media_tray:
        return MediaTrayBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_attribution:
        return MessageBubbleAttributionBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_audio:
        return MessageBubbleAudioBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_content:
        return MessageBubbleContentBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_gif:
        return MessageBubbleGifBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_group_invite:
        return MessageBubbleGroupInviteBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_status:
        return MessageBubbleStatusBinding.bind(view, bindingComponent);
      // message_bubble_sticker, _sticker_preview, _system and _text map to classes that put the
      // kind first, such as StickerBubbleBinding and TextMessageBubbleBinding, while their
      // message_bubble_* neighbours keep the MessageBubble prefix.
      case R.layout.message_bubble_sticker:
        return StickerBubbleBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_sticker_preview:
        return StickerPreviewBubbleBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_system:
        return SystemMessageBubbleBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_text:
        return TextMessageBubbleBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_video:
        return MessageBubbleVideoBinding.bind(view, bindingComponent);
      case R.layout.message_bubble_web:
        return MessageBubbleWebBinding.bind(view, bindingComponent);
      case R.layout.message_preview_bubble_video:
        return MessagePreviewBubbleVideoBinding.bind(view, bindingComponent);
      case R.layout.notifications_layout:
        return NotificationsLayoutBinding.bind(view, bindingComponent);
      case R.layout.outgoing_message_bubble:
        return OutgoingMessageBubbleBinding.bind(view, bindingComponent);
      case R.layout.popup_smiley_chooser:
        return PopupSmileyChooserBinding.bind(view, bindingComponent);
      case R.layout.profile_action_item:
        return ProfileActionItemBinding.bind(view, bindingComponent);
      case R.layout.profile_add_to_group:
        return ProfileAddToGroupBinding.bind(view, bindingComponent);
      case R.layout.profile_change_group_name:
        return ProfileChangeGroupNameBinding.bind(view, bindingComponent);
      case R.layout.profile_change_group_photo:
        return ProfileChangeGroupPhotoBinding.bind(view, bindingComponent);
      case R.layout.profile_delete_chat:
        return ProfileDeleteChatBinding.bind(view, bindingComponent);
      // profile_discover_bots through profile_start_group map to classes without the Profile
      // prefix, such as DiscoverBotsBinding and LeaveGroupBinding; the profile_* cases before and
      // after this run keep it. profile_notifications yields NotificationsBinding, distinct from
      // the NotificationsLayoutBinding used for notifications_layout.
      case R.layout.profile_discover_bots:
        return DiscoverBotsBinding.bind(view, bindingComponent);
      case R.layout.profile_leave_group:
        return LeaveGroupBinding.bind(view, bindingComponent);
      case R.layout.profile_loading_view:
        return LoadingViewBinding.bind(view, bindingComponent);
      case R.layout.profile_mute_notifications:
        return MuteNotificationsBinding.bind(view, bindingComponent);
      case R.layout.profile_notifications:
        return NotificationsBinding.bind(view, bindingComponent);
      case R.layout.profile_open_chat:
        return OpenChatBinding.bind(view, bindingComponent);
      case R.layout.profile_show_kik_code:
        return ShowCodeBinding.bind(view, bindingComponent);
      case R.layout.profile_start_chatting:
        return StartChattingBinding.bind(view, bindingComponent);
      case R.layout.profile_start_group:
        return StartGroupBinding.bind(view, bindingComponent);
      case R.layout.profile_switch_item:
        return ProfileSwitchItemBinding.bind(view, bindingComponent);
      // public_group_call_to_action_cell and public_groups_quick_suggestions differ in group
      // versus groups; a misspelt R.layout name fails to compile rather than falling through to
      // null.
      case R.layout.public_group_call_to_action_cell:
        return PublicGroupCallToActionCellBinding.bind(view, bindingComponent);
      case R.layout.public_groups_quick_suggestions:
        return PublicGroupsQuickSuggestionsBinding.bind(view, bindingComponent);
      case R.layout.riffsy_attribution_bar:
        return RiffsyAttributionBarBinding.bind(view, bindingComponent);
      case R.layout.simple_tool_tip:
        return SimpleToolTipBinding.bind(view, bindingComponent);
      case R.layout.smiley_shop_item_layout:
        return SmileyShopItemLayoutBinding.bind(view, bindingComponent);
      // From smiley_widget_item_layout through sticker_settings_inactive_list_item every case uses
      // inflate(view, component), and sticker_tab_cell returns to bind; smiley_shop_item_layout
      // just above still uses bind.
      case R.layout.smiley_widget_item_layout:
        return SmileyWidgetItemBinding.inflate(view, bindingComponent);
      case R.layout.smiley_widget_layout:
        return SmileyWidgetBinding.inflate(view, bindingComponent);
      case R.layout.sticker_cell:
        return StickerCellBinding.inflate(view, bindingComponent);
      case R.layout.sticker_settings:
        return StickerSettingsBinding.inflate(view, bindingComponent);
      case R.layout.sticker_settings_active_list_item:
        return StickerSettingsActiveItemBinding.inflate(view, bindingComponent);
      case R.layout.sticker_settings_inactive_list_item:
        return StickerSettingsInactiveItemBinding.inflate(view, bindingComponent);
      // The plain sticker_settings_list_item maps to StickerIconTextBinding, while its active and
      // inactive siblings have their own classes; it is one of the seven layouts the array
      // overload also serves.
      case R.layout.sticker_settings_list_item:
        return new StickerIconTextBinding(bindingComponent, new View[]{view});
      case R.layout.sticker_tab_cell:
        return StickerTabCellBinding.bind(view, bindingComponent);
      case R.layout.sticker_widget:
        return StickerWidgetBinding.bind(view, bindingComponent);
      // suggested_chat_view and suggested_chats_view differ by one letter and map to different
      // classes (SuggestedChatViewBinding and SuggestedChatsViewBinding), so check the constant
      // when editing either.
      case R.layout.suggested_chat_view:
        return SuggestedChatViewBinding.bind(view, bindingComponent);
      case R.layout.suggested_chats_view:
        return SuggestedChatsViewBinding.bind(view, bindingComponent);
      case R.layout.suggested_groups_empty_view:
        return SuggestedGroupsEmptyViewBinding.bind(view, bindingComponent);
      case R.layout.suggested_public_group_view:
        return SuggestedPublicGroupBinding.bind(view, bindingComponent);
      // talkto_cover yields TalkToCoverBinding, with a capital T in To that the layout name lacks.
      case R.layout.talkto_cover:
        return TalkToCoverBinding.bind(view, bindingComponent);
      case R.layout.theme_picker_list_item:
        return ThemePickerListItemBinding.bind(view, bindingComponent);
      case R.layout.trophy_list_item:
        return TrophyListItemBinding.bind(view, bindingComponent);
      case R.layout.unwrapped_message_bubble:
        return UnwrappedMessageBubbleBinding.bind(view, bindingComponent);
      // Last of the constructor-built layouts in this switch; its multi-view counterpart is the
      // final case of the array overload.
      case R.layout.voice_player_view:
        return new VoicePlayerViewBinding(bindingComponent, new View[]{view});
      // Both web widget layouts use inflate like the smiley and sticker widget cases; any layout
      // id not listed up to this point falls out of the switch.
      case R.layout.web_widget_item_layout:
        return WebWidgetItemBinding.inflate(view, bindingComponent);
      case R.layout.web_widget_layout:
        return WebWidgetBinding.inflate(view, bindingComponent);
    }
    // Reached only when no case matched; no exception is thrown, so an unlisted id, a non-layout
    // id or the 0 that getLayoutId returns for an unknown tag all reach the caller as null.
    return null;
  }

  /**
   * Overload for a binding spread over several root views; unlike the single-view method it is
   * package-private, and it covers only layouts whose bindings take a View[] constructor. The
   * array is passed on as given, so its length and order are whatever the caller built.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only seven ids are handled; a layout the single-view method binds through bind, bindView or
    // inflate, such as activity_chat, returns null here, so callers must pick the overload that
    // fits the layout.
    switch(layoutId) {
      // Each case is the array form of a single-view case above, where the same constructor gets
      // new View[]{view}; keep both switches in step when adding or removing such a layout.
      case R.layout.blocked_retained_cover:
        return new BottomBarShadowBinding(bindingComponent, views);
      case R.layout.chats_search_divider:
        return new DividerPairBinding(bindingComponent, views);
      case R.layout.layout_content_cover:
        return new ContentCoverBinding(bindingComponent, views);
      case R.layout.layout_content_message_components:
        return new ContentMessageComponentsBinding(bindingComponent, views);
      case R.layout.layout_content_message_contextual_link_overlays:
        return new ContextualLinkOverlaysBinding(bindingComponent, views);
      case R.layout.sticker_settings_list_item:
        return new StickerIconTextBinding(bindingComponent, views);
      case R.layout.voice_player_view:
        return new VoicePlayerViewBinding(bindingComponent, views);
    }
    // Any other id, including the many that the single-view overload knows, ends here with null.
    return null;
  }

  // Maps a layout tag to its layout resource id; 0 when the tag is unknown.
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null has to be turned away before
    // the switch; it shares the 0 result with an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive through hashCode and equals, so case order carries no
    // meaning and the tags need not be sorted; a tag like "layout/media_tray_1", or one without
    // the "layout/" prefix, returns 0.
    switch(tag) {
      // Each tag here is "layout/" plus the layout name plus "_0"; for example
      // "layout/sticker_cell_0" yields R.layout.sticker_cell, which getDataBinder then binds
      // through StickerCellBinding.inflate.
      case "layout/sticker_settings_active_list_item_0":
        return R.layout.sticker_settings_active_list_item;
      case "layout/chats_search_one_to_one_0":
        return R.layout.chats_search_one_to_one;
      case "layout/list_entry_public_group_search_found_0":
        return R.layout.list_entry_public_group_search_found;
      case "layout/fragment_public_group_search_0":
        return R.layout.fragment_public_group_search;
      case "layout/fragment_user_profile_0":
        return R.layout.fragment_user_profile;
      // gif_widget_search_bar and gif_widget further down are distinct tags; because matching is
      // exact, "layout/gif_widget_0" never matches this case, nor this tag that one.
      case "layout/gif_widget_search_bar_0":
        return R.layout.gif_widget_search_bar;
      case "layout/gif_set_list_item_0":
        return R.layout.gif_set_list_item;
      case "layout/popup_smiley_chooser_0":
        return R.layout.popup_smiley_chooser;
      case "layout/sticker_cell_0":
        return R.layout.sticker_cell;
      case "layout/profile_delete_chat_0":
        return R.layout.profile_delete_chat;
      case "layout/profile_loading_view_0":
        return R.layout.profile_loading_view;
      case "layout/activity_conversations_0":
        return R.layout.activity_conversations;
      case "layout/gif_widget_0":
        return R.layout.gif_widget;
      case "layout/smiley_widget_layout_0":
        return R.layout.smiley_widget_layout;
      case "layout/profile_show_kik_code_0":
        return R.layout.profile_show_kik_code;
      case "layout/public_groups_quick_suggestions_0":
        return R.layout.public_groups_quick_suggestions;
      // The bare sticker_settings_list_item tag is separate from the active and inactive tags; no
      // partial or prefix match happens, so each resolves only to its own id.
      case "layout/sticker_settings_list_item_0":
        return R.layout.sticker_settings_list_item;
      case "layout/sticker_settings_inactive_list_item_0":
        return R.layout.sticker_settings_inactive_list_item;
      case "layout/layout_days_on_kik_0":
        return R.layout.layout_days_on_kik;
      case "layout/trophy_list_item_0":
        return R.layout.trophy_list_item;
      case "layout/chats_search_username_found_0":
        return R.layout.chats_search_username_found;
      case "layout/riffsy_attribution_bar_0":
        return R.layout.riffsy_attribution_bar;
      case "layout/profile_start_chatting_0":
        return R.layout.profile_start_chatting;
      case "layout/chats_search_username_not_found_0":
        return R.layout.chats_search_username_not_found;
      case "layout/profile_discover_bots_0":
        return R.layout.profile_discover_bots;
      case "layout/fragment_send_to_0":
        return R.layout.fragment_send_to;
      case "layout/gif_list_item_0":
        return R.layout.gif_list_item;
      case "layout/message_bubble_group_invite_0":
        return R.layout.message_bubble_group_invite;
      case "layout/gif_preview_0":
        return R.layout.gif_preview;
      case "layout/message_bubble_content_0":
        return R.layout.message_bubble_content;
      case "layout/gran_report_dialog_frame_0":
        return R.layout.gran_report_dialog_frame;
      case "layout/gallery_widget_0":
        return R.layout.gallery_widget;
      // The _landscape variant has its own tag and id, and getDataBinder binds that id with its
      // own landscape binding class.
      case "layout/dialog_kik_gran_report_landscape_0":
        return R.layout.dialog_kik_gran_report_landscape;
      case "layout/layout_content_message_components_0":
        return R.layout.layout_content_message_components;
      case "layout/chats_search_individual_0":
        return R.layout.chats_search_individual;
      case "layout/group_profile_member_0":
        return R.layout.group_profile_member;
      case "layout/fragment_interests_picker_0":
        return R.layout.fragment_interests_picker;
      // This tag's id is one of the seven that both getDataBinder overloads accept, so the result
      // can go to either the single-view or the array form.
      case "layout/blocked_retained_cover_0":
        return R.layout.blocked_retained_cover;
      case "layout/message_preview_bubble_video_0":
        return R.layout.message_preview_bubble_video;
      case "layout/layout_current_user_bio_0":
        return R.layout.layout_current_user_bio;
      case "layout/dialog_radio_option_0":
        return R.layout.dialog_radio_option;
      case "layout/layout_chat_profile_top_images_0":
        return R.layout.layout_chat_profile_top_images;
      case "layout/unwrapped_message_bubble_0":
        return R.layout.unwrapped_message_bubble;
      case "layout/list_entry_public_group_search_timeout_0":
        return R.layout.list_entry_public_group_search_timeout;
      case "layout/message_bubble_attribution_0":
        return R.layout.message_bubble_attribution;
      case "layout/message_bubble_sticker_0":
        return R.layout.message_bubble_sticker;
      case "layout/suggested_chat_view_0":
        return R.layout.suggested_chat_view;
      case "layout/theme_picker_list_item_0":
        return R.layout.theme_picker_list_item;
      case "layout/kik_back_button_0":
        return R.layout.kik_back_button;
      case "layout/layout_bio_0":
        return R.layout.layout_bio;
      case "layout/sticker_widget_0":
        return R.layout.sticker_widget;
      case "layout/list_entry_public_group_search_not_found_0":
        return R.layout.list_entry_public_group_search_not_found;
      case "layout/dialog_kik_gran_report_0":
        return R.layout.dialog_kik_gran_report;
      case "layout/list_entry_public_group_suggested_0":
        return R.layout.list_entry_public_group_suggested;
      case "layout/list_entry_public_group_header_0":
        return R.layout.list_entry_public_group_header;
      case "layout/message_bubble_status_0":
        return R.layout.message_bubble_status;
      case "layout/gallery_list_item_0":
        return R.layout.gallery_list_item;
      case "layout/layout_content_message_contextual_link_overlays_0":
        return R.layout.layout_content_message_contextual_link_overlays;
      case "layout/profile_action_item_0":
        return R.layout.profile_action_item;
      case "layout/message_bubble_gif_0":
        return R.layout.message_bubble_gif;
      case "layout/message_bubble_web_0":
        return R.layout.message_bubble_web;
      case "layout/notifications_layout_0":
        return R.layout.notifications_layout;
      case "layout/message_bubble_sticker_preview_0":
        return R.layout.message_bubble_sticker_preview;
      case "layout/chats_search_public_group_0":
        return R.layout.chats_search_public_group;
      case "layout/chats_search_private_group_0":
        return R.layout.chats_search_private_group;
      case "layout/outgoing_message_bubble_0":
        return R.layout.outgoing_message_bubble;
      case "layout/activity_chat_0":
        return R.layout.activity_chat;
      case "layout/gif_emoji_list_item_0":
        return R.layout.gif_emoji_list_item;
      case "layout/chats_search_username_searching_0":
        return R.layout.chats_search_username_searching;
      case "layout/profile_switch_item_0":
        return R.layout.profile_switch_item;
      case "layout/talkto_cover_0":
        return R.layout.talkto_cover;
      case "layout/chats_search_username_0":
        return R.layout.chats_search_username;
      case "layout/fragment_trophy_case_0":
        return R.layout.fragment_trophy_case;
      case "layout/media_bar_inner_view_0":
        return R.layout.media_bar_inner_view;
      case "layout/dialog_single_select_radio_0":
        return R.layout.dialog_single_select_radio;
      case "layout/conversations_empty_public_groups_view_0":
        return R.layout.conversations_empty_public_groups_view;
      case "layout/message_bubble_system_0":
        return R.layout.message_bubble_system;
      case "layout/gif_widget_tab_bar_0":
        return R.layout.gif_widget_tab_bar;
      case "layout/message_bubble_audio_0":
        return R.layout.message_bubble_audio;
      // voice_player_view's id is likewise accepted by both getDataBinder overloads.
      case "layout/voice_player_view_0":
        return R.layout.voice_player_view;
      case "layout/public_group_call_to_action_cell_0":
        return R.layout.public_group_call_to_action_cell;
      case "layout/profile_mute_notifications_0":
        return R.layout.profile_mute_notifications;
      case "layout/suggested_public_group_view_0":
        return R.layout.suggested_public_group_view;
      case "layout/profile_open_chat_0":
        return R.layout.profile_open_chat;
      case "layout/incoming_message_bubble_0":
        return R.layout.incoming_message_bubble;
      case "layout/emoji_status_picker_list_item_0":
        return R.layout.emoji_status_picker_list_item;
      case "layout/chat_profile_view_0":
        return R.layout.chat_profile_view;
      case "layout/profile_add_to_group_0":
        return R.layout.profile_add_to_group;
      case "layout/profile_notifications_0":
        return R.layout.profile_notifications;
      case "layout/interests_list_pill_item_0":
        return R.layout.interests_list_pill_item;
      case "layout/chats_search_username_timed_out_0":
        return R.layout.chats_search_username_timed_out;
      case "layout/audio_tray_view_0":
        return R.layout.audio_tray_view;
      case "layout/layout_five_star_rating_0":
        return R.layout.layout_five_star_rating;
      case "layout/chat_search_view_0":
        return R.layout.chat_search_view;
      case "layout/conversations_empty_sync_contacts_view_0":
        return R.layout.conversations_empty_sync_contacts_view;
      case "layout/fragment_theme_picker_0":
        return R.layout.fragment_theme_picker;
      case "layout/profile_start_group_0":
        return R.layout.profile_start_group;
      // Duplicate string labels are a compile error, so each tag appears once and resolves to
      // exactly one id.
      case "layout/abm_helper_cell_0":
        return R.layout.abm_helper_cell;
      case "layout/list_entry_public_group_search_searching_0":
        return R.layout.list_entry_public_group_search_searching;
      case "layout/message_bubble_text_0":
        return R.layout.message_bubble_text;
      case "layout/fragment_user_profile_background_themes_0":
        return R.layout.fragment_user_profile_background_themes;
      case "layout/suggested_groups_empty_view_0":
        return R.layout.suggested_groups_empty_view;
      case "layout/smiley_widget_item_layout_0":
        return R.layout.smiley_widget_item_layout;
      case "layout/fragment_sticker_pack_view_0":
        return R.layout.fragment_sticker_pack_view;
      case "layout/layout_edit_bio_dialog_0":
        return R.layout.layout_edit_bio_dialog;
      case "layout/simple_tool_tip_0":
        return R.layout.simple_tool_tip;
      case "layout/list_entry_public_group_search_0":
        return R.layout.list_entry_public_group_search;
      case "layout/sticker_tab_cell_0":
        return R.layout.sticker_tab_cell;
      case "layout/message_bubble_video_0":
        return R.layout.message_bubble_video;
      case "layout/list_entry_public_group_related_0":
        return R.layout.list_entry_public_group_related;
      // layout_content_cover resolves to an id that, like the other two layout_content_* ids, only
      // constructor-built cases handle in both overloads.
      case "layout/layout_content_cover_0":
        return R.layout.layout_content_cover;
      case "layout/kik_databound_back_button_0":
        return R.layout.kik_databound_back_button;
      case "layout/fragment_emoji_status_picker_0":
        return R.layout.fragment_emoji_status_picker;
      case "layout/smiley_shop_item_layout_0":
        return R.layout.smiley_shop_item_layout;
      case "layout/media_tray_0":
        return R.layout.media_tray;
      case "layout/suggested_chats_view_0":
        return R.layout.suggested_chats_view;
      case "layout/sticker_settings_0":
        return R.layout.sticker_settings;
      case "layout/chat_load_profile_view_0":
        return R.layout.chat_load_profile_view;
      case "layout/web_widget_layout_0":
        return R.layout.web_widget_layout;
      case "layout/profile_change_group_name_0":
        return R.layout.profile_change_group_name;
      case "layout/chats_search_divider_0":
        return R.layout.chats_search_divider;
      case "layout/profile_leave_group_0":
        return R.layout.profile_leave_group;
      case "layout/profile_change_group_photo_0":
        return R.layout.profile_change_group_photo;
      case "layout/list_entry_public_group_search_create_0":
        return R.layout.list_entry_public_group_search_create;
      case "layout/web_widget_item_layout_0":
        return R.layout.web_widget_item_layout;
      // Last tag case; a layout that getDataBinder handles but that has no tag here gives
      // tag-based callers 0 and then null.
      case "layout/attachment_message_bubble_0":
        return R.layout.attachment_message_bubble;
    }
    // Also covers a non-null tag that matched no case; Android never uses 0 as a resource id, so
    // this result cannot be mistaken for a real layout.
    return 0;
  }

  /**
   * Checks both bounds before indexing, so an out-of-range id yields null instead of
   * ArrayIndexOutOfBoundsException. With 25 entries the valid ids run from 0 to 24: 0 gives
   * "_all", 14 gives "model", 24 gives "widgetModel", while -1 and 25 give null.
   */
  String convertBrIdToString(int id) {
    // Reading sKeys here is the only access to InnerBrLookup in this class, so under the JVM's
    // class initialization rules the array is built on the first call of this method rather than
    // when DataBinderMapper loads.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeps the id-to-name table in its own static nested class so the table is set up only when
   * first read; within this class only convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id. The names after "_all" run in ascending String order, and "_all" sorts
     * first as well because '_' comes before lowercase letters, so inserting a name shifts every
     * later id by one and changes what any stored number resolves to.
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"audioMessageModel"
        ,"bioModel"
        ,"buttonModel"
        ,"coverViewModel"
        ,"daysOnKikModel"
        ,"emojiModel"
        ,"emptyModel"
        ,"favouritesModel"
        ,"featuredModel"
        ,"gifPreviewModel"
        ,"icon"
        ,"listModel"
        ,"menuModel"
        ,"model"
        ,"profileModel"
        ,"searchBarModel"
        ,"searchResultsModel"
        ,"stickerModel"
        ,"suggestionsModel"
        ,"tabBarModel"
        ,"tabModel"
        ,"themeModel"
        ,"userModel"
        ,"widgetModel"};
  }
}
