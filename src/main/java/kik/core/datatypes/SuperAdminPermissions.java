/*
 * Permissions of a super admin, who may manage members and may remove or change the role of anyone
 * except another super admin. A super admin may promote only basic members and demote only regular
 * admins, so canPromote(REGULAR_ADMIN) is false.
 */
package kik.core.datatypes;

public final class SuperAdminPermissions extends MemberPermissions {

    public SuperAdminPermissions() {
        super();
        this.role = Type.SUPER_ADMIN;
    }

    @Override
    public final boolean canManageMembers() {
        return true;
    }

    @Override
    public final boolean canRemoveMember(Type targetRole) {
        return targetRole != Type.SUPER_ADMIN;
    }

    @Override
    public final boolean canModifyRole(Type targetRole) {
        return targetRole != Type.SUPER_ADMIN;
    }

    @Override
    public final boolean canPromote(Type targetRole) {
        return targetRole == Type.BASIC;
    }

    @Override
    public final boolean canDemote(Type targetRole) {
        return targetRole == Type.REGULAR_ADMIN;
    }
}
