/*
 * Hosts the list of FZSrt rows, one FZSrtVH per row, and passes user actions to the contract
 * presenter, which calls back into the view methods here to refresh rows, show dialogs and post
 * toasts. Touch and scroll listeners snap the list so a single row sits at the top. When scrolling
 * settles, that row's index becomes the presenter's current position and its video plays. A scroll
 * in progress stops recording and playback. requestRecord and playRecord2 store the row's holder
 * in currentHolder, so the later onRecordStart and onRecordFinish callbacks lock and unlock that
 * row and play begin and end cues from a SoundPool.
 */
package refactor.business.dub.dubbing;

import android.net.Uri;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bugtags.library.Bugtags;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.word.Word;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.AppException;
import refactor.business.FZIntentCreator;
import refactor.business.dub.contract.FZDubbingContract;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZSrt;
import refactor.common.FZStaticAudioPlayer;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 配音fragment.
 */

public class FZDubbingFragment extends FZBaseFragment<FZDubbingContract.Presenter> implements FZDubbingContract.View, FZSrtVH.OnSrtListener {

    /**
     * Assigned by the view binding in onCreateView and cleared by unbind in onDestroyView, so it
     * is only usable between those two calls.
     */
    @BindView(R.id.lv_dubbing)
    ListView mLvDubbing;
    Unbinder unbinder;

