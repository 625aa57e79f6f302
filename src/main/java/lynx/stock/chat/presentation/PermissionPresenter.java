/*
 * Callbacks for a permission prompt: request, toggle and denial.
 */
package lynx.stock.chat.presentation;

public interface PermissionPresenter {

    void onPermissionRequested();

    void onPermissionToggled();

    void onPermissionDenied();
}
