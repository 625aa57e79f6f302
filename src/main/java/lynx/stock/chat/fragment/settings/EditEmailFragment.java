/*
 * Lets the user view and change the email of the current account inside a scoped dialog.
 * onCreateView reads the current account once, fills the input, shows a confirmed or unconfirmed
 * status line, and installs a formatter that turns the Save button on or off. The fields
 * originalEmail and emailChanged are shared between that formatter and onSaveClick. Saving checks
 * the text against a pattern and finishes at once when nothing changed; otherwise it calls
 * updateEmail and shows progress, then either a timed confirmation or an error on the input.
 * Tapping the status line either shows a timed already-confirmed dialog or offers to resend the
 * confirmation through a profile request packet.
 */
package lynx.stock.chat.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.sdkutils.CallbackWrappers;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.datatypes.Account;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.UserStore;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.UserProfileRequest;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ErrorMessages;
import lynx.stock.widget.preferences.KikPreference;

import rx.Observable;

public class EditEmailFragment extends KikScopedDialogFragment
{
    @Inject
    protected UserStore accountManager;

    @Inject
    protected ICommunication communication;

    @BindView(R.id.pref_email)
    protected ValidateableInputView _emailInput;

    @BindView(R.id.pref_email_status)
    protected TextView _emailStatus;
    
    @BindView(R.id.pref_edit_email_save)
    protected View _saveButton;

    /**
     * Email of the current account as read in onCreateView; both the formatter and onSaveClick
     * compare the typed text against it to decide whether anything changed.
     */
    String originalEmail;
    /**
     * Set by the formatter the first time the text differs from originalEmail and never cleared,
     * so typing the original back still leaves Save enabled while the text is non-empty.
     */
    boolean emailChanged = false;

