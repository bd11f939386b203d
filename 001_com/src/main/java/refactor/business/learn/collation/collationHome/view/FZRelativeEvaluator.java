/*
 * Blends two FZAnimaRelative layout snapshots for an Android TypeEvaluator. evaluate casts its
 * untyped endpoints and hands them to evaluateRelative. evaluateRelative interpolates the top
 * margin, left margin, width and height linearly by the animation fraction. Each method first
 * offers the call to the PatchProxy hook; when the hook reports the call as supported, its result
 * is returned and the body is skipped.
 */
package refactor.business.learn.collation.collationHome.view;

import android.animation.TypeEvaluator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learn.collation.collationHome.model.bean.FZAnimaRelative;

public class FZRelativeEvaluator implements TypeEvaluator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZAnimaRelative evaluateRelative(float fraction, FZAnimaRelative start, FZAnimaRelative end) {
        Object[] args = {new Float(fraction), start, end};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class floatType = Float.TYPE;
        Class[] paramTypes = new Class[3];
        paramTypes[0] = floatType;
        paramTypes[1] = FZAnimaRelative.class;
        paramTypes[2] = FZAnimaRelative.class;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 33249, paramTypes, FZAnimaRelative.class);
        if (proxy.isSupported) {
            return (FZAnimaRelative) proxy.result;
        }
        // Each field is start + (end - start) * fraction, so fraction 0 gives the start value and
        // 1 gives the end value. With top margins 10 and 25 at fraction 0.5 this yields 17.5,
        // which the int cast at the constructor call truncates to 17.
        float top = start.getTopMargin() + ((end.getTopMargin() - start.getTopMargin()) * fraction);
        float left = start.getLeftMargin() + ((end.getLeftMargin() - start.getLeftMargin()) * fraction);
        float width = start.getWidth() + ((end.getWidth() - start.getWidth()) * fraction);
        float startHeight = start.getHeight();
        // Height is blended with the same formula as the other three fields; the argument order is
        // top, left, width, height.
        return new FZAnimaRelative((int) top, (int) left, (int) width, (int) (startHeight + (fraction * (end.getHeight() - start.getHeight()))));
    }

    @Override // android.animation.TypeEvaluator
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Object[] args = {new Float(fraction), startValue, endValue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class floatType = Float.TYPE;
        Class objectType = Object.class;
        Class[] paramTypes = {floatType, objectType, objectType};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 33250, paramTypes, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Both endpoints must be FZAnimaRelative instances, or the casts throw ClassCastException.
        // A null endpoint passes the cast but fails on the first getter inside evaluateRelative.
        return evaluateRelative(fraction, (FZAnimaRelative) startValue, (FZAnimaRelative) endValue);
    }
}
