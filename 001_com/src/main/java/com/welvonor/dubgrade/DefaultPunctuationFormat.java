package com.welvonor.dubgrade;

/**
 * Replaces full-width Chinese punctuation with ASCII equivalents (the grading library's format).
 */
public class DefaultPunctuationFormat extends com.fz.lib.lib_grade.format.DefaultPunctuationFormat implements WordFormat {
}
