/*
 * Report result holding the achieved level and the report's URL.
 */
package com.fz.module.evaluation.data.entity;

import com.fz.module.common.data.IKeep;

public class EvaluationReportEntity implements IKeep {

    public int level;

    public String report_url;
}