    @Override
	protected int getTitleResource()
	{
		return R.string.title_change_email_account;
	}
    
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate so the injected fields are already set when
        // base-class creation code runs; onCreateView needs accountManager.
        getCoreComponent().injectEditEmailFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_edit_email, container, false);

        // The bound views are null until this call, so it must come before any use of _emailInput,
        // _emailStatus or _saveButton below.
        ButterKnife.bind(this, view);

        Account acct = accountManager.getCurrentAccount();
        originalEmail = acct.email;

        _emailInput.setText(originalEmail);
        // Saving is enabled once the entered email differs from the original one
        _emailInput.setFormatter(text -> {
            // Empty or null text always disables Save, whatever the flag holds.
            if (DisplayFormatUtil.isNullOrEmpty(text)) {
                _saveButton.setEnabled(false);
            } else {
                if (!text.equals(originalEmail)) {
                    emailChanged = true;
                }
                _saveButton.setEnabled(emailChanged);
            }
            return text;
        });
        // Every input passes validation here; the format check happens only when Save is clicked.
        _emailInput.setValidator(input -> Observable.just(true));
        
        if (acct.emailConfirmed) {
	        _emailStatus.setText(getContext().getString(R.string._u_email_is_confirmed_u_));
	        _emailStatus.setTextColor(getResources().getColor(R.color.text_email_confirmed));
        } else {
	    	_emailStatus.setText(getContext().getString(R.string._u_email_is_unconfirmed_u_));
	    	_emailStatus.setTextColor(getResources().getColor(R.color.text_email_unconfirmed));
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Posting defers showing the keyboard until the view's message queue runs, after the
        // current resume pass has finished.
        _emailInput.post(() -> _emailInput.showKeyboard(this));
    }

    @OnClick(R.id.pref_email_status_container)
	public void onEmailStatusClick()
	{
        final Account me = accountManager.getCurrentAccount();
        
        if (me.emailConfirmed) {
        	// The returned promise completes when the timed dialog ends, and its done callback
        	// then clears the dialog with replaceDialog(null).
        	Promise<Void> p = showTimedProgressDialog(getActivity(), R.layout.email_already_confirmed_dialog, 1000L);
            p.addListener(new PromiseCallback<Void>() {
				@Override
				public final void done() {
					replaceDialog(null);
	        	}			
			});
        } else {
        	KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
        	builder.setTitleResource(R.string.email_verification)
        			.setMessageResource(R.string.would_you_like_us_to_resend_you_a_confirmation_email_)
        			.setDialogCancelable(false)
        			.setPositiveButtonResource(R.string.title_yes, (dialog, which) -> {
        				// Ask the server to resend the confirmation email
        				UserProfileRequest request = new UserProfileRequest.Builder().setEmail(me.email).build();
        				communication.sendPacket(request);
        				// The request is sent without waiting for any reply; the yes/no dialog is
        				// cancelled before the timed sent dialog appears.
        				dialog.cancel();
        				showTimedProgressDialog(getActivity(), R.layout.email_sent_dialog, 1000L)
        						.addListener(new PromiseCallback<Void>() {
        					@Override
        					public final void done() {
        						replaceDialog(null);
        					}
        				});
        			})
        			.setNegativeButtonResource(R.string.title_no, (dialog, which) -> dialog.cancel());
        	// Because the dialog is built not cancelable, it stays until one of its two buttons is
        	// pressed.
        	replaceDialog(builder.build());
        }
	}

	@OnClick(R.id.pref_edit_email_save)
    public void onSaveClick()
    {
    	// The keyboard is hidden before validation, so it closes even when validation fails and
    	// the method returns early.
    	hideKeyboard();
    	
        final String email = _emailInput.getText().toString();

        String emailPattern = "^[a-zA-Z_0-9\\-+]+(\\.[a-zA-Z_0-9\\-+]+)*@[A-Za-z0-9][A-Za-z0-9\\-]*(\\.[A-Za-z0-9][A-Za-z0-9\\-]*)*(\\.[A-Za-z]{2,})$";

        // matches requires the whole string to fit the pattern; on a mismatch the input shows an
        // error and nothing is sent.
        if (!email.matches(emailPattern)) {
            _emailInput.setErrorTextResource(R.string.email_invalid_message);
            _emailInput.showErrorState();
            return;
        }
        
        // update if changed
        if (email.equals(originalEmail)) {
            // An unchanged email closes the dialog without any server call.
            finish();
    	} else {
    		// showProgress gets the same promise wrapped, and the listener below reacts to its
    		// outcome.
    		Promise<Account> p = accountManager.updateEmail(email);
            KikPreference.showProgress(getContext().getString(R.string.updating_), Promises.wrap(p), EditEmailFragment.this);
    		p.addListener(CallbackWrappers.wrap(new PromiseCallback<Account>() {
    			@Override
    			public final void succeeded(Account acct) {
                    // The field shows the email carried by the returned account, not the typed
                    // text.
                    _emailInput.setText(acct.email);
                    Promise<Void> p = showTimedProgressDialog(getActivity(), R.layout.updated_dialog, 1000L);
                    p.addListener(new PromiseCallback<Void>() {
        				@Override
        				public final void done() {
        					// Clearing the timed dialog and then finishing closes the editor only
        					// after the confirmation has been shown.
        					replaceDialog(null);
							finish();
        	        	}					
        			});
    	        }

    			@Override
    			public final void failed(Throwable e) {
    				// Only a StanzaException carries a server error code; any other failure goes
    				// to the generic message.
    				StanzaException se = null;
    				if (e instanceof StanzaException) {
    					se = (StanzaException)e;
    				}
    				
                    String error;
                    // Code 201 is reported as the typed email already being registered; any other
                    // code, or a failure that is not a StanzaException, shows the generic message
                    // with text from ErrorMessages.
                    if ( se != null && se.getErrorCode() == 201 ) {
                    	error = getStringFromResource(R.string.email_already_registered, email);
                    } else {
                    	error =  getStringFromResource(R.string.error_could_not_change_email_x, ErrorMessages.messageFor(e));
                    }
                    _emailInput.setErrorText(error);
                    _emailInput.showErrorState();
				    // Clears the progress dialog while the input keeps showing the error.
				    replaceDialog(null);
    			}
    		}));
    	}
        
    }

    /**
     * Empty bundle type that adds nothing to FragmentBundle.
     */
    public static final class EmailBundle extends FragmentBase.FragmentBundle {}
}
