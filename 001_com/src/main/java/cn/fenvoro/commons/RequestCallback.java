package cn.fenvoro.commons;

/**
 * Result of one http request: the parsed reply, or the exception that ended it.
 */
public interface RequestCallback<ResultType> {

    void onSuccess(ResultType result);

    void onFailure(Throwable e);
}
