/*
 * Serializable server reply to a contacts upload: the member accounts found and the uids the user
 * already follows.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZMatchContactInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;
    public List<FZContactInfo> contacts_members;
    /**
     * The presenter's markFollowing compares these uid strings against each member's uid.
     */
    public List<String> follw_users;

    @Override
    public String toString() {
        return "FZMatchContactInfo{" +
                "contacts_members=" + contacts_members +
                ", follw_users=" + follw_users +
                '}';
    }
}
