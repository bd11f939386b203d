/*
 * Shows a course's subtitle lines in a list where the user records, replays and scores a dubbing
 * take for each line, passing every action to a presenter and drawing the presenter's results.
 * Touch and scroll listeners snap the list so that one row sits at the top. When scrolling
 * settles, that row's index goes to the presenter and the video plays; while scrolling, recording
 * and playback are stopped. The row holder that last asked to record or play is kept in
 * currentSrtHolder, and later start, stop and progress callbacks act on it. Tapping a word opens a
 * bottom dialog with its translation, a pronunciation played through one reused MediaPlayer, and
 * an add-to-word-book action. A footer button asks the presenter to merge the takes, and the
 * merged result then opens a preview screen.
 */
package refactor.business.dub.view;

import android.net.Uri;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvonor.dubgrade.GradeResult;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.word.Word;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.dub.contract.FZDubbingContract;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZSrt;
import refactor.business.dub.view.viewholder.FZSrtVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Serves both as the presenter's view and as the row holders' listener, so each row calls back
 * here with its position and its own holder.
 */
public class FZDubbingFragment extends FZBaseFragment<FZDubbingContract.Presenter> implements FZDubbingContract
        .View, FZSrtVH.OnSrtListener {

    @BindView(R.id.lv_dubbing)
    ListView mLvDubbing;
    /**
     * Non-cancelable progress dialog that c() shows during a merge and a(DubPreview) dismisses
     * before the preview opens.
     */
    private ProgressDialog progressDialog;
    Unbinder unbinder;
    private Dialog wordDialog;
    private TextView meaningView;
    private TextView wordView;
    private TextView phoneticView;
    private TextView addToBookView;
    private ImageView audioView;
    private MediaPlayer mediaPlayer;
    private CommonAdapter<FZSrt> srtAdapter;
    /**
     * Set by a(int, FZSrtVH) and b(int, FZSrtVH). While it is null, d(), e() and a(boolean) do
     * nothing.
     */
    private FZSrtVH currentSrtHolder;

    /**
     * Plays the short cues at the start (beginSoundId) and end (endSoundId) of a recording. It is
     * created in onCreate and released in onDestroy.
     */
    private SoundPool soundPool;
    private int beginSoundId;
    private int endSoundId;
    private View footerView;
    /**
     * Y position at touch-down, reset to 0 on release. A value of 0 means no start was recorded,
     * so the next move event supplies it.
     */
    float touchStartY;

    /**
     * Last state reported by the scroll listener. onScroll only stops recording and resets rows
     * while this is not idle.
     */
    int scrollState;
    /**
     * Index of the first visible row during a scroll. When scrolling goes idle it moves forward
     * one if that row is mostly off screen.
     */
    int curPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows up to 10 streams. load() returns the ids that play() uses later in d() and e().
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
        beginSoundId = soundPool.load(mActivity, R.raw.begin, 0);
        endSoundId = soundPool.load(mActivity, R.raw.end, 0);
    }

    @Nullable
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_dubbing, container, false);
        unbinder = ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.merging));
        progressDialog.setCancelable(false);
        // Returns false so the ListView still handles the drag itself. On release, this adds a 500
        // ms snap scroll.
        mLvDubbing.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (touchStartY == 0) {
                        touchStartY = event.getY();
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    View child = mLvDubbing.getChildAt(0);
                    if (child != null) {
                        int childH = child.getHeight();
                        int childT = child.getTop();
                        // The offset is positive when the finger moved up. Example: start 300, end
                        // 250 gives an offset of 50, which is at least 20. With childH 200 and
                        // childT -60, the list scrolls forward about 140 plus one FZScreenUtils.a
                        // unit, bringing the next row to the top.
                        float offset = touchStartY - event.getY();
                        if (offset >= 20) {
                            mLvDubbing.smoothScrollBy(childH + childT + FZScreenUtils.a(getContext(), 1), 500);
                        } else if (offset <= -20) {
                            // A downward move of 20 or more scrolls by childT, which is zero or
                            // negative, so the top row comes back fully into view.
                            mLvDubbing.smoothScrollBy(childT, 500);
                        } else if (touchStartY > (child.getTop() + child.getHeight())) {
                            mLvDubbing.smoothScrollBy(childH + childT + FZScreenUtils.a(getContext(), 1), 500);
                        }
                    }
                    // Cleared so that a later move with no down event takes a fresh start point.
                    touchStartY = 0;
                }
                return false;
            }
        });
        // A row tap only replays the video at the presenter's current position; the tapped
        // position is not passed.
        mLvDubbing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((FZDubbingContract.Presenter) mPresenter).playVideo();
            }
        });
        mLvDubbing.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                FZDubbingFragment.this.scrollState = scrollState;
                if (scrollState == SCROLL_STATE_IDLE) {
                    try {
                        // If there is no child, or the presenter call fails, the exception is
                        // printed and the idle handling is skipped.
                        int top = mLvDubbing.getChildAt(0).getTop();
                        // Example: a top row at -15 is treated as scrolled past, so the next row
                        // becomes current. A top at -5 keeps it.
                        if (top < -10) {
                            curPosition++;
                        }
                        ((FZDubbingContract.Presenter) mPresenter).setCurPosition(curPosition);
                        ((FZDubbingContract.Presenter) mPresenter).playVideo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // During a drag or fling, this stops recording and playback, then calls b() and
                // a(false) on each visible row's holder, which is read from the view tag.
                if (FZDubbingFragment.this.scrollState != SCROLL_STATE_IDLE) {
                    ((FZDubbingContract.Presenter) mPresenter).stopPlayRecord();
                    ((FZDubbingContract.Presenter) mPresenter).stopRecord();
                    curPosition = firstVisibleItem;
                    for (int i = 0; i < mLvDubbing.getChildCount(); i++) {
                        View childAt = mLvDubbing.getChildAt(i);
                        if (childAt != null) {
                            FZSrtVH holder = (FZSrtVH) childAt.getTag();
                            if (holder != null) {
                                holder.b();
                                holder.a(false);
                            }
                        }
                    }
                }

            }
        });
        // The footer holds the preview button that triggers merge(). It stays hidden until a
        // non-empty subtitle list arrives.
        footerView = inflater.inflate(R.layout.fz_view_dub_footer, mLvDubbing, false);
        ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
        layoutParams.height = FZScreenUtils.c(mActivity);
        footerView.setLayoutParams(layoutParams);
        footerView.findViewById(R.id.btn_preview_dub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FZDubbingContract.Presenter) mPresenter).merge();
            }
        });
        footerView.setVisibility(View.GONE);
        mLvDubbing.addFooterView(footerView);
        return view;
    }

    @Override
    public void onPause() {
        // Stops recording and recorded playback so neither continues while the fragment is paused.
        super.onPause();
        ((FZDubbingContract.Presenter) mPresenter).stopRecord();
        ((FZDubbingContract.Presenter) mPresenter).stopPlayRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((FZDubbingContract.Presenter) mPresenter).onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated binding's unbind, which clears mLvDubbing.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaPlayer is set to null after release, so playWordSound would build a new player.
        soundPool.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void a() {
        // Before the first list arrives there is no adapter, so this does nothing.
        if (srtAdapter != null) {
            srtAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void a(final List<FZSrt> srts) {
        // When FZUtils.a(srts) is true, the adapter is built or refilled and the footer shown.
        // Otherwise code 10 shows the download-failure toast and the footer is hidden.
        if (FZUtils.a(srts)) {
            if (srtAdapter == null) {
                // The adapter is created only once. Each holder gets the size of this first list;
                // later lists passed through srtAdapter.a(srts) do not change that captured size.
                srtAdapter = new CommonAdapter<FZSrt>(srts) {
                    @Override
                    public BaseViewHolder<FZSrt> a(int type) {
                        return new FZSrtVH(srts.size(), FZDubbingFragment.this);
                    }
                };
                mLvDubbing.setAdapter(srtAdapter);
            } else {
                srtAdapter.a(srts);
            }
            footerView.setVisibility(View.VISIBLE);
        } else {
            a(10);
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(int errorCode) {
        // Turns presenter error codes into toasts. Code 5 is only logged, and unknown codes are
        // ignored.
        switch (errorCode) {
            case 5:
                FZLog.a("ERROR_DECODE_MP3");
                break;
            case 6:
                FZToast.a(mActivity, R.string.no_dub);
                break;
            case 7:
                FZToast.a(mActivity, R.string.album_need_all_dub);
                break;
            case 8:
                FZToast.a(mActivity, R.string.grade_engine_start_error);
                break;
            case 9:
                FZToast.a(mActivity, R.string.dub_grade_error_no_network);
                break;
            case 10:
                FZToast.a(mActivity, R.string.download_fail);
                break;
            case 11:
                FZToast.a(mActivity, R.string.cooperation_need_complete);
                break;
            default:
                break;
        }
    }

    @Override
    public void b() {
        a();
    }

    @Override
    public void c() {
        progressDialog.show();
    }

    @Override
    public void a(DubPreview dubPreview) {
        progressDialog.dismiss();
        startActivity(AptIntent.create(FZIntentCreator.class).dubPreviewActivity(mActivity, dubPreview));
    }

    @Override
    public void d() {
        // Locks the list so it cannot scroll mid-recording, calls c() on the holder 100 ms later
        // through its d() view, calls b(false), then plays the begin cue.
        if (currentSrtHolder != null) {
            mLvDubbing.setEnabled(false);
            currentSrtHolder.d().postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentSrtHolder.c();
                }
            }, 100);
            currentSrtHolder.b(false);
            soundPool.play(beginSoundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void e() {
        // Undoes the lock from d(), resets the holder and plays the end cue.
        if (currentSrtHolder != null) {
            mLvDubbing.setEnabled(true);
            currentSrtHolder.b();
            currentSrtHolder.b(true);
            soundPool.play(endSoundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void a(boolean start) {
        if (currentSrtHolder != null) {
            currentSrtHolder.a(start);
        }
    }

    @Override
    public void f() {
        FZToast.a(mActivity, R.string.toast_save_draftbox_success);
    }

    @Override
    public void b(final int score) {
        // Posts the toast to the UI thread, whichever thread calls this.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FZToast.a(l, getString(R.string.dub_grade_error, score));
            }
        });
    }

    @Override
    public void a(final int position, GradeResult result) {
        // Position and result are not used; every row is redrawn so new scores show.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                srtAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean i() {
        return FZNetManager.a(mActivity);
    }

    @Override
    public void a(FZMyTranslateBean bean) {
        if (bean != null) {
            wordView.setText(bean.word);
            meaningView.setText(bean.meaning);
            phoneticView.setText(getString(R.string.phonetic, bean.usphonetic));
            // Looks the word up in the local word book under the logged-in user's uid as a string.
            // A null or empty result means it can still be added.
            List<Word> allWords = DataBaseHelper.getInstance().findAllWordListByWordName((FZLoginManager.a().b().uid
                    + ""), bean.word);

            if (allWords == null || allWords.size() == 0) {
                addToBookView.setEnabled(true);
                addToBookView.setText(R.string.text_add_to_word_book);
            } else {
                addToBookView.setText(R.string.added);
                addToBookView.setEnabled(false);
            }
            // playWordSound prepares in the background; playback starts and the audio button is
            // enabled once it is ready, so a replay tap never starts an unprepared player.
            audioView.setEnabled(false);
            playWordSound(bean.word);
        } else {
            // With no translation, a "no result" text is shown and the audio button stays
            // disabled.
            audioView.setEnabled(false);
            meaningView.setText(R.string.no_transform);
        }

    }

    @Override
    public void b(boolean alreadyAdded) {
        if (alreadyAdded) {
            // Either case shows a toast and then closes the word dialog.
            b_(R.string.added);
        } else {
            b_(R.string.toast_add_succeed);
        }
        wordDialog.dismiss();
    }

    @Override
    public void a(int position, FZSrtVH holder) {
        // The holder is stored before recording starts, so the presenter's d(), e() and a(boolean)
        // callbacks reach this row.
        currentSrtHolder = holder;
        ((FZDubbingContract.Presenter) mPresenter).recordThenMix(position);
        try {
            // Copies the presenter's tracking parameters and adds this row's recordTime. Any
            // failure here is swallowed and does not affect recording.
            Map<String, Object> params = new HashMap<>(((FZDubbingContract.Presenter) mPresenter).getTrackParams());
            FZSrt item = srtAdapter.getItem(position);
            params.put("time", item.recordTime);
            FZSensorsTrack.a("record", params);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void b(int position, FZSrtVH holder) {
        currentSrtHolder = holder;
        ((FZDubbingContract.Presenter) mPresenter).playRecord(position);
    }

    @Override
    public void a(final String word, FZSrtVH holder) {
        ((FZDubbingContract.Presenter) mPresenter).checkWord(word);
        // The dialog and its views are built once and reused. The cached TextViews are later
        // filled by a(FZMyTranslateBean).
        if (wordDialog == null) {
            wordDialog = new Dialog(mActivity, R.style.QpyBottomDialog);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_layout_show_word, null, false);
            wordDialog.setContentView(view);
            meaningView = (TextView) view.findViewById(R.id.tv_explanation);
            wordView = (TextView) view.findViewById(R.id.tv_word);
            phoneticView = (TextView) view.findViewById(R.id.tv_sound_mark);
            addToBookView = (TextView) view.findViewById(R.id.tv_add_to_book);
            audioView = (ImageView) view.findViewById(R.id.img_audio);
            audioView.setEnabled(false);
            // One listener serves both the add-to-book area and the audio icon, choosing by view
            // id.
            View.OnClickListener onClickListener = new WordDialogClickListener(this);
            view.findViewById(R.id.layout_add_to_book).setOnClickListener(onClickListener);
            audioView.setOnClickListener(onClickListener);

            wordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the dialog redraws the rows.
                    srtAdapter.notifyDataSetChanged();
                }
            });
            Window window = wordDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDlgAnim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        }

        // Each opening resets the dialog to a searching state before the translation arrives.
        wordView.setText(word);
        phoneticView.setText("");
        meaningView.setText(R.string.word_searching);
        wordDialog.show();
        // Translation and the video pause start 800 ms after the dialog is shown.
        addToBookView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((FZDubbingContract.Presenter) mPresenter).translate(word);
                ((FZDubbingContract.Presenter) mPresenter).pauseVideo();
            }
        }, 800);

        // The cast and field reads are guarded, so a tracking failure is printed and ignored.
        try {
            FZCourseDetail courseInfo = (FZCourseDetail) ((FZDubbingContract.Presenter) mPresenter).getCourseInfo();
            FZSensorsTrack.b("check_word", "word", word, "is_album", courseInfo.isalbum > 0, "album_title",
                    "" + courseInfo.album_title, "video_title", "" + courseInfo.title, "video_id", courseInfo.id,
                    "is_cooperate", courseInfo.isCooperation(),
                    "video_difficulty", courseInfo.dif_level,
                    "video_classify", "" + courseInfo.category,
                    "event_attribute", "" + courseInfo.nature);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reuses one MediaPlayer. reset() returns it to the idle state, which setDataSource requires.
     * prepareAsync() loads the stream in the background; once it is ready playback starts and the
     * audio button is enabled. After an IOException the player stays unprepared.
     */
    private void playWordSound(String word) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    audioView.setEnabled(true);
                }
            });
        }
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The word is URI-encoded so spaces and punctuation stay intact in the query.
        String url = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word) + "&type=1";
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void c(int position) {
        ((FZDubbingContract.Presenter) mPresenter).playRecord(position);
    }

    @Override
    public void j() {
        YouMengEvent.a("dubbingDetail_appearParrot");
        ((FZDubbingContract.Presenter) mPresenter).checkGrade();
        // Logs the event, asks the presenter to check grading, and opens the VIP introduction
        // screen with request code 10.
        startActivityForResult(AptIntent.create(FZIntentCreator.class).vipPayIntroduceActivity(mActivity), 10);
    }

    /**
     * A static class that holds the fragment explicitly, reaching its mediaPlayer and presenter
     * through that reference.
     */
    private static final class WordDialogClickListener implements View.OnClickListener {
        private final FZDubbingFragment fragment;

        WordDialogClickListener(FZDubbingFragment fragment) {

            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_audio:
                    // Replays the pronunciation. The button is only enabled once the player has
                    // been prepared.
                    if (fragment.mediaPlayer != null) {
                        fragment.mediaPlayer.start();
                    }
                    break;
                case R.id.layout_add_to_book:
                    ((FZDubbingContract.Presenter) fragment.mPresenter).addWordBook();
                    break;
            }
        }
    }
}
