package lynx.stock.chat.view.text;

import android.graphics.Bitmap;
import android.view.View;

import com.fenterex.messagepath.model.Keyboards;

/**
 * Callbacks for suggested-response items: errors, clicking, selecting a text or picture, dismissal
 * and touches.
 */
public interface SuggestionListener {
    void showResponseError(String message, String title);
    void onItemViewClicked(Keyboards.SuggestedResponseItem item, View clickFromView, int itemPosition);
    void onItemSelected(Keyboards.SuggestedResponseItem item);
    void onPictureSelected(Keyboards.SuggestedResponseItem item, Bitmap picture);
    void onDismissed();
    boolean onItemTouched(int action, int position);
}
