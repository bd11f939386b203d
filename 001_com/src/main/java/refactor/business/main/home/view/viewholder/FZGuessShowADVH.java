/*
 * Shows one advert as a card in a two-column grid and opens it on tap. initView sizes the card to
 * half the screen width minus a small gap, shows the advert label and hides the head layout.
 * bindAdvert then stores the advert and its position, pads the card by column, and fills the image
 * and texts. onClick reads the stored advert and position to jump and to report the click, so a
 * bind must come before a tap. updatePadding uses spacing, which stays 0 until initView has run.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZHeadIconHelper;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Desc:广告位
 */
public class FZGuessShowADVH extends FZBaseViewHolder {
    /**
     * Robust patch hook: each PatchProxy.proxy check below passes this field, and when a patch
     * supports the call the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.text_play_num)
    TextView mTextPlayNum;
    @BindView(R.id.text_duration)
    TextView mTextDuration;
    @BindView(R.id.text_title)
    TextView mTextTitle;


    @BindView(R.id.layout_head)
    ViewGroup mLayoutHead;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.text_name)
    TextView mTextName;

    @BindView(R.id.text_AD)
    TextView mTextAD;    //广告标示
    @BindView(R.id.text_course_tag)
    TextView mTextCourseTag;
    @BindView(R.id.text_chosen)
    TextView textChosen;   //编辑精选标示

    /**
     * Set only by bindAdvert; onClick reads it, so it must be set before the card can be tapped.
     */
    FZAdvertBean advert;

    public int position = 0;

    /**
     * When false, updatePadding leaves the item's padding as it is; the no-argument constructor
     * turns it on.
     */
    boolean paddingEnabled = true;
    /**
     * Gap between the two columns in pixels, set in initView from 3dp; each card takes half of it
     * on its inner side.
     */
    public int spacing = 0;

    public FZGuessShowADVH(boolean paddingEnabled) {
        this.paddingEnabled = paddingEnabled;
    }

    public FZGuessShowADVH() {
        this.paddingEnabled = true;
    }

    @Override
    public int getLayoutId() {
        return 2131493741;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, position}, this, changeQuickRedirect, false, 37446, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast fails for any object that is not an advert, while null passes through and is
        // dropped by bindAdvert.
        bindAdvert((FZAdvertBean) obj, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37441, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        spacing = FZScreenUtils.dp2px(context, 3);
        // Example: a 1080px screen at density 3 gives spacing 9 and itemWidth (1080 - 9) / 2 = 535
        // with integer division.
        int itemWidth = (FZUtils.getScreenWidth(context) - spacing) / 2;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLayoutBg.getLayoutParams();
        // Multiplying before dividing keeps precision in integer math: 535 * 34 / 64 = 284.
        linearParams.height = itemWidth * 34 / 64;
        linearParams.width = itemWidth;
        mLayoutBg.setLayoutParams(linearParams);

        // Set once here rather than per bind, since every bound item is cast to an advert.
        mTextAD.setVisibility(View.VISIBLE);
        mLayoutHead.setVisibility(View.GONE);
    }

    @OnClick({R.id.layout_bg})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch takes over, the click is still reported to Sensors Data before returning,
        // as at the normal end.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37443, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.layout_bg:
                AdJumpHelper.jumpByAdInfo(context, advert);
                // Runs after the jump; the site label is fixed and position is the one stored by
                // the last bind.
                AdTrack.trackAdClick("作品猜你喜欢", advert.title, advert.id, position);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindAdvert(FZAdvertBean advert, int position) {
        // A null advert is ignored, keeping the previously bound advert and position for later
        // clicks.
        if (PatchProxy.proxy(new Object[]{advert, new Integer(position)}, this, changeQuickRedirect, false, 37442, new Class[]{FZAdvertBean.class, Integer.TYPE}, Void.TYPE).isSupported || advert == null) {
            return;
        }
        this.advert = advert;
        this.position = position;
        // Padding is recomputed on every bind because a recycled holder may move between columns.
        updatePadding(position);
        FZImageLoadHelper.create().loadImage(this, mImgBg, this.advert.getCover(), 2131100200, 2131100200);
        mTextPlayNum.setText(FZAppUtils.formatNumericString(this.advert.getCount()));
        mTextTitle.setText(this.advert.getSubTitle());
        FZHeadIconHelper.setHeadIcon(mImgIcon, this.advert);
        mTextName.setText(this.advert.getTitle());
    }

    public void updatePadding(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37444, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!paddingEnabled) return;
        // Even positions are the left column and get half the gap on the right; odd ones get it on
        // the left. With spacing 9, that side gets 9 / 2 = 4px, and each card gets a 7dp bottom
        // padding.
        if (position % 2 == 0) {
            itemView.setPadding(0, 0, spacing / 2, FZUtils.dpToPx(context, 7));
        } else {
            itemView.setPadding(spacing / 2, 0, 0, FZUtils.dpToPx(context, 7));
        }
    }

}
