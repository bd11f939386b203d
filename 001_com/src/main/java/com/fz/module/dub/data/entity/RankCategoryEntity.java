/*
 * Holds a ranking category's nature id, title and href, all kept as strings.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class RankCategoryEntity implements IKeep {
    /**
     * nature_id : 1
     * title : 人文类
     * href : 10
     */

    public String nature_id;
    public String title;
    public String href;
}
