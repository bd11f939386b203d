/*
 * Shows one audio course as a player screen: a cover image with a spinning disc, a seek bar with
 * elapsed and total times, play, previous and next controls, and a pager. The pager holds a
 * comment list and, for courses with subtitles, a subtitle list that follows playback. Course
 * data, the comment items and the subtitle list live in the presenter; the adapters are built over
 * the presenter's lists, and the presenter calls view methods such as showCourseDetail,
 * updateCurrentCourse, refreshSrt and refreshComments to redraw them. Playback events arrive
 * through FZAudioPlayManager, registered in onViewCreated and removed in onDestroyView.
 * updatePlayProgress moves the seek bar and the subtitle highlight, and onStateChanged starts or
 * pauses the cover spin. Comment audio and course audio are kept from playing together through
 * autoPlayEnabled.
 */
package refactor.business.learn.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.service.VipAreaService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.ShareUtils;
import com.prilavex.peiyin.view.CommentPanelHelper;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.commentDetail.CommentType;
import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.dub.dubbing.GlossaryDialog;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.learn.contract.FZFmCourseAudioDetailContract;
import refactor.business.learn.model.bean.FZFmAudioHeader;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.view.viewholder.FZFmAudioCommentEmptyVH;
import refactor.business.learn.view.viewholder.FZFmAudioHeaderVH;
import refactor.business.learn.view.viewholder.FZFmAudioListVH;
import refactor.business.learn.view.viewholder.FmAudioSrtVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.FZRecyclerScrollUtil;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentLoadMore;
import refactor.common.baseUi.comment.model.bean.FZCommentTitle;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.comment.view.FZReplyPopupWindow;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentItemVH;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentLoadMoreVH;
import refactor.common.baseUi.comment.view.viewHolder.FZCommentTitleVH;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateRequest;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.FZLog;

/**
 * 功能：fm课程详情播放页面
 * <ul>
 * 1. 播放 暂停 拖拽进度条 字幕 上一集 下一集
 * 2. 收藏 订阅 分享
 * 3. 评论 回复 删除
 * 4. 购买 开通会员
 * </ul>
 */
