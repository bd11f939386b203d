/*
 * Binds one dynamic-feed entry to a list row and forwards taps on its avatar and follow button to
 * a listener. The holder is built with a presenter and a listener. initView sizes the picture when
 * the row view is set up. bindData then fills the widgets from an FZDynamicBean and keeps that
 * bean, so onClick can hand the same object to the listener. The presenter's getType value decides
 * whether distance and the follow button appear, and the bean's type decides whether a picture and
 * the counters appear.
 */
package refactor.business.main.dynamic.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import refactor.thirdParty.image.FZImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.FZApplicationCompat;
import refactor.business.FZHeadIconHelper;
import refactor.business.main.dynamic.contract.FZDynamicContract;
import refactor.business.main.dynamic.model.bean.FZDynamicBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZVipViewUtils;

public class FZDynamicVH extends FZBaseViewHolder {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the proxy reports a method as
     * supported, that method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_avatar)
    public ImageView imgAvatar;
    @BindView(R.id.img_master)
    public ImageView imgMaster;
    @BindView(R.id.text_name)
    public TextView textName;
    @BindView(R.id.text_time)
    public TextView textTime;
    @BindView(R.id.text_distance)
    public TextView textDistance;
    @BindView(R.id.btn_follow)
    public Button btnFollow;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.img_img)
    public ImageView imgImg;
    @BindView(R.id.relatvie_bottom)
    public RelativeLayout relatvieBottom;
    @BindView(R.id.text_play_num)
    public TextView textPlayNum;
    @BindView(R.id.text_comment_num)
    public TextView textCommentNum;
    @BindView(R.id.text_suport_num)
    public TextView textSuportNum;

    /**
     * Holds the bean from the latest bindData call, which onClick passes on. A tap that comes
     * before any bind passes null.
     */
    private FZDynamicBean bean;
    private FZDynamicContract.IPresenter presenter;
    /**
     * May be null. Taps are then only tracked and nothing else happens.
     */
    private FZDynamicVHListener listener;

    public FZDynamicVH(FZDynamicContract.IPresenter presenter, FZDynamicVHListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void bindData(Object o, int i) {
        if(PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 36195, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((FZDynamicBean) o, i);
    }

    @Override
    public void initView(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36192, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // The height is the screen width minus 85dp, divided by the constant, and it is set once
        // per holder. Example: on a 1080px screen at density 3, 85dp is 255px, so (1080 - 255) /
        // 1.8709677 ≈ 440.9, which the cast truncates to 440px.
        float height = (FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) - FZScreenUtils.dp2px(FZApplicationCompat.getAppContext(), 85)) / 1.8709677f;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgImg.getLayoutParams();
        params.height = (int) height;
        imgImg.setLayoutParams(params);
    }

    @OnClick({R.id.img_avatar, R.id.btn_follow})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the tap is still reported to the analytics tracker
        // before returning.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36194, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the avatar and follow ids are wired to this method. Any other id falls through to
        // tracking alone.
        switch (view.getId()) {
            case R.id.img_avatar:
                if (listener != null) {
                    listener.onAvatarClick(bean);
                }
                break;
            case R.id.btn_follow:
                if (listener != null) {
                    listener.onFollowClick(bean);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic;
    }

    public void bindData(FZDynamicBean bean, int position) {
        if(PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 36193, new Class[]{FZDynamicBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.bean = bean;
        //头像
        FZImageLoadHelper.create().setPlaceholder(R.drawable.img_defaultavatar).loadCircleImage(FZApplicationCompat.getAppContext(), imgAvatar, bean.avatar);
        //姓名
        textName.setText(bean.nickname);
        //时间
        textTime.setText(bean.getTimeString());
        //导师图标
        FZHeadIconHelper.setHeadIcon(imgMaster,bean);
        //标题
        textTitle.setText(bean.info.title);

        // Distance is shown only when the presenter's type is 1. It is worked out from the
        // presenter's current latitude and longitude.
        if (presenter.getType() == 1) {
            //距离
            textDistance.setVisibility(View.VISIBLE);
            textDistance.setText(bean.getDistance(presenter.getLatitude(), presenter.getLongitude()));
        }
        // The follow button is hidden when the type is 2 or when the entry belongs to the
        // logged-in user. The user's uid is turned into a string by appending "", so uid 42 is
        // compared as "42" with bean.uid.
        if (presenter.getType() != 2 && !bean.uid.equals(FZLoginManager.getInstance().getUser().uid + "")) {
            btnFollow.setVisibility(View.VISIBLE);
            // is_following == 1 on its own yields the mutual-follow label and the selected state.
            // The value of is_follow does not change the result.
            if (bean.is_following == 1 && bean.is_follow == 1) {
                btnFollow.setText(R.string.mutual_follow);
                btnFollow.setSelected(true);
            } else if (bean.is_following == 1) {
                btnFollow.setText(R.string.mutual_follow);
                btnFollow.setSelected(true);
            } else {
                btnFollow.setText(R.string.follow);
                btnFollow.setSelected(false);
            }
        } else {
            btnFollow.setVisibility(View.GONE);
        }
        // Only entries whose type is "show" load their picture and show the support, comment and
        // play counters. Both the placeholder and the error image are the rectangle default.
        if (bean.type.equals("show")) {
            relatvieBottom.setVisibility(View.VISIBLE);
            ImageLoadHelper.getImageLoader().loadImage(FZApplicationCompat.getAppContext(), imgImg, bean.info.pic, R.drawable.pic_default_rectangle,
                    R.drawable.pic_default_rectangle);
            textSuportNum.setText(bean.info.getSupportsString());
            textCommentNum.setText(bean.info.getCommentsString());
            textPlayNum.setText(bean.info.getViewsString());
        } else {
            // Every other entry type hides the counter bar and shows a fixed word-style picture in
            // place of a loaded image.
            relatvieBottom.setVisibility(View.GONE);
            imgImg.setImageResource(R.drawable.pic_default_word);
        }
        // The VIP style is applied to the name last, from the bean's general-VIP and super-VIP
        // flags.
        FZVipViewUtils.setVipStyle(textName,bean.isGeneralVip(),bean.isSVip());
    }

    /**
     * Both callbacks receive the bean that was bound when the tap happened.
     */
    public interface FZDynamicVHListener {
        void onAvatarClick(FZDynamicBean bean);
        void onFollowClick(FZDynamicBean bean);
    }
}
