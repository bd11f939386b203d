/*
 * Edits a short video before upload: it plays the file on a TextureView and shows a scrolled
 * thumbnail timeline whose pixel width maps linearly onto the duration. The user can split at the
 * scroll position, drop the part before or after the split, and place timed captions. mScrollX,
 * mTimeLineWidth and mDuration are the basis of every pixel-to-millisecond conversion, and
 * rebuildThumbnails recomputes them after a clip or zoom change. onCreate builds the player and
 * paths, and onViewCreated then sets the data source and builds the first timeline. Export cuts
 * the kept range in startClip and, when captions exist, burns them in through applyTextOverlays
 * before opening the upload screen.
 */
package com.fz.ugc.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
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
import com.fz.ugc.edit.text.DrawText;
import com.fz.ugc.manager.SmallVideoUploadActivity;
import com.fz.ugc.player.UGCPlayer;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as its own click, touch and player listener: UGCPlayer reports the time text, playback
 * position and state through onTimeChanged, onProgress and onStateChanged, and the buttons, range
 * view and caption area route into onClick and onTouch.
 */
public class FZSmallVideoEditFragment extends FZBaseFragment implements View.OnClickListener, UGCPlayer.OnChangedListener, View.OnTouchListener {

    protected String TAG = FZSmallVideoEditFragment.class.getSimpleName();

    /**
     * 播放器
     */
    UGCPlayer mPlayer;
    /**
     * 视频地址
     */
    String mVideoPath;
    /**
     * 时间格式
     */
    String mTimePattern = "mm:ss";
    /**
     * Formats a millisecond count as minutes and seconds for the play time and thumbnail labels;
     * onCreate sets its zone to GMT so the count reads as elapsed time.
     */
    SimpleDateFormat mTimeFormat = new SimpleDateFormat(mTimePattern);
    /**
     * 布局
     */
    // 画面
    TextureView mTvVideoShow;
    /**
     * Holds one caption view per entry of mTexts, placed by absolute x and y over the video.
     */
    AbsoluteLayout mAlTextLocation;
    /**
     * Holds one time bar per caption in timeline pixels; it also keeps the selected caption and
     * flags for which slide handle is being dragged.
     */
    TimeSelect mAlTextTime;
    // 底部操作
    TextView mTvPlayTime;
    ImageView mIvPlay;
    LinearLayout mLlFunc;
    TextView mTvClip;
    TextView mTvText;
    // 功能
    LinearLayout mLlFunc0;
    ImageView mIvOptionBack;
    TextView mTvCut;
    TextView mTvDeleteVPart;
    TextView mTvTextDelete;
    LinearLayout mLlFunc1;
    ImageView mIvTextBack;
    TextView mTvAddText;
    // 视频帧列表
    SliderHorizontalScrollView mHsvVideoThumbnailList;
    LinearLayout mVideoThumbnailList;
    /**
     * Highlights the part marked for deletion; rebuildThumbnails sets its width to mTimeLineWidth.
     */
    RangeView mRvRangeTime;

    /**
     * Made untouchable in onCreateView; it moves only when onScrolled mirrors the scroll view into
     * it.
     */
    VideoThumbnailRecyclerView mRvVideoFrameList;
    CommonRecyclerAdapter mVideoFrameListAdapter;

    /* ------------------------------ 视频缩略图列表 ------------------------------ */

    List<ThumbnailBean> mVideoFrameListData = new ArrayList<>();
    /**
     * Last scrollX seen from the scroll view, in pixels from the timeline start; reset to 0 on
     * each rebuild.
     */
    int mScrollX = 0;
    /**
     * Millisecond position of the last seek, used to skip seeks closer than 120 ms to it.
     */
    int mLastSeekPosition = 0;
    /**
     * Pixel width of the whole timeline at the current zoom; a pixel p maps to mDuration * p /
     * mTimeLineWidth ms.
     */
    float mTimeLineWidth = 0;
    /**
     * Player duration in ms, read again on each rebuild.
     */
    int mDuration = 0;
    // 缩略图加载
    LoaderThumbnail[] mThumbnailLoaders;
    int mThumbnailWidth;
    /**
     * Half a thumbnail; the last, partial item gets no time label when it is narrower than this.
     */
    int mThumbnailHalfWidth;

    //　截取提示框
    SimpleDialog mDialog;

    /**
     * 外部数据
     */
    // 路由服务
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * 截取处理
     */
    // 截取模式：-1倒截，0未截，1正截
    int mModeClip = 0;
    // 截取开始坐标
    float mClipStartPosition = 0;
    // 有效的相对触点坐标
    float mMotionX = 0;

    /**
     * 文件处理
     */
    // 文字图片
    String mTextImageFolder;
    // 临时文件
    String mClipFile;
    // 输出文件
    String mOutputFile;

    //　影响播放、剪辑、缩略图的缩放等级索引
    int mScaleIndex;
    // 1秒、500毫秒、250毫秒、100毫秒、50毫秒
    int[] mScaleForThumbnail = new int[]{1000, 500, 250, 100, 50};

    // 布局加载
    LayoutInflater mInflater;

    /**
     * Runs the cut and the caption command; both progress callbacks reach views only through posts
     * to mIvPlay.
     */
    VideoHelper mVideoHelper;

    /**
     * 文字操作
     */
    // 当前选中文字
    DrawText mDrawText;
    // 最后的触点位置
    float mLastTouchX;
    float mLastTouchY;
    // 添加的文字组合
    List<DrawText> mTexts = new ArrayList<>();

    EditText mEtSubtitleEdit;
    Button mBtnInputOk;
    LinearLayout mLlInput;

    public FZSmallVideoEditFragment()
    {
    }

