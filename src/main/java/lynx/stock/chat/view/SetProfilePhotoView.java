/*
 * Shows a profile image and a set-photo contents container, both bound from an inflated inner
 * layout, on a button-selector background. Every constructor funnels into initView. The other
 * methods toggle the bound views through ViewUtils or swap the image's drawable.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;
import lynx.stock.util.ViewUtils;

public class SetProfilePhotoView extends FrameLayout {
    @BindView(R.id.imageview_profile_photo)
    ImageView _profilePhotoImageView;
    @BindView(R.id.container_set_photo_contents)
    View _setPhotoContentsContainer;

    public SetProfilePhotoView(Context context) {
        super(context);
        initView(context);
    }

    public SetProfilePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SetProfilePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SetProfilePhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating must come before binding so that both ids exist in this view's tree.
        inflate(context, R.layout.set_photo_inner_view, this);
        ButterKnife.bind(this);
        // The background is applied to this frame itself, not to the inflated children.
        setBackgroundResource(R.drawable.circular_button_selector);
    }

    public final void hideProfilePhoto() {
        // Only the image is hidden; the contents container keeps its current visibility.
        ViewUtils.hide(new View[]{this._profilePhotoImageView});
    }

    public final void showProfilePhoto() {
        ViewUtils.show(this._profilePhotoImageView);
    }

    public final void showPhotoContents() {
        ViewUtils.show(this._setPhotoContentsContainer);
    }

    /**
     * Passing null clears the image, as ImageView allows.
     */
    public final void setProfilePhotoDrawable(Drawable drawable) {
        this._profilePhotoImageView.setImageDrawable(drawable);
    }
}
