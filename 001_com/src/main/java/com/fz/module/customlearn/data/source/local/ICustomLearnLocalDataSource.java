/*
 * Declares no methods, so any class can implement it without adding members.
 */
package com.fz.module.customlearn.data.source.local;

public interface ICustomLearnLocalDataSource {
}