    /**
     * Created on the first non-empty showSrtList and kept afterwards; later lists are handed to
     * the existing adapter instead of replacing it.
     */
    private CommonAdapter<FZSrt> adapter;
    private ProgressDialog progressDialog;
    private Dialog wordDialog;
    /**
     * Index of the row treated as current. It follows firstVisibleItem while scrolling, may be
     * bumped by one when scrolling stops, and is then pushed to the presenter.
     */
    private int curPosition;
    /**
     * Y of the gesture start. A value of 0 means unset, and it is reset to 0 after every
     * ACTION_UP.
     */
    private float touchStartY;
    private SoundPool soundPool;
    private int beginSoundId;
    private int endSoundId;
    private String currentWord;
    private TextView tvCorrectPhonetic;
    private TextView tvErrorPhonetic;
    private TextView tvWord;
    private TextView tvExplanation;
    private TextView tvAddToBook;
    /**
     * Holder of the row the latest record or play request came from. The record callbacks do
     * nothing while it is null.
     */
    private FZSrtVH currentHolder;
    private View footerView;
    /**
     * Last reported scroll state, read by onScroll to tell user scrolls and flings apart from idle
     * layout callbacks.
     */
    private int scrollState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pool of up to 10 streams on the music stream. The begin and end cues are loaded once
        // here and freed in onDestroy, so no sound can play after that.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
        beginSoundId = soundPool.load(mActivity, R.raw.begin, 0);
        endSoundId = soundPool.load(mActivity, R.raw.end, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_dubbing, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shown while merging and not cancelable, so it stays up until openPreview or a merge
        // failure (error code 3) dismisses it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.merging));
        progressDialog.setCancelable(false);
        mLvDubbing.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    touchStartY = event.getY();
                // Fallback for gestures whose ACTION_DOWN was not seen here: the first move sets
                // the start point while the 0 sentinel is still in place.
                if (event.getAction() == MotionEvent.ACTION_MOVE && touchStartY == 0)
                    touchStartY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 抬起时根据滑动距离对齐到下一行或当前行
                    View child = mLvDubbing.getChildAt(0);
                    if (child != null) {
                        int height = child.getHeight();
                        int top = child.getTop();
                        // A positive dY means the finger moved up. Example: row height 200, top
                        // -50, dY 30 gives a scroll of 200 - 50 + 1dp, which brings the next row
                        // to the top. A dY of -30 scrolls by -50 instead, restoring the current
                        // row.
                        float dY = touchStartY - event.getY();
                        if (dY >= 20) {
                            mLvDubbing.smoothScrollBy(height + top + FZScreenUtils.dp2px(getContext(), 1), 500);
                        } else if (dY <= -20) {
                            mLvDubbing.smoothScrollBy(top, 500);
                        } else if (touchStartY > child.getTop() + child.getHeight()) {
                            mLvDubbing.smoothScrollBy(height + top + FZScreenUtils.dp2px(getContext(), 1), 500);
                        }
                    }
                    touchStartY = 0;
                }
                // Returning false leaves the event to the ListView, so normal scrolling and item
                // clicks still work alongside the snapping.
                return false;
            }
        });
        mLvDubbing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on any row replays the video at the presenter's current position; the
                // tapped position is not used.
                mPresenter.playVideo();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        mLvDubbing.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                FZDubbingFragment.this.scrollState = scrollState;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    try {
                        // More than 10px of the top row hidden counts as the next row being
                        // current. For example, curPosition 3 with a top of -12 becomes 4. An
                        // empty list (null child) ends in the catch and skips playback.
                        if (mLvDubbing.getChildAt(0).getTop() < -10) {
                            curPosition++;
                        }
                        mPresenter.setCurPosition(curPosition);
                        mPresenter.playVideo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only runs during a touch scroll or fling. It stops record playback and
                // recording, then clears progress and unlocks the record button on every visible
                // row holder taken from the view tags.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    mPresenter.stopPlayRecord();
                    mPresenter.stopRecord();
                    curPosition = firstVisibleItem;
                    for (int i = 0; i < mLvDubbing.getChildCount(); i++) {
                        View view1 = mLvDubbing.getChildAt(i);
                        if (view1 == null) {
                            continue;
                        }
                        FZSrtVH holder = (FZSrtVH) view1.getTag();
                        if (holder != null) {
                            holder.stopRecordProgress();
                            holder.setRecordLocked(false);
                        }
                    }
                }
            }
        });
        footerView = inflater.inflate(R.layout.fz_view_dub_footer, mLvDubbing, false);
        ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
        // The footer is one screen tall so that even the last row can be scrolled up to the top
        // and snapped.
        layoutParams.height = FZScreenUtils.getScreenHeight(mActivity);
        footerView.setLayoutParams(layoutParams);
        footerView.findViewById(R.id.btn_preview_dub).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Starts merging. The presenter is expected to follow with showProgressDialog,
                // then openPreview or showErrorToast(3).
                mPresenter.merge();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Hidden until showSrtList receives a non-empty list.
        footerView.setVisibility(View.GONE);
        mLvDubbing.addFooterView(footerView);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends any recording and record playback, so nothing keeps running in
        // the background.
        mPresenter.stopRecord();
        mPresenter.stopPlayRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the cue sounds. Any later play or stop on this pool would act on a released pool.
        soundPool.release();
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSrtList(final List<FZSrt> list) {
        // A null or empty list is treated as a download failure (code 10) and hides the preview
        // footer.
        if (FZUtils.isNotEmpty(list)) {
            if (adapter == null) {
                adapter = new CommonAdapter<FZSrt>(list) {
                    @Override
                    public BaseViewHolder<FZSrt> a(int type) {
                        // Every holder receives the list size from the list given at adapter
                        // creation, even after later lists are passed in.
                        return new FZSrtVH(list.size(), FZDubbingFragment.this);
                    }
                };
                mLvDubbing.setAdapter(adapter);
            } else {
                // Reuses the existing adapter and hands it the new list.
                adapter.a(list);
            }
            footerView.setVisibility(View.VISIBLE);
        } else {
            showErrorToast(10);
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorToast(int errorCode) {
        // Codes without a case do nothing. Only code 3 also dismisses the merging progress dialog,
        // and code 5 only logs.
        switch (errorCode) {
            case 3:
                progressDialog.dismiss();
                FZToast.show(mActivity, R.string.merge_fail);
                break;
            case 10:
                FZToast.show(mActivity, R.string.download_fail);
                break;
            case 5:
                FZLog.log("ERROR_DECODE_MP3");
                break;
            case 7:
                FZToast.show(mActivity, R.string.album_need_all_dub);
                break;
            case 6:
                FZToast.show(mActivity, R.string.dub_can_publish);
                break;
            case 8:
                FZToast.show(mActivity, R.string.grade_engine_start_error);
                break;
            case 9:
                FZToast.show(mActivity, R.string.dub_grade_error_no_network);
                break;
            case 11:
                FZToast.show(mActivity, R.string.cooperation_need_complete);
                break;
        }
    }

    @Override
    public void refresh() {
        notifyDataChanged();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void openPreview(DubPreview dubPreview) {
        progressDialog.dismiss();
        // An empty lightLessonCourseId opens the regular dub preview; any other value opens the
        // light-lesson preview.
        if (FZStringUtils.isEmpty(dubPreview.lightLessonCourseId))
            startActivity(AptIntent.create(FZIntentCreator.class).dubPreviewActivity(mActivity, dubPreview));
        else
            startActivity(AptIntent.create(FZIntentCreator.class).lightLessonPreview(mActivity, dubPreview));
    }

    @Override
    public void onRecordStart() {
        if (currentHolder != null) {
            // The list is disabled for the whole recording, so the row cannot be scrolled away.
            // The progress bar starts 300ms after the begin cue, and the row buttons stay off
            // until onRecordFinish.
            mLvDubbing.setEnabled(false);
            currentHolder.getItemView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentHolder.startRecordProgress();
                }
            }, 300);
            currentHolder.setButtonsEnabled(false);
            soundPool.play(beginSoundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void stopBeginSound() {
        try {
            // Stops the begin cue, then autoPause pauses every active stream in the pool. Failures
            // go to the crash reporter instead of propagating.
            soundPool.stop(beginSoundId);
            soundPool.autoPause();
        } catch (Exception e) {
            Bugtags.sendException(new AppException(e.getMessage()));
        }
    }

    @Override
    public void onRecordFinish() {
        if (currentHolder != null) {
            // Reverses onRecordStart: re-enables the list and the row buttons, stops the progress
            // bar and plays the end cue.
            mLvDubbing.setEnabled(true);
            currentHolder.stopRecordProgress();
            currentHolder.setButtonsEnabled(true);
            soundPool.play(endSoundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void setRecordLocked(boolean locked) {
        if (currentHolder != null) {
            currentHolder.setRecordLocked(locked);
        }
    }

    @Override
    public void showDraftSaved() {
        FZToast.show(mActivity, R.string.toast_save_draftbox_success);
    }

    @Override
    public void showGradeError(final int code) {
        // Posted to the UI thread so this can be called from a thread other than the main one.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FZToast.show(mActivity, getString(R.string.dub_grade_error, code));
            }
        });
    }

    @Override
    public void onGradeResult(int position, GradeResult result) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Refreshes every row on the UI thread; the position argument is not used.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isNetworkAvailable() {
        return FZNetManager.isNetworkAvailable(mActivity);
    }

    @Override
    public void showTranslation(FZMyTranslateBean myTranslateBean) {
        // Uses the dialog views created in showWordDialog, so it expects that method to have run
        // first.
        if (myTranslateBean != null) {
            tvWord.setText(myTranslateBean.word);
            tvExplanation.setText(myTranslateBean.meaning);
            // Fills the correct phonetic from the translation only when setPhoneticeText left it
            // empty.
            if (com.fz.lib.utils.FZUtils.isEmpty(tvCorrectPhonetic.getText().toString())) {
                tvCorrectPhonetic.setText(getString(R.string.phonetic, myTranslateBean.usphonetic));
            }
            // Looks up the word in the current user's word book by uid. With no match, the add
            // button is enabled; otherwise it shows "added" and is disabled.
            List<Word> words = DataBaseHelper.getInstance()
                    .findAllWordListByWordName(FZLoginManager.getInstance().getUser().uid + "", myTranslateBean.word);
            if (words == null || words.size() == 0) {
                tvAddToBook.setEnabled(true);
                tvAddToBook.setTextColor(com.fz.lib.utils.FZUtils.getColor(mActivity, com.fz.lib.style.R.color.c1));
                tvAddToBook.setCompoundDrawablesWithIntrinsicBounds(R.drawable.qu_btn_weitianjia, 0, 0, 0);
                tvAddToBook.setText(R.string.text_add_to_word_book);
            } else {
                tvAddToBook.setText(R.string.added);
                tvAddToBook.setTextColor(com.fz.lib.utils.FZUtils.getColor(mActivity, com.fz.lib.ui.R.color.c5));
                tvAddToBook.setCompoundDrawablesWithIntrinsicBounds(R.drawable.qu_btn_yijia, 0, 0, 0);
                tvAddToBook.setEnabled(false);
            }
        } else {
            // A null result leaves the word shown and replaces the explanation with a
            // no-translation message.
            tvExplanation.setText(R.string.no_transform);
        }
    }

    @Override
    public void showWordAddResult(boolean isExist) {
        if (isExist) {
            showToast(R.string.added);
        } else {
            showToast(R.string.toast_add_succeed);
        }
        // Dismissing triggers the dialog's dismiss listener, which refreshes the list.
        wordDialog.dismiss();
    }

    @Override
    public void requestRecord(final int position, final FZSrtVH holder) {

        // Both permissions are requested together, and recording starts only in
        // onPermissionFinish.
        List<FZPermissionItem> itemList = new ArrayList<>();
        itemList.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        itemList.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        FZPermissionUtils.getInstance().requestPermissions(mActivity, itemList, new FZSimplePermissionListener() {

            @Override
            public void onPermissionFinish() {
                // Must be set before recordThenMix so that onRecordStart and onRecordFinish act on
                // this row.
                currentHolder = holder;
                mPresenter.recordThenMix(position);
                try {
                    // Copies the presenter's tracking params and adds the row's recordTime. Errors
                    // are swallowed so that tracking never stops a recording.
                    Map<String, Object> map = new HashMap<>(mPresenter.getTrackParams());
                    map.put("time", ((FZSrt) adapter.getItem(position)).recordTime);
                    FZSensorsTrack.track("record", map);
                } catch (Exception ignore) {
                }
            }

            // A cancelled permission request does nothing, so no recording starts.
            @Override
            public void onPermissionCancle() {

            }

        });

    }

    @Override
    public void playRecord2(int position, FZSrtVH holder) {
        // Stores the holder for playback as well, so later view callbacks reach this row.
        currentHolder = holder;
        mPresenter.playRecord(position);
    }

    @Override
    public void showWordDialog(String word, final FZSrtVH srtHolder) {
        try {
            mPresenter.checkWord(word);
            currentWord = word;

            // The dialog is built once and reused. The click handler reads currentWord when
            // clicked, so the phonetic buttons play the word shown most recently.
            if (wordDialog == null) {
                wordDialog = new Dialog(mActivity, R.style.QpyBottomDialog);
                View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_layout_show_word, null, false);
                wordDialog.setContentView(view);
                tvExplanation = (TextView) view.findViewById(R.id.tv_explanation);
                tvWord = (TextView) view.findViewById(R.id.tv_word);
                tvCorrectPhonetic = (TextView) view.findViewById(R.id.textCorrectPhonetic);
                tvErrorPhonetic = (TextView) view.findViewById(R.id.textErrorPhonetic);
                tvAddToBook = (TextView) view.findViewById(R.id.tv_add_to_book);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.layout_add_to_book) {
                            mPresenter.addWordBook();
                        } else if (id == R.id.textCorrectPhonetic || id == R.id.textErrorPhonetic) {
                            //播放音频
                            FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(currentWord) + "&type=1");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                };
                view.findViewById(R.id.layout_add_to_book).setOnClickListener(onClickListener);
                tvCorrectPhonetic.setOnClickListener(onClickListener);
                tvErrorPhonetic.setOnClickListener(onClickListener);

                wordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        adapter.notifyDataSetChanged();
                    }
                });

                Window window = wordDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.BottomDlgAnim);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Resets both phonetic views for each word and hides the error phonetic until the
            // presenter fills it from the row's grade result.
            tvCorrectPhonetic.setText("");
            tvErrorPhonetic.setText("");
            tvErrorPhonetic.setVisibility(View.GONE);
            tvWord.setText(word);
            mPresenter.setPhoneticeText(tvCorrectPhonetic, tvErrorPhonetic, srtHolder.mSrt.gradeResult, word);

            tvExplanation.setText(R.string.word_searching);
            wordDialog.show();
            // 300ms after showing, this translates currentWord, pauses the video and plays its
            // pronunciation. currentWord is read at run time, so a newer word wins.
            tvAddToBook.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.translate(currentWord);
                    mPresenter.pauseVideo();
                    FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(currentWord) + "&type=1");
                }
            }, 300);
            // Any exception in this method, including from this cast, is printed and swallowed.
            FZCourseDetail courseDetail = (FZCourseDetail) mPresenter.getCourseInfo();
            FZSensorsTrack.trackEventWithPairs("check_word", "word", word,
                    "is_album", courseDetail.isalbum > 0,
                    "album_title", "" + courseDetail.album_title,
                    "video_title", "" + courseDetail.title,
                    "video_id", courseDetail.id,
                    "is_cooperate", courseDetail.isCooperation(),
                    "video_difficulty", courseDetail.dif_level,
                    "video_classify", "" + courseDetail.category,
                    "event_attribute", "" + courseDetail.nature
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playRecordAt(int position) {
        mPresenter.playRecord(position);
    }

    @Override
    public void showGrade() {
        YouMengEvent.onEvent("dubbingDetail_appearParrot");
        mPresenter.checkGrade();

        // A vip_index_choose of 2 opens the VIP center with first argument 1; anything else uses
        // 0. Both use request code 10.
        if (((FZCourseDetail) mPresenter.getCourseInfo()).vip_index_choose == 2) {
            VipCenterActivity.create(mActivity, 1, "配音过程查看评分").startForResult(mActivity, 10);
        } else {
            VipCenterActivity.create(mActivity, 0, "配音过程查看评分").startForResult(mActivity, 10);
        }

        FZCourseDetail courseDetail = (FZCourseDetail) mPresenter.getCourseInfo();
        Map<String,Object> params = new HashMap<>();
        // The is_label flag is true only when show_slider_tag equals 1.
        params.put("is_label", courseDetail.show_slider_tag == 1);
        FZSensorsTrack.track("check_grade", params);

    }

}
