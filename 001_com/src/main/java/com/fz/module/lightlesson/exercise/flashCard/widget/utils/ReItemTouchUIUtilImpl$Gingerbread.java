/*
 * Lets a dragged or swiped list item be shown by drawing it by hand on the RecyclerView canvas
 * instead of moving the view itself. onSelected hides the real view, each frame either onDraw or
 * onDrawOver redraws it shifted by dX and dY through drawChildWithOffset, and clearView makes it
 * visible again, so the callbacks are expected in that order. When the action state is 2 the copy
 * is drawn in onDrawOver, otherwise in onDraw, so each frame draws it once.
 */
package com.fz.module.lightlesson.exercise.flashCard.widget.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReItemTouchUIUtilImpl$Gingerbread implements ReItemTouchUIUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    ReItemTouchUIUtilImpl$Gingerbread() {
    }

    private void drawChildWithOffset(Canvas c, RecyclerView recyclerView, View view,
                                     float dX, float dY) {
        Object[] objArr = new Object[]{c, recyclerView, view, new Float(dX), new Float(dY)};
        ChangeQuickRedirect changeQuickRedirect = ReItemTouchUIUtilImpl$Gingerbread.changeQuickRedirect;
        Class[] clsArr = new Class[5];
        clsArr[0] = Canvas.class;
        clsArr[1] = RecyclerView.class;
        clsArr[2] = View.class;
        clsArr[3] = Float.TYPE;
        clsArr[4] = Float.TYPE;
        // Every public method first hands its arguments to PatchProxy.proxy; when the result
        // reports isSupported, the method returns at once and the body below is skipped.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 8894, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Save and restore bracket the translate so the offset applies to this one child only and
        // later drawing on the same canvas keeps its origin; for dX 30 and dY -10 the child
        // appears 30 px right and 10 px up.
        c.save();
        c.translate(dX, dY);
        recyclerView.drawChild(c, view, 0);
        c.restore();
    }

    @Override
    public void onSelected(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8896, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Invisible rather than gone, so the view keeps its place in the layout while only the
        // drawn copy moves.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Object[] objArr = new Object[]{c, recyclerView, view, new Float(dX), new Float(dY), new Integer(actionState), new Byte(isCurrentlyActive ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ReItemTouchUIUtilImpl$Gingerbread.changeQuickRedirect;
        Class[] clsArr = new Class[7];
        clsArr[0] = Canvas.class;
        clsArr[1] = RecyclerView.class;
        clsArr[2] = View.class;
        clsArr[3] = Float.TYPE;
        clsArr[4] = Float.TYPE;
        clsArr[5] = Integer.TYPE;
        clsArr[6] = Boolean.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 8898, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Both draw methods split on the same test, so for any one action state exactly one of
        // them draws the copy.
        if (actionState == 2) {
            drawChildWithOffset(c, recyclerView, view, dX, dY);
        }
    }

    @Override
    public void clearView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8895, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Object[] objArr = new Object[]{c, recyclerView, view, new Float(dX), new Float(dY), new Integer(actionState), new Byte(isCurrentlyActive ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ReItemTouchUIUtilImpl$Gingerbread.changeQuickRedirect;
        Class[] clsArr = new Class[7];
        clsArr[0] = Canvas.class;
        clsArr[1] = RecyclerView.class;
        clsArr[2] = View.class;
        clsArr[3] = Float.TYPE;
        clsArr[4] = Float.TYPE;
        clsArr[5] = Integer.TYPE;
        clsArr[6] = Boolean.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 8897, clsArr, Void.TYPE).isSupported) {
            return;
        }
        if (actionState != 2) {
            drawChildWithOffset(c, recyclerView, view, dX, dY);
        }
    }
}
