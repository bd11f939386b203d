/*
 * Shows the learning report screen: a loading GIF plays while the presenter fetches the report,
 * then showContent hides it and reveals a list whose first row is a ReportTop header and whose
 * optional second row is the Report itself. onCreateView has to run before the presenter's data
 * arrives, because it gives the presenter's list to the adapter and reports the GIF duration
 * through setLoadDuration. The presenter uses that duration to hold the response back until the
 * animation has played. Scrolling the list switches the toolbar between a transparent and a white
 * theme. Rows play sentence clips through one lazily created MediaPlayer, which onDestroyView
 * releases.
 */
package refactor.business.learn.report;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import refactor.business.learn.report.viewholder.ReportOtherVH;
import refactor.business.learn.report.viewholder.ReportTopVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.utils.FZSystemBarHelper;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportFragment extends FZBaseFragment<ReportContract.Presenter>
        implements ReportContract.View {

    @BindView(com.prilavex.peiyin.R.id.srv_report)
    FZSwipeRefreshRecyclerView mSrvReport;
    @BindView(com.prilavex.peiyin.R.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(com.prilavex.peiyin.R.id.tv_action_power)
    TextView mTvActionPower;
    @BindView(com.prilavex.peiyin.R.id.img_float)
    ImageView mImgFloat;
    @BindView(com.fz.lib.ui.R.id.layout_root)
    View mLayoutRoot;
    @BindView(com.prilavex.peiyin.R.id.img_loading)
    GifImageView mImgLoading;
    @BindView(com.fz.module.learn.R.id.view_line)
    View mViewLine;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbind in onDestroyView nulls every bound view
     * field, so no view field may be used after that.
     */
    Unbinder unbinder;
    private MediaPlayer mediaPlayer;                     // 音频播放器
    private String audioUrl;                             // 音频地址
    private AudioPlayListener audioPlayListener;         // 点击播放回调
    private AudioStopListener audioStopListener;         // 点击暂停回调
    private Subscription playSubscription;               // 音频播放定时

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.prilavex.peiyin.R.layout.fz_fragment_learn_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 适配沉浸式状态栏.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mLayoutToolbar.getLayoutParams();
            // Sets the toolbar's top margin to the status bar height, so the toolbar starts below
            // the status bar area rather than under it.
            rlp.topMargin = FZSystemBarHelper.getStatusBarHeight((Context) mContext);
            mLayoutToolbar.setLayoutParams(rlp);
        }

        // Must run before the adapter is built: the view holders below receive audioPlayListener,
        // which stays null until initAudioPlayer assigns it.
        this.initAudioPlayer();
        CommonRecyclerAdapter<Object> reportAdapter = new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {

            @Override
            public int getItemViewType(int position) {
                // Type 0 marks the ReportTop header and type 1 a Report row; any other item falls
                // back to the adapter's default type and gets an FZErrorViewHolder in
                // createViewHolder.
                if (getItem(position) instanceof ReportTop) {
                    return 0;
                }
                if (getItem(position) instanceof Report) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                switch (viewType) {
                    case 0:
                        return new ReportTopVH<>(audioPlayListener);
                    case 1:
                        return new ReportOtherVH<>(audioPlayListener);
                    default:
                        return new FZErrorViewHolder<>();
                }
            }
        };
        // 报告界面滑动交互.
        mSrvReport.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) mSrvReport.getRecyclerView().getLayoutManager());
                if (layoutManager != null) {
                    // Only the first visible row matters: its view's tag identifies its holder,
                    // and how far its top has scrolled above the list drives both the header and
                    // the toolbar.
                    View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                    if (firstView != null) {
                        if (firstView.getTag() instanceof ReportTopVH) {
                            ReportTopVH reportTopVH = (ReportTopVH) firstView.getTag();
                            // Two thresholds on the same offset: after 10 dp scrolled, the header
                            // hides its top part, and after 150 dp the toolbar leaves its
                            // transparent theme, so between the two only the header changes.
                            if (Math.abs(firstView.getTop()) >= FZUtils.dp2px(mContext, 10)) {
                                reportTopVH.setTopVisible(false);
                            } else {
                                reportTopVH.setTopVisible(true);
                            }
                            if (Math.abs(firstView.getTop()) >= FZUtils.dp2px(mContext, 150)) {
                                applyToolbarTheme(false);
                            } else {
                                applyToolbarTheme(true);
                            }
                        } else {
                            // A first row that is not the header means the header is out of view,
                            // so the white toolbar theme is applied.
                            ReportFragment.this.applyToolbarTheme(false);
                        }
                    }
                }
            }
        });

        // Pull-to-refresh and load-more are both off; the list only shows the rows the presenter
        // adds.
        mSrvReport.setRefreshEnable(false);
        mSrvReport.setLoadMoreEnable(false);
        mSrvReport.setLayoutManager(new LinearLayoutManager(mContext));
        mSrvReport.setAdapter(reportAdapter);

        GifDrawable gifDrawable = null;
        if (mPresenter.isFirstLoad()) {
            try {
                gifDrawable = new GifDrawable(getResources(), com.prilavex.peiyin.R.drawable.learn_report_load_first);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (gifDrawable != null) {
                // When the first-load GIF finishes, the regular loading GIF replaces it in the
                // same view.
                gifDrawable.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        mImgLoading.setImageResource(com.prilavex.peiyin.R.drawable.learn_report_load);
                    }
                });
                // The extra 500 ms covers the 500 ms post delay below; for example, a 2000 ms GIF
                // gives a 2500 ms minimum load time.
                mPresenter.setLoadDuration((int) gifDrawable.getDuration() + 500);
            }
        } else {
            try {
                gifDrawable = new GifDrawable(getResources(), com.prilavex.peiyin.R.drawable.learn_report_load);
                // On later loads the regular GIF's own duration is the minimum load time, and a
                // loop count is set so that it repeats.
                mPresenter.setLoadDuration((int) gifDrawable.getDuration());
                gifDrawable.setLoopCount(65535);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (gifDrawable != null) {
            final GifDrawable finalGifDrawable = gifDrawable;
            // The GIF appears 500 ms later; the null check covers the view being unbound in the
            // meantime, since unbind sets mImgLoading to null.
            mImgLoading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mImgLoading != null) {
                        mImgLoading.setImageDrawable(finalGifDrawable);
                    }
                }
            }, 500);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 销毁播放器.
        if (mediaPlayer != null) {
            // Stopped and released before the views are unbound, then nulled: a later play call
            // creates a fresh player, and the end timer's callback, which checks for null, skips
            // the pause.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        unbinder.unbind();
    }

    @Override
    public void showContent() {
        // Called by the presenter after the report rows are in its list; it hides the loading GIF,
        // whitens the background and reveals the toolbar and the list.
        mImgLoading.setVisibility(View.GONE);
        mLayoutRoot.setBackgroundColor(Color.WHITE);
        mLayoutToolbar.setVisibility(View.VISIBLE);
        mSrvReport.setVisibility(View.VISIBLE);
        mSrvReport.showList(false);
    }

    @Override
    public void setupMiniProgramFloat(final String miniId, final String miniPath, String miniIcon) {
        // A null or empty path hides the float button; otherwise a tap launches the mini program
        // with the given id and path.
        if (!TextUtils.isEmpty(miniPath)) {
            mImgFloat.setVisibility(View.VISIBLE);
            mImgFloat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final WechatShare wechatShare = new WechatShare();
                    wechatShare.init(mContext, ShareProxy.getInstance().getWechatAppId());
                    WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                    params.path = miniPath;
                    params.userName = miniId;
                    params.miniprogramType = 0;
                    wechatShare.launchMiniProgram(params);
                }
            });
        } else {
            mImgFloat.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_back, com.prilavex.peiyin.R.id.tv_action_power, com.prilavex.peiyin.R.id.img_float})
    public void onViewClicked(View view) {
        // A tap on img_float matches no case here; once setupMiniProgramFloat has run, its own
        // listener replaces this binding's listener on that view.
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case com.prilavex.peiyin.R.id.tv_action_power:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("学习力分数根据打卡、学习时长、学习掌握情况综合得出")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Transparent means a white back icon, white title and prompt, no divider and light status bar
     * icons over the header; otherwise the toolbar is white with grey icons, a divider and dark
     * status bar icons. It is called on every scroll event, so each call sets all of these again.
     */
    public void applyToolbarTheme(boolean isTransparent) {
        if (isTransparent) {
            mViewLine.setVisibility(View.GONE);
            mLayoutToolbar.setBackgroundColor(Color.TRANSPARENT);
            mImgBack.setImageResource(com.prilavex.peiyin.R.drawable.ic_back_white);
            mTvTitle.setTextColor(Color.WHITE);
            mTvActionPower.setTextColor(Color.WHITE);
            mTvActionPower.setCompoundDrawablesWithIntrinsicBounds(com.prilavex.peiyin.R.drawable.icon_prompt_white, 0, 0, 0);
            FZSystemBarHelper.setStatusBarColor(mContext, Color.TRANSPARENT, 0);
            FZSystemBarHelper.setLightStatusBarIcons(mContext);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
            mLayoutToolbar.setBackgroundColor(Color.WHITE);
            mImgBack.setImageResource(com.fz.lib.base.R.drawable.ic_back_grey);
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, com.fz.lib.ui.R.color.c3));
            mTvActionPower.setTextColor(ContextCompat.getColor(mContext, com.fz.lib.ui.R.color.c5));
            mTvActionPower.setCompoundDrawablesWithIntrinsicBounds(com.prilavex.peiyin.R.drawable.ic_introduce_gray, 0, 0, 0);
            FZSystemBarHelper.setStatusBarColor(mContext, Color.WHITE, 0);
            FZSystemBarHelper.setDarkStatusBarIcons(mContext);
        }
    }

    private void initAudioPlayer() {
        // The one listener handed to every row: play stops whatever was playing and then plays a
        // range of playUrl, while pause only pauses the player.
        audioPlayListener = new AudioPlayListener() {
            @Override
            public void play(String playUrl, final int startTime, final int endTime, final AudioStopListener isplayingListener) {
                // Created on the first play, and again after onDestroyView has released and nulled
                // it.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // A running clip is paused and its row, or that of a clip still loading, is told
                // it stopped; any pending end timer is cancelled so it cannot stop the new clip
                // early.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (null != audioStopListener) {
                        audioStopListener.onAudioStopped();
                    }
                } else if (audioUrl == null && null != audioStopListener) {
                    audioStopListener.onAudioStopped();
                }

                if (playSubscription != null) {
                    playSubscription.unsubscribe();
                }

                // From here on, audioStopListener is the new row's, so the completion callback and
                // the next play call notify that row.
                audioStopListener = isplayingListener;
                // The same URL reuses the prepared source and just seeks; a new URL resets the
                // player and prepares asynchronously, and is kept once it is prepared.
                if (audioUrl != null && audioUrl.equals(playUrl)) {
                    startPlayback(startTime, endTime, isplayingListener);
                } else {
                    // Cleared before preparing, so a failed or interrupted preparation makes a
                    // later call with the same URL prepare again rather than seek an unprepared
                    // player.
                    audioUrl = null;
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(playUrl);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                audioStopListener.onAudioStopped();
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                audioUrl = playUrl;
                                startPlayback(startTime, endTime, isplayingListener);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        isplayingListener.onAudioStopped();
                    }
                }
            }

            @Override
            public void pause() {
                // The prepared source is kept, so playing the same URL again only seeks.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        };
    }

    /**
     * startTime is in ms from the start of the file; endTime is the clip length in ms (callers
     * pass end - start, or 0 to play to the end), so the stop timer waits endTime.
     */
    private void startPlayback(int startTime, int endTime, final AudioStopListener isplayingListener) {
        // Example: startTime 12000 and endTime 3000 seek to 12 s and schedule a pause 3 s later;
        // the delay runs on the io scheduler and the callback on the main thread.
        mediaPlayer.seekTo(startTime);
        mediaPlayer.start();
        // With endTime 0 or below, no timer is set and the clip plays to the end of the file,
        // where the completion listener notifies the row.
        if (endTime > 0) {
            playSubscription = Observable
                    .just(1)
                    .delay(endTime, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                            // If onDestroyView has already released the player, the row is not
                            // notified. pause throws IllegalStateException when the player is in a
                            // state that does not allow it, hence the catch.
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    try {
                                        mediaPlayer.pause();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                                isplayingListener.onAudioStopped();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer o) {
                        }
                    });
        }
    }
}
