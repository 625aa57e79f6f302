/*
 * Connects an expandable permission view to the address book upload permission. A request tap only
 * expands or collapses the view. A toggle saves the permission, flips the view and tells the
 * listener whether the saved value changed. A denial flips the view and reports cancellation
 * without saving.
 */
package lynx.stock.chat.presentation;

import kik.core.interfaces.IAddressBookIntegration;
import lynx.stock.chat.view.ExpandableView;
import lynx.stock.util.PermissionListener;

public final class PermissionPresenterImpl implements PermissionPresenter {

    private IAddressBookIntegration contacts;
    private PermissionListener permissionListener;
    private ExpandableView view;

    public PermissionPresenterImpl(final ExpandableView view,
                                   final IAddressBookIntegration contacts,
                                   final PermissionListener permissionListener) {
        this.view = view;
        this.contacts = contacts;
        this.permissionListener = permissionListener;
    }

    @Override
    public void onPermissionRequested() {
        // A tap on the expanded view collapses it; otherwise it expands.
        if (view.isExpanded()) {
            view.collapse();
        } else {
            view.expand();
        }
    }

    @Override
    public void onPermissionToggled() {
        // Any state other than FALSE counts as previously granted.
        boolean wasPreviouslyGranted = contacts.getUploadInfoPermissionState()
                != IAddressBookIntegration.UploadInfoPermissionState.FALSE;
        // The expanded state, read before the toggle, is the permission value to save.
        boolean isGranted = view.isExpanded();

        contacts.setUploadInfoPermission(isGranted);

        view.toggle();

        // Reports true only when the value changed. For example, a previous FALSE with the view
        // expanded gives true != false, which reports true.
        permissionListener.onConfirmed(isGranted != wasPreviouslyGranted);
    }

    @Override
    public void onPermissionDenied() {
        // Denial flips the view back without writing the permission.
        view.toggle();
        permissionListener.onCancelled();
    }
}
