/*
 * Shows a 60dp bar with the signed-in user's own place in a ranking and sends its button taps to a
 * RankMyListener. Callers set rankType and isSelf through setTopInfo, which then calls
 * bindTopInfo; bindData goes straight to bindTopInfo and so reuses whatever rankType and isSelf
 * were stored before. When no TopInfo is given, createTipInfo builds a placeholder from rankType
 * and the current user, and bindTopInfo chooses between an action button and a value label.
 * onClick reads the same rankType, isSelf and stored topInfo to pick a listener callback and
 * analytics event, and guests never see the bar.
 */
package refactor.business.rank.view.viewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.setting.PersonInfoActivity;

import java.util.List;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.rank.model.bean.FZRankLevel;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZRankMyVH extends FZBaseViewHolder {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.text_tip)
    TextView textTip;
    @BindView(R.id.text_action)
    TextView textAction;
    @BindView(R.id.text_msg)
    TextView textMsg;
    /**
     * Gets the callbacks fired by onClick; it is called there without a null check, so it must be
     * set before the action button can be tapped.
     */
    RankMyListener listener;
    /**
     * Drives every switch in createTipInfo, bindTopInfo and onClick; it is set only through
     * setTopInfo and starts at 0.
     */
    int rankType;
    /**
     * When false, types 0 and 1 turn the action button into a close button in onClick and show a
     * level-based tip in bindTopInfo.
     */
    boolean isSelf;
    /**
     * Last bound info, or the placeholder from createTipInfo; onClick reads its ranking, show_id
     * and is_vip.
     */
    FZRank.TopInfo topInfo;
    /**
     * Lookup table for getLevelName; it may be null or empty.
     */
    private List<FZRankLevel> levels;

    public interface RankMyListener{
        void onDubbingClick();
        void onVipClick();
        void onCheckInClick();
        void onCloseClick();
    }

    public FZRankMyVH(RankMyListener listener, List<FZRankLevel> levels) {
        this.listener = listener;
        this.levels = levels;
    }

    /**
     * Linear search that returns the name of the first level with a matching value; if the list
     * fails FZUtils.isNotEmpty or nothing matches it returns an empty string, so the formatted tip
     * has a blank level name.
     */
    private String getLevelName(int value) {
        if (FZUtils.isNotEmpty(this.levels)) {
            for (FZRankLevel level : levels) {
                if (level.value == value) {
                    return level.name;
                }
            }
        }
        return "";
    }

    // Placeholder info used when the user has no entry in the current ranking
    private FZRank.TopInfo createTipInfo() {
        FZRank.TopInfo topInfo = new FZRank.TopInfo();
        // Ranking 0 marks the user as unranked: bindTopInfo shows the action button instead of the
        // value label, and the avatar tap in onClick does nothing.
        topInfo.ranking = 0;
        switch (rankType) {
            case 0:
                topInfo.tips = "您还未上榜,加油配音吧";
                break;
            case 1:
                // A VIP user gets is_vip 1, so bindTopInfo shows the same label as type 0 and
                // onClick fires onDubbingClick; a non-VIP keeps is_vip 0 and is offered onVipClick
                // instead.
                if (FZLoginManager.getInstance().getUser().isVip()) {
                    topInfo.is_vip = 1;
                    topInfo.tips = "您还未上榜,加油配音吧";
                } else {
                    topInfo.tips = "您还不是VIP";
                }
                break;
            case 2:
                topInfo.tips = "您还未上榜,坚持打卡哦";
                break;
            case 3:
                // The same empty-school check is repeated in bindTopInfo for the button label and
                // in onClick for the jump to the profile screen, so these three places must stay
                // in step.
                if (TextUtils.isEmpty(FZLoginManager.getInstance().getUser().school_str)) {
                    topInfo.tips = "您暂未添加学校资料";
                } else {
                    topInfo.tips = "您所在的学校未上榜";
                }
                break;
        }
        return topInfo;
    }

    @Override
    public void bindData(Object data, int position) {
        // A null data is allowed and turns into the placeholder; any other type than TopInfo
        // throws ClassCastException at the cast.
        bindTopInfo((FZRank.TopInfo) data, position);
    }

    @Override
    public int getLayoutId() {
        return 2131493906;
    }

    public void show() {
        itemView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.text_action, R.id.img_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                // Only type 0 with a real ranking opens the show; the placeholder's ranking of 0
                // blocks this.
                if (rankType == 0) {
                    if (topInfo != null && topInfo.ranking > 0) {
                        this.context.startActivity(FZShowDubActivity.newIntent(topInfo.show_id));
                    }
                }
                break;
            case R.id.text_action:
                // The action runs in own-user mode or for any type other than 0 and 1; only a
                // non-self type 0 or 1 bar uses the button as close. Example: rankType 1 with
                // isSelf false goes to the else branch and hides the bar.
                if (isSelf || rankType != 1 && rankType != 0) {
                    // In type 3 a missing school sends the user to the profile screen, and no
                    // listener call is made.
                    if (rankType == 3 && TextUtils.isEmpty(FZLoginManager.getInstance().getUser().school_str)) {
                        Context context = this.context;
                        context.startActivity(PersonInfoActivity.newIntent(context));
                    } else {
                        if (rankType == 2) {
                            listener.onCheckInClick();
                            YouMengEvent.trackSimpleEvent("home_rankings_scholars_go_daka");
                        } else {
                            // A stored is_vip of 0 or less offers VIP; a null topInfo fails this
                            // test and falls through to the dubbing branch below.
                            if (rankType == 1 && topInfo != null && topInfo.is_vip <= 0) {
                                YouMengEvent.trackSimpleEvent("home_rankings_high_scores_be_VIP");
                                listener.onVipClick();
                            } else if (rankType == 1) {
                                YouMengEvent.trackSimpleEvent("home_rankings_hot_go_dubbing");
                                listener.onDubbingClick();
                            } else {
                                listener.onDubbingClick();
                                YouMengEvent.trackSimpleEvent("home_rankings_hot_go_dubbing");
                            }
                        }
                    }
                } else {
                    // Action button acts as "close" in this state
                    hide();
                    listener.onCloseClick();
                }
                break;
        }
    }

    /**
     * Order matters: rankType and isSelf must be stored before bindTopInfo, because both the
     * placeholder and every display choice read them.
     */
    public void setTopInfo(FZRank.TopInfo topInfo, int rankType, boolean isSelf) {
        this.rankType = rankType;
        this.isSelf = isSelf;
        bindTopInfo(topInfo, 0);
    }

    public void bindTopInfo(FZRank.TopInfo topInfo, int position) {
        this.topInfo = topInfo;
        // Guests get no bar, and topInfo keeps the passed value, which may be null.
        if (FZLoginManager.getInstance().isGuest()) {
            hide();
        } else {
            // Swapping a null for the placeholder lets the code below read ranking, tips and
            // is_vip without null checks.
            if (this.topInfo == null) {
                this.topInfo = createTipInfo();
            }
            show();
            FZImageLoadHelper.create().loadImage(this, imgAvatar, FZLoginManager.getInstance().getUser().avatar, 2131232557, 2131232557);
            textTip.setText(this.topInfo.tips + "");
            // Three states are checked in order: type 3 without a school shows the action button;
            // a positive ranking in own-user mode shows the value label; anything else shows the
            // action button with a label for its type.
            if (rankType == 3 && TextUtils.isEmpty(FZLoginManager.getInstance().getUser().school_str)) {
                textAction.setVisibility(View.VISIBLE);
                textMsg.setVisibility(View.GONE);
                textAction.setText(context.getString(2131821260));
            } else if (this.topInfo.ranking > 0 && isSelf) {
                textAction.setVisibility(View.GONE);
                textMsg.setVisibility(View.VISIBLE);
                Drawable drawable = null;
                // Only type 0 sets a top drawable; the other types leave it null, which clears any
                // icon left over from an earlier bind. Example: ranking_value 12 shows "12" in
                // type 0, "12分" in type 1 and "12天" in type 2, while type 3 formats the ranking
                // itself.
                switch (rankType) {
                    case 0:
                        textMsg.setText(this.topInfo.ranking_value + "");
                        drawable = context.getResources().getDrawable(2131231531);
                        // setCompoundDrawables uses the drawable's existing bounds, so they are
                        // set to its minimum size here.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        break;
                    case 1:
                        textMsg.setText(this.topInfo.ranking_value + "分");
                        break;
                    case 2:
                        textMsg.setText(this.topInfo.ranking_value + "天");
                        break;
                    case 3:
                        textMsg.setText("第" + this.topInfo.ranking + "名");
                        break;
                }
                textMsg.setCompoundDrawables(null, drawable, null, null);
            } else {
                textAction.setVisibility(View.VISIBLE);
                textMsg.setVisibility(View.GONE);
                switch (rankType) {
                    case 0:
                        if (isSelf) {
                            textAction.setText(context.getString(2131820737));
                        } else {
                            // Outside own-user mode, types 0 and 1 also replace the tip with a
                            // formatted string that takes the level name for the user's dif_level.
                            textAction.setText(context.getString(2131821268));
                            textTip.setText(context.getString(2131823252, getLevelName(FZLoginManager.getInstance().getUser().dif_level)));
                        }
                        break;
                    case 1:
                        if (isSelf) {
                            if (this.topInfo.is_vip >= 1) {
                                textAction.setText(context.getString(2131820737));
                            } else {
                                textAction.setText(context.getString(2131823450));
                            }
                        } else {
                            textAction.setText(context.getString(2131821268));
                            textTip.setText(context.getString(2131823252, getLevelName(FZLoginManager.getInstance().getUser().dif_level)));
                        }
                        break;
                    case 2:
                        textAction.setText(context.getString(2131823250));
                        break;
                    case 3:
                        textAction.setText(context.getString(2131820737));
                        break;
                }
            }
        }
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
    }

    // Inflates this footer and pins it to the bottom of the given layout
    public void addToLayout(RelativeLayout layout) {
        // Inflated with no parent, so only the layout params built below size the view.
        View view = LayoutInflater.from(layout.getContext()).inflate(getLayoutId(), null);
        attach(view);
        // Width -1 is MATCH_PARENT; the 60dp height is converted to pixels for this screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, FZScreenUtils.dp2px(layout.getContext(), 60));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(view, layoutParams);
    }
}
