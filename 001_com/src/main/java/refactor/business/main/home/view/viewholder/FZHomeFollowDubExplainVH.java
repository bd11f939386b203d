/*
 * Binds one card for a followed user's dubbing explanation in the home feed. HomeFollowDubExplain
 * is a flat snapshot that fromDynamicBean builds from an FZDynamicBean. The view holder keeps the
 * last item passed to bindData in data, and an avatar click reads that item's uid to open the
 * person home screen. The generated binding must inject the views before bindData runs. The cover
 * image reuses one LoaderOptions instance, and each bind replaces its url.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvonor.publicutils.DateFormatUtil;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.FZHeadIconHelper;
import refactor.business.FZIntentCreator;
import refactor.business.main.dynamic.model.bean.FZDynamicBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZTimeUtils;
import refactor.common.utils.FZVipViewUtils;

/**
 * D lets callers bind a subclass of HomeFollowDubExplain; the untyped bindData casts to it without
 * checking, so any other object fails with a ClassCastException.
 */
public class FZHomeFollowDubExplainVH<D extends FZHomeFollowDubExplainVH.HomeFollowDubExplain> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_avatar)
    AvatarView mImgAvatar;
    @BindView(R.id.img_master)
    ImageView mImgMaster;
    @BindView(R.id.text_name)
    GifTextView mTextName;
    @BindView(R.id.btn_follow)
    Button mBtnFollow;
    @BindView(R.id.hotItem_adv_btn)
    RelativeLayout mHotItemAdvBtn;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(2131298381)
    RelativeLayout mLayoutBottom;

    /**
     * This one instance serves every bind, and only its url changes each time, so the placeholder
     * and error image set in the constructor carry over to every cover load.
     */
    private LoaderOptions placeholderOptions;
    /**
     * Holds the last bound item; onViewClicked reads its uid, so bindData has to run before an
     * avatar click can resolve a user.
     */
    private D data;

    /**
     * Implements IGetType so that FZHeadIconHelper.setHeadIcon can choose the badge shown next to
     * the avatar from getIconType.
     */
    public static class HomeFollowDubExplain implements FZHeadIconHelper.IGetType {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String nickname;
        private String title;
        private String avatar;
        private String cover;
        private String id;
        private String uid;
        private String dav;
        private long createTime;
        private int sumEvaluate;
        private int isTalent;
        private int dvType;
        private boolean vip;
        private boolean sVip;

        public HomeFollowDubExplain(String nickname, String title, String avatar, String cover, String id, String uid, String dav, long createTime, int sumEvaluate, int isTalent, int dvType, boolean vip, boolean sVip) {
            this.nickname = nickname;
            this.title = title;
            this.avatar = avatar;
            this.cover = cover;
            this.id = id;
            this.uid = uid;
            this.dav = dav;
            this.createTime = createTime;
            this.sumEvaluate = sumEvaluate;
            this.isTalent = isTalent;
            this.dvType = dvType;
            this.vip = vip;
            this.sVip = sVip;
        }

        public int getSumEvaluate() {
            return sumEvaluate;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCover() {
            return cover;
        }

        /**
         * The badge type is chosen in a fixed order: dvType 2 wins with 5, then a dav value
         * accepted by isDav gives 4, and otherwise the raw isTalent value is returned. For
         * example, dvType 1, a dav that isDav rejects and isTalent 1 give 1.
         */
        @Override
        public int getIconType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37520, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else if (this.dvType == 2) {
                return 5;
            } else {
                return FZHeadIconHelper.isDav(this.dav) ? 4 : this.isTalent;
            }
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getUid() {
            return this.uid;
        }

        public boolean isSVip() {
            return this.sVip;
        }

        public boolean isVip() {
            return this.vip;
        }

        /**
         * Returns null for a null bean or for a bean without info, so callers must check before
         * binding. The title, cover, id and evaluation count come from bean.info, and the other
         * fields come from the bean itself.
         */
        public static HomeFollowDubExplain fromDynamicBean(FZDynamicBean bean) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 37521, new Class[]{FZDynamicBean.class}, HomeFollowDubExplain.class);
            if (result.isSupported) {
                return (HomeFollowDubExplain) result.result;
            } else if (bean == null || bean.info == null) {
                return null;
            } else {
                // create_time is a string, so Long.parseLong throws NumberFormatException when it
                // is null or is not a plain integer.
                return new HomeFollowDubExplain(bean.nickname, bean.info.title, bean.avatar, bean.info.pic, bean.info.id, bean.uid, bean.dav, Long.parseLong(bean.create_time), bean.info.sum_evaluate, bean.is_talent, bean.dv_type, bean.isGeneralVip(), bean.isSVip());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493537;
    }

    public FZHomeFollowDubExplainVH() {
        // Avatar options are built but never kept; only the cover options are used
        LoaderOptions avatarOptions = new LoaderOptions();
        avatarOptions.transformation(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        avatarOptions.placeholder(2131231642);
        avatarOptions.error(2131231642);
        LoaderOptions coverOptions = new LoaderOptions();
        coverOptions.placeholder(2131099740);
        coverOptions.error(2131099740);
        this.placeholderOptions = coverOptions;
    }

    @Override
    public void bindData(Object obj, int position) {
        // When PatchProxy reports the call as supported, the proxied implementation has already
        // run and this body is skipped; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 37519, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the untyped item to the typed overload, so both entry points share one binding
        // body.
        bindData((D) obj, position);
    }

    @OnClick({R.id.img_avatar})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the person home screen for the uid of the item stored by the most recent bindData.
        this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.context, this.data.getUid()));
    }

    public void bindData(D item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 37517, new Class[]{HomeFollowDubExplain.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is stored before any views are filled, so a later avatar click resolves to this
        // item even though the holder is reused for other rows.
        this.data = item;
        // The layout is shared with other cards, so the advertisement button is hidden and the
        // follow button is shown as a fixed 听力 label with no click handling here.
        this.mHotItemAdvBtn.setVisibility(View.GONE);
        this.mBtnFollow.setVisibility(View.VISIBLE);
        this.mBtnFollow.setText("听力");
        this.mTextName.setText(item.getNickname());
        FZVipViewUtils.setVipStyle(this.mTextName, item.isVip(), item.isSVip(), 2131099733);
        this.mTextTitle.setText(item.getTitle());
        this.mLayoutBottom.setVisibility(View.VISIBLE);
        this.mTvCommentCount.setText(String.valueOf(item.getSumEvaluate()));
        // createTime goes through FZTimeUtils.normalizeToMillis before it becomes a Date, and the
        // result is shown relative to the current time.
        this.mTvTime.setText(DateFormatUtil.toRelativeTime(new Date(FZTimeUtils.normalizeToMillis(item.getCreateTime()))));
        this.mImgAvatar.loadImages(item.getAvatar(), null);
        ImageLoader loader = ImageLoader.getInstance();
        // The url is set on the shared options right before the load, so the request carries this
        // item's cover and the shared placeholder.
        this.placeholderOptions.url(item.getCover());
        loader.load(this.mImgCover, this.placeholderOptions);
        // The badge comes from this item's getIconType, through the IGetType interface.
        FZHeadIconHelper.setHeadIcon(this.mImgMaster, item);
    }
}
