/*
 * Runs a click-to-read book screen. A book is loaded on a single background thread, shown page by
 * page in a pager, and tapping a track region plays that part of the audio. Each page holder loads
 * its image from a downloaded, cached or network file and fetches the page's missing gif and mp3
 * files before marking the page prepared; every playback mode checks that flag before it starts.
 * readMode, mCurrentTrackInfo and mPendingTrackInfo are shared by the player progress callbacks
 * and nextTrack, which stop, replay, advance or start scoring. Statistics gathered during playback
 * and follow-read are passed to EventBus in onDestroy.
 */
package com.velvalix.booksdk.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velvalix.booksdk.BookSdkManager;
import com.velvalix.booksdk.PreferenceUtil;
import com.velvalix.booksdk.R;
import com.velvalix.booksdk.bean.Book;
import com.velvalix.booksdk.bean.BookList;
import com.velvalix.booksdk.bean.ClickReadInfo;
import com.velvalix.booksdk.bean.ClickTrackInfo;
import com.velvalix.booksdk.bean.CloseInfo;
import com.velvalix.booksdk.bean.NetConnect;
import com.velvalix.booksdk.bean.Record;
import com.velvalix.booksdk.bean.StatisticsEvaluateInfo;
import com.velvalix.booksdk.bean.WordsBean;
import com.velvalix.booksdk.event.SdkEvent;
import com.velvalix.booksdk.event.VideoEvent;
import com.velvalix.booksdk.receiver.NetworkConnectChangedReceiver;
import com.velvalix.booksdk.tool.GlideDecode;
import com.velvalix.booksdk.tool.Logger;
import com.velvalix.booksdk.tool.RJUtils;
import com.velvalix.booksdk.tool.StatisticsUtils;
import com.velvalix.booksdk.view.ClickReadView;
import com.velvalix.booksdk.view.DividerItemDecoration;
import com.prilavex.peiyin.localaImageManager.view.HackyViewPager;
import com.velvalix.booksdk.view.PageIndicator;
import com.velvalix.booksdk.view.RoundProgressBar;
import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 点读
 */
public class ClickReadActivity extends RJAbsActivity implements View.OnClickListener, BookLoadTask.BookLoadListener, ClickReadView.VideoCallback, PhotoViewAttacher.OnPhotoTapListener {
    public static final String TAG = "ClickReadActivity";
    /**
     * Intent extra keys read in init: ARG_BOOK carries the parcelable BookList.Item, while
     * ARG_EXP_MODE, ARG_EVAL, ARG_SHOW_FEEDBACK and SHOW_THUMBNAIL are booleans read with defaults
     * false, false, true and true.
     */
    public static final String ARG_BOOK = "book";
    public static final String ARG_BOOK_ID = "book_id";
    public static final String ARG_EVAL = "eval";
    public static final String ARG_EXP_MODE = "experience_mode";
    public static final String ARG_SHOW_FEEDBACK = "show_feedback";
    public static final String SHOW_THUMBNAIL = "show_thumbnail";

    /**
     * Bounds of the playback speed. Both speed seek bars map their 0..100 progress linearly onto
     * this range, so progress 0 gives 0.5, 50 gives 1.0 and 100 gives 1.5.
     */
    private static final float MAX_SPEED = 1.5F;
    private static final float MIN_SPEED = 0.5F;

    /**
     * Request code sent with the RECORD_AUDIO permission request; onRequestPermissionsResult
     * matches it to continue into followRead once the permission is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 10001;

    /**
     * Trial mode: pages at or past getMaxExpPage are blocked with a purchase dialog. It comes from
     * the intent and is cleared by paySuccess when this book is bought.
     */
    private boolean isExpMode;
    /**
     * Whether the book supports follow-read scoring, taken from the book item; evalEnabled comes
     * from the intent and decides between starting follow-read and showing the purchase dialog.
     */
    private boolean evaluation;
    private boolean evalEnabled;
    private boolean showFeedback;
    private boolean showThumbnail;
    /**
     * When true and a track has a non-empty mp3url_hiq, that URL and the hiq download file are
     * used for the track's audio, both when playing and when preparing page resources.
     */
    private boolean isHiq;

    /**
     * Only created on KitKat and later, so every use is null-checked; hide() is called again after
     * dialogs, popups, taps and resume.
     */
    private SystemUiHelper systemUiHelper;

    private HackyViewPager mViewPager;
    private ClickReadPagerAdapter mAdapter;
    private CheckBox engineTypeCb;
    private ImageView mPlayPauseView;
    private TextView infoView;
    private View testTipLayout;
    private View testingLayout;
    private View testResultLayout;
    private View testResultView;
    private TextView resultScoreView;
    private View testDetailLayout;
    /**
     * Snapshot of mCurrentTrackInfo taken when the play state becomes 3, so the statistics
     * recorded on state 1 refer to the track that was playing even if mCurrentTrackInfo has moved
     * on since.
     */
    private Book.TrackInfo myTrackInfo;
    private ImageView toggle;

    /**
     * Every track of every page, each stamped with its pageIndex and sorted once in initAdapter;
     * continue and repeat modes advance through this list by indexOf plus one.
     */
    private List<Book.TrackInfo> allTracks = new ArrayList<>();
    /**
     * Tracks of the current page taking part in follow-read: only those whose text is non-empty
     * and not digits only.
     */
    private List<Book.TrackInfo> currentTestTracks = new ArrayList<>();

    private RecyclerView thumbnailListView;
    private ViewPager resultPager;
    private ThumbnailAdapter thumbnailAdapter;
    private TextView pageNumberView;
    private TextView cell;
    private PageIndicator pageIndicator;
    private TextView showResultView;

    private RoundProgressBar voiceProgressView;
    private ImageView voiceMicView;
    private TextView voiceTextView;
    private TextView startfollowRead;
    private View share;
    private View simpleBack;
    private View header;
    private RelativeLayout readType;

    /**
     * Built in onDestroy by getUnitAndTitle; passed to EventBus only when it was built.
     */
    private CloseInfo closeInfo;

    /**
     * Set once every test track has a score; afterwards taps on tracks open the result detail
     * instead of playing, and onResume no longer replays.
     */
    private boolean testFinished;
    /**
     * Current interaction mode; NORMAL plays only the tapped track, and resetNormal is the common
     * path back to it from every other mode.
     */
    private ReadMode readMode = ReadMode.NORMAL;
    /**
     * Track whose time range playUpdate watches; playTrackInfo sets it, and
     * tryPlayPendingTrackInfo may switch it without restarting audio when both tracks share one
     * mp3.
     */
    private Book.TrackInfo mCurrentTrackInfo;
    /**
     * Next track chosen by nextTrack or startRepeatRead; tryPlayPendingTrackInfo plays or adopts
     * it, possibly after a page change and a one-second delay.
     */
    private Book.TrackInfo mPendingTrackInfo;
    private Book book;
    String bookId;
    /**
     * Pages of the loaded book; set in initTaskDone before initUI, and the pager adapter sizes its
     * holder array from it.
     */
    private List<Book.BookPage> bookPage;
    /**
     * First page of the first book item, set in initUI when no saved position is used;
     * getMaxExpPage counts the trial allowance from it.
     */
    private int firstPageIndex;

    private BookList.Item item;
    private ImageView continueRead;
    private ImageView followRead;
    private ImageView repeatRead;

    /**
     * When true, nextTrack replays the current track instead of advancing; entering continue or
     * repeat mode and resetNormal all turn it off.
     */
    private boolean repeatSingle;
    /**
     * Bounds of the repeat range picked by two taps in REPEAT_SELECT; startRepeatRead orders them
     * so the start has the smaller track_id.
     */
    private Book.TrackInfo repeatStartTrack;
    private Book.TrackInfo repeatStopTrack;

    /**
     * Separate player used only for recorded follow-read files, created lazily in playAudioFile
     * and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Per-word play durations collected by addTrackInfoThree; set to null in onDestroy, which also
     * switches off the recording in playStateChange.
     */
    private List<ClickTrackInfo> infos = new ArrayList<>();
    private ClickReadInfo clickReadInfo = new ClickReadInfo();
    /**
     * Click-read statistics: one entry per track with the list of play times measured so far,
     * attached to clickReadInfo in onDestroy.
     */
    private List<ClickReadInfo.TracksBean> clickTracksBeanList = new ArrayList<>();
    /**
     * Latest evaluation result per track, replaced on a retest by addEvaluateInfo and attached to
     * statisticsEvaluateInfo in onDestroy.
     */
    private List<StatisticsEvaluateInfo.TracksBean> tracksBeanList = new ArrayList<>();
    private StatisticsEvaluateInfo statisticsEvaluateInfo = new StatisticsEvaluateInfo();

    private NetworkConnectChangedReceiver networkChangeListener;
    private boolean showTranslate;
    private View catalogLayout;
    private RecyclerView mRecyclerView;
    private TextView mReadAreaView;
    private TextView mRepeatSingleView;

    private boolean showReadArea;
    private boolean isOpenBookEnglish;
    private PopupWindow moreSettingWindow;
    /**
     * Window brightness on the 0..255 scale; 0 means not yet read, so getScreenBrightness falls
     * back to the system setting.
     */
    private int mBrightness;
    /**
     * True between onPause and onResume; handleEngineResult then stops before playing the next
     * test track.
     */
    private boolean activityPaused;
    private View stopBtn;
    private TextView translateView;
    /**
     * Delayed retry posted on the pager by tryPlayPendingTrackInfo; playTrackInfo and resetNormal
     * remove it so an old retry cannot start audio later.
     */
    PendingPlayRunnable pendingRunnable;
    private SeekBar speedSeekBar;
    private LinearLayout rlReadLinSpeed;
    /**
     * Playback speed passed to every playFile call, kept within MIN_SPEED..MAX_SPEED by the
     * seek-bar mapping; a change applies from the next track that is played.
     */
    private float speed = 1;

    /**
     * Runs the BookLoadTask and every page's ResourceDownloadTask one at a time in submission
     * order, so a page's downloads wait behind the book load and earlier pages; shut down in
     * onDestroy.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set in onCreate; onDestroy turns it into the total read duration, capped at 30 minutes.
     */
    private long openTime;
    private long time;

    /**
     * Creates one page view and PageViewHolder per pager position and keeps the holders in an
     * array indexed by page. Slots are filled in instantiateItem and cleared in destroyItem, so
     * getHolder returns null for any page the pager has not built or has already destroyed.
     */
    private static class ClickReadPagerAdapter extends PagerAdapter {
        private PageViewHolder[] holders;
        /**
         * Remembers the last primary page so the log in setPrimaryItem runs once per change rather
         * than on each repeated call for the same page.
         */
        private int lastPrimaryPosition = -1;

        ClickReadActivity activity;

        /**
         * bookPage must already be set, because the holder array is sized from it once and never
         * grows.
         */
        ClickReadPagerAdapter(ClickReadActivity activity) {
            this.activity = activity;
            holders = new PageViewHolder[activity.bookPage.size()];
        }

        @Override
        public int getCount() {
            return activity.bookPage.size();
        }

        /**
         * Inflates the page layout, stores a new holder under its position, then starts the image
         * load and the resource check; a page already marked prepared returns at once from
         * prepareResources, so rebuilding a page does not download again.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Logger.i(TAG, "instantiateItem: " + position);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_click_read, container, false);
            container.addView(view);
            holders[position] = new PageViewHolder(view, position, activity);
            holders[position].loadImage();
            holders[position].prepareResources();
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (lastPrimaryPosition == position) {
                return;
            }
            Logger.e(TAG, "setPrimaryItem: " + position);
            lastPrimaryPosition = position;
        }

        PageViewHolder getHolder(int position) {
            return holders[position];
        }

        /**
         * Cancels any download still running for the page and clears its slot, so later lookups
         * see null instead of a holder whose view has left the pager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Logger.i(TAG, "destroyItem: " + position);
            container.removeView((View) object);
            if (holders[position] != null) {
                holders[position].cancelLoadTask();
                holders[position] = null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Binds one page view to its page index: it loads the page bitmap into the ClickReadView,
     * downloads the page's missing gif and mp3 files, and shows loading, progress and error layers
     * for both. Each error layer has a retry button that reruns the matching load.
     */
    private static class PageViewHolder {
        int pageIndex;
        ClickReadView clickReadView;
        ClickReadActivity activity;
        ResourceDownloadTask loadTask;
        View imageErrorView;
        View imageProgressView;
        View resErrorView;
        View resProgressView;
        TextView resLoadingText;

        public PageViewHolder(View view, int pageIndex, ClickReadActivity activity) {
            this.pageIndex = pageIndex;
            this.activity = activity;
            this.clickReadView = (ClickReadView) view.findViewById(R.id.book_click_read);
            this.imageErrorView = view.findViewById(R.id.click_image_error_layout);
            this.imageProgressView = view.findViewById(R.id.click_image_progress);
            this.resErrorView = view.findViewById(R.id.click_res_error_layout);
            this.resProgressView = view.findViewById(R.id.click_res_progress);
            this.resLoadingText = (TextView) view.findViewById(R.id.click_res_loading_text);
            view.findViewById(R.id.click_image_error_btn).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    loadImage();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            view.findViewById(R.id.click_res_error_btn).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    prepareResources();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            // The activity receives photo taps and video or gif requests from every page view.
            clickReadView.setOnPhotoTapListener(activity);
            clickReadView.setVideoCallback(activity);
        }

