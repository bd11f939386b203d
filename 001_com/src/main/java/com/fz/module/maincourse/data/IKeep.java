package com.fz.module.maincourse.data;

/**
 * Marker interface implemented by data classes.
 */
public interface IKeep {
}
