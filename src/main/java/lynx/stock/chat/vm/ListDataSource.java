/*
 * Lets view models drive the Android UI without holding a screen themselves. Each host wraps
 * either a Context or a support Fragment, finds the Activity when it needs one, and turns
 * view-model requests into dialogs, progress dialogs, toasts, pickers and KActivityLauncher
 * launches. Requests that may arrive off the main thread go through onMain, so dialog and progress
 * work runs on the main looper. The static helpers take the host as an argument so the package's
 * Runnables and listeners can call back into it. displayDialog records each Dialog under its
 * DialogViewModel so closeDialog and closeAllDialogs can find it later, and picture requests keep
 * one pending Promise that onActivityResult settles.
 */
package lynx.stock.chat.vm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fenterex.events.EventSource;
import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kik.core.datatypes.Account;
import kik.core.datatypes.Jid;
import kik.core.interfaces.ExperimentManager;
import kik.core.net.outgoing.GetGroupKikCodeRequest;

import lynx.stock.R;
import lynx.stock.callback.ProgressHandler;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.MvvmFragment;
import lynx.stock.chat.vm.widget.StickerPackListViewModel;

import rx.Observable;
import rx.Single;

/**
 * The host that fragments and activities create for their view models: it shows dialogs, progress,
 * toasts and pickers on its Activity (or its Fragment's Activity), and opens the profile, rename,
 * own-profile picker, bio editor, trophy, chat, public group search and group invite (from an invite
 * link) screens and shows a group's code; other navigation is the screen's own business: a screen that navigates overrides the
 * navigation methods, as PublicGroupSearchFragment does for onItemClicked.
 */
public class ListDataSource implements ViewModelHost {

    /**
     * Request codes that pickPicture passes to startActivityForResult. onActivityResult ignores
     * every other code, so a screen can pass all its results through and rely on the boolean
     * returned.
     */
    public static final int REQUEST_TAKE_PICTURE = 10501;
    public static final int REQUEST_PICK_PICTURE = 10502;

    /**
     * Prefix that navigateTo(TitleSubtitleItem) searches for in a tapped link's subtitle; whatever
     * follows it, up to the next whitespace, is taken as the group code.
     */
    private static final String GROUP_LINK = "chat.example/g/";
    /**
     * These three fields are filled by injectOnce from the application's core component, not at
     * construction, and stay null until a path that needs them calls injectOnce.
     */
    @javax.inject.Inject
    com.fenterex.core.domain.groups.GroupLookup groups;
    @javax.inject.Inject
    kik.core.interfaces.LocalStorage storage;
    @javax.inject.Inject
    kik.core.interfaces.UserStore users;
    /**
     * The constructor used sets exactly one of context and fragment to non-null; getContext
     * chooses between them.
     */
    private final Context context;
    private final Fragment fragment;
    /**
     * Main-looper handler that onMain posts to when called from another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps each DialogViewModel shown to the Dialog built for it. An entry goes when that Dialog
     * is dismissed or closed, and displayDialog replaces an existing entry for the same model.
     */
    private final Map<DialogViewModel, Dialog> dialogs = new HashMap<>();
    /**
     * Fires true from onStart and false from onStop; observeVisibility exposes its stream.
     */
    private final EventSource<Boolean> visibility = new EventSource<>(this);
    /**
     * Holds the one picture request awaiting a result. pickPicture sets it and onActivityResult
     * clears it before settling, so a second result for the same code is ignored; a later
     * pickPicture replaces an earlier one.
     */
    private Promise<PictureResult> pendingPicture;
    /**
     * The single progress dialog that showMessage shows; hideProgressNow dismisses and clears it
     * before a new one is made.
     */
    private ProgressDialog progress;
    /**
     * setQuery and setHint save these, and exportState writes them out; clearInput resets query
     * and text but keeps hint.
     */
    private String query;
    private String hint;
    /**
     * The message last given to showProgress(String) or setChatWithName; showProgress() with no
     * argument reuses it.
     */
    private String text;

    /**
     * Host bound to a Context; getActivity unwraps it to find an Activity, if there is one.
     */
    public ListDataSource(Context context) {
        this.context = context;
        this.fragment = null;
    }

