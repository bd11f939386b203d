/*
 * Result callback that also supplies a java.lang.reflect.Type through getType.
 */
package cn.fenvoro.commons;

import java.lang.reflect.Type;

public interface TypeCallback<ResultType> extends ResultCallback2<ResultType> {

    public Type getType();
}