public class FZFmCourseAudioDetailFragment extends FZBaseFragment<FZFmCourseAudioDetailContract.Presenter>
        implements FZFmCourseAudioDetailContract.View, FZCommentItemVH.CommentItemListener,
        FZAudioPlaysevice.AudioPlayListener {
    private Unbinder unbinder;
    /**
     * 主recyclerView即底部评论列表部分的recyclerView
     */
    FZSwipeRefreshRecyclerView mainRecyclerView;
    /**
     * 转发
     */
    private ShareUtils shareUtils;
    /**
     * Created once in initCoverAnimator, started, resumed or paused only from onStateChanged, and
     * cancelled in onDestroyView.
     */
    private ObjectAnimator coverAnimator;//封面旋转动画

    /**
     * 课程选择dialog
     */
    private Dialog courseListDialog;
    /**
     * Kept from onCreateView because initCourseListDialog inflates its layout later, when
     * showCourseDetail runs.
     */
    private LayoutInflater layoutInflater;
    /**
     * Built in initCourseListDialog over the presenter's course list and rebuilt on each
     * showCourseDetail call for a course that isn't sold out; until then it is null, and the
     * previous, next and selectCourse paths notify it after the presenter changes the current
     * course.
     */
    private CommonRecyclerAdapter<FZFmCourseContent> courseListAdapter;
    /**
     * Lists the presenter's mixed item list: an empty marker, comments, section titles and
     * load-more rows, with the audio header as its header.
     */
    private CommonRecyclerAdapter<Object> commentAdapter;
    /**
     * Created lazily by initSrtView, which runs only once a course with subtitles becomes current;
     * refreshSrt and updateSrtHighlight redraw through it.
     */
    private CommonRecyclerAdapter<FmAudioSrtVH.FmAudioSrt> srtAdapter;
    /**
     * Built on the first long press and reused; its delete button reads replyTarget when it is
     * clicked, not the comment that first opened it.
     */
    private SimpleAlertDialog alertDialog;
    /**
     * Built on the first reply tap and reused; the comment passed to its callbacks is the one
     * given to showAt.
     */
    private FZReplyPopupWindow replyPopupWindow;
    /**
     * Null means a new top-level comment. The reply popup and the long-press menu both set it, and
     * the text and voice send callbacks read it at send time.
     */
    private FZIComment replyTarget;//回复目标
    /**
     * Built in onCreate and handed to every comment item holder created in initMainRecyclerView.
     */
    private FZCommentItemVH.AudioListener audioListener;
    /**
     * The comment whose audio was started last. Its playing flag is cleared when another comment
     * starts or when its audio completes.
     */
    private FZIComment playingComment;
    /**
     * 评论面板内容
     */
    private FrameLayout commentContainer;
    /**
     * 评论回复面板
     */
    private CommentPanelHelper commentPanelHelper;
    /**
     * 是否正在触摸字幕列表
     */
    private boolean isTouchingComments;
    /**
     * The mm field runs only from 00 to 59, which is why updatePlayProgress switches to the hour
     * pattern once a time reaches one hour.
     */
    private SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);
    private SimpleDateFormat hourMinuteSecondFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
    /**
     * Recreated by initContentPager whenever the current course changes; it hosts mainRecyclerView
     * and, when there are subtitles, srtScrollView.
     */
    private ViewPager contentPager;
    /**
     * 点击播放按钮时置为true
     */
    private boolean autoPlayEnabled = true;
    /**
     * Created on the first scrollToPosition call, which also attaches the scroll listener that
     * feeds it.
     */
    private FZRecyclerScrollUtil scrollUtil;
    /**
     * Comes from the course list dialog layout, so it stays null until initCourseListDialog runs;
     * refreshCourseList checks for that.
     */
    private FZSwipeRefreshRecyclerView courseListRecyclerView;
    /**
     * Nested scrolling is turned off, so this list scrolls only through srtScrollView, and all
     * subtitle positioning uses that scroll view's scrollY.
     */
    private RecyclerView srtRecyclerView;
    /**
     * Null until initSrtView runs once; initSrtView returns early when it is already set.
     */
    private NestedScrollView srtScrollView;

    /**
     * 自定义转发对象
     */
    private ShareEntity shareEntity;
    /**
     * 保存当前已加载的课程信息
     */
    private FZFmCourseDetail courseDetail;
    /**
     * 保存当前课集信息
     */
    private FZFmCourseContent currentCourse;
    /**
     * 封面动画是否在播放
     */
    private boolean isCoverAnimating;

    /**
     * Registered once with the shared FZMyTranslateRequest instance and detached in onDestroyView,
     * so the shared request does not call back into a destroyed view.
     */
    private FZMyTranslateRequest.FZTranslateRequestCallBack translateCallback;

    @BindView(R.id.app_bar)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.layout_operation)
    View mLayoutOperation;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    /**
     * Made visible and clickable only for a sold-out course, where its empty click listener
     * swallows taps.
     */
    @BindView(R.id.view_place_holder)
    View mViewClickMark;

    @BindView(R.id.tv_now_time)
    TextView mTvNowTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.img_fm_cover)
    ImageView mImgFmCover;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    @BindView(R.id.img_subscribe)
    ImageView mImgSubscribe;

    @BindView(R.id.layout_buy)
    LinearLayout mLayoutBuy;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.fm_layout)
    ConstraintLayout mFmLayout;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.layout_content)
    View mLayoutContent;
    @BindView(R.id.img_back_normal)
    ImageView mImgBackNormal;
    @BindView(R.id.img_title_play)
    ImageView mImgTitlePlay;
    @BindView(R.id.tv_open_vip_tip)
    TextView mTvOpenVipTip;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_list)
    TextView mTvList;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    @BindView(R.id.tv_ai_srt_tip)
    TextView mTvAISrtTip;
    @BindView(R.id.layout_audio_content)
    LinearLayout mLayoutAudioContent;
    @BindView(R.id.img_play_back)
    ImageView mImgPlayBack;
    @BindView(R.id.img_play_forward)
    ImageView mImgPlayForward;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Holds the tab strip; updateCurrentCourse shows it only when the current course has
     * subtitles.
     */
    @BindView(R.id.layout_tab)
    View mLayoutTab;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    /**
     * Shown only on the subtitle page and only when the course's subtitle_type is 0, as decided in
     * onPageSelected.
     */
    @BindView(R.id.tv_change_language)
    TextView mTvChangeLanguage;

    /**
     * Page titles for AudioContentAdapter. Their count is the page count for a course with
     * subtitles, and getPageTitle indexes this array, so the page count may not exceed its length.
     */
    private String[] tabTitles = new String[]{"内容简介", "字幕"};

    /**
     * Runs before the view exists. The listener built here uses commentAdapter and the presenter
     * only when a comment item calls it, which happens after onCreateView.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        minuteSecondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        hourMinuteSecondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Each comment holder calls playAudio when the user taps a voice comment; onAudioStop is
        // called from the completion callback below.
        audioListener = new FZCommentItemVH.AudioListener() {
            /**
             * 用户主动点击了播放按钮
             */
            @Override
            public void playAudio(FZIComment comment) {
                // Course audio and comment audio must not play at the same time, so the course is
                // paused before the comment starts, and resumes when the comment ends if it was
                // playing.
                if (mPresenter.getCurrentCourse().isPlaying) {
                    autoPlayEnabled = false;
                }
                mPresenter.pause();//点击评论播放时先暂停课程播放
                // The previous comment's flag is cleared so that only one row shows as playing,
                // and a single full redraw updates both rows.
                if (playingComment != null) {
                    playingComment.setIsPlaying(false);//先前播放的评论
                }
                playingComment = comment;
                playingComment.setIsPlaying(true);
                commentAdapter.notifyDataSetChanged();
                final String audio = comment.getAudio();
                // The completion callback acts on whatever playingComment holds when playback
                // ends, then calls onAudioStop to redraw and possibly resume the course.
                AudioFileManager.getInstance().startPlaying(audio, mp -> {
                    playingComment.setIsPlaying(false);
                    audioListener.onAudioStop();//播放完毕进行回调
                }, null);
            }

            @Override
            public void onAudioStop() {
                commentAdapter.notifyDataSetChanged();
                // Course playback resumes after a comment finishes only while autoPlayEnabled is
                // false, which a comment started over a playing course sets. The resume sets it
                // back to true, and so does pressing the play button, so the course resumes once.
                if (!autoPlayEnabled) {
                    autoPlayEnabled = true;
                    // Replays the presenter's current course entry; pressing play also goes
                    // through presenter.play with the same argument.
                    mPresenter.play(mPresenter.getCurrentPosition());
                }
            }
        };
    }

    /**
     * Builds the view in a fixed order: bind views, size the cover, hook the app bar and seek bar,
     * then create the main list and the comment panel that later steps rely on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.ui2_fragment_fm_audio_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Pads the toolbar by the status bar height so its content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mToolbar.setPadding(0, FZSystemBarHelper.getStatusBarHeight(mActivity), 0, 0);
        }
        ViewGroup.LayoutParams layoutParams = mImgCover.getLayoutParams();
        // The cover keeps a 220:375 height-to-width ratio of the screen; multiplying before
        // dividing keeps integer precision. A 1080 px screen gives 220 * 1080 / 375 = 633 px.
        layoutParams.height = (220 * FZScreenUtils.getScreenWidth(mActivity)) / 375;
        mImgCover.setLayoutParams(layoutParams);
        // Removing the SeekBar's default padding lets the track span the full width.
        mSeekBar.setPadding(0, 0, 0, 0);

        // Switches the status bar and the toolbar icons between the expanded and collapsed look as
        // the app bar scrolls.
        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mCollapsingToolbar == null || null == mToolbar) {
                return;
            }
            // verticalOffset is zero or negative, so the sum is the visible height of the
            // collapsing area. With a 600 px collapsing toolbar, a 150 px toolbar and an offset of
            // -300, 300 <= 300 counts as collapsed.
            final boolean isAppbarCollapsed = mCollapsingToolbar.getHeight() + verticalOffset <= mToolbar.getHeight() * 2;
            if (isAppbarCollapsed) {
                // Where light status bar mode isn't supported, the status bar is painted black
                // instead of relying on light mode alone.
                if (!FZSystemBarHelper.isStatusBarLightModeSupported()) {
                    FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0f);
                }
                FZSystemBarHelper.setStatusBarLightMode(mActivity);
                mImgBack.setVisibility(View.VISIBLE);
                mImgBackNormal.setVisibility(View.GONE);
                mImgSubscribe.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
            } else {
                // Expanded: the status bar turns transparent and loses light mode, and the other
                // back button replaces the collapsed one.
                FZSystemBarHelper.applyStatusBarColor(mActivity, Color.TRANSPARENT, 0f);
                FZSystemBarHelper.clearStatusBarLightMode(mActivity);
                mImgBack.setVisibility(View.GONE);
                mImgBackNormal.setVisibility(View.VISIBLE);
                mImgSubscribe.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
            }
            // The small play button in the toolbar appears only while collapsed.
            mImgTitlePlay.setVisibility(isAppbarCollapsed ? View.VISIBLE : View.GONE);
        });

        // Must run before onViewCreated registers the player listener, because onStateChanged
        // calls coverAnimator without a null check.
        initCoverAnimator();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking happens only when the finger lifts; the two empty callbacks above mean
            // dragging the thumb alone does not move playback.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 跳到进度条对应时长的位置，开始播放
                FZAudioPlayManager.getInstance().updateProgress(seekBar.getProgress(), mSeekBar.getMax());
                // Resuming after the jump also starts playback when it was paused at the time of
                // the seek.
                FZAudioPlayManager.getInstance().resume();
            }
        });

        // The main list must exist before initContentPager puts it into the pager and before the
        // presenter calls the refresh methods.
        initMainRecyclerView();
        initCommentPanel((ViewGroup) view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定音频变动监听
        FZAudioPlayManager.getInstance().addListener(this);
    }


    /**
     * 封面旋转动画
     */
    private void initCoverAnimator() {
        // One full turn of the disc every 30 seconds at a constant speed. A repeat count of -1 is
        // ValueAnimator.INFINITE, and RESTART jumps back to 0 degrees after each turn.
        coverAnimator = ObjectAnimator.ofFloat(mImgFmCover, "rotation", 0f, 360f);
        coverAnimator.setDuration(30000);
        coverAnimator.setInterpolator(new LinearInterpolator());
        coverAnimator.setRepeatCount(-1);
        coverAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * Only comment audio is stopped here; course playback through FZAudioPlayManager keeps going.
     */
    @Override
    public void onPause() {//页面onPause停止评论音频
        super.onPause();

        stopAudioFile();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes first; after it the bound views must not be touched, which is why the
        // player listener is dropped right after.
        unbinder.unbind();
        // The spinning cover and the player listener would keep the destroyed view alive.
        FZAudioPlayManager.getInstance().removeListener(this);
        // Cancelling resets the animator, and clearing the flag lets the next playing state start
        // a fresh spin on a rebuilt view.
        coverAnimator.cancel();
        isCoverAnimating = false;

        // The shared request's callback is cleared only when this fragment has registered one.
        if (translateCallback != null) {
            translateCallback = null;
            FZMyTranslateRequest.getInstance().setCallBack(null);
        }
    }

    /**
     * Stops comment audio only; it does not touch course playback.
     */
    private void stopAudioFile() {
        AudioFileManager.getInstance().stopPlaying();
    }

    /**
     * 初始化主部分的recyclerView 包含fm信息和下面的评论
     */
    private void initMainRecyclerView() {
        // Created in code rather than taken from the layout, so that AudioContentAdapter can add
        // it to and remove it from whichever pager is current.
        mainRecyclerView = new FZSwipeRefreshRecyclerView(mActivity);
        // The header holder wraps the presenter's header object; updateCurrentCourse edits that
        // same object and then redraws the adapter.
        FZFmAudioHeaderVH headerVH = new FZFmAudioHeaderVH(mPresenter.getAudioHeader());//Header添加到VH中
        View headerView = LayoutInflater.from(mActivity).inflate(headerVH.getLayoutId(), mainRecyclerView, false);
        // The header view is bound before addHeader, so it is ready when the list first lays out.
        headerVH.attach(headerView);

        // The adapter shares the presenter's item list; the presenter changes it and this fragment
        // or the presenter triggers the redraw.
        commentAdapter = new CommonRecyclerAdapter<Object>(mPresenter.getItems()) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // View types 0 to 3 match getItemViewType below; any other type gets an error
                // holder.
                switch (viewType) {
                    case 0: //评论空布局
                        return (BaseViewHolder) new FZFmAudioCommentEmptyVH<>();
                    case 1: //评论布局
                        FZCommentItemVH itemVH = new FZCommentItemVH(FZFmCourseAudioDetailFragment.this);
                        itemVH.setAudioListener(audioListener);
                        // These values come from the course and detail that are current when the
                        // holder is created.
                        itemVH.setReportUrl(mPresenter.getCurrentCourse().report_url);//举报接口
                        itemVH.setObjectId(mPresenter.getCurrentCourse().id);//设置原始id号
                        itemVH.setCommentType(CommentType.AUDIO);//设置类型
                        itemVH.setObjectUid(mPresenter.getCourseDetail().tch_uid);//设置老师uid
                        itemVH.setSourceId(mPresenter.getCurrentCourseId());
                        return itemVH;
                    case 2://评论标题布局
                        return new FZCommentTitleVH();
                    case 3:
                        // The load-more row passes its own data to the presenter, which is
                        // separate from the end-of-list load in onLoadMore below.
                        FZCommentLoadMoreVH loadMoreVH = new FZCommentLoadMoreVH(p -> mPresenter.loadMoreComments(p));
                        return loadMoreVH;
                }
                return new FZErrorViewHolder<>();
            }

            @Override
            public int getItemViewType(int position) {
                // Items of other classes fall through to the base adapter's type.
                final Object item = getItem(position);
                if (item instanceof FZFmAudioCommentEmptyVH.Empty) {
                    return 0;
                } else if (item instanceof FZCommentBase) {
                    return 1;
                } else if (item instanceof FZCommentTitle) {
                    return 2;
                } else if (item instanceof FZCommentLoadMore) {
                    return 3;
                } else return super.getItemViewType(position);
            }
        };
        commentAdapter.addHeader(headerVH);

        mainRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mainRecyclerView.setAdapter(commentAdapter);
        // Pull-to-refresh stays off; only load-more is used, and refreshComments turns it on or
        // off.
        mainRecyclerView.setRefreshEnable(false);
        mainRecyclerView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadNextComments();
            }
        });
    }

    /**
     * Compares by reference with the cached currentCourse, so repeated calls for the same course
     * object do nothing. On a change it rebuilds the pager, updates the shared header, and either
     * starts loading subtitles or clears them.
     */
    @Override
    public void updateCurrentCourse() {
        if (currentCourse != mPresenter.getCurrentCourse()) {//课集改变,字幕也跟着变
            initContentPager();
            FZFmAudioHeader audioHeader = mPresenter.getAudioHeader();
            audioHeader.audioId = mPresenter.getCurrentCourse().lesson_html_url;
            audioHeader.isCollected = mPresenter.isBought();
            audioHeader.subTitle = mPresenter.getCurrentCourse().getAlbumId();
            commentAdapter.notifyDataSetChanged();

            // Cached only after initContentPager has run, so any exception there leaves the old
            // course cached and the next call retries.
            currentCourse = mPresenter.getCurrentCourse();
            if (mPresenter.getCurrentCourse().isHaveSrt()) {
                mLayoutTab.setVisibility(View.VISIBLE);
                initSrtView();

                // Resetting the index before loading makes refreshSrt scroll to the first subtitle
                // and makes the next highlight change redraw row 0 as the old row.
                currentSrtIndex = 0;
                mPresenter.loadSrt();
            } else {//当前课集没字幕，清空列表
                // An empty list makes updateSrtHighlight return early, so it never reaches
                // subtitle views that were never built.
                mPresenter.getSrtList().clear();
                mLayoutTab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For a bought course the cover comes from the course picture, or from the presenter's cover
     * URL when that is empty; otherwise the buy bar shows over a fixed drawable resource.
     */
    @Override
    public void updatePlayerView() {//更新界面
        if (mPresenter.isBought()) {
            mLayoutBuy.setVisibility(View.GONE);

            if (!FZUtils.isEmpty(mPresenter.getCurrentCourse().pic)) {
                MyImageLoader.getInstance().displayRound(mImgCover, mPresenter.getCurrentCourse().pic, 70);
                MyImageLoader.getInstance().displayCircle(mImgFmCover, mPresenter.getCurrentCourse().pic);
            } else {
                MyImageLoader.getInstance().displayRound(mImgCover, mPresenter.getCoverUrl(), 70);
                MyImageLoader.getInstance().displayCircle(mImgFmCover, mPresenter.getCoverUrl());
            }
        } else {
            mLayoutBuy.setVisibility(View.VISIBLE);
            mImgCover.setImageResource(2131099690);
        }

        //FM界面控件状态
        mImgPlayBack.setEnabled(!mPresenter.isFirstCourse());
        // Previous and next are disabled at the ends of the list.
        mImgPlayForward.setEnabled(!mPresenter.isLastCourse());

        updatePlayIcon(mPresenter.getCurrentCourse().isPlaying);

        // A course that is not free to listen has its seek bar and both time labels reset to zero
        // here.
        if (!mPresenter.getCurrentCourse().isFreeListen()) {
            mSeekBar.setMax(0);
            mSeekBar.setProgress(0);
            mTvNowTime.setText("00:00");
            mTvEndTime.setText("00:00");
        }
    }

    /**
     * Called when course detail arrives: hides the spinner, stores the detail, then takes either
     * the sold-out path or the full setup.
     */
    @Override
    public void showCourseDetail(FZFmCourseDetail courseDetail) {
        mProgressBar.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        this.courseDetail = courseDetail;
        mLayoutOperation.setVisibility(View.VISIBLE);

        // The sold-out path disables every playback and action control and shows the overlay. It
        // skips the list dialog, pager and share setup done in the other branch.
        if (courseDetail.isSoldOut()) {//售罄
            mViewClickMark.setVisibility(View.VISIBLE);
            // An empty listener still makes the overlay clickable, so taps stop there instead of
            // reaching the views beneath.
            mViewClickMark.setOnClickListener(v -> {
                // 遮罩拦截点击事件
            });
            mImgTitlePlay.setEnabled(false);
            mImgSubscribe.setEnabled(false);
            mTvList.setEnabled(false);
            mTvCollect.setEnabled(false);
            mTvSubscribe.setEnabled(false);
            mImgPlay.setEnabled(false);
            mImgPlayBack.setEnabled(false);
            mImgPlayForward.setEnabled(false);
            mTvTip.setText(R.string.recess);
            mTvBuy.setVisibility(View.INVISIBLE);
            mLayoutBuy.setVisibility(View.VISIBLE);
            mImgCover.setImageResource(2131099690);
        } else {
            // For a course that VIP members get free, the buy button becomes the open-VIP button;
            // advert data from VipAdHelper may then replace the tip texts.
            if (courseDetail.isVipFree()) {//vip免费
                mTvBuy.setText("立即开通");
                mTvBuy.setTextColor(0xFF4F473A);
                mTvBuy.setTextSize(16);
                mTvBuy.setBackgroundResource(R.drawable.bg_bottom_btn_vip_green);
                mTvOpenVipTip.setVisibility(View.GONE);

                FZAdvertBean advertBean = VipAdHelper.getInstance().getAdvert(13);
                if (advertBean != null) {
                    if (!FZUtils.isEmpty(advertBean.title)) {
                        // The sub-title goes to the tip only through the check that follows,
                        // so an empty one keeps the default tip.
                        mTvOpenVipTip.setText(advertBean.title);
                        mTvOpenVipTip.setVisibility(View.VISIBLE);
                    }
                    if (!FZUtils.isEmpty(advertBean.sub_title)) {
                        mTvTip.setText(advertBean.sub_title);
                    }
                }
            }
            // Starts the collect toggle from the server state; onViewClicked and showCollectFailed
            // flip it later.
            mTvCollect.setSelected(courseDetail.isCollected());
            updateCollectText();

            // The list dialog is built before anything can notify courseListAdapter. prepareShare
            // makes shareUtils ready, and updateCurrentCourse runs before updatePlayerView.
            initCourseListDialog();
            prepareShare(courseDetail);
            updateCurrentCourse();
            updatePlayerView();
            updateSubscribeButton(courseDetail);
        }
        // Runs in both branches so the header and comment rows pick up the new detail.
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Repeats the VIP button setup for advert data that arrives after the detail. It does nothing
     * until the detail is loaded and marked VIP-free.
     */
    @Override
    public void refreshVipAd() {
        if (courseDetail != null && courseDetail.isVipFree()) {
            mTvBuy.setText("立即开通");
            mTvBuy.setTextColor(0xFF4F473A);
            mTvBuy.setTextSize(16);
            mTvBuy.setBackgroundResource(R.drawable.bg_bottom_btn_vip_green);
            mTvOpenVipTip.setVisibility(View.GONE);

            FZAdvertBean advertBean = VipAdHelper.getInstance().getAdvert(13);
            if (advertBean != null) {
                if (!FZUtils.isEmpty(advertBean.title)) {
                    mTvOpenVipTip.setText(advertBean.title);
                    mTvOpenVipTip.setVisibility(View.VISIBLE);
                }
                if (!FZUtils.isEmpty(advertBean.sub_title)) {
                    mTvTip.setText(advertBean.sub_title);
                }
            }
        }
    }

    /**
     * Rebuilds the dialog and its adapter on each call. The close button and a tap on a row are
     * its only actions.
     */
    private void initCourseListDialog() {
        courseListDialog = new Dialog(mActivity, R.style.BottomDialog);
        // Inflated without a parent, so the sizes come from the window layout set below.
        View dialogView = layoutInflater.inflate(R.layout.ui2_dialog_course_list, null, false);
        courseListDialog.setContentView(dialogView);
        Window dialogWindow = courseListDialog.getWindow();
        // Full width, anchored to the bottom, with the bottom dialog animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseListRecyclerView = dialogView.findViewById(R.id.recycler_View);
        View closeButton = dialogView.findViewById(R.id.tv_close);
        FZViewUtils.bindClickListener(closeButton, v -> courseListDialog.dismiss());
        courseListAdapter = new CommonRecyclerAdapter<FZFmCourseContent>(mPresenter.getCourseList()) {
            @Override
            public BaseViewHolder<FZFmCourseContent> createItemViewHolder(int viewType) {
                return new FZFmAudioListVH();
            }
        };
        // A tap on a row plays that course through selectCourse.
        courseListAdapter.setOnItemClickListener((v, pos) -> {
            selectCourse(pos);
        });
        courseListRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Load-more is later turned on or off by refreshCourseList.
        courseListRecyclerView.setLoadMoreEnable(false);
        courseListRecyclerView.setAdapter(courseListAdapter);
        courseListRecyclerView.setRefreshEnable(false);
        courseListRecyclerView.setLoadMoreEnabled(true);
    }

    /**
     * Scrolls the dialog so the current course shows two rows below the top, then opens it. It
     * needs initCourseListDialog to have run; the list button is disabled on the sold-out path,
     * where that setup is skipped.
     */
    private void showCourseList() {
        int position = 0;
        // When more than one entry is marked current, the last one wins; indexOf returns the first
        // equal entry.
        for (FZFmCourseContent content : mPresenter.getCourseList()) {
            if (content.isCurrent) {
                position = mPresenter.getCourseList().indexOf(content);
            }
        }
        // 让当前课集上方留出两条
        if (position >= 2) {
            // For example, current index 5 scrolls to row 3, and index 1 clamps to row 0.
            position -= 2;
        } else {
            position = 0;
        }
        ((LinearLayoutManager) courseListRecyclerView.getRecyclerView().getLayoutManager())
                .scrollToPositionWithOffset(position, 0);
        // The scroll is set before show, so the dialog opens already positioned.
        courseListDialog.show();
    }

    /**
     * Tells the presenter to play the chosen list position, then redraws the dialog rows, the
     * course-dependent views and the controls.
     */
    public void selectCourse(int position) {
        mPresenter.play(position);
        courseListAdapter.notifyDataSetChanged();

        updateCurrentCourse();
        updatePlayerView();
    }

    /**
     * Builds the subtitle page once: a NestedScrollView holding a RecyclerView of subtitle rows.
     */
    private void initSrtView() {
        if (srtScrollView != null) {
            return;//已经初始化后不再重复创建
        }
        srtScrollView = new NestedScrollView(mActivity);
        // Tracks whether the finger is on the subtitle list so updatePlayProgress stops
        // auto-scrolling while the user reads. Returning false lets the scroll view handle the
        // touch.
        srtScrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE
                    || event.getAction() == MotionEvent.ACTION_DOWN) {
                isTouchingComments = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                isTouchingComments = false;
            }
            return false;
        });
        srtRecyclerView = new RecyclerView(mActivity);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling that
        // scrollToSrt and updateSrtHighlight drive.
        srtRecyclerView.setNestedScrollingEnabled(false);
        srtRecyclerView.setBackgroundColor(Color.WHITE);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        // A 1 px divider in the list's divider color.
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicHeight(1);
        drawable.getPaint().setColor(ContextCompat.getColor(mActivity, R.color.ui2_color_f2f2f2));
        itemDecoration.setDrawable(drawable);
        srtRecyclerView.addItemDecoration(itemDecoration);

        srtAdapter = new CommonRecyclerAdapter<FmAudioSrtVH.FmAudioSrt>(mPresenter.getSrtList()) {
            @Override
            public BaseViewHolder<FmAudioSrtVH.FmAudioSrt> createItemViewHolder(int viewType) {
                // Each subtitle row can send its text to translateText.
                return new FmAudioSrtVH(content -> FZFmCourseAudioDetailFragment.this.translateText(content));
            }
        };
        // Tapping a subtitle seeks to its start time and resumes. The start time is passed in the
        // same unit as the seek bar's max.
        srtAdapter.setOnItemClickListener((v, pos) -> {
            FmAudioSrtVH.FmAudioSrt srt = srtAdapter.getItem(pos);
            if (srt != null) {
                FZAudioPlayManager.getInstance().updateProgress(srt.getStartTime(), mSeekBar.getMax());
                FZAudioPlayManager.getInstance().resume();
                FZLogger.debug(TAG, "onClickSrt " + pos);
            }
        });
        srtRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        srtRecyclerView.setAdapter(srtAdapter);
        srtRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() { //设置padding,不影响Decoration的绘制区域
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 设置底部填充，让最后一条字幕也能滚动到上方
                if (parent.getChildLayoutPosition(view) == mPresenter.getSrtList().size() - 1) {
                    // Extra space below the last subtitle lets it scroll up to the highlight line.
                    // On a 2000 px screen at 3x density that is 2000 - 900 = 1100 px.
                    if (outRect.bottom <= 0) {
                        outRect.bottom = FZUtils.getScreenHeight(mActivity) - FZUtils.dp2px(mActivity, 300);
                    }
                }
            }
        });
        srtScrollView.addView(srtRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Index of the highlighted subtitle, kept so that the old row can be redrawn when the
     * highlight moves.
     */
    private int currentSrtIndex = 0;

    /**
     * Called by the presenter after subtitles load or change language: redraws the list, labels
     * the button with the next language and scrolls to the highlighted line.
     */
    @Override
    public void refreshSrt() {
        FZLogger.debug(TAG, "updateSrtList");
        srtAdapter.notifyDataSetChanged();
        updateLanguageButton(mPresenter.getSrtLanguage().next());
        scrollToSrt(currentSrtIndex);
    }

    /**
     * Selects the subtitle whose start is at or before position and whose successor starts after
     * it; the last subtitle is selected once position reaches its start. The list is read as
     * ordered by start time.
     */
    private void updateSrtHighlight(int position) {
        final List<FmAudioSrtVH.FmAudioSrt> srtList = mPresenter.getSrtList();
        if (FZUtils.isNotEmpty(srtList)) {
            int targetPosition = 0;
            boolean indexChanged = false;
            // Example: starts 0, 2000 and 5000 at position 3000 select only index 1. Index 0 fails
            // because 2000 is not after 3000, and the last fails because 5000 > 3000.
            for (int i = 0; i < srtList.size(); i++) {
                FmAudioSrtVH.FmAudioSrt srt = srtList.get(i);
                // Before the first subtitle the view returns to the top and the loop stops, so
                // every selection flag keeps its previous value.
                if (i == 0 && position < srt.getStartTime()) {
                    // 还没到第一条字幕，回到顶部
                    if (srtScrollView.getScrollY() != 0) {
                        srtScrollView.smoothScrollTo(0, 0, 800);
                    }
                    break;
                }
                if (i == srtList.size() - 1) {
                    if (srt.getStartTime() <= position) {
                        if (!srt.isSelected()) {
                            indexChanged = true;
                        }
                        srt.setSelected(true);
                        targetPosition = srtList.indexOf(srt);
                    } else {
                        srt.setSelected(false);
                    }
                } else if (srt.getStartTime() <= position && srtList.get(i + 1).getStartTime() > position) {
                    if (!srt.isSelected()) {
                        indexChanged = true;
                    }
                    srt.setSelected(true);
                    targetPosition = srtList.indexOf(srt);
                } else {
                    srt.setSelected(false);
                }
            }
            // Rows are redrawn and scrolled only when the selection moves, not on every progress
            // tick.
            if (indexChanged) {
                srtAdapter.notifyItemChanged(currentSrtIndex);
                srtAdapter.notifyItemChanged(targetPosition);
                currentSrtIndex = targetPosition;
                scrollToSrt(targetPosition);
            }
        }
    }

    /**
     * Scrolls so that the target row's top sits 150 dp below the top of the scroll view; rows not
     * laid out yet are skipped.
     */
    private void scrollToSrt(int targetPosition) {
        final LinearLayoutManager manager = (LinearLayoutManager) srtRecyclerView.getLayoutManager();
        if (manager != null) {
            View targetView = manager.findViewByPosition(targetPosition);
            final int topHeight = FZUtils.dp2px(mActivity, 150);
            if (targetView != null) {
                if (targetView.getTop() > topHeight) {
                    srtScrollView.smoothScrollBy(0, targetView.getTop() - topHeight - srtScrollView.getScrollY(), 800);
                } else {
                    srtScrollView.smoothScrollTo(0, 0, 800);
                }
            }
        }
    }

    /**
     * Replaces the pager with a new one whose page count fits the current course: one page for
     * comments, or two with subtitles.
     */
    private void initContentPager() {
        // The shared page views are detached from the old pager first, because a View can have
        // only one parent and adding it to the new pager would otherwise throw.
        if (contentPager != null) {
            contentPager.removeView(mainRecyclerView);
            contentPager.removeView(srtScrollView);
            mLayoutAudioContent.removeView(contentPager);
        }
        int pageCount = mPresenter.getCurrentCourse().isHaveSrt() ? tabTitles.length : 1;
        AudioContentAdapter adapter = new AudioContentAdapter(pageCount);
        contentPager = new ViewPager(mActivity);
        mLayoutAudioContent.addView(contentPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A limit of 2 keeps both pages attached while the user switches tabs.
        contentPager.setOffscreenPageLimit(2);
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 切页切换字幕按钮可见性
                mTvChangeLanguage.setVisibility(position == 1
                        && mPresenter.getCurrentCourse().subtitle_type == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        contentPager.setAdapter(adapter);
        // The tabs take their titles from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(contentPager);
        // Opens on the subtitle page whenever the course has subtitles.
        if (mPresenter.getCurrentCourse().isHaveSrt()) {
            contentPager.setCurrentItem(1);
        }
    }

    /**
     * Keeps the large play button and the toolbar play button showing the same state.
     */
    private void updatePlayIcon(boolean isPlaying) {
        if (isPlaying) {
            mImgPlay.setImageResource(R.drawable.ic_fm_detail_pause);
            mImgTitlePlay.setImageResource(R.drawable.fm_pause_icon);
        } else {
            mImgPlay.setImageResource(R.drawable.ic_fm_detail_play);
            mImgTitlePlay.setImageResource(R.drawable.fm_play_icon);
        }
    }

    /**
     * Routes every bound click by view id; the raw numeric id is handled by the share case.
     */
    @OnClick({R.id.tv_buy, R.id.img_back, R.id.img_back_normal, R.id.tv_list, R.id.tv_collect,
            R.id.img_play, R.id.img_play_back, R.id.img_play_forward, R.id.img_title_play,
            2131302180, R.id.tv_subscribe, R.id.img_subscribe, R.id.tv_comment, R.id.tv_change_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_back_normal:
                mActivity.finish();
                break;
            case R.id.tv_list://目录
                showCourseList();
                break;
            case R.id.tv_collect://收藏
                // Guests are ignored. Otherwise the toggle flips at once and the presenter
                // receives the new value; showCollectFailed flips it back if the request fails.
                if (!FZLoginManager.getInstance().isGuest()) {
                    mPresenter.collect(!mTvCollect.isSelected());
                    mTvCollect.setSelected(!mTvCollect.isSelected());
                    updateCollectText();
                }
                break;
            case R.id.img_play:
            case R.id.img_title_play://播放和暂停
                // A press on play always sets the flag back, so a comment that finishes later does
                // not resume the course a second time.
                autoPlayEnabled = true;
                if (mPresenter.getCurrentCourse().isPlaying) {
                    mPresenter.pause();
                } else {
                    mPresenter.play(mPresenter.getCurrentPosition());
                }
                break;
            // Previous and next redraw exactly as selectCourse does, and then also stop any
            // comment audio.
            case R.id.img_play_back://上一集
                mPresenter.playPrevious();
                courseListAdapter.notifyDataSetChanged();
                updateCurrentCourse();
                updatePlayerView();
                stopAudioFile();
                break;
            case R.id.img_play_forward://下一集
                mPresenter.playNext();
                courseListAdapter.notifyDataSetChanged();
                updateCurrentCourse();
                updatePlayerView();
                stopAudioFile();
                break;
            case R.id.tv_buy://立即购买
                // Guests are ignored. A VIP-free course opens the VIP area service; otherwise a
                // pay screen opens for the whole course, with the coupon attached when it can be
                // used.
                if (!FZLoginManager.getInstance().isGuest()) {
                    if (courseDetail != null && courseDetail.isVipFree()) {
                        // The service is looked up by router path and may be null, in which case
                        // nothing happens.
                        VipAreaService vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                        if (vipAreaService != null) {
                            vipAreaService.openShare("fm详情页点击");
                        }
                    } else if (courseDetail.coupon != null && courseDetail.coupon.isCanUse()) {//优惠券可用
                        // The pay detail carries the full price as the amount and the VIP price as
                        // the discount.
                        startActivity(BasePayActivity.createPayIntent(new PayDetail.Builder(courseDetail.id).setTitle(courseDetail.title).setDesc("全部集数")
                                .setInstruction(FZUtils.getString(mActivity, R.string.pay_result_ins_course))
                                .setAmount(courseDetail.audio_price).setDiscount(courseDetail.audio_vip_price).setCoupon(courseDetail.coupon)
                                .build(), 3));
                    } else {//未购买且没优惠券
                        startActivity(BasePayActivity.createPayIntent(
                                new PayDetail.Builder(courseDetail.id).setTitle(courseDetail.title).setDesc("全部集数")
                                        .setInstruction(FZUtils.getString(mActivity, R.string.pay_result_ins_course))
                                        .setAmount(courseDetail.audio_price).setDiscount(courseDetail.audio_vip_price)
                                        .build(), 3));
                    }
                }

                break;
            case 2131302180://分享
                shareCourse();
                break;
            case R.id.tv_subscribe:
            case R.id.img_subscribe:
                if (!FZLoginManager.getInstance().isGuest()) {
                    mPresenter.switchSubscribe();
                }
                break;
            case R.id.tv_comment:
                // The group-white check runs before the guest check and needs a user object from
                // the login manager.
                if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
                    ToastUtils.show(R.string.group_white_comment);
                } else {
                    if (FZLoginManager.getInstance().isGuest()) {
                        return;
                    }
                    // Clearing the target and the hint makes the panel post a top-level comment.
                    replyTarget = null;
                    commentPanelHelper.setHint("");
                    showCommentPanel();
                }
                break;
            case R.id.tv_change_language:
                // The presenter switches language and then calls refreshSrt, which relabels the
                // button.
                mPresenter.changeSrtLanguage();
                break;
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout.
     */
    @Override
    public void showCommentForbidden() {
        mTvComment.setVisibility(View.INVISIBLE);
    }

    /**
     * The presenter turns load-more on or off, typically when it learns whether more comments
     * remain.
     */
    @Override
    public void refreshComments(boolean isEnable) {
        mainRecyclerView.setLoadMoreEnabled(isEnable);
    }

    @Override
    public void refreshCourseList(boolean isEnable) {
        if (courseListRecyclerView != null) {
            courseListRecyclerView.setLoadMoreEnabled(isEnable);
        }
    }

    /**
     * Builds the comment section title from a formatted string resource with the count passed in.
     */
    @Override
    public String getCommentTitle(int position) {
        return getString(R.string.reply_index, position);
    }

    /**
     * Returns a fixed string resource for the hot-comment section title.
     */
    @Override
    public String getHotCommentTitle(int position) {
        return getString(R.string.audit_with_point);
    }

    /**
     * Scrolls the comment list to an item index, as the presenter requests. Any exception is
     * logged and swallowed.
     */
    @Override
    public void scrollToPosition(int firstVisibleIndex) {
        try {
            // The listener is attached only once and passes every scroll event to scrollUtil while
            // a scroll is in progress.
            if (scrollUtil == null) {
                scrollUtil = new FZRecyclerScrollUtil();
                mainRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        scrollUtil.onScrolled(recyclerView);
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        scrollUtil.onScrollStateChanged(recyclerView, newState);
                    }
                });
            }
            scrollUtil.scrollToPosition(firstVisibleIndex, mainRecyclerView.getRecyclerView());
        } catch (Exception e) {
            FZLog.logError(FZFmCourseAudioDetailFragment.class.getSimpleName(), "scrollToComment: " + e.getMessage());
        }
    }

    @Override
    public void showUnsubscribeResult(boolean isSuccess) {
        if (isSuccess) {
            showToast(R.string.tip_unsubscribe);
        } else {
            showToast(R.string.subscribe_fail);
        }
    }

    @Override
    public void showCollectSuccess(boolean collect) {
        if (collect) {
            showToast(R.string.collect_success);
        } else {
            showToast(R.string.cancel_collect);
        }
    }

    @Override
    public void showCollectFailed(boolean collect) {
        // The selected state was already flipped when the button was pressed; a failed collect or
        // uncollect flips it back.
        mTvCollect.setSelected(!mTvCollect.isSelected());
        updateCollectText();
        ToastUtils.show(R.string.collect_fail);
    }

    /**
     * 记录新词结果
     */
    @Override
    public void showAddWordResult(boolean isSuccess) {
        if (isSuccess) {
            showToast(R.string.aip_collect_this_word);
        } else {
            showToast(R.string.word_colletion);
            // isSuccess is false for a newly added word (the contract calls it isExist), so the
            // word-count broadcast is sent only here.
            OtherUtils.sendNumChangeBroadcast(mActivity, "key_new_word_add", 1);
        }
    }

    /**
     * Sets the collect label from the toggle's selected state; it is called after every flip.
     */
    private void updateCollectText() {
        if (mTvCollect.isSelected()) {
            mTvCollect.setText(R.string.ui2_collected);
        } else {
            mTvCollect.setText(R.string.ui2_collect);
        }
    }

    @Override
    public void showSubscribeResult(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.show(R.string.subscribe_success);
        } else {
            ToastUtils.show(R.string.subscribe_fail);
        }
    }

    /**
     * Three cases: a subscribable course shows its state, an unsubscribable one that is already
     * subscribed shows as subscribed, and any other course has both subscribe views disabled.
     */
    @Override
    public void updateSubscribeButton(FZFmCourseDetail courseDetail) {
        boolean subscribed = courseDetail.isSubscribed();
        if (courseDetail.isCanSubscribe()) {
            mTvSubscribe.setSelected(subscribed);
            mImgSubscribe.setSelected(subscribed);
            if (subscribed) {
                mTvSubscribe.setText(2131823534);
            } else {
                mTvSubscribe.setText(2131823527);
            }
        } else if (subscribed) {
            // Uses the same text id as the subscribed case above.
            mTvSubscribe.setSelected(true);
            mImgSubscribe.setSelected(true);
            mTvSubscribe.setText(2131823534);
        } else {
            mTvSubscribe.setEnabled(false);
            mImgSubscribe.setEnabled(false);
            mTvSubscribe.setText(2131823527);
        }
    }

    /**
     * Rebuilds the share data from the current detail before each dialog, so the dialog always
     * uses the latest detail.
     */
    private void shareCourse() {
        if (courseDetail != null) {
            prepareShare(courseDetail);
            shareUtils.showShareDialog();
        }
    }

    /**
     * Fills both a general share entity and an in-app group share record from the detail's share
     * fields, then wraps them in a new ShareUtils.
     */
    private void prepareShare(FZFmCourseDetail courseDetail) {
        shareEntity = new ShareEntity();
        shareEntity.targetUrl = courseDetail.share_url;
        shareEntity.summary = courseDetail.share_description;
        shareEntity.title = courseDetail.share_title;
        shareEntity.imageUrl = courseDetail.share_pic;

        FZGroupShareInfo groupShareInfo = new FZGroupShareInfo();
        groupShareInfo.type = 12;
        groupShareInfo.title = courseDetail.share_title;
        groupShareInfo.content = courseDetail.share_description;
        groupShareInfo.picture = courseDetail.share_pic;
        groupShareInfo.id = courseDetail.id;
        shareUtils = new ShareUtils(mActivity, shareEntity, groupShareInfo);
    }

    /**
     * Serves two fixed views instead of inflating pages: position 0 is the comment list and any
     * other position is the subtitle scroll view. The count is set at construction.
     */
    public class AudioContentAdapter extends PagerAdapter {
        private int pageCount;

        public AudioContentAdapter(int count) {
            super();
            this.pageCount = count;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * instantiateItem returns the page view itself as its key, so an identity check is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Removes exactly the view that instantiateItem added for that position.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (position == 0) {
                container.removeView(mainRecyclerView);
            } else {
                container.removeView(srtScrollView);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (position == 0) {
                container.addView(mainRecyclerView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return mainRecyclerView;
            } else {
                // mTvAISrtTip is shown only when the course's upload_type is "1"; it is updated
                // each time the subtitle page is attached.
                if ("1".equals(mPresenter.getCurrentCourse().upload_type)) {
                    mTvAISrtTip.setVisibility(View.VISIBLE);
                } else {
                    mTvAISrtTip.setVisibility(View.GONE);
                }
                container.addView(srtScrollView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return srtScrollView;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Sets up the comment panel inside the overlay container. A tap on the empty part of the
     * container closes it, and both the text and voice send paths use replyTarget.
     */
    private void initCommentPanel(ViewGroup rootView) {
        commentContainer = rootView.findViewById(R.id.comment_container);
        commentContainer.setOnClickListener(v -> {
            hideCommentPanel();
        });

        commentPanelHelper = new CommentPanelHelper(mActivity, text -> {
            // A value of 0 from the presenter blocks sending and shows the toast dialog, even
            // before the guest check.
            if (mPresenter.getComment() == 0) {
                // 老师禁止了评论
                new ToastDialog(mActivity, "评论").show();
                return;
            }
            // The panel is closed before sending so the keyboard goes away while the request runs.
            if (FZLoginManager.getInstance().isGuest()) {
                return;
            }
            hideCommentPanel();
            mPresenter.sendComment(text, replyTarget);
        }, null);
        // Voice comments go to the same target and also carry the mention data.
        commentPanelHelper.setSendAudioListener((text, mention) -> mPresenter.sendVoiceComment(text, replyTarget, mention));
        // For one recorder action code the course playback is paused, so that recording and course
        // audio do not overlap.
        commentPanelHelper.setAudioRecorderListener(action -> {
            if (action == 11113) {
                mPresenter.pause();
            }
        });
        // The panel is pinned to the bottom of the full-width container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        commentContainer.addView(commentPanelHelper.getView(), params);
    }

    /**
     * Opens only for a bought course; otherwise the call does nothing, for new comments and
     * replies alike.
     */
    public void showCommentPanel() {
        if (mPresenter.getCourseDetail().isBuy()) {
            // Resize mode makes the window shrink when the keyboard opens, so the bottom panel
            // stays above the keyboard.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            commentContainer.setVisibility(View.VISIBLE);
            commentPanelHelper.show();
        }
    }

    /**
     * The hint is cleared on every close, so the next open starts without a stale reply prompt.
     */
    public void hideCommentPanel() {
        commentPanelHelper.setHint("");
        commentPanelHelper.dismiss();
        commentContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * The container's visibility counts as the panel state; it is false before initCommentPanel
     * has run.
     */
    public boolean isCommentPanelShowing() {
        return commentContainer != null && commentContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns false when the back press was used to close the panel, and true when the host may
     * handle it.
     */
    public boolean onBackPressed() {//返回键事件
        if (isCommentPanelShowing()) {
            hideCommentPanel();
            return false;
        }
        return true;
    }

    // 评论条目回调
    @Override
    public void supportComment(FZIComment comment) {
        // Sends a like for the comment's id through the presenter; null comments are ignored.
        if (comment != null) {
            mPresenter.supportComment(comment.getId());
        }
    }

    /**
     * Offers deletion only for the user's own comments, comparing the logged-in uid with the
     * comment's uid.
     */
    @Override
    public void showLongPressMenu(View v, FZIComment comment) {
        if (comment != null) {
            if (FZLoginManager.getInstance().getUser().uid != comment.getUid()) {
                return;//不是自己的评论
            }
            replyTarget = comment;
            // The dialog is created once; the comment to delete goes through replyTarget, which is
            // cleared after the delete request.
            if (alertDialog == null) {
                alertDialog = new SimpleAlertDialog(getActivity(), new OnButtonClick() {
                    @Override
                    public void onNegativeClick() {
                        if (replyTarget != null) {
                            mPresenter.deleteComment(replyTarget.getId());
                            replyTarget = null;
                        }
                    }

                    @Override
                    public void onPositiveClick() {
                    }
                }, getResources().getString(R.string.comfirm_delete));
            }
            alertDialog.show();
        }
    }

    /**
     * Shows the reply and report popup for a comment. The reply path targets that comment and
     * prefills the hint with its nickname.
     */
    @Override
    public void replyToComment(View v, FZIComment comment) {
        if (comment != null) {
            if (replyPopupWindow == null) {
                replyPopupWindow = new FZReplyPopupWindow(mActivity, new FZReplyPopupWindow.ReplyPopupWindowListener() {
                    @Override
                    public void onReply(FZIComment comment) {
                        if (FZLoginManager.getInstance().isGuest()) {
                            return;
                        }
                        replyTarget = comment;
                        commentPanelHelper.setHint(getResources().getString(R.string.reply) + comment.getNickname() + ":");
                        showCommentPanel();
                    }

                    @Override
                    public void onReport(FZIComment comment) {
                        if (FZLoginManager.getInstance().isGuest()) {
                            return;
                        }
                        // The report URL comes from the current course, and the commenter's uid is
                        // added with "&", so the URL needs to carry a query already.
                        String url = mPresenter.getCurrentCourse().report_url;
                        if (!TextUtils.isEmpty(url)) {

                            mActivity.startActivity(WebViewActivity.createIntent(mActivity,
                                    url + "&comment_uid=" + comment.getUid(),
                                    getString(R.string.title_report)));
                        }
                    }
                });
            }
            replyPopupWindow.showAt(v, comment);
        }
    }

    /**
     * Called with the progress and the total in milliseconds; the seek bar uses the same unit so
     * seeks map back directly.
     */
    @Override
    public void updatePlayProgress(int progress, int total) {
        if (mSeekBar != null) {
            mSeekBar.setMax(total);
            mSeekBar.setProgress(progress);
            // Times under one hour use mm:ss and longer ones the hour pattern. Both formats are
            // set to UTC in onCreate, so Date(ms) reads as a duration whatever the device's zone.
            if (progress < 3600 * 1000) {
                // For example, 75000 ms shows as 01:15, and 3723000 ms switches to the hour
                // pattern as 01:02:03.
                mTvNowTime.setText(minuteSecondFormat.format(new Date(progress)));
            } else {
                mTvNowTime.setText(hourMinuteSecondFormat.format(new Date(progress)));
            }
            if (total < 3600 * 1000) {
                mTvEndTime.setText(minuteSecondFormat.format(new Date(total)));
            } else {
                mTvEndTime.setText(hourMinuteSecondFormat.format(new Date(total)));
            }
        }
        // The highlight does not move while the finger is on the subtitle list, so auto-scroll
        // doesn't fight the user.
        if (!isTouchingComments) {//没有在触摸字幕列表时，定位选中的字幕
            updateSrtHighlight(progress); // 移动字幕高亮
        }
    }

    /**
     * 播放状态变化时控制封面旋转动画
     */
    @Override
    public void onStateChanged(FZIAudio audio, int state, String message) {
        // One state code starts or resumes the spin, and four others pause it. The flag stops the
        // start branch from restarting a spin already running. Pausing keeps the current angle, so
        // resume continues from it. The pause and resume calls need API 19, hence the version
        // checks.
        switch (state) {
            case 3:
                if (!isCoverAnimating) {
                    isCoverAnimating = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (coverAnimator.isPaused()) {
                            coverAnimator.resume();
                        } else {
                            coverAnimator.start();
                        }
                    }
                }
                break;
            case 0:
            case 4:
            case 5:
            case 9:
                isCoverAnimating = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    coverAnimator.pause();
                }
                break;
        }
    }

    /**
     * Left empty; the progress display is driven through updatePlayProgress instead.
     */
    @Override
    public void onProgress(FZIAudio audio, int progress, int total) {
    }

    /**
     * The button names and shows the icon of the language that a tap would switch to, with the
     * icon above the text.
     */
    private void updateLanguageButton(FmSrtLanguage nextLanguage) {
        mTvChangeLanguage.setText(nextLanguage.getTitle());
        mTvChangeLanguage.setCompoundDrawablesWithIntrinsicBounds(0, nextLanguage.getIcon(), 0, 0);
    }

    /**
     * Pauses course playback, shows progress and asks the shared translate request for the text.
     * The result callback, registered only once, hides progress and opens a glossary dialog whose
     * add-word action goes to the presenter.
     */
    private void translateText(String content) {
        FZAudioPlayManager.getInstance().pause();
        showProgress();
        if (translateCallback == null) {
            translateCallback = (bean, query) -> {
                hideProgress();
                GlossaryDialog dialog = new GlossaryDialog(mActivity, new GlossaryDialog.GlossaryDialogListener() {
                    @Override
                    public void onAddWord() {
                        mPresenter.addNewWord(bean);
                    }

                    @Override
                    public void onAiCorrection(String word, String ukPhonetic, String usPhonetic, String translate) {
                    }
                },
                        bean, null);
                dialog.show();
            };
            FZMyTranslateRequest.getInstance().setCallBack(translateCallback);
        }
        // Each call starts a new lookup; results arrive through the single callback registered
        // above.
        FZMyTranslateRequest.getInstance().translate(content);
    }
}
