package lynx.stock.chat.view;

import lynx.stock.util.KeyboardManipulator;

/**
 * Code entry of phone verification that reports code changes, verify clicks and resend clicks;
 * showErrorRes takes a resource id.
 */
public interface VerificationCodeInput {
    void setListener(CodeInputListener listener);
    void attachKeyboard(KeyboardManipulator manipulator);
    void setCode(String code);
    void showErrorRes(int messageRes);
    void setResendText(String text);
    void setResendTextColor(int colorRes);
    void clearError();
    void setPhoneNumber(String phoneNumber);

    interface CodeInputListener {
        void onCodeChanged(String text);
        void onVerifyClicked();
        void onResendClicked();
    }
}
