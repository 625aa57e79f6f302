/*
 * Connects the opt-in view's fields to views looked up by id under a source view, gives the sync
 * button a click handler, and undoes both in unbind. The constructor fills every field, and unbind
 * clears the same set and removes the handler, after which the binding can't be used again.
 */
package lynx.stock.chat.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;

public class AddressBookingMatchingOptInViewImpl_ViewBinding implements Unbinder
{
    private AddressBookingMatchingOptInViewImpl target;

    /**
     * It is kept only so that unbind can remove the click handler set on it.
     */
    private View syncButtonView;

    public AddressBookingMatchingOptInViewImpl_ViewBinding(final AddressBookingMatchingOptInViewImpl target, View source)
    {
        this.target = target;

        View view;
        target._optedOutBigImage = Utils.findRequiredViewAsType(source, R.id.opted_out_big_image, "field '_optedOutBigImage'", ImageView.class);
        target._optedOutTitle = Utils.findRequiredViewAsType(source, R.id.abm_opted_out_title, "field '_optedOutTitle'", TextView.class);
        target._optedOutHint = Utils.findRequiredViewAsType(source, R.id.abm_opted_out_hint, "field '_optedOutHint'", TextView.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is a Button before assigning it.
        view = Utils.findRequiredView(source, R.id.sync_contacts_button, "field '_syncButton' and method 'syncButtonListener'");
        target._syncButton = Utils.castView(view, R.id.sync_contacts_button, "field '_syncButton'", Button.class);
        syncButtonView = view;
        // The debouncing listener suppresses rapid repeated clicks before it calls
        // syncButtonListener on the target.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v)
            {
                target.syncButtonListener();
            }
        });
        target._phoneNumberField = Utils.findRequiredViewAsType(source, R.id.abm_phone_number, "field '_phoneNumberField'", ValidateableInputView.class);
        target._progressContainer = Utils.findRequiredView(source, R.id.abm_progress_container, "field '_progressContainer'");
        target._optedInContainer = Utils.findRequiredView(source, R.id.opted_in_container, "field '_optedInContainer'");
        target._bigDevicePhoneNumberImage = Utils.findRequiredViewAsType(source, R.id.abm_opted_out_big_device_phone_number_image, "field '_bigDevicePhoneNumberImage'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        AddressBookingMatchingOptInViewImpl target = this.target;
        // Because target is cleared right after this check, any second unbind throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target._optedOutBigImage = null;
        target._optedOutTitle = null;
        target._optedOutHint = null;
        target._syncButton = null;
        target._phoneNumberField = null;
        target._progressContainer = null;
        target._optedInContainer = null;
        target._bigDevicePhoneNumberImage = null;

        // Detaching the handler stops the button from calling into the released target.
        syncButtonView.setOnClickListener(null);
        syncButtonView = null;
    }
}
