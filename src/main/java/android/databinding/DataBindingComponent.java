package android.databinding;

/**
 * The component handed to every binding and to DataBindingUtil. The binding adapters the layouts
 * use are static methods, so it declares no instance getters.
 */
public interface DataBindingComponent {
}
