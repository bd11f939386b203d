/*
 * Binds one dubbed-work row in a list: initView looks up the cover, title and root views from the
 * row layout, then bindData casts each item to OtherDubWorksEntity and passes it to bindEntity,
 * which loads the cover image and sets the title text. initView must run before binding, because
 * bindEntity uses the context and views it stores. Taps on the row are only reported to the
 * SensorsData click tracker and trigger no other action.
 */
package com.fz.module.dub.follow.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.dub.follow.data.OtherDubWorksEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * desc : 显示配音作品的封面和标题
 */

public class OtherDubWorksViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * PatchProxy checks this hook at the start of each method; when it reports the call as
     * supported, that method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleText;
    private ImageView imageCover;
    private ConstraintLayout rootLayout;

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_other_dub_item;
    }

    @Override
    public void initView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 4872, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The inherited context is stored here because bindEntity needs it to turn dp into pixels.
        this.context = parent.getContext();
        imageCover = parent.findViewById(R.id.img_cover);
        // The title_layout id refers to the TextView that shows the work's title.
        titleText = parent.findViewById(R.id.title_layout);
        rootLayout = parent.findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 4874, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A ClassCastException is thrown if the adapter passes anything other than an
        // OtherDubWorksEntity.
        bindEntity((OtherDubWorksEntity) data, position);
    }

    public void bindEntity(OtherDubWorksEntity otherDubWorksEntity, int position) {
        if (PatchProxy.proxy(new Object[]{otherDubWorksEntity, new Integer(position)}, this, changeQuickRedirect, false, 4873, new Class[]{OtherDubWorksEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(otherDubWorksEntity.getCover());
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // A 4dp radius is scaled by the screen density, so at density 3 the corners are rounded by
        // 12px.
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        loader.load(imageCover, options);
        titleText.setText(otherDubWorksEntity.getTitle());
    }

}
