/*
 * Shows one picture or video choice exercise as a full-screen dialog that the back button cannot
 * close. The exercise has an optional title and audio, and its answer options sit in a
 * RecyclerView. onCreate finds the views and calls bindExercise. bindExercise picks a vertical or
 * card layout, creates the media player once and creates the option adapter once. The option click
 * handler grades up to two attempts, awards stars through reportResult and marks option statuses.
 * It then schedules host.onComplete and dismiss after 1.5 s, or, after a first wrong pick, clears
 * that mark after 0.8 s through ResetOptionObserver. Audio player callbacks switch the play icon
 * between an animated and an idle image.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.entity.VideoStudyDataEntity;
import com.fz.module.lightlesson.utils.AudioPlayListeners;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.fz.module.lightlesson.videoStudy.VideoStudyContract;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoExerciseHost;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoPicExercise;
import com.fz.module.lightlesson.videoStudy.videoExercise.option.SingleExoPlayerVH;
import com.fz.module.lightlesson.videoStudy.videoExercise.option.VideoPicEntity;
import com.fz.module.lightlesson.videoStudy.videoExercise.option.VideoTextPickOptionVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SingleVideoDialog extends Dialog implements View.OnClickListener , AudioPlayerHelper.AudioPlayListener {
    /**
     * Every PatchProxy.proxy call in this class and its inner classes passes this field; when the
     * result reports isSupported, the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseSchedulerProvider schedulerProvider;
    private TextView cardTitle;
    private TextView wordTitle;
    private RecyclerView recyclerView;
    private ImageView cardPlayAudioButton;
    private ImageView playAudioButton;
    private LinearLayout verticalLayout;///垂直布局
    private RelativeLayout cardLayout;///卡片布局
    private FrameLayout videoCardLayout;
    private FrameLayout verticalVideoLayout;
    /**
     * Created at most once, by the first bindExercise whose exercise has a video or picture; stays
     * null otherwise, so each use checks for null.
     */
    private SingleExoPlayerVH playerHolder;
    private Context context;
    private VideoPicExercise exercise;
    /**
     * Set once the correct option is picked; the click handler then ignores all further clicks.
     */
    private boolean answered;
    /**
     * False until the first graded click ends; a correct pick while it is true earns two stars
     * instead of three.
     */
    private boolean attempted;
    /**
     * Counts graded clicks; the handler stops at 2, which ends the exercise after two wrong picks
     * even though answered stays false.
     */
    private int clickCount;
    /**
     * Package-private so ResetOptionObserver can read items and redraw the list.
     */
    CommonRecyclerAdapter<VideoStudyDataEntity.VideoExerciseOptionEntity> adapter;
    protected  AudioPlayerHelper audioPlayer;
    /**
     * Holds the 1.5 s completion timer subscription.
     */
    private CompositeDisposable disposables;
    private VideoStudyContract.Presenter presenter;
    private VideoExerciseHost host;
    public SingleVideoDialog(Context context, BaseSchedulerProvider schedulerProvider,VideoStudyContract.Presenter presenter,VideoPicExercise exercise,VideoExerciseHost host){
        super(context, R.style.module_lightlesson_Transparent);
        this.context=context;
        this.schedulerProvider=schedulerProvider;
        disposables=new CompositeDisposable();
        audioPlayer =new AudioPlayerHelper();
        // Registering this dialog makes onStateChanged and onProgress receive the player's events.
        audioPlayer.addListener(this);
        this.presenter=presenter;
        this.exercise=exercise;
        this.host=host;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The window closes first, then video and audio stop. destroy runs here but not in onStop,
        // so a dialog that is only stopped keeps its player.
        super.dismiss();
        if (playerHolder!=null){
            playerHolder.pause();
            playerHolder.destroy();
        }
        if (audioPlayer!=null){
            audioPlayer.stop();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10868, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Click tracking runs on both the early-return path and the normal path, so each click
            // is recorded once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Either play button replays the exercise audio; video is paused first so the two do not
        // play together.
        if (playAudioButton==view||cardPlayAudioButton==view){
            if (playerHolder!=null){
                playerHolder.pause();
            }
            audioPlayer.switchAudio(exercise.audio);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10867, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.module_lightlesson_video_pic_exercise_choose);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setFullScreen();
        }
        // With cancel disabled, back presses and outside touches do not close the dialog; the
        // close comes through dismiss, which completeAndDismiss calls.
        setCancelable(false);
        cardTitle =findViewById(R.id.tv_card_title);
        wordTitle=findViewById(R.id.tv_word_title);
        cardPlayAudioButton=findViewById(R.id.card_img_play_audio);
        playAudioButton=findViewById(R.id.img_play_audio);
        cardPlayAudioButton.setOnClickListener(this);
        playAudioButton.setOnClickListener(this);
        recyclerView=findViewById(R.id.rv_choose);
        verticalLayout=findViewById(R.id.layout_vertical);
        cardLayout=findViewById(R.id.layout_card);
        videoCardLayout=findViewById(R.id.layout_video_card);
        verticalVideoLayout=findViewById(R.id.layout_vertical_video);
        // Runs last because bindExercise uses every view found above.
        bindExercise(exercise);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Only pauses; playback can resume if the dialog starts again, while dismiss also destroys
        // the player.
        if (playerHolder!=null){
            playerHolder.pause();
        }
        if (audioPlayer!=null){
            audioPlayer.stop();
        }
    }

    private void setFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Below SDK 19 the fullscreen flag is skipped and the window keeps its normal decor.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void stopAnimation(ImageView img) {
        if (PatchProxy.proxy(new Object[]{img}, this, changeQuickRedirect, false, 10865, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (img.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) img.getDrawable();
            animationDrawable.stop();
            // Selecting frame 0 after stopping leaves the icon on its first frame instead of
            // wherever the animation stopped.
            animationDrawable.selectDrawable(0);
        }
    }

    private void showIdleIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // show_type picks the visible button: 1 uses the vertical layout's button, any other value
        // uses the card's button.
        if (exercise.show_type==1){
            playAudioButton.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_3);
            stopAnimation(playAudioButton);
        }else {
            cardPlayAudioButton.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_3);
            stopAnimation(cardPlayAudioButton);
        }
    }

    @Override
    public void onStateChanged(String audioName, int state) {
        if (PatchProxy.proxy(new Object[]{audioName, new Integer(state)}, this, changeQuickRedirect, false, 10862, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Events for any other audio name are ignored, so other sounds that go through the same
        // player do not change the icon. State 4 shows the idle icon and state 1 shows the playing
        // icon; other states leave the icon as it is.
        if (audioName.equals(exercise.audio)){
            switch (state){
                case 4:
                    showIdleIcon();
                    break;
                case 1:
                    showPlayingIcon();
                    break;
            }
        }
    }

    private void startAnimation(ImageView img) {
        if (PatchProxy.proxy(new Object[]{img}, this, changeQuickRedirect, false, 10866, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast has no type check, so the drawable set just before must be an AnimationDrawable
        // or a ClassCastException is thrown.
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getDrawable();
        animationDrawable.start();
    }

    private void showPlayingIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (exercise.show_type==1){
            playAudioButton.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
            startAnimation(playAudioButton);
        }else {
            cardPlayAudioButton.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
            startAnimation(cardPlayAudioButton);
        }
    }

    private void scheduleCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10872, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The delay runs on the computation scheduler and the result is observed on the main
        // scheduler, so host.onComplete and dismiss run on the UI thread 1500 ms after the last
        // graded click.
        Single
                .just(1)
                .delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.getComputationScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10879, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Keeping the disposable lets the pending timer be cancelled through
                        // disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10882, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        completeAndDismiss((Integer) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10881, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Errors take the same path as success, so the host is told the exercise
                        // is complete even if the timer fails.
                        completeAndDismiss(1);
                    }

                    private void completeAndDismiss(Integer integer) {
                        if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 10880, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The host is notified before the dialog closes.
                        host.onComplete();
                        dismiss();
                    }
                });
    }

    public void bindExercise(VideoPicExercise entity){
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 10871, new Class[]{VideoPicExercise.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every option's status is reset to 0, so marks left from earlier use of the same exercise
        // object are cleared.
        if (entity.getPickOptionList()!=null&&!entity.getPickOptionList().isEmpty()){
            for (int i = 0; i < entity.getPickOptionList().size(); i++) {
                entity.getPickOptionList().get(i).setStatus(0);
            }
        }
        // show_type is derived here and overwrites any incoming value. For example, title "apple"
        // with a picture gives 2 (card layout); no title, or a title without video and picture,
        // gives 1 (vertical layout).
        if (!FZUtils.isEmpty(entity.title)&&(!FZUtils.isEmpty(entity.video)||!FZUtils.isEmpty(entity.pic))) {
            entity.show_type = 2;
        }else {
            entity.show_type = 1;
        }
        // Both audio buttons are shown or hidden together, and only when the exercise has audio.
        if (!FZUtils.isEmpty(entity.audio)){
            cardPlayAudioButton.setVisibility(View.VISIBLE);
            playAudioButton.setVisibility(View.VISIBLE);
        }else {
            cardPlayAudioButton.setVisibility(View.GONE);
            playAudioButton.setVisibility(View.GONE);
        }
        if (entity.show_type==1){
            verticalLayout.setVisibility(View.VISIBLE);
            cardLayout.setVisibility(View.GONE);
            verticalVideoLayout.setVisibility(View.GONE);
            // Because of the null check, binding a second exercise keeps the first player and its
            // media.
            if (playerHolder==null) {
                if (verticalVideoLayout!=null&&(!FZUtils.isEmpty(entity.video)||!FZUtils.isEmpty(entity.pic))){
                    verticalVideoLayout.setVisibility(View.VISIBLE);
                    playerHolder=new SingleExoPlayerVH(audioPlayer);
                    // With attachToRoot false, videoCardLayout only supplies layout params; the
                    // view is then added to verticalVideoLayout.
                    playerHolder.attach(LayoutInflater.from(context).inflate(playerHolder.getLayoutId(), videoCardLayout, false));
                    verticalVideoLayout.addView(playerHolder.getItemView());
                    VideoPicEntity videoPicEntity=new VideoPicEntity();
                    videoPicEntity.videoUrl=entity.video;
                    videoPicEntity.imageUrl=entity.pic;
                    playerHolder.bindEntity(videoPicEntity);
                }
            }
            // The title view's visibility is changed only when a title exists; an empty title
            // leaves it as the layout defines it.
            if (!FZUtils.isEmpty( entity.title)){
                wordTitle.setVisibility(View.VISIBLE);
                wordTitle.setText(entity.title);
            }
        }else {
            verticalLayout.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);
            // The card's video area starts hidden and is shown only if a player is created for it
            // below.
            videoCardLayout.setVisibility(View.GONE);
            if (playerHolder==null) {
                if (videoCardLayout!=null&&(!FZUtils.isEmpty(entity.video)||!FZUtils.isEmpty(entity.pic))){
                    videoCardLayout.setVisibility(View.VISIBLE);
                    playerHolder=new SingleExoPlayerVH(audioPlayer);
                    playerHolder.attach(LayoutInflater.from(context).inflate(playerHolder.getLayoutId(), videoCardLayout, false));
                    videoCardLayout.addView(playerHolder.getItemView());
                    VideoPicEntity videoPicEntity=new VideoPicEntity();
                    videoPicEntity.videoUrl=entity.video;
                    videoPicEntity.imageUrl=entity.pic;
                    playerHolder.bindEntity(videoPicEntity);
                }
            }
            if (!FZUtils.isEmpty( entity.title)){
                cardTitle.setVisibility(View.VISIBLE);
                cardTitle.setText(entity.title);
            }
        }
        // The adapter, its layout manager and its click handler are set up only on the first bind,
        // so a later bind keeps the first exercise's option list and correct index.
        if (adapter==null) {
            adapter = new CommonRecyclerAdapter<VideoStudyDataEntity.VideoExerciseOptionEntity>(entity.getPickOptionList()) {
                @Override
                public BaseViewHolder<VideoStudyDataEntity.VideoExerciseOptionEntity> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10875, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new VideoTextPickOptionVH();
                }
            };
            // Exactly two options get a single column half the screen wide, for example 540 px on
            // a 1080 px screen; any other count uses a two-column grid with spacing.
            if (entity.getPickOptionList().size() == 2) {
                LinearLayoutManager layoutManager=new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                params.width=FZUtils.getScreenWidth(context)/2;
                recyclerView.setLayoutParams(params);
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                recyclerView.addItemDecoration(new PictureItemDecoration());
            }
            // Inside this lambda, this is the enclosing dialog, not the adapter.
            adapter.setOnItemClickListener((view, position) -> {
                if (PatchProxy.proxy(new Object[]{entity, view, new Integer(position)}, this, changeQuickRedirect, false, 10874, new Class[]{VideoPicExercise.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // at most two attempts, and none after a correct answer
                if (clickCount == 2) return;
                // This check comes after the clickCount check; either one alone ends grading.
                if (answered) {
                    return;
                }
                // Counted before grading, so a second wrong pick sets it to 2 and blocks later
                // clicks.
                clickCount++;
                // Stops any playing audio so the result feedback is not drowned out.
                audioPlayer.stop();
                VideoStudyDataEntity.VideoExerciseOptionEntity viewModel = adapter.getItem(position);
                // A correct pick is graded by whether an earlier attempt exists: first try gives
                // result 1 (three stars), second try gives result 2 (two stars).
                if (position == entity.getCorrectIndex()) {
                    if (!attempted) {
                        if (viewModel != null)
                            viewModel.setStatus(1);
                        answered = true;
                        reportResult(1);
                    } else {
                        if (viewModel != null)
                            viewModel.setStatus(1);
                        answered = true;
                        reportResult(2);
                    }
                    // Both correct paths close the dialog 1.5 s later through scheduleCompletion.
                    scheduleCompletion();
                } else if (attempted) {
                    // second wrong attempt: reveal the correct option
                    VideoStudyDataEntity.VideoExerciseOptionEntity data = adapter.getItem(
                            entity.getCorrectIndex());
                    // After two wrong picks the correct option is marked with status 1 and the
                    // picked one with status 2, so both stay visible until the dialog closes.
                    if (data != null)
                        data.setStatus(1);
                    VideoStudyDataEntity.VideoExerciseOptionEntity viewModel2 = adapter.getItem(position);
                    if (viewModel2 != null)
                        viewModel2.setStatus(2);
                    // Result 3 gives one star; completion follows just as for a correct answer.
                    reportResult(3);
                    scheduleCompletion();
                } else {
                    // first wrong attempt: clear the mark after a short delay
                    VideoStudyDataEntity.VideoExerciseOptionEntity viewModel3 = adapter.getItem(position);
                    if (viewModel3 != null)
                        viewModel3.setStatus(2);
                    // Result 4 only plays the try-again sound and adds no stars.
                    reportResult(4);
                    // The this passed to ResetOptionObserver is the dialog, which gives it the
                    // adapter to update after 800 ms.
                    Single
                            .just(1)
                            .delay(800, TimeUnit.MILLISECONDS)
                            .subscribeOn(schedulerProvider.getComputationScheduler())
                            .observeOn(schedulerProvider.getMainScheduler())
                            .subscribe(new ResetOptionObserver(this, position));
                }
                // Set after grading, so the branches above saw the value from before this click.
                attempted = true;
                // Redraws the options so the statuses set above show right away.
                adapter.notifyDataSetChanged();
            });
            // Nested scrolling is disabled so the list does not scroll on its own inside its
            // parent layout.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
        // Audio plays on its own only when there is no video, so picture or audio-only exercises
        // start speaking while video exercises wait for a button press.
        if (!FZUtils.isEmpty(entity.audio)&&FZUtils.isEmpty(entity.video))
            audioPlayer.switchAudio(entity.audio);
    }


    private void reportResult(int result) {
        if (PatchProxy.proxy(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, 10873, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Results 1, 2 and 3 show a star popup and add 3, 2 or 1 stars; any other value only plays
        // the try-again sound.
        if (result == 1) {
            // 上报题目结果
            FZCandyReportUtil.showThreeStarResult(context);
            presenter.addStars(3);
        } else if (result == 2) {
            FZCandyReportUtil.showTwoStarResult(context);
            presenter.addStars(2);
        } else if (result == 3) {
            FZCandyReportUtil.showOneStarResult(context);
            presenter.addStars(1);
        } else {
            SoundHelper.getInstance().playTryAgain();
        }
    }

    @Override
    public void onProgress(String audioName, int progress, int duration) {
        // Progress events are passed on to AudioPlayListeners with this dialog as the listener.
        AudioPlayListeners.notifyProgress(this, audioName, progress, duration);
    }

    public class PictureItemDecoration extends RecyclerView.ItemDecoration {
        private PictureItemDecoration() {}

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,  RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 10883, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            // Items 0 and 1 get an 8 dp bottom margin and items 2 and up get none. Items 0 and 2
            // get 4 dp on the right, and all others get 4 dp on the left, giving an 8 dp gap
            // between columns. In a four-option grid, the top-left option gets right 4 and bottom
            // 8, and the bottom-right option gets left 4 only.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, FZUtils.dp2px(context,4), FZUtils.dp2px(context,8));
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.set(FZUtils.dp2px(context,4), 0, 0, FZUtils.dp2px(context,8));
            }else if (parent.getChildAdapterPosition(view) == 2){
                outRect.set(0, 0, FZUtils.dp2px(context,4), 0);
            }else{
                outRect.set(FZUtils.dp2px(context,4),0, 0, 0);
            }
        }
    }
}
