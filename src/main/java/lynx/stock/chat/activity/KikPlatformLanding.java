package lynx.stock.chat.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The entry for links from the platform's web pages: it hands them on to the app's start.
 */
public class KikPlatformLanding extends KikActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikPlatformLanding(this);
        Intent start = new Intent(this, IntroActivity.class);
        start.setData(getIntent() != null ? getIntent().getData() : null);
        if (getIntent() != null && getIntent().getExtras() != null) {
            start.putExtras(getIntent().getExtras());
        }
        startActivity(start);
        finish();
    }
}
