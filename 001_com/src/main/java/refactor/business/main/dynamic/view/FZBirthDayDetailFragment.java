/*
 * Shows a birthday activity detail as a list. The list has a header row created with the adapter
 * and comment rows built by FZCommentItemVH. After the first showList, a bottom action bar, a
 * comment holder and a text input overlay are added to the fragment's root container. The
 * presenter owns the detail and the reply target. This fragment forwards likes, comments and reply
 * targets to it, and the presenter calls back through showList, setHeaderState and
 * refreshCommentList. Back presses close the input overlay first, then the comment holder's panel,
 * and only then report that the page may close.
 */
package refactor.business.main.dynamic.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;
import com.prilavex.peiyin.view.CommentPanelHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.main.dynamic.contract.FZBirthDayDetailContract;
import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.business.main.dynamic.view.viewholder.FZBirthDayActionVH;
import refactor.business.main.dynamic.view.viewholder.FZBirthDayCommentVH;
import refactor.business.main.dynamic.view.viewholder.FZBirthDayHeaderVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.comment.view.FZReplyPopupWindow;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentItemVH;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.service.db.dao.FZCommentLikeRecordDao;

/**
 * 功能:生日活动-详情
 */
public class FZBirthDayDetailFragment extends FZListDataFragment<FZBirthDayDetailContract.IPresenter, Object> implements FZBirthDayDetailContract.IView, FZCommentItemVH.CommentItemListener, FZBirthDayActionVH.BirthDayActionListener, FZReplyPopupWindow.ReplyPopupWindowListener, CommentPanelHelper.onSendBtnClickListener, FZBirthDayCommentVH.BirthDayCommentListener {
    /**
     * Hot-patch hook for the PatchProxy.proxy checks; a claimed call returns the patch's result in
     * place of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root view from the base onCreateView. The action bar, the comment holder and the input
     * overlay are added to it as extra children.
     */
    ViewGroup container;

