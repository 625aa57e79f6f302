package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenterex.events.PromiseCallback;

import kik.core.AccountInfo;
import kik.core.net.ServerDialogStanzaException;
import kik.core.net.outgoing.CustomDialogDescriptor;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.util.TimeUtils;
import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import rx.Observable;

/**
 * Logs in with a username or email and a password: sends the login to the server, keeps the
 * account it answers with, and opens the chat list; a refusal that carries the server's own dialog
 * shows that dialog.
 */
public abstract class KikLoginFragmentAbstract extends KikPreregistrationFragmentBase {
    protected EditText usernameField;
    protected EditText passwordField;
    protected TextView errorView;
    @javax.inject.Inject
    protected kik.core.AppComponent _session;

    protected abstract int getLayoutResource();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikLoginFragmentAbstract(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        usernameField = (EditText) view.findViewById(R.id.login_username);
        passwordField = (EditText) view.findViewById(R.id.login_password);
        errorView = (TextView) view.findViewById(R.id.login_error);
        view.findViewById(R.id.login_button).setOnClickListener(LoginClickListener.create(this));
        View cancel = view.findViewById(R.id.login_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(LoginCancelClickListener.create(this));
        }
        passwordField.setOnEditorActionListener(LoginEditorActionListener.create(this));
        return view;
    }

    /** Done on the keyboard logs in once the keyboard has gone. */
    boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            hideKeyboard();
            new DelayedLoginScheduler(this).schedule();
            return true;
        }
        return false;
    }

    void onInputCleared() {
        errorView.setText(null);
    }

    /** Usernames and emails are typed without surrounding spaces. */
    String formatInput(String s) {
        return s == null ? "" : s.trim();
    }

    /** Both fields are filled. */
    boolean isInputValid() {
        return formatInput(usernameField.getText().toString()).length() > 0
                && passwordField.getText().toString().length() > 0;
    }

    Observable<Boolean> validateInput() {
        return Observable.just(isInputValid());
    }

    void onLoginClicked() {
        if (!isInputValid()) {
            errorView.setText(R.string.login_error_empty);
            return;
        }
        runLogin();
    }

    void runLogin() {
        errorView.setText(null);
        hideKeyboard();
        showWaitDialog(getString(R.string.logging_in), false);
        LoginRequest request = new LoginRequest(formatInput(usernameField.getText().toString()), passwordField.getText().toString());
        _comm.sendPacket(request).addListener(new LoginCallback(request));
    }

    /** Hands the server's answer to the UI thread. */
    private final class LoginCallback extends PromiseCallback<OutgoingRequest> {
        private final LoginRequest request;

        LoginCallback(LoginRequest request) {
            this.request = request;
        }

        @Override
        public void succeeded(OutgoingRequest result) {
            runOnUiIfAttached(() -> onLoggedIn(request));
        }

        @Override
        public void failed(Throwable error) {
            runOnUiIfAttached(() -> {
                hideWaitDialog();
                if (error instanceof ServerDialogStanzaException) {
                    // the server's own dialog (update required, ban, ...) with its button's action
                    CustomDialogDescriptor d = ((ServerDialogStanzaException) error).getDialogDescriptor();
                    buttonAction = d.getButtonAction();
                    showDialog(d.getTitle(), d.getMessage(), d.getButtonText(), d.getButtonAction());
                    return;
                }
                errorView.setText(request.getErrorCode() == 401 ? R.string.login_error_credentials : R.string.login_error_network);
            });
        }
    }

    protected void onLoggedIn(LoginRequest request) {
        hideWaitDialog();
        String username = request.getAccount() != null && request.getAccount().username != null
                ? request.getAccount().username : formatInput(usernameField.getText().toString());
        AccountInfo account = new AccountInfo(request.getJid(), username);
        account.save(_storage);
        // the account's names and email, which settings and the own profile show
        _storage.saveAccount(request.getAccount());
        // the call to action on the chat list alternates by the days since this login
        _storage.putLong("kik.logintime", TimeUtils.now());
        _session.setAccount(account);
        KActivityLauncher.launch(new KikConversationsFragment.Args(), getActivity()).start();
        setResultData(new Bundle());
        finish();
    }
}
