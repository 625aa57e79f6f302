/*
 * Lets the user edit the first and last name of the current account in a scoped dialog.
 * onCreateView copies the current names into two inputs and installs formatters that send each
 * edit through updateSaveState, which shares originalFirstName, originalLastName and nameChanged
 * with onSaveClick. Saving validates both fields, finishes early if nothing changed, and otherwise
 * calls updateName behind a non-cancelable progress dialog. On success the user's own contact gets
 * a rebuilt display name and a timed confirmation closes the editor; on failure the user sees
 * either an error dialog or a toast.
 */
package lynx.stock.chat.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.sdkutils.CallbackWrappers;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.datatypes.Account;
import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.net.StanzaException;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikIndeterminateProgressDialog;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

public class EditNameFragment extends KikScopedDialogFragment
{
    @BindView(R.id.pref_first_name)
    protected ValidateableInputView _firstNameInput;

    @BindView(R.id.pref_last_name)
    protected ValidateableInputView _lastNameInput;

    @BindView(R.id.pref_edit_name_save)
    protected View _saveButton;

    @Inject
    protected RosterStore contactManager;

    @Inject
    protected UserStore accountManager;

    /**
     * Names as read in onCreateView; the baseline for updateSaveState and for the no-change check
     * in onSaveClick.
     */
    private String originalFirstName, originalLastName;
    /**
     * Becomes true on the first edit that differs from the originals and is never reset.
     */
    private boolean nameChanged = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate so accountManager and contactManager are set before
        // onCreateView reads them.
        getCoreComponent().injectEditNameFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_edit_name, container, false);

        ButterKnife.bind(this, view);

        Account acct = accountManager.getCurrentAccount();

        originalFirstName = acct.firstName;
        originalLastName = acct.lastName;

        _firstNameInput.setText(originalFirstName);
        _lastNameInput.setText(originalLastName);
        
        // A space typed in the first name moves the cursor to the last name field
        _firstNameInput.setFormatter(text -> {
            if (text.contains(" ")) {
                // Every space is removed, not only the one just typed, so pasting "Mary Ann"
                // leaves "MaryAnn" in this field.
                text = text.replace(" ", "");
                _lastNameInput.requestFocus();
                int length = _lastNameInput.getText().length();
                // An empty range at the end puts the cursor after any existing last name; for
                // "Smith" the length is 5, giving range 5..5.
                _lastNameInput.setSelectionRange(length, length);
            }
            // The stripped text is passed, so the save state matches what stays in the field.
            updateSaveState(text, _lastNameInput.getText().toString());
            return text;
        });
        // Both validators accept everything; the real checks run in onSaveClick.
        _firstNameInput.setValidator(input -> Observable.just(true));
        _lastNameInput.setValidator(input -> Observable.just(true));
        _lastNameInput.setFormatter(text -> {
            // Last-name edits pair with the current first-name text, so an edit in either field
            // runs the same check.
            updateSaveState(_firstNameInput.getText().toString(), text);
            return text;
        });

        return view;
    }

    @Override
	protected int getTitleResource()
	{
		return R.string.your_name;
	}
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Posting defers the keyboard until the view's message queue runs, after the resume pass.
        _firstNameInput.post(() -> _firstNameInput.showKeyboard(this));
    }

    @OnClick(R.id.pref_edit_name_save)
    public void onSaveClick()
    {
        // Hidden before validation so the keyboard closes even when a check below returns early.
        hideKeyboard();
        
        final String firstName = _firstNameInput.getText().toString();
        final String lastName = _lastNameInput.getText().toString();
        // Pattern of restricted words, wrapped in .* on both ends so that matches() hits when the
        // word appears anywhere in the name.
        final String badWords = ".*((\\b|[^A-Za-z0-9]+)[Kk][Iil](K(\\b|[^A-Z0-9])|k(\\b|[^a-z0-9]))|(\\b|[^A-Za-z]+)[Pp]+[Ee3]+[Dd]+[Oo0]+(\\b|([Pp]+[Hh]+|[Ff]+)[Ii1]+[Ll1]+[Ee3]+|[^A-Za-z]+)).*";

        // Entered first name
        if (DisplayFormatUtil.isNullOrEmpty(firstName.trim())) {
            // Trimming first makes a name of only spaces count as empty. The checks stop at the
            // first failure, so only one field shows an error, and every check uses the same
            // message.
            _firstNameInput.setErrorTextResource(R.string.must_enter_first_and_last_name);
            _firstNameInput.showErrorState();
            return;
        }
        // Don't allow restricted words in first name
        if (firstName.matches(badWords)) {
            _firstNameInput.setErrorTextResource(R.string.must_enter_first_and_last_name);
            _firstNameInput.showErrorState();
            return;
        }
        // Entered last name
        if (DisplayFormatUtil.isNullOrEmpty(lastName.trim())) {
            _lastNameInput.setErrorTextResource(R.string.must_enter_first_and_last_name);
            _lastNameInput.showErrorState();
            return;
        }
        // Don't allow restricted words in last name
        if (lastName.matches(badWords)) {
            _lastNameInput.setErrorTextResource(R.string.must_enter_first_and_last_name);
            _lastNameInput.showErrorState();
            return;
        }

        // Make sure they have actually changed something
        if (firstName.equals(originalFirstName) && lastName.equals(originalLastName)) {
            // Unchanged names close the dialog without contacting the server; return stops the
            // update below.
            finish();
            return;
        }
        
        // The progress dialog takes the place of any current dialog and cannot be cancelled, so it
        // stays until a callback below replaces or clears it.
        Promise<Account> p = accountManager.updateName(firstName, lastName);
		replaceDialog(new KikIndeterminateProgressDialog.Builder(getContext())
				.setMessageResource(R.string.updating_)
				.setDialogCancelable(false)
				.build());
		p.addListener(CallbackWrappers.wrap(new PromiseCallback<Account>() {
			@Override
			public final void succeeded(Account account) {
		        // The display name is refreshed only when the contact store holds an entry for the
		        // account's own id.
		        Contact me = contactManager.getContactById(account.userId);
		        if (me != null) {
		        	// Null parts become empty and the joined name is trimmed; first "Ann" with a
		        	// null last name gives "Ann " and then "Ann".
		        	String firstName = account.firstName != null ? account.firstName : "";
			        String lastName = account.lastName != null ? account.lastName : "";
			        me.setDisplayName((firstName + " " + lastName).trim());
			        contactManager.updateContact(me);
		        }

	            Promise<Void> p = showTimedProgressDialog(getActivity(), R.layout.updated_dialog, 1000L);
	            p.addListener(new PromiseCallback<Void>() {
					@Override
					public final void done() {
						replaceDialog(null);
						finish();
		        	}					
				});
	        }

			@Override
			public final void failed(Throwable e) {
				// Code 202 opens a restricted-name dialog that takes the progress dialog's place;
				// any other code shows a short toast and clears the dialog.
				switch (StanzaException.errorCodeOf(e)) {
				case 202:
					KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
					builder.setTitleResource(R.string.title_error);
					builder.setMessageResource(R.string.first_name_last_name_restricted_error);
					builder.setPositiveButtonResource(R.string.ok, null);
					replaceDialog(builder.build());
					break;
	
				default:
					Toast.makeText(getContext(),
							EditNameFragment.this.getString(R.string.your_name_could_not_be_updated),
							Toast.LENGTH_SHORT).show();
					replaceDialog(null);
				}
			}
		}));
    }
    
	/**
	 * Empty or null text in either field disables Save; otherwise Save follows nameChanged, which
	 * is set here on the first difference from the originals. With originals "Ann" and "Lee",
	 * typing "Anna" sets the flag, and Save stays enabled even after "Ann" is typed back.
	 */
	final void updateSaveState(String firstName, String lastName)
	{
		if (DisplayFormatUtil.isNullOrEmpty(firstName) || DisplayFormatUtil.isNullOrEmpty(lastName)) {
			_saveButton.setEnabled(false);
		} else {
			if (!firstName.equals(originalFirstName) || !lastName.equals(originalLastName)) {
				nameChanged = true;
			}
			_saveButton.setEnabled(nameChanged);
		}
	}
	
    /**
     * Empty bundle type that adds nothing to FragmentBundle.
     */
    public static final class NameBundle extends FragmentBase.FragmentBundle {}
}
