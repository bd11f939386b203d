/*
 * Binds one album to a list row: loads the cover with rounded corners, fills in the title,
 * description and prices, and on a click sends an analytics event and opens the album page.
 * initView looks up the views once through findViews. bindData casts the item and forwards it to
 * bindAlbum, which gives the item to the base class's own binding before filling in the views.
 */
package refactor.business.main.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.business.data.javabean.JKAlbum;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.vh.BaseExposeViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class JKAlbumWrapperItemVH extends BaseExposeViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public JKAlbumWrapperItemVH(OnItemExposeListener listener) {
        super(listener);
    }

    private ImageView coverImage;
    /**
     * Filled by findViews and used by bindAlbum, so initView must have run before any item is
     * bound.
     */
    private TextView titleView, descriptionView, badgeView, priceView, originalPriceView;

    private void findViews(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 35901, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = itemView.findViewById(R.id.ivImage);
        titleView = itemView.findViewById(R.id.title);
        descriptionView = itemView.findViewById(R.id.description);
        badgeView = itemView.findViewById(R.id.tvBadge);
        priceView = itemView.findViewById(R.id.tvPrice);
        originalPriceView = itemView.findViewById(R.id.tvOriginalPrice);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 35899, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        findViews(itemView);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35903, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires every item given to this holder to be a JKAlbum; any other type throws
        // ClassCastException.
        bindAlbum((JKAlbum) data, position);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in findViews.
        return R.layout.album_box_item;
    }

    public void bindAlbum(JKAlbum album, int position) {
        if (PatchProxy.proxy(new Object[]{album, new Integer(position)}, this, changeQuickRedirect, false, 35900, new Class[]{JKAlbum.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindData(album, position);

        LoaderOptions options = new LoaderOptions();
        // A 6dp radius converted to pixels for the screen; the transformations are listed with
        // center crop first, then rounding.
        options.setRoundRadius(FZUtils.dpToPx(context, 6));
        options.setUrl(album.pic);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        ImageLoader.getInstance().load(coverImage, options);
        titleView.setText(album.album_title);
        descriptionView.setText(album.description);
        // The badge and the 0.00 price are set the same way for every album, whatever its data.
        // Only the original price comes from the album: for example, album_price "99" shows as
        // 原价:99.
        badgeView.setVisibility(View.VISIBLE);
        priceView.setText("0.00");
        originalPriceView.setText(String.format("原价:%s", album.album_price));
        // A new listener replaces the old one on each bind, so a recycled row opens the album it
        // currently shows, which the listener captures.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35904, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // 点击
                Map<String, Object> jsonObject = new HashMap<>();
                jsonObject.put("event_type", "点击");
                jsonObject.put("page", "SVIP畅学计划");
                jsonObject.put("elements_type", "课程列表");
                // The price is sent as the element content and the album id as the related
                // content.
                jsonObject.put("elements_content", album.album_price);
                jsonObject.put("elements_relational_content", album.id);
                FZSensorsTrack.trackEventMap("app_page_click", jsonObject);

                // Opens the album page with the id as the "album_id" extra, after the click has
                // been tracked.
                FZOriginJump jump = FZCourseAlbumActivity.createJump(context);
                jump.putString("album_id", album.id);
                jump.start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
