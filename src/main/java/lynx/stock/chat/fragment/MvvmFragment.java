/*
 * Fragment that shows a data-binding layout backed by a view model handed over through a static
 * registry. setViewModel stores the model under a random non-zero id and puts that id in the
 * bundle. onCreateView reads the id from the arguments copied in onCreate, takes the model out of
 * the registry and binds it to the inflated layout. With no model the fragment finishes.
 */
package lynx.stock.chat.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import lynx.stock.chat.vm.ComponentLifecycle;

public class MvvmFragment  extends KikScopedDialogFragment {
    // View models handed over through fragment bundles, keyed by a random non-zero id
    private static final Map<Integer,ComponentLifecycle> viewModelRegistry = new HashMap<>();
    private static final Random idGenerator = new Random();
    protected ComponentLifecycle viewModel;
    protected MvvmFragmentBundle bundle = new MvvmFragmentBundle();
    protected View rootView;
    protected LayoutInflater inflater;

    public static final class MvvmFragmentBundle extends FragmentBase.FragmentBundle {
        public final MvvmFragmentBundle setViewModel(ComponentLifecycle viewModel) {
            // A bundle that already has an id reuses it, so a second setViewModel replaces the
            // earlier model under the same key.
            int id = this.getInt("NavigationBundle.VIEW_MODEL_ID", 0);
            if (id == 0) {
                // The loop draws again until the id is unused and non-zero, because 0 is the
                // bundle's default and never appears in the registry.
                do {
                    id = idGenerator.nextInt();
                }while(viewModelRegistry.get(id) != null || id == 0);

            }
            viewModelRegistry.put(id, viewModel);
            this.putInt("NavigationBundle.VIEW_MODEL_ID",id);
            return this;
        }

        public final MvvmFragmentBundle setLayoutResource(int id) {
            this.putInt("NavigationBundle.LAYOUT_RESOURCE",id);
            return this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // The layout id comes from setLayoutResource and defaults to 0 when it was never set.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, bundle.getInt("NavigationBundle.LAYOUT_RESOURCE", 0), container, false);
        rootView = viewDataBinding.getRoot();


        this.inflater = inflater;
        // A model kept from an earlier view is reused, so the registry is read only when this
        // fragment has no model yet.
        if (viewModel == null) {
            int id = bundle.getInt("NavigationBundle.VIEW_MODEL_ID", 0);
            ComponentLifecycle lifecycle = viewModelRegistry.get(id);
            // The entry is removed as it is read, so each registered model is claimed once;
            // another fragment opened with the same id gets null and finishes.
            viewModelRegistry.remove(id);
            viewModel = lifecycle;
        }

        final ComponentLifecycle lifecycle = viewModel;
        if(lifecycle == null) {
            finish();
        } else {
            attachVm(lifecycle);
            viewDataBinding.setVariable(14,lifecycle);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getCoreComponent().injectMvvmFragment(this);
        super.onCreate(savedInstanceState);
        // The arguments are copied after super.onCreate, and onCreateView reads the layout and
        // view model ids from them.
        bundle.setBundle(getArguments());
    }

    @Override
    protected int getTitleResource() {
        return 0;
    }
}
