/*
 * Shows one dubbing work: a video player on top, a header and a comment list below, a bottom
 * comment panel for text or recorded voice comments, and a share dialog that can also download the
 * video. Data arrives through newInstance or updateData; once the view exists, bindVideoData picks
 * the playback source and starts loadComments, and loadMoreComments then appends pages to the same
 * list the adapter shows. The field replyTarget decides whether the panel sends a new top-level
 * comment or a reply, and playingView tracks which voice button is playing so the video can be
 * paused and resumed around it. Replies are added to the list before the server answers and are
 * removed again in OnLoadFinished or in the upload error handler if sending fails. The fragment
 * registers itself as the static share callback in onCreate and clears it in onDestroyView and
 * onDestroy.
 */
package com.prilavex.peiyin.hotRank;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.screen.ScreenUtils;
import com.prilavex.peiyin.EventTracker;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.dubHome.MainActivity;
import com.prilavex.peiyin.hotRank.audio.AudioPlayer;
import com.prilavex.peiyin.model.Comment;
import com.prilavex.peiyin.model.CommentWrapper;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.BaseLoadTask;
import com.prilavex.peiyin.task.CommitCommentTask;
import com.prilavex.peiyin.task.DelCommentTask;
import com.prilavex.peiyin.task.LoadCallback;
import com.prilavex.peiyin.task.ReplyCommentTask;
import com.prilavex.peiyin.util.DelayHandler;
import com.prilavex.peiyin.util.KeyboardUtils;
import com.prilavex.peiyin.util.ShareDialog;
import com.prilavex.peiyin.util.TextUtil;
import com.prilavex.peiyin.view.CommentPanelView;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.DebugLog;
import com.prilavex.peiyin.view.HeaderView;
import com.prilavex.peiyin.view.OnDialogClickListener;
import com.prilavex.peiyin.view.PageLoader;
import com.prilavex.peiyin.view.adapter.CommentAdapter;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.prilavex.peiyin.wxapi.WXEntryActivity;
import com.brivirix.loginshare.entity.ShareEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.dub.model.CommentModel;
import refactor.business.dub.model.CourseAuthorityChecker;
import refactor.business.dub.model.VideoDownloader;
import refactor.business.dub.view.FZCourseAuthorityDialog;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.MoreMenuPopup;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshListView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.baseUi.ToastHelper;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.LoginManager;
import refactor.service.db.dao.CommentLikeDao;
import refactor.service.net.FZResponse;
import refactor.service.net.NetCallback;
import refactor.service.net.NetSubscriber;

import rx.c_2;

/**
 * Serves as the listener for most of its own parts: the delete ConfirmDialog calls onConfirm and
 * onCancel, the comment tasks call OnLoadFinished, and the video view calls onError and
 * onTopActionClick.
 */
