package com.fz.module.syncpractice.data;

/**
 * Marker interface implemented by data classes.
 */
public interface IKeep {
}
