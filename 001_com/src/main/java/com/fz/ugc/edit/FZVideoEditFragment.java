/*
 * Lets the user trim the video found at the intent's path. A scrollable thumbnail strip shows the
 * current clip; the user splits it at the scrolled point, picks the front or back part and deletes
 * it, and exportClip, when called, cuts the kept range into a new file and opens the subtitle
 * screen on success. The scroll offset, the strip width totalWidth and the clip length durationMs
 * map pixels to milliseconds, so every seek, split and delete converts through the ratio offset /
 * totalWidth. The scroll view is the one touch-driven scroller: the thumbnail RecyclerView has
 * touch off and is moved by the same amount. Player callbacks set the play button state and, while
 * playing, move the strip.
 */
package com.fz.ugc.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.ffmedia.base.BaseExecutor;
import com.fz.lib.ffmedia.features.params.SegmentParam;
import com.fz.lib.ffmedia.helper.VideoHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.ugc.R;
import com.fz.ugc.base.FZBaseFragment;
import com.fz.ugc.player.UGCPlayer;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class FZVideoEditFragment extends FZBaseFragment implements View.OnClickListener, UGCPlayer.OnChangedListener, View.OnTouchListener {
    protected String tag = FZVideoEditFragment.class.getSimpleName();

    /**
     * Filled from the route /serviceTrack/track by the matching Autowired injector; both tracking
     * methods call it directly.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    TextureView textureView;
    TextView timeText;
    ImageView playButton;

    // 裁剪按钮、功能按钮切换
    TextView clipButton;
    LinearLayout funcLayout;
    // 返回按钮
    ImageView backButton;
    // 分割按钮
    TextView cutButton;
    // 删除按钮
    TextView deleteButton;

    SliderHorizontalScrollView scrollView;
    LinearLayout thumbnailContainer;
    VideoThumbnailRecyclerView thumbnailList;
    RangeView rangeView; // range view

    UGCPlayer player;

    int scrollOffset;// 滚动到的位置
    int lastSeekPosition; // 滚动界面时的位置
    float totalWidth; // 总长度
    float selectionStart; // range view的开始位置
    float touchDownX; // range view 拖动时的点
    int selectionState; // 选择状态，-1 前段 0 无选择 1 后段
    int durationMs; // 裁剪后的时间段

    String sourcePath;
    String outputPath;
    String timePattern = "mm:ss";
    /**
     * Formats a millisecond count as elapsed minutes and seconds; mm is minute-of-hour, so
     * 3,725,000 ms prints 02:05.
     */
    SimpleDateFormat timeFormatter = new SimpleDateFormat(timePattern);
    SimpleDialog deleteDialog;

    /**
     * The same list the adapter is built on; rebuildThumbnails clears and refills it in place,
     * then notifies the adapter.
     */
    List<ThumbnailBean> thumbnails = new ArrayList<>();

    VideoHelper videoHelper;
    CommonRecyclerAdapter thumbnailAdapter;

    /**
     * bindData picks a loader by position % 3, so neighbouring items go to different loaders; all
     * of them are released in onDestroy.
     */
    LoaderThumbnail[] thumbnailLoaders;
    int thumbnailWidth;
    int minSegmentWidth;
    /**
     * Milliseconds covered by one thumbnail at each zoom step. Index 0 is the widest span per
     * thumbnail, and each higher index zooms in.
     */
    int[] zoomLevels = {1000, 500, 250, 100, 50};
    int zoomIndex;

    public static FZVideoEditFragment newInstance() {
        return new FZVideoEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With UTC, formatting a duration as a Date adds no local offset, so 65,000 ms prints
        // 01:05.
        timeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Router.getInstance().inject(this);

        player = new UGCPlayer(getContext());
        player.setRepeat(true);
        sourcePath = getActivity().getIntent().getStringExtra("path");
        thumbnailWidth = FZUtils.dpToPx(getContext(), 84);
        // Half a thumbnail; a last item narrower than this gets no time label.
        minSegmentWidth = (int) (thumbnailWidth * 0.5f);
        thumbnailLoaders = new LoaderThumbnail[]{
                new LoaderThumbnail(sourcePath, thumbnailWidth),
                new LoaderThumbnail(sourcePath, thumbnailWidth),
                new LoaderThumbnail(sourcePath, thumbnailWidth)
        };
        videoHelper = new VideoHelper();
        outputPath = com.fz.ugc.util.FZUtils.getOutputVideoPath(getContext());
        deleteDialog = new SimpleDialog(getContext());
        deleteDialog.setMessage("确认要删除该片段吗？");
        deleteDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                // Converts the split's pixel position into milliseconds from the clip start. With
                // durationMs 30000, totalWidth 600 and selectionStart 200, offset is 10000.
                int offset = (int) (FZVideoEditFragment.this.durationMs * (selectionStart / totalWidth));
                // 单位毫秒
                int min = 0;
                int max = durationMs;
                // State -1 removes the front part: with clipStart 2000 and clipEnd 32000 the clip
                // becomes 12000..32000. State 1 keeps only the front part, 2000..12000. State 0
                // never gets here, because delete requires a split.
                if (selectionState == -1) {
                    min = player.clipStart + offset;
                    max = player.clipEnd;
                } else if (selectionState == 1) {
                    min = player.clipStart;
                    max = min + offset;
                }

                int clipDuration = max - min;
                // Both limits are inclusive, so 5 s and 300 s are allowed. A rejected delete
                // returns early and leaves the split and the selection on screen.
                if (clipDuration < 5 * 1000) {
                    ToastUtils.show("视频不能小于5秒");
                    return;
                } else if (clipDuration > 300 * 1000) {
                    ToastUtils.show("视频不能大于5分钟");
                    return;
                }
                // refreshClipState must follow setClip so the strip, durationMs and the time text
                // pick up the new clip length.
                player.setClip(min, max);
                refreshClipState();
            }

            @Override
            public void onCancel(View view) {
                trackClickLocation("取消");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_ugc_fragment_video_edit, container, false);
        textureView = view.findViewById(R.id.tv_video_show);
        timeText = view.findViewById(R.id.tv_play_time);
        playButton = view.findViewById(R.id.iv_play);

        clipButton = view.findViewById(R.id.tv_clip);
        funcLayout = view.findViewById(R.id.ll_func);
        backButton = view.findViewById(R.id.iv_option_back);
        cutButton = view.findViewById(R.id.tv_cut);
        deleteButton = view.findViewById(R.id.tv_vpart_delete);
        clipButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        scrollView = view.findViewById(R.id.hsv_video_thumbnail_list);
        thumbnailContainer = view.findViewById(R.id.ll_video_thumbnail_list);
        rangeView = view.findViewById(R.id.rv_range_time);

        thumbnailList = view.findViewById(R.id.rv_video_thumbnail_list);
        // The list is never scrolled by touch. onScrolled moves it by each scroll delta so it
        // stays aligned with the scroll view.
        thumbnailList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Padding width is half the screen width; it lets offset 0 and the full width
        // both scroll to the same screen position as the real strip's ends.
        final int emptyItemWidth = (int) (FZUtils.getScreenWidth(getContext()) * 0.5f);
        thumbnailAdapter = new CommonRecyclerAdapter(thumbnails) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new BaseViewHolder<ThumbnailBean>() {
                    View rootView;
                    TextView timeView;
                    ImageView thumbnailView;

                    @Override
                    public void initView(View view) {
                        rootView = view;
                        timeView = view.findViewById(R.id.tv_time);
                        thumbnailView = view.findViewById(R.id.iv_thumbnail);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.module_ugc_fragment_video_frame_list_item;
                    }

                    @Override
                    public void bindData(ThumbnailBean thumbnail, int position) {
                        View itemView = rootView;
                        ViewGroup.LayoutParams params = itemView.getLayoutParams();
                        // ThumbnailBean.offset holds the item's pixel width; it is narrower than
                        // thumbnailWidth only for a shorter last piece.
                        params.width = (int) thumbnail.offset;
                        itemView.setLayoutParams(params);
                        // thumbnail.index is an absolute source time in milliseconds (clipStart
                        // plus step), so labels show source time, not time within the clip.
                        String time = timeFormatter.format(thumbnail.index);
                        if (position % 2 == 0) {
                            // At 250, 100 and 50 ms steps, even positions between whole seconds
                            // show a millisecond label taken from position: at 250 ms, count is 4,
                            // position 2 shows 500ms and position 4 keeps mm:ss.
                            if (zoomIndex != 0 && zoomIndex != 1) {
                                int count = 1000 / zoomLevels[zoomIndex];
                                if (position % count != 0) {
                                    time = String.format("%dms", position % count * zoomLevels[zoomIndex]);
                                }
                            }

                            // 最后一张图片不满足显示，隐藏时间
                            if (position == thumbnails.size() - 1 && thumbnail.offset < minSegmentWidth) {
                                time = "";
                            }
                        } else {
                            // Odd positions show only a dot, so every other thumbnail carries a
                            // time.
                            time = "·";
                        }
                        timeView.setText(time);
                        // Clears the image left by the recycled holder's previous item before the
                        // loader is asked for this item's frame.
                        thumbnailView.setImageBitmap(null);
                        thumbnailView.setTag(position);
                        thumbnailLoaders[position % thumbnailLoaders.length].loadThumbnail(thumbnailList, thumbnail.index, thumbnailView);
                    }
                };
            }
        };
        thumbnailList.setAdapter(thumbnailAdapter);
        // Header and footer give the strip the same half-screen lead-in and tail as the two empty
        // views added to thumbnailContainer below, so both scrollers span equal widths.
        thumbnailAdapter.addHeader(new BaseViewHolder() {
            @Override
            public void initView(View view) {
                view.setMinimumWidth(emptyItemWidth);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_ugc_fragment_video_frame_list_item_empty;
            }

            @Override
            public void bindData(Object data, int position) {

            }
        });
        thumbnailAdapter.addFooter(new BaseViewHolder() {
            @Override
            public void initView(View view) {
                view.setMinimumWidth(emptyItemWidth);
                TextView timeView = view.findViewById(R.id.tv_time);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_ugc_fragment_video_frame_list_item_empty;
            }

            @Override
            public void bindData(Object data, int position) {

            }
        });

        thumbnailList.setTouchAble(false);
        rangeView.setTouchAble(false);
        // 首尾各留出一段空白
        View emptyView = inflater.inflate(R.layout.module_ugc_fragment_video_frame_list_item_empty, thumbnailContainer, false);
        // The first view is inserted at index 0 and the second appended, framing the container's
        // existing content.
        emptyView.setMinimumWidth(emptyItemWidth);
        thumbnailContainer.addView(emptyView, 0);
        emptyView = inflater.inflate(R.layout.module_ugc_fragment_video_frame_list_item_empty, thumbnailContainer, false);
        emptyView.setMinimumWidth(emptyItemWidth);
        thumbnailContainer.addView(emptyView);
        scrollView.setOnScrollListener(new SliderHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int offset) {
                // Applies only the change since the last callback, so the list follows the scroll
                // view without an absolute scroll call.
                thumbnailList.scrollBy(offset - scrollOffset, 0);
                scrollOffset = offset;
                if (!playButton.isSelected()) {
                    // Maps the offset to milliseconds within the clip: offset 300 of 600 over
                    // 30000 ms gives 15000. This is skipped while playing, so scrolls driven by
                    // onProgress do not seek.
                    int seekPosition = (int) (durationMs * (offset / totalWidth));
                    // Seeks only after moving more than 120 ms from the last seek, which limits
                    // how often the player seeks during a drag.
                    if (Math.abs(seekPosition - lastSeekPosition) > 120) {
                        lastSeekPosition = seekPosition;
                        player.seekTo(seekPosition);
                    }
                }
                // The overlay is redrawn on scroll only while a split is shown.
                if (selectionState != 0) {
                    rangeView.invalidate();
                }
            }
        });
        scrollView.setOnScaleListener(new SliderHorizontalScrollView.OnNextScaleListener() {
            @Override
            public void onScaleChanged(float newWorth) {
                // A negative value zooms out and a positive one zooms in; at either end of
                // zoomLevels, or for zero, it returns without rebuilding.
                if (newWorth < 0 && zoomIndex > 0) {
                    zoomIndex--;
                    if (zoomIndex < 0) {
                        zoomIndex = 0;
                    }
                } else if (newWorth > 0 && zoomIndex < zoomLevels.length - 1) {
                    zoomIndex++;
                    if (zoomIndex < 0) {
                        zoomIndex = zoomLevels.length - 1;
                    }
                } else {
                    return;
                }
                // totalWidth changes with the zoom, so the split is saved in milliseconds first.
                // With thumbnailWidth 20, going from 1000 to 500 ms per thumbnail takes a 30 s
                // clip from 600 to 1200 px, and a split at 200 px (10000 ms) moves to 400 px.
                int startPositon = -1;
                if (selectionStart > 0) {
                    startPositon = (int) (durationMs * (selectionStart / totalWidth));
                }
                // rebuildThumbnails resets totalWidth and durationMs, which the conversion back on
                // the next lines depends on.
                rebuildThumbnails();
                if (startPositon > 0) {
                    selectionStart = totalWidth * ((float) startPositon / durationMs);
                    if (selectionState == -1) {
                        rangeView.setRange(0, selectionStart);
                    } else if (selectionState == 1) {
                        rangeView.setRange(selectionStart, totalWidth);
                    }
                }
            }
        });
        // Both listeners go to onTouch, which pauses playback and records where the overlay was
        // pressed; returning false lets the views still scroll and click.
        scrollView.setOnTouchListener(this);
        rangeView.setOnTouchListener(this);
        rangeView.setScrollView(scrollView);
        rangeView.setOnClickListener(this);
        return view;
    }

    /**
     * Returns to the no-split state: the clip button is shown, the edit tools are hidden, and the
     * overlay is hidden but still laid out.
     */
    private void resetSelection() {
        selectionState = 0;
        selectionStart = 0;
        clipButton.setVisibility(View.VISIBLE);
        funcLayout.setVisibility(View.GONE);
        rangeView.setVisibility(View.INVISIBLE);
    }

    private void refreshClipState() {
        // Rebuilds first so that durationMs holds the new clip length before it is formatted into
        // the time text.
        rebuildThumbnails();
        onTimeChanged("00:00" + '/' + timeFormatter.format(durationMs));
        resetSelection();
    }

    private void rebuildThumbnails() {
        // Saved before the scroll reset so that, after the widths change, the strip can be
        // scrolled back to the same playback point.
        long seekPosition = player.getPosition();

        scrollView.scrollTo(0, 0);
        scrollOffset = 0;
        lastSeekPosition = 0;
        totalWidth = 0;
        durationMs = player.getClipDuration();
        thumbnails.clear();
        // One thumbnail per zoom step from clipStart. With durationMs 12300 and 1000 ms steps,
        // there are 13 items at 0..12000 ms.
        for (int time = 0; time < durationMs; time += zoomLevels[zoomIndex]) {
            totalWidth += thumbnailWidth;
            thumbnails.add(new ThumbnailBean(player.clipStart + time, thumbnailWidth));
        }
        // A partial last step shrinks the last item: 12300 % 1000 = 300, so it is 0.3 of
        // thumbnailWidth wide and totalWidth becomes 12.3 thumbnails.
        int lastCount = durationMs % zoomLevels[zoomIndex];
        if (lastCount > 0) {
            float lastSegmentWidth = thumbnailWidth * (lastCount / (float) zoomLevels[zoomIndex]);
            totalWidth -= thumbnailWidth;
            totalWidth += lastSegmentWidth;
            thumbnails.get(thumbnails.size() - 1).offset = lastSegmentWidth;
        }

        // The overlay takes the strip's pixel width, so range positions and scroll offsets share
        // one coordinate space.
        ViewGroup.LayoutParams params = rangeView.getLayoutParams();
        params.width = (int) totalWidth;
        rangeView.setLayoutParams(params);
        thumbnailAdapter.notifyDataSetChanged();

        // Scrolls to the saved position's share of the new width: 15000 of 30000 ms over 1200 px
        // gives 600.
        int pos = (int) (totalWidth * (seekPosition / (float) durationMs));
        scrollView.scrollTo(pos, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
        for (LoaderThumbnail loaderThumbnail : thumbnailLoaders) {
            loaderThumbnail.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
        // Clears the keep-screen-on flag that exportClip sets.
        playButton.setKeepScreenOn(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The data source must be set before refreshClipState, which reads the clip duration and
        // position from the player.
        player.setDataSource(sourcePath);
        player.getClipDuration();
        player.setTextureView(textureView);
        playButton.setOnClickListener(this);
        player.setOnChangedListener(this);
        refreshClipState();
        resetSelection();
    }

    /**
     * playButton's selected flag mirrors the player state set in onStateChanged, so a tap toggles
     * between play and pause. Each early return records the click itself because it skips the
     * final trackViewOnClick.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (playButton == v) {
            if (playButton.isSelected()) {
                player.pause();
            } else {
                player.play();
            }
        } else if (backButton == v) {
            trackClickLocation("返回");
            resetSelection();
        } else if (clipButton == v) {
            trackClickLocation("剪辑");
            clipButton.setVisibility(View.GONE);
            funcLayout.setVisibility(View.VISIBLE);
        } else if (cutButton == v) {
            trackClickLocation("分割");
            // A split at offset 0 or at or beyond the strip's end would leave an empty part, so it
            // is refused.
            if (scrollOffset == 0 || scrollOffset >= (int) totalWidth) {
                ToastUtils.show("此处无法分割！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Because of the half-screen lead-in, the scroll offset equals the pixel position
            // within the strip and the overlay.
            selectionStart = scrollOffset;
            rangeView.setVisibility(View.VISIBLE);
            // A new split selects the back part by default, highlighting from the split to the
            // end.
            selectionState = 1;
            rangeView.setRange(selectionStart, totalWidth);
        } else if (deleteButton == v) {
            trackClickLocation("删除");
            if (selectionState == 0) {
                ToastUtils.show("请先分割视频");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            deleteDialog.show();
        } else if (rangeView == v) {
            // A tap left of the split selects the front part and any other tap selects the back
            // part; taps before any split do nothing.
            if (selectionStart > 0) {
                if (touchDownX < selectionStart) {
                    selectionState = -1;
                    rangeView.setRange(0, selectionStart);
                } else {
                    selectionState = 1;
                    rangeView.setRange(selectionStart, totalWidth);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onProgress(long position, long duration) {
        if (playButton.isSelected()) {
            // While playing, moves the strip to the playback point: 15000 of 30000 ms on a 600 px
            // strip scrolls to 300.
            int offset = (int) (totalWidth * (position / (float) durationMs));
            scrollView.scrollTo(offset, 0);
        }
    }

    @Override
    public void onTimeChanged(String text) {
        timeText.setText(text);
    }

    /**
     * Only PLAY selects the button, and only PAUSE or ERROR clears it; other states leave it
     * unchanged.
     */
    @Override
    public void onStateChanged(UGCPlayer.State state) {
        if (state == UGCPlayer.State.PLAY) {
            playButton.setSelected(true);
        } else if (state == UGCPlayer.State.PAUSE || state == UGCPlayer.State.ERROR) {
            playButton.setSelected(false);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any touch on the scroll view or the overlay pauses playback, so dragging seeks instead
        // of fighting playback scrolls.
        if (playButton.isSelected()) {
            player.pause();
        }
        // Only the press position is kept; onClick compares it with selectionStart in the
        // overlay's own coordinates.
        if (rangeView == view && event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
        }
        return false;
    }

    /**
     * Sends the ugc_clip_video_click event with the tapped location.
     */
    public void trackClickLocation(String clickLocation) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", clickLocation);
        mTrackService.track("ugc_clip_video_click", map);
    }

    private void updateProgressText(final int progress) {
        // post runs the update on the main thread, whichever thread reports progress.
        playButton.post(new Runnable() {
            @Override
            public void run() {
                FZVideoEditFragment.this.setWaitingMessage(progress + "%");
            }
        });
    }

    public void exportClip() {
        FZLogger.log(FZLogger.buildTag(tag), "video start clip st:" + player.clipStart + " et:" + player.clipEnd);

        List<SegmentParam> clipSegments = new ArrayList<>();
        // Any earlier file at outputPath is deleted before the cut writes there.
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
        // Exports a single segment covering the current clip, from clipStart to clipEnd.
        clipSegments.add(new SegmentParam(player.clipStart, player.clipEnd, outputPath));
        playButton.setKeepScreenOn(true);
        showProgress();
        // The progress dialog cannot be dismissed while the cut runs.
        setDialogCancelable(false);
        videoHelper.cutSegments(sourcePath, clipSegments, new BaseExecutor.OnExecuteListener() {
            @Override
            public void onProgress(float p) {
                // Progress arrives as a 0..1 fraction; 0.37 becomes 37 and is shown as 37%.
                updateProgressText((int) (p * 100));
            }

            @Override
            public void onSuccess() {
                FZLogger.log(FZLogger.buildTag(tag), "video success clip st:" + player.clipStart + " et:" + player.clipEnd);
                // On success, the subtitle screen opens with the new file's path and this screen
                // finishes.
                Intent intent = new Intent(mActivity, FZVideoEditSubtitleActivity.class);
                intent.putExtra("path", outputPath);
                startActivity(intent);
                finish();
                hideProgress();
            }

            @Override
            public void onFailure() {
                // On failure, only the dialog is hidden; the user stays on this screen with the
                // clip unchanged.
                FZLogger.log(FZLogger.buildTag(tag), "video fail clip st:" + player.clipStart + " et:" + player.clipEnd);
                hideProgress();
            }
        });
    }

    public String getDurationSeconds() {
        // Integer division truncates, so a 12300 ms clip reports 12.
        return String.valueOf(player.getClipDuration() / 1000);
    }

    /**
     * Same event as trackClickLocation, plus the clip length as text.
     */
    public void trackClipClick(String clickLocation, String duration) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", clickLocation);
        map.put("clip_video_duration", duration);
        mTrackService.track("ugc_clip_video_click", map);
    }
}