public class HotRankInfoFragment extends BaseFragment implements View.OnClickListener, BroadcastUtils.OnReceiveListener,
        LoadCallback, ShareDialog.ShareCallback, CommentAdapter.CommentActionListener, CommentPanelView.CommentPanelListener, PageLoader.EmptyListener,
        PageLoader.DataSource<CommentWrapper>,OnDialogClickListener,VideoDownloader.DownloadListener,MoreMenuPopup.OnMenuItemClickListener,FZVideoView.VideoCallback {

    private static final String TAG = "HotRankInfoFragment";

    /**
     * Holds the inflated root that onCreateView returns, not the parent passed in, so findViewById
     * on it searches this fragment's layout.
     */
    private ViewGroup container;
    /**
     * Kept from onCreateView so showReplyPopup can inflate the popup layout later.
     */
    private LayoutInflater inflater;
    //评论列表
    private FZSwipeRefreshListView swipeListView;
    private ListView listView;

    //播放器部分
    private FZVideoView videoView;
    /**
     * shareButton is the header's reward view, not the share button; the real share button is
     * tvshareBtn, which gets its listener in bindClickListeners.
     */
    private View shareButton, dubButton;
    private HeaderView headerView;
    //评论面板
    private FrameLayout commentPanelWrapper;
    private CommentPanelView commentPanel;
    //评论按钮
    private TextView commentButton;
    /**
     * Built once on the first download tap by a non-VIP user and shown again on later taps.
     */
    private AlertDialog vipDialog;
    /**
     * Set when the user taps buy in the VIP dialog; the next share tap sees it, clears it and
     * builds a new ShareDialog instead of reusing the old one.
     */
    private boolean vipPurchasePending;

    private CommentAdapter adapter;
    private DubbingArt dubbingArt;
    /**
     * When non-null, text and voice sent from the panel go out as a reply to this comment; when
     * null they become a new top-level comment. The reply popup sets it and the comment button
     * clears it.
     */
    private Comment replyTarget;
    private PopupWindow popupWindow;
    private CommentModel commentService;
    private ShareDialog shareDialog;
    private BroadcastReceiver rewardReceiver;
    /**
     * Lets updateData tell whether the views exist yet; before onViewCreated it only stores the
     * work and its count.
     */
    private boolean viewCreated;
    private View rootView;
    /**
     * Offset of the last page of all comments that was loaded; loadComments resets it to 0 and
     * loadMoreComments moves it forward only after a page arrives.
     */
    private int commentOffset;
    private ConfirmDialog deleteDialog;
    /**
     * Set by the long click and read by onConfirm when the delete dialog is confirmed; the comment
     * id is cast to int when stored.
     */
    private int deleteCommentId;
    /**
     * Total comment count shown on the first item of the all-comments group; seeded from the work,
     * raised by one after a commit succeeds and lowered by one on delete.
     */
    private int commentCount = 0;

    private int rewardState;
    /**
     * The voice button that is playing right now; it is also marked by the content description
     * "isPlaying", which onAudioClick uses to toggle.
     */
    private View playingView;

    private ConfirmDialog specialDialog;
    private int highlightId;//需要高亮的评论id
    /**
     * Size of the top-comments group from the last full load; loadComments scrolls to this list
     * position after a new comment is posted.
     */
    private int topCommentCount=0;
    private TextView emptyView,tagView;
    /**
     * Collects the network subscriptions from both comment loaders and the adapter so onDestroy
     * can cancel them together.
     */
    private rx.h.b_2 subscriptions = new rx.h.b_2();


    /**
     * Listener for specialDialog, which the dub button shows when the work belongs to an album;
     * confirming opens that album by album_id, cancelling does nothing.
     */
    private OnDialogClickListener specialListener = new OnDialogClickListener(){

        @Override
        public void onConfirm() {
            startActivity(b.a.a_2.a(FZIntentCreator.class).courseAlbumActivity(getActivity(),dubbingArt.album_id+""));
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Called lazily on the first long click that may delete; the fragment itself is the listener,
     * so onConfirm below runs the delete.
     */
    private void createDeleteDialog() {
        deleteDialog = new ConfirmDialog(getActivity(),this,getResources().getString(R.string.text_dlg_sure_delete));
    }


    /**
     * A null work is allowed: the fields stay unset, and onViewCreated then skips binding until
     * updateData supplies a work.
     */
    public static HotRankInfoFragment newInstance(DubbingArt dubbingArt,int highlightId) {
        HotRankInfoFragment fragment = new HotRankInfoFragment();
        if(dubbingArt != null){
            fragment.dubbingArt=dubbingArt;
            fragment.commentCount = dubbingArt.comments;
        }
        fragment.highlightId=highlightId;
        return fragment;
    }


    /**
     * initState runs first so the share callbacks and comment model exist before any view is
     * built; the receiver registered here routes "rewardSuccess" broadcasts to onReceive and is
     * unregistered in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
        rewardReceiver = BroadcastUtils.register(activity, new String[]{"rewardSuccess"}, this);
    }

    /**
     * Sends a video-browse analytics event when the view goes away; any exception from building it
     * is caught and dropped so teardown still clears the share callbacks below.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if(dubbingArt!=null){
                //视频播放事件
                refactor.thirdParty.analytics.AnalyticsTracker.track("browse_video", "video_type",
                        "作品页", "is_album",dubbingArt.isalbum>0,
                        "album_title", dubbingArt.album_title+"", "video_title",
                        dubbingArt.course_title+"", "show_id", dubbingArt.id,
                        "video_id", dubbingArt.course_id, "video_difficulty", dubbingArt.dif_level,
                        "video_classify", dubbingArt.category+"", "event_attribute", dubbingArt.nature+"");
            }
        }catch (Exception e){

        }
        ShareDialog.setShareCallback(null);
        WXEntryActivity.setShareCallback(null);
    }

    /**
     * Reads the screen density that the comment adapter uses, registers this fragment as the share
     * callback on both ShareDialog and WXEntryActivity, and creates the model used for comment
     * requests.
     */
    private void initState() {
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        density = metric.density;// 屏幕密度（0.75 / 1.0 / 1.5）
        ShareDialog.setShareCallback(this);
        WXEntryActivity.setShareCallback(this);
        commentService = new CommentModel();

    }

    /**
     * The order matters: inflateLayout must set listView before initHeader adds the header, and
     * initHeader must set shareButton before bindClickListeners uses it. The header is also added
     * before initListView sets the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater=inflater;
        // Reassigns the parameter to the inflated root, so every init call below and
        // this.container work on this fragment's own layout.
        container=inflateLayout(inflater, container);
        this.container = container;
        initHeader();
        initVideoView(container);
        initListView(container);
        initCommentPanel(container);
        bindClickListeners(container);
        return container;
    }

    /**
     * Every click is routed to onClick, which switches on the view id.
     */
    private void bindClickListeners(ViewGroup container) {
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        //报名配音
        dubButton.setOnClickListener(this);
        container.findViewById(R.id.tvshareBtn).setOnClickListener(this);
    }

    /**
     * Action ids 101 and 102 shown here are the same ids onTopActionClick handles as back and more
     * menu.
     */
    private void initVideoView(View rootView) {
        videoView = (FZVideoView) rootView.findViewById(R.id.playerContainer);
        // 101: 返回, 102: 更多
        videoView.getTopActionBar().showAction(101);
        videoView.getTopActionBar().showAction(102);
        videoView.getTopActionBar().setActionIcon(102, R.drawable.dubbing_icon_more_graybg);
        videoView.setLayoutParams(FZVideoView.LAYOUT_PARAMS_PORTRAIT);
        videoView.setCallBack(this);
    }

    /**
     * Also creates specialDialog here, before the layout exists, with texts for joining an album
     * and cancelling.
     */
    private ViewGroup inflateLayout(LayoutInflater inflater,ViewGroup container){
        specialDialog = new ConfirmDialog(getActivity(), specialListener, getResources().getString(R.string.text_dlg_study_special),
                getResources().getString(R.string.btn_text_dlg_in_special), getResources().getString(R.string.btn_text_dlg_app_cancel));

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.hot_rank_view_container, container, false);
        commentButton = (TextView) rootView.findViewById(R.id.commentBtn);
        dubButton = (TextView) rootView.findViewById(R.id.dubBtn);
        swipeListView = (FZSwipeRefreshListView) rootView.findViewById(R.id.swipe_list_view);
        listView = swipeListView.getListView();
        // The swipe list is initialised before its list view is used in initHeader and
        // initListView.
        swipeListView.init();
        emptyView = (TextView) rootView.findViewById(R.id.comment_empty_view);
        tagView = (TextView) rootView.findViewById(R.id.tv_tag);
        return rootView;
    }

    /**
     * HeaderView.create may receive a null work when the fragment was built without one;
     * bindVideoData later passes the real work through setDubbingArt.
     */
    private void initHeader() {
        headerView = HeaderView.create(getActivity(), dubbingArt);
        listView.addHeaderView(headerView.getView());
        shareButton = headerView.getRewardView();
    }

    /**
     * A long press asks the adapter for the comment behind the tapped row view, then hands it to
     * onCommentLongClick; returning true consumes the event so no normal click follows.
     */
    @SuppressLint("InflateParams")
    private void initListView(ViewGroup container) {

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                view.getTag();
                onCommentLongClick( view,adapter.getComment(view));
                return true;
            }
        });

        adapter = new CommentAdapter(getActivity(), this, density,subscriptions);
        // The adapter gets the same list object as the comments field, so the clear and addAll
        // calls in the loaders show up after notifyDataSetChanged without setting data again.
        adapter.setData(comments);
        listView.setAdapter(adapter);

        // Pull-to-refresh is off; the only path left is load-more at the bottom, which calls
        // loadMoreComments.
        swipeListView.setRefreshEnable(false);
        swipeListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMoreComments();
            }
        });
    }

    /**
     * The wrapper covers the screen and is clickable, so a tap outside the panel reaches onClick
     * and hides it; the panel is pinned to the wrapper's bottom at full width.
     */
    private void initCommentPanel(ViewGroup container) {
        commentPanelWrapper = (FrameLayout) container.findViewById(R.id.comment_panel_Wrapper);
        commentPanelWrapper.setOnClickListener(this);
        commentPanel = new CommentPanelView(getActivity(), this, null);
        // Voice input goes through audioSendListener, and recording state changes go through
        // audioActionListener, which pauses and resumes the video.
        commentPanel.setOnSendAudioListener(audioSendListener);
        commentPanel.setOnRecordStateListener(audioActionListener);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        commentPanelWrapper.addView(commentPanel.getView(), lp);
    }

    /**
     * Binds at once only when the work came from newInstance; otherwise updateData binds later,
     * once viewCreated is true.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        rootView = view;
        if (dubbingArt != null) {
            bindVideoData();
        }
    }

    /**
     * Reads the work from the "dubbing_art" key; with no work it returns and keeps the old state.
     * Before the view exists it only stores the work and its count.
     */
    @Override
    public void updateData(Bundle bundle) {
        dubbingArt = (DubbingArt) bundle.getSerializable("dubbing_art");
        if (dubbingArt == null) return;
        commentCount = dubbingArt.comments;
        if (viewCreated) {
            bindVideoData();
            // A reward state of 0 hides the header's reward view; any other value shows it.
            rewardState = dubbingArt.is_reward;
            if (rewardState == 0) {
                headerView.setRewardVisibility(View.GONE);
            } else {
                headerView.setRewardVisibility(View.VISIBLE);
            }

            // The VIP tag is shown only when the work's course is a VIP course.
            if(dubbingArt.isVipCourse()) {
               tagView.setVisibility(View.VISIBLE);
            }
            else {
                tagView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The one list behind the adapter: the top-comments group first, then all comments. The first
     * item of each group carries a type marker (1 for top, 2 for all), and all other items have
     * type 0.
     */
    private List<CommentWrapper> comments = new ArrayList<>();

    private void loadMoreComments() {
        // Offset paging with 10 items per page, advanced once the page arrives. For example, the
        // first load covers offsets 0–9, the first load-more asks for offset 10, and the next asks
        // for offset 20. An empty page ends load-more.
        final int nextOffset = commentOffset + 10;
        // Asks for 10 comments of this work starting at nextOffset.
        subscriptions.a(NetSubscriber.subscribe(commentService.getComments(dubbingArt.id+"",nextOffset,10), new NetCallback<FZResponse<List<CommentWrapper>>>() {
            @Override
            public void onSuccess(FZResponse<List<CommentWrapper>> response) {
                super.onSuccess(response);
                // The offset moves only on success, so a failed page is asked for again at the
                // same offset next time.
                commentOffset = nextOffset;
                comments.addAll(response.data);
                boolean hasMore = !response.data.isEmpty();
                adapter.notifyDataSetChanged();
                swipeListView.finishLoadMore(hasMore);
            }
        }));
    }

    /**
     * Loads the first screen from scratch: up to 10 top comments and the first 10 of all comments,
     * requested together and merged into one response by the function given to c_2.a.
     */
    private void loadComments(final boolean highLightToTop) {
        commentOffset=0;
        // 合并精彩评论和全部评论
        c_2 observable = c_2.a(commentService.getTopComments(dubbingArt.id + "",0,10), commentService.getComments(dubbingArt.id + "", commentOffset, 10),
                new rx.b.g<FZResponse<List<CommentWrapper>>, FZResponse<List<CommentWrapper>>, FZResponse<List<CommentWrapper>>>() {
                    @Override
                    public FZResponse<List<CommentWrapper>> a(FZResponse<List<CommentWrapper>> r1, FZResponse<List<CommentWrapper>> r2) {
                        // Merging example: 3 top comments and 10 others give 13 items, with type 1
                        // on index 0, type 2 and the total count on index 3, and topCommentCount
                        // set to 3. An empty group adds nothing and sets no marker.
                        List<CommentWrapper> temp = new ArrayList<>();
                        if(r1.data!=null&&!r1.data.isEmpty()) {
                            r1.data.get(0).type = 1;
                            topCommentCount = r1.data.size();
                            temp.addAll(r1.data);
                        }
                        if(r2.data!=null&&!r2.data.isEmpty()){
                            r2.data.get(0).type = 2;
                            r2.data.get(0).commentCount = commentCount;
                            temp.addAll(r2.data);
                        }
                        // The merged list replaces r1's data, and r1 is handed on as the single
                        // response.
                        r1.data = temp;
                        return r1;
                    }
                });

        subscriptions.a(NetSubscriber.subscribe(observable, new NetCallback<FZResponse<List<CommentWrapper>>>() {
            @Override
            public void onSuccess(FZResponse<List<CommentWrapper>> response) {
                super.onSuccess(response);
                // Replaces the whole list, so a reload after posting drops any pages added by
                // load-more; the offset was already reset to 0 above.
                comments.clear();
                comments.addAll(response.data);
                if(comments.isEmpty()){
                    swipeListView.finishLoadMore(false);
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    for (CommentWrapper temp : comments) {
                        // Marks each comment the current user has liked in the local like store
                        // and adds one to its support count for display.
                        if(CommentLikeDao.getInstance().isLiked(temp.id+"",LoginManager.getInstance().getUser().uid+"")){
                            temp.isLiked = true;
                            temp.supports++;
                        }
                    }

                    // Inside this branch the list is not empty, so load-more stays on.
                    boolean hasMore = !response.data.isEmpty();
                    emptyView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    swipeListView.finishLoadMore(hasMore);
                    // Used after posting a new comment (highLightToTop true) to scroll toward the
                    // boundary between the top group and all comments.
                    if(highLightToTop)listView.smoothScrollToPosition(topCommentCount);
                }
            }
        }));
    }

    /**
     * A work id of 0 means the work has no server id yet (the comment and share buttons show a
     * retry-upload toast for it), so no comments are requested. With a separate audio track, the
     * course video and the dubbed audio are set as a pair through the local proxy; otherwise the
     * finished video is played.
     */
    private void bindVideoData() {
        checkCourseImage();
        if(dubbingArt.id>0){
            swipeListView.startRefresh();
            loadComments(false);
        }
        headerView.setDubbingArt(dubbingArt);
        videoView.setVideoTitle(dubbingArt.course_title);
        // The author's name and avatar appear on the player only when isVip is true; otherwise
        // both are set empty.
        if(dubbingArt.isVip()) videoView.setAuthor(dubbingArt.nickname,dubbingArt.avatar);
        else videoView.setAuthor("","");

        if (dubbingArt.audio != null && !dubbingArt.audio.trim().equals("")) {
            videoView.setOAudioUrl(dubbingArt.audio);
            videoView.setDubbingSource(IShowDubbingApplication.getProxy(activity).getProxyUrl(dubbingArt.course_video), IShowDubbingApplication.getProxy(activity).getProxyUrl(dubbingArt.audio), dubbingArt.pic);
        } else {
            videoView.setVideoSource(IShowDubbingApplication.getProxy(activity).getProxyUrl(dubbingArt.video), dubbingArt.pic);
        }
    }

    /**
     * Only logs a missing work or a missing cover URL; it downloads nothing and changes no state.
     */
    private void checkCourseImage() {
        if (dubbingArt == null) {
            DebugLog.info(TAG, "downloadCourseImage dubbingArt == null");
            return;
        }
        if (dubbingArt.pic == null) {
            DebugLog.info(TAG, "downloadCourseImage dubbingArt.pic == null");
        }
    }

    //===================评论面板相关======================
    public boolean isCommentPanelVisible() {
        // Checks for null first, because this may be called before onCreateView has built the
        // wrapper.
        return (commentPanelWrapper != null && commentPanelWrapper.getVisibility() == View.VISIBLE);
    }

    /**
     * Switches the window to adjust-resize so the soft keyboard shrinks the layout and the bottom
     * panel stays above it, then sends a comment-show analytics event.
     */
    public void showCommentPanel() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPanelWrapper.setVisibility(View.VISIBLE);
        commentPanel.show();
        if(dubbingArt!=null){
            //评论显示页面
            refactor.thirdParty.analytics.AnalyticsTracker.track("comment", "show_id", dubbingArt.id, "is_album",
                    dubbingArt.isalbum > 0,
                    "album_title", dubbingArt.album_title + "", "video_title",
                    dubbingArt.course_title + "", "video_id", dubbingArt.course_id,
                    "video_difficulty", dubbingArt.dif_level,
                    "video_classify", dubbingArt.category + "", "event_attribute", dubbingArt.nature + "");
        }
    }

    public void hideCommentPanel() {
        commentPanel.hide();
        // INVISIBLE rather than GONE; isCommentPanelVisible then returns false.
        commentPanelWrapper.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the shared AudioPlayer and puts the idle voice icon back on the button it was
     * animating. Unlike stopPlayback, it does not resume the video or clear playingView.
     */
    public void resetAudioPlayback() {
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        if (audioPlayer != null) {
            audioPlayer.stop();
            ImageButton iBtn = (ImageButton) audioPlayer.getAnimView();
            if (iBtn != null) {
                iBtn.setBackgroundResource(R.drawable.img_voice_left_3);
            }
        }
    }

    @Override
    public void onReplyClick(View view, Comment comment) {
        DebugLog.info(TAG, "onReplyBtnClick 回复" + comment.nickname+":");
        showReplyPopup(view, comment);
    }

    private float density = 0;

    /**
     * Builds a two-item popup, reply and report, above the comment's view. The empty
     * BitmapDrawable background lets the focusable popup close on an outside touch.
     */
    private void showReplyPopup(View tempView, final Comment comment) {
        final View view = inflater.inflate(R.layout.popupwindow_comment_report_layout, null);
        final View comment_view = view.findViewById(R.id.ll_comment);
        final View report_view = view.findViewById(R.id.ll_report);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The popup is 140 by 38 dp; showPopupAt uses these sizes to center and clamp it.
        int width = KeyboardUtils.dp2px(140);
        int height = KeyboardUtils.dp2px(38);

        comment_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Guests get no reply panel, only a dismissed popup. Replying to your own comment
                // shows a toast instead. replyTarget holds a copy of the comment, and the panel
                // opens 200 ms later with a hint naming the target.
                if (!LoginManager.getInstance().isGuest()) {
                    if (getUser() != null && comment.uid != getUser().uid) {
                        replyTarget = copyComment(comment);
                        commentPanel.setHint(getResources().getString(R.string.hint_reply) + comment.nickname + ":");
                        new DelayHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCommentPanel();
                            }
                        }, 200);
                    } else {
                        ToastUtils.showRes(activity,R.string.toast_cant_reply_self);
                    }
                }
                popupWindow.dismiss();
                EventTracker.onClickEvent("works_interface","click","reply");
            }
        });

        report_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Appends the comment author's uid to the work's report URL with "&", so
                // report_url needs to already hold a query string.
                activity.startActivity(WebViewActivity.createIntent(activity,dubbingArt.report_url + "&comment_uid=" + comment.uid, getString(R.string.text_set_tip)));
                EventTracker.onClickEvent("works_interface","click","report");
            }
        });
        showPopupAt(tempView, popupWindow, width, height, 0, 0);
    }

    /**
     * Places the popup horizontally centered on the parent view with its bottom edge at the
     * parent's top, then keeps it 10 px inside the screen edges. Example: screen 1080 wide, parent
     * at x 900 and 200 wide, popup 420 wide: 900 + (200 - 420) / 2 = 790, which would end at 1210,
     * so it is clamped to 1080 - 10 - 420 = 650.
     */
    public void showPopupAt(View parentView, PopupWindow pw, int w, int h, int xoff, int yoff) {
        int[] location = new int[2];
        int[] location_result = new int[2];
        parentView.getLocationOnScreen(location);
        location_result[0] = location[0] + (parentView.getWidth() - w) / 2;//middle
        location_result[1] = location[1] + 0;//top

        int maxPixel = ScreenUtils.getScreenWidth(activity);
        if ((maxPixel - (location_result[0] + w)) <= 10) {
            location_result[0] = maxPixel - 10 - w;
        }
        if (location_result[0] <= 10) {
            location_result[0] = 10;
        }
        // The y value subtracts the popup height so the popup sits above the anchor instead of
        // covering it.
        pw.showAtLocation(parentView, Gravity.LEFT | Gravity.TOP, location_result[0] + xoff, location_result[1] - h + yoff);
    }

    /**
     * Toggles voice playback on a comment's button, using the content description "isPlaying" as
     * the marker. If another button is playing, it is stopped and unmarked first, then the new one
     * starts, so at most one plays at a time.
     */
    @Override
    public void onAudioClick(View view, Comment comment) {
        DebugLog.info(TAG, "onReppleBtnClick comment.audio:" + comment.audio);
        String tag = view.getContentDescription().toString();
        if (tag == null || tag.isEmpty() || !tag.equals("isPlaying")) {
            if (playingView == null) {
                playReplyAudio(comment, view);
            } else {
                stopPlayback(playingView);
                if(playingView!=null){
                    playingView.setContentDescription("");
                }

                playReplyAudio(comment, view);
            }
            view.setContentDescription("isPlaying");
            playingView = view;
        } else {
            stopPlayback(view);
            view.setContentDescription("");
            playingView = null;
        }

    }

    /**
     * Only the comment's author or the work's author may delete; for them the id is stored and the
     * lazily created confirm dialog is shown, and onConfirm does the rest. Other users' long
     * presses do nothing.
     */
    @Override
    public void onCommentLongClick(View view,Comment comment) {

        if (comment != null) {
            if(dubbingArt==null) return;
            if (comment.uid == getUser().uid || dubbingArt.uid == getUser().uid) {
                deleteCommentId = (int)comment.id;
                if(deleteDialog==null){
                    createDeleteDialog();
                }
                deleteDialog.show();
            }
        }
    }

    @Override
    public void onSupportClick() {
        //顶
        if (dubbingArt != null) {
            refactor.thirdParty.analytics.AnalyticsTracker.track("support", "is_album",
                    dubbingArt.isalbum > 0, "video_title", dubbingArt.course_title + "",
                    "album_title", dubbingArt.album_title + "", "show_id", dubbingArt.id,
                    "video_id", dubbingArt.course_id, "video_difficulty", dubbingArt.dif_level,
                    "video_classify", dubbingArt.category + "", "event_attribute", dubbingArt.nature + "");
        }
    }

    /**
     * For a reply, the new Comment is added at once to the top-level wrapper that either is the
     * target or holds the target among its replies, and then ReplyCommentTask sends it. For a
     * top-level comment nothing is added locally: the commit task runs, and on success
     * OnLoadFinished reloads the list.
     */
    @Override
    public void onSendText(final String content) {
        DebugLog.debug(TAG, "onSendBtnClick content:" + content);
        if (replyTarget != null) {
            hideCommentPanel();
            final Comment comment = new Comment();
            comment.uid = LoginManager.getInstance().getUser().uid;
            comment.comment = content;
            comment.nickname = getUser().nickname;
            comment.to_nickname = replyTarget.nickname;
            comment.audio = null;
            comment.audio_timelen = "0";
            // The outer break stops at the first wrapper that is the target itself; the inner
            // break only ends the scan of one wrapper's replies.
            for (CommentWrapper commentWrapper : adapter.getData()) {
                if (commentWrapper.id == replyTarget.id) {
                    DebugLog.debug(TAG, "onSendBtnClick commentWrapper.audio:" + commentWrapper.audio);
                    commentWrapper.reply.add(comment);
                    break;
                }
                for (Comment comment2 : commentWrapper.reply) {
                    if (comment2.id == replyTarget.id) {
                        DebugLog.debug(TAG, "onSendBtnClick comment2.audio:" + comment2.audio);
                        commentWrapper.reply.add(comment);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            new ReplyCommentTask(getActivity(), comment, content, replyTarget.id, dubbingArt.uid + "", dubbingArt.id + "", this).execute();
        } else {
            hideCommentPanel();
            CommentWrapper comment = buildComment(content);
            new CommitCommentTask(getActivity(), comment, content, dubbingArt.id + "", dubbingArt.uid + "", this).execute();
        }
    }

    /**
     * Copies the displayed fields of a comment, so the reply target stays fixed while the list is
     * reloaded or changed.
     */
    private Comment copyComment(Comment comment){
        Comment reply = new Comment();
        reply.id = comment.id;
        reply.uid = comment.uid;
        reply.nickname = comment.nickname;
        reply.to_nickname = comment.to_nickname;
        reply.comment = comment.comment;
        reply.audio =comment.audio;
        reply.create_time = comment.create_time;
        reply.audio_timelen = comment.audio_timelen;
        return reply;
    }
    /**
     * Builds the new top-level text comment from the logged-in user's profile, with no audio, a
     * duration of "0", and the current time in milliseconds as both create and show time.
     */
    private CommentWrapper buildComment(String content) {

        FZUser u = getUser();
        CommentWrapper comment = new CommentWrapper();
        comment.avatar = u.avatar;
        comment.nickname = u.nickname;
        comment.uid = u.uid;
        comment.audio = null;
        comment.audio_timelen = "0";
        comment.create_time = String.valueOf(System.currentTimeMillis());
        comment.show_time = String.valueOf(System.currentTimeMillis());
        comment.comment = content;
        comment.medal = u.medal;
        return comment;
    }

    /**
     * Like buildComment, but carries the recorded file path as audio and its length in seconds
     * turned into a string.
     */
    private CommentWrapper buildWrapper(String content, String audio, int audioTimeInS){
        FZUser u = getUser();
        CommentWrapper wrapper = new CommentWrapper();
        wrapper.avatar = u.avatar;
        wrapper.nickname = u.nickname;
        wrapper.uid = u.uid;
        wrapper.create_time = String.valueOf(System.currentTimeMillis());
        wrapper.show_time = String.valueOf(System.currentTimeMillis());
        wrapper.comment = content;
        wrapper.audio = audio;
        wrapper.audio_timelen = audioTimeInS + "";
        wrapper.medal = u.medal;

        return wrapper;
    }

    /**
     * A null result while replyTarget is set means the reply failed: the last reply of the wrapper
     * that holds the target is removed, which is the one onSendText added. A non-null result from
     * a task typed "CommitCommentTask" raises the count and reloads the list, scrolled toward the
     * posted comment.
     */
    @Override
    public void OnLoadFinished(String type, Object result) {

        if ((result == null) && (replyTarget != null)) {
            // 回复失败，撤回本地添加的回复
            for (CommentWrapper comment : adapter.getData()) {
                if (comment.id == replyTarget.id) {
                    comment.reply.remove(comment.reply.size() - 1);
                    adapter.notifyDataSetChanged();
                    break;
                }
                for (Comment comment2 : comment.reply) {
                    if (comment2.id == replyTarget.id) {
                        comment.reply.remove(comment.reply.size() - 1);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else if (result != null && "CommitCommentTask".equals(type)) {
            commentCount++;
            loadComments(true);
        }

    }

    /**
     * Comment button: for a logged-in user with an uploaded work it clears replyTarget, resets the
     * hint and opens the panel; a work id of 0 shows a retry-upload toast and returns before the
     * click event is logged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentBtn:
                if (dubbingArt != null && !LoginManager.getInstance().isGuest()) {
                    if (dubbingArt.id == 0) {
                        ToastUtils.showRes(getActivity(), R.string.toast_retry_upload);
                        return;
                    }
                    replyTarget = null;
                    commentPanel.setHint(getResources().getString(R.string.hint_say_something));
                    showCommentPanel();
                }
                //评论
                EventTracker.onClickEvent("works_interface","click","comment");
                break;

            case R.id.dubBtn:
                // Dub button: album works show the album dialog. Works with an organisation id
                // wait for an async authority check before opening the course or an authority
                // dialog, and all others open the course at once.
                if (dubbingArt!=null){
                    if (dubbingArt.album_id!=0) {
                        specialDialog.show();
                    }else{
                        if (dubbingArt.org_id > 0) {
                            CourseAuthorityChecker.getInstance().check(dubbingArt.course_id + "", dubbingArt.org_id + "", new CourseAuthorityChecker.Callback() {
                                @Override
                                public void onResult(boolean canDub) {
                                    if (canDub) {
                                        startActivity(FZOCourseActivity.createIntent(getActivity(),dubbingArt.course_id));
                                    } else {
                                        new FZCourseAuthorityDialog(activity).show();
                                    }
                                }
                            });
                            // Leaves the switch here, so the wannadubbing click event below is
                            // logged for the album and plain course paths only.
                            break;
                        } else {
                            startActivity(FZOCourseActivity.createIntent(getActivity(),dubbingArt.course_id));
                        }
                    }
                }

                EventTracker.onClickEvent("works_interface","click","wannadubbing");

                break;

            // Share button: builds a share entity from the player's current cover and the work's
            // text and URL. The ShareDialog is made once and reused, and it is rebuilt only when
            // none exists yet or a VIP purchase was started.
            case R.id.tvshareBtn:
                if (dubbingArt != null) {
                    IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbing_detail_share");
                    if (dubbingArt.id == 0) {
                        ToastUtils.show(getActivity(), getResources().getString(R.string.toast_retry_upload));
                        return;
                    }
                    final Bitmap bitmap = videoView.getCover();
                    final ShareEntity shareEntity = new ShareEntity();
                    shareEntity.avatarUrl = dubbingArt.pic;
                    shareEntity.avatarBitmap = bitmap;
                    shareEntity.title=getResources().getString(R.string.title_for_film);
                    shareEntity.text = getResources().getString(R.string.text_my_share) + dubbingArt.getNickname() + getResources().getString(R.string.text_peiyinde) + "《" + dubbingArt.course_title + getResources().getString(R.string.text_prodouct_left);
                    shareEntity.webUrl = dubbingArt.share_url;
                    // A reused dialog keeps the listener created with it, so that listener goes on
                    // changing the share entity that was built together with it.
                    if (shareDialog == null || vipPurchasePending) {
                        vipPurchasePending = false;
                        shareDialog = new ShareDialog(activity, shareEntity,dubbingArt);
                        shareDialog.setShowDownload(true);
                        shareDialog.setPageName("user_interface_share");
                        // 埋点
                        shareDialog.setEventType("D");
                        shareDialog.setOnPlatformClickListener(new ShareDialog.OnPlatformClickListener() {

                            @Override
                            public void onClick(int index) {
                                // Platform index 0 or 2 gets the wechat-style title and the shared
                                // QQ/WeChat text; 1, 3 and 4 get the film title and the "my dub
                                // work" text; 100 is the download entry.
                                switch (index) {
                                    case 0:
                                    case 2:
                                        shareEntity.title = getString(R.string.text_share_other_dubbing_wechat_title,dubbingArt.getNickname(),dubbingArt.course_title);
                                        shareEntity.text= getString(R.string.text_share_qq_wechat_content);
                                        break;
                                    case 1:
                                    case 3:
                                    case 4:
                                        shareEntity.title=getResources().getString(R.string.title_for_film);
                                        shareEntity.text= getString(R.string.text_my_dub_work, dubbingArt.getNickname(), dubbingArt.course_title);

                                        break;
                                    case 100:
                                        // 下载视频，仅VIP可用
                                        if (!LoginManager.getInstance().getUser().isVip()) {
                                            if (vipDialog == null) {
                                                vipDialog = new AlertDialog.Builder(activity).
                                                        setMessage("想要下载配音视频，请购买VIP会员。")
                                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).setPositiveButton(R.string.buy, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                vipPurchasePending = true;
                                                                startActivityForResult(b.a.a_2.a(FZIntentCreator.class).vipPayActivity(activity), 0);
                                                                dialog.dismiss();
                                                                EventTracker.onEvent("download_clickpurchase");
                                                            }
                                                        }).setCancelable(false).create();
                                            }
                                            vipDialog.show();
                                            return;
                                        }
                                        // Starts the download with the finished video, the course
                                        // video and the audio; progress comes back through the
                                        // DownloadListener methods of this fragment.
                                        new VideoDownloader(dubbingArt.video, dubbingArt.course_video, dubbingArt.audio, HotRankInfoFragment.this).start();
                                        break;
                                    default:
                                        break;
                                }
                                // Maps the platform index to the label sent with the share
                                // analytics event; 100 and unknown indexes keep the first label as
                                // default.
                                String event_attribute = "QQ";
                                switch (index) {
                                    case 0:
                                        event_attribute = "QQ";
                                        break;
                                    case 1:
                                        event_attribute = "QQ空间";
                                        break;
                                    case 2:
                                        event_attribute = "微信";
                                        break;
                                    case 3:
                                        event_attribute = "微信朋友圈";
                                        break;
                                    case 4:
                                        event_attribute = "新浪";
                                        break;
                                }
                                // share_manner tells whether the current user owns the shared
                                // work.
                                refactor.thirdParty.analytics.AnalyticsTracker.track("share", "share_manner", dubbingArt.getUid()==LoginManager.getInstance().getUser().uid?"自己作品":"他人作品", "share_classify",
                                        event_attribute,
                                        "is_album", dubbingArt.isalbum > 0, "album_title",
                                        dubbingArt.album_title + "",
                                        "video_title", dubbingArt.course_title + "",
                                        "share_id", shareEntity.title + "", "share_id", dubbingArt.id,
                                        "video_difficulty", dubbingArt.dif_level,
                                        "video_classify", dubbingArt.category + "", "event_attribute", dubbingArt.nature+"");
                            }
                        });
                    }
                    shareDialog.show();
                }
                break;
            case R.id.comment_panel_Wrapper:
                hideCommentPanel();
                break;
            // Reward tap needs a network and a logged-in user before passing the event to the host
            // through listener.
            case R.id.ll_reward:
                if(!NetworkUtils.isNetworkAvailable(activity,true)) return;
                if(LoginManager.getInstance().isGuest()) return;
                if(this.listener!=null){
                    listener.onRewardClick();
                    DebugLog.error("HotRankInfoFragment","isReward=="+rewardState);
                }
            default:
                break;
        }
    }

    /**
     * Delete confirmed: the comment is removed from the list at once and the count lowered, then
     * DelCommentTask tells the server. The iterator removes items safely while the same loop also
     * fixes group markers and replies.
     */
    @Override
    public void onConfirm() {
        commentCount--;
        List<CommentWrapper> allData = adapter.getData();
        for (Iterator<CommentWrapper> iterator = allData.iterator(); iterator.hasNext(); ) {
            CommentWrapper temp = iterator.next();
            // Every all-comments head (type 2) seen during the loop gets the new count.
            if(temp.type== 2) temp.commentCount = commentCount;
            int index = allData.indexOf(temp);
            // If the deleted item heads a group, its marker and the count move to the next item.
            // Example: list [A type 1, B, C type 2, D]; deleting C makes D the type 2 head with
            // the new count.
            if (temp.id == deleteCommentId){
                // 被删的是分组首条时，把分组标记交给下一条
                if(temp.type!= 0&&index+1<adapter.getCount()){
                    CommentWrapper next = adapter.getItem(index+1);
                    next.type = temp.type;
                    next.commentCount = commentCount;
                }
                iterator.remove();
            }
            // The id is also looked for among each wrapper's replies, so deleting a reply works
            // the same way; only the first matching reply per wrapper is removed.
            if (temp.reply != null) {
                for (int i = 0; i < temp.reply.size(); i++) {
                    Comment consult = temp.reply.get(i);
                    if (consult.id == deleteCommentId) {
                        temp.reply.remove(consult);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // An empty adapter after the delete shows the empty view again.
        if(adapter.getCount()==0){
            emptyView.setVisibility(View.VISIBLE);
        }

        new DelCommentTask(getActivity(), "DelCommentTask", deleteCommentId, dubbingArt.id, this).execute();

    }


    @Override
    public void onCancel() {

    }

    /**
     * Works out the offset as the first argument times the third. Example: 2 and 10 ask for
     * comments 20 to 29 of this work; the second argument is only logged.
     */
    @Override
    public List<CommentWrapper> loadData(int pageSize, long page, int pageSize1) throws Exception {
        DebugLog.info("LoadTask", "loadData 1 " + pageSize + " " + page + " " + pageSize1);

        return ApiClient.getInstance().getComments(dubbingArt.id,pageSize*pageSize1,pageSize1);
    }

    /**
     * Returns early when there is no data or no id to highlight, and otherwise stops at the first
     * comment whose id matches highlightId.
     */
    @Override
    public void onDataLoaded(List<CommentWrapper> data) {
        if (data == null || highlightId == 0) return;
        for (int i = 0; i < data.size(); i++) {
            CommentWrapper temp = data.get(i);
            if (highlightId==temp.id) {
                return;
            }
        }
    }

    /**
     * Shows the empty view only when the loader reports that there is no data at all.
     */
    @Override
    public void onEmpty(boolean isNoData) {
        if(isNoData){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 for every comment, so the page loader treats all items as one type.
     */
    @Override
    public int getItemType(CommentWrapper commentWrapper) {
        return 0;
    }

    /**
     * Puts the reward text from the "rewards" extra of the broadcast into the header and refreshes
     * it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent.getStringExtra( "rewards");
        headerView.setRewards(value);
        headerView.refreshRewards();
    }

    /**
     * Uploads a recorded voice comment with the user's upload token, using the file name as key.
     * The upload runs async, so the method returns false at once. On success, the returned key and
     * hash are packed into a JSON string and sent as the audio of a new top-level comment; on
     * error two toasts show. A missing path or upload token ends after a log line or a login
     * toast.
     */
    private boolean uploadWrapperAudio(final String content, final CommentWrapper commentWrapper, String filePath, final int audioTimeInS, final String audioId, final String cid)
    {
        if(filePath == null || filePath.isEmpty()) {
            DebugLog.info(TAG, "sendFile filePath == null");
        }
        else {
            FZUser user = getUser();
            if (user == null || user.upload_token == null) {
                ToastUtils.showRes(getActivity(),R.string.toast_try_loginagain);
            }
            else {
                com.qiniu.a.a_2 auth = new com.qiniu.a.a_2();
                auth.a(user.upload_token);
                String key = FileUtils.getFileName(filePath);
                DebugLog.verbose("sendFile key:", key);
                com.qiniu.e.d extra = new com.qiniu.e.d();
                extra.a = new HashMap<>();
                extra.a.put("x:a", getResources().getString(R.string.text_message));
                com.qiniu.c.a_2.a(getActivity(), auth, key, new Uri.Builder().path(filePath).build(), extra, new com.qiniu.e.a_2() {
                    @Override
                    public void a(long sent, long total) {

                    }

                    @Override
                    public void a(com.qiniu.e.e result) {
                        String url = result.g();
                        String hash = result.f();

                        JSONObject jRet = new JSONObject();
                        try {
                            jRet.put("key", url);
                            jRet.put("hash", hash);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commitCommentWrapper(content,commentWrapper,jRet.toString(),audioTimeInS,audioId,cid);
                    }

                    @Override
                    public void a(com.qiniu.e.b_2 error) {
                        ToastUtils.showRes(getActivity(),R.string.toast_no_net);
                        ToastUtils.show(getActivity(),error.d());
                    }
                });
            }

        }
        return false;
    }

    /**
     * Same upload as uploadWrapperAudio, but the result is sent as a voice reply to the comment
     * with commentId.
     */
    private boolean uploadCommentAudio(final String content, final Comment comment, String filePath, final int audioTimeInS, final long commentId)
    {
        if(filePath == null || filePath.isEmpty()) {
            DebugLog.info(TAG, "sendFile filePath == null");
        }
        else {
            FZUser user = getUser();
            if (user == null || user.upload_token == null) {
                ToastUtils.showRes(getActivity(),R.string.toast_try_loginagain);
            }
            else {
                com.qiniu.a.a_2 auth = new com.qiniu.a.a_2();
                auth.a(user.upload_token);
                String key = FileUtils.getFileName(filePath);
                DebugLog.verbose("sendFile key:", key);
                com.qiniu.e.d extra = new com.qiniu.e.d();
                extra.a = new HashMap<>();
                extra.a.put("x:a", getResources().getString(R.string.text_message));
                com.qiniu.c.a_2.a(getActivity(), auth, key, new Uri.Builder().path(filePath).build(), extra, new com.qiniu.e.a_2() {
                    @Override
                    public void a(long sent, long total) {

                    }

                    @Override
                    public void a(com.qiniu.e.e result) {
                        String url = result.g();
                        String hash = result.f();
                        JSONObject jRet = new JSONObject();
                        try {
                            jRet.put("key", url);
                            jRet.put("hash", hash);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        replyComment(content,comment,jRet.toString(),audioTimeInS,commentId);

                    }

                    @Override
                    public void a(com.qiniu.e.b_2 error) {
                        // On upload error, the optimistic reply added in onSendAudio is removed
                        // from every wrapper's reply list.
                        for (CommentWrapper commentWrapper : adapter.getData()) {
                            commentWrapper.reply.remove(comment);
                        }
                        adapter.notifyDataSetChanged();
                        ToastUtils.showRes(getActivity(),R.string.toast_no_net);
                        ToastUtils.show(getActivity(),error.d());
                    }
                });
            }

        }
        return false;
    }


    /**
     * Typed "CommitCommentTask", so its success reaches the commit branch of OnLoadFinished and
     * reloads the list.
     */
    private void commitCommentWrapper(String content,CommentWrapper commentWrapper,String audio,int audioTimeInS,String audioId,String cid){

        new CommitCommentTask(getActivity(), "CommitCommentTask", commentWrapper, content, audio, audioTimeInS, audioId, cid, this).execute();
    }

    private void replyComment(String comment,Comment target,String audio_url,int seconds,long commentId){
        new ReplyCommentTask(getActivity(),"ReplyComment",target,comment,audio_url,seconds, commentId,dubbingArt.uid+"",dubbingArt.id+"",this).execute();
    }

    /**
     * Only when playback really starts does the button switch to the animated ripple background
     * and the video pause, so the voice is heard alone.
     */
    private void playReplyAudio(Comment comment, View view) {
        if(startPlayAudio(comment.audio, view)) {
            if(view!= null) {
                view.setBackgroundResource(R.drawable.audio_ripple_left);
                ((AnimationDrawable) ((ImageButton) view).getBackground()).start();
            }
            videoView.pause();
        }
    }

    /**
     * Puts the idle icon back on the button, resumes the video and stops the shared audio player.
     */
    private void stopPlayback(View view) {
        if(view!=null){
            view.setBackgroundResource(R.drawable.img_voice_left_3);
        }
        // Resumes the video before the audio stops, whichever of the two started last.
        videoView.play(false);
        stopAudio();
    }

    private void stopAudio() {
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        audioPlayer.stop();
    }


    /**
     * Plays a cached local copy when one exists, otherwise the given path or URL. It returns true
     * only if AudioPlayer reports that playback started, and playCompletionListener then handles
     * the end.
     */
    private boolean startPlayAudio(String audioFilePath, View audioAnimView)
    {
        boolean isStartOk = false;
        String filePath = getAudioFilePath(audioFilePath);
        if(filePath == null || filePath.isEmpty()) {
            DebugLog.info(TAG, "startPlayAudio audioFilePath == null");
        }
        else {
            //播放
            if (AudioPlayer.getInstance().play(filePath,  playCompletionListener, audioAnimView)) {
                isStartOk = true;
            }
            else {
                DebugLog.info(TAG, "startPlayAudio startPlayAudioFile fail");
            }
        }
        return isStartOk;
    }

    /**
     * Looks for a file of the same name in the app's audio folder. Example: "…/clip.mp3" becomes
     * dir/clip.mp3 if that file exists; otherwise the input is returned unchanged.
     */
    private String getAudioFilePath(String audioFilePath){
        String fileName = FileUtils.getFileName(audioFilePath);

        String dir = TextUtil.getAudioDir();
        String filePath = dir + File.separator + fileName;
        if(FileUtils.isFileExist(filePath)){
            DebugLog.info(TAG, "getAudioFilePath filePath:" + filePath);
            audioFilePath = filePath;
        }else {
            // 音频存在本地不能取到，找音频
            DebugLog.info(TAG, "getAudioFilePath audioFilePath:" + audioFilePath);
        }
        return  audioFilePath;
    }
    /**
     * When a voice clip ends by itself: stops the player, resets the button's icon and "isPlaying"
     * marker, clears playingView and resumes the video, the same steps a second tap would take.
     */
    private MediaPlayer.OnCompletionListener playCompletionListener = new MediaPlayer.OnCompletionListener(){

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            DebugLog.info(TAG, "onCompletionListener onCompletion");
            AudioPlayer audioPlayer = AudioPlayer.getInstance();
            if(audioPlayer != null) {

                audioPlayer.stop();

                View iBtn = audioPlayer.getAnimView();
                if(iBtn != null) {
                    iBtn.setBackgroundResource(R.drawable.img_voice_left_3);
                }
                audioPlayer.getAnimView().setContentDescription("");
                playingView = null;
                videoView.play(false);
            }
        }
    };
    /**
     * Top-level voice comments are only uploaded, with nothing added to the list. Voice replies
     * are first added to the list under the target's wrapper, then uploaded, and the upload error
     * handler removes them again. The comment text is a fixed string and the audio field holds the
     * local file path until upload.
     */
    private AudioRecorderView.OnSendAudioListener audioSendListener = new AudioRecorderView.OnSendAudioListener()
    {
        @Override
        public void onSendAudio(String audiPath, int recordLen) {

            DebugLog.debug(TAG,"onSendAudioBtnClick filePath:" + audiPath);
            DebugLog.debug(TAG,"onSendAudioBtnClick recordLen:" + recordLen);
            String mContent = getResources().getString(R.string.text_voice_recomment);
            if (replyTarget == null) {
                final CommentWrapper commentWrapper = buildWrapper(mContent,audiPath,recordLen);
                uploadWrapperAudio(mContent,commentWrapper,audiPath,recordLen, dubbingArt.id + "", dubbingArt.uid + "");
            }
            else {
                final Comment comment = new Comment();
                comment.uid = LoginManager.getInstance().getUser().uid;
                comment.comment = mContent;
                comment.audio = audiPath;
                comment.audio_timelen = recordLen+"";
                comment.nickname = getUser().nickname;
                comment.to_nickname = replyTarget.nickname;
                for (CommentWrapper commentWrapper:adapter.getData()){
                    if (commentWrapper.id == replyTarget.id) {
                        commentWrapper.reply.add(comment);
                    }
                    for (Comment comment2:commentWrapper.reply){
                        if (comment2.id==replyTarget.id){
                            commentWrapper.reply.add(comment);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                uploadCommentAudio(mContent,comment,audiPath,recordLen,replyTarget.id);
            }
        }
    };

    private AudioRecorderView.OnRecordStateListener audioActionListener = new AudioRecorderView.OnRecordStateListener()
    {
        @Override
        public void onRecordStateChanged(int state) {
            // 录音开始时暂停视频，结束后恢复
            if (state == 11113) {
                videoView.pause();
            }
            else if (state==11114){
                videoView.play(false);
            }
        }
    };

    /**
     * Forwards resume to the video view, which may not exist yet when no view was made.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) videoView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) videoView.onPause();
        // Cancels any pending course authority check from the dub button.
        CourseAuthorityChecker.getInstance().cancel();
    }
    /**
     * Releases the player, empties the shared comment list, releases the panel, clears both static
     * share callbacks, unregisters the reward receiver and cancels all subscriptions.
     */
    @Override
    public void onDestroy() {
        if (videoView != null) videoView.release();
        adapter.getData().clear();
        commentPanel.release();
        WXEntryActivity.shareCallback = null;
        ShareDialog.shareCallback = null;
        BroadcastUtils.unregister(activity, rewardReceiver);
        super.onDestroy();
        subscriptions.unsubscribe();
    }


    /**
     * When the player is full screen, requests portrait orientation and returns true, so the back
     * action leaves full screen instead of closing the activity.
     */
    public boolean exitFullScreen() {
        boolean isFullScreen = false;
        if (videoView != null && videoView.getScreenType() == FZVideoView.SCREEN_TYPE_FULL) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isFullScreen = true;
        }
        return isFullScreen;
    }

    /**
     * Guards the audio-error fallback in onError; it becomes false when there is no finished video
     * to fall back to.
     */
    private boolean audioPending = true;
    @Override
    public void onError(String obj) {
        // 音频出错时退回到只播放视频，只尝试一次
        if (audioPending && obj != null && obj.startsWith("音频")) {
            if (dubbingArt.video != null && !dubbingArt.video.trim().equals("")) {
                videoView.setVideoSource(IShowDubbingApplication.getProxy(activity).getProxyUrl(dubbingArt.video), dubbingArt.pic);
                return;
            }
            audioPending = false;
        }
        ToastHelper.showWithDuration(activity, obj, 3000);
        videoView.stop();
    }

    /**
     * Action 101 is back: it first leaves full screen and finishes the activity only if the player
     * was not full screen. Action 102 opens the more menu anchored to the tapped view.
     */
    @Override
    public void onTopActionClick(View anchor, int id) {
        if (id == 101) {
            if (!exitFullScreen()) {
                activity.finish();
            }
        } else if(id == 102) {
            new MoreMenuPopup(activity,this).show(anchor);
        }
    }

    @Override
    public void onActionClick(int id) {

    }


    /**
     * Landscape gives the player its landscape layout and hides the bottom control bar; any other
     * orientation restores the portrait layout and shows the bar.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (videoView != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoView.setLayoutParams(FZVideoView.LAYOUT_PARAMS_LANDSCAPE);
                container.findViewById(R.id.control_bar_ryt).setVisibility(View.GONE);
            } else {
                videoView.setLayoutParams(FZVideoView.LAYOUT_PARAMS_PORTRAIT);
                container.findViewById(R.id.control_bar_ryt).setVisibility(View.VISIBLE);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reports a finished share to the server only when the work's is_share flag is 1.
     */
    @Override
    public void onShareSuccess() {
        if (dubbingArt ==null || dubbingArt.is_share != 1) {
            return;
        }
        new ShareTask(activity, this).execute();
    }


    /**
     * Opens the progress dialog at 0 percent; onDownloadProgress updates it later.
     */
    @Override
    public void onDownloadStart() {
        showProgressDialog("正在下载: " + 0 + "%");
    }

    /**
     * Each update is posted 500 ms later on the video view. At 100 percent or more the dialog
     * closes and the downloader's message shows for 5 seconds; exceptions in the update, such as
     * those from an already closed dialog, are dropped.
     */
    @Override
    public void onDownloadProgress(final String obj, final int progress) {
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    setProgressMessage("正在下载: " + progress + "%");
                    if (progress >= 100) {
                        dismissProgressDialog();
                        ToastHelper.showWithDuration(activity, obj, 5000);
                    }
                } catch (Exception e) {

                }
            }
        },500);
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    /**
     * Shows a failure toast and closes the progress dialog.
     */
    @Override
    public void onDownloadFailed(String errorStr) {
        ToastHelper.show(activity, "下载失败.....");
        dismissProgressDialog();
    }

    /**
     * Menu id 100 opens the work's report page in the web view; every other id opens the main
     * activity with 0.
     */
    @Override
    public void onMenuItemClick(View anchor, int id) {
        if (id == 100) {
            activity.startActivity(WebViewActivity.createIntent(activity,dubbingArt.show_report_url,activity.getResources().getString(R.string.report_dub)));
        } else {
            activity.startActivity(MainActivity.createIntent(activity, 0));
        }
    }

    /**
     * Background task that reports a share of this work; its result goes to the given LoadCallback
     * typed "sharTask".
     */
    private class ShareTask extends BaseLoadTask {
        @Override
        protected Object doLoad() throws Exception {
            return fetchShareResult();
        }

        protected ShareTask(Context ctx, LoadCallback callback) {
            super(ctx, "sharTask", callback);
        }

        protected com.prilavex.peiyin.model.Result fetchShareResult() throws Exception {
            return ApiClient.getInstance().reportShare(activity, dubbingArt.id);
        }
    }

    /**
     * Lets the host activity react to a reward tap; the fragment calls it only when a listener has
     * been set.
     */
    public interface FragmentCallback {

        /**
         * 奖励
         */
        void onRewardClick();
    }
    public FragmentCallback listener;
    public void setListener(FragmentCallback listener){
        this.listener = listener;
    }

}
