/*
 * A LinearLayout that inflates the opt-in layout into itself and binds its children. A caller
 * moves it between opted-out, in-progress and opted-in looks by toggling each part's visibility.
 * The sync button hands the phone number typed at that moment to the SyncListener. The phone
 * input's back handling reaches reset, which forwards to whatever Resettable was set. Two setters
 * couple views: the title follows the hint unless the device image has layers, and the device
 * image follows the phone field only when it has layers.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kik.core.interfaces.Resettable;
import lynx.stock.R;
import lynx.stock.util.KeyboardManipulator;
import lynx.stock.util.ViewUtils;
import lynx.stock.widget.InputFocusAware;

/**
 * Address book matching opt-in view. It has an opted-out image, title and hint, a phone field with
 * a sync button, a progress container and an opted-in container. Each set...Visibility method below
 * takes a View visibility for one child.
 */
public class AddressBookingMatchingOptInViewImpl extends LinearLayout implements AddressBookMatchingOptInView, Resettable
{
    @BindView(R.id.opted_out_big_image) protected ImageView _optedOutBigImage;
    @BindView(R.id.abm_opted_out_title) protected TextView _optedOutTitle;
    @BindView(R.id.abm_opted_out_hint) protected TextView _optedOutHint;

    @BindView(R.id.sync_contacts_button) protected Button _syncButton;
    @BindView(R.id.abm_phone_number) protected ValidateableInputView _phoneNumberField;

    @BindView(R.id.abm_progress_container) protected View _progressContainer;
    @BindView(R.id.opted_in_container) protected View _optedInContainer;
    /**
     * Whether this image's drawable has any layers decides the title and device-image rules in the
     * setters below.
     */
    @BindView(R.id.abm_opted_out_big_device_phone_number_image) ImageView _bigDevicePhoneNumberImage;

    /**
     * This is null until setSyncListener is called, and while it is null, sync clicks do nothing.
     */
    private SyncListener listener;
    /**
     * This is the Resettable that reset forwards to. It is null until setResetListener is called.
     */
    private Resettable resetListener;

    /**
     * Each constructor passes its arguments to LinearLayout and then inflates and binds. The
     * children therefore exist however the view is created.
     */
    public AddressBookingMatchingOptInViewImpl(Context context)
    {
        super(context);
        inflateAndBind(context);
    }

    public AddressBookingMatchingOptInViewImpl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateAndBind(context);
    }

    public AddressBookingMatchingOptInViewImpl(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateAndBind(context);
    }

    public AddressBookingMatchingOptInViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateAndBind(context);
    }

    private void inflateAndBind(Context context)
    {
        // The inflated children are attached directly to this layout, which acts as the root.
        inflate(context, R.layout.abm_opt_in_inner_view, this);

        // In the layout editor preview, binding is skipped, so the fields stay unset and no back
        // handler is registered.
        if (!isInEditMode())
        {
            ButterKnife.bind(this);
            ValidateableInputView phoneField = _phoneNumberField;
            // the input registers this view so it can forward resets
            if (phoneField._inputView instanceof InputFocusAware)
            {
                ((InputFocusAware) phoneField._inputView).setBackHandler(this);
            }
        }
    }

    /**
     * The phone number is read from the field's inner input at click time. The listener therefore
     * gets the current text, which may be empty.
     */
    @OnClick(R.id.sync_contacts_button)
    protected void syncButtonListener()
    {
        if (listener != null)
        {
            listener.onSyncClicked(_phoneNumberField._inputView.getText().toString());
        }
    }

    @Override
    public final void setSyncListener(SyncListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void setResetListener(Resettable resettable)
    {
        resetListener = resettable;
    }

    @Override public final void setProgressVisibility(int visibility)
    {
        setViewVisibility(_progressContainer, visibility);
    }

    @Override
    public final void setOptedInVisibility(int visibility)
    {
        setViewVisibility(_optedInContainer, visibility);
    }

    @Override
    public final void setOptedOutImageVisibility(int visibility)
    {
        setViewVisibility(_optedOutBigImage, visibility);
    }

    @Override
    public final void setOptedOutTextVisibility(int visibility)
    {
        // The hint always takes the requested visibility; only the title has an exception.
        setViewVisibility(_optedOutHint, visibility);

        // With VISIBLE and a layered device image, the hint shows and the title is GONE. With
        // INVISIBLE, GONE or a device image without layers, the title gets the same visibility as
        // the hint.
        if (hasBigDevicePhoneNumberImage() && visibility == VISIBLE)
        {
            setViewVisibility(_optedOutTitle, GONE);
        }
        else
        {
            setViewVisibility(_optedOutTitle, visibility);
        }
    }

    @Override
    public final void setPhoneNumber(String phoneNumber)
    {
        // The text is set through the ValidateableInputView wrapper rather than on its inner
        // input.
        _phoneNumberField.setText(phoneNumber);
    }

    @Override
    public final void setSyncButtonVisibility(int visibility)
    {
        setViewVisibility(_syncButton, visibility);
    }

    @Override
    public final void setPhoneNumberVisibility(int visibility)
    {
        setViewVisibility(_phoneNumberField, visibility);

        // With layers, the device image mirrors the phone field, for example both VISIBLE or both
        // GONE. With none, it is GONE whatever visibility is requested.
        if (hasBigDevicePhoneNumberImage())
        {
            setViewVisibility(_bigDevicePhoneNumberImage, visibility);
        }
        else
        {
            setViewVisibility(_bigDevicePhoneNumberImage, GONE);
        }
    }

    @Override
    public final void showKeyboard(KeyboardManipulator mKeyboard)
    {
        // A null manipulator makes this a no-op. Otherwise the field shows the keyboard itself,
        // with the flag passed as is.
        if (mKeyboard != null)
        {
            _phoneNumberField.showKeyboard(mKeyboard, true);
        }
    }

    @Override
    public final void hideKeyboard(KeyboardManipulator mKeyboard)
    {
        if (mKeyboard != null)
        {
            // This targets the inner input view, the same one the sync click reads its text from.
            mKeyboard.hideKeyBoard(_phoneNumberField._inputView);
        }
    }

    @Override
    public final void reset()
    {
        // This is a no-op until setResetListener supplies a Resettable. The phone input can trigger it
        // through setBackHandler.
        if (resetListener != null)
        {
            resetListener.reset();
        }
    }

    private boolean hasBigDevicePhoneNumberImage()
    {
        // The image's drawable must be a LayerDrawable for this cast. A layer count of zero counts
        // as having no device image.
        LayerDrawable ld = (LayerDrawable) _bigDevicePhoneNumberImage.getDrawable();
        return ld.getNumberOfLayers() > 0;
    }

    // GONE is routed through ViewUtils; other states are applied directly
    private static void setViewVisibility(View view, int visibility)
    {
        if (visibility == GONE)
        {
            ViewUtils.setGone(view);
        }
        else
        {
            view.setVisibility(visibility);
        }
    }
}
