/*
 * Binds one of the top three leaderboard entries into a header card: an avatar or school image, a
 * name coloured by VIP state, a value label chosen by rank type, and a place badge. The position
 * is fixed at construction, and initView uses it to set the position-specific look once.
 * bindRankInfo fills in the data and hides the card when the entry is null; bindWithType does the
 * same after changing the rank type. Avatar taps open the user, show or school page. Taps on the
 * value label send a one-time support for rank type 0 through the shared listener, updating the
 * count on screen first.
 */
package refactor.business.rank.view.viewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.school.activity.FZSchoolShowsActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.service.db.dao.FZRemarkDao;

public class FZRankHeaderItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297370)
    AvatarView imgAvatar;
    /**
     * A 1-based podium slot. Slots 1, 2 and 3 each get their own badge and school image, and slot
     * 1 also gets a larger avatar.
     */
    int position;
    FZRank.RankInfo rankInfo;
    /**
     * Decides the label content and the click targets: 0 shows the support count, 1 the score, 2
     * the days and 3 the school's show count. It can change later through bindWithType.
     */
    int rankType;
    /**
     * Passed as the time type when opening a school's shows. It stays 0 until setSourceType is
     * called.
     */
    int sourceType;
    @BindView(2131300546)
    TextView textName;
    @BindView(2131300566)
    TextView textRank;
    @BindView(2131300568)
    TextView textRankValue;
    /**
     * Receives support taps. If it is null, supportRank does nothing.
     */
    FZRankSupportItemVH.RankSupportListener supportListener;
    @BindView(2131302662)
    View viewEmpty;

    /**
     * position must be set here because initView reads it to pick the avatar size and badge.
     */
    public FZRankHeaderItemVH(int rankType, int position, FZRankSupportItemVH.RankSupportListener rankSupportListener) {
        this.rankType = rankType;
        this.position = position;
        this.supportListener = rankSupportListener;
    }

    private void supportRank() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A support needs rank type 0, bound data, a listener, and checkGuestLogin() returning
        // false.
        if (this.rankType == 0 && this.rankInfo != null && this.supportListener != null && !FZLoginManager.getInstance().checkGuestLogin()) {
            FZRank.RankInfo rankInfo = this.rankInfo;
            // Only an unsupported entry counts. The flag and the count change before the listener
            // call, so a second tap finds is_support at 1 and does nothing. For example, 41
            // supports become 42, the listener gets (show_id, uid, 1), and the label reads "42"
            // and is selected.
            if (rankInfo.is_support == 0) {
                rankInfo.is_support = 1;
                rankInfo.supports++;
                this.supportListener.onSupport(rankInfo.show_id, rankInfo.uid, 1);
                this.textRank.setText(this.rankInfo != null ? "" + this.rankInfo.supports : "");
                this.textRank.setSelected(this.rankInfo.is_support >= 1);
            }
        }
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 43534, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the adapter passes an FZRank.RankInfo; any other type throws
        // ClassCastException. A null value reaches bindRankInfo, which hides the card.
        bindRankInfo((FZRank.RankInfo) obj, i);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43528, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Only first place gets a 96dp avatar.
        if (this.position == 1) {
            this.imgAvatar.setAvatarSize(FZScreenUtils.dp2px(this.context, 96), FZScreenUtils.dp2px(this.context, 96));
        }
        // Positions outside 1 to 3 keep the label text and background from the layout.
        int i = this.position;
        if (i == 1) {
            this.textRankValue.setText("1");
            this.textRankValue.setBackgroundResource(2131231839);
        } else if (i == 2) {
            this.textRankValue.setText("2");
            this.textRankValue.setBackgroundResource(2131231840);
        } else if (i == 3) {
            this.textRankValue.setText("3");
            this.textRankValue.setBackgroundResource(2131231841);
        }
    }

    @OnClick({2131297370, 2131300566})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43531, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == 2131297370) {
            FZRank.RankInfo rankInfo = this.rankInfo;
            // For types other than 3, an avatar tap opens the user or show detail. For type 3 it
            // opens the school's show list with sourceType as the time type. Nothing happens
            // before data is bound.
            if (rankInfo != null && this.rankType != 3) {
                openDetail(rankInfo.uid, rankInfo.show_id, rankInfo.isCooperation());
            }
            if (this.rankInfo != null && this.rankType == 3) {
                Context context = this.context;
                context.startActivity(FZSchoolShowsActivity.createIntent(context, "" + this.rankInfo.school_id, this.rankInfo.school_name, this.sourceType));
            }
        } else if (id == 2131300566) {
            supportRank();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindWithType(FZRank.RankInfo rankInfo, int rankType, int i) {
        if (PatchProxy.proxy(new Object[]{rankInfo, new Integer(rankType), new Integer(i)}, this, changeQuickRedirect, false, 43529, new Class[]{FZRank.RankInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The type is stored before binding so that bindRankInfo picks the label and image for the
        // new type.
        this.rankType = rankType;
        bindRankInfo(rankInfo, i);
    }

    public void bindRankInfo(FZRank.RankInfo rankInfo, int i) {
        if (PatchProxy.proxy(new Object[]{rankInfo, new Integer(i)}, this, changeQuickRedirect, false, 43530, new Class[]{FZRank.RankInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rankInfo = rankInfo;
        // A null entry hides the card with INVISIBLE, so the card keeps its space in the layout. A
        // later non-null bind makes it visible again.
        if (rankInfo != null) {
            this.itemView.setVisibility(View.VISIBLE);
            this.viewEmpty.setVisibility(View.GONE);
            this.textName.setVisibility(View.VISIBLE);
            this.textRank.setVisibility(View.VISIBLE);
            if (this.rankType == 3) {
                // School cards clear any loaded avatar and show a fixed image by position: one for
                // 1, one for 2, and a third for every other position.
                this.imgAvatar.loadImages(null, null);
                int i3 = this.position;
                if (i3 == 1) {
                    this.imgAvatar.getAvatarImageView().setImageResource(2131233932);
                } else if (i3 == 2) {
                    this.imgAvatar.getAvatarImageView().setImageResource(2131233933);
                } else {
                    this.imgAvatar.getAvatarImageView().setImageResource(2131233934);
                }
                this.textName.setText(this.rankInfo.school_name);
            } else {
                this.textName.setText(FZRemarkDao.getInstance().getRemarkNameById(this.rankInfo.uid, this.rankInfo.nickname));
                AvatarView avatarView = this.imgAvatar;
                FZRank.RankInfo rankInfo2 = this.rankInfo;
                avatarView.loadImages(rankInfo2.avatar, rankInfo2.avatar_frame);
            }
            // An is_vip of 1 or more picks the first colour; otherwise the second colour is used.
            this.textName.setTextColor(FZResourceUtils.getColor(this.rankInfo.is_vip >= 1 ? 2131099715 : 2131099730));
            int i4 = this.rankType;
            if (i4 == 0) {
                this.textRank.setText("" + this.rankInfo.supports);
                this.textRank.setSelected(this.rankInfo.is_support >= 1);
                // The bounds are set by hand because setCompoundDrawables draws with the
                // drawable's own bounds, and a fresh drawable may have none.
                Drawable drawable = this.context.getResources().getDrawable(2131231531);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.textRank.setCompoundDrawables(drawable, null, null, null);
            } else if (i4 == 1) {
                // Types 1 to 3 clear the drawable that type 0 adds, because bindWithType can
                // rebind a holder from type 0 to another type. Other types leave the label as it
                // was.
                this.textRank.setCompoundDrawables(null, null, null, null);
                // Shows the score with a unit suffix, so a score of 95 shows as "95分". Type 2 does
                // the same with days below.
                this.textRank.setText(this.rankInfo.score + "分");
            } else if (i4 == 2) {
                this.textRank.setCompoundDrawables(null, null, null, null);
                this.textRank.setText(this.rankInfo.day + "天");
            } else if (i4 == 3) {
                this.textRank.setCompoundDrawables(null, null, null, null);
                this.textRank.setText("" + this.rankInfo.shows);
            }
            return;
        }
        this.itemView.setVisibility(View.INVISIBLE);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private void openDetail(int i, int i2, boolean z) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43533, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Type 2 opens the user's home page by uid i. Every other type opens the show i2.
        if (this.rankType == 2) {
            this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.context, i + ""));
            return;
        }
        this.context.startActivity(FZShowDubActivity.createShowIntent(i2));
    }

    @Override
    public int getLayoutId() {
        return 2131493903;
    }
}
