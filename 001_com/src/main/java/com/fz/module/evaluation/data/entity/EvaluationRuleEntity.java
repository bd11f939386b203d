/*
 * Evaluation rules for the words, speaking and hearing sections; each part holds up, down and over
 * numbers kept as strings.
 */
package com.fz.module.evaluation.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class EvaluationRuleEntity implements IKeep {

    public List<RulePartEntity> words;

    public List<RulePartEntity> speaking;

    public List<RulePartEntity> hearing;

    public static class RulePartEntity implements IKeep {
        public String up_num;
        public String down_num;
        public String over_num;
    }
}
