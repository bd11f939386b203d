/*
 * Holds a total, a url and an is_pop flag, from which isShowDialog reports true only when is_pop
 * equals 1.
 */
package com.fz.module.lightlesson.lessonHome.data;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class CandyEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String total;
    public String url;
    public int is_pop;

    public boolean isShowDialog() {
        return is_pop == 1;
    }
}
