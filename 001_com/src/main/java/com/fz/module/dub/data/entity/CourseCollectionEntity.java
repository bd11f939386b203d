/*
 * Wraps the is_collect flag; isCollected is true only when the flag equals 1, so 0 or any other
 * value reads as not collected.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class CourseCollectionEntity implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * is_collect : 0
     */

    public int is_collect;

    public boolean isCollected(){
        return is_collect == 1;
    }

}
