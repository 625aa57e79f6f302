package lynx.stock.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import lynx.stock.R;
import lynx.stock.challenge.CountryCode;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.PhoneVerificationCountryCodePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 4: the country picker of phone verification. Its search bar hands typed text to the picker
 * as a filter, the clear button empties it and back dismisses the search; the picker, opened as
 * the verification screen opens it, narrows the countries as the user types and returns the
 * tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationCountryCodeSearchViewImplTest {

    @Test
    public void typedTextFiltersClearEmptiesAndBackDismisses() {
        PhoneVerificationCountryCodeSearchViewImpl bar = new PhoneVerificationCountryCodeSearchViewImpl(RuntimeEnvironment.getApplication());
        EditText field = bar.findViewById(R.id.pv_country_code_search_field);
        View clear = bar.findViewById(R.id.pv_country_code_search_clear);

        List<String> events = new ArrayList<>();
        bar.setListener(new InputController.InputListener() {
            @Override public void onDismiss() { events.add("dismiss"); }
            @Override public void onToggle(boolean isOpen) { events.add("focus " + isOpen); }
            @Override public void onText(String text) { events.add("filter " + text); }
        });

        field.setText("Can");
        assertEquals("filter Can", events.get(events.size() - 1));

        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals("filter ", events.get(events.size() - 1));

        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("dismiss", events.get(events.size() - 1));
    }

    @Test
    public void thePickerFiltersCountriesAsTypedAndReturnsTheTappedOne() {
        // Opened as the phone verification screen opens it.
        FragmentWrapperActivity picker = Robolectric.buildActivity(FragmentWrapperActivity.class, KActivityLauncher.launch(
                new PhoneVerificationCountryCodePickerFragment.Args(), RuntimeEnvironment.getApplication()).build()).setup().get();
        View view = picker.getFragment().getView();
        RecyclerView countries = view.findViewById(R.id.pv_country_code_results_list);
        assertTrue(countries.getAdapter().getItemCount() > 100);

        ((EditText) view.findViewById(R.id.pv_country_code_search_field)).setText("Canad");
        ShadowLooper.idleMainLooper();
        assertEquals(1, countries.getAdapter().getItemCount());

        countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        Bundle result = shadowOf(picker).getResultIntent().getBundleExtra(FragmentWrapperActivity.EXTRA_FRAGMENT_RESULT);
        CountryCode chosen = result.getParcelable("extra-selected-country-code");
        assertEquals("+1", chosen.callingCode);
        assertEquals("CA", chosen.isoCode);
    }
}
