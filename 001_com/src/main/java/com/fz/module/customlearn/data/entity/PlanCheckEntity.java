/*
 * Holds an int flag hasPlan and routeIds as a single string.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

public class PlanCheckEntity implements IKeep{
    public int hasPlan;

    public String routeIds;
}
