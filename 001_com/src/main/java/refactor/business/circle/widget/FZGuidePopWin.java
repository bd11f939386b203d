/*
 * Shows a one-time guide popup: a transparent, wrap-content window holding one tappable image,
 * built only if the preference flag for its key is not yet set. The static create methods check
 * that flag. They return null when the guide was already shown, and otherwise return an anonymous
 * subclass whose getGuideKey returns the given key. Any dismissal, by tapping the image or
 * touching outside, saves the flag under getGuideKey and then fires the optional next-guide
 * listener, so guides can be chained from that callback.
 */
package refactor.business.circle.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZPreferenceHelper;

public abstract class FZGuidePopWin extends PopupWindow {
    /**
     * Hook read by each PatchProxy.proxy call below; when a call reports isSupported, the patched
     * result is used and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout contentLayout;
    /**
     * Used as the image view's background resource, not inflated as a layout.
     */
    private int layoutResId = 0;
    private Context context;
    /**
     * Optional; when null, dismissal only saves the flag.
     */
    private OnNextGuideListener nextGuideListener;

    /**
     * Called after the shown flag is saved, so the next guide can be created and shown from here.
     */
    public interface OnNextGuideListener {
        void onNextGuide();
    }

    /**
     * initView runs at once, so context and layoutResId must be assigned before it; the caller
     * still has to show the window.
     */
    public FZGuidePopWin(Context context, int layoutResId) {
        super(context, null);
        this.context = context;
        this.layoutResId = layoutResId;
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.contentLayout = new LinearLayout(this.context);
        // 1 is vertical, and bottom gravity keeps the image at the bottom of the content.
        this.contentLayout.setOrientation(1);
        this.contentLayout.setGravity(Gravity.BOTTOM);
        ImageView imageView = new ImageView(this.context);
        imageView.setBackgroundResource(this.layoutResId);
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28609, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissing goes through the dismiss listener below, which saves the flag and
                // chains the next guide.
                FZGuidePopWin.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.contentLayout.addView(imageView);
        setWidth(-2);
        setHeight(-2);
        setOutsideTouchable(true);
        // A transparent background together with outside-touchable lets a touch outside the image
        // dismiss the window too.
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(this.contentLayout);
        setOnDismissListener(new OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28610, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Runs on every dismissal, so the guide counts as shown even if the image was
                // never tapped.
                FZPreferenceHelper.getInstance().setFlag(FZGuidePopWin.this.getGuideKey());
                if (FZGuidePopWin.this.nextGuideListener != null) {
                    FZGuidePopWin.this.nextGuideListener.onNextGuide();
                }
            }
        });
    }

    public static FZGuidePopWin create(Context context, String key, int layoutResId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, new Integer(layoutResId)}, null, changeQuickRedirect, true, 28606, new Class[]{Context.class, String.class, Integer.TYPE}, FZGuidePopWin.class);
        if (result.isSupported) {
            return (FZGuidePopWin) result.result;
        }
        // Same as the four-argument form with no next-guide listener, so it may also return null.
        return create(context, key, layoutResId, null);
    }

    public static FZGuidePopWin create(Context context, final String key, int layoutResId, OnNextGuideListener guideListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, new Integer(layoutResId), guideListener}, null, changeQuickRedirect, true, 28607, new Class[]{Context.class, String.class, Integer.TYPE, OnNextGuideListener.class}, FZGuidePopWin.class);
        if (result.isSupported) {
            return (FZGuidePopWin) result.result;
        } else if (FZPreferenceHelper.getInstance().isFlagSet(key)) {
            return null;
        } else {
            // The anonymous subclass captures key for getGuideKey, which is first called on
            // dismissal.
            FZGuidePopWin ret = new FZGuidePopWin(context, layoutResId) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String getGuideKey() {
                    return key;
                }
            };
            ret.setOnNextGuideListener(guideListener);
            return ret;
        }
    }

    public void setOnNextGuideListener(OnNextGuideListener nextGuideListener) {
        this.nextGuideListener = nextGuideListener;
    }

    // Preference key that records this guide as already shown.
    public abstract String getGuideKey();
}
