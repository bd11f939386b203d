/*
 * Shows one purchased course row and reports taps on its add button. The constructor takes a
 * FZCollectionCourseItemVH.Callback. initView attaches the click listener to layoutAdd. bindAlbum
 * stores the album in a field that the listener reads later, then sets the divider, tags, expiry
 * time, title opacity and add button state. Its visibility, alpha and text toggles set both
 * states, so a recycled holder keeps nothing from its previous row. bindData casts the item to
 * FZPurchasedAlbum and forwards it.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.me.collection.view.viewHolder.FZCollectionCourseItemVH;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZAppUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 已买到的课程
 */
public class FZPurchasedAlbumVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last album bound to this holder; null until the first bindAlbum, and read by the add
     * button's click listener.
     */
    FZPurchasedAlbum album;
    /**
     * May be null, in which case a tap on the add button does nothing beyond click tracking.
     */
    FZCollectionCourseItemVH.Callback callback;
    @BindView(R.id.view_line)
    View mViewLine;// 分割线
    @BindView(R.id.img_cover)
    ImageView mImgCover;// 封面图
    @BindView(R.id.tv_tag)
    TextView mTvTag;// 标签
    @BindView(R.id.tv_title)
    TextView mTvTitle;// 标题
    @BindView(R.id.tv_time)
    TextView mTvTime;// 时间
    @BindView(R.id.tv_tag_strategy)
    TextView mTvTagStrategy;// 攻略
    @BindView(R.id.tv_out_of_date)
    TextView mTvOutOfDate;// 过期
    @BindView(R.id.tv_add_other)
    TextView mTvAddOther;// 添加
    @BindView(R.id.layout_add)
    LinearLayout layoutAdd;// 添加

    /**
     * The Chinese suffix characters are not ASCII letters, so SimpleDateFormat prints them
     * literally after the minutes.
     */
    private SimpleDateFormat expiredDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm已过期", Locale.CHINA);// 已过期格式
    private SimpleDateFormat outOfDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm过期", Locale.CHINA);// 过期格式

    public FZPurchasedAlbumVH(FZCollectionCourseItemVH.Callback listener) {
        this.callback = listener;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 41996, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(rootView);

        layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both exit paths report the click to SensorsDataAutoTrackHelper.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41999, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (callback != null) {
                    // An album that already has a plan goes to onAlreadyAdded and any other goes
                    // to onAddRequested; a tap before any bind finds album null here.
                    if (album.hasAddPlan()) {
                        callback.onAlreadyAdded(album);
                    } else {
                        callback.onAddRequested(album);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindAlbum(FZPurchasedAlbum album, int pos) {
        if (PatchProxy.proxy(new Object[]{album, new Integer(pos)}, this, changeQuickRedirect, false, 41997, new Class[]{FZPurchasedAlbum.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The divider is hidden for the first row and for rows that show the out-of-date heading:
        // pos 0 hides it, and pos 2 without the heading shows it.
        if (pos == 0 || album.isShowOutOfDateTitle) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        this.album = album;
        mTvTitle.setText(album.getTitle());
        FZImageLoadHelper.create().loadImage(context, mImgCover, album.getCover());

        FZCourseTag.bindTagView(album, mTvTag);

        if (album.isStrategy()) {
            mTvTagStrategy.setVisibility(View.VISIBLE);
        } else {
            mTvTagStrategy.setVisibility(View.GONE);
        }
        // A non-positive end_time makes the time INVISIBLE, which keeps its space in the layout;
        // its text is still set below.
        if (album.end_time > 0) {
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            mTvTime.setVisibility(View.INVISIBLE);
        }

        if (album.isShowOutOfDateTitle) {
            mTvOutOfDate.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.GONE);
        } else {
            mTvOutOfDate.setVisibility(View.GONE);
        }
        Date date = new Date(FZAppUtils.scaleToThirteenDigits(album.end_time));
        // Expired albums get the 已过期 format and a half-transparent title; all others get the 过期
        // format and full opacity.
        if (album.isOutOfDate) {
            mTvTime.setText(expiredDateFormat.format(date));
            mTvTitle.setAlpha(0.5f);
        } else {
            mTvTime.setText(outOfDateFormat.format(date));
            mTvTitle.setAlpha(1f);
        }
        layoutAdd.setVisibility(View.VISIBLE);
        // hasAddPlan drives the selected state of the layout and its text, as well as the label
        // and color below, so they match the branch the click listener takes.
        layoutAdd.setSelected(album.hasAddPlan());
        mTvAddOther.setSelected(album.hasAddPlan());
        if (album.hasAddPlan()) {
            mTvAddOther.setText("已添加");
            mTvAddOther.setTextColor(context.getResources().getColor(2131099740));
        } else {
            mTvAddOther.setText("添加学习");
            mTvAddOther.setTextColor(context.getResources().getColor(2131099714));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493612;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 41998, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindAlbum((FZPurchasedAlbum) obj, position);
    }
}
