package lynx.stock.chat.view;

import lynx.stock.util.KeyboardManipulator;

/**
 * Phone number entry whose listener hears number changes and clicks on the area code, verify and
 * why-needed; setCountry takes both the calling code and the country name in one call.
 */
public interface PhoneNumberInput {

    void setListener(NumberInputListener listener);
    void clearError();
    void showDone();
    void attachKeyboard(KeyboardManipulator manipulator);
    void showErrorRes(int messageRes);
    void setCountry(String callingCode, String countryName);
    void setNumber(String number);

    interface NumberInputListener {
        void onNumberChanged(String text);
        void onAreaCodeClicked();
        void onVerifyClicked();
        void onWhyNeededClicked();
    }
}
