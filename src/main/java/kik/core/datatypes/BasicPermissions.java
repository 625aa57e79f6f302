/*
 * Answers every member-management check of MemberPermissions with false for the basic role,
 * whatever target role is asked about.
 */
package kik.core.datatypes;

/**
 * A basic member manages no one.
 */
public final class BasicPermissions extends MemberPermissions {

    public BasicPermissions() {
        super();
        // Set after super(), so the role is BASIC whatever the parent constructor left in it.
        this.role = Type.BASIC;
    }

    @Override
    public final boolean canManageMembers() {
        return false;
    }

    @Override
    public final boolean canRemoveMember(Type targetRole) {
        return false;
    }

    @Override
    public final boolean canModifyRole(Type targetRole) {
        return false;
    }

    @Override
    public final boolean canPromote(Type targetRole) {
        return false;
    }

    @Override
    public final boolean canDemote(Type targetRole) {
        return false;
    }
}
