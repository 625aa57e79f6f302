package kik.core.datatypes;

/**
 * A regular admin manages the basic members only: may remove and promote them, and demotes no one.
 */
public final class RegularAdminPermissions extends MemberPermissions {

    public RegularAdminPermissions() {
        super();
        this.role = Type.REGULAR_ADMIN;
    }

    @Override
    public final boolean canManageMembers() {
        return true;
    }

    @Override
    public final boolean canRemoveMember(Type targetRole) {
        return targetRole == Type.BASIC;
    }

    @Override
    public final boolean canModifyRole(Type targetRole) {
        return targetRole == Type.BASIC;
    }

    @Override
    public final boolean canPromote(Type targetRole) {
        return targetRole == Type.BASIC;
    }

    @Override
    public final boolean canDemote(Type targetRole) {
        return false;
    }
}
