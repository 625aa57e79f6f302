/*
 * Backs a screen for picking an emoji status. The choices are every known status name, built once
 * for the class. Each row gets a child view model that reports taps through onEmojiSelected. That
 * method updates selectedStatus and pushes it to a BehaviorSubject shared by all rows and by
 * observeNotCurrent. attach must run before rows are created or the selection is observed, because
 * it injects the dependencies and creates that subject. save sends the choice to the user
 * controller and finishes through SaveStatusAction or ErrorDialogAction. handleBack asks for
 * confirmation first when the choice differs from the starting status.
 */
package lynx.stock.chat.vm;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.sdkutils.SdkVersion;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Jid;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.UserStore;
import kik.core.rx.PromiseAdapter;
import kik.core.util.NullSafeCollections;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.profile.ThemeListViewModel;
import lynx.stock.chat.vm.chats.profile.ThemeRowContract;
import lynx.stock.databinding.EmojiStatusPickerItemBinding;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class EmojiStatusPickerViewModel extends ListViewModel<ThemeRowContract> implements ThemeListViewModel, EmojiViewModel.EmojiSelectionListener {
    /**
     * Built once when the class loads: every EmojiStatus.Name in declaration order except UNKNOWN,
     * each wrapped in a new EmojiStatus. Row index i maps to element i, both for items and for
     * keys.
     */
    private static final List<EmojiStatus> emojiStatuses = ImmutableList.copyOf(Iterators.transform(Iterators.filter(Iterators.forArray(EmojiStatus.Name.values()),
            KnownStatusPredicate.instance()), StatusFromNameFunction.instance()));
    @Inject
    protected StreamSource<Bitmap> pictureCache;
    @Inject
    protected UserStore currentUserSource;
    @Inject
    protected Resources resources;
    @Inject
    protected UserController userController;
    @Inject
    protected LocalStorage jidSource;
    @Inject
    protected Mixpanel mixpanel;
    /**
     * Stays null until attach. As a BehaviorSubject it replays the latest status to each new
     * subscriber, so rows and observeNotCurrent start from the current choice.
     */
    private BehaviorSubject<EmojiStatus> selectedStatusSubject;
    /**
     * The status the screen opened with; isSameStatus compares against it to decide whether there
     * are unsaved changes.
     */
    private EmojiStatus initialStatus;
    /**
     * Package-visible so SaveStatusAction can read it once the save completes.
     */
    EmojiStatus selectedStatus;

    @Override
    protected ThemeRowContract createItem(int index) {
        // Each row gets this model as its selection listener, plus the shared subject, so it can
        // report taps and follow which status is selected.
        return new EmojiViewModel(emojiStatuses.get(index), this, selectedStatusSubject);
    }

    public EmojiStatusPickerViewModel(EmojiStatus initialStatus) {
        this.initialStatus = initialStatus;
        selectedStatus = initialStatus;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectEmojiStatusPickerViewModel(this);
        // Seeded with selectedStatus rather than initialStatus, so a choice made before a later
        // attach carries over into the new subject.
        selectedStatusSubject = BehaviorSubject.create(selectedStatus);
    }

    @Override
    public int getCount() {
        return NullSafeCollections.size(emojiStatuses);
    }

    @Override
    protected String getItemKey(int position) {
        return emojiStatuses.get(position).name.key;
    }

    @Override
    public Observable<EmojiStatus> observeSelectedStatus() {
        return selectedStatusSubject;
    }

    @Override
    public Observable<PagedSource<Bitmap>> getPictureStream() {
        // The startWith value makes the stream emit once at once, even before any name event
        // arrives. After that, only name events equal to "Profile Picture" pass. Each passing
        // event becomes a lookup of the current account, which the picture cache maps to a picture
        // source.
        return pictureCache
                .mapAccounts(PromiseAdapter.fromCallback(currentUserSource.getNameEvents())
                        .startWith("Profile Picture")
                        .filter(NameMatcher.of("Profile Picture"))
                        .map(PictureSourceFunction.of(this)));
    }

    @Override
    public void onEmojiSelected(EmojiStatus status) {
        // Picking the current status again emits nothing, so subscribers never see the same status
        // twice in a row from here. status must be non-null, because equals is called on it.
        if (!status.equals(selectedStatus)) {
            selectedStatus = status;
            selectedStatusSubject.onNext(status);
        }
    }

    @Override
    public Observable<Boolean> observeNotCurrent() {
        // Example: the screen opened with status A. Selecting B emits true; selecting A again
        // emits false.
        return selectedStatusSubject.map(NotCurrentStatusFunction.of(this));
    }

    @Override
    public void save() {
        Jid jid = AccountInfo.from(jidSource).getJid();
        // Whichever of the success or error callbacks runs hides this spinner again.
        getNavigator().showProgress(resources.getString(R.string.updating_));

        // The account JID is converted to the network JID type through its key. The request is
        // kept in the model's subscriptions list.
        getSubscriptions().add(userController.setEmojiStatus(com.fenterex.core.network.xmpp.jid.Jid
                .fromKey(jid), selectedStatus)
                .subscribe(SaveStatusAction.of(this), ErrorDialogAction.of(this)));
    }

    @Override
    public void handleBack() {
        // An unchanged choice closes at once. Otherwise a cancelable dialog appears: Discard
        // closes through DismissRunnable, and Cancel has a null action.
        if (isSameStatus(selectedStatus)) {
            getNavigator().closeScreen();
        } else {
            getNavigator().showDialog(new DialogViewModel.Builder()
                                              .setTitle(resources.getString(R.string
                                                                                    .title_are_you_sure))
                                              .setMessage(resources.getString(R
                                                                                      .string.emoji_status_back_dialog_description))
                                              .setNegativeAction(resources.getString(R
                                                                                             .string.title_cancel), null)
                                              .setPositiveAction(resources.getString(R
                                                                                             .string.title_discard), DismissRunnable
                                                                         .of(this))
                                              .setCancelable(true).build());
        }
    }

    boolean isSameStatus(EmojiStatus status) {
        // The reference check comes first, so two nulls count as the same. A null status against a
        // non-null initial status counts as different.
        return status == initialStatus || (status != null && status.equals(initialStatus));
    }

    @BindingAdapter("emojiList")
    public static void bindEmojiList(FlowLayout flowLayout, ThemeListViewModel viewModel) {
        LayoutInflater layoutInflater = LayoutInflater.from(flowLayout.getContext());
        for (int i = 0; i < viewModel.getCount(); i++) {
            ThemeRowContract contract = viewModel.getItem(i);
            final EmojiStatusPickerItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                                                                                 R.layout.emoji_status_picker_list_item,
                                                                                 flowLayout, false);
            binding.setViewModel(contract);
            binding.executePendingBindings();
            flowLayout.addView(binding.getRoot());

            final ViewTreeObserver observer = binding.getRoot().getViewTreeObserver();
            // StateListAnimator exists only from API 21. On API 23 exactly, the press animator is
            // set after the first global layout plus a 100 ms delay. On other levels from 21 it is
            // set at once, and below 21 it is not set at all.
            if (SdkVersion.isExactly(23)) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // apply the press animator after a short delay
                        binding.getRoot().postDelayed(() -> {
                            StateListAnimator stateListAnim = AnimatorInflater
                                    .loadStateListAnimator(flowLayout.getContext(),
                                                           R.animator.emoji_status_picker_button_press);
                            binding.getRoot().setStateListAnimator(stateListAnim);
                        }, 100);
                        // Removing the listener makes it fire once per view. The observer is
                        // fetched again instead of reusing observer, because one obtained earlier
                        // may no longer be alive.
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else if (SdkVersion.isAtLeast(21)) {
                StateListAnimator stateListAnim = AnimatorInflater
                        .loadStateListAnimator(flowLayout.getContext(),
                                               R.animator.emoji_status_picker_button_press);
                binding.getRoot().setStateListAnimator(stateListAnim);
            }
        }
    }
}
