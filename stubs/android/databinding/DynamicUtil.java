// Stand-in for the data binding runtime's DynamicUtil (com.android.databinding:library is not
// served): the unboxing that bindings use for values a view model may leave null.
package android.databinding;

public class DynamicUtil {

    /** A null Boolean counts as false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
