/*
 * Builds a sectioned contact list in which each query string also serves as the key of its
 * section. The add methods remember the query they were given, so later calls such as
 * getSectionCount and addEmailAdapter can find that section again. The find-people adapter always
 * goes under the fixed key find_people, with no header.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.widget.Adapter;

public final class ContactsSectionAdapter extends SectionedAdapter
{
    private String peopleQuery;
    private String phoneQuery;
    private String emailQuery;
    private String nameQuery;
    private String usernameQuery;
    private String sectionKey;
    
    public ContactsSectionAdapter(final Context context) {
        super(context);
        // Fixed key used by addFindPeopleAdapter, independent of any query string.
        this.sectionKey = "find_people";
    }
    
    public final void addFindPeopleSection(final String peopleQuery, final Adapter adapter, final boolean showHeader) {
        this.peopleQuery = peopleQuery;
        super.addSectionWithHeader(peopleQuery, adapter, showHeader);
    }
    
    public final void addPhoneSection(final String phoneQuery, final Adapter adapter, final boolean showHeader) {
        this.phoneQuery = phoneQuery;
        super.addSectionWithHeader(phoneQuery, adapter, showHeader);
    }
    
    public final int getSectionCount() {
        // Returns 0 until addPhoneSection has registered a section under phoneQuery; after that it
        // returns the row count of that section's adapter.
        if (super.findAdapter(this.phoneQuery) == null) {
            return 0;
        }
        return super.findAdapter(this.phoneQuery).getCount();
    }
    
    public final void addFindPeopleAdapter(final Adapter adapter) {
        super.addSectionWithoutHeader(this.sectionKey, adapter);
    }
    
    public final void addEmailSection(final String emailQuery, final Adapter adapter) {
        this.emailQuery = emailQuery;
        super.addSectionWithHeader(emailQuery, adapter, true);
    }
    
    public final void addNameSection(final String nameQuery, final Adapter adapter) {
        this.nameQuery = nameQuery;
        super.addSectionWithHeader(nameQuery, adapter, true);
    }
    
    public final void addUsernameSection(final String usernameQuery, final Adapter adapter) {
        this.usernameQuery = usernameQuery;
        super.addSectionWithHeader(usernameQuery, adapter, true);
    }
    
    public final void addEmailAdapter(final Adapter adapter) {
        // Relies on addEmailSection having run first; before that, emailQuery is null and so is
        // the key passed here.
        super.putSection(this.emailQuery, adapter);
    }
}
