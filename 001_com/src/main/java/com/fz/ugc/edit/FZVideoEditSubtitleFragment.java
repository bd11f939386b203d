/*
 * Edits a video's timed subtitles against a scrollable thumbnail strip. onCreate reads the path,
 * id and source from the launching intent, builds the player and thumbnail loaders, and takes
 * srtList from the presenter. onViewCreated then lays out the strip and either parses a passed-in
 * SRT or extracts the audio and asks the presenter to recognise it. Times and strip pixels are
 * converted with ms / duration * totalWidth, which ties scrolling to seeking, playback progress to
 * scrolling, and the RangeView handles to the selected subtitle's start and end. selectedIndex
 * (the subtitle being edited) and playIndex (the one under playback) both index into srtList,
 * which the add, delete, input and range handlers change in place.
 */
package com.fz.ugc.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.ffmedia.base.BaseExecutor;
import com.fz.lib.ffmedia.helper.AudioHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.ugc.R;
import com.fz.ugc.base.FZBaseFragment;
import com.fz.ugc.contract.UGCSubtitleEditContract;
import com.fz.ugc.edit.subtitle.UGCSrt;
import com.fz.ugc.edit.subtitle.UGCSrtUtil;
import com.fz.ugc.event.SubmitSuccessEvent;
import com.fz.ugc.event.UploadSuccessEvent;
import com.fz.ugc.manager.VideoUploadActivity2;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.player.UGCPlayer;
import com.fz.ugc.presenter.UGCSubtitleEditPresenter;
import com.fz.ugc.util.FZUtils;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZVideoEditSubtitleFragment extends FZBaseFragment<UGCSubtitleEditContract.Presenter> implements UGCSubtitleEditContract.View, View.OnClickListener, UGCPlayer.OnChangedListener, View.OnTouchListener {

    protected String logTag = FZVideoEditSubtitleFragment.class.getSimpleName();

    String timeFormatPattern = "mm:ss";
    /**
     * Formats a millisecond count as elapsed minutes and seconds once onCreate sets UTC, e.g.
     * 75000 gives "01:15"; anything past an hour wraps, so 3661000 also gives "01:01".
     */
    SimpleDateFormat timeFormatter = new SimpleDateFormat(timeFormatPattern);

    List<ThumbnailBean> thumbnailBeans = new ArrayList<>();

    /**
     * Milliseconds covered by one thumbnail at each zoom level; scaleLevel indexes this array,
     * with 0 the coarsest (one thumbnail per second) and 4 the finest (one per 50 ms).
     */
    int[] scaleSteps = new int[] { 1000, 500, 250, 100, 50 };

    /**
     * Last horizontal offset reported by thumbnailScroll, kept so the inner thumbnail list can be
     * scrolled by the difference.
     */
    int scrollX;
    /**
     * Pixel width of the whole strip for the clip, rebuilt by rebuildThumbnails; every time/pixel
     * conversion divides or multiplies by it.
     */
    int totalWidth;
    int scaleLevel;

    Button okButton;

    int thumbnailWidth;
    int halfThumbnailWidth;
    /**
     * Clip position of the last seek made while scrubbing, used to skip seeks that move 120 ms or
     * less.
     */
    int lastSeekPos;

    /**
     * Index in srtList of the subtitle being edited, or -1 when none is selected.
     */
    int selectedIndex = -1;
    /**
     * Index in srtList of the subtitle that playback has reached.
     */
    int playIndex;

    LinearLayout inputLayout;
    EditText subtitleEdit;
    /**
     * Chooses which line of the selected subtitle commitInput replaces: true for index 0, false
     * for index 1.
     */
    boolean enSelected;

// views:
    TextureView videoView;
    TextView timeText;
    ImageView playButton;
    VideoThumbnailRecyclerView thumbnailList;
    RecyclerView subtitleList;
    SliderHorizontalScrollView thumbnailScroll;
    RangeView rangeView;
    LinearLayout thumbnailContainer;
    TextView addButton;
    TextView deleteButton;
    TextView saveButton;

    CommonRecyclerAdapter thumbnailAdapter;
    CommonRecyclerAdapter subtitleAdapter;

    /**
     * Page label sent with tracking events; onCreate replaces it when the source is 1 or 2.
     */
    String pageFrom = "剪辑视频";

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Marks the subtitle at position as selected and lets the RangeView drag its start and end
     * only between the previous subtitle's end and the next one's start (or 0 and duration at the
     * ends of the list). Times map to pixels as ms / duration * totalWidth: with duration 10000
     * and totalWidth 1800, the one-second minimum range is 180 px and a subtitle at 2000–4000 ms
     * spans 360–720 px.
     */
    final void selectSubtitle(int position){
        if (selectedIndex != -1){
            UGCSrt subtitle = (UGCSrt) subtitleAdapter.getItem(selectedIndex);
            subtitle.selected = false;
        }

        UGCSrt subtitle = (UGCSrt) subtitleAdapter.getItem(position);
        subtitle.selected = true;
        rangeView.setVisibility(View.VISIBLE);

        int limitStart = 0;
        int limitEnd = duration;
        if (position - 1 >= 0){
            UGCSrt subtitle1 = (UGCSrt) subtitleAdapter.getItem(position - 1);
            limitStart = subtitle1.endTime;
        }
        if (position + 1 < srtList.size()){
            UGCSrt subtitle1 = (UGCSrt) subtitleAdapter.getItem(position + 1);
            limitEnd = subtitle1.startTime;
        }

        float currentEnd = ((float) subtitle.endTime / duration) * totalWidth;
        float currentStart = (subtitle.startTime / (float) duration) * totalWidth;

        rangeView.setMinRange(1000f / duration * totalWidth);
        rangeView.setLimits(limitStart / (float) duration * totalWidth, (limitEnd / (float) duration) * totalWidth);
        rangeView.setRange(currentStart, currentEnd);

        selectedIndex = position;
        subtitleAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty "srt" extra is parsed straight into srtList; otherwise the audio track is
     * extracted to a local file and handed to the presenter for recognition, behind a waiting
     * dialog that a failed extraction dismisses.
     */
    private void loadSubtitles(){
        String srt = getActivity().getIntent().getStringExtra("srt");
        if (TextUtils.isEmpty(srt)) {
            audioHelper = new AudioHelper();
            final String audioPath = FZUtils.getAudioPath(getContext());
            showWaitingDialogWithMessage("字幕识别中。。。", false);
            audioHelper.extractAudio(videoPath, audioPath, new BaseExecutor.OnExecuteListener() {
                @Override
                public void onProgress(float v) {

                }

                @Override
                public void onFailure() {
                    cancelWaitingDialog();
                }

                @Override
                public void onSuccess() {
                    presenter.loadSubtitles(audioPath);
                }
            });
        }else{
            srtList.addAll(UGCSrtUtil.parse(srt));
        }
    }

    /**
     * Returns true when any subtitle has no lines or an empty first line; goToUpload and saveDraft
     * refuse to continue in that case.
     */
    private boolean hasEmptySubtitle(){
        for (UGCSrt subtitle : srtList) {
            if (subtitle.subtitles.size() > 0 && !TextUtils.isEmpty(subtitle.subtitles.get(0))){

            }else{
                return true;
            }
        }
        return false;
    }

    private void hideInput(){
        subtitleEdit.clearFocus();
        inputLayout.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(subtitleEdit.getWindowToken(), 2);
    }

    public static FZVideoEditSubtitleFragment newInstance(){
        return new FZVideoEditSubtitleFragment();
    }

    /**
     * Writes the edited text into the selected subtitle's line at index 0 or 1, keeping the other
     * line. With no lines and index 1, an empty first line is inserted so the text lands at index
     * 1; with ["a","b"] and index 0, "a" is removed and the text is inserted before "b".
     */
    private void commitInput(){
        hideInput();

        String text = subtitleEdit.getText().toString();
        UGCSrt subtitle = (UGCSrt) subtitleAdapter.getItem(selectedIndex);
        int pos = 0;
        if (enSelected){
            pos = 0;
        }else{
            pos = 1;
        }
        if (subtitle.subtitles.size() > pos){
            subtitle.subtitles.remove(pos);
        }else if (subtitle.subtitles.size() == 0 && pos == 1){
            subtitle.subtitles.add("");
        }
        subtitle.subtitles.add(pos, text);

        subtitleEdit.setText("");
        subtitleAdapter.notifyItemChanged(selectedIndex);
    }

    /**
     * Builds the strip for the current zoom and shows 00:00 against the clip length.
     */
    private void showInitialTime(){
        rebuildThumbnails();
        onTimeChanged("00:00/" + timeFormatter.format(duration));
    }

    /**
     * Lays out one thumbnail per scaleSteps[scaleLevel] ms of the clip, narrows the last one to
     * the leftover time, sizes the RangeView to match, re-applies the selection and scrolls back
     * to the player's position. Example: duration 2300 ms at level 0 with 180 px thumbnails gives
     * three beans and a 120 px leftover, so the last bean is 54 px wide and totalWidth is 414.
     */
    private void rebuildThumbnails(){
        long pos = player.getPosition();
        thumbnailScroll.scrollTo(0, 0);
        // The position is read before the reset so the strip can be scrolled back to it at the new
        // width.
        lastSeekPos = scrollX = totalWidth = 0;

        duration = player.getClipDuration();
        thumbnailBeans.clear();

        for (int i = 0; i < duration; i += scaleSteps[scaleLevel]) {
            totalWidth += thumbnailWidth;
            int offset = thumbnailWidth;

            ThumbnailBean thumbnailBean = new ThumbnailBean(player.clipStart + i, offset);
            thumbnailBeans.add(thumbnailBean);
        }
        // totalWidth is an int, so adding the float width truncates any fraction of a pixel.
        int left = duration % scaleSteps[scaleLevel];
        if (left > 0) {
            totalWidth -= thumbnailWidth;
            float width = thumbnailWidth * (left / (float) scaleSteps[scaleLevel]);
            totalWidth += width;

            ThumbnailBean thumbnailBean = thumbnailBeans.get(thumbnailBeans.size() - 1);
            thumbnailBean.offset = width;
        }

        // The RangeView has to be as wide as the strip so its pixel handles use the same scale as
        // the thumbnails.
        ViewGroup.LayoutParams layoutParams = rangeView.getLayoutParams();
        layoutParams.width = totalWidth;
        rangeView.setLayoutParams(layoutParams);

        thumbnailAdapter.notifyDataSetChanged();
        if (selectedIndex != -1){
            selectSubtitle(selectedIndex);
        }

        // Converts the saved playback position to a scroll offset at the new width, so zooming
        // keeps the same moment in view.
        int scroll = (int) (((float) pos / duration) * totalWidth);
        thumbnailScroll.scrollTo(scroll, 0);
    }

    final void showInput(){
        // ADJUST_RESIZE shrinks the window for the keyboard so the input row stays visible above
        // it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputLayout.setVisibility(View.VISIBLE);
        subtitleEdit.setSelection(subtitleEdit.getText().length());
        subtitleEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(subtitleEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * This clears the flag on the item at the old selectedIndex, then moves the selection to
     * playIndex and flags the item there.
     */
    private void scrollToCurrentSubtitle(){
        if (selectedIndex != -1){
            UGCSrt oldSubtitle = (UGCSrt) subtitleAdapter.getItem(selectedIndex);
            if (oldSubtitle != null){
                oldSubtitle.selected = false;
            }
        }
        // playIndex becomes the selection only when the adapter returns an item for it; the list
        // scrolls to playIndex either way.
        UGCSrt subtitle = (UGCSrt) subtitleAdapter.getItem(playIndex);
        if (subtitle != null){
            selectedIndex = playIndex;
            subtitle.selected = true;
        }
        subtitleAdapter.notifyDataSetChanged();
        subtitleList.smoothScrollToPosition(playIndex);
    }

    @Override
    public void showSaveSuccess() {
        subtitleAdapter.notifyDataSetChanged();
        cancelWaitingDialog();
    }

    /**
     * Sends the click event with the current page label and the name of the control.
     */
    public void trackClickLocation(String clickLocation) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_from", pageFrom);
        maps.put("click_location", clickLocation);
        mTrackService.track("ugc_edit_the_subtitles_clik", maps);
    }

    public void trackPageBrowse(String pageFrom) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_from", pageFrom);
        mTrackService.track("ugc_edit_the_subtitles_browse", maps);
    }

    @Override
    public void onTimeChanged(String display) {
        timeText.setText(display);
    }

    /**
     * Integer division truncates, so a 59999 ms clip reports "59".
     */
    public String getDurationSeconds(){
        return String.valueOf(player.getClipDuration() / 1000);
    }

    /**
     * Refuses to continue with no subtitles or with an empty first line, then opens the upload
     * screen with the video path, the subtitles serialised as SRT, the id and the source.
     */
    public void goToUpload() {
        if (srtList.size() == 0){
            ToastUtils.show("字幕至少有一条");
            return;
        }
        if (hasEmptySubtitle()){
            ToastUtils.show("英文字幕不可为空");
            return;
        }
        FZLogger.log(FZLogger.createTag(logTag), "video subtitle edit next params: srt:" + UGCSrtUtil.toSrt(srtList) + " boxId:" + boxId + " from:" + sourceFrom);
        Intent intent = new Intent(getContext(), VideoUploadActivity2.class);
        intent.putExtra("path", videoPath);
        intent.putExtra("srt", UGCSrtUtil.toSrt(srtList));
        intent.putExtra("id", boxId);
        intent.putExtra("from", sourceFrom);
        startActivity(intent);
    }

    /**
     * Pauses playback, checks that every first line is filled, writes a cover image and asks the
     * presenter to save the draft. The cover is the first loader's frame, or a placeholder image
     * when that frame is null.
     */
    public void saveDraft() {
        if (playButton.isSelected()){
            player.pause();
        }

        if (hasEmptySubtitle()){
            ToastUtils.show("英文字幕不可为空");
            return;
        }

        Bitmap bitmap = thumbnails[0].getFrame();
        if (bitmap == null){
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_ugc_img_empty);
        }

        // Any existing cover file is deleted before the new one is written; a failed write is only
        // printed, and the draft is still saved with that path.
        String thumbnail = FZUtils.getCoverPath(getContext());
        File file = new File(thumbnail);
        if (file.exists()){
            file.delete();
        }
        try {
            com.fz.lib.utils.FZUtils.saveBitmap(bitmap, thumbnail, 100);
        } catch (IOException e) {
            e.printStackTrace();
        }

        presenter.saveSubtitle(videoPath, thumbnail, UGCSrtUtil.toSrt(srtList), boxId, sourceFrom);
    }

    @Override
    public void showSaveError() {
        ToastUtils.show("字幕识别失败");
        cancelWaitingDialog();
    }

    /**
     * Sends the same event name as trackClickLocation, with the subtitle duration added.
     */
    public void trackClickWithDuration(String clickLocation, String duration) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_from", pageFrom);
        maps.put("click_location", clickLocation);
        maps.put("edit_the_subtitles_duration", duration);
        mTrackService.track("ugc_edit_the_subtitles_clik", maps);
    }

    /**
     * Hides the input row and returns true only if it was already hidden, false if this call hid
     * it.
     */
    public boolean hideInputLayout() {
        boolean gone = inputLayout.getVisibility() == View.GONE;
        inputLayout.setVisibility(View.GONE);
        return gone;
    }

    @Override
    public void onClick(View view) {
        if (playButton == view){
            if (playButton.isSelected()){
                player.pause();
            }else {
                player.play();
            }
        }else if (addButton == view){
            trackClickLocation("添加");
            if (playButton.isSelected()){
                player.pause();
            }
            // The new subtitle starts after the selected subtitle, or after the last one when
            // nothing is selected. It can extend to the next subtitle's start or to the clip end.
            int start = 0;
            int end = duration;
            if (srtList.size() > 0) {
                UGCSrt lastSubtitle = srtList.get(srtList.size() - 1);
                start = lastSubtitle.endTime;
            }
            if (selectedIndex >= 0){
                UGCSrt subtitle = srtList.get(selectedIndex);
                start = subtitle.endTime;
                if (selectedIndex + 1 < srtList.size()){
                    UGCSrt nextSubtitle = srtList.get(selectedIndex + 1);
                    end = nextSubtitle.startTime;
                }
            }
            // Needs at least a 1000 ms gap: if the selected subtitle ends at 4000 and the next
            // starts at 4500, only 500 ms is free and nothing is added.
            if (end - start < 1000F){
                ToastUtils.show("时间间隔太短，无法新增字幕");
            }else{
                // The new one-second subtitle goes right after the selection, so selectedIndex
                // still points at the same subtitle.
                int index = selectedIndex == -1 ? srtList.size() : selectedIndex + 1;
                UGCSrt subtitle = new UGCSrt();
                subtitle.startTime = start;
                subtitle.endTime = start + 1000;
                srtList.add(index, subtitle);
                subtitleAdapter.notifyDataSetChanged();
            }
        }else if (deleteButton == view){
            trackClickLocation("删除");
            if (playButton.isSelected()){
                player.pause();
            }
            // Deleting needs a selection and leaves at least one subtitle; afterwards the
            // selection, input row and range handles are all cleared.
            if (selectedIndex == -1){
                ToastUtils.show("请先选中");
            }else if (srtList.size() == 1){
                ToastUtils.show("无法删除最后一条字幕");
            }else{
                srtList.remove(selectedIndex);
                selectedIndex = -1;
                hideInput();
                rangeView.setVisibility(View.INVISIBLE);
                subtitleAdapter.notifyDataSetChanged();
            }
        }else if (saveButton == view){
            trackClickLocation("存草稿");
            saveDraft();
        }else if (okButton == view){
            commitInput();
        }
    }

    /* video */
    UGCPlayer player;
    String videoPath;
    /**
     * Three thumbnail loaders that the strip's items share in turn, by position modulo the array
     * length.
     */
    LoaderThumbnail[] thumbnails;
    String boxId;
    int sourceFrom;

    /**
     * Clip length in ms, refreshed from the player by rebuildThumbnails.
     */
    int duration;
    AudioHelper audioHelper;

    /**
     * Subtitles in time order; selectSubtitle, the add button and playback tracking all rely on
     * each one ending before the next starts.
     */
    List<UGCSrt> srtList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before trackPageBrowse at the end of this method, which uses
        // mTrackService.
        Router.getInstance().inject(this);

        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // UTC keeps the local time-zone offset out of the mm:ss display of millisecond counts.
        timeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        player = new UGCPlayer(getContext());
        player.setRepeat(true);

        videoPath = getActivity().getIntent().getStringExtra("path");
        boxId = getActivity().getIntent().getStringExtra("id");
        sourceFrom = getActivity().getIntent().getIntExtra("from", 0);
        thumbnailWidth = com.fz.lib.utils.FZUtils.dpToPx(getContext(), 60);
        halfThumbnailWidth = (int) (0.5f * thumbnailWidth);

        // The loaders are reused by thumbnail items in rotation (position % 3), so this count is
        // how many frames load side by side.
        int thumbnailCount = 3;
        thumbnails = new LoaderThumbnail[thumbnailCount];
        for (int i = 0; i < thumbnailCount; i++) {
            thumbnails[i] = new LoaderThumbnail(videoPath, i == 0 ? thumbnailWidth : thumbnailWidth);
        }

        new UGCSubtitleEditPresenter(this, new UGCModel());

        // The subtitle adapter built in onCreateView is given this same list object, so changes
        // made here are what it shows.
        srtList = presenter.getSubtitles();

        // Source 2 and 1 switch the tracking label; any other value keeps the default.
        if (sourceFrom == 2){
            pageFrom = "未通过";
        }else if (sourceFrom == 1){
            pageFrom = "草稿箱";
        }

        trackPageBrowse(pageFrom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looks up the views, then builds the thumbnail and subtitle adapters and wires scrolling,
        // zooming, touch and text input to the player and srtList.
        View view = inflater.inflate(R.layout.module_ugc_fragment_video_edit_subtitle, container, false);
        videoView = view.findViewById(R.id.tv_video_show);
        timeText = view.findViewById(R.id.tv_play_time);
        playButton = view.findViewById(R.id.iv_play);
        thumbnailScroll = view.findViewById(R.id.hsv_video_thumbnail_list);
        thumbnailContainer = view.findViewById(R.id.ll_video_thumbnail_list);
        rangeView = view.findViewById(R.id.rv_range_time);
        inputLayout = view.findViewById(R.id.ll_input);
        subtitleEdit = view.findViewById(R.id.et_subtitle_edit);
        okButton = view.findViewById(R.id.btn_input_ok);
        addButton = view.findViewById(R.id.tv_add_subtitle);
        deleteButton = view.findViewById(R.id.tv_delete_subtitle);
        saveButton = view.findViewById(R.id.tv_save);

        addButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        thumbnailList = view.findViewById(R.id.rv_video_thumbnail_list);
        thumbnailList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        subtitleList = view.findViewById(R.id.rv_subtitle_list);
        subtitleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        thumbnailAdapter = new CommonRecyclerAdapter(thumbnailBeans){
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new BaseViewHolder<ThumbnailBean>(){

                    View view;
                    TextView tvTimeText;
                    ImageView ivThumbnail;

                    @Override
                    public void initView(View view) {
                        this.view = view;
                        tvTimeText = view.findViewById(R.id.tv_time);
                        ivThumbnail = view.findViewById(R.id.iv_thumbnail);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.module_ugc_fragment_video_frame_list_item2;
                    }

                    @Override
                    public void bindData(ThumbnailBean data, int position) {
                        // Each thumbnail takes the width rebuildThumbnails gave it, so a short
                        // last one shows only its share of a full step.
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        lp.width = (int) data.offset;
                        view.setLayoutParams(lp);

                        // Odd positions show a dot and even positions a time. At levels 2–4,
                        // labels that fall between whole seconds become milliseconds: at 250 ms
                        // per step, position 2 gives "500ms" while position 4 keeps the mm:ss
                        // time; at 50 ms, position 6 gives "300ms".
                        String time = timeFormatter.format(data.index);
                        if (position % 2 == 0){
                            if (scaleLevel != 0 && scaleLevel != 1){
                                int mod = position % (1000 / (scaleSteps[scaleLevel]));
                                if (mod != 0) {
                                    time = String.format("%dms", scaleSteps[scaleLevel] * mod);
                                }
                            }
                            // A last thumbnail narrower than half a full one gets no label.
                            if (position == thumbnailBeans.size() - 1 && data.offset < halfThumbnailWidth){
                                time = "";
                            }
                        }else{
                            time = "·";
                        }
                        tvTimeText.setText(time);
                        // The image is cleared before loading so a reused view does not show its
                        // previous frame while the new one loads.
                        ivThumbnail.setImageBitmap(null);
                        ivThumbnail.setTag(position);
                        LoaderThumbnail loaderThumbnail = thumbnails[position % thumbnails.length];
                        loaderThumbnail.loadThumbnail(thumbnailList, data.index, ivThumbnail);
                    }
                };
            }
        };
        thumbnailList.setAdapter(thumbnailAdapter);

        // Half-screen spacers pad both ends of the strip, so scroll offsets run from 0 to
        // totalWidth and map onto time as x / totalWidth * duration.
        int halfScreenWidth = (int) (com.fz.lib.utils.FZUtils.getScreenWidth(getContext()) * 0.5f);
        thumbnailAdapter.addHeader(new BaseViewHolder() {
            @Override
            public void initView(View view) {
                view.setMinimumWidth(halfScreenWidth);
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
                view.setMinimumWidth(halfScreenWidth);
                TextView timeText = view.findViewById(R.id.tv_time);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_ugc_fragment_video_frame_list_item_empty;
            }

            @Override
            public void bindData(Object data, int position) {

            }
        });

        // The thumbnail list takes no touches of its own; it only follows thumbnailScroll through
        // onScrolled.
        thumbnailList.setTouchAble(false);

        rangeView.setTouchAble(true);

        View leftView = inflater.inflate(R.layout.module_ugc_fragment_video_frame_list_item_empty, thumbnailContainer, false);
        leftView.setMinimumWidth(halfScreenWidth);
        thumbnailContainer.addView(leftView, 0);
        View rightView = inflater.inflate(R.layout.module_ugc_fragment_video_frame_list_item_empty, thumbnailContainer, false);
        rightView.setMinimumWidth(halfScreenWidth);
        thumbnailContainer.addView(rightView);

        // Scrolling moves the thumbnail list by the same distance. While paused it also seeks, but
        // only after the position has moved more than 120 ms since the last seek: with duration
        // 10000 and totalWidth 1800, a 27 px drag is 150 ms and seeks.
        thumbnailScroll.setOnScrollListener(new SliderHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int x) {
                thumbnailList.scrollBy(x - scrollX, 0);
                scrollX = x;

                if (!playButton.isSelected()) {
                    int seekPos = (int) (duration * (x / (float) totalWidth));
                    if (Math.abs(seekPos - lastSeekPos) > 120) {
                        lastSeekPos = seekPos;
                        player.seekTo(seekPos);
                    }
                }
            }
        });
        // A negative direction steps toward wider steps (up to 1000 ms) and a positive one toward
        // narrower steps (down to 50 ms); at either end nothing is rebuilt.
        thumbnailScroll.setOnScaleListener(new SliderHorizontalScrollView.OnNextScaleListener() {
            @Override
            public void onScaleChanged(float direction) {
                if (direction < 0 && scaleLevel > 0){
                    scaleLevel--;
                    if (scaleLevel < 0){
                        scaleLevel = 0;
                    }
                    rebuildThumbnails();
                }else if (direction > 0 && scaleLevel < scaleSteps.length - 1){
                    scaleLevel++;
                    if (scaleLevel < 0){
                        scaleLevel = scaleSteps.length - 1;
                    }
                    rebuildThumbnails();
                }
            }
        });
        thumbnailScroll.setOnTouchListener(this);

        // Each row shows its number, its time range and its two lines; tapping a line selects the
        // row and opens the editor with that line's text.
        subtitleAdapter = new CommonRecyclerAdapter(srtList){
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new BaseViewHolder<UGCSrt>() {
                    TextView tvNum;
                    TextView tvTimeRange;
                    TextView tvEnSubtitle;
                    TextView tvCnSubtitle;

                    TextView tvEn;
                    TextView tvCn;

                    @Override
                    public void initView(View view) {
                        tvNum = view.findViewById(R.id.tv_num);
                        tvTimeRange = view.findViewById(R.id.tv_time_range);

                        LinearLayout llEn = view.findViewById(R.id.ll_en);
                        tvEn = view.findViewById(R.id.tv_en);
                        tvEnSubtitle = view.findViewById(R.id.tv_en_subtitle);

                        LinearLayout llCn = view.findViewById(R.id.ll_cn);
                        tvCn = view.findViewById(R.id.tv_cn);
                        tvCnSubtitle = view.findViewById(R.id.tv_cn_subtitle);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.module_ugc_fragment_subtitle_list_item;
                    }

                    @Override
                    public void bindData(final UGCSrt data, final int position) {
                        tvNum.setText(position + 1 + "");
                        tvTimeRange.setText(String.format("%s —— %s", data.getStartTime(), data.getEndTime()));
                        tvEnSubtitle.setText("");
                        tvCnSubtitle.setText("");
                        if (data.subtitles.size() > 0){
                            tvEnSubtitle.setText(data.subtitles.get(0));
                        }
                        if (data.subtitles.size() > 1){
                            tvCnSubtitle.setText(data.subtitles.get(1));
                        }

                        tvNum.setSelected(data.selected);
                        tvEn.setSelected(data.selected);
                        tvCn.setSelected(data.selected);

                        // The listener records which line was tapped in enSelected so commitInput
                        // later replaces that same line.
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectSubtitle(position);
                                String text = "";
                                if (v == tvEnSubtitle){
                                    enSelected = true;
                                    if (data.subtitles.size() > 0) {
                                        text = data.subtitles.get(0);
                                    }
                                }else if (v == tvCnSubtitle){
                                    enSelected = false;
                                    if (data.subtitles.size() > 1) {
                                        text = data.subtitles.get(1);
                                    }
                                }
                                subtitleEdit.setText(text);
                                showInput();
                            }
                        };

                        tvEnSubtitle.setOnClickListener(clickListener);
                        tvCnSubtitle.setOnClickListener(clickListener);

                    }
                };
            }
        };
        // Tapping the row outside the two lines only selects it and does not open the editor.
        subtitleAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectSubtitle(position);
            }
        });
        subtitleList.setAdapter(subtitleAdapter);

        // Touching the list pauses playback through onTouch, so its scrolling is not overridden by
        // playback tracking.
        subtitleList.setOnTouchListener(this);

        // The keyboard's Done action commits the edit the same way as the OK button; returning
        // false keeps the default action handling.
        subtitleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    commitInput();
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Releases the event bus registration, the player and each thumbnail loader created in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        player.release();
        for (LoaderThumbnail thumbnail : thumbnails) {
            thumbnail.release();
        }
    }

    /**
     * Closes the screen once an upload succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(UploadSuccessEvent e) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    /**
     * Only acts while playing: scrolls the strip to the position and advances playIndex when
     * playback passes the current subtitle's end. It stops advancing at the last subtitle.
     */
    @Override
    public void onProgress(long position, long total) {
        if (playButton.isSelected()){
            int scroll = (int) (((float) position / duration) * totalWidth);
            thumbnailScroll.scrollTo(scroll, 0);

            int size = srtList.size();
            if (size > 0 && playIndex < size) {
                // With repeat on, playback restarts from the beginning; a position under 500 ms
                // while on the last subtitle sends playIndex back to 0. For example, with three
                // subtitles on index 2, a position of 100 resets it.
                if (position < 500 && playIndex == size - 1){
                    playIndex = 0;
                    scrollToCurrentSubtitle();
                }
                UGCSrt subtitle = srtList.get(playIndex);
                if (position > subtitle.endTime){
                    playIndex++;
                    if (playIndex >= size){
                        playIndex = size - 1;
                    }
                    scrollToCurrentSubtitle();
                }
            }
        }
    }

    /**
     * Any touch on the strip or subtitle list pauses playback; returning false lets the view still
     * handle the touch and scroll.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (playButton.isSelected()){
            player.pause();
        }
        return false;
    }

    /**
     * The player needs its data source before showInitialTime, which reads the clip length and
     * position to build the strip; subtitles are loaded last.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        player.setDataSource(videoPath);
        player.setTextureView(videoView);
        playButton.setOnClickListener(this);
        player.setOnChangedListener(this);
        showInitialTime();

        rangeView.setScrollView(thumbnailScroll);
        // Dragging the handles rewrites the selected subtitle's times, in pixels converted back to
        // ms. With totalWidth 1800 and duration 10000, handles at 360 and 720 px give 2000 and
        // 4000 ms.
        rangeView.setOnRangeListener(new RangeView.OnRangeListener() {
            @Override
            public void onRangeChanged(float start, float end) {
                if (selectedIndex == -1){
                    return;
                }
                UGCSrt subtitle = (UGCSrt) subtitleAdapter.getItem(selectedIndex);
                subtitle.startTime = (int) ((start / totalWidth) * duration);
                subtitle.endTime = (int) ((end / totalWidth) * duration);
                subtitleAdapter.notifyItemChanged(selectedIndex);
            }

            @Override
            public void onMinRangeReached(float range) {
                ToastUtils.show("不能小于1秒");
            }

            @Override
            public void onLimitReached(float range) {
                ToastUtils.show("已经最大范围选取");
            }
        });

        loadSubtitles();
    }

    /**
     * Closes the screen once a submission succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(SubmitSuccessEvent e) {
        finish();
    }

    /**
     * When play starts, playIndex is set to the subtitle containing the position or, between
     * subtitles, the next one, and that subtitle is selected. Example with 0–2000, 2500–4000 and
     * 5000–6000: position 3000 gives 1, position 4500 gives 2, and anything past 6000 stays at the
     * last index.
     */
    @Override
    public void onStateChanged(UGCPlayer.State state) {
        if (state == UGCPlayer.State.PLAY){
            playIndex = 0;
            int position = (int) player.getPosition();
            int size = srtList.size();
            for (UGCSrt subtitle : srtList) {
                if (position >= subtitle.startTime && position <= subtitle.endTime){
                    break;
                }else if (position >= subtitle.startTime){
                    playIndex++;
                    if (playIndex >= size){
                        playIndex = size - 1;
                    }
                }else{
                    break;
                }
            }
            scrollToCurrentSubtitle();

            playButton.setSelected(true);
        }else if (state == UGCPlayer.State.PAUSE || state == UGCPlayer.State.ERROR){
            playButton.setSelected(false);
        }
    }
}
