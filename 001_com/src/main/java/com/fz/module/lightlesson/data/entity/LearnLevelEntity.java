/*
 * Describes a selectable learning level. choose holds its selection state, and isRecommend is true
 * only when is_recommend equals 1.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class LearnLevelEntity implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String name;
    public String description;
    public String sort;
    public int is_recommend;
    public boolean choose;// 是否选中

    public boolean isRecommend() {
        return is_recommend == 1;
    }
}
