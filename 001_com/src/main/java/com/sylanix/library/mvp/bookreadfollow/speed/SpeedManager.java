/*
 * Keeps one shared playback speed and follow flag, and notifies registered observers when the
 * speed changes. The presenter reacts to that notice by restarting playback. Instances come only
 * from getInstance, which creates the singleton lazily under double-checked locking. reset drops
 * the instance along with its observers, so the next call starts over at speed 1.0 with follow
 * off.
 */
package com.sylanix.library.mvp.bookreadfollow.speed;

import android.os.Build;

import java.util.Observable;

/**
 * 速度单例管理器
 */

public class SpeedManager extends Observable {

    private volatile float speed = 1.0f;
    private boolean followEnabled = false;

    private SpeedManager() {
    }

    private static volatile SpeedManager instance;

    public static SpeedManager getInstance() {
        if (null == instance) {
            synchronized (SpeedManager.class) {
                if (null == instance) {
                    instance = new SpeedManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断当前版本，低于23可能不兼容
     */
    public static boolean isMarshmallowOrLater() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }

    /**
     * 重置
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance.deleteObservers();
        }
        instance = null;
    }

    /**
     * 是否跟读
     */
    public boolean isFollowEnabled() {
        return followEnabled;
    }

    /**
     * 获得播放频率
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * 重置播放频率
     */
    public void resetSpeed() {
        setSpeed(1.0f);
    }

    /**
     * 设置是否跟读
     */
    public void setFollowEnabled(boolean followEnabled) {
        this.followEnabled = followEnabled;
    }

    /**
     * 修改播放频率
     */
    public synchronized void setSpeed(float speed) {
        // Setting the same value again returns early, so observers are notified only on an actual
        // change.
        if (speed == this.speed) {
            return;
        }

        this.speed = speed;
        setChanged();
        notifyObservers(speed);
    }
}
