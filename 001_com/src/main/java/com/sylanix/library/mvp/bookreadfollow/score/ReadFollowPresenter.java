/*
 * Base class for the read-follow page screen. It wires a pooled audio player, the page pager and
 * the shared speed setting, and builds the per-page word data the page views highlight. attach is
 * the entry point: it runs the subclass hooks initView, initData and bindEvents, then creates the
 * player and subscribes to SpeedManager. onDestroy releases the player and unsubscribes. Player
 * progress is scaled by the current speed and pushed to the on-screen ReadFollowView, while speed
 * changes arrive through update and restart playback.
 */
package com.sylanix.library.mvp.bookreadfollow.score;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.lib_common.utils.audio.AudioPlayer;
import com.sylanix.lib_common.utils.audio.PlayerPool;
import com.sylanix.library.R;
import com.sylanix.library.mvp.bookpreview.data.BookInfo;
import com.sylanix.library.mvp.bookreadfollow.BookInnerViewpager;
import com.sylanix.library.mvp.bookreadfollow.adapter.BookReadFollowPageAdapter;
import com.sylanix.library.mvp.bookreadfollow.customview.ReadFollowView;
import com.sylanix.library.mvp.bookreadfollow.customview.SpeedPopup;
import com.sylanix.library.mvp.bookreadfollow.speed.SpeedManager;
import com.sylanix.library.mvp.bookreadfollow.data.FollowUpBookInfo;
import com.sylanix.library.mvp.bookreadfollow.data.PageInfo;
import com.sylanix.library.mvp.bookreadfollow.data.SectionInfo;
import com.sylanix.library.mvp.bookreadfollow.data.WordInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class ReadFollowPresenter implements ReadFollowContract, Observer {
    MvpActivity activity;
    BookInfo bookInfo;
    /**
     * pageAdapter, viewPager, playButton and the speed views are never assigned in this class, so
     * the methods that read them need them set before they run.
     */
    BookReadFollowPageAdapter pageAdapter;
    BookInnerViewpager viewPager;
    AudioPlayer player;
    ImageView playButton;
    View speedView;
    ImageView speedAnchor;
    TextView speedText;
    View footerView;

    protected com.sylanix.library.mvp.bookreadfollow.presenter.ReadFollowPresenter controller;
    /**
     * Zero-based page position, saved and restored under the mCurrentPos key.
     */
    int currentPage = 0;
    boolean compactMode = false;
    /**
     * Starts true, so the first onResume after attach does not auto-play; only a resume that
     * follows onPause restarts audio.
     */
    boolean resumed = true;
    boolean playing;
    /**
     * One-shot flag: it skips auto-play on the next onResume and is then cleared.
     */
    boolean suppressAutoPlay = false;
    boolean playDisabled = false;
    long startTime;
    /**
     * One-based page numbers, stored as strings, of the pages passed to recordPage; a new list is
     * created on each attach.
     */
    List<String> playedPages;

    /**
     * Uses the pager's current item rather than currentPage, so it follows what is on screen;
     * callers treat a null result as having no page view.
     */
    ReadFollowView getCurrentReadView() {
        int currentItem = viewPager.getCurrentItem();
        return pageAdapter.getPageView(currentItem);
    }

    void startPlaying() {
        // Does nothing while the screen is off, while paused, or when playback is disabled;
        // otherwise it plays the audio for currentPage and shows the stop icon.
        if (activity.isScreenOff() || !resumed || playDisabled) {
            return;
        }
        player.play(pageAdapter.getAudioUrl(currentPage));
        playButton.setImageResource(R.mipmap.abc_reading_ic_play_stop);
    }

    void stopPlaying() {
        if (null != player) {
            player.pause();
        }
    }

    private void updateSpeedVisibility() {
        if (speedView == null) return;
        // Below API 23 the control is made INVISIBLE rather than GONE, so it keeps its layout
        // space.
        if (SpeedManager.isMarshmallowOrLater()) {
            speedView.setVisibility(View.VISIBLE);
        } else {
            speedView.setVisibility(View.INVISIBLE);
        }
    }

    void showSpeedPopup() {
        // Records whether audio is playing now; update later restarts playback only when this was
        // true.
        SpeedManager.getInstance().setFollowEnabled(player.isPlaying());
        float curSpeed = SpeedManager.getInstance().getSpeed();

        if (null == speedAnchor) return;
        int yOffDp = 8;
        int popupWidth = 180;
        // Centres the popup under the anchor: a 60 px anchor and a 180 dp popup at density 2 give
        // (60 - 360) / 2 = -150.
        int xOff = (speedAnchor.getWidth() - DensityUtils.dp2px(activity, popupWidth)) / 2;
        int yOff = DensityUtils.dp2px(activity, yOffDp);
        // The slider starts at the inverse of the mapping below, so speed 1.0 puts it at 1.0 * 10
        // - 7 = 3; the maximum of 6 corresponds to speed 1.3.
        new SpeedPopup(activity)
                .setOnSpeedChangeListener(new SpeedPopup.OnSpeedChangeListener() {
                    @Override
                    public void onSpeedChanged(int progress) {
                        // Converts the slider position to a speed: 0 gives 0.7, 3 gives 1.0 and 6
                        // gives 1.3.
                        float speed = (progress + 7) / 10.0f;
                        buildSpeedKey(speed);
                        SpeedManager.getInstance().setSpeed(speed);
                        if (speedText != null) {
                            // Shows the speed with an X prefix, for example X1.3.
                            speedText.setText(String.format("X" + "%s", speed));
                        }
                    }
                })
                .setMaxSpeed(6)
                .setCurrentSpeed((int) (curSpeed * 10 - 7))
                .build()
                .show(speedAnchor, xOff, yOff);
    }

    /**
     * Builds a per-speed key; for example, speed 1.2 gives bookread_speed_1.2.
     */
    private String buildSpeedKey(float speed) {
        return "bookread_speed_" + speed;
    }

    protected void finishActivity() {
        if (null != activity) {
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        if (!resumed) {
            resumed = true;
            if (!suppressAutoPlay) {
                startPlaying();
            }
        }
        // Cleared on every resume, so the suppression only ever covers a single resume.
        suppressAutoPlay = false;
    }

    @Override
    public void onPause() {
        resumed = false;
        // Switches to the listen icon only if audio was actually playing, then pauses in either
        // case.
        if (player.isPlaying()) {
            playButton.setImageResource(R.mipmap.abc_reading_ic_play_listen);
        }
        player.pause();
    }

    @Override
    public void onDestroy() {
        if (null != player) {
            player.release();
        }
        if (null != controller) {
            controller.detachView();
            controller = null;
        }
        // Unsubscribes from the singleton so later speed changes no longer reach this released
        // player.
        SpeedManager.getInstance().deleteObserver(this);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * 语速变化后重新设置播放器，需要时继续播放
     */
    @Override
    public void update(Observable observable, Object o) {
        // Stops the current audio, passes the new speed to setVolume, and replays the current page
        // only if it was playing when the speed popup opened.
        player.stop();
        player.setVolume(SpeedManager.getInstance().getSpeed());
        if (SpeedManager.getInstance().isFollowEnabled()) {
            startPlaying();
        }
    }

    /**
     * The three hooks run from attach in declaration order and before initPlayer, so player is
     * still unset while the first attach runs them.
     */
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void bindEvents();

    /**
     * presenter的入口方法
     */
    @Override
    public void attach(BookInfo info, MvpActivity activity, com.sylanix.library.mvp.bookreadfollow.presenter.ReadFollowPresenter controller) {
        this.activity = activity;
        this.bookInfo = info;
        this.controller = controller;
        // Start time and the played-page list are reset on every attach.
        this.startTime = System.currentTimeMillis();
        this.playedPages = new ArrayList<>();

        initView();
        initData();
        bindEvents();

        initPlayer();

        updateSpeedVisibility();
        // The observer is added last, after the player exists, so update cannot reach a missing
        // player during attach.
        SpeedManager.getInstance().addObserver(this);
    }

    @Override
    public void setParams(Map<String, String> params) {
    }

    void initPlayer() {
        player = PlayerPool.getInstance().createPlayer();
        player.setProgressListener(30, new AudioPlayer.OnProgressListener() {
            @Override
            public void onProgress(long currentDuration, long totalDuration) {
                final ReadFollowView readView = getCurrentReadView();
                if (readView != null) {
                    if (currentDuration < totalDuration) {
                        // Scales the elapsed position by the current speed before passing it on;
                        // for example, 2000 at speed 1.3 gives 2600.
                        long time = (long) (currentDuration * SpeedManager.getInstance().getSpeed());
                        readView.updateTime(time);
                    } else {
                        // Once the position reaches the total, the view's playback is stopped
                        // instead of updated.
                        readView.stopPlayback();
                    }
                }
            }
        }).setOnCompleteListener(new AudioPlayer.OnCompleteListener() {
            @Override
            public void onComplete(String filePath) {
                ReadFollowView readView = getCurrentReadView();
                if (readView != null) {
                    readView.stopPlayback();
                }
                // Completion clears the playing flag and restores the listen icon.
                playing = false;
                playButton.setImageResource(R.mipmap.abc_reading_ic_play_listen);
            }
        });
        // 设置语速
        float speed = SpeedManager.getInstance().getSpeed();
        player.setVolume(speed);
        if (speedText != null) {
            speedText.setText(String.format("X" + "%s", speed));
        }
    }

    /**
     * 将当前页添加到已播放过的页面数组中
     */
    void recordPage() {
        // Stores the one-based page number as a string, so currentPage 0 is recorded as "1";
        // repeats are ignored.
        String pageNo = String.valueOf(currentPage + 1);
        if (null != playedPages && !playedPages.contains(pageNo)) {
            playedPages.add(pageNo);
        }
    }

    /**
     * 隐藏播放跟读按钮
     */
    void updatePlayButtonVisibility() {
        int visibility;
        boolean isHideButton = false;
        ReadFollowView readView = getCurrentReadView();
        if (readView != null) {
            // The button is hidden only when a page view exists and its word text is empty; with
            // no view, it stays visible.
            isHideButton = TextUtils.isEmpty(readView.getWords());
        }
        visibility = isHideButton ? View.GONE : View.VISIBLE;
        playButton.setVisibility(visibility);
    }

    <T extends View> T findView(int res) {
        // Returns null when no activity is attached; the view type is inferred from the caller's
        // assignment.
        if (null != activity) {
            return activity.findViewById(res);
        }
        return null;
    }

    void adjustPlayButton(ImageView playButton) {
        // Changes the existing layout params in place: a 55 dp size in compact mode, otherwise 70
        // dp. The height copies the width, so the button stays square.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) playButton.getLayoutParams();
        int defWidth = activity.getResources().getDimensionPixelSize(R.dimen.dp_70);
        int compactWidth = activity.getResources().getDimensionPixelSize(R.dimen.dp_55);
        lp.width = compactMode ? compactWidth : defWidth;
        lp.height = lp.width;
    }

    void applySpeedWeight(View view) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // In compact mode the view gets weight 7 instead of 4 within its LinearLayout.
        lp.weight = compactMode ? 7f : 4f;
    }

    @Override
    public void saveState(Bundle state) {
        state.putInt("mCurrentPos", currentPage);
    }

    @Override
    public void restoreState(Bundle state) {
        // A null bundle leaves currentPage as it was.
        if (null != state) {
            currentPage = state.getInt("mCurrentPos");
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Removes leading U+FFFC object replacement characters one at a time, so two of them before
     * abc give abc; null and empty strings come back unchanged.
     */
    private String stripPlaceholder(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.charAt(0) == '\uFFFC') {
            return stripPlaceholder(str.substring(1));
        }
        return str;
    }

    /**
     * Builds one PageInfo with a single section per book page, attaching timed words from the
     * follow-read data where a page can be aligned with it.
     */
    FollowUpBookInfo buildFollowUpInfo(FollowUpBookInfo followUpBookInfoRoot) {
        try {
            List<BookInfo.BookpagesBean> bookpages = bookInfo.bookpages;
            FollowUpBookInfo info = new FollowUpBookInfo();
            info.pages = new ArrayList<>();

            // With no follow-read root or no follow-read pages, every page gets text only and no
            // words.
            List<PageInfo> followUpPages = followUpBookInfoRoot == null ? null : followUpBookInfoRoot.pages;

            // align stays false until some book page matches a follow-read page; after that,
            // pageIndex points at the next follow-read page to use.
            boolean align = false;
            // Follow-read pages are searched starting from index 0.
            int pageIndex = 0;
            for (BookInfo.BookpagesBean pageInfo : bookpages) {
                PageInfo page = new PageInfo();
                page.sections = new ArrayList<>();
                SectionInfo section = new SectionInfo();
                page.sections.add(section);
                section.text = stripPlaceholder(pageInfo.page_content);
                section.translateText = stripPlaceholder(pageInfo.translate_content);

                // Pages with orientation "10" never receive words and do not advance pageIndex.
                if (followUpPages != null && followUpPages.size() > 0
                        && !TextUtils.equals(pageInfo.orientation, "10")) {
                    // 先找到匹配度超过一半的跟读页进行对齐，之后逐页取跟读数据
                    if (!align) {
                        // Each search starts again at the first follow-read page.
                        pageIndex = 0;
                        // Scans from the first follow-read page and stops early at a page with no
                        // sections; a null first section still advances pageIndex.
                        for (PageInfo followUpPageInfo : followUpPages) {
                            if (followUpPageInfo.sections == null || followUpPageInfo.sections.size() <= 0) {
                                break;
                            }
                            SectionInfo sectionInfo = followUpPageInfo.sections.get(0);
                            if (null != sectionInfo) {
                                // Requires strictly more than half the follow-read words to be
                                // found in the page text: 6 of 10 aligns, 5 of 10 does not.
                                if (calculateMatchRatio(sectionInfo, pageInfo) > 0.5) {
                                    align = true;
                                    // The post-increment attaches this page's words and leaves
                                    // pageIndex on the page after it.
                                    section.words = getPageWords(followUpPages, pageIndex++);
                                    break;
                                }
                            }
                            pageIndex++;
                        }
                    } else {
                        // After alignment, pages pair in order: if book page 1 matched follow-read
                        // page 0, book pages 2 and 3 take follow-read pages 1 and 2. Past the end
                        // of the follow-read pages, words become null.
                        section.words = getPageWords(followUpPages, pageIndex);
                        pageIndex++;
                    }
                }

                info.pages.add(page);
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception discards the partial result and falls back to text-only pages.
        return buildPlainBook();
    }

    private float calculateMatchRatio(SectionInfo sectionInfo, BookInfo.BookpagesBean pageInfo) {
        float ratio = 0f;
        try {
            float count = 0;
            // A word counts when its text appears anywhere in the page content as a substring.
            for (WordInfo wordInfo : sectionInfo.words) {
                if (pageInfo.page_content.contains(wordInfo.word_text)) {
                    count++;
                }
            }
            // The ratio is found words over all words; when none are found or an exception is
            // thrown, 0 is returned and the page cannot align.
            ratio = count == 0 ? ratio : count / sectionInfo.words.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ratio;
    }

    private List<WordInfo> getPageWords(List<PageInfo> followUpPages, int pageIndex) {
        // Returns null for an index past the end, or for a page whose first section cannot be
        // read.
        if (pageIndex < followUpPages.size()) {
            try {
                return followUpPages.get(pageIndex).sections.get(0).words;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fallback with one text-only section per book page; unlike the main path, it keeps the raw
     * text with any leading placeholders and attaches no words.
     */
    private FollowUpBookInfo buildPlainBook() {
        List<BookInfo.BookpagesBean> bookpages = bookInfo.bookpages;
        FollowUpBookInfo info = new FollowUpBookInfo();
        info.pages = new ArrayList<>();
        for (BookInfo.BookpagesBean pageInfo : bookpages) {
            PageInfo page = new PageInfo();
            page.sections = new ArrayList<>();
            SectionInfo section = new SectionInfo();
            page.sections.add(section);
            section.text = pageInfo.page_content;
            section.translateText = pageInfo.translate_content;
            info.pages.add(page);
        }
        return info;

    }

}
