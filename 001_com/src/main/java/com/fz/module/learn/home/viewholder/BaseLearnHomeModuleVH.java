/*
 * Base for home-page module cards that share a title bar above a body supplied by the subclass.
 * initView finds the title-bar views in the shared item layout and appends a body inflated from
 * getContentLayout. bindData hands each item to bindModule, which shows or hides the title,
 * subtitle, icon and more link. Subclasses supply onMoreClick, which runs when the more link is
 * tapped, and can report taps through trackClick.
 */
package com.fz.module.learn.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLearnHomeModuleVH<D extends LearnHomeModule> extends BaseViewHolder<D> {
    /**
     * Robust hook field; each guarded method below first asks PatchProxy and, when it reports
     * support, dispatches the call there and returns without running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected LinearLayout rootLayout;
    protected View titleLayout;
    protected ImageView iconView;
    protected TextView titleView;
    protected TextView subTitleView;
    protected TextView moreView;
    protected View contentView;

    @Override
    public void bindData(D data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6843, new Class[]{LearnHomeModule.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6843, new Class[]{LearnHomeModule.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // All header binding goes through bindModule, so a subclass can override it and call super
        // to keep the title-bar behaviour.
        bindModule(data);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 6842, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 6842, new Class[]{View.class}, Void.TYPE);
            return;
        }

        rootLayout = itemView.findViewById(R.id.layout_root);
        titleLayout = itemView.findViewById(R.id.layout_module_title);
        iconView = itemView.findViewById(R.id.img_icon);
        titleView = itemView.findViewById(R.id.tv_title);
        subTitleView = itemView.findViewById(R.id.tv_sub_title);
        moreView = itemView.findViewById(R.id.tv_more);

        // Inflating with rootLayout as parent but attachToRoot false gives the body layout params
        // from rootLayout; the explicit addView then places it after the title views already in
        // that layout.
        contentView = LayoutInflater.from(context).inflate(getContentLayout(), rootLayout, false);
        rootLayout.addView(contentView);
    }

    /**
     * 获取内容部分layout
     */
    public abstract int getContentLayout();

    /**
     * Sends a study_page_click event whose click_location is the given string. The tracking
     * service is looked up by router path on every call, and if the lookup returns null the event
     * is dropped without error.
     */
    public void trackClick(String clickLocation) {
        if (PatchProxy.isSupport(new Object[]{clickLocation}, this, changeQuickRedirect, false, 6845, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickLocation}, this, changeQuickRedirect, false, 6845, new Class[]{String.class}, Void.TYPE);
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put("click_location", clickLocation);
        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (trackService != null) {
            trackService.track("study_page_click", event);
        }
    }

    /**
     * Called from the more link's listener, which bindModule installs only when the module has a
     * title, no description and hasMore is true.
     */
    public abstract void onMoreClick();

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_have_title;
    }

    public void bindModule(D dataModule) {
        if (PatchProxy.isSupport(new Object[]{dataModule}, this, changeQuickRedirect, false, 6844, new Class[]{LearnHomeModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataModule}, this, changeQuickRedirect, false, 6844, new Class[]{LearnHomeModule.class}, Void.TYPE);
            return;
        }

        // A null or empty title hides the whole title bar and leaves the subtitle, more link and
        // icon as the previous bind left them.
        if (!FZUtils.isNullOrEmpty(dataModule.getTitle())) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(dataModule.getTitle());
            // The subtitle and the more link exclude each other. With a description, the more link
            // is hidden even when hasMore is true; without one, it shows only when hasMore is
            // true.
            if (FZUtils.isNullOrEmpty(dataModule.getDescription())) {
                subTitleView.setVisibility(View.GONE);
                if (dataModule.isHasMore()) {
                    moreView.setVisibility(View.VISIBLE);
                    // A new listener replaces the old one on every bind that reaches here; the
                    // hidden branch below only hides the view and keeps whatever listener it had.
                    moreView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6847, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6847, new Class[]{View.class}, Void.TYPE);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            onMoreClick();
                            // The tap is reported to the Sensors auto-tracker after onMoreClick
                            // runs, and the redirected path above reports it too, so each tap is
                            // counted once on either path.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    moreView.setVisibility(View.GONE);
                }
            } else {
                subTitleView.setText(dataModule.getDescription());
                subTitleView.setVisibility(View.VISIBLE);
                moreView.setVisibility(View.GONE);
            }
            // The icon is loaded by URL with fresh options on each bind; an empty or null icon
            // hides the view instead.
            if (!FZUtils.isNullOrEmpty(dataModule.getIcon())) {
                iconView.setVisibility(View.VISIBLE);
                LoaderOptions options = new LoaderOptions();
                options.setUrl(dataModule.getIcon());
                ImageLoader.getInstance().load(iconView, options);
            } else {
                iconView.setVisibility(View.GONE);
            }
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }
}
