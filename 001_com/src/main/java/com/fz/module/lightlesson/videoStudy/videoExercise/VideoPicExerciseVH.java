/*
 * Shows a picture-choice exercise and scores the learner's picks, allowing at most two attempts.
 * bindData passes the item to showExercise, which picks the vertical or card layout by show_type.
 * In card mode it builds the video and picture child holder once, and it builds the two-column
 * option grid once. The click listener shares hasWrongAnswer, answerLocked and attemptCount: a
 * right first pick gives three stars, a right pick after a wrong one gives two, and a second wrong
 * pick reveals the answer with one star. A first wrong pick plays a retry sound and clears its
 * mark after 800 ms, and destroy cancels that pending reset and releases the audio player.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.entity.VideoStudyDataEntity;
import com.fz.module.lightlesson.utils.AudioPlayListeners;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.fz.module.lightlesson.videoStudy.videoExercise.option.SingleVideoViewPicVH;
import com.fz.module.lightlesson.videoStudy.videoExercise.option.VideoPicEntity;
import com.fz.module.lightlesson.videoStudy.videoExercise.option.VideoTextPickOptionVH;
import com.fz.module.service.service.VideoCacheService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Deprecated
public class VideoPicExerciseVH<D extends VideoPicExercise> extends BaseVideoExerciseVH
        implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener{
    /**
     * Supplies the computation and main schedulers used for the delayed option reset.
     */
    private BaseSchedulerProvider schedulerProvider = DataInjection.provideSchedulerProvider();
    /**
     * Stopped on every accepted pick and released in destroy.
     */
    protected AudioPlayerHelper audioPlayer = new AudioPlayerHelper();
    private RecyclerView recyclerView;
    private RelativeLayout videoCardLayout;
    private RelativeLayout cardLayout;
    private LinearLayout verticalLayout;
    /**
     * Set after the first accepted pick, so the next pick counts as a second attempt and can earn
     * at most two stars.
     */
    private boolean hasWrongAnswer;
    CommonRecyclerAdapter<VideoStudyDataEntity.VideoExerciseOptionEntity> optionAdapter;
    private SingleVideoViewPicVH videoPicHolder;
    /**
     * Set once a right option is picked, and from then on every further pick is ignored.
     */
    private boolean answerLocked;
    /**
     * Counts accepted picks. Reaching 2 blocks further picks, and this is what ends the exercise
     * after two wrong picks, since that path leaves answerLocked false.
     */
    private int attemptCount;
    /**
     * Handle for the 800 ms reset after a first wrong pick, kept so destroy can cancel it before
     * it touches the adapter.
     */
    private Disposable resetDisposable;

    /**
     * Filled through the ARouter route by the matching injector's inject call, not by this class.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    @Override
    public void bindData(Object o, int p) {
        showExercise((D) o, p);
    }

    @Override
    public void destroy() {
        if (resetDisposable != null) {
            resetDisposable.dispose();
            resetDisposable = null;
        }
        audioPlayer.release();
        super.destroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_video_pic_exercise_choose;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(View rootView) {
        ImageView imgPlayAudio = rootView.findViewById(R.id.img_play_audio);
        TextView tvQuestionTitle = rootView.findViewById(R.id.tv_word_title);
        recyclerView = rootView.findViewById(R.id.rv_choose);
        verticalLayout = rootView.findViewById(R.id.layout_vertical);
        cardLayout = rootView.findViewById(R.id.layout_card);
        videoCardLayout = rootView.findViewById(R.id.layout_video_card);
    }

    public void showExercise(D data, int p) {
        // A show_type of 1 uses the vertical layout, and any other value uses the card layout with
        // the video view.
        if(data.show_type == 1){
            verticalLayout.setVisibility(View.VISIBLE);
            cardLayout.setVisibility(View.GONE);
        }else {
            verticalLayout.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);
            // The child holder is created and bound only on the first card-mode bind, so later
            // binds keep showing the first data's video and picture.
            if(videoPicHolder == null && videoCardLayout != null){
                videoPicHolder = new SingleVideoViewPicVH();
                videoPicHolder.attach(LayoutInflater.from(context).inflate(videoPicHolder.getLayoutId(), videoCardLayout, false));
                videoCardLayout.addView(videoPicHolder.getItemView());
                VideoPicEntity entity = new VideoPicEntity();
                entity.videoUrl = data.video;
                entity.imageUrl = data.pic;
                videoPicHolder.bindEntity(entity);
            }
        }
        //选择列表
        if(optionAdapter == null){
            // Built only once. Later calls with other data keep this adapter, and the click
            // listener keeps reading the correct index of the data captured here.
            optionAdapter = new CommonRecyclerAdapter<VideoStudyDataEntity.VideoExerciseOptionEntity>(data.getPickOptionList()) {
                @Override
                public BaseViewHolder<VideoStudyDataEntity.VideoExerciseOptionEntity> createItemViewHolder(int viewType) {
                    return new VideoTextPickOptionVH();
                }
            };
            optionAdapter.setOnItemClickListener((itemView, position) -> {
                // Ignores the pick once two picks have been accepted or a right answer is locked
                // in.
                if(attemptCount == 2 || answerLocked){
                    return;
                }
                attemptCount ++;
                // Stops any playing audio before the result or retry sound is shown.
                audioPlayer.stop();
                VideoStudyDataEntity.VideoExerciseOptionEntity entity = optionAdapter.getItem(position);
                //点击对了
                if(position == data.getCorrectIndex()){
                    //第一次答对
                    if(!hasWrongAnswer){
                        if(entity != null){
                            entity.setStatus(1);
                        }
                        // Locking here, rather than relying on attemptCount, lets a right first
                        // pick end the exercise after one attempt.
                        answerLocked = true;
                        playFeedback(1);
                    }
                    //第二次回答
                    else {
                        if(entity != null){
                            entity.setStatus(1);
                        }
                        answerLocked = true;
                        playFeedback(2);
                    }
                }
                //点击错了
                else {
                    //二次选择
                    if(hasWrongAnswer) {
                        // On a second wrong pick the right option gets status 1 and the chosen one
                        // status 2. Both marks stay, because no reset is scheduled on this path.
                        VideoStudyDataEntity.VideoExerciseOptionEntity rightEntity = optionAdapter.getItem(data.getCorrectIndex());
                        if (rightEntity != null) {
                            rightEntity.setStatus(1);
                        }
                        VideoStudyDataEntity.VideoExerciseOptionEntity wrongEntity = optionAdapter.getItem(position);
                        if (wrongEntity != null) {
                            wrongEntity.setStatus(2);
                        }
                        playFeedback(3);
                    }
                    //首次选择
                    else {
                        VideoStudyDataEntity.VideoExerciseOptionEntity wrongEntity = optionAdapter.getItem(position);
                        if (wrongEntity != null) {
                            wrongEntity.setStatus(2);
                        }
                        // Result 4 falls through to the retry sound in playFeedback. The wrong
                        // mark is then cleared after 800 ms so the option can be picked again.
                        playFeedback(4);
                        //延迟后恢复选项状态
                        Single.just(1)
                                .delay(800L, TimeUnit.MILLISECONDS)
                                .subscribeOn(schedulerProvider.getComputationScheduler())
                                .observeOn(schedulerProvider.getMainScheduler())
                                .subscribe(new SingleObserver<Integer>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Keeps the subscription so destroy can dispose it.
                                        // hasWrongAnswer is never cleared, so this branch, and
                                        // therefore this assignment, runs at most once per holder.
                                        resetDisposable = d;
                                    }

                                    @Override
                                    public void onSuccess(Integer integer) {
                                        // Runs on the main scheduler, so the adapter can be
                                        // refreshed directly. Status 0 clears the wrong mark.
                                        VideoStudyDataEntity.VideoExerciseOptionEntity entity =  optionAdapter.getItem(position);
                                        if(entity != null){
                                            entity.setStatus(0);
                                        }
                                        optionAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An error takes the same reset path, so the option never
                                        // stays marked wrong after a first miss.
                                        VideoStudyDataEntity.VideoExerciseOptionEntity entity =  optionAdapter.getItem(position);
                                        if(entity != null){
                                            entity.setStatus(0);
                                        }
                                        optionAdapter.notifyDataSetChanged();
                                    }
                                });

                    }
                }
                // Set after every accepted pick, right ones included. After a right pick
                // answerLocked already blocks further picks, so only the wrong paths depend on
                // this.
                hasWrongAnswer = true;
                // Redraws at once so the new marks show before any delayed reset runs.
                optionAdapter.notifyDataSetChanged();
            });
            // Nested scrolling is off so the grid scrolls with its parent. Two columns put four
            // options in two rows.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.addItemDecoration(new PictureItemDecoration());
            recyclerView.setAdapter(optionAdapter);
        }
    }
    private void playFeedback(int result){
        // Results 1 and 2 come from right picks on the first and second attempt, and 3 from a
        // second wrong pick. Any other value, here 4 for a first wrong pick, plays the retry
        // sound.
        if(result == 1){
            FZCandyReportUtil.showThreeStarResult(context);
        }else if(result == 2){
            FZCandyReportUtil.showTwoStarResult(context);
        }else if(result == 3){
            FZCandyReportUtil.showOneStarResult(context);
        }else{
            SoundHelper.getInstance().playTryAgain();
        }
    }

    @Override
    public void onProgress(String url, int progress, int max) {
        // Forwards player progress to AudioPlayListeners with this holder as the source.
        AudioPlayListeners.notifyProgress(this, url, progress, max);
    }

    @Override
    public void onStateChanged(String url, int state) {
        // Forwards player state changes the same way, with this holder as the source.
        AudioPlayListeners.notifyStateChanged(this, url, state);
    }

    protected VideoPicExerciseVH() {
        super(null);
    }

    /**
     * Spaces the option grid. Positions 0 and 1 form the top row and get an 8 dp bottom gap.
     * Positions 0 and 2 get 4 dp on the right, while 1 and every later position get 4 dp on the
     * left.
     */
    public class PictureItemDecoration extends RecyclerView.ItemDecoration{
        private PictureItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Position 0 gets (0, 0, 4 dp, 8 dp) and position 3 falls to the last branch with (4
            // dp, 0, 0, 0). The right inset of one column and the left inset of the next add up to
            // an 8 dp gap between columns.
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.set(0, 0, FZUtils.dpToPx(context, 4), FZUtils.dpToPx(context, 8));
            }else if(parent.getChildAdapterPosition(view) == 1){
                outRect.set(FZUtils.dpToPx(context, 4), 0, 0, FZUtils.dpToPx(context, 8));
            }else if(parent.getChildAdapterPosition(view) == 2){
                outRect.set(0, 0, FZUtils.dpToPx(context, 4), 0);
            }else {
                outRect.set(FZUtils.dpToPx(context, 4), 0, 0, 0);
            }
        }
    }
}
