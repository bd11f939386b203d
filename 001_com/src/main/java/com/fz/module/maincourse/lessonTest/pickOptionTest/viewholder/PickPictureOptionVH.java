/*
 * Draws one picture option in the pick grid and, once an answer is in, its result. The image comes
 * from a local file under the storage directory when one exists for the content, otherwise from
 * the content itself. After a pick, the row compares its position with the correct index and the
 * picked index to show a tick, a cross or a covering mark. Margins split a gap between two columns
 * and two rows.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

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

public class PickPictureOptionVH<D extends PickData.Item> extends BaseViewHolder {
    @BindView(R.id.img_picture)
    ImageView mImgPicture;
    @BindView(R.id.view_mark)
    View mViewMark;
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;

    @BindView(R.id.img_is_correct)
    ImageView mImgIsCorrect;

    private LoaderOptions loaderOptions;
    /**
     * Passed in by the test holder when the row is created; every row of one test gets the same
     * value.
     */
    private int correctIndex;

    public PickPictureOptionVH(int correctIndex) {
        this.correctIndex = correctIndex;
        loaderOptions = Injection.createPlaceholderOptions();
    }

    private void loadImage(String url) {
        ImageLoader
                .getInstance().load(mImgPicture, loaderOptions
                .setUrl(url)
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND)
                .setRoundRadius(FZUtils.dpToPx(context, 10)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_picture;
    }

    @Override
    public void initView(View itemView) {
        ButterKnife.bind(this, itemView);
        Router.getInstance().inject(this);

        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The width is 110/375 of the screen width: a 1080 px screen gives 316. The height equals
        // that value. The final width scales it by 190/110, so 316 becomes 545 px with integer
        // division.
        int w = FZUtils
                .getScreenWidth(context) * 110 / 375;
        int h = w;
        marginLayoutParams.width = w * 190 / 110;
        marginLayoutParams.height = h;
        itemView.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void bindData(Object data, int position) {
        bindItem((D) data, position);
    }

    public void bindItem(D item, int position) {
        // The local file name is derived from the content, so a stored copy is preferred and the
        // content is loaded directly only when no such file exists.
        String filePath = mAppConstantsService.getStorageDir() + MainCourseUtils.getFileName(item.getContent());
        if (new File(filePath).exists()) {
            loadImage(filePath);
        } else {
            loadImage(item.getContent());
        }

        //显示状态
        if (item.isChecked()) {
            // The right option always shows the tick, whether or not it was the one picked. The
            // picked wrong option shows the cross, and every other option is covered by the mark.
            if (position == correctIndex) {
                mViewMark.setVisibility(View.GONE);
                mImgIsCorrect.setImageResource(R.drawable.icon_pick_correct);
                mImgIsCorrect.setVisibility(View.VISIBLE);
            } else if (position == item.getSelectedIndex()) {
                mViewMark.setVisibility(View.GONE);
                mImgIsCorrect.setImageResource(R.drawable.icon_pick_error);
                mImgIsCorrect.setVisibility(View.VISIBLE);
            } else {
                mViewMark.setVisibility(View.VISIBLE);
                mImgIsCorrect.setVisibility(View.GONE);
            }
        } else {
            // Before any pick, both the mark and the result icon are hidden. They are reset here
            // because a holder can be rebound after showing a result.
            mViewMark.setVisibility(View.GONE);
            mImgIsCorrect.setVisibility(View.GONE);
        }

        //处理Margin
        int margin = FZUtils
                .dpToPx(context, 5);
        int leftMargin = 0, topMargin = 0, rightMargin = 0, bottomMargin = 0;

        // The position maps to a two-column cell: 0 is top-left, 1 top-right, 2 bottom-left, 3
        // bottom-right, and every position from 2 up counts as the bottom row. Each cell gets 5 dp
        // only on its inner sides, so neighbouring cells end up 10 dp apart.
        int xIndex = position % 2;
        int yIndex = position < 2 ? 0 : 1;
        if (xIndex == 0) {
            rightMargin = margin;
        } else {
            leftMargin = margin;
        }

        if (yIndex == 0) {
            bottomMargin = margin;
        } else {
            topMargin = margin;
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        marginLayoutParams.leftMargin = leftMargin;
        marginLayoutParams.topMargin = topMargin;
        marginLayoutParams.rightMargin = rightMargin;
        marginLayoutParams.bottomMargin = bottomMargin;
        // The params are written back so the new margins take effect on the next layout.
        itemView.setLayoutParams(marginLayoutParams);
    }
}
