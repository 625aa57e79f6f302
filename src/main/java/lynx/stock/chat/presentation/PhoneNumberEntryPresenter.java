/*
 * Contract for a presenter that collects a phone number and asks for a verification code. start
 * hands over the model and collaborators, and setCountry changes the number's country. The
 * listener hears whether a code was sent, whether sending failed and with which reason code, or
 * whether the number was invalid, plus requests for help and for the country picker.
 */
package lynx.stock.chat.presentation;

import android.content.Context;

import lynx.stock.challenge.CountryCode;
import lynx.stock.challenge.PhoneNumberModel;
import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.view.PhoneNumberInput;
import lynx.stock.util.KeyboardManipulator;

public interface PhoneNumberEntryPresenter extends ViewPresenter<PhoneNumberInput>
{
    public void start(PhoneNumberModel phoneNumber, KeyboardManipulator keyboard, PhoneVerificationNetworkProvider provider, PhoneNumberEntryListener listener, Context context, DialogHost dialogHost);

    public void setCountry(CountryCode country);

    public interface PhoneNumberEntryListener
    {
        public void onCodeSent(String requestId, PhoneNumberModel phoneNumber);

        public void onCodeSendFailed(int reason, PhoneNumberModel phoneNumber);

        public void onInvalidNumber();

        public void onWhyNeededRequested();

        public void onCountryPickerRequested();
    }
}
