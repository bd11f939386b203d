package video.interfaces;

import android.content.Context;
import android.view.ViewGroup;

import video.entity.BaseVideoEntity;

/**
 * The top bar: a {@link BarListener} whose set-up and event methods are named attach and onEvent.
 */
public interface TopBarListener extends BarListener {

    void attach(Context context, BaseVideoEntity videoEntity, ViewGroup parent);

    void onEvent(String evt);

    @Override
    default void attachTo(Context context, BaseVideoEntity videoEntity, ViewGroup parent) {
        attach(context, videoEntity, parent);
    }

    @Override
    default void handleEvent(String evt) {
        onEvent(evt);
    }
}
