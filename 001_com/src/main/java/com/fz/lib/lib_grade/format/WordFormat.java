package com.fz.lib.lib_grade.format;

/**
 * Rewrites a reference text before it is sent to the engine.
 */
public interface WordFormat {
    String format(String word);
}
