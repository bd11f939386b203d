/*
 * Serializable group of friends shown together under one name, with a type flag telling which kind
 * of group it is.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZFriendModuleInfo implements Serializable, FZBean {
    public static final int TYPE_BOOK_EMPTY = 0;
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_SCHOOL = 2;
    public static final int TYPE_DAV = 3;
    private static final long serialVersionUID = 1;
    public String name;
    /**
     * One of the TYPE_ constants declared above, for example TYPE_BOOK_EMPTY equal to 0.
     */
    public int type;
    public List<FZFriendInfo> list;

    @Override
    public String toString() {
        return "FZFriendModuleInfo{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", list=" + list +
                '}';
    }
}
