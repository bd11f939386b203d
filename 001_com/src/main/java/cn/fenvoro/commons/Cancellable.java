/*
 * Lets a task report whether it has been cancelled.
 */
package cn.fenvoro.commons;

public interface Cancellable {

    public boolean isCancelled();
}
