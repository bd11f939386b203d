/*
 * Shows a picture option as a fixed-size cell with an overlay for right or wrong. initView finds
 * the views, sizes the cell once and creates the loader options. bindData first lets the base
 * class apply the state overlay, then loads the image with centre crop and rounded corners.
 */
package com.fz.module.evaluation.question.pickOption.option;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.Injection;
import com.fz.module.evaluation.R;

/**
 * 描述：图片选项ViewHolder
 */
public class PicturePickOptionVH<D extends PicturePickOption> extends PickOptionVH<D> {

    private Group stateGroup;
    private ImageView optionImage;
    private View stateView;
    /**
     * Created once per holder in initView and reused on every bind, with the URL replaced each
     * time.
     */
    private LoaderOptions loaderOptions;
    private ImageView statusImage;

    @Override
    public void initView(View view) {
        super.initView(view);
        loaderOptions = Injection.createLoaderOptions();
        optionImage = view.findViewById(R.id.img_option);
        stateGroup = view.findViewById(R.id.state_group);
        stateView = view.findViewById(R.id.state_view);
        statusImage = view.findViewById(R.id.img_status);
        View optionLayout = view.findViewById(R.id.layout_option);
        ViewGroup.LayoutParams params = optionLayout.getLayoutParams();
        // Width uses the screen width minus 45dp, halved for two columns; the height keeps a
        // 160:90 ratio. For a 1920px width and 135px margin at 3x density, the width is
        // 892 and the height 501.
        params.width = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 45)) / 2;
        params.height = params.width * 90 / 160;
        optionLayout.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_evaluation_item_pick_option_picture;
    }

    @Override
    public void showRightState() {
        super.showRightState();
        // The group shows the status icon and cover together; the normal state hides both.
        stateGroup.setVisibility(View.VISIBLE);
        statusImage.setImageResource(R.mipmap.module_evaluation_cep_img_right);
        stateView.setBackgroundResource(R.drawable.module_evaluation_pick_image_right_cover);
    }

    @Override
    public void showNormalState() {
        super.showNormalState();
        // Hiding the group matters because RecyclerView reuses holders, and a reused one may still
        // show an earlier right or wrong overlay.
        stateGroup.setVisibility(View.GONE);
    }

    @Override
    public void showWrongState() {
        super.showWrongState();
        stateGroup.setVisibility(View.VISIBLE);
        statusImage.setImageResource(R.mipmap.module_evaluation_cep_img_error);
        stateView.setBackgroundResource(R.drawable.module_evaluation_pick_image_error_cover);
    }

    @Override
    public void bindData(D data, int position) {
        // The state overlay is applied before the image load starts.
        super.bindData(data, position);
        ImageLoader loader = ImageLoader.getInstance();
        loaderOptions.setUrl(data.getImageUrl());
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{
            LoaderOptions.Transformation.CENTER_CROP,
            LoaderOptions.Transformation.ROUND
        });
        // A 5dp corner radius, converted to pixels for the ROUND transformation.
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 5));
        loader.load(optionImage, loaderOptions);
    }
}
