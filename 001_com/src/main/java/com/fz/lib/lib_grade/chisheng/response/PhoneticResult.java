package com.fz.lib.lib_grade.chisheng.response;

import com.fz.lib.lib_grade.IKeep;

/**
 * Letter and open-answer result: the overall score.
 */
public class PhoneticResult implements IKeep {
    public int overall;
}
