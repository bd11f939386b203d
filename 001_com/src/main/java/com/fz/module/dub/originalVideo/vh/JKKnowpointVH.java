/*
 * Binds one knowledge-point row: it shows the point's HTML text and, when the point has a video
 * URL, a tappable video area that hands that URL to the Callback. Null data, or data that is not a
 * JKKnowledgePoint, leaves the row as it is. initView has to run before bindData, because bindData
 * writes through the binding that initView creates.
 */
package com.fz.module.dub.originalVideo.vh;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubVhJkKnowpointBinding;
import com.fz.module.dub.originalVideo.bean.JKKnowledgePoint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class JKKnowpointVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the video URL whenever the video area is tapped; it is fixed in the constructor.
     */
    private final Callback callback;
    private ModuleDubVhJkKnowpointBinding binding;

    public JKKnowpointVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 5527, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleDubVhJkKnowpointBinding.bind(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_vh_jk_knowpoint;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 5528, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Null data returns early and leaves any content from an earlier bind in place.
        if (data == null) {
            return;
        }
        if (data instanceof JKKnowledgePoint) {
            final JKKnowledgePoint point = (JKKnowledgePoint) data;
            // The video area is hidden when the point has no video URL and shown otherwise.
            binding.videoLayout.setVisibility(TextUtils.isEmpty(point.knowledgePointsVideo) ? View.GONE : View.VISIBLE);
            // The click listener is replaced on every bind, so it always uses the point from the
            // latest bind.
            binding.videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // SensorsDataAutoTrackHelper records the click both when a patch handles it
                    // and after the callback runs.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5529, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    callback.onVideoClick(point.knowledgePointsVideo);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // An empty point clears the old text from a recycled holder.
            if (!TextUtils.isEmpty(point.knowledgePoint)) {
                // Html.fromHtml turns the point's markup into styled text.
                binding.knowledgeText.setText(Html.fromHtml(point.knowledgePoint));
            } else {
                binding.knowledgeText.setText("");
            }
        }
    }

    public interface Callback {
        void onVideoClick(String url);
    }
}
