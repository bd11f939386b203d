package com.fz.module.minivideo.detail;

import com.fz.lib.lib_grade.GradeResult;

/**
 * The subtitle line being shown: English text, translation, and the grading of the user's reading
 * once there is one.
 */
public class Srt {
    public String text;
    public String translation;
    public GradeResult gradeResult;
}
