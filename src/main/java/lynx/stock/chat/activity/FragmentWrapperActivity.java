/*
 * Hosts one fragment per activity: onCreate counts the activity in KActivityLauncher's stack
 * depth, reuses the fragment already in the container or builds one through createFragment, and
 * finishes at once when there is none. When the fragment is a FragmentBase, its result promise
 * sets this activity's result and settles the launcher's promise stored under the intent's result
 * id. Back presses and window focus changes go first to whichever fragment is in the container
 * now. onDestroy lowers the stack depth again, which keeps the count balanced even for an activity
 * that finished during onCreate.
 */
package lynx.stock.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenterex.events.PromiseCallback;
import com.fenterex.ui.callbacks.BackPressListener;
import com.fenterex.ui.callbacks.WindowFocusListener;
import com.fenterex.ui.fragment.FragmentBase;

import lynx.stock.R;

/**
 * Hosts the one fragment that KActivityLauncher names in the intent, with the intent's extras as
 * its arguments, and hands its result back to the launcher.
 */
public class FragmentWrapperActivity extends KikIqActivityBase {
    public static final String EXTRA_FRAGMENT_RESULT = "FragmentWrapperActivity.EXTRA_FRAGMENT_RESULT";

    private Fragment fragment;
    /**
     * Starts true, so the activity counts as paused until its first onResume.
     */
    private boolean paused = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectFragmentWrapperActivity(this);
        KActivityLauncher.onWrapperCreated();
        setContentView(R.layout.activity_fragment_wrapper);
        // After a recreation the fragment manager has already restored the fragment, so it is
        // reused and not added a second time.
        fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = createFragment();
            if (fragment == null) {
                // The intent named no fragment class; the return skips watchResult, and the
                // onDestroy that follows finish still lowers the depth raised above.
                finish();
                return;
            }
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        }
        watchResult(fragment);
    }

    /** The fragment named by the intent; subclasses may choose another. */
    protected Fragment createFragment() {
        String className = getIntent().getStringExtra(KActivityLauncher.EXTRA_FRAGMENT_CLASS);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a public no-argument constructor; a class that is not a Fragment
            // fails the cast and ends up in the IllegalArgumentException below.
            return (Fragment) Class.forName(className).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot show fragment " + className, e);
        }
    }

    private void watchResult(Fragment shown) {
        if (!(shown instanceof FragmentBase)) {
            return;
        }
        // A plain start() sends no id, so this is 0; result ids start at 1, so deliverResult(0,
        // ...) finds no promise and returns without doing anything.
        final int resultId = getIntent().getIntExtra(KActivityLauncher.EXTRA_RESULT_ID, 0);
        ((FragmentBase) shown).getResultPromise().addListener(new PromiseCallback<Bundle>() {
            @Override
            public void succeeded(Bundle result) {
                Intent data = new Intent();
                data.putExtra(EXTRA_FRAGMENT_RESULT, result);
                setResult(Activity.RESULT_OK, data);
                KActivityLauncher.deliverResult(resultId, true, result);
            }

            @Override
            public void failed(Throwable t) {
                setResult(Activity.RESULT_CANCELED);
                KActivityLauncher.deliverResult(resultId, false, null);
            }

            @Override
            public void cancelled() {
                // A cancelled screen and a failed one both reach the launcher as a cancelled
                // promise with no data.
                setResult(Activity.RESULT_CANCELED);
                KActivityLauncher.deliverResult(resultId, false, null);
            }
        });
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Fragment getContentFragment() {
        return fragment;
    }

    public Fragment getCurrentFragment() {
        // Prefers the fragment now in the container and falls back to the one saved in onCreate.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return top != null ? top : fragment;
    }

    /** Whether the activity is in the background (paused), as the video chat's leave timer takes it. */
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        // When the fragment handles the back press and returns true, the activity does not act on
        // it.
        if (current instanceof BackPressListener && ((BackPressListener) current).handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Fragment current = getCurrentFragment();
        if (current instanceof WindowFocusListener) {
            ((WindowFocusListener) current).onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        KActivityLauncher.onWrapperDestroyed();
        super.onDestroy();
    }
}