        /**
         * Clears the prepared flag first because prepareResources returns immediately for a
         * prepared page; playTrackInfo uses this when a track's audio file has gone missing.
         */
        private void resetAndReload() {
            final Book.BookPage bookPage = activity.getPage(pageIndex);
            bookPage.isResourcePrepared = false;
            prepareResources();
        }

        /**
         * Collects the URLs this page still needs and downloads them in one task; the page is
         * marked prepared straight away when nothing is missing, and otherwise only when the task
         * succeeds.
         */
        private void prepareResources() {
            hideResError();
            Book.BookPage bookPage = activity.getPage(pageIndex);
            if (bookPage.isResourcePrepared) {
                return;
            }
            // A page without tracks has nothing to fetch, so it counts as prepared and playback
            // modes can start on it.
            if (bookPage.track_info == null) {
                Logger.w(TAG, "no track info: " + pageIndex);
                bookPage.isResourcePrepared = true;
                return;
            }
            ArrayList<String> urls = new ArrayList<>();
            for (Book.TrackInfo trackInfo : bookPage.track_info) {
                // Gif extensions are queued when their cache file is absent or expired; the
                // contains check keeps one URL from being queued twice when several tracks share
                // it.
                if (!TextUtils.isEmpty(trackInfo.extend_url) && trackInfo.extend_type.equals("gif")) {
                    File file = BookSdkManager.getInstance().getCacheFile(trackInfo.extend_url);
                    if ((!file.exists() || RJUtils.isFileExpired(file)) && !urls.contains(trackInfo.extend_url)) {
                        urls.add(trackInfo.extend_url);
                    }

                }
                // The mp3 is skipped when the book's downloaded copy exists; only otherwise is the
                // cache file for the resolved URL checked, which is the same lookup order
                // playTrackInfo uses when playing.
                File mp3file = BookSdkManager.getInstance().getBookAudioDownloadFile(activity.bookId, trackInfo.mp3name, activity.isHiq);
                String url = activity.getTrackMp3Url(trackInfo);
                //音频资源
                if (!mp3file.exists() && !TextUtils.isEmpty(url)) {
                    File mp3cache = BookSdkManager.getInstance().getCacheFile(url);
                    if ((!mp3cache.exists() || RJUtils.isFileExpired(mp3cache)) && !urls.contains(url)) {
                        urls.add(url);
                    }
                }
            }
            // Nothing missing, so no task is started and the page is ready.
            if (urls.isEmpty()) {
                bookPage.isResourcePrepared = true;
                Logger.d(TAG, "resource prepared: " + pageIndex);
                return;
            }
            // Any earlier task for this page is cancelled so the holder tracks only the newest
            // one; the new task is queued behind whatever the single-thread executor is already
            // running.
            cancelLoadTask();
            Logger.d(TAG, "start new load task: " + pageIndex);
            loadTask = new ResourceDownloadTask(this, pageIndex, urls);
            loadTask.executeOnExecutor(activity.singleThreadExecutor);
        }

        private void cancelLoadTask() {
            if (loadTask != null) {
                loadTask.cancel(true);
                loadTask = null;
            }
        }

        /**
         * These view helpers are called from the download task's callbacks and do nothing once the
         * activity is finishing, because a task may report after the screen has started closing.
         */
        private void showResLoading() {
            if (!activity.isFinishing()) {
                resProgressView.setVisibility(View.VISIBLE);
            }
        }

        private void setResLoadingText(String text) {
            if (!activity.isFinishing()) {
                resLoadingText.setText(text);
            }
        }

        /**
         * The prepared flag takes the task's result, so a failed download leaves the page
         * unprepared and the modes that check the flag will not start on it.
         */
        private void setResLoadingDone(boolean success) {
            if (!activity.isFinishing()) {
                resProgressView.setVisibility(View.GONE);
                activity.getPage(pageIndex).isResourcePrepared = success;
            }
        }

        private void showResError() {
            if (!activity.isFinishing()) {
                resErrorView.setVisibility(View.VISIBLE);
            }
        }

        private void hideResError() {
            if (!activity.isFinishing()) {
                resErrorView.setVisibility(View.GONE);
            }
        }

        /**
         * Shows a decoded page and hides both image layers. E-card books stop after the thumbnail
         * refresh, so they never get click areas or a repeat selection drawn.
         */
        private void showBitmap(Bitmap resource) {
            clickReadView.setImageBitmap(resource);
            clickReadView.setBmpSize(resource.getWidth(), resource.getHeight());
            imageErrorView.setVisibility(View.GONE);
            imageProgressView.setVisibility(View.GONE);
            activity.thumbnailAdapter.notifyDataSetChanged();

            if (activity.isEcard()) {
                return;
            }

            // The area preference is read on every load so a page built after readArea was toggled
            // still matches the current setting.
            Book.BookPage bookPage = activity.getPage(pageIndex);
            boolean showclickarea=PreferenceUtil.getSharePref(activity, "click_read_area_show", false);
            if (showclickarea) {
                clickReadView.drawAllClickRead();
            } else {
                clickReadView.cleanAllClickRead();
            }

            // A page rebuilt while the user is choosing a repeat range would lose the start
            // highlight, so it is drawn again when the start track belongs to this page.
            if (activity.readMode == ReadMode.REPEAT_SELECT) {
                if (activity.repeatStartTrack != null && bookPage.track_info != null && !bookPage.track_info.isEmpty() &&
                        bookPage.track_info.contains(activity.repeatStartTrack)) {
                    clickReadView.drawSelect(activity.repeatStartTrack);
                }
            }
        }

