package com.fz.lib.lib_grade;

/**
 * Marks classes whose fields are filled by Gson, so that shrinkers keep them.
 */
public interface IKeep {
}
