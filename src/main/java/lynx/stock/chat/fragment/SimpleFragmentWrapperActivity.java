/*
 * Hosts one fragment whose class name arrives in the launching intent and turns that fragment's
 * result promise into the activity result. onCreate injects the AppComponent and subscribes to its
 * logout and shutdown events, so either event finishes the activity. It then creates the fragment
 * by reflection and places it in fragment_container. Back presses, window focus changes and
 * destruction go to the fragment in that container when it implements the matching callback type.
 * Pause and resume are reported to the application class.
 */
package lynx.stock.chat.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.fenterex.ui.callbacks.BackPressListener;
import com.fenterex.ui.callbacks.WindowFocusListener;
import com.fenterex.events.EventListener;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.AppComponent;
import lynx.stock.R;
import lynx.stock.callback.StatusBarColorHost;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.KikApplication;

public class SimpleFragmentWrapperActivity extends AppCompatActivity implements StatusBarColorHost {

    @Inject
    protected AppComponent coreManager;
    /**
     * Last focus state passed to onWindowFocusChanged; it is updated before the fragment is told.
     */
    private boolean hasWindowFocus = false;
    /**
     * Holds the logout and shutdown subscriptions made in onCreate; they are cleared when either
     * event fires and again in onDestroy.
     */
    SubscriptionBag subscriptions;
    private EventListener<Void> finishListener = new EventListener<Void>() {
        @Override
        public final void onEvent(Object sender, Void data) {
            // Posting to the UI thread lets the events fire from any thread while finish still
            // runs on the UI thread.
            SimpleFragmentWrapperActivity.this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    SimpleFragmentWrapperActivity.this.subscriptions.clear();
                    SimpleFragmentWrapperActivity.this.finish();
                }
            });
        }
    };

    public SimpleFragmentWrapperActivity() {
        subscriptions = new SubscriptionBag();
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        // The activity's default back handling runs only when the fragment does not implement
        // BackPressListener or its handleBackPress returns false.
        if (!(currentFragment instanceof BackPressListener) || !((BackPressListener) currentFragment).handleBackPress()) {
            super.onBackPressed();
        }
    }

    public final Fragment getCurrentFragment() {
        // Null until the transaction committed in onCreate has run, or when the container holds
        // nothing.
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		((CoreComponentProvider)getApplication()).getCoreComponent().injectSimpleFragmentWrapperActivity(this);
		setContentView(R.layout.activity_fragment_basic);
		// coreManager is set only by the injection call above, so these subscriptions must follow
		// it.
		subscriptions.add(coreManager.getLogoutEvent(), finishListener);
        subscriptions.add(coreManager.getShutdownEvent(), finishListener);
        // Fully qualified name of the fragment class; newInstance needs it to have an accessible
        // no-argument constructor.
        String ctype = getIntent().getStringExtra("SimpleFragmentWrapperActivity.fragmentlaunchclass");
		Fragment fragment = null;
		try {
            fragment = (Fragment) Class.forName(ctype).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // A class that cannot be found or instantiated only prints a stack trace and leaves
        // fragment null, which ends here in an IllegalArgumentException.
        if (fragment == null) {
            throw new IllegalArgumentException();
        }
        // The fragment receives every intent extra, including the class-name extra itself.
        fragment.setArguments(getIntent().getExtras());
        // Only FragmentBase fragments report a result; for others the activity result stays at its
        // default.
        if (fragment instanceof FragmentBase) {
            ((FragmentBase) fragment).getResultPromise().addListener(new PromiseCallback<Bundle>() {
                @Override
                public final void succeeded(Bundle br) {
                    super.succeeded(br);
                    Intent i = new Intent();
                    // The fragment's result bundle is returned under this extra key together with
                    // RESULT_OK.
                    i.putExtra("SimpleFragmentWrapperActivity.EXTRA_FRAGMENT_RESULT", br);
                    SimpleFragmentWrapperActivity.this.setResult(Activity.RESULT_OK, i);
                }

                @Override
                public final void failed(Throwable t) {
                    super.failed(t);
                    SimpleFragmentWrapperActivity.this.setResult(Activity.RESULT_CANCELED);
                }

                @Override
                public final void done() {
                    super.done();
                }
            });
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		hasWindowFocus = hasFocus;
		Fragment currentFragment = getCurrentFragment();
		if (currentFragment != null && (currentFragment instanceof WindowFocusListener)) {
			((WindowFocusListener) currentFragment).onWindowFocusChanged(hasWindowFocus);
		}
	}

	@Override
	protected void onDestroy() {
		Fragment currentFrag = getCurrentFragment();
		// The fragment is looked up first, then the subscriptions are cleared so finishListener
		// can no longer finish this activity.
		subscriptions.clear();
		if (currentFrag instanceof KikScopedDialogFragment) {
			((KikScopedDialogFragment) currentFrag).handleActivityDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		((KikApplication)getApplication()).onActivityPaused(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		((KikApplication)getApplication()).onActivityResumed(this);
	}

	@TargetApi(21)
	@Override
	public final void setStatusBarColor(int primaryColorValue) {
		// Window.setStatusBarColor exists only from API 21, which matches @TargetApi(21); on older
		// versions the color is ignored.
		if (com.fenterex.sdkutils.SdkVersion.isAtLeast(21)) {
			Window window = getWindow();
			if (window != null) {
				window.addFlags(Integer.MIN_VALUE);
				window.clearFlags(67108864);
				window.setStatusBarColor(primaryColorValue);
			}
		}
	}
}
