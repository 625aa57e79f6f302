package lynx.stock.chat.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The entry for other apps' requests: it hands them on to the app's start, which opens the intro or the chat list.
 */
public class KikApiLandingActivity extends KikActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikApiLandingActivity(this);
        Intent start = new Intent(this, IntroActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            start.putExtras(getIntent().getExtras());
        }
        startActivity(start);
        finish();
    }
}