    /*********************** 分享，赞 VH*************************/
    FZBirthDayActionVH actionHolder;
    /*********************** 二级评论弹窗*************************/
    FZReplyPopupWindow replyPopup;
    /*********************** 标题VH*************************/
    FZBirthDayHeaderVH headerHolder;
    /***********************评论 VH*************************/
    FZBirthDayCommentVH commentHolder;
    /*********************** 底部评论*************************/
    FrameLayout panelLayout;//评论面板容器
    CommentPanelHelper commentPanel;//底部评论


    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36143, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createCommentViewHolder();
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36126, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        CommonRecyclerAdapter<Object> adapter = super.createAdapter();
        // The header is kept so showList and setHeaderState can update it later. It exists
        // from adapter creation, before any data arrives.
        headerHolder=new FZBirthDayHeaderVH();
        adapter.addHeader(headerHolder);//加标题
        return adapter;
    }


    @Override
    public void showList(boolean isHasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isHasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36128, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(isHasMore);
        if (actionHolder == null) {
            actionHolder = new FZBirthDayActionVH(this);//加底操作栏
            actionHolder.attachTo(container);
            actionHolder.bindData(mPresenter.getBirthDayDetail(), 0);
            // 50dp, converted to pixels for the screen density, is kept free at the bottom of the
            // list.
            mRefreshView.setPadding(0, 0, 0, FZScreenUtils.dp2px(mActivity, 50));


            initCommentPanel();//评论栏
            commentHolder = new FZBirthDayCommentVH(this);//加评论
            commentHolder.attachTo(container);
            // The holder's own panel starts closed; onComment opens it.
            commentHolder.hideCommentPanel();

            // The header is bound only here, once, after the first list arrives.
            headerHolder.bindData(mPresenter.getBirthDayDetail(), 0);
        }

    }

    /**
     * Builds a full-size overlay on container, with the text input pinned to its bottom. A tap on
     * the overlay outside the input hides it again. showCommentPanel and hideCommentPanel use
     * panelLayout and commentPanel without null checks, so they need this method to have run.
     */
    private void initCommentPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //作为rootView的子View添加
        panelLayout = new FrameLayout(mActivity);
        panelLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(panelLayout);

        panelLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36144, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // When a patch handles the click, the click is still reported to the analytics
                    // tracker before returning, just as on the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideCommentPanel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //评论输入
        commentPanel = new CommentPanelHelper(mActivity, this, null);
        // With the voice button hidden, input arrives as text through onSend.
        commentPanel.hideVoiceButton();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        panelLayout.addView(commentPanel.getView(), params);

        // The overlay starts hidden; showCommentPanel makes it visible on demand.
        hideCommentPanel();
    }

    @Override
    public void setHeaderState(boolean state) {//状态变化
        if (PatchProxy.proxy(new Object[]{new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36127, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The null check skips the call while the adapter, and with it the header, does not exist
        // yet.
        if (headerHolder != null) {
            headerHolder.setCommentHidden(state);
        }
    }

    @Override
    public void onShare() {//点分享
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing until the presenter holds a detail. The share dialog takes its picture,
        // title, description and link from that detail.
        if (mPresenter.getBirthDayDetail() != null) {
            FZBirthDayDetail detail = mPresenter.getBirthDayDetail();
            ShareEntity entity = new ShareEntity();
            entity.imageUrl = detail.share_pic;
            entity.title = detail.share_title;
            entity.summary = detail.share_desc;
            entity.targetUrl = detail.share_url;
            new ShareUtils(mActivity, entity).showShareDialog();
        }
    }

    @Override
    public void onSupport() {//本地没有赞的记录时同步
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The local like record is keyed by the detail's uid, the fixed kind "birthday" and the
        // current user's uid, each turned into a string. If a record exists, the tap sends
        // nothing.
        boolean isLiked = FZCommentLikeRecordDao.getInstance().isExist(mPresenter.getBirthDayDetail().uid + "", "birthday", FZLoginManager.getInstance().getUser().uid + "");
        if (!isLiked) {
            mPresenter.likeBirthDay();
        }
    }

    public FZBaseViewHolder<Object> createCommentViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36129, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        FZCommentItemVH holder = new FZCommentItemVH(this);
        return holder;
    }

    @Override
    public void replyToComment(View anchor, FZIComment bean) {
        if (PatchProxy.proxy(new Object[]{anchor, bean}, this, changeQuickRedirect, false, 36130, new Class[]{View.class, FZIComment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bean != null) {
            if (replyPopup == null) {
                replyPopup = new FZReplyPopupWindow(mActivity, this, false);//普通回复
            }
            replyPopup.showAt(anchor, bean);
        }
    }

    @Override
    public void onComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires showList to have created commentHolder already. There is no null check
        // here, unlike refreshCommentList.
        commentHolder.bindData(mPresenter.getBirthDayDetail(), 0);
        commentHolder.showCommentPanel();
    }

    @Override
    public void refreshCommentList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes and resets the comment holder if showList has built it, then redraws every row,
        // header included.
        if (commentHolder != null) {
            commentHolder.hideCommentPanel();
            commentHolder.resetComment();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReply(FZIComment bean) {//普通回复
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 36135, new Class[]{FZIComment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Guests stop here with no target set and no input shown.
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        mPresenter.setReplyTarget(bean);
        // Pre-fills the input with the joining string resource, then the nickname and a colon, so
        // the text typed after it reads as addressed to that commenter.
        commentPanel.setInputText(getResources().getString(R.string.comment_joint) + bean.getNickname() + ":");
        showCommentPanel();
    }

    @Override
    public void onReport(FZIComment bean) {

    }

    public void onCommentDelete(FZIComment bean) {

    }

    @Override
    public void onSend(String result) {//发表评论
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36136, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        // The input is hidden before sending, so it closes even if the request later fails.
        hideCommentPanel();
        mPresenter.addComment(result);
    }

    @Override
    public void onSubmit(String result) {//发表一级评论
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36137, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the target first means a target left over from an earlier onReply is not
        // reused.
        mPresenter.setReplyTarget(null);
        onSend(result);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void showLongPressMenu(View view, FZIComment bean) {

    }

    @Override
    public void supportComment(FZIComment bean) {//生日评论没有点赞接口

    }


    /**************************************************

     底部评论输入框操作区

     ***************************************************/
    public boolean isCommentPanelShown() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36138, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // False before the overlay is built, and while it is INVISIBLE.
        return panelLayout != null && panelLayout.getVisibility() == View.VISIBLE;
    }

    public void showCommentPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resize mode lets the window shrink for the keyboard, so the input pinned to the bottom
        // stays above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        panelLayout.setVisibility(View.VISIBLE);
        commentPanel.show();///首先弹键盘
    }

    public void hideCommentPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        commentPanel.dismiss();
        // INVISIBLE keeps the overlay's layout space but stops it from drawing or taking clicks;
        // the input is dismissed first.
        panelLayout.setVisibility(View.INVISIBLE);//再隐藏界面
    }

    /**
     * Returns false after consuming the press by closing one panel, and true only when neither
     * panel was open.
     */
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36142, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only one panel closes per press; the input overlay is checked before the comment
        // holder's panel.
        if (isCommentPanelShown()) {
            hideCommentPanel();
            return false;
        }
        if (commentHolder != null && commentHolder.isPanelShowing()) {
            commentHolder.hideCommentPanel();
            return false;
        }
        return true;
    }

    /**************************************************

     页面流程

     ***************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36124, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Keeps the base class's root view as container for the added views and turns off
        // pull-to-refresh for this page.
        this.container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        mRefreshView.setRefreshEnable(false);
        return this.container;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Null when showList never built the input; otherwise its audio recorder is reset once the
        // base class has been destroyed.
        if (commentPanel != null) {
            commentPanel.resetAudioRecorder();
        }
    }
}
