/*
 * Base fragment for a comment list, with a slide-up input panel and an optional bottom bar for
 * subscribe, collect and share, driven by a presenter that owns the data list and the reply
 * target. onCreateView wraps the inherited view with a full-size mask that holds the input panel
 * and connects pull-to-refresh and load-more to the presenter. The adapter chooses a row holder by
 * the class of each item. Row callbacks (reply, like, long press, audio) and bar callbacks
 * (subscribe, collect, comment) call the presenter and redraw the whole list; like, subscribe and
 * collect change the local state before the presenter replies. Subclasses supply the comment type
 * and may add top, bottom and header holders. bottomVH is set only by initBottomBar.
 */
package refactor.common.baseUi.comment.view;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.view.CommentPanelHelper;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.commentDetail.CommentType;
import refactor.business.commentDetail.EventRefreshComment;
import refactor.business.login.model.FZUser;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.comment.contract.FZBaseCommentContract;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentEmpty;
import refactor.common.baseUi.comment.model.bean.FZCommentLoadMore;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.comment.model.bean.FZICommentTitle;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentBottomVH;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentEmptyVH;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentItemVH;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentLoadMoreVH;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentTitleVH;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;

/**
 * 评论视图基类
 * 显示评论列表
 * 评论框
 *
 */
public abstract class FZBaseCommentFragment<P extends FZBaseCommentContract.IPresenter> extends FZListDataFragment<P, Object>
        implements FZBaseCommentContract.IView<P>, FZCommentItemVH.CommentItemListener, FZCommentBottomVH.CommentBottomListener,
        AudioRecorderView.ISendAudioBtnClickListener, AudioRecorderView.IAudioRecorderListener,
        CommentPanelHelper.onSendBtnClickListener, FZCommentItemVH.AudioListener {

    /**
     * Created in onCreateView with this fragment as its send listener and as its audio send and
     * recorder listener.
     */
    protected CommentPanelHelper panelHelper;
    /**
     * Full-size overlay that holds the input panel; its visibility is what isCommentPanelShowing
     * reports. It starts GONE, showCommentPanel makes it VISIBLE and hideCommentPanel makes it
     * INVISIBLE.
     */
    protected FrameLayout maskLayout;
    /**
     * The inherited root view. The mask and any top or bottom holders are added to it, and the
     * RelativeLayout params used on it and on mRefreshView require it to be a RelativeLayout.
     */
    protected ViewGroup contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        // The cast requires the parent's view to be a ViewGroup.
        contentView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        maskLayout = new FrameLayout(mActivity);
        // MATCH_PARENT lets the mask cover the whole list, so any tap outside the panel lands on
        // the mask and closes the panel.
        RelativeLayout.LayoutParams maskParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        maskLayout.setLayoutParams(maskParams);
        maskLayout.setVisibility(View.GONE);
        // Added after the inherited children, so the mask is drawn above the list.
        contentView.addView(maskLayout);
        //遮罩层点击事件,隐藏评论面板
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentPanel();
            }
        });
        //初始化评论面板
        panelHelper = new CommentPanelHelper(mActivity, this, null);
        panelHelper.setSendAudioListener((AudioRecorderView.ISendAudioBtnClickListener) this);
        panelHelper.setAudioRecorderListener((AudioRecorderView.IAudioRecorderListener) this);

        // Gravity.BOTTOM pins the panel to the bottom of the mask at its own wrap-content height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        maskLayout.addView(panelHelper.getView(), params);

        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();   //下拉刷新
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore(); //加载更多
            }
        });
        mRefreshView.getSwipeRefreshLayout().setBackgroundColor(FZResourceUtils.getColor(R.color.common_bg));
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared player so comment audio does not keep playing after the fragment is
        // destroyed. The recorder reset is guarded because panelHelper exists only once
        // onCreateView has run.
        AudioFileManager.getInstance().stopPlaying();
        if (panelHelper != null) {
            panelHelper.resetAudioRecorder();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read each time a comment holder is created; TOPIC makes the holder use topicDiscussId
     * instead of objectId.
     */
    protected abstract CommentType getCommentType();

    @Override
    protected CommonRecyclerAdapter<Object> createAdapter() {
        // The adapter is given the presenter's own list, so changes the presenter makes to it
        // appear after refreshList.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public int getItemViewType(int position) {
                // The first matching check wins, which matters only for an item that implements
                // more than one of these types. Codes: 1 title, 2 load-more, 4 empty, 3 comment.
                if (getItem(position) instanceof FZICommentTitle) {
                    return 1;
                } else if (getItem(position) instanceof FZCommentLoadMore) {
                    return 2;
                } else if (getItem(position) instanceof FZCommentEmpty) {
                    return 4;
                } else if (getItem(position) instanceof FZIComment) {
                    return 3;
                }
                // Any other item gets the base type; a value outside 1 to 4 reaches the default
                // branch below and becomes a plain comment holder.
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                switch (viewType) {
                    case 1:
                        return new FZCommentTitleVH();
                    case 2:
                        // The load-more row passes the requested page to the presenter's reply
                        // paging.
                        return new FZCommentLoadMoreVH(page -> mPresenter.loadMoreReplies(page));
                    case 4:
                        return new FZCommentEmptyVH();
                    case 3: {
                        FZCommentItemVH commentVH = new FZCommentItemVH(FZBaseCommentFragment.this);
                        commentVH.setAudioListener(FZBaseCommentFragment.this);
                        // Presenter params are read when the holder is created, not each time it
                        // binds.
                        commentVH.setReportUrl(mPresenter.getParams().report_url);
                        if (getCommentType() == CommentType.TOPIC) {
                            commentVH.setObjectId(mPresenter.getParams().topicDiscussId);
                        } else {
                            commentVH.setObjectId(mPresenter.getParams().objectId);
                        }
                        commentVH.setCommentType(getCommentType());
                        // objectUid is a number (showLongPressMenu assigns it to an int), so
                        // adding it to an empty string turns it into text.
                        commentVH.setObjectUid("" + mPresenter.getParams().objectUid);
                        return commentVH;
                    }
                    default:
                        return new FZCommentItemVH(FZBaseCommentFragment.this);
                }
            }
        };
    }

    /**
     * Chooses the icon and colour from two flags. If params say the object is subscribable, sub
     * picks the subscribed or the not-subscribed icon, both in normal text colour. Otherwise only
     * sub true with forbidden false gets the subscribed icon, and every other case gets the
     * forbidden icon in the yellow press colour. The label depends on sub alone. bottomVH is used
     * without a null check, so call this only after initBottomBar.
     */
    protected void updateSubscribeButton(boolean sub, boolean forbidden) {
        Drawable drawable;
        if (mPresenter.getParams().isSubscribable()) {
            if (sub) {
                drawable = getResources().getDrawable(R.drawable.ic_bottom_sub);
                bottomVH.textSub.setTextColor(FZResourceUtils.getColor(R.color.common_text));
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_bottom_not_sub_small);
                bottomVH.textSub.setTextColor(FZResourceUtils.getColor(R.color.common_text));
            }
        } else {
            if (sub && !forbidden) {
                drawable = getResources().getDrawable(R.drawable.ic_bottom_sub);
                bottomVH.textSub.setTextColor(FZResourceUtils.getColor(R.color.common_text));
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_bottom_forbidden_sub);
                bottomVH.textSub.setTextColor(FZResourceUtils.getColor(R.color.common_press_yellow));
            }
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so they must be set first
        // or the icon is drawn with zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        bottomVH.textSub.setCompoundDrawables(drawable, null, null, null);
        if (sub) {
            bottomVH.textSub.setText(FZResourceUtils.getString(R.string.comment_subscribed));
        } else {
            bottomVH.textSub.setText(FZResourceUtils.getString(R.string.comment_sub));
        }
    }

    /**
     * Null on screens that never call initBottomBar; the show and hide helpers check for null
     * before using it.
     */
    protected FZCommentBottomVH bottomVH;

    private void showToastDialog(String name) {
        ToastDialog toastDialog = new ToastDialog(mActivity, name);
        toastDialog.show();
    }

    //订阅按钮点击事件
    @Override
    public void onSub() {
        // Guests get no response. The button is updated right away, before the presenter replies,
        // and onSubscribed and onResetSubscribe can set it again later.
        if (FZLoginManager.getInstance().isGuest()) return;
        if (!mPresenter.getParams().isSub()) {   //根据当前状态, true表示已订阅，
            // A not-subscribed object that the params mark as not subscribable is left unchanged.
            if (!mPresenter.getParams().isSubscribable()) return;
            mPresenter.subscribeAlbum();
            updateSubscribeButton(true, false);
        } else {
            mPresenter.cancelSubscribe();
            // (false, true) is the cancelled state; on an object that is not subscribable this
            // shows the forbidden icon with the not-subscribed label.
            updateSubscribeButton(false, true);
        }
    }

    /**
     * The comment currently flagged as playing. playAudio clears the previous one first, so this
     * method never leaves two rows flagged.
     */
    private FZIComment playingComment;

    @Override
    public void playAudio(FZIComment comment) {
        if (playingComment != null) {
            playingComment.setIsPlaying(false);
        }
        playingComment = comment;
        playingComment.setIsPlaying(true);
        refreshList();

        String audio = comment.getAudio();
        // When playback finishes, the flag of the comment in playingComment is cleared and the
        // list is redrawn so its row leaves the playing state.
        AudioFileManager.getInstance().startPlaying(audio, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                playingComment.setIsPlaying(false);
                refreshList();
            }
        }, null);
    }

    @Override
    public void onAudioStop() {
        AudioFileManager.getInstance().stopPlaying();
        // Null until playAudio has run at least once, and then there is no row to clear.
        if (playingComment != null) {
            playingComment.setIsPlaying(false);
            refreshList();
        }
    }

    @Override
    public void scrollToPosition(final int position) {
        // Scrolls after a 100 ms delay so the list can lay out new data first. The call goes
        // through the outer class's super because it runs inside an anonymous Runnable.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                FZBaseCommentFragment.super.scrollToPosition(position);
            }
        }, 100);
    }

    @Override
    public void supportComment(FZIComment comment) {
        if (comment != null) {
            // The like shows at once: the count rises by one and isSupport is set without waiting
            // for the presenter. The cast requires every comment here to be an FZCommentBase; any
            // other FZIComment would throw ClassCastException.
            mPresenter.likeComment(comment.getId());
            FZCommentBase commentBase = (FZCommentBase) comment;
            commentBase.supports++;
            commentBase.isSupport = true;
            refreshList();
        }
    }

    @Override
    public void onCommentDeleted(FZIComment comment) {
        // Only redraws; the rows are read from the presenter's list.
        refreshList();
    }

    @Override
    public void onCommentEdited(FZIComment comment) {
        refreshList();
    }
    //显示评论区域
    public void showCommentPanel(boolean reply) {
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the bottom-pinned panel
        // stays in view while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        maskLayout.setVisibility(View.VISIBLE);
        panelHelper.show();
        if (!reply) {   //非回复状态
            //清除之前的回复
            mPresenter.setReplyTarget(null);
            panelHelper.setHint("");
        }
        // The bottom bar is hidden while the panel is open; hideCommentPanel shows it again.
        if (bottomVH != null) {
            bottomVH.hideRootView();
        }
    }

    public void showBottomBar() {
        if (bottomVH != null) {
            bottomVH.showRootView();
        }
    }

    public void hideBottomBar() {
        if (bottomVH != null) {
            bottomVH.hideRootView();
        }
    }

    public void hideCommentPanel() {
        panelHelper.dismiss();
        // INVISIBLE here and GONE at start both make isCommentPanelShowing return false.
        maskLayout.setVisibility(View.INVISIBLE);
        if (bottomVH != null) {
            bottomVH.showRootView();
        }
    }

    public boolean isCommentPanelShowing() {
        // The null check covers calls made before onCreateView has created the mask.
        return maskLayout != null && maskLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hidePanel() {
        // Unlike hideCommentPanel, this dismisses only the panel and leaves the mask and the
        // bottom bar as they are.
        if (panelHelper != null) {
            panelHelper.dismiss();
        }
    }

    public void openCommentPanel() {
        // Passing true keeps the reply target and hint that the caller has just set.
        showCommentPanel(true);
    }

    @Override
    public void showEmptyMessage(String msg) {
        mRefreshView.getEmptyView().setEmptyTitle(msg);
    }

    /**
     * The comment count shows in the latest-comments title row, which the presenter has updated.
     */
    @Override
    public void onCommentCountChanged(String topicDiscussId, String commentId, int count) {
        refreshList();
    }

    @Override
    public void refreshList() {
        // Redraws every row; the callers here use it after changing an item's state or after the
        // presenter changes the list.
        mAdapter.notifyDataSetChanged();
    }

    public boolean onBackPressed() {
        // Closes an open panel and returns false; returns true when no panel was showing.
        if (isCommentPanelShowing()) {
            hideCommentPanel();
            return false;
        }
        return true;
    }

    @Override
    public void onRefreshComplete() {
        mRefreshView.setRefreshing(false);
        if (bottomVH != null) {
            // Each finished refresh also calls hideComment on the bar.
            bottomVH.hideComment();
        }
    }

    @Override
    public void onCollect() {
        // As with onSub, the bar changes before the presenter replies; onCollected and
        // onCollectCancelled can set it again.
        if (FZLoginManager.getInstance().isGuest()) return;
        //收藏执行前已收藏
        if (!mPresenter.getParams().isCollect()) {
            mPresenter.collectAlbum();
            setCollectState(true);
        } else {
            mPresenter.uncollectAlbum();
            setCollectState(false);
        }
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onComment() {
        if (FZLoginManager.getInstance().isGuest()) return;
        // When comments are forbidden, the tap does nothing and shows no message.
        if (!mPresenter.getParams().isForbiddenComment) {
            mPresenter.setReplyTarget(null);
            panelHelper.setHint("");
            // Opens the panel in reply mode, so the cleared target and empty hint set just above
            // stay as they are.
            openCommentPanel();
        }
    }

    @Override
    public void onRecordEvent(int state) {
    }

    @Override
    public void onSend(String content) {
        if (FZLoginManager.getInstance().isGuest()) return;
        // A community level with a comment value of 0 blocks sending and shows a dialog instead;
        // with no level loaded the check is skipped.
        if (mPresenter.getCommunityLevel() != null && mPresenter.getCommunityLevel().getComment() == 0) {
            showToastDialog("评论");
            return;
        }
        // If the text contains a sensitive word, the panel stays open and its text is replaced by
        // a copy with each match coloured red, so the user can edit it.
        if (SensitiveWordFilter.getInstance().containsSensitiveWord(content)) {
            ToastUtils.show("您填写的内容包含敏感词汇，请修改");
            panelHelper.setInputText(SensitiveWordFilter.getInstance().highlightSensitiveWords(content,
                    () -> new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_text_red))));
        } else {
            // Only text without sensitive words reaches the presenter, and the panel is closed
            // before the send.
            hideCommentPanel();
            mPresenter.sendComment(content);
        }
    }

    @Override
    public void onSendAudio(String path, int duration) {
        // Uses the same guest and comment-level checks as onSend; audio gets no sensitive-word
        // check.
        if (FZLoginManager.getInstance().isGuest()) return;
        if (mPresenter.getCommunityLevel() != null && mPresenter.getCommunityLevel().getComment() == 0) {
            showToastDialog("评论");
            return;
        }
        hideCommentPanel();
        mPresenter.uploadAudioComment(path, duration);
    }

    public void onSendFailed(String path, String fileKey, int duration) {

    }

    @Override
    public void replyToComment(View view, FZIComment comment) {
        // Null comments and guests are ignored. The hint is the reply prefix string, then the
        // author's nickname and a colon.
        if (comment != null && !FZLoginManager.getInstance().isGuest()) {
            mPresenter.setReplyTarget(comment);
            panelHelper.setHint(getResources().getString(R.string.comment_hit_reply) + comment.getNickname() + ":");
            openCommentPanel();
        }
    }

    @Override
    public void showLongPressMenu(View v, FZIComment comment) {
        // A new popup is built for each long press. getUser is read without a null check, so this
        // requires a logged-in user object.
        if (comment != null) {
            final FZUser user = FZLoginManager.getInstance().getUser();
            int uid = mPresenter.getParams().objectUid;
            // Delete shows when the user wrote the comment or owns the commented object; report is
            // hidden only on the user's own comment. For example, the object's owner long-pressing
            // someone else's comment sees both actions.
            new CommentLongPressPopupWindow(mActivity, new CommentLongPressPopupWindow.CommentLongPressPopupWindowListener() {
                @Override
                public void onReport(FZIComment comment) {
                    if (FZLoginManager.getInstance().isGuest()) return;
                    // A community level with a report value of 0 blocks reporting and shows a
                    // dialog instead; a null level skips the check.
                    if (mPresenter.getCommunityLevel() != null && mPresenter.getCommunityLevel().getReport() == 0) {
                        showToastDialog("举报");
                        return;
                    }
                    if (mPresenter.getParams().report_url != null) {
                        // Parameters are appended with &, so report_url must already contain a
                        // query part. With no report_url, nothing happens.
                        String url = mPresenter.getParams().report_url + "&comment_uid=" + comment.getUid();
                        // 带上举报内容
                        url += "&tymsg=";
                        // An audio comment adds its audio value as it is; a text comment adds its
                        // text URI-encoded.
                        if (!FZUtils.isNullOrEmpty(comment.getAudio()))
                            url += comment.getAudio();
                        else
                            url += Uri.encode(comment.getComment());
                        mActivity.startActivity(FZWebViewActivity.intentForUrlAndTitle(mActivity, url, getString(R.string.class_report_title)).getIntent());
                    }
                }

                @Override
                public void onDelete(FZIComment comment) {
                    // deleteComment takes no argument, so the comment to delete is set as the
                    // reply target first.
                    mPresenter.setReplyTarget(comment);
                    // The dialog is built once and reused. Its callbacks do not hold the comment,
                    // so a reused dialog deletes whatever the current target is.
                    if (alertDialog == null) {
                        alertDialog = new SimpleAlertDialog(getActivity(), new OnButtonClick() {
                            @Override
                            public void onNegativeClick() {
                                // Deletion runs on the negative button; the positive button does
                                // nothing.
                                mPresenter.deleteComment();
                            }

                            @Override
                            public void onPositiveClick() {
                            }
                        }, getResources().getString(R.string.comment_delete_comment));
                    }
                    alertDialog.show();

                }
            }, user.uid == comment.getUid() || uid == user.uid,
                    user.uid == comment.getUid()).show(v, comment);
        }
    }

    @Subscribe
    public void onEvent(EventRefreshComment event) {
        // While the view exists, every EventRefreshComment makes the presenter reload the
        // comments, because registration spans onCreateView to onDestroyView.
        mPresenter.reloadComments();
    }

    @Override
    public void onCollected() {
        setCollectState(true);
    }

    @Override
    public void onCollectCancelled() {
        setCollectState(false);
    }

    @Override
    public void onResetSubscribe() {
        updateSubscribeButton(false, false);
    }

    @Override
    public void onSubscribed() {
        updateSubscribeButton(true, false);
    }

    /**
     * Created on the first delete request and reused for later ones.
     */
    SimpleAlertDialog alertDialog;

    /**
     * 添加至顶部
     */
    protected <T> void addTopHolder(FZBaseViewHolder<T> topVH, int marginTop){
        // topVH may be null; then only the list's top margin changes. The margin is in pixels and
        // should match the holder's height so the list starts below it.
        if (topVH != null) {
            topVH.attach(LayoutInflater.from(contentView.getContext()).inflate(topVH.getLayoutId(), contentView, false));
            contentView.addView(topVH.getItemView());
        }
        //刷新数据区域顶部出现顶部栏
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
        params.topMargin = marginTop;
        mRefreshView.setLayoutParams(params);
    }

    /**
     * 添加至底部
     */
    protected <T> void addBottomHolder(FZBaseViewHolder<T> bottomVH, int marginBottom) {
        // Unlike addTopHolder, this has no null check, so bottomVH must be non-null. The bottom
        // margin keeps the last rows above the bar.
        bottomVH.attach(LayoutInflater.from(contentView.getContext()).inflate(bottomVH.getLayoutId(), contentView, false));
        contentView.addView(bottomVH.getItemView());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
        params.bottomMargin = marginBottom;
        mRefreshView.setLayoutParams(params);
    }

    protected <T> void addHeaderHolder(FZBaseViewHolder<T> headerVH) {
        // Does nothing while mAdapter is still null.
        if (mAdapter != null) {
            mAdapter.addHeader(headerVH);
        }
    }

    /**
     * Comment rows handle their own taps (reply, like, long press) through FZCommentItemVH.
     */
    @Override
    protected void onItemClick(View view, int position) {
    }

    /**
     * The adapter of createAdapter picks the holder by item type; this is the comment row.
     */
    @Override
    protected BaseViewHolder<Object> createViewHolder() {
        return new FZCommentItemVH(this);
    }

    protected FZBaseViewHolder<Object> createEmptyHolder() {
        return null;
    }

    protected void onHeaderBind(View holder, int position) {
    }

    /**
     * 初始化底部订阅、收藏和分享栏
     */
    protected void initBottomBar(boolean sub, boolean collect, boolean share) {
        // The bar is added with a 60 dp bottom margin on the list but starts hidden.
        // showBottomBar, hideCommentPanel and setCollectState show it.
        bottomVH = new FZCommentBottomVH(this);
        addBottomHolder(bottomVH, FZScreenUtils.dp2px(mActivity, 60));
        bottomVH.setSubVisible(sub);
        bottomVH.setCollectVisible(collect);
        bottomVH.setShareVisible(share);
        bottomVH.hideRootView();
    }

    protected void setCollectState(boolean isCollect) {
        // Also shows the bar, so a collect update makes visible a bar that initBottomBar left
        // hidden. The selected state changes the collect button's look.
        if (bottomVH != null) {
            bottomVH.showRootView();
            bottomVH.textCollect.setSelected(isCollect);
            if (isCollect) {
                bottomVH.textCollect.setText(FZResourceUtils.getString(R.string.comment_collected));
            } else {
                bottomVH.textCollect.setText(FZResourceUtils.getString(R.string.comment_collect_not));
            }
        }
    }
}
