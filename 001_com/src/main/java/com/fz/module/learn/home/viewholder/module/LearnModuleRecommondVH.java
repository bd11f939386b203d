/*
 * Binds one recommendation banner in the learn home list. initView sizes the cover once from the
 * screen width. bindData loads the cover and title from a LearnModuleRecommond and installs a
 * click listener. A click passes the item's SingleRecommond to mAdJumpService.openAdJump and then
 * logs a study_page_click event through mTrackService. Both services are requested in the
 * constructor, before any bind or click can reach them, and each PatchProxy check at the top of a
 * method returns early when changeQuickRedirect handles the call.
 */
package com.fz.module.learn.home.viewholder.module;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 推荐位item
 */
public class LearnModuleRecommondVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private so the injector in this package can assign it; the name must match the route
     * path that the injector builds.
     */
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private ImageView mImgCover;
    private TextView mTvTitle;
    /**
     * One options object is reused for every bind, and bindData only swaps its URL before each
     * load.
     */
    private LoaderOptions mLoaderOptions = Injection.createDefaultOptions();

    public LearnModuleRecommondVH() {
        Router.getInstance().inject(this);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 7065, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mImgCover = convertView.findViewById(R.id.iv_cover);
        mTvTitle = convertView.findViewById(R.id.tv_recommond);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgCover.getLayoutParams();
        // The cover spans the screen minus a 15dp margin on each side and keeps a 345:140 shape;
        // for example, a 1080px screen at 3x density gives a width of 1080 - 45*2 = 990 and a
        // height of 990*140/345 = 401 (integer division).
        layoutParams.width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 15) * 2;
        layoutParams.height = layoutParams.width * 140 / 345;
        mImgCover.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_module_recommond;
    }

    @Override
    public void bindData(final Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 7066, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items of any other type leave the views and the previous click listener unchanged.
        if (item instanceof LearnModuleRecommond) {
            ImageLoader.getInstance().load(mImgCover, mLoaderOptions.setUrl(((LearnModuleRecommond) item).getRecomondData().cover));
            mTvTitle.setText(((LearnModuleRecommond) item).getTitle());
            // A new listener replaces the old one on every bind and captures this item, so a
            // recycled holder opens the item it last showed.
            mImgCover.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7068, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The click is still reported to Sensors auto-tracking when the diverted
                        // path handles it.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // context must be an Activity or this cast throws; the SingleRecommond goes in
                    // as the AdJumpInterface, which supplies the scheme and type.
                    mAdJumpService.openAdJump((Activity) context, ((LearnModuleRecommond) item).mSingleRecommond);

                    Map<String, Object> data = new HashMap<>();
                    // The module title, not the banner's own title field, is sent as the click
                    // location.
                    data.put("click_location", ((LearnModuleRecommond) item).getTitle()); //点击入口名称
                    mTrackService.trackEvent("study_page_click", data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Module data for a recommendation slot: the LearnHomeModule fields plus the single banner it
     * shows, read by bindData through getRecomondData.
     */
    public static class LearnModuleRecommond extends LearnHomeModule implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String cate_id;
        private LearnModuleLimitCourseVH.FreeCourse school_area;
        private String description;
        SingleRecommond mSingleRecommond;

        public LearnModuleRecommond(String cate_id, String module, String module_name, String cate_name, boolean is_show_more, SingleRecommond singleRecommond) {
            super(cate_id, module, module_name, cate_name, is_show_more);
            mSingleRecommond = singleRecommond;
        }

        public SingleRecommond getRecomondData(){
            return mSingleRecommond;
        }
    }

    /**
     * Banner payload for the ad-jump service: bindData reads cover directly, and getSchemeUrl and
     * getStringType hand the stored scheme and type to that service.
     */
    public static class SingleRecommond implements IKeep, AdJumpService.AdJumpInterface {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String cover;
        public String title;  //广告标题
        public String scheme;  //链接地址
        private String type;


        @Override
        public String getSchemeUrl() {
            return scheme;
        }

        @Override
        public String getStringType() {
            return type;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public String tyid() {
            return null;
        }

        @Override
        public String getSharePic() {
            return null;
        }

        @Override
        public boolean isShare() {
            return false;
        }
    }
}
