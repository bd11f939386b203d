/*
 * Shows one recorded course: a video player on top, a list whose header holds the course's videos
 * and whose rows are comment titles and comments, and a bottom bar for collect, share, buy and
 * comment. The presenter owns the course, the current video, the selected comment and the list the
 * adapter renders, so after presenter changes the view just calls notifyDataSetChanged. Every
 * video choice goes through playVideo, which either shows the buy layout or plays from the saved
 * position. Progress and end-of-playback callbacks then keep the watch history and advance to the
 * next video. Back handling leaves fullscreen first, then closes the comment panel, and only then
 * finishes.
 */
package refactor.business.recordCourse.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.ShareHelper;
import com.prilavex.peiyin.view.CommentInputPanel;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.ConfirmListener;
import com.brivirix.loginshare.entity.ShareEntity;

import java.util.ArrayList;

import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.pay.FZPayActivity;
import refactor.business.recordCourse.activity.FZRecordCourseDetailActivity;
import refactor.business.recordCourse.activity.FZRecordCoursesActivity;
import refactor.business.recordCourse.contract.FZRecordCourseDetailContact;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourseVideo;
import refactor.business.recordCourse.model.bean.FZVideoHistory;
import refactor.business.recordCourse.view.viewHolder.FZRecordCourseDetailHeaderVH;
import refactor.business.specialColumn.model.bean.FZCommentTitle;
import refactor.common.utils.FZResourceUtils;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.ToastHelper;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.baseUi.comment.CommentActionMenu;
import refactor.common.baseUi.comment.FZCommentBase;
import refactor.common.baseUi.comment.FZCommentItemVH;
import refactor.common.baseUi.comment.FZCommentTitleVH;
import refactor.common.baseUi.comment.FZIComment;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.IImageLoader;
import refactor.thirdParty.image.ImageLoader;

