/*
 * Holds a show flag and a URL; isShowExpress is true only when the flag equals 1.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class ExpressEntity implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;
    public int show_express;
    public String express_url;


    public boolean isShowExpress() {
        return show_express == 1;
    }
}
