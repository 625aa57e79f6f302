package lynx.stock.chat.view.text;

import android.graphics.Bitmap;
import android.view.View;

import com.fenterex.messagepath.model.Keyboards;

/**
 * Callbacks for suggested-response items: choosing, clicking, selecting, image loading, dismissal
 * and reordering.
 */
public interface SuggestionListener {
    void onResponseChosen(String intent, String metaData);
    void onItemViewClicked(Keyboards.SuggestedResponseItem item, View clickFromView, int itemPosition);
    void onItemSelected(Keyboards.SuggestedResponseItem item);
    void onItemImageLoaded(Keyboards.SuggestedResponseItem item, Bitmap imageLoaded);
    void onDismissed();
    boolean onItemsSwapped(int fromPosition, int toPosition);
}
