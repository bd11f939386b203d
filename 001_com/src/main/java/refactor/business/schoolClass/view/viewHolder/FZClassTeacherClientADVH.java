/*
 * Renders one advert page for a ConvenientBanner. createView builds a FrameLayout holding a
 * full-size ImageView under a clickable overlay that uses the theme's selectable background.
 * UpdateUI casts the page data to FZAdvertBean and calls bindAdvert, which loads the picture and
 * points the overlay's click at AdJumpHelper. createView must run before any bind, because
 * bindAdvert uses the two views it creates.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.advert.model.FZAdvertBean;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZClassTeacherClientADVH implements Holder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by createView; both stay null until it has run.
     */
    private ImageView imgAd;
    private View clickView;
    /**
     * Handed to AdJumpHelper on a click, instead of the context passed to each bind.
     */
    private Activity activity;

    public FZClassTeacherClientADVH(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 44884, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bindAdvert(context, position, (FZAdvertBean) data);
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 44882, new Class[]{Context.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        FrameLayout fl = new FrameLayout(context);
        //展示图片
        imgAd = new ImageView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        imgAd.setLayoutParams(lp);

        //点击区域
        TypedValue outValue = new TypedValue();
        // Resolves the theme attribute to a drawable resource id so the overlay shows the standard
        // press feedback; the true flag follows attribute references through to the final
        // resource.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        clickView = new View(context);
        clickView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        clickView.setBackgroundResource(outValue.resourceId);
        clickView.setClickable(true);

        //组装
        fl.addView(imgAd);
        // Added after the image so it draws on top and receives the touches, which is why the
        // click listener goes on clickView rather than imgAd.
        fl.addView(clickView);
        return fl;
    }

    public void bindAdvert(Context context, int position, FZAdvertBean data) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 44883, new Class[]{Context.class, Integer.TYPE, FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        //展示图片
        FZImageLoadHelper.create().loadImage(context, imgAd, data.pic, 2131100200, 2131100200);
        //点击
        clickView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A new listener is set on every bind and replaces the previous one, so a reused page
            // always jumps for the advert bound last, the one captured as data.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44885, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Even when a patch handles the click, the click is still reported to
                    // analytics before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Hands the bound advert and the stored activity to AdJumpHelper, and then reports
                // the click to analytics.
                AdJumpHelper.jumpByAdInfo(activity, data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

}
