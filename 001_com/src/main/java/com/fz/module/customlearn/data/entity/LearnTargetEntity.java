/*
 * Holds a learning target's title and plan total, with counts learned, in progress, not learned
 * and numHand.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

public class LearnTargetEntity implements IKeep {
    public String title;
    public int purposePlanTotal;
    public int numHasLearn;
    public int numLearning;
    public int numNolearn;
    public int numHand;
}
