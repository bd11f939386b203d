/*
 * Runs a lesson warm-up screen that starts with a transition card. Next it either plays a
 * landscape music video or goes straight to a ViewPager of word, sentence and paragraph pages, and
 * each page plays its own audio when selected. setWarmUpData stores the data and shows the
 * transition, and the transition's onHide callback calls showContent, which picks the video or the
 * pages; when the video ends or is skipped, the pages are built 500 ms later. The next button or a
 * drag past the end of the last page calls finishWarmUp once, which stops playback and hands
 * control to the presenter. showCongratulation then shows the candy reward on the same transition
 * holder, and the shared players and audio helper are released in onDestroyView.
 */
package com.fz.module.lightlesson.lessonWarmUp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.lessonTransition.LessonTransitionVH;
import com.fz.module.lightlesson.detail.CourseDetailPresenter;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpParagraph;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpSentence;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpWord;
import com.fz.module.lightlesson.lessonWarmUp.vh.WarmUpParagraphVH;
import com.fz.module.lightlesson.lessonWarmUp.vh.WarmUpSentenceVH;
import com.fz.module.lightlesson.lessonWarmUp.vh.WarmUpVH;
import com.fz.module.lightlesson.lessonWarmUp.vh.WarmUpWordVH;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LessonWarmUpNewFragment extends MvpFragment<LessonWarmUpContract.Presenter>
implements LessonWarmUpContract.View, View.OnClickListener
, LessonTransitionVH.LessonTransitionListener {
    /**
     * Robust patch hook read by every method's PatchProxy check; when a patch marks a call as
     * supported, the patch runs and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private IPlaceHolderView placeHolderView;
    private LessonTransitionVH transitionHolder;
    private ViewPager pager;
    private PlayerView playerView;
    private View contentLayout, warmUpLayout;
    private ImageView previousButton, nextButton;
    private TextView nextVideoText;
    private ProgressBar progressBar;
    private AudioPlayerHelper audioPlayerHelper;
    private WarmUpData warmUpData;
    /**
     * Page holders keyed by pager position. instantiateItem fills it, and selectPage reads it to
     * stop the old page's audio and start the new one. destroyItem only removes the view, so
     * entries stay here.
     */
    private SparseArray<WarmUpVH> viewHolders = new SparseArray<>();
    /**
     * Position of the selected page; onClick pages from it, and it decides whether the next button
     * finishes the warm-up.
     */
    private int currentIndex;
    private SimpleExoPlayer audioPlayer, videoPlayer;
    /**
     * needsFirstShow lets only the first page built after showWarmUpPages start its audio from
     * instantiateItem. isPageIdle is true only while the user drags. hasFinished stops
     * finishWarmUp from running twice in one pass through the pages, and onAgainClicked resets it.
     */
    private boolean needsFirstShow, isLastPage = false, isPageIdle = false, hasFinished = false;
    /**
     * Filled by the router injection in onCreate; startVideoPlayback needs it to turn the music
     * video address into a cached URL.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    /**
     * Transition card kept for the finish screen; showCongratulation rewrites its text, image,
     * sound and end flag before binding it.
     */
    protected LessonTransitionVH.LessonTransition transition;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_warm_up_new;
    }

    /**
     * Looks up the views and wires the click handlers. Creates the transition holder, the
     * placeholder view and the first video player, then registers the page listener that switches
     * audio and checks for the drag that finishes the warm-up.
     */
    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10306,new Class[]{},Void.TYPE).isSupported)
            return;
        ViewGroup root = rootView.findViewById(R.id.layout_root);
        View transitionView = rootView.findViewById(R.id.layout_transition);
        contentLayout = rootView.findViewById(R.id.layout_content);
        warmUpLayout = rootView.findViewById(R.id.layout_warm_up);
        pager = rootView.findViewById(R.id.vp_content);
        previousButton = rootView.findViewById(R.id.img_previous);
        nextButton = rootView.findViewById(R.id.img_next);
        playerView = rootView.findViewById(R.id.player_view);
        nextVideoText = rootView.findViewById(R.id.tv_video_next);
        progressBar = rootView.findViewById(R.id.pb_wram_up);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nextVideoText.setOnClickListener(this);

        transitionHolder = new LessonTransitionVH(this);
        transitionHolder.attach(transitionView);
        transition = new LessonTransitionVH.LessonTransition(getString(R.string
                .module_lightlesson_detail_warm_up), R.drawable.img_transition_finish, 0);


        // The placeholder backs showLoading and showError, and setWarmUpData hides it once data
        // arrives.
        placeHolderView = Injection.createEmptyView(activity, presenter);
        root.addView(placeHolderView.getView());
        // Created here so hidePlayers and onDestroyView have a player to call before any video
        // starts; startVideoPlayback replaces it with a fresh instance.
        videoPlayer = ExoPlayerFactory.newSimpleInstance(activity);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(PatchProxy.proxy(new Object[]{new Integer(position),new Float(positionOffset),new Integer(positionOffsetPixels)},this, changeQuickRedirect,false,10332,new Class[]{Integer.TYPE,Float.TYPE,Integer.TYPE},Void.TYPE).isSupported)
                    return;
                // dragging on the last page finishes the warm-up once
                if (isLastPage && isPageIdle && positionOffsetPixels == 0 && !hasFinished) {
                    hasFinished = true;
                    finishWarmUp();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if(PatchProxy.proxy(new Object[]{new Integer(position)},this, changeQuickRedirect,false,10333,new Class[]{Integer.TYPE},Void.TYPE).isSupported)
                    return;
                selectPage(position);
                // Feeds the last-page check in onPageScrolled.
                isLastPage = position == viewHolders.size() - 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if(PatchProxy.proxy(new Object[]{new Integer(state)},this, changeQuickRedirect,false,10334,new Class[]{Integer.TYPE},Void.TYPE).isSupported)
                    return;
                // Despite its name, this is true only while the user is dragging. The finish in
                // onPageScrolled therefore needs a drag on the last page that leaves the offset at
                // 0 pixels.
                isPageIdle = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });
    }

    /**
     * Stops the holder at the old currentIndex, moves the index, updates the progress and the
     * previous button, then plays the new holder. A holder that does not exist yet is skipped; for
     * the first page, needsFirstShow lets instantiateItem play it instead.
     */
    private void selectPage(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)},this, changeQuickRedirect,false,10326,new Class[]{Integer.TYPE},Void.TYPE).isSupported)
            return;
        WarmUpVH vh = viewHolders.get(currentIndex);
        if (vh != null) {
            vh.stopAudio();
        }
        currentIndex = position;
        updateProgress(position, warmUpData.getItems().size());
        // The previous button is hidden on the first page, so it never asks the pager for position
        // -1.
        previousButton.setVisibility(currentIndex <= 0 ? View.GONE : View.VISIBLE);
        vh = viewHolders.get(currentIndex);
        if (vh != null) {
            vh.playAudio();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the analytics tracking still runs before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10313, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (previousButton == view) {
            pager.setCurrentItem(currentIndex - 1);
        } else if (nextButton == view) {
            // On the last item the next button finishes the warm-up instead of paging; with 5
            // items, index 4 finishes.
            if (currentIndex == warmUpData.getItems().size() - 1) {
                finishWarmUp();
            } else {
                pager.setCurrentItem(currentIndex + 1);
            }
        } else if (nextVideoText == view) {
            // Skip button over the video. It takes the same path as the video reaching
            // STATE_ENDED: stop the players, go back to portrait, and build the pages 500 ms
            // later.
            warmUpLayout.setVisibility(View.VISIBLE);
            hidePlayers();
            warmUpLayout.postDelayed(() -> showWarmUpPages(), 500);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void hidePlayers() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10315,new Class[]{},Void.TYPE).isSupported)
            return;
        videoPlayer.stop();
        audioPlayer.stop();
        playerView.setVisibility(View.GONE);
        nextVideoText.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Stops and releases the video player, then asks the presenter to report the candy status and
     * start its delayed next step. Does nothing while the fragment has no activity.
     */
    private void finishWarmUp() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10323,new Class[]{},Void.TYPE).isSupported)
            return;
        if (activity != null) {
            hidePlayers();
            releaseVideoPlayer();
            presenter.reportCandyStatus();
            presenter.startAfterDelay();
        }
    }

    /**
     * Landscape, which is used for video playback, gets a transparent status bar, no toolbar and a
     * fullscreen window. Any other orientation restores a white status bar, clears fullscreen and
     * shows the toolbar.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(PatchProxy.proxy(new Object[]{newConfig},this, changeQuickRedirect,false,10314,new Class[]{Configuration.class},Void.TYPE).isSupported)
            return;
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            if(SystemBarHelper.isTintSupported()) {
                SystemBarHelper.tintStatusBar(activity, Color.TRANSPARENT, 0);
            }
            hideToolbar();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            if(SystemBarHelper.isTintSupported()) {
                SystemBarHelper.tintStatusBar(activity, Color.WHITE, 0);
            }
            activity.getWindow().clearFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showToolbar();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void startVideoPlayback() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10317,new Class[]{},Void.TYPE).isSupported)
            return;
        nextVideoText.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
        videoPlayer.release();
        videoPlayer = ExoPlayerFactory.newSimpleInstance(activity);
        videoPlayer.addListener(new Player.EventListener(){

            @Override
            public void onLoadingChanged(boolean isLoading) {
                if(PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)},this, changeQuickRedirect,false,10335,new Class[]{Boolean.TYPE},Void.TYPE).isSupported)
                    return;
                // Shows the buffering indicator (1) while the player reports loading and hides it
                // (0) otherwise.
                playerView.setShowBuffering(isLoading ? 1 : 0);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if(PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0),new Integer(playbackState)},this, changeQuickRedirect,false,10336,new Class[]{Boolean.TYPE,Integer.TYPE},Void.TYPE).isSupported)
                    return;
                if (playbackState == Player.STATE_READY) {
                    playerView.setVisibility(View.VISIBLE);
                } else if (playbackState == Player.STATE_ENDED) {
                    warmUpLayout.setVisibility(View.VISIBLE);
                    hidePlayers();
                    warmUpLayout.postDelayed(() -> {
                        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,10337,new Class[0],Void.TYPE).isSupported)
                            return;
                        showWarmUpPages();
                    }, 500);
                }
            }
        });
        playerView.setUseController(true);
        playerView.setPlayer(videoPlayer);
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(activity, activity.getPackageName() + "");
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(factory).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(warmUpData.getMusicVideo())));
        // Both flags reset position and state, so the video always starts from the beginning.
        videoPlayer.prepare(mediaSource, true, true);
        videoPlayer.setPlayWhenReady(true);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * needsFirstShow is set before the adapter, so the first page instantiated plays its audio. A
     * new adapter is set on each call, so holders are rebuilt from the current data and overwrite
     * older viewHolders entries as they are instantiated.
     */
    private void showWarmUpPages() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10322,new Class[]{},Void.TYPE).isSupported)
            return;
        needsFirstShow = true;
        pager.setAdapter(new WarmUpAdapter());
        selectPage(0);
    }

    /**
     * Only the video player is released here; audioPlayer stays in use by paragraph pages until
     * onDestroyView.
     */
    private void releaseVideoPlayer() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10316,new Class[]{},Void.TYPE).isSupported)
            return;
        videoPlayer.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this, changeQuickRedirect,false,10305,new Class[]{Bundle.class},Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        audioPlayerHelper = new AudioPlayerHelper();
        audioPlayer = ExoPlayerFactory.newSimpleInstance(activity);
        Router.getInstance().inject(this);
    }

    @Override
    public void onDestroyView() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10307,new Class[]{},Void.TYPE).isSupported)
            return;
        super.onDestroyView();
        audioPlayerHelper.release();
        videoPlayer.release();
        audioPlayer.release();
        if (transitionHolder != null) {
            transitionHolder.destroy();
        }
    }

    @Override
    public void onHide() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10320,new Class[]{},Void.TYPE).isSupported)
            return;
        showContent(warmUpData);
        showToolbar();
    }

    @Override
    public void onPause() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,10308,new Class[0],Void.TYPE).isSupported)
            return;
        super.onPause();
        audioPlayerHelper.stop();
        videoPlayer.setPlayWhenReady(false);
        audioPlayer.setPlayWhenReady(false);
    }

    @Override
    public void showError() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10310,new Class[]{},Void.TYPE).isSupported)
            return;
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10309,new Class[]{},Void.TYPE).isSupported)
            return;
        placeHolderView.showLoading();
    }

    @Override
    public void onAgainClicked() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10318,new Class[]{},Void.TYPE).isSupported)
            return;
        rightTitleView.setVisibility(View.GONE);
        hasFinished = false;
        setWarmUpData(warmUpData);
    }

    @Override
    public void onNextClicked() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10319,new Class[]{},Void.TYPE).isSupported)
            return;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onResultDismissed() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10321,new Class[]{},Void.TYPE).isSupported)
            return;
        rightTitleView.setText(String.valueOf(CourseDetailPresenter.totalCandy += 3));
    }

    @Override
    public void showCongratulation() {
        if(PatchProxy.proxy(new Object[]{},this, changeQuickRedirect,false,10324,new Class[]{},Void.TYPE).isSupported)
            return;
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText(String.valueOf(CourseDetailPresenter.totalCandy));
        transition.setText(getString(R.string.module_lightlesson_congratulation_finish));
        transition.setVideoRes(0);
        transition.setShowEnd(true);
        transition.setImageRes(R.drawable.img_transition_finish);
        transitionHolder.bindTransition(transition, 0);
        transitionHolder.setCandyReward(3);
        rightTitleView.setTextColor(0xffffac00);
        Drawable drawable = getResources().getDrawable(R.drawable.module_lightlesson_anim_candy_defalut);
        // setCompoundDrawables draws only within the drawable's bounds, so the icon is sized to a
        // 22 dp square first.
        drawable.setBounds(0, 0, FZUtils.dpToPx(activity, 22), FZUtils.dpToPx(activity, 22));
        rightTitleView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Makes the content and warm-up layouts visible. It picks the flow from the field set by
     * setWarmUpData: an empty or null music video goes straight to the pages, and anything else
     * plays the video first.
     */
    public void showContent(WarmUpData warmUpData) {
        if(PatchProxy.proxy(new Object[]{warmUpData},this, changeQuickRedirect,false,10311,new Class[]{com.fz.module.lightlesson.lessonWarmUp.WarmUpData.class},Void.TYPE).isSupported)
            return;
        contentLayout.setVisibility(View.VISIBLE);
        warmUpLayout.setVisibility(View.VISIBLE);
        if (FZUtils.isNullOrEmpty(this.warmUpData.getMusicVideo())) {
            showWarmUpPages();
        } else {
            startVideoPlayback();
        }
    }

    @Override
    public void setWarmUpData(WarmUpData warmUpData) {
        if(PatchProxy.proxy(new Object[]{warmUpData},this, changeQuickRedirect,false,10312,new Class[]{com.fz.module.lightlesson.lessonWarmUp.WarmUpData.class},Void.TYPE).isSupported)
            return;
        this.warmUpData = warmUpData;
        placeHolderView.hide();
        transitionHolder.bindTransition(new LessonTransitionVH.LessonTransition(getString(R.string
                .module_lightlesson_detail_warm_up), R.drawable.img_transition_wram_up, R.raw.lightlesson_transition_warm_up), 0);
        hideToolbar();
        presenter.reportWarmUpStart();
    }


    /**
     * Progress is one-based: index 2 of 5 items sets the bar to 3 of 5 and fills the title string
     * with 3 and 5.
     */
    private void updateProgress(int currentIndex, int size) {
        if(PatchProxy.proxy(new Object[]{new Integer(currentIndex),new Integer(size)},this, changeQuickRedirect,false,10325,new Class[]{Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported)
            return;
        int value = currentIndex + 1;
        progressBar.setMax(size);
        progressBar.setProgress(value);
        titleView.setText(getString(R.string.module_lightlesson_exercise_progress, value, size));
    }

    /**
     * One page per warm-up item. The object returned to ViewPager is the view holder itself, and
     * isViewFromObject matches pages by the holder's item view.
     */
    public class WarmUpAdapter extends PagerAdapter {

        private WarmUpAdapter() {}

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,10338,new Class[0],Integer.TYPE);
            if(result.isSupported)
                return (Integer) result.result;
            // Read from warmUpData on each call, so the page count follows the stored data.
            return warmUpData.getItems().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view,object},this, changeQuickRedirect,false,10339,new Class[]{View.class,Object.class},Boolean.TYPE);
            if(result.isSupported)
                return (Boolean) result.result;
            if (object instanceof WarmUpVH) {
                return view.equals(((WarmUpVH) object).getItemView());
            }
            return false;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 10341, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            Object item = warmUpData.getItems().get(position);
            WarmUpVH vh = null;
            if (item instanceof WarmUpWord) {
                vh = new WarmUpWordVH(audioPlayerHelper);
            } else if (item instanceof WarmUpSentence) {
                vh = new WarmUpSentenceVH(audioPlayerHelper);
            } else if (item instanceof WarmUpParagraph) {
                vh = new WarmUpParagraphVH(audioPlayerHelper, audioPlayer);
            }
            if (vh != null) {
                vh.attach(LayoutInflater.from(activity).inflate(vh.getLayoutId(), container, false));
                vh.bindData(item, position);
                container.addView(vh.getItemView());
                viewHolders.put(position, vh);
                if (needsFirstShow) {
                    vh.playAudio();
                    needsFirstShow = false;
                }
                return vh;
            }
            // An item of any other type falls back to the base PagerAdapter implementation.
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 10340, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            if (object instanceof WarmUpVH) {
                container.removeView(((WarmUpVH) object).getItemView());
            }
        }
    }
}