    public static FZSmallVideoEditFragment newInstance()
    {
        FZSmallVideoEditFragment fragment = new FZSmallVideoEditFragment();

        return fragment;
    }

    public void trackClick(String clickLocation) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("click_location", clickLocation);
    }


    /**
     * Shows the player's time string as given; resetTimeline also calls it to show 00:00 against
     * the new total.
     */
    @Override
    public void onTimeChanged(String time)
    {
        mTvPlayTime.setText(time);
    }

    /**
     * Cuts the range from mPlayer.clipStart to mPlayer.clipEnd into mClipFile while a progress
     * dialog shows with cancelling turned off. The cut fills 0-50% of the progress text. On
     * success with no captions, the clip goes straight to SmallVideoUploadActivity; otherwise
     * applyTextOverlays reads mClipFile and fills the rest.
     */
    public void startClip()
    {
        FZLogger.log(FZLogger.tag(TAG), "small video start clip st:" + mPlayer.clipStart + " et:" + mPlayer.clipEnd );
        List<SegmentParam> params = new ArrayList<>();
        //开始截取
        File clipFile = new File(mClipFile);
        // An older clip is removed first so the cut writes a new file.
        if(clipFile.exists()){
            clipFile.delete();
        }
        params.add(new SegmentParam(mPlayer.clipStart, mPlayer.clipEnd, mClipFile));
        // Keeps the screen awake during export; onPause turns this off again.
        mIvPlay.setKeepScreenOn(true);
        showProgress();
        setDialogCancelable(false);
        mVideoHelper.cutSegments(mVideoPath, params, new BaseExecutor.OnExecuteListener() {
            @Override
            public void onProgress(float progress) {
                // Cut progress covers the first half of the text: 0.4 shows 20%.
                mIvPlay.post(new Runnable() {
                    @Override
                    public void run() {
                        //分割状态占据一半进度
                        updateProgressText((int)(progress * 0.5f * 100));
                    }
                });
            }

            @Override
            public void onSuccess() {
                FZLogger.log(FZLogger.tag(TAG), "small video success clip st:" + mPlayer.clipStart + " et:" + mPlayer.clipEnd );
                // An empty mTexts means nothing needs burning in, so the cut file itself is
                // uploaded.
                if(mTexts.isEmpty())
                {
                    Intent intent = new Intent(getContext(), SmallVideoUploadActivity.class);
                    intent.putExtra("path", mClipFile);
                    startActivity(intent);
                    finish();
                    hideProgress();
                }
                else
                {
                    applyTextOverlays();
                }
            }

            @Override
            public void onFailure() {
                // On failure the dialog closes and the editor stays open.
                FZLogger.log(FZLogger.tag(TAG), "samll video fail clip st:" + mPlayer.clipStart + " et:" + mPlayer.clipEnd );
                hideProgress();

            }
        });
    }

    /**
     * Posts the label update to the UI thread, so it can be called from any thread.
     */
    private void updateProgressText(int progress){
        mIvPlay.post(new Runnable() {
            @Override
            public void run() {
                setProgressText(progress + "%");
            }
        });

    }

    /**
     * Whole seconds, truncated: 12,345 ms gives "12".
     */
    public String getDurationSeconds()
    {
        return String.valueOf(mPlayer.getDuration() / 1000);
    }

    public void trackClipDuration(String clickLocation, String clipVideoDuration) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("click_location", clickLocation);
        properties.put("clip_video_duration", clipVideoDuration);
    }

    /**
     * Hides the caption input panel. Returns true if the panel was already hidden, and false if
     * this call closed it.
     */
    public boolean dismissInputPanel()
    {
        boolean ret = (mLlInput.getVisibility() == View.GONE);
        mLlInput.setVisibility(View.GONE);

        return ret;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // mIvPlay's selected state mirrors playback through onStateChanged, so it tells which way
        // to toggle.
        if (mIvPlay == view) {
            //播放按钮
            if (mIvPlay.isSelected()) {
                mPlayer.pause();
            } else {
                mPlayer.play();
            }
        }else if (mIvOptionBack == view) {
            //功能长条返回:当前按钮
            trackClick("返回");
            resetEditState();
        }else if(mTvClip == view){
            //裁剪
            trackClick("剪辑");
            //进入剪辑状态
            mLlFunc0.setVisibility(View.GONE);
            mLlFunc.setVisibility(View.VISIBLE);
        }else if(mTvText == view){
            //文字
            mLlFunc0.setVisibility(View.GONE);
            mLlFunc1.setVisibility(View.VISIBLE);
        }else if(mTvCut == view){
            // A split uses the playhead pixel. A split at either end would leave nothing on one
            // side, so 0 and mTimeLineWidth are refused. Otherwise the split opens in mode 1,
            // marking split-to-end for deletion.
            int mPosition = mScrollX;
            //分割
            trackClick("分割");
            if(mPosition != 0 && mPosition != mTimeLineWidth) {
                mClipStartPosition = mPosition;
                mRvRangeTime.setVisibility(View.VISIBLE);
                mModeClip = 1;
                mRvRangeTime.setRange(mClipStartPosition, mTimeLineWidth);
            }else{
                ToastUtils.show("此处无法分割！");
            }
        }else if(mTvDeleteVPart == view){
            //删除片段
            trackClick("删除");
            // The delete dialog needs a split first; this early return still reports the click.
            if(mModeClip == 0){
                ToastUtils.show("请先分割视频");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            mDialog.show();

        }else if(mIvTextBack == view){
            //功能长条返回:文字
            resetEditState();
        }else if(mTvAddText == view){
            addTextOverlay();
            showInputPanel();
        }else if(mTvTextDelete == view){
            deleteSelectedText();
        }else if(mRvRangeTime == view && mClipStartPosition > 0){
            if(mMotionX < mClipStartPosition){
                //倒截
                mModeClip = -1;
                mRvRangeTime.setRange(0, mClipStartPosition);
            }else{
                //正截
                mModeClip = 1;
                mRvRangeTime.setRange(mClipStartPosition, mTimeLineWidth);
            }
        }else if(mBtnInputOk == view)
        {
            confirmTextInput();
        }
        // Every path ends by reporting the click to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Renders each caption to a PNG scaled to the video and burns all of them into mClipFile with
     * one FFmpeg-style overlay chain, writing mOutputFile. In this class it is called only after a
     * successful cut with at least one caption, and its progress fills 50-100%.
     */
    private void applyTextOverlays()
    {
        File final_file = new File(mOutputFile);

        if(final_file.exists()){
            final_file.delete();
        }

        // Scale from the player, applied to each caption's bitmap size, font size and overlay
        // position.
        float factor = mPlayer.getVideoScale();

        // One caption view is inflated without a parent and reused: each pass resizes it, sets the
        // text, lays it out at w by h and draws it onto a fresh bitmap.
        View textView = mInflater.inflate(R.layout.module_ugc_text, null, false);
        TextView tv = (TextView)textView.findViewById(R.id.tv_loaction_text);
        StringBuilder input = new StringBuilder();
        StringBuilder text = new StringBuilder();

        int count = mTexts.size();
        // The inner TextView is made 8 dp smaller than the bitmap in each dimension.
        int offset = FZUtils.dp2px(getContext(), 8);
        for(int i = 0; i < count; ++i)
        {
            DrawText item = mTexts.get(i);

            // The file name is the current time in ms and the text's index, so two texts saved in
            // the same millisecond still get their own PNG.
            String name = System.currentTimeMillis() + "_" + i;
            String path = mTextImageFolder + name + ".png";

            // Bitmap size is the on-screen caption size times factor: a 200x60 px caption at
            // factor 1.5 gives 300x90.
            int w = (int) (item.container.getMeasuredWidth() * factor);
            int h = (int) (item.container.getMeasuredHeight() * factor);

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = w - offset;
            params.height = h - offset;
            tv.setLayoutParams(params);

            tv.setText(item.titleView.getText());
            TextPaint paint = tv.getPaint();
            paint.setTextSize(item.titleView.getTextSize() * factor);

            textView.measure(w, h);
            textView.layout(0, 0, w, h);
            textView.draw(canvas);
            // The copy is saved as name.png in mTextImageFolder, the same file path points to.
            Bitmap save_bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            saveBitmap(save_bitmap, mTextImageFolder, name);

            // Each PNG becomes a filter input labelled wm<i>, e.g. movie=<path>[wm0];
            input.append(String.format("movie=%s[wm%d];", path, i));

            // Overlays chain through labels: the first draws wm0 onto [in], each later one draws
            // wm<i> onto a<i-1>, and the last writes [out]. With two captions the chain is
            // [in][wm0]...[a0]; then [a0][wm1]...[out]; a single caption goes straight from [in]
            // to [out]. Times go from ms to seconds, so 1500 and 4000 enable it for t from 1.5 to
            // 4.0.
            if(count == 1)
            {
                text.append(String.format("[in][wm0]overlay=%f:%f:enable='between(t,%f,%f)'[out]",
                        item.x * factor,
                        item.y * factor,
                        item.width / 1000f,
                        item.height / 1000f));
            }
            else if(i == 0)
            {
                text.append(String.format("[in][wm0]overlay=%f:%f:enable='between(t,%f,%f)'[a0];",
                        item.x * factor,
                        item.y * factor,
                        item.width / 1000f,
                        item.height / 1000f));
            }
            else if(i < count - 1)
            {
                text.append(String.format("[a%d][wm%d]overlay=%f:%f:enable='between(t,%f,%f)'[a%d];",
                        i - 1,
                        i,
                        item.x * factor,
                        item.y * factor,
                        item.width / 1000f,
                        item.height / 1000f,
                        i));
            }
            else
            {
                text.append(String.format("[a%d][wm%d]overlay=%f:%f:enable='between(t,%f,%f)'[out]",
                        i - 1,
                        i,
                        item.x * factor,
                        item.y * factor,
                        item.width / 1000f,
                        item.height / 1000f));
            }
        }

        // Movie sources first, then the overlay chain, forming one -vf filter graph.
        String text_line = input.toString() + text.toString();
        FZLogger.log(FZLogger.tag(TAG), "small video addText:" + text_line);
        final String[] commands =
                {
                        "-i",
                        mClipFile,
                        "-vf",
                        text_line,
                        "-y",
                        mOutputFile,
                };

        mVideoHelper.executeCommands(commands, new BaseExecutor.OnExecuteListener() {
            @Override
            public void onProgress(float progress) {
                // Overlay progress covers the second half: 0.4 shows 70%.
                mIvPlay.post(new Runnable() {
                    @Override
                    public void run() {
                        //先分割，后加字幕，字幕占一半
                        updateProgressText((int)((progress * 0.5f + 0.5f) * 100));
                    }
                });
            }

            @Override
            public void onSuccess() {
                Intent intent = new Intent(getContext(), SmallVideoUploadActivity.class);
                intent.putExtra("path", mOutputFile);
                startActivity(intent);
                finish();
                hideProgress();
            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        });
    }

    /**
     * ADJUST_RESIZE resizes the window above the keyboard, and the cursor goes to the end of any
     * prefilled text. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
     */
    private void showInputPanel()
    {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mLlInput.setVisibility(View.VISIBLE);
        mEtSubtitleEdit.setSelection(mEtSubtitleEdit.getText().length());
        mEtSubtitleEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtSubtitleEdit, 1);
    }

    /**
     * Flag 2 is HIDE_NOT_ALWAYS; the window token comes from the edit field.
     */
    private void hideInput()
    {
        mEtSubtitleEdit.clearFocus();
        mLlInput.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSubtitleEdit.getWindowToken(), 2);
    }

    /**
     * Writes bm as path/name.png, creating the folder and replacing an older file. I/O errors are
     * printed and not rethrown.
     */
    private void saveBitmap(Bitmap bm, String path, String name)
    {
        try {
            File file = new File(path);
            if(!file.exists()){
                file.mkdirs();
            }

            file = new File(path ,name + ".png");

            if(file.exists())
            {
                file.delete();
            }

            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the typed text to the selected caption's video view and time bar. Empty input shows
     * a toast and leaves the panel open. With no caption selected, the panel still closes and the
     * text is dropped. The field is then cleared for the next edit.
     */
    private void confirmTextInput()
    {
        String title = mEtSubtitleEdit.getText().toString();
        if(TextUtils.isEmpty(title))
        {
            ToastUtils.show("输入文字不能为空！");
            return;
        }
        hideInput();

        if(mDrawText != null)
        {
            mDrawText.titleView.setText(title);
            mDrawText.editView.setText(title);
        }

        mEtSubtitleEdit.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With GMT, formatting 75,000 ms as a date gives "01:15", the elapsed time, with no local
        // offset added.
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Router.getInstance().inject(this);

        mPlayer = new UGCPlayer(getContext());
        mPlayer.setRepeat(true);
        // The video path comes from the host activity's "path" extra.
        mVideoPath = getActivity().getIntent().getStringExtra("path");
        // Caption PNG paths are built by plain concatenation onto this folder, so the trailing
        // slash is needed.
        mTextImageFolder = getActivity().getCacheDir().getPath() + "/ugc/";
        mOutputFile = com.fz.ugc.util.FZUtils.getOutputVideoPath(getContext());

        // 缩略图宽度
        mThumbnailWidth = FZUtils.dp2px(getContext(), 84);
        mThumbnailHalfWidth = (int)(mThumbnailWidth * 0.5f);
        mThumbnailLoaders = new LoaderThumbnail[]{
                new LoaderThumbnail(mVideoPath, mThumbnailWidth),
                new LoaderThumbnail(mVideoPath, mThumbnailWidth),
                new LoaderThumbnail(mVideoPath, mThumbnailWidth),
        };

        mVideoHelper = new VideoHelper();
        mClipFile = com.fz.ugc.util.FZUtils.getClipVideoPath(getContext());
        //截取提示框
        mDialog = new SimpleDialog(getContext());
        mDialog.setMessage("确认要删除该片段吗？");
        // Runs when deletion of the marked part is confirmed: it computes the kept range, checks
        // its length and applies it.
        mDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                int duration = mDuration;
                // The split pixel becomes ms within the current clip: a split at 1260 px of 5040
                // on a 20,000 ms clip gives 5000.
                int clipStart = (int)(duration * (mClipStartPosition / mTimeLineWidth));
                int finalClipStart = 0;
                int finalClipEnd = mDuration;

                // Mode -1 deletes start-to-split and keeps clipStart + 5000 to clipEnd. Mode 1
                // deletes split-to-end and keeps clipStart to clipStart + 5000.
                if(mModeClip == -1){
                    //倒截
                    finalClipStart = mPlayer.clipStart + clipStart;
                    finalClipEnd = mPlayer.clipEnd;
                }else if(mModeClip == 1){
                    //正截
                    finalClipStart = mPlayer.clipStart;
                    finalClipEnd = finalClipStart + clipStart;
                }
                // The kept part must last 5 to 60 seconds inclusive; outside that range only a
                // toast shows and nothing changes.
                if((finalClipEnd - finalClipStart) < 5 * 1000 ){
                    ToastUtils.show("视频不能小于5秒");
                }else if((finalClipEnd - finalClipStart) > 60 * 1000 ){
                    ToastUtils.show("视频不能大于1分钟");
                }else{
                    // shift is how far the start moved: 5000 in mode -1 and 0 in mode 1. A caption
                    // at 6000-9000 becomes 1000-4000, and its bar moves left 5000/20000 of 5040
                    // px, which is 1260 px.
                    int shift = finalClipStart - mPlayer.clipStart;
                    mPlayer.setClip(finalClipStart, finalClipEnd);

                    List<DrawText> texts = new ArrayList<>();
                    for(DrawText item : mTexts)
                    {
                        // width and height hold a text's start and end times in ms, relative to
                        // the clip. Only texts lying wholly inside the new clip are kept, shifted
                        // to its start with their time bars; the others have their views removed.
                        if(item.width >= shift && item.height <= finalClipEnd - finalClipStart + shift)
                        {
                            item.width -= shift;
                            item.height -= shift;
                            AbsoluteLayout.LayoutParams layout = (AbsoluteLayout.LayoutParams)item.editContainer.getLayoutParams();
                            layout.x -= (int)(shift / (float)mDuration * mTimeLineWidth);
                            item.editContainer.setLayoutParams(layout);
                            texts.add(item);
                        }
                        else
                        {
                            mAlTextLocation.removeView(item.container);
                            mAlTextTime.removeView(item.editContainer);
                        }
                    }
                    // The list is replaced only after the loop, so it is not changed while being
                    // iterated.
                    mTexts.clear();
                    mTexts.addAll(texts);

                    // Rebuilding also clears the split and mode through resetEditState.
                    resetTimeline();
                }
            }

            @Override
            public void onCancel(View view) {
                trackClick("取消");
            }
        });
    }

    /**
     * Binds all views, builds the thumbnail adapter with its padding items, and connects the
     * scroll, zoom, caption-time and touch listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.module_ugc_fragment_small_video_edit, container, false);


        mTvVideoShow = (TextureView)root.findViewById(R.id.tv_video_show);
        mAlTextLocation = (AbsoluteLayout)root.findViewById(R.id.al_text_location);
        mAlTextTime = (TimeSelect)root.findViewById(R.id.al_text_time);
        mTvPlayTime = (TextView)root.findViewById(R.id.tv_play_time);
        mIvPlay = (ImageView)root.findViewById(R.id.iv_play);
        mLlFunc0 = (LinearLayout)root.findViewById(R.id.ll_func0);
        mTvClip = (TextView)root.findViewById(R.id.tv_clip);
        mTvText = (TextView)root.findViewById(R.id.tv_text);
        mLlFunc = (LinearLayout)root.findViewById(R.id.ll_func);
        mIvOptionBack = (ImageView)root.findViewById(R.id.iv_option_back);
        mTvCut = (TextView)root.findViewById(R.id.tv_cut);
        mTvDeleteVPart = (TextView)root.findViewById(R.id.tv_vpart_delete);
        mLlFunc1 = (LinearLayout)root.findViewById(R.id.ll_func1);
        mIvTextBack = (ImageView)root.findViewById(R.id.iv_text_back);
        mTvAddText = (TextView)root.findViewById(R.id.tv_add_text);
        mTvTextDelete = (TextView)root.findViewById(R.id.tv_text_delete);
        mTvClip.setOnClickListener(this);
        mTvText.setOnClickListener(this);
        mIvOptionBack.setOnClickListener(this);
        mTvCut.setOnClickListener(this);
        mTvDeleteVPart.setOnClickListener(this);
        mIvTextBack.setOnClickListener(this);
        mTvAddText.setOnClickListener(this);
        mTvTextDelete.setOnClickListener(this);

        mHsvVideoThumbnailList = (SliderHorizontalScrollView)root.findViewById(R.id.hsv_video_thumbnail_list);
        mVideoThumbnailList = (LinearLayout)root.findViewById(R.id.ll_video_thumbnail_list);
        mRvRangeTime = (RangeView)root.findViewById(R.id.rv_range_time);

        mLlInput = (LinearLayout)root.findViewById(R.id.ll_input);
        mEtSubtitleEdit = (EditText)root.findViewById(R.id.et_subtitle_edit);
        mBtnInputOk = (Button)root.findViewById(R.id.btn_input_ok);

        //视频帧列表控制器
        mRvVideoFrameList = (VideoThumbnailRecyclerView)root.findViewById(R.id.rv_video_thumbnail_list);
        mRvVideoFrameList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //视频帧列表适配器
        int space = (int)(FZUtils.getScreenWidth(getContext()) * 0.5f);
        // space is half the screen width and pads both ends, so the timeline's start and end can
        // reach the screen's centre. Items come from mVideoFrameListData, which rebuildThumbnails
        // refills.
        mVideoFrameListAdapter = new CommonRecyclerAdapter(mVideoFrameListData){

            //创建列表项
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return  new BaseViewHolder<ThumbnailBean>() {

                    View itemContainer;
                    ImageView thumbnailView;
                    TextView timeText;

                    @Override
                    public void initView(View itemView) {
                        itemContainer = itemView;
                        timeText = (TextView)itemView.findViewById(R.id.tv_time);
                        thumbnailView = (ImageView)itemView.findViewById(R.id.iv_thumbnail);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.module_ugc_fragment_video_frame_list_item;
                    }


                    @Override
                    public void bindData(ThumbnailBean data, int position) {
                        //指定列表项的宽度
                        ViewGroup.LayoutParams params = itemContainer.getLayoutParams();
                        // Each item is as wide as its offset: a full thumbnail, or the shorter
                        // tail for the last partial one.
                        params.width = (int)data.offset;
                        itemContainer.setLayoutParams(params);

                        int time = data.index;

                        String formatTime = mTimeFormat.format(time);
                        // Even positions get a label and odd ones a dot. At 1000 and 500 ms per
                        // item every label is mm:ss. At finer zooms, whole seconds show mm:ss and
                        // other labels show the ms into the second. For a clip starting at 0 at
                        // 250 ms, positions 0, 2, 4 and 6 read 00:00, 500ms, 00:01 and 500ms; at
                        // 100 ms, position 6 reads 600ms.
                        if(position % 2 == 0){
                            //绘制时间
                            if(mScaleIndex == 0 || mScaleIndex == 1){
                                formatTime = mTimeFormat.format(time);
                            }else{
                                int step = position % (1000 / mScaleForThumbnail[mScaleIndex]);
                                if(step == 0){
                                    formatTime = mTimeFormat.format(time);
                                }else{
                                    int ts = mScaleForThumbnail[mScaleIndex] * step;
                                    formatTime = String.format("%dms", ts);
                                }
                            }

                            // A last item narrower than half a thumbnail gets no label, e.g. a
                            // 75.6 px tail against a 126 px half.
                            if(position == mVideoFrameListData.size() - 1){
                                if(data.offset < mThumbnailHalfWidth){
                                    formatTime = "";
                                }
                            }
                        }else{
                            formatTime = "·";
                        }

                        timeText.setText(formatTime);
                        // The recycled view drops its old frame before the new one loads.
                        thumbnailView.setImageBitmap(null);
                        thumbnailView.setTag(position);
                        // The frame is taken at data.index, the source time clipStart + i.
                        mThumbnailLoaders[position % mThumbnailLoaders.length].loadThumbnail(mRvVideoFrameList, time, thumbnailView);
                    }

                };
            }

        };

        mRvVideoFrameList.setAdapter(mVideoFrameListAdapter);

        mVideoFrameListAdapter.addHeader(new BaseViewHolder() {

            @Override
            public void bindData(Object data, int position) {
            }

            @Override
            public void initView(View itemView) {
                itemView.setMinimumWidth(space);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_ugc_fragment_video_frame_list_item_empty;
            }
        });

        mVideoFrameListAdapter.addFooter(new BaseViewHolder() {

            @Override
            public void bindData(Object data, int position) {
            }

            @Override
            public void initView(View itemView) {
                itemView.setMinimumWidth(space);
                TextView timeView = (TextView)itemView.findViewById(R.id.tv_time);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_ugc_fragment_video_frame_list_item_empty;
            }
        });

        // Neither view handles drags itself; both follow mHsvVideoThumbnailList.
        mRvVideoFrameList.setTouchAble(false);
        mRvRangeTime.setTouchAble(false);

        // The scroll view's own row gets the same half-screen spacers, so its scroll offsets line
        // up with the padded thumbnail list.
        View emptyFrontView = inflater.inflate(R.layout.module_ugc_fragment_video_frame_list_item_empty, mVideoThumbnailList, false);
        emptyFrontView.setMinimumWidth(space);
        mVideoThumbnailList.addView(emptyFrontView, 0);
        View emptyBehindView = inflater.inflate(R.layout.module_ugc_fragment_video_frame_list_item_empty, mVideoThumbnailList, false);
        emptyBehindView.setMinimumWidth(space);
        mVideoThumbnailList.addView(emptyBehindView);

        mHsvVideoThumbnailList.setOnScrollListener(new SliderHorizontalScrollView.OnScrollListener() {

            @Override
            public void onScrolled(int scrollX) {

                // The list moves by the change since the last callback, keeping both views at the
                // same offset.
                mRvVideoFrameList.scrollBy(scrollX - mScrollX, 0);
                mScrollX = scrollX;

                // While paused, scrolling seeks once the position moves more than 120 ms from the
                // last seek (about 30 px at 252 px per second). While playing, the scroll comes
                // from onProgress and no seek is made.
                if(!mIvPlay.isSelected()){
                    int position = (int)(mDuration * (mScrollX / mTimeLineWidth));
                    if(Math.abs(position - mLastSeekPosition) > 120){
                        mLastSeekPosition = position;
                        mPlayer.seekTo(position);
                    }
                }


                if(mModeClip != 0){
                    mRvRangeTime.invalidate();
                }

            }

        });

        // Pinch zoom steps one index through mScaleForThumbnail: a negative scale moves to longer
        // intervals and a positive one to shorter. At either end of the array the call returns
        // with nothing changed.
        mHsvVideoThumbnailList.setOnScaleListener(new SliderHorizontalScrollView.OnNextScaleListener(){

            @Override
            public void onScaleChanged(float scale) {
                if(scale < 0 && mScaleIndex > 0){
                    //缩小
                    mScaleIndex -= 1;

                    if(mScaleIndex < 0){
                        mScaleIndex = 0;
                    }

                }else if(scale > 0 && mScaleIndex < mScaleForThumbnail.length - 1){
                    //放大
                    mScaleIndex += 1;

                    if(mScaleIndex < 0){
                        mScaleIndex = mScaleForThumbnail.length - 1;
                    }

                }else{
                    return;
                }

                // The split is kept in ms across the rebuild, which changes mTimeLineWidth, and is
                // then mapped back. A split at 5000 ms of 20,000 moves from 1260 px to 2520 px
                // when the width goes from 5040 to 10080.
                int position = -1;
                if(mClipStartPosition > 0){
                    position = (int)(mDuration * (mClipStartPosition / mTimeLineWidth));
                }
                rebuildThumbnails();

                if(position > 0){
                   mClipStartPosition = (position / (float)mDuration) * mTimeLineWidth;

                    if(mModeClip == -1){
                        mRvRangeTime.setRange(0, mClipStartPosition);
                    }else if(mModeClip == 1){
                        mRvRangeTime.setRange(mClipStartPosition, mTimeLineWidth);
                    }
                }

                // Caption bars are re-placed from their stored ms start and end. index is reset to
                // the pixel width of one second at the new zoom, the default length of a new bar.
                for(DrawText item : mTexts)
                {
                    int left = (int)(item.width / (float)mDuration * mTimeLineWidth);
                    int right = (int)(item.height / (float)mDuration * mTimeLineWidth);
                    AbsoluteLayout.LayoutParams layout = (AbsoluteLayout.LayoutParams)item.editContainer.getLayoutParams();
                    layout.x = left;
                    layout.width = right - left;
                    item.editContainer.setLayoutParams(layout);
                    item.index = (int)(1000f / mDuration * mTimeLineWidth);
                }
            }

        });

        // TimeSelect calls back into this fragment and reports slides of the selected caption's
        // bar.
        mAlTextTime.editFragment = this;
        mAlTextTime.timeSlideListener = new TimeSelect.OnTimeSlide() {
            @Override
            public void onStartSlide() {
                AbsoluteLayout.LayoutParams layout = (AbsoluteLayout.LayoutParams)mDrawText.editContainer.getLayoutParams();
                // Sliding the start turns the bar's left edge into the start time: x 1260 px of
                // 5040 on 20,000 ms gives 5000 ms.
                mDrawText.width = (int)(mDuration * (layout.x / mTimeLineWidth));
            }

            @Override
            public void onEndSlide() {
                AbsoluteLayout.LayoutParams layout = (AbsoluteLayout.LayoutParams)mDrawText.editContainer.getLayoutParams();
                // Sliding the end turns x + width into the end time: 1260 + 504 px gives 7000 ms.
                mDrawText.height = (int)(mDuration * ((layout.x + layout.width) / mTimeLineWidth));
            }
        };

        // onTouch handles these three views; the range view also gets onClick, which reads the x
        // saved in onTouch.
        mHsvVideoThumbnailList.setOnTouchListener(this);
        mAlTextLocation.setOnTouchListener(this);
        mRvRangeTime.setOnTouchListener(this);
        mRvRangeTime.setScrollView(mHsvVideoThumbnailList);
        mRvRangeTime.setOnClickListener(this);
        mBtnInputOk.setOnClickListener(this);

        return root;
    }

    /**
     * Releases the player and each thumbnail loader.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        mPlayer.release();
        for(LoaderThumbnail item : mThumbnailLoaders)
        {
            item.release();
        }
    }

    /**
     * Pauses playback and ends the keep-screen-on set by startClip.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        mIvPlay.setKeepScreenOn(false);
        mPlayer.pause();
    }

    /**
     * Called with the playback position in ms. While playing, the timeline follows it: 5000 ms of
     * 20,000 scrolls to 1260 of 5040 px, and onScrolled then moves the thumbnail list. Each
     * caption shows only while the position lies within its start and end, both ends included.
     */
    @Override
    public void onProgress(long position, long duration)
    {
        if(mIvPlay.isSelected()){
            int progress = (int)(mTimeLineWidth * (position / (float)mDuration));
            mHsvVideoThumbnailList.scrollTo(progress, 0);
        }

        for(DrawText item : mTexts)
        {
            if(item.width <= position && item.height >= position)
            {
                item.container.setVisibility(View.VISIBLE);
            }
            else
            {
                item.container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Touching the timeline, caption area or range view pauses playback, so onProgress stops
        // driving the scroll.
        if(mHsvVideoThumbnailList == view || mAlTextLocation == view || mRvRangeTime == view)
        {
            if(mIvPlay.isSelected())
            {
                mPlayer.pause();
            }
        }

        if(mRvRangeTime == view)
        {
            // Only the press x is kept; onClick uses it after release to choose the side.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                mMotionX = motionEvent.getX();
            }
        }
        else if(mAlTextLocation == view)
        {
            // Drags the selected caption: each move adds the finger's change since the last event
            // and stores the new x and y for export.
            switch (motionEvent.getAction()){

                case MotionEvent.ACTION_DOWN:
                    mLastTouchX = motionEvent.getX();
                    mLastTouchY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:

                    if(mDrawText != null)
                    {
                        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)mDrawText.container.getLayoutParams();
                        // Adding 0.5 before the int cast rounds the delta: 2.6 becomes 3.
                        params.x += (int)(motionEvent.getX() - mLastTouchX + 0.5f);
                        params.y += (int)(motionEvent.getY() - mLastTouchY + 0.5f);
                        mDrawText.container.setLayoutParams(params);
                        mDrawText.x = params.x;
                        mDrawText.y = params.y;
                    }

                    mLastTouchX = motionEvent.getX();
                    mLastTouchY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    break;

            }
            // The caption area consumes its events; the other views return false, so scrolling and
            // the range view's click still work.
            return true;
        }

        return false;
    }

    /**
     * Returns to the main toolbar and clears any split; INVISIBLE keeps the range view's layout
     * space.
     */
    private void resetEditState()
    {
        mModeClip = 0;
        mClipStartPosition = 0;

        mLlFunc0.setVisibility(View.VISIBLE);
        mLlFunc.setVisibility(View.GONE);
        mLlFunc1.setVisibility(View.GONE);

        mRvRangeTime.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds the timeline from the player's current duration and shows 00:00 against it. Used at
     * start and after a clip change.
     */
    private void resetTimeline()
    {
        rebuildThumbnails();
        onTimeChanged("00:00/" + mTimeFormat.format(mDuration));

        resetEditState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mInflater = LayoutInflater.from(mActivity);
        // The data source must be set before resetTimeline reads the duration.
        mPlayer.setDataSource(mVideoPath);
        mPlayer.getDuration();
        mPlayer.setTextureView(mTvVideoShow);
        mIvPlay.setOnClickListener(this);
        mPlayer.setOnChangedListener(this);

        resetTimeline();
        resetEditState();
    }

    /**
     * Recomputes the timeline for the current duration and zoom. Each interval gets one
     * ThumbnailBean mThumbnailWidth px wide, and the last is shortened to the leftover time. The
     * playhead keeps its fraction of the duration.
     */
    private void rebuildThumbnails()
    {
        // Playback position in ms, saved to restore the scroll afterwards.
        long progress = mPlayer.getPosition();
        mHsvVideoThumbnailList.scrollTo(0, 0);
        mScrollX = 0;
        mLastSeekPosition = 0;
        mTimeLineWidth = 0;
        mDuration = mPlayer.getDuration();
        mVideoFrameListData.clear();
        // At 1000 ms per item with 252 px thumbnails and 12,300 ms, this gives 13 items from 0 to
        // 12,000, or 3276 px before the tail fix.
        for(int i = 0; i < mDuration; i += mScaleForThumbnail[mScaleIndex]){
            mTimeLineWidth += mThumbnailWidth;
            mVideoFrameListData.add(new ThumbnailBean(mPlayer.clipStart + i, mThumbnailWidth));
        }
        // The 300 ms remainder makes the last item 252 * 0.3 = 75.6 px, so the width becomes
        // 3099.6 px. With no remainder, every item stays full width.
        int ext = mDuration % (mScaleForThumbnail[mScaleIndex]);
        if(ext > 0){
            float offset = mThumbnailWidth * (ext / (float)(mScaleForThumbnail[mScaleIndex]));
            mTimeLineWidth = mTimeLineWidth - mThumbnailWidth + offset;

            mVideoFrameListData.get(mVideoFrameListData.size() - 1).offset = offset;
        }

        //设定显示的剪辑范围
        ViewGroup.LayoutParams params = mRvRangeTime.getLayoutParams();
        params.width = (int)mTimeLineWidth;
        mRvRangeTime.setLayoutParams(params);

        mVideoFrameListAdapter.notifyDataSetChanged();

        // Scrolls back to the saved position at the new scale.
        int scrollX = (int)(mTimeLineWidth * (progress / (float)mDuration));
        mHsvVideoThumbnailList.scrollTo(scrollX, 0);
    }

    /**
     * Keeps mIvPlay's selected state in step with playback; other states leave it as is.
     */
    @Override
    public void onStateChanged(UGCPlayer.State state)
    {
        if(state == UGCPlayer.State.PLAY){
            mIvPlay.setSelected(true);
        }else if(state == UGCPlayer.State.PAUSE || state == UGCPlayer.State.ERROR){
            mIvPlay.setSelected(false);
        }
    }

    /**
     * Makes item the selected caption; reselecting the current one does nothing. Otherwise the
     * previous caption loses its highlight and slide handles, and the new bar comes to the front
     * with its handles shown. TimeSelect gets the new caption for slide callbacks.
     */
    private void selectText(DrawText item)
    {
        if(mDrawText == item)
        {
            return;
        }

        if(mDrawText != null)
        {
            mDrawText.container.setSelected(false);
            mDrawText.editContainer.findViewById(R.id.iv_slide_left).setVisibility(View.GONE);
            mDrawText.editContainer.findViewById(R.id.iv_slide_right).setVisibility(View.GONE);
        }

        mDrawText = item;
        mDrawText.editContainer.bringToFront();
        mDrawText.container.setSelected(true);
        mDrawText.editContainer.findViewById(R.id.iv_slide_left).setVisibility(View.VISIBLE);
        mDrawText.editContainer.findViewById(R.id.iv_slide_right).setVisibility(View.VISIBLE);

        mAlTextTime.drawText = mDrawText;
    }

    /**
     * Adds a caption at the playhead with a one-second bar, selects it and registers its touch
     * handlers. It needs a built timeline, since it divides by mDuration.
     */
    private void addTextOverlay()
    {
        DrawText item = new DrawText();
        mTexts.add(item);
        // index is the pixel width of one second: 1000 / 20,000 * 5040 = 252.
        item.index = (int)(1000f / mDuration * mTimeLineWidth);

        // Inflating with the parent, without attaching, gives AbsoluteLayout layout params, which
        // the later casts rely on.
        item.container = mInflater.inflate(R.layout.module_ugc_text, mAlTextLocation, false);
        item.titleView = (TextView)item.container.findViewById(R.id.tv_loaction_text);
        mAlTextLocation.addView(item.container);

        item.editContainer = mInflater.inflate(R.layout.module_ugc_text_time_show, mAlTextTime, false);
        item.editView = (TextView)item.editContainer.findViewById(R.id.tv_time_text);
        mAlTextTime.addView(item.editContainer);

        // Both views carry the item as their tag, so the shared listener can find it.
        item.container.setTag(item);
        item.editContainer.setTag(item);

        item.container.setOnTouchListener(mTextTouchListener);
        item.editContainer.setOnTouchListener(mTextTouchListener);

        final ImageView leftSlide = (ImageView)item.editContainer.findViewById(R.id.iv_slide_left);
        final ImageView rightSlide = (ImageView)item.editContainer.findViewById(R.id.iv_slide_right);

        // Touching a slide handle tells TimeSelect which edge is being dragged and clears the
        // other flag. Returning false leaves the event to normal handling.
        View.OnTouchListener ontouch = new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                mAlTextTime.draggingStart = false;
                mAlTextTime.draggingEnd = false;
                if(view == leftSlide)
                {
                    mAlTextTime.draggingStart = true;
                }
                else if(view == rightSlide)
                {
                    mAlTextTime.draggingEnd = true;
                }

                return false;
            }
        };

        leftSlide.setOnTouchListener(ontouch);
        rightSlide.setOnTouchListener(ontouch);

        // Selection comes first because the lines below work on mDrawText.
        selectText(item);

        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)mDrawText.editContainer.getLayoutParams();
        // The bar starts at the playhead: at mScrollX 2520 px with index 252, the caption runs
        // from 10,000 to 11,000 ms.
        params.x = mScrollX;
        params.width = mDrawText.index;
        mDrawText.width = (int)(mDuration * (params.x / mTimeLineWidth));
        mDrawText.height = (int)(mDuration * ((params.x + params.width) / mTimeLineWidth));
        mDrawText.editContainer.setLayoutParams(params);
    }

    /**
     * Shared by every caption view and time bar, and does nothing while a slide handle is active.
     * Otherwise it selects the touched caption, and a touch on the caption over the video opens
     * the input panel filled with its text.
     */
    View.OnTouchListener mTextTouchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            if(mAlTextTime.draggingStart || mAlTextTime.draggingEnd)
            {
                return false;
            }

            DrawText item = (DrawText)view.getTag();
            if(item != mDrawText)
            {
                selectText(item);
            }

            if(mDrawText.container == view)
            {
                mEtSubtitleEdit.setText(mDrawText.titleView.getText());
                showInputPanel();
            }

            return false;
        }
    };

    private void deleteSelectedText()
    {
        if(mDrawText == null)
        {
            ToastUtils.show("请先选中文字");
            return;
        }

        // Removes the selected caption from the list along with both its views; the selection is
        // cleared, so a second delete asks for a selection first.
        mTexts.remove(mDrawText);
        mAlTextLocation.removeView(mDrawText.container);
        mAlTextTime.removeView(mDrawText.editContainer);
        mDrawText = null;
    }

}