    /**
     * Host bound to a Fragment. The Activity is looked up on each use, and picture requests start
     * from the fragment, so their results arrive through it.
     */
    public ListDataSource(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    /**
     * With a fragment, prefers its Activity and falls back to its Context; both can be null while
     * the fragment is not attached.
     */
    protected final Context getContext() {
        if (fragment != null) {
            return fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext();
        }
        return context;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it meets an Activity. An
     * application Context or a null one gives null, which the dialog helpers treat as nothing to
     * show on.
     */
    protected final Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Runs the runnable at once on the main thread, and otherwise posts it. Posted work runs after
     * the current call returns, in posting order.
     */
    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    // --- the helpers the Runnables and listeners of this package call back into ---

    static void displayDialog(ListDataSource host, DialogViewModel dialog) {
        // Nothing is shown once the Activity is gone or finishing, because a window cannot be
        // added to it.
        Activity activity = host.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Dismisses any dialog already shown for this same model, so showing a model again never
        // stacks two windows.
        closeDialog(host, dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(dialog.getDialogTitle());
        builder.setCancelable(dialog.isCancelable());
        List<DialogViewModel.DialogAction> actions = dialog.getActions();
        // A dialog lists either its actions as items or its message, never both: when there are
        // actions, the message is not set. Tapping item i runs actions.get(i) and then dismisses
        // the dialog.
        if (!actions.isEmpty()) {
            String[] labels = new String[actions.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = actions.get(i).getLabel();
            }
            builder.setItems(labels, (d, which) -> {
                DialogViewModel.DialogAction action = actions.get(which);
                action.run();
                d.dismiss();
            });
        } else {
            builder.setMessage(dialog.getMessage());
        }
        // The positive and negative buttons run their actions through DismissOnClickListener. The
        // negative action also handles a back-press cancel through CancelActionListener.
        if (dialog.getPositiveAction() != null) {
            builder.setPositiveButton(dialog.getPositiveAction().getLabel(), DismissOnClickListener.create(dialog.getPositiveAction()));
        }
        if (dialog.getNegativeAction() != null) {
            builder.setNegativeButton(dialog.getNegativeAction().getLabel(), DismissOnClickListener.create(dialog.getNegativeAction()));
            builder.setOnCancelListener(CancelActionListener.create(dialog.getNegativeAction()));
        }
        if (dialog.getIcon() != null) {
            builder.setIcon(dialog.getIcon());
        }
        Dialog shown = builder.create();
        // Removes the map entry only if it still points at this Dialog. If the same model was
        // shown again, closeDialog already removed and dismissed the older Dialog, and this check
        // keeps the newer Dialog's entry when the older one's listener fires.
        shown.setOnDismissListener(d -> {
            if (host.dialogs.get(dialog) == d) {
                host.dialogs.remove(dialog);
            }
        });
        // Recorded so that closeDialog and closeAllDialogs can dismiss it later.
        host.dialogs.put(dialog, shown);
        shown.show();
    }

    static void closeDialog(ListDataSource host, DialogViewModel dialog) {
        // Removing the entry first leaves the dismiss listener nothing to remove. A model never
        // shown, or already dismissed, does nothing.
        Dialog shown = host.dialogs.remove(dialog);
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }

    /**
     * The action runs before any dialog closes. An action marked dismiss-on-click then closes
     * every dialog this host has recorded, not only the one clicked.
     */
    static void onDialogActionClicked(ListDataSource host, DialogViewModel.DialogAction action) {
        action.run();
        if (action.isDismissOnClick()) {
            host.closeAllDialogs();
        }
    }

    /**
     * Options and actions are handled the same way.
     */
    static void onDialogOptionClicked(ListDataSource host, DialogViewModel.DialogAction action) {
        onDialogActionClicked(host, action);
    }

    /**
     * The toast is skipped when there is no Context or no text.
     */
    static void showToast(ListDataSource host, String text) {
        Context c = host.getContext();
        if (c != null && text != null) {
            Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without an Activity the message falls back to a toast. Otherwise any earlier progress dialog
     * is dismissed first, so at most one shows; the new one is indeterminate and cannot be
     * cancelled, so it stays until hideProgressNow runs.
     */
    static void showMessage(ListDataSource host, String message) {
        Activity activity = host.getActivity();
        if (activity == null) {
            showToast(host, message);
            return;
        }
        host.hideProgressNow();
        host.progress = new ProgressDialog(activity);
        host.progress.setMessage(message);
        host.progress.setIndeterminate(true);
        host.progress.setCancelable(false);
        host.progress.show();
    }

    /**
     * Only hides the progress dialog that showMessage put up.
     */
    static void runHostAction(ListDataSource host) {
        host.hideProgressNow();
    }

    static void showReport(ListDataSource host, ReportViewModel report) {
        // a report gets the report screen, with its reasons and its Report button
        if (report instanceof ReportDialogViewModel && host.fragment instanceof lynx.stock.chat.fragment.KikScopedDialogFragment) {
            ((lynx.stock.chat.fragment.KikScopedDialogFragment) host.fragment).replaceDialog(
                    new lynx.stock.chat.fragment.KikGranReportDialogFragment.Builder().setViewModel(report).setNavigator(host).build());
            return;
        }
        // Any other report that is also a DialogViewModel shows as a plain dialog; a report that
        // is neither is dropped.
        if (report instanceof DialogViewModel) {
            displayDialog(host, (DialogViewModel) report);
        }
    }

    /**
     * An item report only shows its text as a toast.
     */
    static void showReportForItem(ListDataSource host, ReportItem item) {
        showToast(host, item.getText());
    }

    /**
     * A reason provider is shown only when it is a DialogViewModel; any other is ignored.
     */
    static void showReportReason(ListDataSource host, ReportReasonProvider reasonProvider) {
        if (reasonProvider instanceof DialogViewModel) {
            displayDialog(host, (DialogViewModel) reasonProvider);
        }
    }

    /**
     * With no Activity the emitter gets CANCELLED at once, so the Single still completes.
     */
    static void showShareUsernameOptions(ListDataSource host, IShareUsernameViewModel model, rx.SingleEmitter result) {
        Activity activity = host.getActivity();
        if (activity == null) {
            result.onSuccess(IShareUsernameViewModel.ShareResult.CANCELLED);
            return;
        }
        // Option 0 copies and option 1 shares; onShareUsernameOptionSelected depends on this
        // order.
        String[] options = {activity.getString(android.R.string.copy), activity.getString(lynx.stock.R.string.title_share)};
        new AlertDialog.Builder(activity)
                .setItems(options, ShareClickListener.create(host, model, result))
                .setOnCancelListener(ShareCancelListener.create(result))
                .show();
    }

    /**
     * Any index other than 0 is treated as share. The chooser may be started from a Context that
     * is not an Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK. In both cases the
     * result reports the choice made, not whether the share finished.
     */
    static void onShareUsernameOptionSelected(ListDataSource host, IShareUsernameViewModel model, rx.SingleEmitter result, int which) {
        Context c = host.getContext();
        if (which == 0) {
            ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("username", model.getUsername()));
            result.onSuccess(IShareUsernameViewModel.ShareResult.USERNAME_COPIED);
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, model.getUsername());
            c.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            result.onSuccess(IShareUsernameViewModel.ShareResult.PROFILE_SHARE);
        }
    }

    /**
     * Iterates over a copy because dismissing fires the dismiss listener, which may remove entries
     * from the map during the loop; the map is cleared afterwards in any case.
     */
    private void closeAllDialogs() {
        for (Dialog d : new ArrayList<>(dialogs.values())) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        dialogs.clear();
    }

    /**
     * Does nothing when no progress dialog exists; the field is cleared even if the dialog was
     * already hidden.
     */
    private void hideProgressNow() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            progress = null;
        }
    }

    /**
     * Dialogs and progress are dismissed before the Activity finishes, so no window is left
     * attached to it.
     */
    private void finish() {
        closeAllDialogs();
        hideProgressNow();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * A screen hands its picture results on here; returns true when the result was one this
     * host asked for.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false for any other request code, and also for these codes when no request is
        // pending, such as a result for a request that was replaced or already settled.
        if (requestCode != REQUEST_TAKE_PICTURE && requestCode != REQUEST_PICK_PICTURE || pendingPicture == null) {
            return false;
        }
        // The slot is cleared before the promise settles, so a listener that calls pickPicture
        // again can register a new request.
        Promise<PictureResult> promise = pendingPicture;
        pendingPicture = null;
        // The picker takes the picture a gallery answers by its address, or a camera given no place
        // to save to answers itself; the upload that follows sends the picker's pending picture.
        if (resultCode == Activity.RESULT_OK && lynx.stock.util.ProfilePicturePicker.getInstance().handleActivityResult(null, getContext(), requestCode, data, null)) {
            // Resolves with the URI from the result Intent. Anything else, whether a cancelled
            // picker or a result that ProfilePicturePicker does not accept, cancels the promise.
            promise.resolve(new PictureResult(data.getData()));
        } else {
            promise.cancel();
        }
        // Returns true even when the promise was cancelled, because the result still belonged to
        // this host.
        return true;
    }

    // --- ViewModelHost ---

    @Override
    public void showDialog(DialogViewModel builder) {
        // The dialog is built on the main thread through ShowDialogRunnable, so background callers
        // may use this.
        onMain(ShowDialogRunnable.create(this, builder));
    }

    @Override
    public void showDialog(ModalViewModel dialog) {
        // Modal models that are not DialogViewModels are ignored here.
        if (dialog instanceof DialogViewModel) {
            showDialog((DialogViewModel) dialog);
        }
    }

    @Override
    public void showReportDialog(IDialogViewModel dialog) {
        // A report model takes the report path through bindViewModel(ReportViewModel) rather than
        // showing as a plain dialog.
        if (dialog instanceof ReportViewModel) {
            bindViewModel((ReportViewModel) dialog);
            return;
        }
        showDialog(dialog);
    }

    /**
     * The overloads below route each kind of view model to a navigateTo or picker method. The
     * (Object) casts select the catch-all navigateTo(Object) rather than a more specific overload.
     */
    @Override
    public void bindViewModel(Object viewModel) {
        navigateTo(viewModel);
    }

    @Override
    public void bindViewModel(ThemeProvider viewModel) {
        openThemePicker(viewModel);
    }

    @Override
    public void bindViewModel(ChatInfoSource viewModel) {
        navigateTo(viewModel);
    }

    @Override
    public void bindViewModel(TitledItem viewModel) {
        navigateTo(viewModel);
    }

    @Override
    public void bindViewModel(EmojiStatusProvider viewModel) {
        openEmojiStatusPicker(viewModel);
    }

    @Override
    public void bindViewModel(MessageItem viewModel) {
        // Through navigateTo(Object), this opens only if the model is one of the kinds handled
        // there.
        navigateTo((Object) viewModel);
    }

    @Override
    public void bindViewModel(TitleSubtitleItem viewModel) {
        // Goes to navigateTo(TitleSubtitleItem), which opens group invite links.
        navigateTo(viewModel);
    }

    @Override
    public void bindViewModel(LabeledItem viewModel) {
        // Opens the bio editor through navigateTo(LabeledItem).
        navigateTo(viewModel);
    }

    @Override
    public void bindViewModel(ItemMetadata viewModel) {
        navigateTo((Object) viewModel);
    }

    @Override
    public void bindViewModel(SelectableItems viewModel) {
        navigateTo((Object) viewModel);
    }

    @Override
    public void bindViewModel(ToggleRow viewModel) {
        // Goes to navigateTo(ToggleRow) and from there to onItemClicked.
        navigateTo(viewModel);
    }

    @Override
    public void bindViewModel(ReportViewModel viewModel) {
        // Report, reason and item models are shown on the main thread through their Runnables.
        onMain(ShowReportRunnable.create(this, viewModel));
    }

    @Override
    public void bindViewModel(ReportReasonProvider viewModel) {
        onMain(ShowReasonRunnable.create(this, viewModel));
    }

    @Override
    public void bindViewModel(ProfileDataSource viewModel) {
        // Starts the photo picker and then the upload, through openProfilePhoto.
        openProfilePhoto(viewModel);
    }

    @Override
    public void bindViewModel(FlagItem viewModel) {
        navigateTo(viewModel);
    }

    @Override
    public void bindViewModel(NamedNavigationItem viewModel) {
        navigateTo((Object) viewModel);
    }

    @Override
    public void bindViewModel(ReportItem viewModel) {
        onMain(ShowItemRunnable.create(this, viewModel));
    }

    @Override
    public void bindViewModel(ContactIdentity viewModel) {
        navigateTo((Object) viewModel);
    }

    @Override
    public void bindViewModel(DialogBuilder viewModel) {
        // Rebuilds the options as a cancelable DialogViewModel with the builder's title and style.
        // Only enabled options become actions, and each one runs its option through
        // PendingActionRunnable.
        DialogViewModel.Builder<?> builder = new DialogViewModel.Builder<>().setTitle(viewModel.getTitle()).setStyle(viewModel.getStyle()).setCancelable(true);
        for (DialogBuilder.DialogOption option : viewModel.getOptions()) {
            if (option.isEnabled()) {
                builder.addAction(option.getText(), PendingActionRunnable.create(option), true);
            }
        }
        showDialog(builder.build());
    }

    @Override
    public void bindViewModel(ProfileDataViewModel dataSource) {
        navigateTo((Object) dataSource);
    }

    @Override
    public void bindViewModel(ProfileActionViewModel viewModel) {
        navigateTo((Object) viewModel);
    }

    /** Shows the profile a deep link resolved. */
    public void setData(Object profile) {
        // Goes to navigateTo(Object), so it opens only when the profile is a kind handled there.
        navigateTo(profile);
    }

    @Override
    public void navigateTo(AddGroupViewModel viewModel) {
        navigateTo((Object) viewModel);
    }

    @Override
    public void navigateTo(FlagItem item) {
        navigateTo((Object) item);
    }

    @Override
    public void navigateTo(ToggleRow row) {
        // Toggle rows are handled as a click that opens the public group search.
        onItemClicked(row);
    }

    @Override
    public void navigateTo(TitledItem item) {
        navigateTo((Object) item);
    }

    /** The own bio's editor, on the bio the item labels. */
    @Override
    public void navigateTo(LabeledItem item) {
        // A FragmentActivity is needed to show the dialog fragment; on any other Activity, or with
        // none, nothing happens.
        Activity activity = getActivity();
        if (activity instanceof android.support.v4.app.FragmentActivity) {
            new lynx.stock.chat.fragment.ProfileEditBioDialogFragment.Builder().setNavigator(this).setBio(item.getLabel()).build()
                    .show(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), "bio");
        }
    }

