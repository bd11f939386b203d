/*
 * Holds the tuning values for the card stack; every getter except getListener returns a fixed
 * constant. CardLayoutManager reads the visible count, the scale steps, the direction and the
 * offset divisor from it.
 */
package com.fz.module.lightlesson.exercise.flashCard.widget;

public class CardSetting {
    private OnSwipeCardListener listener;

    public void setListener(OnSwipeCardListener listener) {
        this.listener = listener;
    }

    public OnSwipeCardListener getListener() {
        return listener;
    }

    // 无限循环，默认关闭
    public boolean isCircular() {
        return false;
    }

    // 滑动动画时长
    public int getSwipeDuration() {
        return 400;
    }

    // 滑动生效距离比例
    public float getSwipeRatio() {
        return 0.3f;
    }

    // 卡片旋转的总角度
    public float getRotationDegrees() {
        return 15f;
    }

    // 层叠卡片偏移量的除数（卡片宽或高 * 层级 / 这个值 = 偏移量）
    public int getOffsetDivisor() {
        return 14;
    }

    // 每一层卡片在X方向上的缩放比例
    public float getScaleXStep() {
        return 0.05f;
    }

    // 每一层卡片在Y方向上的缩放比例
    public float getScaleYStep() {
        // At level 4 this step leaves a card at 0.6 of its height.
        return 0.1f;
    }

    // 底部可见层级
    public int getVisibleCount() {
        // With more than 5 items, CardLayoutManager lays out six views, the sixth hidden under the
        // fifth.
        return 5;
    }

    // 卡片层叠方向
    public int getDirection() {
        // CardLayoutManager reads 1 as an upward shift for deeper cards.
        return 1;
    }

    public int getCardMargin() {
        return 15;
    }

    public int getMaxRotation() {
        return 15;
    }

    public boolean isSwipeEnabled() {
        return true;
    }
}
