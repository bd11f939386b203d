/*
 * Plain IKeep data holder with two String fields and one int.
 */
package com.fz.module.secondstudy.show;

import com.fz.module.secondstudy.data.IKeep;

public class DubPublishResult implements IKeep{
    public String show_id;
    public String second_share;
    public int shows;
}
