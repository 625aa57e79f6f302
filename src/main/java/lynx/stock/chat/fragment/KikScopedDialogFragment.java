package lynx.stock.chat.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import com.fenterex.events.Promise;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.presentation.DialogHost;
import lynx.stock.chat.vm.ComponentLifecycle;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.ViewModelHost;

/**
 * A screen that owns at most one dialog at a time: a new dialog replaces the one showing, and the
 * dialog goes when the screen goes. It also attaches view models to its lifecycle.
 */
public abstract class KikScopedDialogFragment extends KikFragmentBase implements DialogHost {
    private static final String DIALOG_TAG = "KikScopedDialogFragment.dialog";

    /** Where a shown dialog lives: with this screen, or with its activity. */
    public enum DialogScope {
        FragmentScope,
        ActivityScope
    }

    @Inject
    public LocalStorage _storage;

    private KikDialogFragment currentDialog;
    private final List<ComponentLifecycle> attachedViewModels = new ArrayList<>();
    private ViewModelHost navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikScopedDialogFragment(this);
    }

    /** Dismisses the dialog showing, if any, and shows the given one; null only dismisses. */
    @Override
    public void replaceDialog(KikDialogFragment dialog) {
        dismissCurrentDialog();
        if (dialog != null) {
            show(dialog, DialogScope.FragmentScope, DIALOG_TAG);
        }
    }

    @Override
    public void show(KikDialogFragment dialog, DialogScope scope, String tag) {
        FragmentManager manager = scope == DialogScope.ActivityScope && getActivity() != null
                ? getActivity().getSupportFragmentManager() : getFragmentManager();
        if (manager == null || dialog == null) {
            return;
        }
        if (scope == DialogScope.FragmentScope) {
            currentDialog = dialog;
        }
        manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    public KikDialogFragment getCurrentDialog() {
        return currentDialog;
    }

    private void dismissCurrentDialog() {
        if (currentDialog != null) {
            if (currentDialog.isAdded()) {
                currentDialog.dismissAllowingStateLoss();
            } else {
                FragmentManager manager = getFragmentManager();
                if (manager != null) {
                    manager.beginTransaction().remove(currentDialog).commitAllowingStateLoss();
                }
            }
            currentDialog = null;
        }
    }

    /** Shows the builder's dialog with one positive button once the screen is on the UI thread. */
    public void displayDialog(KikDialogFragment.Builder builder, DialogInterface.OnClickListener listener, String buttonText) {
        runOnUiIfAttached(DialogDisplayTask.create(this, builder, listener, buttonText));
    }

    static void showDialog(KikScopedDialogFragment fragment, KikDialogFragment.Builder builder, DialogInterface.OnClickListener listener, String buttonText) {
        if (buttonText != null) {
            builder.setPositiveButton(buttonText, listener);
        }
        fragment.replaceDialog(builder.build());
    }

    /** The click of a button that needs nothing more than the dialog closing on its own. */
    static void onDialogClick(DialogInterface dialogInterface, int which) {
    }

    /**
     * Shows the layout as a dialog for the given time, then dismisses it and resolves the promise.
     */
    public Promise<Void> showTimedProgressDialog(Activity activity, int layoutRes, long millis) {
        final Promise<Void> promise = new Promise<>();
        if (activity == null) {
            promise.fail(new IllegalStateException("No activity"));
            return promise;
        }
        final KikDialogFragment dialog = new KikDialogFragment.Builder()
                .setCustomView(LayoutInflater.from(activity).inflate(layoutRes, null))
                .setCancelable(false)
                .build();
        replaceDialog(dialog);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentDialog == dialog) {
                    replaceDialog(null);
                }
                promise.resolve(null);
            }
        }, millis);
        return promise;
    }

    /** The host that view models of this screen navigate and show dialogs through. */
    public ViewModelHost getNavigator() {
        if (navigator == null) {
            navigator = new ListDataSource(this);
        }
        return navigator;
    }

    /** Hands the results of the pickers a view model started (ListDataSource.pickPicture) back to it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (!(navigator instanceof ListDataSource) || !((ListDataSource) navigator).onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Attaches the view model now and detaches it when the screen is destroyed. */
    public <T extends ComponentLifecycle> T attachVm(T viewModel) {
        if (viewModel != null) {
            viewModel.attach(getCoreComponent(), getNavigator());
            attachedViewModels.add(viewModel);
        }
        return viewModel;
    }

    public void handleActivityDestroy() {
        dismissCurrentDialog();
    }

    @Override
    public void onDestroy() {
        dismissCurrentDialog();
        for (ComponentLifecycle viewModel : attachedViewModels) {
            viewModel.detach();
        }
        attachedViewModels.clear();
        super.onDestroy();
    }
}
