/*
 * Shows the detail page of one special column on top of a shared comment list fragment. It adds a
 * header holder for the column, an optional reward view, a share dialog and event tracking.
 * onCreateView builds the header and wires its follow and reward buttons to the presenter and the
 * reward view. The presenter then pushes data in through showColumnDetail and showUsers, and both
 * write to that header, so they rely on onCreateView having run first. Every method first asks
 * PatchProxy whether a patch handles the call and, if so, returns without running its own body.
 */
package refactor.business.specialColumn.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.dub.common.ToastShareCallback;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.commentDetail.CommentType;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.login.model.FZUser;
import refactor.business.specialColumn.contract.FZSpeColDetailContract;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColDetailHeaderVH;
import refactor.common.baseUi.FZRewardView;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.comment.view.FZBaseCommentFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Description: 专栏详情
 */

public class FZSpeColDetailFragment extends FZBaseCommentFragment<FZSpeColDetailContract.IPresenter> implements FZSpeColDetailContract.IView {
    /**
     * Patch hook handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header holder for the column; it is assigned only in onCreateView and filled by
     * showColumnDetail and showUsers.
     */
    FZSpecialColDetailHeaderVH header;
    /**
     * Reward popup, null until showColumnDetail sees a column whose canReward() is true;
     * back-press handling and the header's reward button both allow for it being null.
     */
    FZRewardView rewardView;

    @Override
    public void onShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45719, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is shared before the presenter holds a column.
        if (mPresenter.getSpecialCol() == null) {
            return;
        }
        final FZSpecialCol specialCol = mPresenter.getSpecialCol();

        // Share text, picture and link for the external platform share path.
        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.imageUrl = specialCol.share_pic;
        shareEntity.title = specialCol.share_title;
        shareEntity.summary = specialCol.share_description;
        shareEntity.targetUrl = specialCol.share_url;

        // The group share payload carries the same share fields plus the column id as a string,
        // for the in-app group share.
        final FZGroupShareInfo info = new FZGroupShareInfo();
        info.type = 14;
        info.title = specialCol.share_title;
        info.content = specialCol.share_description;
        info.picture = specialCol.share_pic;
        info.id = specialCol.id + "";

        // Seven share targets, shown in this order in the dialog.
        ShareDialog.Builder builder = new ShareDialog.Builder()
                .addIcon(ShareIcon.WECHAT)
                .addIcon(ShareIcon.CIRCLE)
                .addIcon(ShareIcon.QQ)
                .addIcon(ShareIcon.QZONE)
                .addIcon(ShareIcon.WEIBO)
                .addIcon(ShareIcon.GROUP)
                .addIcon(ShareIcon.DING);

