/*
 * A dialog lets the user pick a country calling code from a searchable list and returns the pick
 * to its caller. onCreate injects the presenter and analytics client. onCreateView binds the
 * views, connects the adapter to the list and gives the search field to the presenter, which
 * reports text, focus and reset events back through the listener methods. Text changes filter the
 * adapter, and a tap on a row comes back through onCountrySelected, which stores the entry as the
 * result and closes the screen.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.ui.fragment.FragmentBase;
import com.fenterex.view.adapters.CountryCodeRecyclerAdapter;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.challenge.CountryCode;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.presentation.InputPresenter;
import lynx.stock.chat.view.InputController;
import lynx.stock.widget.ExtraOffsetDecoration;

public class PhoneVerificationCountryCodePickerFragment extends KikScopedDialogFragment implements CountryCodeRecyclerAdapter.CountryCodeListener, InputPresenter.InputPresenterListener {
    private CountryCodeRecyclerAdapter adapter;

    @BindView(R.id.pv_country_code_results_list)
    RecyclerView _resultsList;

    @BindView(R.id.pv_country_code_search_view)
    InputController _searchView;

    public static final class Args extends FragmentBase.FragmentBundle { }

    @Inject
    InputPresenter presenter;

    @Inject
    Mixpanel mixpanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onCreateView, because onCreateView uses presenter and
        // mixpanel, which stay null until they are injected.
        getCoreComponent().injectPhoneVerificationCountryCodePickerFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_phone_verification_country_code, container, false);
        // Binding has to come before any use of _resultsList or _searchView, since both stay null
        // until ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, view);
        // The fragment is the adapter's CountryCodeListener, so row taps reach onCountrySelected.
        adapter = new CountryCodeRecyclerAdapter(this);
        _resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        _resultsList.addItemDecoration(new ExtraOffsetDecoration(getContext(), new int[] {}, KikApplication.dipToPixels(16.0F)));
        _resultsList.setAdapter(adapter);
        // The presenter takes the search view as its input, and the next line makes this fragment
        // the target of its text, focus and reset callbacks.
        presenter.attach(_searchView);
        presenter.setListener(this);

        // The event is sent on every onCreateView call, not once per fragment instance.
        mixpanel.track("Country Code Selection Screen Shown").prepare().send();
        return view;
    }

    @Override
    public final void onSearchFocusChanged(boolean focused) {
        // Only losing focus hides the keyboard. Gaining focus leaves the keyboard as it is.
        if (!focused) {
            hideKeyboard();
        }
    }

    @Override
    public final void onTextChanged(String txt) {
        // Every text change, an empty string included, goes straight to the adapter, which filters
        // the list.
        adapter.filter(txt);
    }

    @Override
    public final void onSearchReset() {
        // A reset of the search field resets the presenter and also hides the keyboard.
        presenter.reset();
        hideKeyboard();
    }

    @Override
    public final void onCountrySelected(CountryCode entry)
    {
        // entry must be non-null, since countryName is read from it first.
        mixpanel.track("Country Code Selected").put("Selected Country", entry.countryName).prepare().send();
        Bundle b = new Bundle();
        // The caller reads the chosen CountryCode under the key extra-selected-country-code, so
        // this key must match the reader's key. The result is set before finish so that it goes
        // out with the close.
        b.putParcelable("extra-selected-country-code", entry);
        setResultData(b);
        finish();
    }
}
