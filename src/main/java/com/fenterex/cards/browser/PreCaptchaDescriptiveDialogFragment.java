package com.fenterex.cards.browser;

import android.os.Bundle;

import com.fenterex.events.PromiseCallback;
import com.fenterex.ui.fragment.FragmentBase;

import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.DescriptiveDialogFragment;

/**
 * Tells the user that the server asks them to prove they are a person, then opens the captcha.
 * Its result is the captcha's ("extra.resultUrl"); closing the captcha without solving it leaves
 * this dialog without a result.
 */
public class PreCaptchaDescriptiveDialogFragment extends DescriptiveDialogFragment {

    private static final String URL = "PreCaptchaDescriptiveDialogFragment.url";
    private static final String CALLER = "PreCaptchaDescriptiveDialogFragment.caller";

    /** The arguments of the dialog: the captcha page and the name of the screen that asked. */
    public static class Builder extends FragmentBase.FragmentBundle {
        public Builder setUrl(String url) {
            putString(URL, url);
            return this;
        }

        public Builder setCallerName(String callerName) {
            putString(CALLER, callerName);
            return this;
        }

        public Bundle build() {
            return getBundle();
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.captcha_title);
    }

    @Override
    protected String getDescription() {
        return getString(R.string.captcha_description);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.img_captcha;
    }

    @Override
    protected String getButtonText() {
        return getString(R.string.captcha_button);
    }

    @Override
    protected void onButtonClick() {
        Builder args = new Builder();
        args.setBundle(getArguments());
        CaptchaWindowFragment.Builder captcha = new CaptchaWindowFragment.Builder();
        captcha.setUrl(args.getString(URL));
        KActivityLauncher.create(captcha, getActivity()).startForResult().add(new PromiseCallback<Bundle>() {
            @Override
            public void succeeded(Bundle result) {
                setResultData(result);
                finish();
            }

            @Override
            public void failed(Throwable t) {
                finish();
            }
        });
    }
}
