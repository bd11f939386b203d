/*
 * Holder for one tip string that UserTipContentVH shows as its own row.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.viewHolder;

import com.fz.module.lightlesson.data.IKeep;

public class UserTipContent implements IKeep{
    public String tip;

    public UserTipContent(String tip) {
        this.tip = tip;
    }
}
