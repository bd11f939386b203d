package com.fz.lib.lib_grade.tencent;

import com.tencent.taisdk.TAIOralEvaluationParam;

/**
 * SDK session settings plus the index of the item being evaluated, kept until its result comes
 * back.
 */
public class TencentStartParam extends TAIOralEvaluationParam {
    public int index;
}
