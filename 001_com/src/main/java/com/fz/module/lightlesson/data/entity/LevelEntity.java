/*
 * Level with an id, a name and its order kept as the string sort.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.data.IKeep;

public class LevelEntity implements IKeep {

    public String id;
    public String name;
    public String sort;

    /**
     * Returns -1 when sort is missing; otherwise parses it, so "2" gives 2.
     */
    public int getLevel(){
        if (FZUtils.isNullOrEmpty(sort)){
            return -1;
        }
        return Integer.parseInt(sort);
    }
}
