/*
 * A message attachment that carries the ids of users chosen in a friend picker; the list is kept
 * by reference, not copied.
 */
package kik.core.datatypes;

import java.util.List;

import kik.core.datatypes.messageExtensions.MessageAttachment;

public class FriendPickerAttachment extends MessageAttachment {

    private final List<String> _selectedUsers;

    public FriendPickerAttachment(List<String> selectedUsers) {
        super(true, true);
        _selectedUsers = selectedUsers;
    }

    public List<String> getSelectedUsers()
    {
        return _selectedUsers;
    }
}
