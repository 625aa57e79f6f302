/*
 * Handles a bot's suggested responses. onResponseSelected dispatches on the response type: it asks
 * the SuggestionListener to send text or a picture, or to open the friend picker, and records the
 * selection through the ItemClickListener. Picture responses need a bitmap found in the tapped
 * view's tree; without one, an error dialog is shown instead. loadSuggestionImage starts the image
 * request for picture items, and the friend picker's outcomes are tracked in Mixpanel.
 */
package lynx.stock.chat.presentation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.util.SuggestedResponseUtils;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import kik.core.interfaces.RosterStore;
import kik.core.util.CollectionUtils;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.view.ItemClickListener;
import lynx.stock.chat.view.text.SuggestionListener;
import lynx.stock.widget.BitmapSwapDrawable;
import lynx.stock.widget.KikNetworkedImageView;

/**
 * Calls that touch the views need both a view from attach or setView and a selection view from
 * setSelectionView. detach clears both.
 */
public final class SuggestedResponsePresenterImpl implements SuggestedResponseController {

    private Mixpanel mixpanel;
    private RosterStore contacts;
    private KikVolleyImageLoader imageLoader;
    private SuggestionListener view;
    private ItemClickListener selectionView;

    public SuggestedResponsePresenterImpl(final Mixpanel mixpanel,
                                          final RosterStore contacts,
                                          final KikVolleyImageLoader imageLoader) {
        this.mixpanel = mixpanel;
        this.contacts = contacts;
        this.imageLoader = imageLoader;
    }

    @Override
    public void attach(SuggestionListener view) {
        this.view = (SuggestionListener) view;
    }

    /**
     * Does the same as attach.
     */
    public void setView(SuggestionListener view) {
        this.view = view;
    }

    @Override
    public void setSelectionView(ItemClickListener selectionView) {
        this.selectionView = selectionView;
    }

    @Override
    public void detach() {
        view = null;
        selectionView = null;
    }

    @Override
    public void onPickerCancelled(final String botUsername) {
        // Tracking only, so this works even when no view is attached.
        mixpanel.track("SR Friend Picker Cancelled")
                .put("Bot Username", botUsername)
                .send();
    }

    @Override
    public void onFriendsPicked(final String botUsername,
                                final List<String> conversationIds,
                                final View view,
                                final int index) {
        // Unlike onResponseSelected, this does not check isValidCallState, so setSelectionView
        // must have been called first.
        selectionView.onItemClick(view, index);
        mixpanel.track("SR Friends Picked")
                .put("Count", conversationIds.size())
                .put("Friends Selected", CollectionUtils.summarizeContacts(conversationIds, contacts))
                .put("Bot Username", botUsername)
                .send();
    }

    @Override
    public boolean onResponseSelected(final Keyboards.SuggestedResponseItem response,
                                      final View view,
                                      final int position) {
        // With either view missing nothing is shown, and false tells the caller the response was
        // not handled.
        if (!isValidCallState()) {
            return false;
        }

        switch (response.getResponseCase()) {
            case PICTURE_RESPONSE:
                // When the tapped view yields no bitmap, an error is shown, false is returned and
                // no selection is recorded.
                Bitmap responseBitmap = findBitmap(view);
                if (responseBitmap == null) {
                    this.view.showResponseError(
                            KikApplication.getStringFromResource(R.string.picture_suggested_response_error_sending),
                            KikApplication.getStringFromResource(R.string.title_error));
                    return false;
                }
                this.view.onPictureSelected(response, responseBitmap);
                selectionView.onItemClick(view, position);
                break;
            case TEXT_RESPONSE:
                this.view.onItemSelected(response);
                selectionView.onItemClick(view, position);
                break;
            // The friend picker only opens here. The selection is recorded later by
            // onFriendsPicked when friends are chosen.
            case FRIEND_PICKER_RESPONSE:
                this.view.onItemViewClicked(response, view, position);
                break;
            // An unknown type is tracked and dismisses the suggestions, but still counts as
            // handled.
            default:
                mixpanel.track("Suggested Response Unsupported Type").send();
                this.view.onDismissed();
                break;
        }
        return true;
    }

    /**
     * Depth-first search. A failed or animated image yields null. Only BitmapDrawable or
     * BitmapSwapDrawable content gives a bitmap. For a ViewGroup, the first child in index order
     * that yields one wins.
     */
    private Bitmap findBitmap(final View suggestionView) {
        if (suggestionView instanceof KikNetworkedImageView) {
            final KikNetworkedImageView image = (KikNetworkedImageView) suggestionView;

            if (image.hasFailed()) {
                return null;
            }

            if (image.isAnimated()) {
                return null;
            }

            final Drawable drawable = image.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof BitmapSwapDrawable) {
                return ((BitmapSwapDrawable) drawable).getBitmap();
            }
        } else if (suggestionView instanceof ViewGroup) {
            // Search the children for the first image that has a bitmap
            final ViewGroup layout = (ViewGroup) suggestionView;
            for (int i = 0; i < layout.getChildCount(); i++) {
                final Bitmap bitmap = findBitmap(layout.getChildAt(i));
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onItemTouched(final int action, final int position) {
        if (view != null) {
            view.onItemTouched(action, position);
        }
        // The SuggestionListener is told about the touch when attached, and false is returned
        // either way.
        return false;
    }

    @Override
    public void loadSuggestionImage(final KikNetworkedImageView imageView,
                                    final Keyboards.SuggestedResponseItem item) {

        // Items without a picture URL leave the image view untouched.
        if (SuggestedResponseUtils.hasPictureUrl(item)) {
            // Clears the image view's current image before the new request is set.
            imageView.resetImage();
            // The image is requested at 300 by 300.
            final KikImageRequest kikImageRequest = SimpleUrlRequest.getSimpleUrlRequest(
                    item.getPictureResponse().getUrl(), 300, 300);
            // With Volley's DefaultRetryPolicy, a 1500 ms timeout, 3 retries and a 1.0 multiplier
            // give timeouts of 1500, 3000, 6000 and 12000 ms.
            kikImageRequest.setRetryPolicy(
                    new com.android.volley.DefaultRetryPolicy(1500, 3, 1.0f));
            imageView.setImageRequest(kikImageRequest, imageLoader);
        }
    }

    private boolean isValidCallState() {
        return view != null && selectionView != null;
    }
}
