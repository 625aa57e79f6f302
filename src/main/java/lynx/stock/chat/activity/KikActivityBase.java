package lynx.stock.chat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenterex.components.CoreComponent;

import lynx.stock.chat.CoreComponentProvider;

/**
 * Base of the app's activities: takes its services from the application's core component.
 */
public class KikActivityBase extends AppCompatActivity {

    public CoreComponent getCoreComponent() {
        return ((CoreComponentProvider) getApplication()).getCoreComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikActivityBase(this);
    }
}
