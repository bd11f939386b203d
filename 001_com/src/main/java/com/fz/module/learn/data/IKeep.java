/*
 * Empty marker interface with no members, implemented by the module's data classes.
 */
package com.fz.module.learn.data;

public interface IKeep {
}
