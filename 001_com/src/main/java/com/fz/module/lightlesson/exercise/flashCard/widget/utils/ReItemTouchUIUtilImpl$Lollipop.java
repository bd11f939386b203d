/*
 * Adds elevation on top of the translation behaviour it inherits, so an item being moved is drawn
 * above its neighbours. onDraw raises the view once per gesture and saves its old elevation in a
 * view tag, getMaxElevation finds the highest other child, and clearView puts the old value back,
 * drops the tag and then lets the parent reset translation. The tag is the state that links these
 * calls.
 */
package com.fz.module.lightlesson.exercise.flashCard.widget.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReItemTouchUIUtilImpl$Lollipop extends ReItemTouchUIUtilImpl$Honeycomb {
    public static ChangeQuickRedirect changeQuickRedirect;

    ReItemTouchUIUtilImpl$Lollipop() {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Object[] objArr = new Object[]{c, recyclerView, view, new Float(dX), new Float(dY), new Integer(actionState), new Byte(isCurrentlyActive ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ReItemTouchUIUtilImpl$Lollipop.changeQuickRedirect;
        Class[] clsArr = new Class[7];
        clsArr[0] = Canvas.class;
        clsArr[1] = RecyclerView.class;
        clsArr[2] = View.class;
        clsArr[3] = Float.TYPE;
        clsArr[4] = Float.TYPE;
        clsArr[5] = Integer.TYPE;
        clsArr[6] = Boolean.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 8901, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The null tag check makes the raise happen once per gesture: later frames find the saved
        // value and skip it, so the stored elevation stays the original one rather than an already
        // raised one.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float defaultElevation = ViewCompat.getElevation(view);
            // If the other children sit at elevations 2 and 4, the view is set to 5, one above the
            // highest.
            ViewCompat.setElevation(view, getMaxElevation(recyclerView, view) + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, defaultElevation);
        }
        super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
    }

    private float getMaxElevation(RecyclerView recyclerView, View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView, view}, this, changeQuickRedirect, false, 8902, new Class[]{RecyclerView.class, View.class}, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        int childCount = recyclerView.getChildCount();
        float f = 0.0f;
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // The moving view is skipped so its own raised elevation never counts; with no other
            // children the result is 0 and the view is raised to 1.
            if (childAt != view) {
                float elevation = ViewCompat.getElevation(childAt);
                if (elevation > f) {
                    f = elevation;
                }
            }
        }
        return f;
    }

    @Override
    public void clearView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8903, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag != null && tag instanceof Float) {
            ViewCompat.setElevation(view, ((Float) tag).floatValue());
        }
        // Clearing the tag after restoring lets the next onDraw on this view save a fresh
        // elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        super.clearView(view);
    }
}