    /** The graph's group lookup and storage, on first use (a screen makes its host before it is at hand). */
    private void injectOnce() {
        // storage serves as the sign that injection has run. The application Context must
        // implement CoreComponentProvider, or the cast throws.
        if (storage == null) {
            ((lynx.stock.chat.CoreComponentProvider) getContext().getApplicationContext()).getCoreComponent().injectListDataSource(this);
        }
    }

    /** A link tapped in a message: a group's invite link (chat.example/g/<code>) opens the group's invite screen. */
    @Override
    public void navigateTo(TitleSubtitleItem item) {
        // A null subtitle counts as no link. For example, a subtitle of "see " followed by the
        // prefix, "abc12" and " now" gives at = 4 and code "abc12"; the prefix with nothing after
        // it, or with whitespace right after it, gives an empty code.
        String link = item.getSubtitle() == null ? "" : item.getSubtitle();
        int at = link.indexOf(GROUP_LINK);
        // the code runs to the end of the link's word (the link may be part of a message's text)
        String code = at < 0 ? "" : link.substring(at + GROUP_LINK.length()).split("\\s")[0];
        // Without a code the item is treated like any other, through navigateTo(Object).
        if (code.isEmpty()) {
            navigateTo((Object) item);
            return;
        }
        injectOnce();
        // Both outcomes return to the main thread, because this code does not fix the thread the
        // lookup calls back on. A found group opens its invite screen with the code, and any error
        // shows the group-not-found message.
        groups.fetchGroupByCode(code).subscribe(group -> onMain(() -> navigateTo(new lynx.stock.chat.vm.profile.GroupInviteViewModel(group.getJid(), code))),
                error -> onMain(() -> showError(getContext().getString(lynx.stock.R.string.group_link_handling_group_not_found_error))));
    }

