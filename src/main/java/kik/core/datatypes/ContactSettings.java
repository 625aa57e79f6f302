/*
 * Holds three optional address-book flags, each null when unset, and converts them into an
 * XAddressBookSettings.
 */
package kik.core.datatypes;

import com.fenterex.xdata.model.addressbook.XAddressBookSettings;

public final class ContactSettings {
    private Boolean discoverable, sharingEnabled, syncWithPhone;

    public ContactSettings(Boolean discoverable, Boolean syncWithPhone)
    {
        this.discoverable = discoverable;
        this.syncWithPhone = syncWithPhone;
    }

    public final Boolean getDiscoverable()
    {
        return this.discoverable;
    }

    public final void setDiscoverable(Boolean discoverable)
    {
        this.discoverable = discoverable;
    }

    public final void setSyncWithPhone(Boolean sync)
    {
        this.syncWithPhone = sync;
    }

    public final void setSharingEnabled(Boolean enabled)
    {
        this.sharingEnabled = enabled;
    }

    public final Boolean getSharingEnabled()
    {
        return this.sharingEnabled;
    }

    public final Boolean getSyncWithPhone()
    {
        return this.syncWithPhone;
    }

    /**
     * Only discoverable and syncWithPhone reach the result. Discoverable is always passed, even
     * when null, while syncWithPhone is set only when non-null, so an unset value leaves that
     * field untouched. sharingEnabled, which the constructor leaves null, is never copied.
     */
    public final XAddressBookSettings toAddressBookSettings()
    {
        XAddressBookSettings settings = new XAddressBookSettings();
        settings.setDiscoverable(this.discoverable);

        if (this.syncWithPhone != null) {
            settings.setSyncWithPhone(this.syncWithPhone);
        }
        return settings;
    }
}
