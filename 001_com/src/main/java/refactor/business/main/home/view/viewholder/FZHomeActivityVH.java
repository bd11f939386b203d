/*
 * Shows the home page's featured-activity banner and handles its tap. initView sets the image
 * height from the screen width, bindData keeps the wrapper and loads its picture, and onClick
 * reads the kept wrapper to choose between a web page and the activities list. A tap therefore
 * needs a prior successful bind.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.home.model.bean.FZHomeActivityWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.me.activity.FZActivitiesActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Desc:  首页 -> 精彩活动
 */
public class FZHomeActivityVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    /**
     * Set only by bindData when given an FZHomeActivityWrapper; onClick dereferences it and its
     * data.
     */
    FZHomeActivityWrapper activityWrapper;

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 37450, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any other object leaves the holder unchanged, including the previously loaded image and
        // wrapper.
        if (obj == null || !(obj instanceof FZHomeActivityWrapper)) {
            return;
        }
        this.activityWrapper = (FZHomeActivityWrapper) obj;
        FZHomeShowModuleWrapper.Activity activity = activityWrapper.data;
        FZImageLoadHelper.create().loadImage(this, mImgBg, activity.pic, 2131100200, 2131100200);
    }

    @Override
    public int getLayoutId() {
        return 2131493838;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37449, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mImgBg.getLayoutParams();
        // Height is the width divided by 3.5714285; a 1080px screen gives 1080 / 3.5714285 ≈
        // 302.4, truncated to 302.
        linearParams.height = (int) (FZUtils.getScreenWidth(context) / 3.5714285f);
        mImgBg.setLayoutParams(linearParams);
    }

    @OnClick({R.id.img_bg})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37451, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.img_bg:
                int type = activityWrapper.data.type;
                // Types 3 and 5 open the item's url in a web view with its title, description and
                // share fields; any other type opens the activities list without reading url.
                if (type == 3 || type == 5) {
                    // With no url the tap opens nothing but is still reported, since this early
                    // return skips the shared call at the end.
                    if (activityWrapper.data.url == null || activityWrapper.data.url.length() < 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    context.startActivity(WebViewActivity.createShareIntent(context, activityWrapper.data.title, activityWrapper.data.desc, activityWrapper.data.url, activityWrapper.data.is_share, activityWrapper.data.share_pic));
                    // A tracking failure is swallowed so it cannot interrupt the click handling
                    // after the page has started.
                    try {
                        FZSensorsTrack.trackEventWithPairs("Home page module", "module_name", "精彩活动");
                    } catch (Exception e) {
                    }
                } else {
                    context.startActivity(FZActivitiesActivity.newIntent(context));
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
