package lynx.stock.chat.view;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import lynx.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4: the country picker of phone verification. Its search bar hands typed text to the picker
 * as a filter, the clear button empties it and back dismisses the search.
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
}
