/*
 * Link movement method for TextViews that handles touches as LinkMovementMethod does, but turns an
 * IndexOutOfBoundsException from it into an unhandled touch.
 */
package com.fz.module.wordbook.vocabulary.learn;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomMovementMethod extends LinkMovementMethod {

    private static CustomMovementMethod instance;

    /**
     * One instance is created on the first call and returned by every later call.
     */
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
            return false;
        }
    }
}
