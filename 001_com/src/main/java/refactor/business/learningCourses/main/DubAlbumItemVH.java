/*
 * Shows one album tile, a cover and a name, in a horizontal strip, and sizes it so five tiles and
 * their gaps fill the screen width. On tap it records a click event and opens the tile's scheme in
 * FZWebViewActivity. The album title and item count come in through the constructor, and bindItem
 * uses the count to find the last tile, which gets no trailing gap. initView must run before
 * bindItem, since bindItem writes to the views it finds.
 */
package refactor.business.learningCourses.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.learningCourses.model.StudyIndexWrapper;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class DubAlbumItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView cover;
    private TextView titleView;
    /**
     * Album heading, sent as page_module in the click event.
     */
    private String albumTitle;
    /**
     * DubAlbumVH passes the size of the album's item list here; bindItem compares it with index +
     * 1.
     */
    private int position;

    public DubAlbumItemVH(String albumTitle, int position) {
        this.albumTitle = albumTitle;
        this.position = position;
    }

    /**
     * Result is in pixels and is recomputed on each call; the integer division drops a remainder
     * of up to 4 px.
     */
    private int getItemWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35036, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The width is split across five tiles with four gaps. At density 3, 12dp is 36px and 13dp
        // is 39px, so a 1080 px wide screen gives (1080 - 72 - 156) / 5 = 170 with integer
        // division.
        int width = FZUtils.getScreenWidth(context);
        int padding = FZUtils.dpToPx(context, 12);
        int itemPadding = FZUtils.dpToPx(context, 13);
        return (width - padding * 2 - itemPadding * 4) / 5;
    }

    /**
     * Widens the item by the margin and pads its right side by the same amount, so the content
     * keeps the computed tile width and the padding forms the gap. With a 170 px tile and a 39 px
     * margin the item is 209 px wide.
     */
    private void setItemMargin(View item, int margin) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(margin)}, this, changeQuickRedirect, false, 35035, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires itemView's layout params to be RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) item.getLayoutParams();
        layoutParams.width = getItemWidth() + margin;
        item.setPadding(0, 0, margin, 0);
        item.setLayoutParams(layoutParams);
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 35033, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        cover = rootView.findViewById(R.id.cover);
        titleView = rootView.findViewById(R.id.title);
    }

    @Override
    public int getLayoutId() {
        return 2131494028;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35038, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException unless the item is a SchemeCollectionBean.
        bindItem((StudyIndexWrapper.SchemeCollectionBean) data, position);
    }

    public void bindItem(final StudyIndexWrapper.SchemeCollectionBean bean, final int index) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(index)}, this, changeQuickRedirect, false, 35034, new Class[]{StudyIndexWrapper.SchemeCollectionBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(bean.name);
        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.url(bean.pic);
        // Only the URL is set: no placeholder, crop or rounding.
        imageLoader.load(cover, options);
        // the last item gets no trailing spacing
        if (index + 1 != this.position) {
            // With five items, indexes 0 to 3 get the 13 dp gap, and index 4, where 4 + 1 equals
            // 5, gets none.
            setItemMargin(itemView, FZUtils.dpToPx(context, 13));
        } else {
            setItemMargin(itemView, 0);
        }

        // The listener captures the bean and index of this bind and replaces any earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35040, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                trackAlbumClick(albumTitle, bean.name, index);
                FZWebViewActivity.intentForUrl(context, bean.scheme)
                        .start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * moduleName becomes page_module and tabName becomes module_tab; sort is one-based, so index 2
     * is reported as "3".
     */
    private void trackAlbumClick(String moduleName, String tabName, int index) {
        Map<String, Object> map;
        if (PatchProxy.proxy(new Object[]{moduleName, tabName, new Integer(index)}, this, changeQuickRedirect, false, 35037, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        map = new HashMap<>();
        map.put("page", "学习");
        map.put("page_tab", "学课程");
        map.put("page_module", moduleName);
        map.put("module_tab", tabName);
        map.put("sort", String.valueOf(index + 1));
        FZSensorsTrack.track("course_click", map);
    }
}
