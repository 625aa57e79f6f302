/*
 * List model for suggested chats. attach refreshes the suggestions and subscribes to the
 * suggestions stream on SchedulerUtils.scheduler(). UpdateChatsAction replaces chatIds and sends
 * the change notifications. hideChat records the hidden row's index, and the next update uses it
 * to report a single removal instead of a full refresh. Each row is built with its id, this list
 * as listener, and its position.
 */
package lynx.stock.chat.vm.chats;

import com.google.common.collect.ImmutableList;
import com.fenterex.components.CoreComponent;
import com.fenterex.util.SchedulerUtils;

import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import lynx.stock.chat.SuggestedChatsManager;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class SuggestedChatsListViewModel extends ListViewModel<SuggestedChatItemViewModel> implements SuggestedChatsList {
    @Inject
    SuggestedChatsManager chatRepository;
    @Inject
    ExperimentManager userRepository;
    /**
     * Index of a chat waiting to be hidden; -1 means no hide is pending. UpdateChatsAction sets it
     * back to -1 after each update.
     */
    int selectedIndex = -1;
    /**
     * Starts at false, and each update pushes whether the new list is non-empty.
     */
    BehaviorSubject<Boolean> hasItemsSubject = BehaviorSubject.create(false);
    /**
     * Starts empty, so getCount is 0 until the first update arrives.
     */
    List<String> chatIds = ImmutableList.of();

    @Override
    protected SuggestedChatItemViewModel createItem(int position) {
        return new SuggestedChatViewModel(chatIds.get(position), this, position);
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        // Injection runs before the rest of attach, so chatRepository is set before it is used
        // below.
        component.injectSuggestedChatsListViewModel(this);
        super.attach(component, host);
        // The suggestions are chosen again each time the list is shown.
        chatRepository.refreshSuggestions();

        getSubscriptions()
                .add(chatRepository
                           .getSuggestionsObservable()
                           .observeOn(SchedulerUtils.scheduler())
                           .subscribe(UpdateChatsAction.of(this)));
    }

    @Override
    protected String getItemKey(int position) {
        return chatIds.get(position);
    }

    @Override
    public int getCount() {
        return chatIds.size();
    }

    @Override
    public Observable<Boolean> getHasItems() {
        return hasItemsSubject;
    }

    @Override
    public void hideChat(String chatId) {
        // If chatId is not in the list, indexOf gives -1, and the next update then reports a full
        // data set change.
        selectedIndex = chatIds.indexOf(chatId);
        chatRepository.ignoreChat(chatId);
    }
}
