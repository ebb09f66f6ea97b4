/*
 * Immutable record of a player role's details: every field is a final String set once by the
 * constructor in parameter order, so values such as level or balance are held as text.
 */
package vivo.sdk;

public class RoleInfoBean {
    public final String balance;
    public final String vip;
    public final String level;
    public final String party;
    public final String roleId;
    public final String roleName;
    public final String serviceArea;

    public RoleInfoBean(String balance, String vip, String level, String party, String roleId, String roleName,
                        String serviceArea) {
        this.balance = balance;
        this.vip = vip;
        this.level = level;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serviceArea = serviceArea;
    }
}
