/*
 * Binds an FZTV collection entry to a row with cover, title, time, tag, divider and an optional
 * checkbox, and toggles the entry's selection when the check area is tapped. The views are
 * injected by annotation, so they must be bound before bind runs. bindData casts its object to
 * FZTV and hands it to bind, which keeps the item and position that onClick later reads to flip
 * selection and notify the listener.
 */
package refactor.business.me.collection.view.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.collection.contract.FZCollectionCheckListener;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZCollectionTVVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.checkbox) CheckBox mCheckbox;
    @BindView(R.id.img_cover) ImageView mImgCover;
    @BindView(R.id.layout_check) RelativeLayout mLayoutCheck;
    @BindView(R.id.tv_tag) TextView mTvTag;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.view_line) View mViewLine;
    FZCollectionCheckListener listener;
    FZTV item;
    int position;

    public FZCollectionTVVH(FZCollectionCheckListener checkListener) {
        this.listener = checkListener;
    }

    @Override
    public void bindData(Object obj, int pos) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(pos)}, this, changeQuickRedirect, false, 40458, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Callers must pass FZTV entries, because the cast does not check the type first.
        bind((FZTV) obj, pos);
    }

    public void bind(FZTV item, int pos) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(pos)}, this, changeQuickRedirect, false, 40456, new Class[]{FZTV.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The divider is hidden only for the first row.
        if (pos == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        // Item and position are stored for onClick, which later acts on this same row.
        this.item = item;
        this.position = pos;
        mTvTitle.setText(item.getTitle());
        FZImageLoadHelper.create().loadImage(context, mImgCover, item.getCover());
        // create_time is multiplied by 1000 as a long, treating it as seconds; e.g. 1,500 becomes
        // 1,500,000 milliseconds, and the long literal keeps the product from overflowing int.
        mTvTime.setText(FZTimeUtils.formatTimestamp(item.create_time * 1000l, "yyyy-MM-dd HH:mm"));
        // Entries that need purchase get a fixed tag text and background and are made visible; all
        // others let FZCourseTag set up the tag.
        if (item.isNeedBuy()){
            // 显示购买
            mTvTag.setText(2131823591);
            mTvTag.setBackgroundColor(ContextCompat.getColor(context, 2131099714));
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            FZCourseTag.bindTagView(this.item, mTvTag);
        }
        // The check area shows only for selectable entries, and the checkbox reflects the stored
        // selection.
        if (item.isCanSelect()) {
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(item.isSelected());
        } else {
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_check_click)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the proxy handles the click, tracking still runs before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40457, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.layout_check_click) {
            // Selection is flipped on the item first, so the checkbox and the listener both get
            // the new value.
            boolean ischeck = !item.isSelected();
            item.setIsSelected(ischeck);
            mCheckbox.setChecked(ischeck);
            if (listener != null) {
                listener.onCheck(ischeck, position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return 2131493767;
    }

}
