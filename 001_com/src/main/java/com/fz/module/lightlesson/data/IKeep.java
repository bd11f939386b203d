/*
 * Declares an empty marker interface that the data and entity classes implement.
 */
package com.fz.module.lightlesson.data;

public interface IKeep {
}