        /**
         * Loads the page image from the first available source: the book's downloaded page file,
         * then the shared cache file if present and not expired, otherwise the network. Glide's
         * memory and disk caches are turned off because the code keeps its own files.
         */
        private void loadImage() {
            imageProgressView.setVisibility(View.VISIBLE);
            imageErrorView.setVisibility(View.GONE);
            final Book.BookPage bookPage = activity.getPage(pageIndex);
            clickReadView.setTrackInfo(bookPage.track_info);
            File downloadFile = BookSdkManager.getInstance().getBookPageDownloadFile(activity.bookId, bookPage.page_name);

            if (downloadFile != null && downloadFile.exists()) {
                Logger.d("load downloaded image: " + pageIndex);
                Glide.with(activity).load(downloadFile).asBitmap().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .b(new GlideDecode(new LruBitmapPool(10 * 1024 * 1024)))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                onBitmapLoaded(bitmap, glideAnimation);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                Logger.e("load downloaded image error, delete: " + pageIndex);
                                imageErrorView.setVisibility(View.VISIBLE);
                                imageProgressView.setVisibility(View.GONE);
                                // A downloaded file that fails to decode is deleted, so the retry
                                // button falls through to the cache or network path next time.
                                downloadFile.delete();
                            }

                            public void onBitmapLoaded(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                showBitmap(resource);
                            }
                        });
            } else {
                final File bookCacheFile = BookSdkManager.getInstance().getCacheFile(bookPage.page_url);
                //如果缓存文件存在，而且未过期，使用缓存文件；否则网络下载
                if (!bookCacheFile.exists() || RJUtils.isFileExpired(bookCacheFile)) {
                    // Network images are requested through RJUtils.encodeString and, once shown,
                    // saved to the cache file as a quality-90 compressed copy that later loads
                    // read instead.
                    Logger.d("load network image: " + pageIndex);
                    Glide.with(activity).load(RJUtils.encodeString(bookPage.page_url)).asBitmap().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .b(new GlideDecode(new LruBitmapPool(10 * 1024 * 1024)))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    onBitmapLoaded(bitmap, glideAnimation);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    Logger.e("load network image error: " + pageIndex);
                                    imageErrorView.setVisibility(View.VISIBLE);
                                    imageProgressView.setVisibility(View.GONE);
                                }

                                public void onBitmapLoaded(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    showBitmap(resource);
                                    RJUtils.compressBmpToFile(resource, 90, bookCacheFile);
                                }
                            });
                } else {
                    Logger.d("load cached image: " + pageIndex);
                    Glide.with(activity).load(bookCacheFile).asBitmap().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .b(new GlideDecode(new LruBitmapPool(10 * 1024 * 1024)))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    onBitmapLoaded(bitmap, glideAnimation);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    Logger.e("load cached image error, delete: " + pageIndex);
                                    imageErrorView.setVisibility(View.VISIBLE);
                                    imageProgressView.setVisibility(View.GONE);
                                    // A broken cache file is deleted so the next retry downloads
                                    // the page image again.
                                    bookCacheFile.delete();
                                }

                                public void onBitmapLoaded(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    showBitmap(resource);
                                }
                            });
                }
            }
        }
    }

    /**
     * Downloads a page's missing resource URLs into the shared cache on the single-thread executor
     * and reports a count, a percentage and a final success flag back to its PageViewHolder. Each
     * callback checks that the holder it is given is not null.
     */
    private static class ResourceDownloadTask extends BaseAsyncTask<PageViewHolder, Void, Integer, Boolean> {
        ArrayList<String> urls;
        int pageIndex;
        /**
         * Shown as [downloaded/total] in the progress text; downloadedCount is incremented before
         * the cache check, so URLs that turn out to be cached still count.
         */
        int totalCount;
        int downloadedCount;

        ResourceDownloadTask(PageViewHolder holder, int pageIndex, ArrayList<String> urls) {
            super(holder);
            this.pageIndex = pageIndex;
            this.urls = urls;
        }

        /**
         * Shows the waiting text; the task may sit in the executor queue behind other pages' tasks
         * before downloading begins.
         */
        @Override
        protected void showWaiting(PageViewHolder holder) {
            if (holder != null) {
                holder.showResLoading();
                holder.setResLoadingText("资源等待下载中...");
            }
        }

        /**
         * The result starts from current connectivity, so with no network it is false even if
         * every file turns out to be cached. Any failed file also makes it false, while the loop
         * still tries the rest; cancellation between files returns false at once.
         */
        @Override
        protected Boolean downloadResources(PageViewHolder holder, Void... params) {
            if (holder == null) {
                return false;
            }
            long start = System.currentTimeMillis();
            boolean isSuccess = RJUtils.isNetworkConnected(holder.activity.getApplicationContext());
            totalCount = urls.size();
            Logger.i("need download url size: " + totalCount);

            for (String url : urls) {
                if (isCancelled()) {
                    return false;
                }
                downloadedCount++;
                Logger.d("download: " + url);
                File bookCacheFile = BookSdkManager.getInstance().getCacheFile(url);
                // A URL cached by another page's task while this one waited is skipped.
                if (bookCacheFile.exists() && !RJUtils.isFileExpired(bookCacheFile)) {
                    continue;
                }
                if (!downloadFile(url, bookCacheFile)) {
                    isSuccess = false;
                }
            }
            Logger.i("****spend time: " + (System.currentTimeMillis() - start));
            return isSuccess;
        }

        /**
         * Streams one URL into a temporary file beside the cache file and renames it over the
         * cache file only when not cancelled, so a partly written download never takes the cache
         * file's name. Returns true after the copy loop ends, including a loop stopped by
         * cancellation, and false after a failed response check or an exception.
         */
        private boolean downloadFile(String url, File bookCacheFile) {
            //okhttp download file
            Request request = new Request.Builder().cacheControl(CacheControl.a).url(RJUtils.encodeString(url)).build();
            File tmpFile = new File(bookCacheFile.getAbsolutePath() + "_tmp");
            Response response = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                response = BookSdkManager.getInstance().getOkHttpClient().a(request).execute();
                // When the check on the response passes, the stream is copied in 10 KB chunks
                // while watching for cancellation; otherwise the object from response.h() is
                // closed and the method falls through to false.
                if (response.d()) {
                    is = response.h().byteStream();
                    fos = new FileOutputStream(tmpFile);
                    byte[] buffer = new byte[1024 * 10];
                    int len = 0;
                    long readLen = 0;
                    long contentLen = response.h().contentLength();
                    int progress = -1;
                    while (!isCancelled() && (len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                        readLen += len;
                        // Percent is only computed with a known positive length, e.g. 51,200 of
                        // 204,800 bytes gives 25. With an unknown length currentProgress stays -1,
                        // equal to progress, so no progress is published.
                        int currentProgress = contentLen > 0 ? (int) (readLen * 100 / contentLen) : progress;
                        if (progress != currentProgress) {
                            progress = currentProgress;
                            //更新进度
                            publishProgress(progress);
                        }
                    }
                    fos.close();
                    // The old cache file is removed first so the rename has no existing target in
                    // its way.
                    if (bookCacheFile.exists()) {
                        bookCacheFile.delete();
                    }
                    if (!isCancelled()) {
                        tmpFile.renameTo(bookCacheFile);
                    }
                    is.close();
                    return true;
                } else {
                    if (response.h() != null) {
                        response.h().close();
                    }
                }
            } catch (Exception e) {
                //delete broken file
                if (bookCacheFile.exists()) {
                    bookCacheFile.delete();
                }
                e.printStackTrace();
            } finally {
                // closeQuietly accepts null and only logs close errors, so this cleanup cannot
                // throw out of the method even for streams already closed above.
                closeQuietly(fos);
                closeQuietly(is);
                if (response != null) {
                    closeQuietly(response.h());
                }
            }
            return false;
        }

        private static void closeQuietly(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Example: with three URLs and the second one at 40%, the text reads [2/3]...40%.
         */
        @Override
        protected void showDownloadProgress(PageViewHolder holder, Integer... values) {
            if (holder != null) {
                int progress = values[0];
                holder.setResLoadingText("正在下载资源[" + downloadedCount + "/" + totalCount + "]..." + progress + "%");
            }
        }

        /**
         * Records the result on the page and shows the retry layer on failure.
         */
        @Override
        protected void onDownloadResult(PageViewHolder holder, Boolean result) {
            if (holder != null) {
                holder.setResLoadingDone(result);
                if (!result) {
                    holder.showResError();
                }
            }
        }

        @Override
        protected void handleDownloadResultIgnored(PageViewHolder holder, Boolean result) {
        }
    }

    /**
     * NORMAL plays a tapped track once; CONTINUE walks allTracks from the first track of the page;
     * REPEAT_SELECT waits for two taps; REPEAT loops between the two tracks; FOLLOW_READ plays
     * each test track and then records the reader for scoring.
     */
    enum ReadMode {
        NORMAL,
        CONTINUE,
        REPEAT_SELECT,
        REPEAT,
        FOLLOW_READ,
    }

    //更多设置
    public void showMoreSetting() {
        // The popup and its listeners are built once and reused. Every call dims the activity
        // window to 0.4 alpha, and the dismiss listener restores full alpha and hides the system
        // bars again.
        if (moreSettingWindow == null) {
            View moreView = getLayoutInflater().inflate(R.layout.layout_clickread_header_expand, null);
            moreView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    moreSettingWindow.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            View feedbackItem = moreView.findViewById(R.id.feedback);
            // The feedback entry follows the ARG_SHOW_FEEDBACK extra read in init.
            feedbackItem.setVisibility(showFeedback ? View.VISIBLE : View.GONE);
            feedbackItem.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    feedback();
                    moreSettingWindow.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            SeekBar seekBar = (SeekBar) moreView.findViewById(R.id.brightness_seekbar);
            // Brightness uses the 0..255 scale of the system setting, and onProgressChanged
            // applies each step to the window immediately.
            seekBar.setMax(255);
            seekBar.setProgress(getScreenBrightness());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setScreenBrightness(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @SensorsDataInstrumented
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);

                }
            });
            SeekBar speedSeekBar = (SeekBar) moreView.findViewById(R.id.speed_seekbar);
            speedSeekBar.setMax(100);
            // The current speed is turned back into progress as (speed - 0.5) * 100 / 1.0, so
            // speed 1.0 gives 50 and 1.25 gives 75.
            int speeprogress = (int) ((speed - MIN_SPEED) * 100 / (MAX_SPEED - MIN_SPEED));
            speedSeekBar.setProgress(speeprogress);
            speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Inverse mapping: progress 30 gives 0.3 + 0.5 = 0.8. Because the speed range
                    // is exactly 1.0 wide, dividing by 100 is enough.
                    speed = progress * 1.0f / 100 + MIN_SPEED;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @SensorsDataInstrumented
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });


            SwitchCompat translateSwitch = (SwitchCompat) moreView.findViewById(R.id.translate_switch);
            translateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SensorsDataInstrumented
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the preference is written; drawCurrentTrackInfo reads it for each
                    // track, so the change shows from the next highlighted track, and switching
                    // off also hides any visible translation now.
                    PreferenceUtil.setSharePref(ClickReadActivity.this, "click_read_translate", isChecked);
                    if (!isChecked) {
                        translateView.setVisibility(View.GONE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
            // This local showTranslate shadows the field and reflects only the stored preference.
            boolean showTranslate = PreferenceUtil.getSharePref(this, "click_read_translate", true);
            translateSwitch.setChecked(showTranslate);
            if (!showTranslate) {
                translateView.setVisibility(View.GONE);
            }

            moreSettingWindow = new PopupWindow(moreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            moreSettingWindow.setTouchable(true);
            moreSettingWindow.setOutsideTouchable(true);
            moreSettingWindow.setAnimationStyle(R.style.ClickReadPopMenuStyle);
            moreSettingWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            moreSettingWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1;
                    getWindow().setAttributes(lp);
                    if (systemUiHelper != null) {
                        systemUiHelper.hide();
                    }
                }
            });
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        moreSettingWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    /**
     * Sets the window's own brightness as a 0..1 fraction, e.g. 128 gives about 0.50. Values below
     * 1 are ignored, so dragging the bar to 0 leaves the last brightness in place.
     */
    private void setScreenBrightness(int brightness) {
        if (brightness < 1) {
            return;
        }

        mBrightness = brightness;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness / 255.0f;
        window.setAttributes(params);
    }

    /**
     * Reads the system brightness only while nothing is stored yet; if that read fails mBrightness
     * stays 0 and the seek bar starts at 0.
     */
    private int getScreenBrightness() {
        if (mBrightness == 0) {
            try {
                mBrightness = Settings.System.getInt(getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mBrightness;
    }

    /**
     * Leaves any reading mode first, then builds SdkEvent 0 naming this book, the current page and
     * the type click; online is 1 for every book state other than 2.
     */
    private void feedback() {
        resetNormal();
        Book.BookPage page = getCurrentPage();
        int state = BookSdkManager.getInstance().getBookState(bookId);
        SdkEvent event = new SdkEvent(0);
        event.bookId = bookId;
        event.online = state != 2 ? 1 : 0;
        event.type = "click";
        event.page = page.page_name;
        EventBus.a().d(event);
    }

    /**
     * One dispatcher for every view registered in initView; the follow-read button goes through
     * the permission check before followRead.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back || id == R.id.simple_back) {
            backPress();
        } else if (id == R.id.play_pause) {
            playPausePress();
        } else if (id == R.id.catalog) {
            openCatalog();
        } else if (id == R.id.repeat_option) {
            repeatSinglePress();
        } else if (id == R.id.read_area) {
            readArea();
        } else if (id == R.id.rl_read_lin_speed) {
            read_lin_speed();
        } else if (id == R.id.stop_read) {
            resetNormal();
        } else if (id == R.id.continue_read) {
            continueRead();
        } else if (id == R.id.repeat_read) {
            repeatRead();
        } else if (id == R.id.follow_read) {
            requestPermission();
        } else if (id == R.id.toggle) {
            onToggle();
        } else if (id == R.id.start_read) {
            startFollowRead();
        } else if (id == R.id.result_detail) {
            showResultDetail();
        } else if (id == R.id.result_retry) {
            retryTest();
        } else if (id == R.id.result_next) {
            nextTest();
        } else if (id == R.id.result_share) {
            shareResult();
        } else if (id == R.id.quit_test) {
            quitTest();
        } else if (id == R.id.result_close) {
            closeResult();
        } else if (id == R.id.detail_close) {
            closeDetail();
        } else if (id == R.id.show_result) {
            showResult();
        } else if (id == R.id.setting) {
            showMoreSetting();
        } else if (id == R.id.cell) {
            openHtml();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * followRead runs right away when the ContextCompat check returns PERMISSION_GRANTED;
     * otherwise ActivityCompat is called with RECORD_AUDIO and
     * MY_PERMISSIONS_REQUEST_RECORD_AUDIO, the code onRequestPermissionsResult handles.
     */
    private void requestPermission() {
        if (ContextCompat.b(ClickReadActivity.this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.a(ClickReadActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
        } else {
            followRead();
        }
    }

    public void backPress() {
        finish();
    }

    public void playPausePress() {
        playPause();
    }


    /**
     * Shows the catalog overlay; onBackPressed, onItemClick and onCloseCatalog hide it again.
     */
    public void openCatalog() {
        UmsAgent.a("dd100005", bookId);
        ViewAnimationUtil.show(catalogLayout);
    }

    /**
     * Toggles single-sentence repeat, which nextTrack reads at each track end; the toast confirms
     * the new state.
     */
    public void repeatSinglePress() {
        repeatSingle = !repeatSingle;
        updateSingleRepeat();
        toast(repeatSingle ? "单句重复已开" : "单句重复已关");
    }

    /**
     * Toggles the click-area outlines on every built page now and stores the choice, which
     * showBitmap reads for pages built later.
     */
    public void readArea() {
        showReadArea = !showReadArea;
        updateReadArea();
        showClickArea(showReadArea);
        PreferenceUtil.setSharePref(this, "click_read_area_show", showReadArea);
    }

    /**
     * Toggles the translation field and preference; switching off also hides the translation view.
     */
    public void translate() {
        showTranslate = !showTranslate;
        updateTranslate();
        if (!showTranslate) {
            translateView.setVisibility(View.GONE);
        }
        PreferenceUtil.setSharePref(this, "click_read_translate", showTranslate);
    }

    /**
     * Visibility state of the speed panel, flipped by read_lin_speed and readSpeed.
     */
    boolean isShowReadSpeed = false;

    public void read_lin_speed() {
        if (isShowReadSpeed) {
            isShowReadSpeed = false;
            rlReadLinSpeed.setVisibility(View.GONE);

        } else {
            isShowReadSpeed = true;
            rlReadLinSpeed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides toggling the panel, binds the activity's speed seek bar with the same 0..100 mapping
     * used in showMoreSetting.
     */
    public void readSpeed() {
        if (isShowReadSpeed) {
            isShowReadSpeed = false;
            rlReadLinSpeed.setVisibility(View.GONE);

        } else {
            isShowReadSpeed = true;
            rlReadLinSpeed.setVisibility(View.VISIBLE);
        }
        speedSeekBar.setMax(100);
        int speeprogress = (int) ((speed - MIN_SPEED) * 100 / (MAX_SPEED - MIN_SPEED));
        speedSeekBar.setProgress(speeprogress);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed = progress * 1.0f / 100 + MIN_SPEED;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    /**
     * First blocked page in trial mode: five pages after firstPageIndex, capped at the last page.
     * Example: first page 2 in a 40-page book gives 7, so pages 2 to 6 stay open; a 4-page book
     * starting at 0 gives 3.
     */
    private int getMaxExpPage() {
        return Math.min(firstPageIndex + 5, bookPage.size() - 1);
    }

    /**
     * Purchase prompt for trial mode. The confirm button builds SdkEvent 2 with this book, the
     * feature type and this activity and then returns to NORMAL; cancel only hides the system bars
     * again.
     */
    private void showExpDialog(final String type) {
        new AlertDialog.Builder(this)
                .a("提示")
                .b("当前为体验模式，购买后可以使用完整版哦~")
                .a(false)
                .a("前往购买", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SdkEvent event = new SdkEvent(2);
                        event.bookId = bookId;
                        event.type = type;
                        event.activity = ClickReadActivity.this;
                        EventBus.a().d(event);
                        resetNormal();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                    }
                })
                .b("取消", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (systemUiHelper != null) {
                            systemUiHelper.hide();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                    }
                })
                .b()
                .show();
    }

    /**
     * Leaves trial mode when the payment extras name this book with either the clickread or the
     * evaluation type.
     */
    @Override
    protected void paySuccess(Intent intent) {
        String payBookId = intent.getStringExtra("bookid");
        String payType = intent.getStringExtra("type");
        if (payType.equals("clickread") && payBookId.equals(bookId)) {
            isExpMode = false;
        }
        if (payType.equals("evaluation") && payBookId.equals(bookId)) {
            isExpMode = false;
        }
    }

    /**
     * Audio keys control the music stream and the screen stays on while reading. Views must be
     * found before listeners are attached, and the receiver and EventBus registration come before
     * init, which starts the background book load that ends in initTaskDone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        openTime = System.currentTimeMillis();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            systemUiHelper = new SystemUiHelper(this, 3, 3);
        }
        setContentView(R.layout.activity_click_read);
        initView();
        engineTypeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtil.setSharePref(ClickReadActivity.this, "online_engine_mode", isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // The page-change listener updates the counter, stops audio and enforces the trial bounce;
        // the catalog list gets a vertical layout with dividers.
        mViewPager.setPageTransformer(true, new PageTransformer());
        mViewPager.addOnPageChangeListener(pageChangeListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        updateSingleRepeat();
        // Both toggles start from their stored preferences; read-area defaults to off and
        // translation to on.
        showReadArea = PreferenceUtil.getSharePref(this, "click_read_area_show", false);
        updateReadArea();
        showTranslate = PreferenceUtil.getSharePref(this, "click_read_translate", true);
        updateTranslate();
        networkChangeListener = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        // Connectivity broadcasts go to NetworkConnectChangedReceiver; the receiver is
        // unregistered at the end of onDestroy.
        registerReceiver(networkChangeListener, filter);
        EventBus.a().a(this);
        init();

    }

    /**
     * Looks up every view once and routes the clickable ones through onClick.
     */
    private void initView() {
        readType = (RelativeLayout) findViewById(R.id.rl_read_type);
        mViewPager = (HackyViewPager) findViewById(R.id.pager);
        catalogLayout = findViewById(R.id.catalog_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mPlayPauseView = (ImageView) findViewById(R.id.play_pause);
        mRepeatSingleView = (TextView) findViewById(R.id.repeat_option);
        mReadAreaView = (TextView) findViewById(R.id.read_area);
        speedSeekBar = (SeekBar) findViewById(R.id.speed_seekbar);
        rlReadLinSpeed = (LinearLayout) findViewById(R.id.rl_read_lin_speed);
        translateView = (TextView) findViewById(R.id.translate_view);
        infoView = (TextView) findViewById(R.id.repeat_select_info);
        pageNumberView = (TextView) findViewById(R.id.page_number_view);
        thumbnailListView = (RecyclerView) findViewById(R.id.thumbnail_list);
        startfollowRead = (TextView) findViewById(R.id.start_read);
        stopBtn = findViewById(R.id.stop_read);
        showResultView = (TextView) findViewById(R.id.show_result);
        testingLayout = findViewById(R.id.testing_layout);
        voiceTextView = (TextView) findViewById(R.id.voice_text);
        voiceMicView = (ImageView) findViewById(R.id.voice_mic);
        voiceProgressView = (RoundProgressBar) findViewById(R.id.voice_progress);
        testResultLayout = findViewById(R.id.test_result_layout);
        testResultView = findViewById(R.id.result_layout);
        resultScoreView = (TextView) findViewById(R.id.result_score);
        testTipLayout = findViewById(R.id.test_tip_layout);
        testDetailLayout = findViewById(R.id.test_detail_layout);
        resultPager = (ViewPager) findViewById(R.id.detail_pager);
        pageIndicator = (PageIndicator) findViewById(R.id.detail_indicator);
        engineTypeCb = (CheckBox) findViewById(R.id.engine_type);
        share = findViewById(R.id.result_share);
        simpleBack = findViewById(R.id.simple_back);
        header = findViewById(R.id.clickread_header);
        cell = (TextView) findViewById(R.id.cell);
        toggle = (ImageView) findViewById(R.id.toggle);
        continueRead = (ImageView) findViewById(R.id.continue_read);
        followRead = (ImageView) findViewById(R.id.follow_read);
        repeatRead = (ImageView) findViewById(R.id.repeat_read);
        findViewById(R.id.catalog).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.result_detail).setOnClickListener(this);
        findViewById(R.id.result_retry).setOnClickListener(this);
        findViewById(R.id.result_next).setOnClickListener(this);
        findViewById(R.id.quit_test).setOnClickListener(this);
        findViewById(R.id.result_close).setOnClickListener(this);
        findViewById(R.id.detail_close).setOnClickListener(this);
        findViewById(R.id.setting).setOnClickListener(this);
        simpleBack.setOnClickListener(this);
        mPlayPauseView.setOnClickListener(this);
        catalogLayout.setOnClickListener(this);
        mRepeatSingleView.setOnClickListener(this);
        mReadAreaView.setOnClickListener(this);
        rlReadLinSpeed.setOnClickListener(this);
        stopBtn.setOnClickListener(this);
        continueRead.setOnClickListener(this);
        repeatRead.setOnClickListener(this);
        followRead.setOnClickListener(this);
        toggle.setOnClickListener(this);
        startfollowRead.setOnClickListener(this);
        share.setOnClickListener(this);
        showResultView.setOnClickListener(this);
        cell.setOnClickListener(this);
    }

    /**
     * Follow-read audio is stopped in onPause, so an unfinished test plays the current track again
     * on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        time = System.currentTimeMillis();
        activityPaused = false;
        if (readMode == ReadMode.FOLLOW_READ && mCurrentTrackInfo != null && !testFinished) {
            playTrackInfo(mCurrentTrackInfo);
        }
        if (systemUiHelper != null) {
            systemUiHelper.hide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume stores a start timestamp, and this converts it into the visible duration that
        // gets saved.
        time = System.currentTimeMillis() - time;
        StatisticsUtils.saveReadTime(this, time, bookId);
        activityPaused = true;
        // Only follow-read stops the player here; other modes leave it as it is.
        if (readMode == ReadMode.FOLLOW_READ) {
            getAudioPlayer().stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Tears down in order: records the current track when the play state is not 1, cancels page
     * downloads and stops the executor, releases the recording player and saves the current page
     * unless it is an e-card. It then builds the read, click and evaluation statistics and passes
     * them to EventBus before unregistering.
     */
    @Override
    protected void onDestroy() {
        UmsAgent.a("dd100002", bookId);
        if (getAudioPlayer().getPlayState() != 1) {
            addTrackInfoThree1(mCurrentTrackInfo, currentTime);
        }
        if (mAdapter != null) {
            for (PageViewHolder holder : mAdapter.holders) {
                if (holder != null) {
                    holder.cancelLoadTask();
                }
            }
        }
        singleThreadExecutor.shutdownNow();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The saved index is what initUI resumes from next time, and getUnitAndTitle below reads
        // it back.
        if (!isEcard() && bookPage != null && mViewPager.getCurrentItem() < bookPage.size()) {
            PreferenceUtil.saveLastRead(this, bookId, mViewPager.getCurrentItem());
        }
        statisticsEvaluateInfo.setTracks(tracksBeanList);
        statisticsEvaluateInfo.setBook_id(bookId);
        clickReadInfo.setTracks(clickTracksBeanList);
        clickReadInfo.setBook_id(bookId);
        // Read time is clamped to 0..1,800,000 ms and reported in whole seconds, e.g. 95,400 ms
        // gives 95 and two hours gives 1800.
        long readTime = Math.min(System.currentTimeMillis() - openTime, 1800000L);
        readTime = Math.max(0, readTime);
        Logger.d("record book:" + bookId);
        SdkEvent event = new SdkEvent(1);

        event.bookread = new Record.BookreadBean();
        event.bookread.bookid = bookId;
        event.bookread.duration = String.valueOf(readTime / 1000);
        event.bookread.playtime = RJUtils.formatCurrentTime();
        getUnitAndTitle();
        EventBus.a().d(event);

        if (clickReadInfo != null) {
            EventBus.a().d(clickReadInfo);
        }
        if (statisticsEvaluateInfo != null) {
            EventBus.a().d(statisticsEvaluateInfo);
        }
        if (closeInfo != null) {
            EventBus.a().d(closeInfo);
        }
        // With infos null, playStateChange records nothing for any late state change.
        infos = null;
        super.onDestroy();
        EventBus.a().c(this);
        unregisterReceiver(networkChangeListener);
    }

    /**
     * Builds closeInfo with the unit and title of the first book item whose page list contains the
     * saved last-read page, plus the 1-based current page. Both texts stay null when no item
     * matches. Example: current item 4 is saved first, so an item listing page 4 is used and
     * pageIndex becomes 5.
     */
    private void getUnitAndTitle() {
        int index = PreferenceUtil.getLastRead(this, bookId);
        if (book == null) {
            return;
        }
        if (book.bookaudio == null) {
            return;
        }
        if (book.bookaudio.bookitem == null) {
            return;
        }
        String unit = null;
        String title = null;
        for (Book.BookItem bookItem : book.bookaudio.bookitem) {
            for (int page : bookItem.pageindex) {
                if (index == page) {
                    unit = bookItem.unit;
                    title = bookItem.title;
                    break;
                }
            }
            if (unit != null) {
                break;
            }
        }
        closeInfo = new CloseInfo();
        closeInfo.unit = unit;
        closeInfo.title = title;
        closeInfo.pageIndex = mViewPager.getCurrentItem() + 1;

    }

    /**
     * Same search for any page index, returning the unit of the first item that lists it, or null
     * when none does or the book data is missing.
     */
    private String getUnitName(int index) {
        if (book == null) {
            return null;
        }
        if (book.bookaudio == null) {
            return null;
        }
        if (book.bookaudio.bookitem == null) {
            return null;
        }
        String unit = null;
        for (Book.BookItem bookItem : book.bookaudio.bookitem) {
            for (int page : bookItem.pageindex) {
                if (index == page) {
                    unit = bookItem.unit;
                    break;
                }
            }
            if (unit != null) {
                return unit;
            }
        }
        return unit;
    }

    /**
     * Back first closes an open catalog and only leaves the screen when the catalog is not shown.
     */
    @Override
    public void onBackPressed() {
        if (catalogLayout.isShown()) {
            catalogLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void updateSingleRepeat() {
        int id = repeatSingle ? R.drawable.rjclickread_menu_single_repeat_on :
                R.drawable.rjclickread_menu_single_repeat_off;
        mRepeatSingleView.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
    }

    private void updateReadArea() {
        int id = showReadArea ? R.drawable.rjclickread_menu_show_read_area :
                R.drawable.rjclickread_menu_no_show_read_area;
        mReadAreaView.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
    }

    private void updateTranslate() {
        int id = showTranslate ? R.drawable.rjclickread_menu_translate : R.drawable.rjclickread_menu_no_translate;
    }

    /**
     * Applies to every page the adapter currently holds; pages built later take the preference in
     * showBitmap. E-card books never show areas.
     */
    private void showClickArea(boolean showClickArea) {
        if (isEcard()) {
            return;
        }
        if (mAdapter != null) {
            for (PageViewHolder holder : mAdapter.holders) {
                if (holder != null) {
                    if (showClickArea) {
                        holder.clickReadView.drawAllClickRead();
                    } else {
                        holder.clickReadView.cleanAllClickRead();
                    }
                }
            }
        }
    }

    /**
     * Reads the launch extras and the book item, labels the word button by subject and chooses the
     * e-card or full header. The book is then loaded on the single-thread executor with its id and
     * catalogue URL, and the rest of the setup waits for initTaskDone.
     */
    private void init() {
        Intent intent = getIntent();
        item = intent.getParcelableExtra(ARG_BOOK);
        isExpMode = intent.getBooleanExtra(ARG_EXP_MODE, false);
        evalEnabled = intent.getBooleanExtra(ARG_EVAL, false);
        showFeedback = intent.getBooleanExtra(ARG_SHOW_FEEDBACK, true);
        showThumbnail = intent.getBooleanExtra(SHOW_THUMBNAIL, true);
        String catalogUrl = null;
        bookId = item.bookid;
        UmsAgent.a("dd100001", bookId);
        // A book name containing 语文 labels the word button 生字, and one containing 英语 labels it 单词
        // and sets isOpenBookEnglish, which openHtml uses; names matching neither keep the
        // layout's label and a false flag.
        if (item.bookname.indexOf("语文") != -1) {
            cell.setText("生字");
            isOpenBookEnglish = false;
        } else if (item.bookname.indexOf("英语") != -1) {
            cell.setText("单词");
            isOpenBookEnglish = true;
        }
        if (isEcard()) {
            simpleBack.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        } else {
            simpleBack.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        }

        if (item != null) {
            bookId = item.bookid;
            isHiq = item.hiq;
            evaluation = item.evaluation;
            catalogUrl = item.catalogueurl;
        }
        showProgress("正在加载...");
        new BookLoadTask(this).executeOnExecutor(singleThreadExecutor, bookId, catalogUrl);
    }

    /**
     * Runs with the result of BookLoadTask, whose item replaces the launch item. Only a book with
     * pages, audio data and a booktype other than fake reaches initUI; a fake book offers a fresh
     * download and closes the screen either way.
     */
    @Override
    public void initTaskDone(Book book, BookList.Item item) {
        hideProgress();
        if (item != null) {
            this.item = item;
            isHiq = item.hiq;
            evaluation = item.evaluation;
        }
        if (book == null) {
            showErrorDialog("无法打开书本", true);
        } else if (book.bookpage == null || book.bookpage.isEmpty()) {
            toast("本书不支持点读");
            finish();
        } else {
            if (book.bookaudio == null) {
                showErrorDialog("无法打开书本", true);
            } else if (!TextUtils.isEmpty(book.bookaudio.booktype) && book.bookaudio.booktype.equals("fake")) {
                new AlertDialog.Builder(this)
                        .a("提示")
                        .b("请更新书本后再使用，点击确定立刻更新")
                        .a(false)
                        .a("确定", new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                download(false);
                                finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                            }
                        })
                        .b("取消", new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                            }
                        }).b()
                        .show();
            } else {
                this.book = book;
                bookPage = book.bookpage;
                initUI();
            }
        }
    }

    /**
     * With toast true, books in state 2 or 3 or in state 1 only get a message. Otherwise, and
     * always when toast is false, the local copy is deleted, a new download is started and
     * SdkEvent 4 is built for this book.
     */
    private void download(boolean toast) {
        if (item == null) {
            return;
        }
        int state = BookSdkManager.getInstance().getBookState(bookId);
        if (toast && (state == 2 || state == 3)) {
            toast("这本书已下载");
        } else if (toast && state == 1) {
            toast("这本书已在下载队列");
        } else {
            Logger.i("start download: " + bookId);
            BookSdkManager.getInstance().deleteBook(bookId);
            BookSdkManager.getInstance().startDownload(item);
            toast(item.bookname + "开始下载");
            SdkEvent event = new SdkEvent(4);
            event.bookId = bookId;
            EventBus.a().d(event);
        }
    }

    /**
     * E-card books hide the full header, the mode menu, click areas and translations, and their
     * position is not saved as last read.
     */
    private boolean isEcard() {
        return item != null && (!TextUtils.isEmpty(item.clicktype) && item.clicktype.equals("ecard"));
    }

    /**
     * Copies the bundled welcome.mp3 into the cache directory once and plays the copy from there
     * on every call.
     */
    private void playWelcome() {
        File welcome = new File(getCacheDir(), "welcome_sound");
        if (!welcome.exists()) {
            try {
                InputStream is = getAssets().open("welcome.mp3");
                RJUtils.inputStreamToFile(is, welcome);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (welcome.exists() && getAudioPlayer() != null) {
            getAudioPlayer().playFile(welcome);
        }
    }

    /**
     * Page changes from code go through the trial check: pages at or past getMaxExpPage open the
     * purchase dialog instead of turning.
     */
    void setPage(int page) {
        if (isExpMode && page >= getMaxExpPage()) {
            showExpDialog("clickread");
        } else {
            mViewPager.setCurrentItem(page);
        }
    }

    /**
     * Same check as setPage, and additionally calls UmsAgent with the book and page before
     * turning.
     */
    public void setBottomPage(int page) {
        if (isExpMode && page >= getMaxExpPage()) {
            showExpDialog("clickread");
        } else {
            UmsAgent.a("dd100011", bookId + "," + page);
            mViewPager.setCurrentItem(page);
        }
    }

    int getCurrent() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    /**
     * Called once the book is loaded: the catalog and pager are built, the start page is chosen,
     * first-run tips and the menu hint are shown, and the system bars are hidden.
     */
    private void initUI() {
        initCatalog();
        initAdapter();
        showPageNumber(0);
        int lastRead = PreferenceUtil.getLastRead(this, bookId);
        // A saved page inside the book is used once and reset to 0, so onDestroy has to save it
        // again. Trial mode always starts at the first page of the first book item, which is also
        // what sets firstPageIndex for getMaxExpPage.
        if (!isExpMode && lastRead > 0 && lastRead < bookPage.size()) {
            PreferenceUtil.saveLastRead(this, bookId, 0);
            setPage(lastRead);
        } else {
            firstPageIndex = getFirstPageOfBookItem(book.bookaudio.bookitem.get(0));
            setPage(firstPageIndex);
        }
        // The tips chain shows once per app version: tips2, tips5, tips3 and tips4 in turn, and
        // only the last tap stores the current version code.
        if (PreferenceUtil.getSharePref(this, "click_read_version", 0) < RJUtils.getVersionCode(this)) {
            ViewStub stub = (ViewStub) findViewById(R.id.tips_container);
            final View tipsContainer = stub.inflate();
            final View tips2View = tipsContainer.findViewById(R.id.tips2);
            final View tips3View = tipsContainer.findViewById(R.id.tips3);
            final View tips4View = tipsContainer.findViewById(R.id.tips4);
            final View tips5View = tipsContainer.findViewById(R.id.tips5);

            tips2View.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    tips2View.setVisibility(View.GONE);
                    tips5View.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tips5View.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    tips5View.setVisibility(View.GONE);
                    tips3View.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tips3View.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    tips3View.setVisibility(View.GONE);
                    tips4View.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tips4View.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    tipsContainer.setVisibility(View.GONE);
                    PreferenceUtil.setSharePref(ClickReadActivity.this, "click_read_version", RJUtils.getVersionCode(ClickReadActivity.this));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        share.setVisibility(showFeedback ? View.VISIBLE : View.GONE);
        if (isEcard()) {
            readType.setVisibility(View.GONE);
        } else {
            readType.setVisibility(View.VISIBLE);
            // For the first six openings the menu animation plays as a hint, counted in the
            // arcmenu_open preference.
            int number = PreferenceUtil.getSharePref(this, "arcmenu_open", 0);
            if (number < 6 && !menuExpanded) {
                number++;
                PreferenceUtil.setSharePref(this, "arcmenu_open", number);
                toggleMenu();
            }
        }
        if (systemUiHelper != null) {
            systemUiHelper.hide();
        }
    }

    /**
     * Falls back to page 0 when the item or its page list is null or empty.
     */
    private int getFirstPageOfBookItem(Book.BookItem item) {
        if (item != null && item.pageindex != null && item.pageindex.length > 0) {
            return item.pageindex[0];
        }
        return 0;
    }

    /**
     * Shows a 1-based position, e.g. index 4 of 40 pages reads 5/40, and scrolls the thumbnail
     * strip to the same page; a visible strip gets its hide timer restarted.
     */
    private void showPageNumber(int pageIndex) {
        pageNumberView.setText(pageIndex + 1 + "/" + bookPage.size());
        if (thumbnailAdapter != null) {
            thumbnailAdapter.notifyDataSetChanged();
        }
        if (thumbnailListView.getVisibility() == View.VISIBLE) {
            showThumbnail();
        }
        thumbnailListView.scrollToPosition(pageIndex);
    }

    /**
     * Stamps each track with its page index, which playback, holder lookup and trial checks all
     * use, and gathers every track in one sorted list for continue and repeat modes. This must run
     * before any track is played.
     */
    private void initAdapter() {
        int index = 0;
        for (Book.BookPage page : bookPage) {
            if (page.track_info != null) {
                for (Book.TrackInfo info : page.track_info) {
                    info.pageIndex = index;
                    allTracks.add(info);
                }
            }
            index++;
        }
        Collections.sort(allTracks);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailListView.setLayoutManager(manager);
        thumbnailAdapter = new ThumbnailAdapter(this, bookPage);
        thumbnailListView.setAdapter(thumbnailAdapter);
        // Scrolling the strip keeps it on screen by restarting the five-second hide timer.
        thumbnailListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                showThumbnail();
            }
        });
        showThumbnail();

        mAdapter = new ClickReadPagerAdapter(this);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * Does nothing when thumbnails are switched off by the launch extra. Each call reposts
     * hideRunnable, so the strip hides five seconds after the last call.
     */
    private void showThumbnail() {
        if (!showThumbnail) {
            return;
        }
        if (thumbnailListView.getVisibility() == View.GONE) {
            ViewAnimationUtil.show(thumbnailListView, 300);
        }
        thumbnailListView.removeCallbacks(hideRunnable);
        long duration = 5000;
        thumbnailListView.postDelayed(hideRunnable, duration);
    }

    private void hideThumbnail() {
        if (thumbnailListView.getVisibility() == View.VISIBLE) {
            ViewAnimationUtil.hide(thumbnailListView, 300);
        }
    }

    /**
     * Skips the hide animation once the activity is finishing.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                hideThumbnail();
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Each page change updates the counter, hides any translation and, in NORMAL mode with
        // play state 3, stops the player so a tapped track does not keep playing under a new page.
        @Override
        public void onPageSelected(int position) {
            UmsAgent.a("dd100007", bookId + "," + position);
            Log.i(TAG, "onPageSelected:onPageSelected");
            showPageNumber(position);
            if (translateView != null && translateView.getVisibility() == View.VISIBLE) {
                translateView.setVisibility(View.GONE);
            }
            if (getAudioPlayer() != null && getAudioPlayer().getPlayState() == 3 &&
                    readMode == ReadMode.NORMAL) {
                getAudioPlayer().stop();
            }
            // Trial bounce: swiping onto a blocked page moves back one page and shows the purchase
            // dialog; with a limit of 7, page 7 returns to 6.
            if (isExpMode && position >= getMaxExpPage()) {
                setPage(position - 1);
                showExpDialog("clickread");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Builds the catalog list by inserting a header item whenever the unit changes, e.g. units A,
     * A, B give header A, two items, header B, one item. Each book item gets its position as id,
     * counting items that are not listed, and only click-read items are added.
     */
    private void initCatalog() {
        ArrayList<Book.BookItem> items = new ArrayList<>();
        String unit = null;
        int index = 0;
        for (Book.BookItem bookItem : book.bookaudio.bookitem) {
            if (TextUtils.isEmpty(unit) || !unit.equals(bookItem.unit)) {
                unit = bookItem.unit;
                Book.BookItem titleItem = new Book.BookItem();
                titleItem.unit = unit;
                titleItem.isHeader = true;
                items.add(titleItem);
            }
            bookItem.id = index;
            if (bookItem.clickread) {
                items.add(bookItem);
            }
            index++;
        }

        CatalogAdapter catalogAdapter = new CatalogAdapter(this, items);
        mRecyclerView.setAdapter(catalogAdapter);
    }

    /**
     * Jumps to the first page of the chosen item after the trial check, ending an active continue,
     * repeat or follow-read mode first.
     */
    void onItemClick(Book.BookItem bookItem) {
        catalogLayout.setVisibility(View.GONE);
        int page = getFirstPageOfBookItem(bookItem);
        if (isExpMode && page >= getMaxExpPage()) {
            showExpDialog("clickread");
        } else {
            if (readMode == ReadMode.REPEAT || readMode == ReadMode.CONTINUE || readMode == ReadMode.FOLLOW_READ) {
                //已经在点读状态，直接切换模式
                resetNormal();
            }
            setPage(page);
            UmsAgent.a("dd100006", bookId + "," + page);
        }
    }

    void onCloseCatalog() {
        catalogLayout.setVisibility(View.GONE);
    }

    /**
     * Common exit from every mode: clears follow-read marks and the repeat selection, cancels the
     * delayed play, turns single repeat off, restores the mode menu, stops the player, clears
     * highlights and translation and unlocks the pager.
     */
    public void resetNormal() {
        if (readMode == ReadMode.FOLLOW_READ) {
            // Test marks are only drawn on the current page, so only its holder is cleared.
            PageViewHolder holder = mAdapter.getHolder(mViewPager.getCurrentItem());
            if (holder != null) {
                holder.clickReadView.cleanAllTest();
            }
        }
        cleanSelectRect();
        if (pendingRunnable != null) {
            mViewPager.removeCallbacks(pendingRunnable);
        }
        readMode = ReadMode.NORMAL;

        repeatSingle = false;
        updateSingleRepeat();
        stopBtn.setVisibility(View.GONE);
        mPlayPauseView.setVisibility(View.GONE);
        showResultView.setVisibility(View.GONE);
        testingLayout.setVisibility(View.GONE);
        testTipLayout.setVisibility(View.GONE);
        testResultLayout.setVisibility(View.GONE);
        testDetailLayout.setVisibility(View.GONE);

        readType.setVisibility(View.VISIBLE);
        if (getAudioPlayer() != null) {
            getAudioPlayer().stop();
        }
        cleanAllMark();
        translateView.setVisibility(View.GONE);
        mViewPager.setLocked(false);
        infoView.setVisibility(View.GONE);
    }

    /**
     * Starts continuous reading from the first track of the current page. Nothing happens outside
     * NORMAL mode or while the page's resources are still downloading; a page without tracks shows
     * a dialog instead.
     */
    public void continueRead() {
        UmsAgent.a("dd100008", bookId + ",0");
        toggleMenu();
        hideThumbnail();
        if (readMode == ReadMode.NORMAL) {
            Book.TrackInfo track = getFirstTrack(mViewPager.getCurrentItem());
            if (track == null) {
                showDialog("本页没有可点读内容，请选择其它页");
            } else if (getCurrentPage().isResourcePrepared) {
                repeatSingle = false;
                updateSingleRepeat();
                readMode = ReadMode.CONTINUE;
                // The pager stays locked for the whole mode; resetNormal unlocks it.
                mViewPager.setLocked(true);
                stopBtn.setVisibility(View.VISIBLE);
                mPlayPauseView.setVisibility(View.VISIBLE);
                readType.setVisibility(View.GONE);
                playTrackInfo(track);
            }
        }
    }

    /**
     * Records how long a track was heard for the click-read statistics. playTime is currentTime
     * minus the track start in track-time units; negative values and values more than 0.3 past the
     * track length are dropped. Example: start 12.0, end 14.5 and currentTime 14.7 give 2.7
     * against 2.5, so it is kept; 15.0 gives 3.0 and is dropped.
     */
    private void addTrackInfoThree1(Book.TrackInfo trackInfo, float currentTime) {
        ClickReadInfo.TracksBean info1 = new ClickReadInfo.TracksBean();
        float playTime = currentTime - trackInfo.track_austart;
        float duration = trackInfo.track_auend - trackInfo.track_austart;
        if (playTime < 0) {
            return;
        }
        if (playTime - duration > 0.3) {
            return;
        }
        int wordId = trackInfo.track_id;
        String txt = trackInfo.track_txt;
        int pageIndex = trackInfo.pageIndex;
        String unitName = getUnitName(trackInfo.pageIndex);
        info1.setTrack_txt(txt);
        info1.setWord_id(String.valueOf(wordId));
        info1.setPageIndex(pageIndex);
        info1.setUnit_name(unitName);
        boolean isSame = false;
        // A track already listed is replaced by a new entry at the end carrying the old durations
        // plus this one; the loop breaks right after the removal, so iteration does not continue
        // over the changed list.
        for (ClickReadInfo.TracksBean clickTrackInfo : clickTracksBeanList) {
            if (clickTrackInfo.equals(info1)) {
                List<Float> durations = clickTrackInfo.getDurations();
                clickTracksBeanList.remove(clickTrackInfo);
                durations.add(playTime);
                ClickReadInfo.TracksBean tracksBean = new ClickReadInfo.TracksBean();
                tracksBean.setWord_id(String.valueOf(wordId));
                tracksBean.setTrack_txt(txt);
                tracksBean.setPageIndex(pageIndex);
                tracksBean.setUnit_name(unitName);
                tracksBean.setDurations(durations);
                clickTracksBeanList.add(tracksBean);
                isSame = true;
                break;
            }
        }
        if (!isSame) {
            List<Float> durations = new ArrayList<>();
            durations.add(playTime);
            info1.setDurations(durations);
            clickTracksBeanList.add(info1);
        }
    }

    /**
     * Same filter and merge as addTrackInfoThree1, but keyed by book and word id and stored in
     * infos.
     */
    private void addTrackInfoThree(Book.TrackInfo trackInfo, float currentTime) {
        ClickTrackInfo info1 = new ClickTrackInfo();
        int wordId = trackInfo.track_id;
        float playTime = currentTime - trackInfo.track_austart;
        float duration = trackInfo.track_auend - trackInfo.track_austart;
        if (playTime < 0) {
            return;
        }
        if (playTime - duration > 0.3) {
            return;
        }
        info1.setBookId(bookId);
        info1.setWordId(String.valueOf(wordId));
        boolean isSame = false;
        for (ClickTrackInfo clickTrackInfo : infos) {
            if (clickTrackInfo.equals(info1)) {
                List<Float> durations = clickTrackInfo.getDurations();
                infos.remove(clickTrackInfo);
                durations.add(playTime);
                ClickTrackInfo info2 = new ClickTrackInfo();
                info2.setBookId(bookId);
                info2.setWordId(String.valueOf(wordId));
                info2.setDurations(durations);
                infos.add(info2);
                isSame = true;
                break;
            }
        }
        if (!isSame) {
            List<Float> three = new ArrayList<>();
            three.add(playTime);
            info1.setDurations(three);
            infos.add(info1);
        }
    }

    /**
     * Returns null for a page with no tracks, which continueRead turns into a dialog.
     */
    private Book.TrackInfo getFirstTrack(int pageIndex) {
        List<Book.TrackInfo> trackInfos = getPage(pageIndex).track_info;
        if (trackInfos != null && !trackInfos.isEmpty()) {
            return trackInfos.get(0);
        } else {
            return null;
        }
    }

    /**
     * Enters the two-tap selection step when the current page is prepared; clickTrack takes the
     * first tap as the start and the second as the end.
     */
    public void repeatRead() {
        UmsAgent.a("dd100008", bookId + ",2");
        toggleMenu();
        hideThumbnail();
        if (readMode == ReadMode.NORMAL) {
            if (getCurrentPage().isResourcePrepared) {
                resetNormal();
                repeatStartTrack = null;
                repeatStopTrack = null;
                readMode = ReadMode.REPEAT_SELECT;
                infoView.setVisibility(View.VISIBLE);
                infoView.setText("第1步：请点击选择复读起始区域");
                readType.setVisibility(View.GONE);
                stopBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reached after the audio permission is granted. Books without evaluation get an unsupported
     * dialog, books whose evaluation is not enabled get the purchase dialog, and otherwise the
     * tips are shown when in NORMAL mode; the menu is collapsed in every case.
     */
    public void followRead() {
        if (evaluation) {
            if (evalEnabled) {
                if (readMode == ReadMode.NORMAL) {
                    followReadTips();
                }
            } else {
                showExpDialog("evaluation");
            }
        } else {
            showDialog("本书暂不支持跟读哦，请关注后续书本更新");
        }
        toggleMenu();
        hideThumbnail();
        UmsAgent.a("dd100008", bookId + ",1");
    }

    /**
     * Fans the three mode buttons upward by 60, 120 and 180 dp when opening and animates them back
     * when closing, flipping the toggle icon each time.
     */
    public void onToggle() {
        if (menuExpanded) {
            menuExpanded = false;
            toggle.setImageResource(R.drawable.add);
            closeTranslate(continueRead, -RJUtils.dp2px(this, 60));
            closeTranslate(followRead, -RJUtils.dp2px(this, 120));
            closeTranslate(repeatRead, -RJUtils.dp2px(this, 180));
        } else {
            menuExpanded = true;
            toggle.setImageResource(R.drawable.sub);
            startTranslate(continueRead, -RJUtils.dp2px(this, 60));
            startTranslate(followRead, -RJUtils.dp2px(this, 120));
            startTranslate(repeatRead, -RJUtils.dp2px(this, 180));
        }
    }

    /**
     * True while the mode buttons are fanned out; a tap on the page or any mode choice collapses
     * them.
     */
    private boolean menuExpanded = false;

    /**
     * Always animates the buttons toward the closed position and clears menuExpanded, whatever the
     * current state.
     */
    public void toggleMenu() {
        menuExpanded = false;
        toggle.setImageResource(R.drawable.add);
        closeTranslate(continueRead, -180);
        closeTranslate(followRead, -360);
        closeTranslate(repeatRead, -540);
    }

    /**
     * Animates translationY by dis while fading in from 0.2 to 1 over 500 ms; closeTranslate plays
     * the reverse movement and fade.
     */
    protected void startTranslate(View viewObject, float dis) {
        float y = viewObject.getTranslationX();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(viewObject, "translationY", y, y + dis);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(viewObject, "alpha", 0.2f, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(objectAnimator1).with(objectAnimator2);
        set.setDuration(500);
        set.start();
    }

    private void closeTranslate(View viewObject, float dis) {
        float y = viewObject.getTranslationX();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(viewObject, "translationY", y + dis, y);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(viewObject, "alpha", 1, 0.2f);
        AnimatorSet set = new AnimatorSet();
        set.play(objectAnimator1).with(objectAnimator2);
        set.setDuration(500);
        set.start();
    }

    /**
     * Shows the test tip and prepares the engine only when the page's resources are ready. The
     * online engine preference is forced to true on each call before the engine and its callback
     * are set up.
     */
    private void followReadTips() {
        if (!getCurrentPage().isResourcePrepared) {
            return;
        }
        testTipLayout.setVisibility(View.VISIBLE);
        PreferenceUtil.getSharePref(this, "engine_type", "offline_cs");
        PreferenceUtil.setSharePref(this, "online_engine_mode", true);
        initAiEngine();
        setAiEngineCallback(callback);
    }

    /**
     * Picks the engine type, collects the page's readable tracks, clears their old scores and
     * plays the first one; nextTrack starts recording once its audio passes the track end.
     */
    public void startFollowRead() {
        testTipLayout.setVisibility(View.GONE);
        // Online mode turns the default offline_cs into online_xf and keeps any other stored type;
        // offline mode always uses offline_cs, as does a missing network. Example: stored
        // offline_cs, online on and network up give online_xf.
        String type = PreferenceUtil.getSharePref(this, "engine_type", "offline_cs");
        boolean online = PreferenceUtil.getSharePref(this, "online_engine_mode", false);
        if (online) {
            if (type.equals("offline_cs")) {
                type = "online_xf";
            }
        } else {
            type = "offline_cs";
        }
        setEnginetype(RJUtils.isNetworkConnected(this) ? type : "offline_cs");
        currentTestTracks.clear();
        List<Book.TrackInfo> trackInfos = getCurrentPage().track_info;
        if (trackInfos != null) {
            for (Book.TrackInfo trackInfo : trackInfos) {
                // Tracks with empty or digit-only text are left out of the test.
                if (!TextUtils.isEmpty(trackInfo.track_txt) && !TextUtils.isDigitsOnly(trackInfo.track_txt)) {
                    currentTestTracks.add(trackInfo);
                }
            }
        }

        if (currentTestTracks.isEmpty()) {
            toast("本页没有可跟读内容，请选择其它页");
            resetNormal();
        } else {
            readMode = ReadMode.FOLLOW_READ;
            testFinished = false;
            for (Book.TrackInfo trackInfo : currentTestTracks) {
                // Scores are cleared so handleEngineResult and updateReadInfo can treat an empty
                // score as not yet tested.
                trackInfo.score = null;
            }
            PageViewHolder holder = mAdapter.getHolder(mViewPager.getCurrentItem());
            if (holder != null) {
                holder.clickReadView.drawAllTest();
            }
            mViewPager.setLocked(true);
            readType.setVisibility(View.GONE);
            stopBtn.setVisibility(View.VISIBLE);
            mPlayPauseView.setVisibility(View.GONE);
            showResultView.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);
            updateReadInfo();
            playTrackInfo(currentTestTracks.get(0));
        }
    }

    public void showResultDetail() {
        testResultLayout.setVisibility(View.GONE);
        testDetailLayout.setVisibility(View.VISIBLE);
    }

    public void retryTest() {
        testResultLayout.setVisibility(View.GONE);
        followReadTips();
    }

    /**
     * Moves on to the next page's test unless this is the last page or the next page is past the
     * trial limit.
     */
    public void nextTest() {
        if (mViewPager.getCurrentItem() == bookPage.size() - 1) {
            showDialog("当前已是最后一页");
        } else if (isExpMode && mViewPager.getCurrentItem() + 1 >= getMaxExpPage()) {
            showExpDialog("clickread");
        } else {
            setPage(mViewPager.getCurrentItem() + 1);
            testResultLayout.setVisibility(View.GONE);
            followReadTips();
        }
    }

    /**
     * Captures the result view's drawing cache, writes it at quality 85 to eval_bmp in the public
     * Downloads folder, and puts the file path and the shown score into SdkEvent 3.
     */
    public void shareResult() {
        SdkEvent event = new SdkEvent(3);
        event.score = resultScoreView.getText().toString();
        testResultView.setDrawingCacheEnabled(true);
        testResultView.buildDrawingCache();
        Bitmap bmp = testResultView.getDrawingCache();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "eval_bmp");
        RJUtils.compressBmpToFile(bmp, 85, file);
        event.imgFilePath = file.getAbsolutePath();
        EventBus.a().d(event);
    }

    public void quitTest() {
        testResultLayout.setVisibility(View.GONE);
        resetNormal();
    }

    public void closeResult() {
        testResultLayout.setVisibility(View.GONE);
    }

    public void closeDetail() {
        testDetailLayout.setVisibility(View.GONE);
    }

    public void showResult() {
        testResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores one engine result on the current track, records it in the evaluation statistics and
     * then plays the next unscored test track. When none is left it averages the scores, builds
     * SdkEvent 5 with every track's score and recording URL, and opens the result layer.
     */
    private void handleEngineResult(String score, List<String> words, List<String> scores, String filePath, String fileUrl) {
        testingLayout.setVisibility(View.GONE);
        mCurrentTrackInfo.score = score;
        mCurrentTrackInfo.words = words;
        mCurrentTrackInfo.scores = scores;
        mCurrentTrackInfo.filePath = filePath;
        mCurrentTrackInfo.fileUrl = fileUrl;

        StatisticsEvaluateInfo.TracksBean tracksBean = new StatisticsEvaluateInfo.TracksBean();
        tracksBean.setTrack_id(String.valueOf(mCurrentTrackInfo.track_id));
        tracksBean.setTrack_txt(mCurrentTrackInfo.track_txt);
        tracksBean.setPageIndex(mCurrentTrackInfo.pageIndex);
        if (mCurrentTrackInfo.score != null) {
            // Scores arrive as text and are truncated, e.g. 87.6 becomes 87.
            tracksBean.setScore((int) Float.parseFloat(mCurrentTrackInfo.score));
        }
        tracksBean.setUnit_name(getUnitName(mCurrentTrackInfo.pageIndex));
        List<WordsBean> wordsBeanList = new ArrayList<>();
        int position = 0;
        // a canceled evaluation passes no words
        if (words != null) {
            for (String word : words) {
                WordsBean wordsBean = new WordsBean();
                wordsBean.setWord(word);
                // words and scores are parallel lists; each word takes the score at the same
                // position, so scores must be at least as long as words.
                String temp = scores.get(position);
                wordsBean.setScore(Integer.parseInt(temp));
                wordsBeanList.add(wordsBean);
                position++;
            }
        }
        tracksBean.setWords(wordsBeanList);

        addEvaluateInfo(tracksBean);


        PageViewHolder holder = mAdapter.getHolder(mViewPager.getCurrentItem());
        if (holder != null) {
            holder.clickReadView.invalidate();
        }
        updateReadInfo();
        // While paused the next track is not started; onResume plays the current track again
        // instead.
        if (activityPaused) {
            return;
        }

        // The first test track without a score is played next, so a cancelled evaluation leaves
        // the current track unscored and offers it again.
        for (Book.TrackInfo trackInfo : currentTestTracks) {
            if (TextUtils.isEmpty(trackInfo.score)) {
                playTrackInfo(trackInfo);
                return;
            }
        }

        cleanAllMark();
        SdkEvent event = new SdkEvent(5);
        event.evaluation = new Record.EvaluationBean();
        event.evaluation.bookid = bookId;
        event.evaluation.page = getCurrentPage().page_name;
        event.evaluation.trackinfo = new ArrayList<>();
        int totalScore = 0;
        for (Book.TrackInfo trackInfo : currentTestTracks) {
            totalScore += (int) Float.parseFloat(trackInfo.score);
            Record.TrackinfoBean trackinfoBean = new Record.TrackinfoBean();
            trackinfoBean.score = trackInfo.score;
            trackinfoBean.trackid = trackInfo.track_id;
            trackinfoBean.url = trackInfo.fileUrl;
            trackinfoBean.track_text = trackInfo.track_txt;
            event.evaluation.trackinfo.add(trackinfoBean);
        }
        // Integer average, e.g. 85, 70 and 92 sum to 247 and give 82.
        totalScore = totalScore / currentTestTracks.size();
        event.evaluation.total_score = String.valueOf(totalScore);
        EventBus.a().d(event);

        resultScoreView.setText(String.valueOf(totalScore));
        testFinished = true;
        testResultLayout.setVisibility(View.VISIBLE);
        showResultView.setVisibility(View.VISIBLE);
        resultPager.setAdapter(new ResultDetailPagerAdapter());
        pageIndicator.setViewPager(resultPager);
    }

    /**
     * Keeps one entry per track by the bean's equals: a retest replaces the earlier entry in
     * place, and a new track is appended.
     */
    private void addEvaluateInfo(StatisticsEvaluateInfo.TracksBean tracksBean) {
        boolean exist = false;
        for (StatisticsEvaluateInfo.TracksBean tracksBean1 : tracksBeanList) {
            if (tracksBean1.equals(tracksBean)) {
                int position = tracksBeanList.indexOf(tracksBean1);
                tracksBeanList.set(position, tracksBean);
                exist = true;
                break;
            }
        }
        if (!exist) {
            tracksBeanList.add(tracksBean);
        }
    }

    /**
     * Shows done/total, counting tracks whose score is no longer empty.
     */
    private void updateReadInfo() {
        int finished = 0;
        for (Book.TrackInfo trackInfo : currentTestTracks) {
            if (!TextUtils.isEmpty(trackInfo.score)) {
                finished++;
            }
        }
        int total = currentTestTracks.size();
        infoView.setText("跟读评测中，已完成" + finished + "/" + total);
    }

    /**
     * Plays a recorded file with the separate MediaPlayer, reusing it after reset. The file
     * descriptor is handed over before the stream is closed, prepare runs synchronously on the
     * calling thread, and IO errors are only logged.
     */
    private void playAudioFile(String file) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            mediaPlayer.reset();
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Engine callbacks for follow-read: they drive the start button, the recording progress views
     * and the result flow, and choose between retrying, quitting and resetting on errors.
     */
    private EngineCallback callback = new EngineCallback() {
        @Override
        public void onNetworkStatus() {
            boolean connect = RJUtils.isNetworkConnected(ClickReadActivity.this);
            if (!connect) {
                startfollowRead.setText("请连接网络后重试");
                startfollowRead.setEnabled(false);
            } else {
                startfollowRead.setText("开始评测");
                startfollowRead.setEnabled(true);
                startfollowRead.setBackgroundResource(R.color.rjtheme_color);
            }
        }

        @Override
        public void onRecognizeStart() {
            boolean connect = RJUtils.isNetworkConnected(ClickReadActivity.this);
            // Without network the mode is reset, but the texts below are still updated.
            if (!connect) {
                toast("请检查网络");
                resetNormal();
            }
            voiceTextView.setText("正在识别...");
            voiceProgressView.setProgress(0);
        }

        @Override
        public void onVolumeLevel(int volume) {
            // Maps volume onto drawable levels 1500..9000, e.g. 0 gives 1500, 50 gives 5250 and
            // 100 gives 9000.
            int level = volume * 7500 / 100 + 1500;
            voiceMicView.getDrawable().setLevel(level);
        }

        @Override
        public void onRecordProgress(long total, long current) {
            voiceProgressView.setMax((int) total);
            voiceProgressView.setProgress((int) current);
        }

        @Override
        public void onEvaluateResult(String score, List<String> words, List<String> scores, String filePath, String fileUrl) {
            handleEngineResult(score, words, scores, filePath, fileUrl);
        }

        @Override
        public void onEvaluateCanceled() {
            toast("取消本次评测");
            handleEngineResult(null, null, null, null, null);
        }

        @Override
        public void onEngineError(boolean canRetry, String tips) {
            if (!TextUtils.isEmpty(tips)) {
                toast(tips);
            }
            // A retryable error restarts recording for the same track after two seconds; otherwise
            // the test is quit through quitTest.
            if (canRetry) {
                voiceTextView.setText("请再读一次");
                voiceProgressView.setProgress(0);
                voiceTextView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startEngine();
                    }
                }, 2000);
            } else {
                quitTest();
            }
        }

        @Override
        public void onEngineOffline(String type) {
            // Only the offline_cs engine going offline cancels the test.
            if ("offline_cs".equals(type)) {
                toast("取消本次评测");
                resetNormal();
            }
        }
    };

    /**
     * Orders the two picked tracks by track_id, e.g. start 12 and stop 7 are swapped, then enters
     * REPEAT and force-plays the start track, turning pages first if needed.
     */
    private void startRepeatRead() {
        if (repeatStartTrack.track_id > repeatStopTrack.track_id) {
            Log.w(TAG, "start > stop, switch");
            Book.TrackInfo temp = repeatStartTrack;
            repeatStartTrack = repeatStopTrack;
            repeatStopTrack = temp;
        }
        repeatSingle = false;
        updateSingleRepeat();
        toast("开始复读");
        readMode = ReadMode.REPEAT;
        mViewPager.setLocked(true);
        mPlayPauseView.setVisibility(View.VISIBLE);
        readType.setVisibility(View.GONE);
        mPendingTrackInfo = repeatStartTrack;
        tryPlayPendingTrackInfo(true);
    }

    /**
     * Plain message with one button that hides the system bars again.
     */
    private void showDialog(String msg) {
        new AlertDialog.Builder(this)
                .b(msg)
                .a(false)
                .a("确定", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (systemUiHelper != null) {
                            systemUiHelper.hide();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                    }
                })
                .b()
                .show();
    }

    /**
     * Indexes bookPage directly, so the index must lie within the page count.
     */
    private Book.BookPage getPage(int index) {
        return bookPage.get(index);
    }

    private Book.BookPage getCurrentPage() {
        return getPage(mViewPager.getCurrentItem());
    }

    /**
     * Half-open hit test that also rejects empty or inverted rectangles. Example: left 10 and
     * right 50 accept x from 10 up to but not including 50.
     */
    static boolean contains(Book.TrackInfo trackInfo, float x, float y) {
        return trackInfo.track_left < trackInfo.track_right && trackInfo.track_top < trackInfo.track_bottom &&
                x >= trackInfo.track_left && x < trackInfo.track_right && y >= trackInfo.track_top
                && y < trackInfo.track_bottom;
    }

    /**
     * A tap on a prepared page plays the first track, in list order, whose rectangle contains the
     * point. A tap outside every track toggles the thumbnail strip, which only opens in NORMAL
     * mode.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        Logger.d(TAG, "onPhotoTap: x=" + x + ", y=" + y);
        if (systemUiHelper != null) {
            systemUiHelper.hide();
        }
        if (menuExpanded) {
            toggleMenu();
        }

        Book.BookPage page = getCurrentPage();
        if (page != null && page.isResourcePrepared && page.track_info != null) {
            for (Book.TrackInfo trackInfo : page.track_info) {
                if (contains(trackInfo, x, y)) {
                    clickTrack(trackInfo);
                    return;
                }
            }
        }
        if (readMode == ReadMode.NORMAL && thumbnailListView.getVisibility() == View.GONE) {
            showThumbnail();
        } else {
            hideThumbnail();
        }
    }

    /**
     * Clears the current highlight when a video finishes.
     */
    @Subscribe(a = ThreadMode.MAIN)
    public void onVideoCompletion(VideoEvent event) {
        cleanCurrentTrackInfo();
    }

    /**
     * Opens the video screen chosen by API level, 15 or below versus newer, and passes the rounded
     * on-screen rectangle as source bounds; the switch runs without a transition animation.
     */
    @Override
    public void showVideo(String url, RectF pos, float ratio) {
        Logger.d("showVideo: " + url);
        Intent intent;
        if (Build.VERSION.SDK_INT <= 15) {
            intent = new Intent(this, VideoActivity.class);
        } else {
            intent = new Intent(this, ExoVideoActivity.class);
        }
        intent.putExtra("video_url", url);
        intent.putExtra("video_size", ratio);
        Rect bounds = new Rect();
        pos.round(bounds);
        intent.setSourceBounds(bounds);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Same launch as showVideo for gifs, and additionally stops the player.
     */
    @Override
    public void showGif(String url, RectF pos, float ratio) {
        Logger.d("showGif: " + url);
        Intent intent = new Intent(this, GifActivity.class);
        intent.putExtra("gif_url", url);
        intent.putExtra("gif_ratio", ratio);
        Rect bounds = new Rect();
        pos.round(bounds);
        intent.setSourceBounds(bounds);
        startActivity(intent);
        overridePendingTransition(0, 0);
        getAudioPlayer().stop();
    }

    /**
     * Routes a tapped track by mode: selection taps set repeat bounds, follow-read taps open a
     * result or replay a readable track, and all other modes play the track.
     */
    private void clickTrack(Book.TrackInfo trackInfo) {
        if (readMode == ReadMode.REPEAT_SELECT) {
            if (repeatStartTrack == null) {
                repeatStartTrack = trackInfo;
                PageViewHolder holder = mAdapter.getHolder(repeatStartTrack.pageIndex);
                if (holder != null) {
                    holder.clickReadView.drawSelect(repeatStartTrack);
                }
                infoView.setText("第2步：请点击选择复读终点区域");
            } else {
                cleanSelectRect();
                repeatStopTrack = trackInfo;
                startRepeatRead();
                infoView.setVisibility(View.GONE);
            }
        } else if (readMode == ReadMode.FOLLOW_READ) {
            if (testFinished) {
                int index = currentTestTracks.indexOf(trackInfo);
                resultPager.setCurrentItem(index);
                showResultDetail();
            } else {
                if (!TextUtils.isEmpty(trackInfo.track_txt) && !TextUtils.isDigitsOnly(trackInfo.track_txt)) {
                    playTrackInfo(trackInfo);
                }
            }
        } else {
            // Tapping a different track clears the old highlight first.
            if (mCurrentTrackInfo != null && !mCurrentTrackInfo.equals(trackInfo)) {
                cleanAllMark();
            }
            // A tap outside the repeat range ends repeat: with range 5..9, a tap on 11 resets to
            // NORMAL and then plays 11 once.
            if (readMode == ReadMode.REPEAT) {
                if (trackInfo.track_id < repeatStartTrack.track_id || trackInfo.track_id > repeatStopTrack.track_id) {
                    resetNormal();
                    toast("复读停止");
                }
            }
            playTrackInfo(trackInfo);
        }
    }

    private void cleanSelectRect() {
        if (repeatStartTrack != null) {
            PageViewHolder holder = mAdapter.getHolder(repeatStartTrack.pageIndex);
            if (holder != null) {
                holder.clickReadView.cleanSelect();
            }
        }
    }


    /**
     * State 3 snapshots the current track and shows the pause icon; state 1 records play time for
     * that snapshot; every state other than 3 shows the play icon.
     */
    @Override
    public void playStateChange(int state) {
        super.playStateChange(state);
        if (state == 3) {
            myTrackInfo = mCurrentTrackInfo;
        }
        // infos is only null after onDestroy, so this gate stops late recording; a stop more than
        // 2.0 past the snapshot's end, in track-time units, is not recorded.
        if (state == 1 && infos != null) {
            if ((currentTime - myTrackInfo.track_auend) > 2.0f) {
                return;
            }

            addTrackInfoThree1(myTrackInfo, currentTime);
        }
        if (state == 3) {
            mPlayPauseView.setImageResource(R.drawable.vector_pause);
        } else {
            mPlayPauseView.setImageResource(R.drawable.vector_play);
        }
    }

    /**
     * Losing focus ends any reading mode.
     */
    @Override
    public void focusChange(boolean hasFocus) {
        super.focusChange(hasFocus);
        if (!hasFocus) {
            resetNormal();
        }
    }

    /**
     * Progress of the previous update, in milliseconds like the player progress; playTrackInfo
     * resets it to 0.
     */
    private int lastPlayTime;

    /**
     * Turns player progress into track events by spotting a checkpoint crossed between two
     * updates.
     */
    @Override
    public void playUpdate(int progress, int duration) {
        super.playUpdate(progress, duration);
        if (mCurrentTrackInfo == null) {
            return;
        }
        int checkPoint = (int) (mCurrentTrackInfo.track_auend * 1000);
        // Crossing the end time calls nextTrack(true): end 3.2 gives 3200, so a previous 3100 and
        // a current 3300 trigger it.
        if (lastPlayTime < checkPoint && progress >= checkPoint) {
            Logger.i(TAG, "[" + mCurrentTrackInfo.track_austart + "====" + lastPlayTime + "====>" + mCurrentTrackInfo.track_auend + "]---->" + progress);
            UmsAgent.a("dd100004", bookId + "," + mCurrentTrackInfo.track_id);
            nextTrack(true);
        }
        checkPoint = (int) (mCurrentTrackInfo.track_austart * 1000);
        // Crossing the start time draws the highlight, which matters when the audio runs on from
        // the previous track in the same mp3; lastPlayTime 0 excludes the first update after
        // playTrackInfo, which has already drawn.
        if (lastPlayTime != 0 && lastPlayTime <= checkPoint && progress >= checkPoint) {
            Logger.i(TAG, lastPlayTime + "---->[" + mCurrentTrackInfo.track_austart + "====" + progress + "====>" + mCurrentTrackInfo.track_auend + "]");
            drawCurrentTrackInfo();
        }
        lastPlayTime = progress;
    }

    /**
     * Uses checkMp3 false, so the pending next track is played from its own file rather than
     * waiting.
     */
    @Override
    public void playComplete() {
        super.playComplete();
        Logger.i(TAG, "###playComplete###");
        if (mCurrentTrackInfo == null) {
            return;
        }
        nextTrack(false);
    }

    /**
     * Shows the recording layer and starts the engine with the current track's text, book id and
     * track id.
     */
    private void startEngine() {
        testingLayout.setVisibility(View.VISIBLE);
        voiceTextView.setText("请跟读\n" + mCurrentTrackInfo.track_txt);
        startEngine(mCurrentTrackInfo.track_txt, bookId, mCurrentTrackInfo.track_id);
    }

    /**
     * Decides what follows a finished track. checkMp3 is true from playUpdate, where the next
     * track may continue in the running audio, and false from playComplete.
     */
    private void nextTrack(boolean checkMp3) {
        if (readMode == ReadMode.FOLLOW_READ) {
            if (testFinished) {
                cleanCurrentTrackInfo();
                getAudioPlayer().stop();
            } else {
                getAudioPlayer().stop();
                startEngine();
            }
        } else {
            // Single repeat replays the same track in every mode except follow-read.
            if (repeatSingle) {
                playTrackInfo(mCurrentTrackInfo);
                return;
            }
            if (readMode == ReadMode.CONTINUE) {
                addTrackInfoThree1(mCurrentTrackInfo, currentTime);
                int index = allTracks.indexOf(mCurrentTrackInfo);
                if (index == allTracks.size() - 1) {
                    Logger.w(TAG, "last track, stop continue read");
                    resetNormal();
                } else {

                    mPendingTrackInfo = allTracks.get(index + 1);
                    Logger.w("qqq", "next track need change mp3, wait mp3 complete"+ checkMp3+"________"+checkSameTrackMp3());
                    // When the next track needs a different mp3 the call returns and waits; a
                    // later playComplete call repeats this with checkMp3 false, which picks the
                    // same next track and plays its file.
                    if (checkMp3 && !checkSameTrackMp3()) {
                        return;
                    }
                    // Not forced: on the same page and mp3, tryPlayPendingTrackInfo only moves
                    // mCurrentTrackInfo, so the audio runs on without a restart.
                    tryPlayPendingTrackInfo(false);
                }
            } else if (readMode == ReadMode.REPEAT) {
                addTrackInfoThree1(mCurrentTrackInfo, currentTime);
                // At the stop track the loop restarts from the start track with force, since the
                // start time lies earlier in the audio.
                if (mCurrentTrackInfo.equals(repeatStopTrack)) {
                    Logger.w(TAG, "last track, restart");
                    getAudioPlayer().stop();
                    mPendingTrackInfo = repeatStartTrack;
                    tryPlayPendingTrackInfo(true);
                } else {
                    int index = allTracks.indexOf(mCurrentTrackInfo);
                    mPendingTrackInfo = allTracks.get(index + 1);
                    if (checkMp3 && !checkSameTrackMp3()) {
                        Logger.w(TAG, "next track need change mp3, wait mp3 complete");
                        return;
                    }
                    tryPlayPendingTrackInfo(false);
                }
            } else if (readMode == ReadMode.NORMAL) {
                // NORMAL plays exactly one track, so it stops at the track end.
                cleanCurrentTrackInfo();
                getAudioPlayer().stop();
            }
        }
    }

    /**
     * Opens the English or Chinese word page chosen from the book name in init.
     */
    private void openHtml() {
        resetNormal();
        if (isOpenBookEnglish) {
            RJUtils.openEnWord(this, bookId);
        } else {
            RJUtils.openChWord(this, bookId);
        }
    }

    /**
     * Clears click highlights on every page the adapter holds and hides the translation.
     */
    private void cleanAllMark() {
        if (mAdapter != null) {
            for (PageViewHolder holder : mAdapter.holders) {
                if (holder != null) {
                    holder.clickReadView.cleanClickRead();
                }
            }
        }
        translateView.setVisibility(View.GONE);
    }

    /**
     * Clears the current track's highlight, except for gif tracks, whose drawing is kept; the
     * translation is hidden either way.
     */
    private void cleanCurrentTrackInfo() {
        if (mCurrentTrackInfo == null) {
            return;
        }
        PageViewHolder holder = mAdapter.getHolder(mCurrentTrackInfo.pageIndex);
        if (holder != null) {
            if (TextUtils.isEmpty(mCurrentTrackInfo.extend_type) || !mCurrentTrackInfo.extend_type.equals("gif")) {
                translateView.setVisibility(View.GONE);
                holder.clickReadView.cleanClickRead();
            }
        }
        translateView.setVisibility(View.GONE);
    }

    /**
     * Highlights the current track and shows its track_genre text as translation when the book is
     * not an e-card, the preference is on and the text is non-empty. Nothing is drawn when the
     * page's holder is not built.
     */
    private void drawCurrentTrackInfo() {
        PageViewHolder holder = mAdapter.getHolder(mCurrentTrackInfo.pageIndex);
        if (holder != null) {
            boolean showTranslate = PreferenceUtil.getSharePref(this, "click_read_translate", true);
            if (!isEcard() && showTranslate && !TextUtils.isEmpty(mCurrentTrackInfo.track_genre)) {
                translateView.setVisibility(View.VISIBLE);
                translateView.setText(mCurrentTrackInfo.track_genre);
            } else {
                translateView.setVisibility(View.GONE);
            }
            holder.clickReadView.drawClickRead(mCurrentTrackInfo);
        }
    }

    /**
     * Makes trackInfo current, highlights it and plays its time range. mp4 tracks stop the player
     * and end here, tracks with equal start and end play nothing, and audio comes from the book's
     * downloaded file or else the cache file of its URL. The start is passed in milliseconds, e.g.
     * 3.25 becomes 3250.
     */
    private void playTrackInfo(Book.TrackInfo trackInfo) {
        Logger.i(TAG, "playTrackInfo: " + trackInfo);
        // Cancels a waiting delayed play so it cannot override this track.
        if (pendingRunnable != null) {
            mViewPager.removeCallbacks(pendingRunnable);
        }
        mCurrentTrackInfo = trackInfo;
        mCurrentTrackInfo = trackInfo;
        drawCurrentTrackInfo();
        if (!TextUtils.isEmpty(mCurrentTrackInfo.extend_type) && mCurrentTrackInfo.extend_type.equals("mp4")) {
            Logger.d("play mp4...");
            getAudioPlayer().stop();
            return;
        }

        if (trackInfo.track_austart == trackInfo.track_auend) {
            Logger.w("invalid play time...");
            return;
        }
        File audioFile = BookSdkManager.getInstance().getBookAudioDownloadFile(bookId, trackInfo.mp3name, isHiq);
        if (!audioFile.exists()) {
            String url = getTrackMp3Url(trackInfo);
            if (!TextUtils.isEmpty(url)) {
                audioFile = BookSdkManager.getInstance().getCacheFile(url);
            }
        }
        lastPlayTime = 0;
        // Missing audio on a plain track starts a fresh resource download for its page, whose
        // success marks the page prepared again.
        if (!audioFile.exists()) {
            if (TextUtils.isEmpty(trackInfo.extend_type)){
                cleanAllMark();
                mAdapter.getHolder(trackInfo.pageIndex).resetAndReload();
            }
            return;
        }
        if (getAudioPlayer() != null) {
            UmsAgent.a("dd100003", bookId + "," + trackInfo.track_id);
            getAudioPlayer().playFile(audioFile, (int) (trackInfo.track_austart * 1000), 0, speed);
        }
    }

    /**
     * Retries tryPlayPendingTrackInfo with the same force flag after a page change or while
     * resources load.
     */
    class PendingPlayRunnable implements Runnable {
        boolean forceFlag;

        PendingPlayRunnable(boolean force) {
            forceFlag = force;
        }

        @Override
        public void run() {
            tryPlayPendingTrackInfo(forceFlag);
        }
    }

    /**
     * Plays mPendingTrackInfo once its page is current and prepared, retrying every second until
     * then. On another page it clears the highlight, turns the page and waits, adopting a same-mp3
     * track as current at once so playUpdate follows the running audio. On the current page a
     * non-forced same-mp3 track is only adopted; any other is played from its start.
     */
    private void tryPlayPendingTrackInfo(boolean force) {
        Logger.d(TAG, "tryPlayPendingTrackInfo: " + mPendingTrackInfo + ", force=" + force);
        if (isFinishing()) {
            return;
        }
        // The trial limit ends the mode before a blocked page would be shown.
        if (isExpMode && mPendingTrackInfo.pageIndex >= getMaxExpPage()) {
            resetNormal();
            showExpDialog("clickread");
            return;
        }
        if (mPendingTrackInfo.pageIndex != mViewPager.getCurrentItem()) {
            Logger.i(TAG, "jump to page and wait 1s: " + mPendingTrackInfo.pageIndex);
            cleanCurrentTrackInfo();
            if (checkSameTrackMp3()) {
                Logger.i(TAG, "same mp3, set current track: " + mPendingTrackInfo);
                mCurrentTrackInfo = mPendingTrackInfo;
            }
            setPage(mPendingTrackInfo.pageIndex);
            pendingRunnable = new PendingPlayRunnable(force);
            mViewPager.postDelayed(pendingRunnable, 1000);
        } else {
            if (getPage(mPendingTrackInfo.pageIndex).isResourcePrepared) {
                if (!force && checkSameTrackMp3()) {
                    Logger.i(TAG, "set current track to: " + mPendingTrackInfo);
                    mCurrentTrackInfo = mPendingTrackInfo;
                } else {
                    playTrackInfo(mPendingTrackInfo);
                }
            } else {
                pendingRunnable = new PendingPlayRunnable(force);
                mViewPager.postDelayed(pendingRunnable, 1000);
            }
        }
    }

    /**
     * True when the current and pending tracks resolve to the same audio URL, high quality first;
     * false when either track or the pending URL is null.
     */
    private boolean checkSameTrackMp3() {
        if (mCurrentTrackInfo != null && mPendingTrackInfo != null) {
            String current = getTrackMp3Url(mCurrentTrackInfo);
            String next = getTrackMp3Url(mPendingTrackInfo);
            if (next != null && next.equals(current)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers mp3url_hiq for high-quality books when it is non-empty, otherwise mp3url.
     */
    private String getTrackMp3Url(Book.TrackInfo trackInfo) {
        if (isHiq && !TextUtils.isEmpty(trackInfo.mp3url_hiq)) {
            return trackInfo.mp3url_hiq;
        }
        return trackInfo.mp3url;
    }

    /**
     * One result page per test track in currentTestTracks order, so a tapped track's index selects
     * its page. Each page shows the truncated score, the text and per-word scores, and can play
     * the original or the recording.
     */
    private class ResultDetailPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return currentTestTracks.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Book.TrackInfo trackInfo = currentTestTracks.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_score_result_detail, container, false);
            TextView scoreView = (TextView) view.findViewById(R.id.detail_score);
            TextView textView = (TextView) view.findViewById(R.id.detail_text);
            LinearLayout wordsLayout = (LinearLayout) view.findViewById(R.id.detail_words_score);
            view.findViewById(R.id.detail_play).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The recording player is stopped so the original does not overlap it.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    playTrackInfo(trackInfo);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            view.findViewById(R.id.detail_play_record).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Book audio is stopped before the recording plays.
                    getAudioPlayer().stop();
                    playAudioFile(trackInfo.filePath);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            container.addView(view);
            // Built in handleEngineResult only after every test track has a score, so each page
            // has score text to parse.
            scoreView.setText(String.valueOf(Float.valueOf(trackInfo.score).intValue()));
            textView.setText(trackInfo.track_txt);
            if (trackInfo.words != null && !trackInfo.words.isEmpty()) {
                int i = 0;
                for (String word : trackInfo.words) {
                    String score = trackInfo.scores.get(i);
                    LinearLayout wordLayout = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.layout_score_detail_word, wordsLayout, false);
                    TextView wordView = (TextView) wordLayout.findViewById(R.id.text1);
                    TextView wordScoreView = (TextView) wordLayout.findViewById(R.id.text2);
                    wordView.setText(word);
                    wordScoreView.setText(score + "分");
                    wordsLayout.addView(wordLayout);
                    i++;
                }
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * On grant the follow-read flow continues. On denial a toast always appears, and when the
     * ActivityCompat check returns false a dialog also offers to open this app's system settings
     * page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    followRead();
                } else {
                    if (!ActivityCompat.a(this, Manifest.permission.RECORD_AUDIO)) {
                        new AlertDialog.Builder(this)
                                .b("获取录音权限失败,将导致部分功能无法正常使用，需要到设置页面手动授权")
                                .a("去授权", new DialogInterface.OnClickListener() {
                                    @SensorsDataInstrumented
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(),
                                                null));
                                        startActivity(intent);
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                                    }
                                }).b("取消", new DialogInterface.OnClickListener() {
                                    @SensorsDataInstrumented
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                                    }
                                }).a(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {

                                    }
                                }).c();
                    }
                    Toast.makeText(getApplicationContext(), "请打开录音权限", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Enables the start button with its normal text and theme color when the network is back, and
     * disables it in gray otherwise.
     */
    @Subscribe(a = ThreadMode.MAIN)
    public void changeText(NetConnect netConnect) {
        if (netConnect.isNetConnect) {
            startfollowRead.setEnabled(true);
            startfollowRead.setText("开始评测");
            startfollowRead.setBackgroundResource(R.color.rjtheme_color);
        } else {
            startfollowRead.setEnabled(false);
            startfollowRead.setText("请连接网络后重试");
            startfollowRead.setBackgroundColor(Color.GRAY);
        }
    }
}
