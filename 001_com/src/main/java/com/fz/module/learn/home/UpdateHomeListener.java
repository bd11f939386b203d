/*
 * Single-method callback that signals the receiver to update.
 */
package com.fz.module.learn.home;

public interface UpdateHomeListener {
    /**
     * 通知更新
     */
    void onUpdate();
}
