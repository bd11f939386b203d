/*
 * Draws one picture choice in a pick grid. It loads the picture, preferring a copy already in
 * local storage. After an answer it puts a mask and a badge on the correct cell and on a wrongly
 * chosen one. initView binds the views and injects the constants service, and it must run before
 * bindData, which reads that service.
 */
package com.fz.module.maincourse.lessonTest.pickPictureTest.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.fz.module.maincourse.utils.MainCourseUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.File;

public class PickPictureVH<D extends PickData.Item> extends BaseViewHolder<D> {
    @BindView(R.id.img_picture)
    ImageView mImgPicture;
    @BindView(R.id.view_mark)
    View mViewMark;
    @BindView(R.id.img_is_correct)
    ImageView mImgIsCorrect;

    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;

    private LoaderOptions loaderOptions;
    /**
     * Callers in this document pass the correct index here, and bindData treats it as the right
     * answer.
     */
    private int selectedIndex;

    public PickPictureVH(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        loaderOptions = Injection.createPlaceholderOptions();
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        Router.getInstance().inject(this);
        sizeItemView(mImgPicture);
        sizeItemView(mViewMark);
        sizeItemView(mImgIsCorrect);
    }

    @Override
    public void bindData(D item, int index) {
        // The local path is the storage directory plus the file name taken from the content; if
        // that file exists it is loaded, otherwise the content itself is loaded as the image
        // address.
        String imgPath = mAppConstantsService.getStorageDir() + MainCourseUtils.getFileName(item.getContent());
        if (new File(imgPath).exists()) {
            loadImage(imgPath);
        } else {
            loadImage(item.getContent());
        }
        if (item.isChecked()) {
            // On the correct cell the mask and the correct background always show; the correct
            // icon appears only if this cell was chosen, otherwise the icon is cleared.
            if (index == selectedIndex) {
                mViewMark.setVisibility(View.VISIBLE);//蒙版
                if (selectedIndex == item.getSelectedIndex()) {
                    mImgIsCorrect.setImageResource(R.drawable.icon_pick_correct);//icon
                } else {
                    mImgIsCorrect.setImageDrawable(null);
                }
                mImgIsCorrect.setBackgroundResource(R.drawable.module_maincourse_pick_correct);
                mImgIsCorrect.setVisibility(View.VISIBLE);
            } else if (index == item.getSelectedIndex()) {
                mViewMark.setVisibility(View.VISIBLE);//蒙版
                mImgIsCorrect.setImageResource(R.drawable.icon_pick_error);//icon
                mImgIsCorrect.setBackgroundResource(R.drawable.module_maincourse_pick_error);
                mImgIsCorrect.setVisibility(View.VISIBLE);
            } else {
                mViewMark.setVisibility(View.GONE);
                mImgIsCorrect.setVisibility(View.GONE);
            }
        } else {
            mViewMark.setVisibility(View.GONE);
            mImgIsCorrect.setVisibility(View.GONE);
        }
        // Even positions form the left column and positions 0 and 1 the top row. Position 1 gets
        // left 10 dp and bottom 10 dp, and position 2 gets top 10 dp and right 10 dp, leaving a 20
        // dp gap between neighbours.
        int left = index % 2 == 0 ? 0 : FZUtils.dp2px(context, 10);
        int top = index < 2 ? 0 : FZUtils.dp2px(context, 10);
        int right = index % 2 == 0 ? FZUtils.dp2px(context, 10) : 0;
        int bottom = index < 2 ? FZUtils.dp2px(context, 10) : 0;
        itemView.setPadding(left, top, right, bottom);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_picture;
    }

    protected void sizeItemView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width is 210/667 of the screen height and height keeps a 210:111 shape. With a 1334 px
        // screen height and dp2px(210)=420, the width is 420 px.
        params.width = FZUtils.getScreenHeight(context) * FZUtils.dp2px(context, 210) / FZUtils.dp2px(context, 667);
        params.height = params.width * FZUtils.dp2px(context, 111) / FZUtils.dp2px(context, 210);
        view.setLayoutParams(params);
    }

    private void loadImage(String imgUrl) {
        ImageLoader.getInstance().loadImage(mImgPicture, loaderOptions.load(imgUrl).transform(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND)
                .roundRadius(FZUtils.dp2px(context, 3)));
    }
}
