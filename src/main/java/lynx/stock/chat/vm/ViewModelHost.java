/*
 * Host contract that view models use to reach the screen: loading Bundles through Observables,
 * binding and navigating to view models, showing dialogs, progress and errors, and handing back
 * asynchronous results as Promises, Singles or EventStreams. bindViewModel and navigateTo are
 * overloaded by parameter type, and Java picks the overload from the argument's static type at
 * compile time, so a cast decides which one runs. An argument whose static type matches none of
 * the interfaces falls to the Object overload, and one that implements two of them needs a cast to
 * compile.
 */
package lynx.stock.chat.vm;

import android.os.Bundle;

import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.zenlafen.stock.Mixpanel;

import java.util.List;
import java.util.Set;

import kik.core.datatypes.Account;
import kik.core.datatypes.Jid;
import kik.core.interfaces.ExperimentManager;
import kik.core.net.outgoing.GetGroupKikCodeRequest;

import lynx.stock.callback.ProgressHandler;

import rx.Observable;

public interface ViewModelHost {

    void refresh();

    Promise<Bundle> exportState();

    Observable<Bundle> loadBundle(NamedItem item);

    Observable<Bundle> loadSummaryBundle(SummaryProvider item);

    Observable<Set<String>> observeSelection(ItemsSource item);

    Observable<Bundle> loadOptionBundle(MessageExtrasItem item, boolean selected);

    Observable<Bundle> loadProfileBundle(ProfileBundleRequest object);

    Observable<Bundle> loadGalleryBundle(GalleryRequest ref);

    Observable<Bundle> loadGalleryItemBundle(GalleryItemRequest ref);

    /**
     * The Single delivers exactly one ShareResult or an error.
     */
    rx.Single<IShareUsernameViewModel.ShareResult> shareUsername(IShareUsernameViewModel model);

    /** Shows the progress spinner with this text. */
    void showProgress(String message);

    void loadGroupKikCode(Account account, Mixpanel mixpanel, ExperimentManager experiments, Promise<GetGroupKikCodeRequest> promise, String groupTag, ProgressHandler handler);

    void bindViewModel(ThemeProvider viewModel);

    void bindViewModel(ChatInfoSource viewModel);

    void bindViewModel(TitledItem viewModel);

    void bindViewModel(EmojiStatusProvider viewModel);

    void bindViewModel(MessageItem viewModel);

    void bindViewModel(TitleSubtitleItem viewModel);

    void bindViewModel(LabeledItem viewModel);

    void bindViewModel(ItemMetadata viewModel);

    void bindViewModel(SelectableItems viewModel);

    void bindViewModel(ToggleRow viewModel);

    /**
     * ReportDialogViewModel implements ReportViewModel, so a reference of that type binds here.
     */
    void bindViewModel(ReportViewModel viewModel);

    void bindViewModel(ReportReasonProvider viewModel);

    void bindViewModel(ProfileDataSource viewModel);

    void bindViewModel(FlagItem viewModel);

    void bindViewModel(NamedNavigationItem viewModel);

    void bindViewModel(ReportItem viewModel);

    void bindViewModel(ContactIdentity viewModel);

    void bindViewModel(DialogBuilder viewModel);

    void bindViewModel(ProfileDataViewModel dataSource);

    void bindViewModel(ProfileActionViewModel viewModel);

    Promise<FetchResult> fetchData(boolean ready);

    void clearInput();

    void dismiss();

    void onStart();

    void onStop();

    void showProgressSpinner();

    void hideProgressSpinner();

    void setChatWithName(Jid jid, String value);

    void showDialog(DialogViewModel builder);

    /**
     * Takes the network Jid type, written out in full because the imported Jid is the core
     * datatype used by setChatWithName and showProfilePic.
     */
    void setJid(com.fenterex.core.network.xmpp.jid.Jid jid);

    void setQuery(String query);

    void setHint(String hint);

    void returnToPreviousScreen();

    EventStream<Boolean> observeVisibility();

    void closeScreen();

    /**
     * The Void result carries no value; only the resolution itself matters.
     */
    Promise<Void> saveState();

    /** Binds a view model of a type the overloads above do not name. */
    void bindViewModel(Object viewModel);

    void showDialog(ModalViewModel dialog);

    /**
     * Takes IDialogViewModel, which ReportDialogViewModel implements while also extending
     * DialogViewModel, so it also fits showDialog(DialogViewModel).
     */
    void showReportDialog(IDialogViewModel dialog);

    void navigateTo(AddGroupViewModel viewModel);

    void navigateTo(FlagItem item);

    void navigateTo(ToggleRow row);

    void navigateTo(TitledItem item);

    void navigateTo(LabeledItem item);

    void navigateTo(TitleSubtitleItem item);

    void navigateTo(ChatInfoSource chat);

    void navigateTo(SuggestedGroupsEmptyViewBinding trophy);

    void navigateTo(DialogViewModel dialog);

    /** Opens the people picker; the usernames picked arrive through the returned Observable. */
    Observable<Set<String>> navigateTo(IdListViewModel picker);

    /** Opens the screen for a view model of a type the overloads above do not name. */
    void navigateTo(Object viewModel);

    void navigate(ChatInfoSource chat);

    void navigate(Object viewModel);

    void onItemClicked(ToggleRow item);

    void addToggleRow(ToggleRow row);

    void openEmojiStatusPicker(EmojiStatusProvider provider);

    void openThemePicker(ThemeProvider provider);

    void openProfilePhoto(ProfileDataSource source);

    void showTrophies();

    void openBotShop();

    void closeProfile();

    void showContact(ContactRequest request);

    void showGroupMembers(String groupJid);

    void showDetail(Object contactId, String detail);

    void showProfilePic(Jid jid, Object picture);

    /** Opens the media viewer on the photo or video of a message of a conversation. */
    void showMedia(String conversationJid, String messageId);

    /**
     * Unlike loadGroupKikCode, most parameters here are typed Object, so the compiler checks none
     * of them.
     */
    void showKikCode(Object user, Object metrics, Object experiments, Promise promise, String name, Object progressCallback);

    void showProgress();

    void hideProgress();

    void showError(String message);

    /** Resolves with the picked picture; true picks an existing one, false takes a new one. */
    Promise<PictureResult> pickPicture(boolean existing);

    /** Resolves once the host has carried out the requests made before it. */
    Promise<Void> getCompletionPromise();
}
