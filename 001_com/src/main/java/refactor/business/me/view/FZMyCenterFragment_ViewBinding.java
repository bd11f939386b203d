/*
 * Wires the views of an inflated layout to a FZMyCenterFragment and later undoes that wiring. The
 * constructor looks up each required id in source, casts the view and stores it in a field of the
 * target. Views that react to taps also get a debouncing listener that forwards to the one
 * target.onClick. Those views are kept in the private fields below so unbind can detach them.
 * unbind may run only once, after the constructor, and clears both the target's fields and every
 * listener set here.
 */
package refactor.business.me.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.widget.FZObservableScrollView;
import refactor.common.baseUi.widget.FZVipView;

/**
 * Implements Unbinder so whoever holds the returned object can release all bindings through one
 * unbind call.
 */
public class FZMyCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private FZMyCenterFragment target;

    /**
     * Each of these holds a view that was given a click listener, kept only so unbind can remove
     * that listener; mLayoutIdView and imgMsgNormalView have no matching field on the target and
     * exist just for their clicks.
     */
    private View mImageDaRenView;
    private View imgCoverView;
    private View imgHeadView;
    private View tvNameView;
    private View mTvPleaseLoginView;
    private View medal1View;
    private View medal2View;
    private View medal3View;
    private View layoutMyFollowView;
    private View layoutMyFansView;
    private View layoutMyDubView;
    private View layoutMyVipView;
    private View layoutCollectionLikeView;
    private View mTvViewMedalView;
    private View layoutVipImgTipView;
    private View mLayoutPersonalAdView;
    private View mLayoutIdView;
    private View imgMsgNormalView;

    /**
     * source is the root of the inflated layout. Every lookup is required, so a missing id or a
     * view of the wrong class makes the constructor throw instead of leaving a null field; the
     * quoted description strings only feed that error message.
     */
    public FZMyCenterFragment_ViewBinding(final FZMyCenterFragment target, View source) {
        this.target = target;

        // mZoomView is cast only to ViewGroup, so any container class with that id passes the
        // check.
        target.mZoomView = Utils.findRequiredViewAsType(source, R.id.mZoomView, "field 'mZoomView'", ViewGroup.class);
        target.imgPointNormal = Utils.findRequiredViewAsType(source, R.id.img_point_normal, "field 'imgPointNormal'", TextView.class);
        // Reused temporary for each clickable view, because the raw View is needed twice: once to
        // cast into the target field and once to receive a listener.
        View view;
        // For clickable views the lookup and the cast are split, so the same View can also be
        // saved in mImageDaRenView for unbind.
        view = Utils.findRequiredView(source, R.id.mImageDaRen, "field 'mImageDaRen' and method 'onClick'");
        target.mImageDaRen = Utils.castView(view, R.id.mImageDaRen, "field 'mImageDaRen'", ImageView.class);
        mImageDaRenView = view;
        // DebouncingOnClickListener drops any debounced tap, on this view or another, that arrives
        // before the main thread has run the re-enable posted by the previous tap, so a quick
        // double tap reaches onClick once; the anonymous listener captures target, which is why
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share this single handler, so target.onClick has to tell
                // them apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
        target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
        imgCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        imgHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain fields such as imgGender are only looked up and cast; they get no listener and
        // need no stored View.
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
        target.mLayoutLogined = Utils.findRequiredViewAsType(source, R.id.mLayoutLogined, "field 'mLayoutLogined'", ViewGroup.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvPleaseLogin, "field 'mTvPleaseLogin' and method 'onClick'");
        target.mTvPleaseLogin = Utils.castView(view, R.id.mTvPleaseLogin, "field 'mTvPleaseLogin'", TextView.class);
        mTvPleaseLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // medal1 to medal3 each get their own listener, but all three reach the same onClick.
        view = Utils.findRequiredView(source, R.id.medal1, "field 'medal1' and method 'onClick'");
        target.medal1 = Utils.castView(view, R.id.medal1, "field 'medal1'", ImageView.class);
        medal1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.medal2, "field 'medal2' and method 'onClick'");
        target.medal2 = Utils.castView(view, R.id.medal2, "field 'medal2'", ImageView.class);
        medal2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.medal3, "field 'medal3' and method 'onClick'");
        target.medal3 = Utils.castView(view, R.id.medal3, "field 'medal3'", ImageView.class);
        medal3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Count labels such as tvCountFollow are plain fields, while the surrounding row,
        // layoutMyFollow here, is the view that receives taps.
        target.tvCountFollow = Utils.findRequiredViewAsType(source, R.id.tv_count_follow, "field 'tvCountFollow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_follow, "field 'layoutMyFollow' and method 'onClick'");
        target.layoutMyFollow = Utils.castView(view, R.id.layout_my_follow, "field 'layoutMyFollow'", LinearLayout.class);
        layoutMyFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountFans = Utils.findRequiredViewAsType(source, R.id.tv_count_fans, "field 'tvCountFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_fans, "field 'layoutMyFans' and method 'onClick'");
        target.layoutMyFans = Utils.castView(view, R.id.layout_my_fans, "field 'layoutMyFans'", LinearLayout.class);
        layoutMyFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountDub = Utils.findRequiredViewAsType(source, R.id.tv_count_dub, "field 'tvCountDub'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_dub, "field 'layoutMyDub' and method 'onClick'");
        target.layoutMyDub = Utils.castView(view, R.id.layout_my_dub, "field 'layoutMyDub'", LinearLayout.class);
        layoutMyDubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutMyCount = Utils.findRequiredViewAsType(source, R.id.layout_my_count, "field 'layoutMyCount'", LinearLayout.class);
        target.mImageVip = Utils.findRequiredViewAsType(source, R.id.mImageVip, "field 'mImageVip'", ImageView.class);
        target.tvMyVip = Utils.findRequiredViewAsType(source, R.id.tv_my_vip, "field 'tvMyVip'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_vip, "field 'layoutMyVip' and method 'onClick'");
        target.layoutMyVip = Utils.castView(view, R.id.layout_my_vip, "field 'layoutMyVip'", LinearLayout.class);
        layoutMyVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgMyMessage = Utils.findRequiredViewAsType(source, R.id.img_my_message, "field 'imgMyMessage'", ImageView.class);
        target.tvMyMessage = Utils.findRequiredViewAsType(source, R.id.tv_my_message, "field 'tvMyMessage'", TextView.class);
        target.myMessageArrow = Utils.findRequiredViewAsType(source, R.id.my_message_arrow, "field 'myMessageArrow'", ImageView.class);
        target.imgMyMessagePoint = Utils.findRequiredViewAsType(source, R.id.img_my_message_point, "field 'imgMyMessagePoint'", ImageView.class);
        target.layoutMyMessage = Utils.findRequiredViewAsType(source, R.id.layout_my_message, "field 'layoutMyMessage'", RelativeLayout.class);
        // scrollView and imgVip are cast to the app's own widget classes, so the layout must
        // declare exactly those classes, or subclasses, for these ids.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", FZObservableScrollView.class);
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", FZVipView.class);
        view = Utils.findRequiredView(source, R.id.layout_collection_like, "field 'layoutCollectionLike' and method 'onClick'");
        target.layoutCollectionLike = Utils.castView(view, R.id.layout_collection_like, "field 'layoutCollectionLike'", LinearLayout.class);
        layoutCollectionLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCollectionLike = Utils.findRequiredViewAsType(source, R.id.tv_collection_like, "field 'tvCollectionLike'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mTvViewMedal, "field 'mTvViewMedal' and method 'onClick'");
        target.mTvViewMedal = Utils.castView(view, R.id.mTvViewMedal, "field 'mTvViewMedal'", TextView.class);
        mTvViewMedalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_vip_img_tip, "field 'layoutVipImgTip' and method 'onClick'");
        target.layoutVipImgTip = Utils.castView(view, R.id.layout_vip_img_tip, "field 'layoutVipImgTip'", RelativeLayout.class);
        layoutVipImgTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_root is taken from the R class of the com.fz.lib.ui module rather than the app's
        // R, so the id comes from that module's resources while the view is still searched for
        // under source.
        target.layoutRoot = Utils.findRequiredViewAsType(source, com.fz.lib.ui.R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.viewMsgPointNormal = Utils.findRequiredViewAsType(source, R.id.view_msg_point_normal, "field 'viewMsgPointNormal'", TextView.class);
        target.layoutNoticeNormal = Utils.findRequiredViewAsType(source, R.id.layout_notice_normal, "field 'layoutNoticeNormal'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.lv_personal_ad, "field 'mLayoutPersonalAd' and method 'onClick'");
        target.mLayoutPersonalAd = Utils.castView(view, R.id.lv_personal_ad, "field 'mLayoutPersonalAd'", LinearLayout.class);
        mLayoutPersonalAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutPersonalBottom = Utils.findRequiredViewAsType(source, R.id.fl_personal_bottom, "field 'mLayoutPersonalBottom'", FrameLayout.class);
        // The view with id tv_vip_info is stored in mVipInfo, and on the next line tv_vip_msg is
        // stored in mTvPersonalAdTitle; field and id names differ here, so search by id when
        // changing the layout.
        target.mVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'mVipInfo'", TextView.class);
        target.mTvPersonalAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_msg, "field 'mTvPersonalAdTitle'", TextView.class);
        // mLayoutId is bound for clicks only: the description names just the method, nothing is
        // cast and no target field is set, so unbind has only its listener to clear.
        view = Utils.findRequiredView(source, R.id.mLayoutId, "method 'onClick'");
        mLayoutIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // img_msg_normal, like mLayoutId, is wired for clicks only; the message badge views around
        // it are bound separately without listeners.
        view = Utils.findRequiredView(source, R.id.img_msg_normal, "method 'onClick'");
        imgMsgNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the bindings exactly once; a second call throws, because this.target is already
     * null by then.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first while the rest of the method still
        // reaches the fragment.
        FZMyCenterFragment target = this.target;
        // A repeated unbind fails with IllegalStateException rather than running into listeners
        // and fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field set in the constructor is nulled here, so the fragment holds none of
        // these views after unbind.
        target.mZoomView = null;
        target.imgPointNormal = null;
        target.mImageDaRen = null;
        target.imgCover = null;
        target.imgHead = null;
        target.tvName = null;
        target.imgGender = null;
        target.mLayoutLogined = null;
        target.tvId = null;
        target.mTvPleaseLogin = null;
        target.medal1 = null;
        target.medal2 = null;
        target.medal3 = null;
        target.tvCountFollow = null;
        target.layoutMyFollow = null;
        target.tvCountFans = null;
        target.layoutMyFans = null;
        target.tvCountDub = null;
        target.layoutMyDub = null;
        target.layoutMyCount = null;
        target.mImageVip = null;
        target.tvMyVip = null;
        target.tvExpireTime = null;
        target.layoutMyVip = null;
        target.imgMyMessage = null;
        target.tvMyMessage = null;
        target.myMessageArrow = null;
        target.imgMyMessagePoint = null;
        target.layoutMyMessage = null;
        target.scrollView = null;
        target.imgVip = null;
        target.layoutCollectionLike = null;
        target.tvCollectionLike = null;
        target.refreshView = null;
        target.mTvViewMedal = null;
        target.layoutVipImgTip = null;
        target.layoutRoot = null;
        target.viewMsgPointNormal = null;
        target.layoutNoticeNormal = null;
        target.mLayoutPersonalAd = null;
        target.mLayoutPersonalBottom = null;
        target.mVipInfo = null;
        target.mTvPersonalAdTitle = null;

        // Removing each listener breaks the link from the view back to the target captured by the
        // anonymous listener, and only then is the stored view dropped; reversing the two steps
        // would call setOnClickListener on null and throw.
        mImageDaRenView.setOnClickListener(null);
        mImageDaRenView = null;
        imgCoverView.setOnClickListener(null);
        imgCoverView = null;
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        mTvPleaseLoginView.setOnClickListener(null);
        mTvPleaseLoginView = null;
        medal1View.setOnClickListener(null);
        medal1View = null;
        medal2View.setOnClickListener(null);
        medal2View = null;
        medal3View.setOnClickListener(null);
        medal3View = null;
        layoutMyFollowView.setOnClickListener(null);
        layoutMyFollowView = null;
        layoutMyFansView.setOnClickListener(null);
        layoutMyFansView = null;
        layoutMyDubView.setOnClickListener(null);
        layoutMyDubView = null;
        layoutMyVipView.setOnClickListener(null);
        layoutMyVipView = null;
        layoutCollectionLikeView.setOnClickListener(null);
        layoutCollectionLikeView = null;
        mTvViewMedalView.setOnClickListener(null);
        mTvViewMedalView = null;
        layoutVipImgTipView.setOnClickListener(null);
        layoutVipImgTipView = null;
        mLayoutPersonalAdView.setOnClickListener(null);
        mLayoutPersonalAdView = null;
        mLayoutIdView.setOnClickListener(null);
        mLayoutIdView = null;
        imgMsgNormalView.setOnClickListener(null);
        imgMsgNormalView = null;

    }
}
