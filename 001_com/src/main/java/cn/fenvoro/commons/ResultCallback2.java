/*
 * Callback for an outcome: onSuccess with a typed result, or onFailure with a Throwable.
 */
package cn.fenvoro.commons;

public interface ResultCallback2<ResultType> extends Marker {

    public void onSuccess(ResultType result);

    public void onFailure(Throwable e);
}
