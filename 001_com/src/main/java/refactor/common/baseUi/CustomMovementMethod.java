/*
 * Link movement method that swallows IndexOutOfBoundsException thrown during touch handling and
 * reports the event as not handled. A single instance is created lazily and shared.
 */
package refactor.common.baseUi;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 忽略触摸处理时抛出的越界异常的LinkMovementMethod
 */

public class CustomMovementMethod extends LinkMovementMethod {

    private static CustomMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (IndexOutOfBoundsException e) {
            // Returning false tells the TextView that this touch was not handled.
            return false;
        }
    }
}
