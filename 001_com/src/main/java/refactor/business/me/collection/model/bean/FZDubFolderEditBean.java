/*
 * Edit form data; isDefault and isOpen start at 0, and tags are held both as an array and as one
 * string.
 */
package refactor.business.me.collection.model.bean;

import refactor.common.base.FZBean;

/**
 * 文件描述：编辑电子资料夹信息
 */

public class FZDubFolderEditBean implements FZBean {
    public String name;
    public String description;
    public int isDefault = 0;
    public int isOpen = 0;
    public int id;
    public String[] tags;

    public String tagsStr;
}
