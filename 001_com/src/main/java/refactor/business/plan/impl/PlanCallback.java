/*
 * Generic callback whose success and error paths both receive a value of type T.
 */
package refactor.business.plan.impl;

public interface PlanCallback<T> {
    void onSuccess(T t);
    void onError(T t);
}
