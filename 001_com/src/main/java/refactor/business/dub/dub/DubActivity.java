/*
 * Runs the dubbing screen on top of DubViewModel. onCreate injects the routed fields, builds a
 * grade engine, hands the extra and its helpers to the view model, binds the layout, player and
 * subtitle adapter, attaches observers and only then calls fetchData. After that, LiveData from
 * the view model drives the screen, while clicks, the back key and row callbacks call back into it
 * and share the one player.
 */
package refactor.business.dub.dub;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.databinding.ActivityDubBinding;

import aptintent.lib.AptIntent;
import net.surina.soundtouch.SoundTouch;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.QuitDubDialog;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateRequest;

/**
 * Dubbing screen (route /AppRouter/dub): the course video above its subtitle lines; each line is
 * recorded, graded and saved through DubViewModel, and the finished dub opens in the preview.
 */
public class DubActivity extends AppCompatActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ARouter.getInstance().inject in onCreate from the extra named "extra"; the view
     * model and the cloud draft dialog both read it.
     */
    @Autowired(name = "extra")
    FZDubbingActivityExtra mExtra;
    /**
     * Both services are injected by route path, not from intent extras. mVideoCacheService may be
     * null, in which case the video observer plays the raw path.
     */
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives a configuration change
     * while the player, binding and grade engine are rebuilt and its setters run again in each
     * onCreate.
     */
    DubViewModel presenter;
    private ActivityDubBinding mBinding;
    private SimpleExoPlayer mPlayer;
    private GradeEngine mGradeEngine;
    private CommonRecyclerAdapter<Srt> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30558, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The engine type comes from the saved preference; the engine is initialised later, when
        // courseDetail delivers the course's core type.
        mGradeEngine = GradeEngineFactory.createGradeEngine(FZPreferenceHelper.getInstance().getDubGradeType());
        presenter = new ViewModelProvider(this).get(DubViewModel.class);
        presenter.setExtra(mExtra);
        presenter.setSerializationService(mSerializationService);
        presenter.setDubService(DubService.Factory.getInstance().getService());
        presenter.setSoundTouch(new SoundTouch());
        presenter.setGradeEngine(mGradeEngine);

        mBinding = ActivityDubBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(presenter);
        mBinding.setClickListener(this);
        mBinding.setLoaderOptions(new LoaderOptions());
        // This one player serves the top video and every SrtVH row; it is paused in onPause and
        // released in onDestroy.
        mPlayer = new SimpleExoPlayer.Builder(this).build();
        mBinding.playerView.setPlayer(mPlayer);

        SrtCallback callback = new SrtCallback(this);
        mAdapter = new CommonRecyclerAdapter<Srt>() {
            @Override
            public BaseViewHolder<Srt> createItemViewHolder(int viewType) {
                // View type 1 builds OneDubSrtVH. Any other type builds SrtVH with the shared
                // player, the screen height, the item count at that moment and the row callback.
                if (viewType == 1) {
                    return new OneDubSrtVH(presenter);
                }
                return new SrtVH(mPlayer, presenter, DubActivity.this, FZUtils.getScreenHeight(DubActivity.this), getItemCount(), callback);
            }

            @Override
            public int getItemViewType(int position) {
                // Every row gets the same type, taken from the current dubMode (a null mode gives
                // 0), which is why the dubMode observer redraws the whole list.
                return presenter.dubMode.getValue() == DubMode.ONE_DUB ? 1 : 0;
            }
        };
        mBinding.dubRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.dubRecyclerView.setAdapter(mAdapter);
        observeViewModel();
        presenter.fetchData();
    }

    private void observeViewModel() {
        presenter.srtList.observe(this, srts -> mAdapter.setItems(srts));
        presenter.dubMode.observe(this, mode -> mAdapter.notifyDataSetChanged());
        presenter.refreshPosition.observe(this, position -> mAdapter.notifyItemChanged(position));
        presenter.videoPath.observe(this, path -> {
            // The video is played through the cache service when there is one.
            mPlayer.setMediaItem(MediaItem.fromUri(mVideoCacheService == null ? path : mVideoCacheService.getCachedUrl(path)));
            // prepare loads the item without starting it; playback starts from the play button or
            // a row's play-original callback.
            mPlayer.prepare();
        });
        // Each course detail re-initialises the grade engine with its core type and the current
        // user's uid as text, so a logged-in user is expected.
        presenter.courseDetail.observe(this, course -> mGradeEngine.init(this, new GradeConfig.Builder()
                .setCoreType(course.getCoreType())
                .setUserId(FZLoginManager.getInstance().getUser().uid + "")
                .build()));
        // The bar shows for LOADING and MODAL_LOADING and is hidden for every other state.
        presenter.loadingState.observe(this, state -> mBinding.progressBar.setVisibility(
                state == LoadingState.LOADING || state == LoadingState.MODAL_LOADING ? View.VISIBLE : View.GONE));
        presenter.dubError.observe(this, error -> {
            // Only FETCH_COURSE errors are toasted; this observer shows no other error.
            if (error == DubError.FETCH_COURSE) {
                ToastUtils.show(error.getMsg());
            }
        });
        presenter.finish.observe(this, finish -> finish());
        presenter.showDubPreview.observe(this, preview -> {
            // A null or empty lightLessonCourseId picks the dub preview; any other value opens the
            // light lesson preview with the same data.
            if (FZUtils.isNullOrEmpty(preview.lightLessonCourseId)) {
                startActivity(AptIntent.create(FZIntentCreator.class).dubPreviewActivity(this, preview));
            } else {
                startActivity(AptIntent.create(FZIntentCreator.class).lightLessonPreview(this, preview));
            }
        });
        presenter.showConsumeCard.observe(this, show -> {
            MainDialog.Builder builder = new MainDialog.Builder(this);
            builder.setShowButtons(true);
            builder.setContentText("使用一张评分卡为本次配音评分吗?");
            builder.setLeftButton(2131820717, null);
            builder.setRightButton(2131823872, v -> presenter.useGradeCard());
            builder.build().show();
        });
        presenter.cloudDraft.observe(this, draft -> {
            SaveCloudDraftDialogFragment fragment = SaveCloudDraftDialogFragment.newInstance(mExtra.courseId);
            fragment.setOnCompleteListener(new SaveDraftCompleteListener(this));
            fragment.show(getSupportFragmentManager(), "SaveCloudDraft");
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30559, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The index is read once, so prev and next step from the row that was current when the
        // click came in.
        int current = presenter.getCurrentSrt();
        if (v == mBinding.waveformView) {
            // The waveform view toggles recording, and starting a recording pauses the video
            // first.
            if (presenter.checkBoolean(presenter.isRecording)) {
                presenter.stopRecord();
            } else {
                mPlayer.pause();
                presenter.startRecord();
            }
        } else if (v == mBinding.actionText) {
            if (presenter.isHaveRecord()) {
                presenter.preview();
            }
        } else if (v == mBinding.playImage) {
            mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
        } else if (v == mBinding.prevImage && current > 0) {
            selectSrt(current - 1);
        } else if (v == mBinding.nextImage && current < mAdapter.getItemCount() - 1) {
            selectSrt(current + 1);
        }
    }

    /**
     * Updates the view model's index, scrolls to that row and redraws every row so each one sees
     * the new current index.
     */
    private void selectSrt(int position) {
        presenter.setCurrentSrt(position);
        mBinding.dubRecyclerView.smoothScrollToPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // A running recording is stopped before deciding how to leave.
        if (presenter.checkBoolean(presenter.isRecording)) {
            presenter.stopRecord();
        }
        // With nothing recorded the screen closes at once, skipping the quit dialog.
        if (!presenter.isHaveRecord()) {
            super.onBackPressed();
            return;
        }
        new QuitDubDialog(this, true, presenter.getCloudDraft() != null, new QuitDubDialog.OnQuitDubListener() {
            @Override
            public void onSave(String label) {
                presenter.saveToDraft(false);
                finish();
            }

            @Override
            public void onDeleteDraft(String label) {
                // Clears the dub state and keeps the screen open.
                presenter.clear();
            }

            @Override
            public void onExit(String label) {
                finish();
            }

            @Override
            public void onContinueEditing(String label) {
            }
        }).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The translator is a shared instance that outlives this screen, so the callback set by
        // onWordSelected is cleared here.
        FZMyTranslateRequest.getInstance().setCallBack(null);
        mPlayer.release();
    }

    /**
     * Callbacks of the subtitle rows.
     */
    static class SrtCallback implements SrtVH.SrtListener {
        final DubActivity activity;

        SrtCallback(DubActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPlayMyVoiceClick() {
            activity.presenter.startPlayMyVoice();
        }

        @Override
        public void onWordSelected(String word) {
            // Each word sets a fresh callback on the shared translator before requesting its
            // translation.
            FZMyTranslateRequest.getInstance().setCallBack(new TranslateResultListener(this));
            FZMyTranslateRequest.getInstance().translate(word);
        }

        @Override
        public void onPlayOriginalClick() {
            // Seeks to the current subtitle's start time and plays, which needs srtList to hold a
            // list in which the current index is valid.
            Srt srt = activity.presenter.srtList.getValue().get(activity.presenter.getCurrentSrt());
            activity.mPlayer.seekTo(srt.getStartTime());
            activity.mPlayer.play();
        }

        @Override
        public void onImageClick() {
        }

        @Override
        public void onReplayClick() {
            onPlayOriginalClick();
        }

        @Override
        public void onTextClick() {
        }
    }
}
