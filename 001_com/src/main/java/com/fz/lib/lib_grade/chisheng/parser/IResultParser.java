package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;

/**
 * Turns one engine result JSON into a GradeResult.
 */
public interface IResultParser {
    GradeResult parseResult(String result);
}