public class FZRecordCourseDetailFragment extends FZBaseFragment<FZRecordCourseDetailContact.IPresenter>
        implements CommentInputPanel.OnSubmitListener
        , FZRecordCourseDetailContact.DetailView
        , FZRecordCourseDetailHeaderVH.DetailHeaderListener
        , FZCommentItemVH.CommentActionListener, CommentActionMenu.ActionListener, FZVideoView.VideoCallBack {

    @Bind(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    @Bind(R.id.videoView)
    FZVideoView videoView;
    @Bind(R.id.layoutBuy)
    RelativeLayout layoutBuy;
    @Bind(R.id.textBuy)
    TextView textBuy;
    @Bind(R.id.sRecycler)
    FZSwipeRefreshRecyclerView sRecycler;
    @Bind(R.id.textCollect)
    TextView textCollect;
    @Bind(R.id.textShare)
    TextView textShare;
    @Bind(R.id.layoutBottom)
    RelativeLayout layoutBottom;

    CommonRecyclerAdapter<Object> adapter;
    /**
     * Its visibility is the comment panel's shown state; isCommentPanelShown reads it.
     */
    FrameLayout commentPanelWrapper;
    CommentInputPanel commentPanel;
    /**
     * Created on the first comment click and reused after that.
     */
    CommentActionMenu commentActions;
    /**
     * Created on the first long click on one's own comment and reused; its confirm action reads
     * the presenter's current selection, which each long click sets again.
     */
    ConfirmDialog deleteDialog;
    FZRecordCourseDetailHeaderVH headerHolder;
    /**
     * These match the case 0 and case 1 branches in createItemViewHolder.
     */
    final int TYPE_TITLE = 0, TYPE_ITEM = 1;

    public FZRecordCourseDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fz_fragment_record_course_detail, container, false);
        ButterKnife.bind(this, rootView);
        setupRecycler();
        initCommentPanel((ViewGroup) rootView);
        return rootView;
    }

    private void setupRecycler() {
        // The adapter is built over the presenter's data list, which is why the show* callbacks
        // only need to redraw.
        adapter = new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {

            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<Object> createItemViewHolder(int type) {
                // Type 0 gives a title row; any other type, including ones not listed, gives a
                // comment row bound to this fragment as its action listener.
                switch (type) {
                    case 0:
                        return new FZCommentTitleVH();
                    case 1:
                    default:
                        return new FZCommentItemVH(FZRecordCourseDetailFragment.this);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Picks the row type by the item's class; an item that is neither a title nor a
                // comment falls back to the base adapter's type.
                if (FZRecordCourseDetailFragment.this.adapter.getItem(position) instanceof FZCommentTitle) {
                    return TYPE_TITLE;
                } else if (FZRecordCourseDetailFragment.this.adapter.getItem(position) instanceof FZCommentBase){
                    return TYPE_ITEM;
                } else {
                    return super.getItemViewType(position);
                }
            }
        };
        // The header shows the video list and reports picks back through onVideoSelected and
        // onSeeMore.
        headerHolder = new FZRecordCourseDetailHeaderVH(this);
        adapter.addHeader(headerHolder);

        // Pull-to-refresh is off, which is why onRefresh is empty; only paging to the end asks the
        // presenter for more comments.
        sRecycler.setRefreshEnable(false);
        sRecycler.setAdapter(adapter);
        sRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        sRecycler.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // 101: back action in the video's top bar
        videoView.getTopActionBar().showAction(101);
        videoView.setVideoTitle("");
        videoView.setCallBack(this);
        // Starts in portrait layout; onConfigurationChanged swaps the params when the screen
        // rotates.
        layoutVideo.setLayoutParams(FZVideoView.PORTRAIT_PARAMS);

    }

    private void initCommentPanel(ViewGroup rootView) {
        commentPanelWrapper = (FrameLayout) rootView.findViewById(R.id.comment_panel_Wrapper);

        // The wrapper covers the screen behind the panel, so a tap outside the input closes it.
        commentPanelWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentPanel();
            }
        });

        commentPanel = new CommentInputPanel(mActivity, this, null);
        commentPanel.init();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        commentPanelWrapper.addView(commentPanel.getView(), layoutParams);
    }

    @OnClick({R.id.imgBack, R.id.textCollect, R.id.textShare, R.id.textBuy, R.id.textComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;

            case R.id.textCollect:
                if (!FZLoginManager.getInstance().isGuest()) {
                    // Toggles from the course's current flag and updates the label at once,
                    // without waiting for the presenter's request to finish.
                    if (!mPresenter.getCourse().isCollect()) {
                        mPresenter.collect();
                        updateCollectState(true);
                    } else {
                        mPresenter.delCollect();
                        updateCollectState(false);
                    }
                }
                break;

            case R.id.textBuy:
                // The pay screen's answer returns in onActivityResult, which checks only the
                // result code, not this request code.
                startActivityForResult(FZPayActivity.newIntent(mActivity
                        , mPresenter.getCourse().title
                        , mPresenter.getCourse().record_price
                        , mPresenter.getCourse().record_vip_price
                        , mPresenter.getCourse().id + ""
                        , 3), 100);
                break;

            case R.id.textComment:
                if (!FZLoginManager.getInstance().isGuest()) {
                    // A null selection with an empty hint marks a new top-level comment, as
                    // opposed to onCommentReply, which selects the comment being answered.
                    mPresenter.setCurSelectComment(null);
                    commentPanel.setHint("");
                    showCommentPanel();
                }

                break;

            case R.id.textShare:
                if (mPresenter.getCourse() != null) {
                    final FZRecordCourse course = mPresenter.getCourse();
                    // The cover loads asynchronously, so the share is built on the UI thread
                    // inside the callback. If no bitmap comes back, the app launcher icon is used
                    // instead.
                    ImageLoader.getInstance().loadBitmap(this, course.pic, new IImageLoader.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(@Nullable final  Bitmap bitmap) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShareEntity shareInfo = new ShareEntity();
                                    if (bitmap != null) {
                                        shareInfo.avatarBitmap = bitmap;
                                    } else {
                                        shareInfo.avatarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                    }
                                    shareInfo.avatarUrl = course.share_pic;
                                    shareInfo.title = course.share_title;
                                    shareInfo.text = course.share_description;
                                    shareInfo.webUrl = course.share_url;

                                    FZGroupShareInfo groupShareInfo = new FZGroupShareInfo();
                                    groupShareInfo.type = 13;
                                    groupShareInfo.title = course.share_title;
                                    groupShareInfo.content = course.share_description;
                                    groupShareInfo.picture = course.share_pic;
                                    groupShareInfo.id = course.id + "";
                                    new ShareHelper(mActivity, shareInfo, groupShareInfo).share();
                                }
                            });
                        }
                    });

                }
                break;
        }
    }

    /**
     * The selected state and the label always change together, so the button's look follows the
     * collect state.
     */
    private void updateCollectState(boolean isCollected) {
        textCollect.setSelected(isCollected);
        if (isCollected) {
            textCollect.setText(FZResourceUtils.getString(R.string.text_collected));
        } else {
            textCollect.setText(FZResourceUtils.getString(R.string.text_fav));
        }
    }

    /**
     * reset clears the previous video before either branch. A video is locked only when all three
     * checks hold: not bought, needs buying and not free. A video with isNeedBuy true but isFree
     * true still plays.
     */
    public void playVideo(FZRecordCourseVideo courseVideo) {
        videoView.reset();
        if (!courseVideo.isBuy() && courseVideo.isNeedBuy() && !courseVideo.isFree()) {
            videoView.setVisibility(View.GONE);
            layoutBuy.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.VISIBLE);
            layoutBuy.setVisibility(View.GONE);
            // Resumes from the saved position, which is truncated to int milliseconds or whatever
            // unit the player uses.
            videoView.setSeek((int) courseVideo.currentDuration);
            // Recording the video with progress 0 marks it as watched before any progress callback
            // arrives.
            FZVideoHistory.insertOrUpdate(courseVideo, 0L);
            videoView.play(courseVideo.video, courseVideo.pic);
            mPresenter.reportTVViews(courseVideo.id);
        }
    }

    @Override
    public void onVideoSelected(FZRecordCourseVideo selectedVideo) {
        playVideo(selectedVideo);
        mPresenter.refreshCourseVideo(selectedVideo);
    }

    @Override
    public void onSeeMore() {
        // Pauses the video so it does not keep playing behind the list screen; the video list is
        // passed as a new ArrayList copy.
        videoView.pause();
        mActivity.startActivity(FZRecordCoursesActivity.newIntent(mActivity
                , mPresenter.getCourse()
                , new ArrayList<FZRecordCourseVideo>(mPresenter.getCourse().videos)
                , mPresenter.getCourse().title));
    }

    @Override
    public void showCourseVideo(FZRecordCourse course, FZRecordCourseVideo courseVideo) {
        // Both layouts become visible here, once the presenter has a course to show; the header
        // selection and collect label are synced to the same course.
        layoutVideo.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.VISIBLE);
        playVideo(courseVideo);
        headerHolder.selectVideo(course, courseVideo);
        updateCollectState(course.isCollect());
    }

    @Override
    public void onCommentClick(View pView,  FZIComment item) {
        // A null item is ignored; otherwise the shared action menu pops up at the tapped view.
        if (item == null) return;
        if (commentActions == null) {
            commentActions = new CommentActionMenu(mActivity, this);
        }
        commentActions.show(pView, item);
    }

    @Override
    public void onCommentLongClick(View pView, final FZIComment item) {
        // Only the signed-in user's own comments can be deleted; the uid check returns early for
        // everyone else's. The selection is stored before the dialog opens so delComment knows its
        // target.
        if (item == null || FZLoginManager.getInstance().getUser().uid != item.getUid()) {
            return;
        }
        mPresenter.setCurSelectComment(item);

        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(getActivity(),
                    new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mPresenter.delComment();
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, getResources().getString(R.string.text_dlg_sure_delete));
        }

        deleteDialog.showDialog();
    }

    @Override
    public void onSupportClick(FZIComment item) {
        if (item == null) return;
        // Updates the count and flag on the item at once, without waiting for the server; the cast
        // requires every comment item to be an FZCommentBase.
        mPresenter.suportComment(item.getId());
        ((FZCommentBase) item).supports++;
        ((FZCommentBase) item).isSupport = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentReply(FZIComment item) {
        if (!FZLoginManager.getInstance().isGuest()) {
            mPresenter.setCurSelectComment(item);
            // The hint becomes the reply prefix followed by the nickname and a colon, and the
            // selected comment is the reply target.
            commentPanel.setHint(getResources().getString(R.string.hint_reply) + item.getNickname() + ":");
            showCommentPanel();
        }
    }

    @Override
    public void onCommentReport(FZIComment item) {
        // Needs a report URL on the current video; the commenter's uid is appended with '&', so
        // the URL is joined as if it already carries a query string.
        if (!FZLoginManager.getInstance().isGuest() && mPresenter.getCurCourseVideo().report_url != null) {
            mActivity.startActivity(WebViewActivity.newIntent(mActivity, mPresenter.getCurCourseVideo().report_url + "&comment_uid=" + item.getUid()
                    , getString(R.string.text_set_tip)));
        }
    }

    @Override
    public void onCommentSubmit(String text) {
        if (!FZLoginManager.getInstance().isGuest()) {
            // Hides the panel before sending; the presenter's selected comment was set when the
            // panel opened, from the bottom bar or from a reply.
            hideCommentPanel();
            mPresenter.addComment(text);
        }
    }

    public boolean isCommentPanelShown() {
        // The null check lets this run before the view is created, returning false.
        return commentPanelWrapper != null && commentPanelWrapper.getVisibility() == View.VISIBLE;
    }

    public void showCommentPanel() {
        videoView.pause();
        // ADJUST_RESIZE lets the keyboard shrink the window so the bottom-aligned panel stays
        // above it; the video is paused while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPanelWrapper.setVisibility(View.VISIBLE);
        commentPanel.show();
    }

    public void hideCommentPanel() {
        videoView.resume(true);
        commentPanel.hide();
        // INVISIBLE, not GONE, is enough for isCommentPanelShown to report the panel as closed.
        commentPanelWrapper.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showComment(FZIComment comment) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectedComment(FZIComment comment) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.show(mActivity, msg);
    }

    @Override
    public void onVideoViewAction(View pView, int pType) {
        // The video's back action closes the screen only when handleBackPressed reports that
        // nothing else used the press.
        if (pType == 101 && handleBackPressed()) {
            finish();
        }
    }

    @Override
    public void onVideoStateChanged(int pState) {
        // 5: playback reached the end, move on to the next video
        if (pState == 5) {
            // The finished video is saved with progress 0, so it starts from the beginning next
            // time. The next video is its position plus one. With four videos, position 2 moves to
            // index 3, while position 3 gives 4, which is not below 4, so playback stops.
            FZVideoHistory.insertOrUpdate(mPresenter.getCurCourseVideo(), 0L);
            int pos = mPresenter.getCurCourseVideo().position + 1;
            if (pos < mPresenter.getCourse().videos.size()) {
                FZRecordCourseVideo video = mPresenter.getCourse().videos.get(pos);
                headerHolder.selectVideo(mPresenter.getCourse(), video);
                onVideoSelected(video);
            }
        }
    }

    @Override
    public void onVideoProgress(int progress) {
        // Called repeatedly during playback, so the saved resume point tracks the latest progress.
        FZVideoHistory.insertOrUpdate(mPresenter.getCurCourseVideo(), progress);

    }

    @Override
    public void showBuySuccess() {
        updateCollectState(false);
    }

    @Override
    public void showCollected() {
        updateCollectState(true);
    }

    @Override
    public void showCommentAdded(String msg) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnable(boolean pEnable) {
        sRecycler.showList(pEnable);
    }

    @Override
    public void showLoading() {
        sRecycler.showLoading();
    }

    @Override
    public void showContent() {
        sRecycler.showContent();
    }

    @Override
    public void showError() {
        sRecycler.showError();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // The null checks cover the case where the view was never bound.
        super.onPause();
        if (videoView != null)
            videoView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The header holder is unregistered from the event bus here, on fragment destroy, not when
        // the view goes away.
        headerHolder.unregisterEventBus();
        if (videoView != null)
            videoView.release();
        if (commentPanel != null)
            commentPanel.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result code of a successful payment
        if (resultCode == 1609280946) {
            mPresenter.buyCourseSuc();
            // After the presenter marks the purchase, replaying the current video swaps the buy
            // layout for the player.
            playVideo(mPresenter.getCurCourseVideo());
        }
    }

    public boolean handleBackPressed() {
        // Order of priority: leave fullscreen by forcing portrait, else close the comment panel,
        // else allow finishing. Only the last case returns true.
        boolean isFinish = true;
        if (videoView != null && videoView.getScreenType() == FZVideoView.SCREEN_TYPE_FULL) {// 作为全屏的activity竖屏
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isFinish = false;
        } else if (isCommentPanelShown()) {
            hideCommentPanel();
            isFinish = false;
        }
        return isFinish;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (videoView != null) {
            // Landscape hides the list and bottom bar so the video fills the screen; portrait
            // restores both. This runs only when the video view is bound.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutBottom.setVisibility(View.GONE);
                sRecycler.setVisibility(View.GONE);
                layoutVideo.setLayoutParams(FZVideoView.LANDSCAPE_PARAMS);
            } else {
                layoutVideo.setLayoutParams(FZVideoView.PORTRAIT_PARAMS);
                layoutBottom.setVisibility(View.VISIBLE);
                sRecycler.setVisibility(View.VISIBLE);
            }
        }
        super.onConfigurationChanged(newConfig);
    }
}