        builder.setListener(icon -> {
            if (PatchProxy.proxy(new Object[]{info, shareEntity, icon}, this, changeQuickRedirect, false, 45723,
                    new Class[]{FZGroupShareInfo.class, ShareEntity.class, IShareIcon.class}, Void.TYPE).isSupported) {
                return;
            }
            // Each icon maps to a platform number for ShareProxy, and a value above zero sends the
            // share through ShareProxy while -1 does not. For example, QQ gives 1, which passes
            // the check below, whereas GROUP gives -1 and opens the group list screen with info
            // instead.
            final int callbackPlatformType;
            switch (((ShareIcon) icon)) {
                case WECHAT:
                    callbackPlatformType = 3;
                    break;

                case QQ:
                    callbackPlatformType = 1;
                    break;

                case QZONE:
                    callbackPlatformType = 2;
                    break;

                case WEIBO:
                    callbackPlatformType = 5;
                    break;

                case GROUP:
                    callbackPlatformType = -1;
                    // Group share stays in the app: it starts the group list screen with the group
                    // payload and skips ShareProxy.
                    startActivity(GroupListShareActivity.newIntent(mActivity, info));
                    break;

                case CIRCLE:
                    callbackPlatformType = 4;
                    break;

                case DING:
                    callbackPlatformType = 7;
                    break;

                default:
                    callbackPlatformType = -1;
            }

            // No case produces 0, so this check only separates the mapped platforms from GROUP and
            // the default case.
            if (callbackPlatformType > 0) {
                ShareProxy.getInstance().share(mActivity, callbackPlatformType, shareEntity,
                        new ToastShareCallback(mActivity));
            }

            // Tracking runs for every tapped icon, GROUP included. The title is read from the
            // presenter again at tap time rather than from the captured specialCol.
            Map<String, Object> map = new HashMap<>();
            map.put("video_title", mPresenter.getSpecialCol().title);
            map.put("share_title", shareEntity.title);
            map.put("share_manner", getString(icon.getTitleResId()));
            map.put("share_classify", "专栏");
            FZSensorsTrack.trackEventMap("share", map);
        });
        builder.create(mActivity).show();
    }

    @Override
    public void showUsers(List<FZUser> users) {
        if (PatchProxy.proxy(new Object[]{users}, this, changeQuickRedirect, false, 45718, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves the header's reward users as they were, so an empty reply
        // does not clear names already shown.
        if (users != null && users.size() > 0) {
            header.bindRewardUsers(users);
        }
    }

    @Override
    public void onCommentEdited(FZIComment reply) {
        if (PatchProxy.proxy(new Object[]{reply}, this, changeQuickRedirect, false, 45721, new Class[]{FZIComment.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the edited comment first, and only then is the column title
        // logged. getSpecialCol() is dereferenced without a check, so this assumes a loaded
        // column.
        super.onCommentEdited(reply);
        Map<String, Object> map = new HashMap<>();
        map.put("column_name", mPresenter.getSpecialCol().title);
        FZSensorsTrack.trackEventMap("column_comment", map);
    }

    @Override
    public CommentType getCommentType() {
        return CommentType.SPECIAL_COLUMN;
    }

    @Override
    public void supportComment(FZIComment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 45722, new Class[]{FZIComment.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the like first, then the click is logged with the column title,
        // which again assumes a loaded column.
        super.supportComment(comment);
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "专栏");
        map.put("page_title", mPresenter.getSpecialCol().title);
        map.put("elements_type", "icon");
        map.put("elements_content", "点赞");
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    @Override
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45720, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When the base class returns false, that value is passed on and the reward view is not
        // asked. Otherwise the reward view decides, and with no reward view the result is true.
        if (!super.onBackPressed()) {
            return false;
        }
        return rewardView == null || rewardView.handleBackPress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 45716, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // The header, bottom bar and refresh settings below are applied only after the base class
        // has built the view that is returned.
        View V = super.onCreateView(inflater, container, savedInstanceState);
        header = new FZSpecialColDetailHeaderVH(new FZSpecialColDetailHeaderVH.SpecialColDetailHeaderListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFollowClick(FZSpecialCol item) {
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false,
                        45724, new Class[]{FZSpecialCol.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Following is left to the presenter; the tapped item argument is not used.
                mPresenter.follow();
            }

            @Override
            public void onRewardClick(FZSpecialCol item) {
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 45725,
                        new Class[]{FZSpecialCol.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tapping reward before showColumnDetail has created a reward view does nothing.
                if (rewardView != null)
                    rewardView.show();
            }
        });
        addHeaderHolder(header);
        initBottomBar(false, true, true);
        hidePanel();
        // Pull-to-refresh is turned off for this page.
        mRefreshView.setRefreshEnable(false);
        return V;
    }

    @Override
    public void showColumnDetail(final FZSpecialCol specialCol, List<FZUser> users) {
        if (PatchProxy.proxy(new Object[]{specialCol, users}, this, changeQuickRedirect, false, 45717, new Class[]{FZSpecialCol.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header is bound with position 0.
        header.bindSpecialCol(specialCol, 0);

        if (specialCol.canReward()) {
            // The reward view is created once and then kept, so its user id, column id and
            // listener keep the values of the first rewardable column shown. Integer.parseInt
            // throws NumberFormatException if uid or id is not a whole number.
            if (rewardView == null) {
                rewardView = new FZRewardView(mActivity, Integer.parseInt(specialCol.uid), Integer.parseInt(specialCol.id), new FZRewardView.RewardViewListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPayStart() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 45726, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }
                        // onPayStart and onPayFinished bracket the payment with the fragment's
                        // progress indicator.
                        FZSpeColDetailFragment.this.showProgress();
                    }

                    @Override
                    public void onPaySuccess(String amountOfReward) {
                        if (PatchProxy.proxy(new Object[]{amountOfReward}, this, changeQuickRedirect, false, 45727, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // After a successful payment the presenter reloads followers, and the
                        // reward is logged using the title of the column captured when this reward
                        // view was created.
                        mPresenter.loadFollowers();
                        Map<String, Object> map = new HashMap<>();
                        map.put("amount_of_reward", amountOfReward);
                        map.put("column_name", specialCol.title);
                        FZSensorsTrack.trackEventMap("column_reward", map);
                    }

                    @Override
                    public void onPayFinished() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 45728, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZSpeColDetailFragment.this.hideProgress();
                    }
                });
            }
            // Reward users are shown only for rewardable columns.
            showUsers(users);
        }
        // The collect state and the column tracking event are set for every column, whether or not
        // it allows rewards.
        setCollectState(specialCol.isCollect());
        FZSensorsTrack.trackEventWithPairs("week_special _column",
                "column_name", specialCol.title + "");
    }
}
