/*
 * Base for role-based permission checks. A subclass sets role and answers whether that role may
 * manage members, or remove, re-role, promote or demote a member of a given role.
 */
package kik.core.datatypes;

public abstract class MemberPermissions {

    protected Type role;

    public final Type getRole() { return role; }

    public enum Type {
        BASIC,
        SUPER_ADMIN,
        REGULAR_ADMIN,
    }

    public abstract boolean canManageMembers();
    public abstract boolean canRemoveMember(Type targetRole);
    public abstract boolean canModifyRole(Type targetRole);
    public abstract boolean canPromote(Type targetRole);
    public abstract boolean canDemote(Type targetRole);
}