    /** The chat with the jid the item names (a search result, a suggested chat, a profile's open-chat row). */
    @Override
    public void navigateTo(ChatInfoSource chat) {
        // The item's name is used as the jid of the chat that opens.
        lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.KikChatFragment.KikChatFragmentBundle().setJid(chat.getName()), getContext()).start();
    }

    @Override
    public void navigateTo(SuggestedGroupsEmptyViewBinding trophy) {
        // The trophy shows in a plain OK dialog. It is not recorded in the dialogs map, so
        // closeAllDialogs does not dismiss it.
        Activity activity = getActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity).setIcon(trophy.getImageId()).setTitle(trophy.getTitle())
                    .setMessage(trophy.getDescription()).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    @Override
    public void navigateTo(DialogViewModel dialog) {
        showDialog(dialog);
    }

    @Override
    public Observable<Set<String>> navigateTo(IdListViewModel picker) {
        // The user picker, for up to the picker's count, without the usernames it names; those chosen there come back when it closes.
        Promise<Bundle> picked = lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.KikPickUsersFragment.Args()
                .setLimit(picker.getCount()).setExcluded(picker.getNames()), getContext()).startForResult();
        // The listener is attached when the Observable is subscribed. On success it emits the
        // selected ids once, in their order with duplicates dropped, and then completes. A
        // cancelled picker completes without emitting, and a failure is passed on as an error.
        return Observable.create(subscriber -> picked.addListener(new com.fenterex.events.PromiseCallback<Bundle>() {
            @Override
            public void succeeded(Bundle result) {
                subscriber.onNext(new java.util.LinkedHashSet<>(result.getStringArrayList(lynx.stock.chat.fragment.KikMultiselectContactsListFragment.RESULT_SELECTED_IDS)));
                subscriber.onCompleted();
            }

            @Override
            public void failed(Throwable error) {
                subscriber.onError(error);
            }

            @Override
            public void cancelled() {
                subscriber.onCompleted();
            }
        }));
    }

    /**
     * Opens the screen for a view model: a profile (a user's or a group's) on the bound-view-model
     * screen, a group's rename screen, the sticker settings, a dialog; anything else is left to the screen that
     * overrides this.
     */
    @Override
    public void navigateTo(Object viewModel) {
        // The checks run in order, so a model of more than one kind takes the first match. A
        // profile state opens on the chat profile layout.
        if (viewModel instanceof lynx.stock.chat.vm.profile.ProfileScreenState) {
            lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.MvvmFragment.MvvmFragmentBundle().setViewModel((ComponentLifecycle) viewModel).setLayoutResource(lynx.stock.R.layout.chat_profile_view), getContext()).start();
            return;
        }
        // A JidHolder opens the group rename screen, passing its jid as a string.
        if (viewModel instanceof lynx.stock.chat.vm.profile.JidHolder) {
            lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.KikChangeGroupNameFragment.Args().setGroupJid(((lynx.stock.chat.vm.profile.JidHolder) viewModel).getJid().toString()), getContext()).start();
            return;
        }
        if (viewModel instanceof StickerPackListViewModel) {
            KActivityLauncher.launch(new MvvmFragment.MvvmFragmentBundle().setViewModel((ComponentLifecycle) viewModel).setLayoutResource(R.layout.sticker_settings), getContext()).start();
            return;
        }
        // Any other modal shows as a dialog; anything else does nothing in this class.
        if (viewModel instanceof ModalViewModel) {
            showDialog((ModalViewModel) viewModel);
        }
    }

    @Override
    public void navigate(ChatInfoSource chat) {
        navigateTo(chat);
    }

    @Override
    public void navigate(Object viewModel) {
        navigateTo(viewModel);
    }

    /**
     * The public group search, opened by a helper (the chat list's cell or empty view) that the row
     * names as its label, on the hashtag it carries as its subtitle; a checked row (rules not yet
     * seen) puts the rules over it, as the public group link does.
     */
    @Override
    public void onItemClicked(ToggleRow item) {
        // The search always opens. For a checked row the intro is launched after it, so it sits on
        // top of the search.
        lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.PublicGroupSearchFragment.SearchBundle()
                .setIntroSource(item.getLabel()).setHashtagSearch(item.getSubtitle()), getContext()).start();
        if (item.isChecked()) {
            lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.PublicGroupIntroFragment.IntroBundle()
                    .setIntroSource(item.getLabel()), getContext()).start();
        }
    }

    @Override
    public void addToggleRow(ToggleRow row) {
        // Adding a row opens it the same way a click does.
        onItemClicked(row);
    }

    @Override
    public void openEmojiStatusPicker(EmojiStatusProvider provider) {
        // The picker starts on the provider's current status.
        lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.EmojiStatusPickerFragment.EmojiStatusArgs().setStatus(provider.getEmojiStatus()), getContext()).start();
    }

    @Override
    public void openThemePicker(ThemeProvider provider) {
        // The picker starts on the provider's current theme.
        lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.profile.ThemePickerFragment.ThemePickerArgs().setTheme(provider.getTheme()), getContext()).start();
    }

    /** The own photo: the picture picker, then the upload of the picture picked. */
    @Override
    public void openProfilePhoto(ProfileDataSource source) {
        // Only a result bundle with the "Image Success" flag set starts the upload. Only success
        // is handled, so a failed or cancelled picker does nothing.
        lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.vm.profile.PicturePickerFragment.PicturePickerBundle(), getContext()).startForResult()
                .addListener(new com.fenterex.events.PromiseCallback<Bundle>() {
                    @Override
                    public void succeeded(Bundle result) {
                        if (result != null && result.getBoolean("Image Success")) {
                            injectOnce();
                            // Injection runs first because the task takes the user store and
                            // storage. A failed upload shows an error dialog through showDialog,
                            // which posts to the main thread; a successful upload needs no further
                            // step here.
                            new lynx.stock.util.ProfilePicturePicker.ProfilePicUploadTask(null, null, users, storage).start(new lynx.stock.callback.DataCallback[] {new lynx.stock.callback.DataCallback() {
                                @Override
                                public void onUploadFailed() {
                                    showError(getContext().getString(lynx.stock.R.string.problem_uploading_profpic_message));
                                }

                                @Override
                                public void onUploaded(byte[] data) {
                                }
                            }});
                        }
                    }
                });
    }

    @Override
    public void showTrophies() {
        lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.TrophyCaseFragment.TrophyCaseBundle(), getContext()).start();
    }

    @Override
    public void openBotShop() {
    }

    @Override
    public void closeProfile() {
        // Closing a profile dismisses dialogs and progress and then finishes the whole Activity.
        finish();
    }

    @Override
    public void showContact(ContactRequest request) {
        // Routed through navigateTo(Object), so only the kinds handled there respond.
        navigateTo((Object) request);
    }

    @Override
    public void showGroupMembers(String groupJid) {
    }

    @Override
    public void showDetail(Object contactId, String detail) {
        // The detail text goes to ShowStringRunnable on the main thread; the contact id is not
        // used.
        onMain(ShowStringRunnable.create(this, detail));
    }

    /** A contact's picture full screen, from its URL. */
    @Override
    public void showProfilePic(Jid jid, Object picture) {
        // The picture is passed on in its string form; a null picture opens nothing.
        if (picture != null) {
            lynx.stock.chat.activity.KActivityLauncher.launch(new lynx.stock.chat.fragment.ViewPictureFragment.Args().setPictureUrl(String.valueOf(picture)), getContext()).start();
        }
    }

    @Override
    public void showMedia(String conversationJid, String messageId) {
        lynx.stock.chat.fragment.MediaViewerFragment.show(getContext(), conversationJid, messageId);
    }

    @Override
    public void showKikCode(Object user, Object metrics, Object experiments, Promise promise, String name, Object progressCallback) {
    }

    /**
     * The group's code: the handler shows progress while the server answers, then the code shows in a
     * dialog titled with the group's name; on failure or a reply without a code the handler shows its error dialog.
     */
    @Override
    public void loadGroupKikCode(Account account, Mixpanel mixpanel, ExperimentManager experiments, Promise<GetGroupKikCodeRequest> promise, String groupTag, ProgressHandler handler) {
        // Progress shows at once, before the reply arrives. Both outcomes hide it first, on the
        // main thread, and a reply with a null code is treated like a failure.
        handler.showProgress();
        promise.addListener(new com.fenterex.events.PromiseCallback<GetGroupKikCodeRequest>() {
            @Override
            public void succeeded(GetGroupKikCodeRequest reply) {
                onMain(() -> {
                    handler.hideProgress();
                    if (reply.getCode() == null) {
                        handler.showError();
                    } else {
                        showGroupCode(groupTag, reply.getCode());
                    }
                });
            }

            @Override
            public void failed(Throwable error) {
                onMain(() -> {
                    handler.hideProgress();
                    handler.showError();
                });
            }
        });
    }

    /**
     * Skipped when the Activity is gone or finishing. The view gets both the code and its encoded
     * bits, and its minimum size is 240 density-independent pixels in pixels: at a density of 2.0
     * that is 480 px square. This dialog is not recorded in the dialogs map.
     */
    private void showGroupCode(String groupName, String inviteCode) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        com.fenterex.scan.GroupKikCode code = new com.fenterex.scan.GroupKikCode(inviteCode, 0);
        lynx.stock.widget.KikCodeImageView view = new lynx.stock.widget.KikCodeImageView(activity, null);
        view.setCode(code);
        view.setBits(code.encode());
        int size = (int) (240 * activity.getResources().getDisplayMetrics().density);
        view.setMinimumWidth(size);
        view.setMinimumHeight(size);
        new AlertDialog.Builder(activity).setTitle(groupName).setView(view).setPositiveButton(activity.getString(lynx.stock.R.string.ok), null).show();
    }

    @Override
    public void showProgress() {
        // Reuses the last text set by showProgress(String) or setChatWithName, which may be null.
        onMain(HostMessageRunnable.create(this, text));
    }

    @Override
    public void hideProgress() {
        // Hiding is posted the same way as showing, so a show and then a hide from one thread run
        // in that order.
        onMain(HostActionRunnable.create(this));
    }

    @Override
    public void showError(String message) {
        // Error dialogs can be cancelled and have a single OK button with no action.
        showDialog(new DialogViewModel.Builder<>().setMessage(message).setCancelable(true)
                .setPositiveAction(getContext().getString(android.R.string.ok), null).build());
    }

    @Override
    public Promise<PictureResult> pickPicture(boolean existing) {
        // Opens the gallery chooser for existing pictures and the camera otherwise, each with its
        // own request code. The promise fails at once when there is no Activity or no app can
        // handle the intent.
        Promise<PictureResult> promise = new Promise<>();
        Intent intent = existing ? new Intent(Intent.ACTION_GET_CONTENT).setType("image/*") : new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int request = existing ? REQUEST_PICK_PICTURE : REQUEST_TAKE_PICTURE;
        Activity activity = getActivity();
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            promise.fail(new IllegalStateException("No picture source"));
            return promise;
        }
        // Stored before the request starts so onActivityResult can match it. With a fragment, the
        // request goes through the fragment, so its result arrives there and has to be passed to
        // onActivityResult.
        pendingPicture = promise;
        if (fragment != null) {
            fragment.startActivityForResult(intent, request);
        } else {
            activity.startActivityForResult(intent, request);
        }
        return promise;
    }

    /** Resolves once the host has carried out what was asked of it before (dialogs, progress). */
    @Override
    public Promise<Void> getCompletionPromise() {
        // Resolves on the main thread: behind work that onMain has already posted, or at once when
        // called on the main thread.
        Promise<Void> promise = new Promise<>();
        onMain(() -> promise.resolve(null));
        return promise;
    }

    @Override
    public void refresh() {
    }

    @Override
    public Promise<Bundle> exportState() {
        // Resolves at once with the query and hint; text is not saved.
        Promise<Bundle> promise = new Promise<>();
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putString("hint", hint);
        promise.resolve(bundle);
        return promise;
    }

    @Override
    public Observable<Bundle> loadBundle(NamedItem item) {
        // The address book helper: the find-people screen, for the source the item names.
        lynx.stock.chat.fragment.AddressbookFragmentBase.Builder open = new lynx.stock.chat.fragment.AddressbookFragmentBase.Builder().setSource(item.getName());
        // Setting the find-people fragment class in the builder's extras makes the launcher open
        // that fragment.
        open.putString(lynx.stock.chat.activity.KActivityLauncher.EXTRA_FRAGMENT_CLASS, lynx.stock.chat.fragment.AddressBookFindPeopleInviteFriendsFragment.class.getName());
        Promise<Bundle> closed = lynx.stock.chat.activity.KActivityLauncher.launch(open, getContext()).startForResult();
        // Works like the user picker: success emits the bundle and completes, a cancel completes
        // without emitting, and a failure becomes an error.
        return Observable.create(subscriber -> closed.addListener(new com.fenterex.events.PromiseCallback<Bundle>() {
            @Override
            public void succeeded(Bundle result) {
                subscriber.onNext(result);
                subscriber.onCompleted();
            }

            @Override
            public void failed(Throwable error) {
                subscriber.onError(error);
            }

            @Override
            public void cancelled() {
                subscriber.onCompleted();
            }
        }));
    }

    @Override
    public Observable<Bundle> loadSummaryBundle(SummaryProvider item) {
        // This loader and the profile and gallery loaders below answer at once with an empty
        // bundle.
        return Observable.just(new Bundle());
    }

    @Override
    public Observable<Set<String>> observeSelection(ItemsSource item) {
        // Completes without emitting anything.
        return Observable.empty();
    }

    @Override
    public Observable<Bundle> loadOptionBundle(MessageExtrasItem item, boolean selected) {
        // Only the selected flag is returned; the item is not read.
        Bundle bundle = new Bundle();
        bundle.putBoolean("selected", selected);
        return Observable.just(bundle);
    }

    @Override
    public Observable<Bundle> loadProfileBundle(ProfileBundleRequest object) {
        return Observable.just(new Bundle());
    }

    @Override
    public Observable<Bundle> loadGalleryBundle(GalleryRequest ref) {
        return Observable.just(new Bundle());
    }

    @Override
    public Observable<Bundle> loadGalleryItemBundle(GalleryItemRequest ref) {
        return Observable.just(new Bundle());
    }

    @Override
    public Single<IShareUsernameViewModel.ShareResult> shareUsername(IShareUsernameViewModel model) {
        // The options dialog is built on the main thread, and the dialog's listeners complete the
        // emitter later.
        return Single.fromEmitter(emitter -> onMain(() -> ShareUsernameCallback.create(this, model).call(emitter)));
    }

    @Override
    public void showProgress(String message) {
        // The message is also kept in text, so a later showProgress() with no argument reuses it.
        this.text = message;
        onMain(HostMessageRunnable.create(this, message));
    }

    @Override
    public void setHint(String hint) {
        // Kept for exportState and also shown through ShowStringRunnable.
        this.hint = hint;
        onMain(ShowStringRunnable.create(this, hint));
    }

    @Override
    public void setQuery(String query) {
        // Only stored, for exportState.
        this.query = query;
    }

    @Override
    public Promise<FetchResult> fetchData(boolean ready) {
        // Resolves at once with null, so callers get no data from this host.
        Promise<FetchResult> promise = new Promise<>();
        promise.resolve(null);
        return promise;
    }

    @Override
    public void clearInput() {
        // hint is kept.
        query = null;
        text = null;
    }

    @Override
    public void dismiss() {
        // Dismissing only hides progress; dialogs stay open.
        hideProgress();
    }

    /** Shows the progress spinner, with the text last set. */
    @Override
    public void showProgressSpinner() {
        showProgress();
    }

    /** Hides the progress spinner. */
    @Override
    public void hideProgressSpinner() {
        hideProgress();
    }

    @Override
    public void onStart() {
        // Listeners on observeVisibility learn when the screen starts and stops.
        visibility.fire(true);
    }

    @Override
    public void onStop() {
        visibility.fire(false);
    }

    /** Closes this screen back to the one under it (after leaving or deleting a chat). */
    @Override
    public void returnToPreviousScreen() {
        // Both close paths post finish, so it runs after any work already queued.
        onMain(this::finish);
    }

    /** Closes this screen. */
    @Override
    public void closeScreen() {
        onMain(this::finish);
    }

    @Override
    public void setChatWithName(Jid jid, String value) {
        // Only the name is stored, as the progress text; the jid is not used.
        this.text = value;
    }

    @Override
    public void setJid(com.fenterex.core.network.xmpp.jid.Jid jid) {
    }

    @Override
    public EventStream<Boolean> observeVisibility() {
        return visibility.getEventStream();
    }

    @Override
    public Promise<Void> saveState() {
        // There is nothing to save, so the promise resolves at once.
        Promise<Void> promise = new Promise<>();
        promise.resolve(null);
        return promise;
    }
}
