/*
 * Shows one picture option in a two-column pick test grid by loading the image, setting the
 * answer-state icons and setting the grid margins for each position. initView must run before
 * bindData, because it binds the views and injects mAppConstantsService, which bindData reads to
 * look for a stored copy of the picture. The answer state compares the bound position with the
 * correctPosition fixed at construction and with the item's selected index.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.support.v7.widget.RecyclerView;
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

public class PickPictureItemVH<D extends PickData.Item> extends BaseViewHolder<D> {
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;

    @BindView(R.id.img_picture)
    ImageView mImgPicture;
    @BindView(R.id.view_mark)
    View mViewMark;
    @BindView(R.id.img_is_correct)
    ImageView mImgIsCorrect;

    /**
     * Adapter position of the right option. Every bound position is compared against it.
     */
    private int correctPosition;
    private LoaderOptions loaderOptions;

    public PickPictureItemVH(int correctPosition) {
        this.correctPosition = correctPosition;
        loaderOptions = Injection.createPlaceholderOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_picture;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        Router.getInstance().inject(this);
    }

    @Override
    public void bindData(final D item, int position) {
        // The local path is the storage directory plus the file name derived from the content URL.
        // If that file exists it is loaded; otherwise the content string itself is loaded.
        String storagePath = mAppConstantsService.getStorageDir() + MainCourseUtils.getFileName(item.getContent());
        File file = new File(storagePath);
        if (file.exists()) {
            loadPicture(storagePath);
        } else {
            loadPicture(item.getContent());
        }

        // 显示状态
        if (item.isChecked()) {
            // Once checked, the right option shows the correct icon and the user's wrong pick
            // shows the error icon. Every other option is covered by the mark view. If the pick is
            // the right option, the first branch wins.
            if (position == correctPosition) {
                mViewMark.setVisibility(View.GONE);
                mImgIsCorrect.setImageResource(R.drawable.icon_pick_correct);
                mImgIsCorrect.setVisibility(View.VISIBLE);
            } else if (position == item.getSelectedIndex()) {
                mViewMark.setVisibility(View.GONE);
                mImgIsCorrect.setImageResource(R.drawable.icon_pick_error);
                mImgIsCorrect.setVisibility(View.VISIBLE);
            }else {
                mViewMark.setVisibility(View.VISIBLE);
                mImgIsCorrect.setVisibility(View.GONE);
            }
        } else {
            // Before checking, both the mark and the icon are hidden, so a reused holder shows no
            // old state.
            mViewMark.setVisibility(View.GONE);
            mImgIsCorrect.setVisibility(View.GONE);
        }

        // 计算margin
        int leftMargin, topMargin, rightMargin, bottomMargin;
        // 第一列，左边距是0，第二列，左边距是10
        leftMargin = position % 2 == 0? 0: FZUtils.dp2px(context, 10);
        // 前两项，上边距是0；其余项，上边距是10
        topMargin = position < 2? 0: FZUtils.dp2px(context, 10);
        // 第一列，右边距是10，第二列，右边距是0
        rightMargin = position % 2 == 0? FZUtils.dp2px(context, 10): 0;
        // 前两项，下边距是10；其余项，下边距是0
        bottomMargin = position < 2?  FZUtils.dp2px(context, 10): 0;

        // The cast needs margin layout params from the parent. For example, position 0 gets left
        // 0, top 0, right 10dp and bottom 10dp. Position 3 (second column, second row) gets left
        // 10dp, top 10dp, right 0 and bottom 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = bottomMargin;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Center-crops the picture, then rounds its corners with a 10dp radius. The options are built
     * on the placeholder options created in the constructor.
     */
    private void loadPicture(String url) {
        ImageLoader.getInstance().loadImage(mImgPicture, loaderOptions.load(url)
                .transform(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND)
                .roundRadius(FZUtils.dp2px(context, 10)));
    }
}
