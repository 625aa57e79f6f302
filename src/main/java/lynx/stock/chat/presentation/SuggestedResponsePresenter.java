/*
 * Presenter contract for a bot's suggested responses. It attaches a SuggestionListener, takes a
 * selection listener, loads item images, and handles friend-picker results, response selections
 * and item touches.
 */
package lynx.stock.chat.presentation;

import android.view.View;

import com.fenterex.messagepath.model.Keyboards;

import java.util.List;

import lynx.stock.chat.view.ItemClickListener;
import lynx.stock.chat.view.text.SuggestionListener;
import lynx.stock.widget.KikNetworkedImageView;

public interface SuggestedResponsePresenter extends ViewPresenter<SuggestionListener> {

    void setSelectionView(ItemClickListener selectionView);

    void loadSuggestionImage(KikNetworkedImageView imageView, Keyboards.SuggestedResponseItem item);

    void onPickerCancelled(String botUsername);

    /**
     * index is the position passed to the selection listener together with the tapped view.
     */
    void onFriendsPicked(String botUsername, List<String> conversationIds, View view, int index);

    /**
     * Called when a response is selected.
     * @param response The selected response
     * @return If the response was handled.
     */
    boolean onResponseSelected(Keyboards.SuggestedResponseItem response, View view, int position);

    boolean onItemTouched(int action, int position);
}
