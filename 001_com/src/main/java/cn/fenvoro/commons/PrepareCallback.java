/*
 * Result callback with an extra PrepareType parameter; it adds no methods.
 */
package cn.fenvoro.commons;

public interface PrepareCallback<PrepareType, ResultType> extends ResultCallback2<ResultType> {
	
	
}
