/*
 * Moves a dragged or swiped item by setting the view's own translation rather than drawing on the
 * canvas, so the canvas argument goes unused. onDraw sets the translation to dX and dY every frame
 * and clearView sets both back to 0, while onSelected and onDrawOver do nothing.
 */
package com.fz.module.lightlesson.exercise.flashCard.widget.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReItemTouchUIUtilImpl$Honeycomb implements ReItemTouchUIUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    ReItemTouchUIUtilImpl$Honeycomb() {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Object[] objArr = new Object[]{c, recyclerView, view, new Float(dX), new Float(dY), new Integer(actionState), new Byte(isCurrentlyActive ? (byte) 1 : (byte) 0)};
        Class[] clsArr = new Class[7];
        clsArr[0] = Canvas.class;
        clsArr[1] = RecyclerView.class;
        clsArr[2] = View.class;
        clsArr[3] = Float.TYPE;
        clsArr[4] = Float.TYPE;
        clsArr[5] = Integer.TYPE;
        clsArr[6] = Boolean.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 8900, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Translation is set, not added, so each frame replaces the last: dX 40 followed by dX 25
        // leaves the view 25 px right of its layout spot.
        ViewCompat.setTranslationX(view, dX);
        ViewCompat.setTranslationY(view, dY);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    @Override
    public void onSelected(View view) {
    }

    @Override
    public void clearView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8899, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both axes go back to zero so the view is drawn at its layout position again once the
        // gesture ends.
        ViewCompat.setTranslationX(view, 0.0f);
        ViewCompat.setTranslationY(view, 0.0f);
    }
}
