/*
 * Binds a PicturePickOptionExercise to a layout with a cover image, an optional text line and a
 * description prompt. initView must run before startExercise, because it looks up the views and
 * sizes the cover. startExercise then loads the exercise's image URL through the shared
 * ImageLoader, using the single LoaderOptions instance this holder keeps.
 */
package com.fz.module.lightlesson.exercise.pickOption.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.pickOption.PickOptionExerciseVH;

public class PicturePickOptionExerciseVH extends PickOptionExerciseVH<PicturePickOptionExercise> {

    private ImageView imageView;
    private TextView textView;
    private LoaderOptions loaderOptions;
    public PicturePickOptionExerciseVH() {
        // One options object is created per holder and reused; startExercise only replaces its URL
        // before each load.
        loaderOptions = Injection.createDefaultOptions();
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        imageView = itemView.findViewById(R.id.img_video_cover);
        textView = itemView.findViewById(R.id.tv_text);
        ConstraintLayout.LayoutParams coverLp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // cover spans the screen width minus 32dp, with a 346:195 aspect ratio
        int cardWidth = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 32);
        coverLp.width = cardWidth;
        // Integer division rounds the height down; for example, a 360px card gives 360 * 195 / 346
        // = 202px.
        coverLp.height = cardWidth * 195 / 346;
        imageView.setLayoutParams(coverLp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_pick_option_picture;
    }

    @Override
    public void startExercise(PicturePickOptionExercise exercise, int order) {
        super.startExercise(exercise, order);
        ImageLoader loader = ImageLoader.getInstance();
        loaderOptions.setUrl(exercise.getImageUrl());
        loader.load(imageView, loaderOptions);
        // Null or empty text hides the line with GONE, so it takes up no space under the cover.
        if (FZUtils.isNullOrEmpty(exercise.getText())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(exercise.getText());
            textView.setVisibility(View.VISIBLE);
        }

        // Without a description, a fixed default prompt is shown in the inherited description
        // view.
        if (FZUtils.isNullOrEmpty(exercise.getDescription())) {
            descriptionView.setText("请选择图片对应的文本");
        } else {
            descriptionView.setText(exercise.getDescription());
        }
    }
}
