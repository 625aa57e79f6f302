/*
 * A suggested-response item shows a picture, with its image view bound from layout_sr_photo. bind
 * hands the image view and the item to the presenter, which does the loading. onPressedChanged
 * sets or clears a color filter on the current drawable as touch feedback.
 */
package lynx.stock.chat.fragment;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.messagepath.model.Keyboards;

import lynx.stock.R;
import lynx.stock.chat.presentation.SuggestedResponsePresenter;
import lynx.stock.widget.KikNetworkedImageView;

public class PictureSuggestedResponseViewHolder extends SuggestedResponseViewHolder implements PressedStateListener {
    @BindView(R.id.photo_sr_iv)
    KikNetworkedImageView _imageView;

    private final SuggestedResponsePresenter renderer;

    /**
     * The view is inflated without being attached to parent, as a RecyclerView item needs. The
     * caller then passes it to the constructor.
     */
    public static View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sr_photo, parent, false);
    }

    public PictureSuggestedResponseViewHolder(View v, SuggestedResponsePresenter renderer) {
        super(v);
        // Binding comes before renderer is stored, and _imageView can be used from here on.
        ButterKnife.bind(this, v);

        this.renderer = renderer;
    }

    @Override
    public final void onPressedChanged(boolean pressed) {
        // With no drawable, for example before the image has loaded, a press changes nothing. The
        // filter sits on the drawable itself, so it stays until it is cleared.
        if (_imageView != null && _imageView.getDrawable() != null) {
            if (pressed) {
                // SRC_ATOP draws the color only over the drawable's existing pixels and leaves its
                // transparent areas untouched.
                _imageView.getDrawable().setColorFilter(0x63000000, PorterDuff.Mode.SRC_ATOP);
            } else {
                _imageView.getDrawable().clearColorFilter();
            }
        }
    }

    @Override
    public final void bind(Keyboards.SuggestedResponseItem item) {
        renderer.loadSuggestionImage(_imageView, item);
    }
}
