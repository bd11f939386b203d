/*
 * A list footer view holder that sizes its row to a preset height and forwards taps on the
 * preview-dub button to a listener. setHeight only stores the value, and initView applies it once
 * when the view is created, so the height must be set before then. bindData has no data to show.
 */
package refactor.business.dub.dubbing;

import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.databinding.FzViewDubFooterBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PreviewVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PreviewListener listener;
    /**
     * Row height in pixels; it stays 0 if setHeight is never called before initView.
     */
    private int height;

    public interface PreviewListener {
        void onPreviewClick();
    }

    public PreviewVH(PreviewListener previewListener) {
        listener = previewListener;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31129, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FzViewDubFooterBinding binding = FzViewDubFooterBinding.bind(view);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The height is copied into the row's layout params at creation only; a later setHeight
        // call does not resize an existing row.
        params.height = height;
        itemView.setLayoutParams(params);
        binding.previewDubButton.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31130, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The listener must be non-null, as it is called directly on every tap.
                listener.onPreviewClick();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void bindData(Object obj, int pos) {
        //nothing
    }


    @Override
    public int getLayoutId() {
        return 2131493796;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
