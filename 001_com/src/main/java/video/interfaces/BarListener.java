/*
 * Bars get context, the shared entity and a parent through attachTo, then react to event strings
 * through handleEvent.
 */
package video.interfaces;

import android.content.Context;
import android.view.ViewGroup;

import video.entity.BaseVideoEntity;

/**
 * 所有Bar的抽象接口类
 *
 * 要求：
 *      attachTo用于传递相关参数
 *      handleEvent决定view的外观
 */
public interface BarListener {
    void attachTo(Context context, BaseVideoEntity videoEntity, ViewGroup parent);
    void handleEvent(String evt);
}
