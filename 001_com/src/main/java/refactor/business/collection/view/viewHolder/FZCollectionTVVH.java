/*
 * Shows one recorded course in the collection list. bindData fills in the title, cover, creation
 * time and tags, hides the divider on the first row, and shows the selection checkbox only when
 * the course allows selection. It remembers the bound course and position. Tapping the check area
 * then flips that course's selected flag, updates the checkbox and reports the change through
 * SelectListener. The matching ViewBinder assigns the views before bindData or onClick run.
 */
package refactor.business.collection.view.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yalantis.ucrop.R;

import refactor.business.collection.contract.SelectListener;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.common.utils.DateUtils;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.TagHelper;
import refactor.thirdParty.image.ImageLoader;

public class FZCollectionTVVH extends BaseViewHolder<FZRecordCourse> {
    @Bind(com.prilavex.peiyin.R.id.view_line)
    View mViewLine;
    @Bind(com.prilavex.peiyin.R.id.img_cover)
    ImageView mImgCover;
    @Bind(com.prilavex.peiyin.R.id.tv_tag)
    TextView mTvTag;
    @Bind(com.prilavex.peiyin.R.id.tv_title)
    TextView mTvTitle;
    @Bind(com.prilavex.peiyin.R.id.tv_time)
    TextView mTvTime;
    @Bind(com.prilavex.peiyin.R.id.layoutCheck)
    RelativeLayout mLayoutCheck;
    @Bind(R.id.checkbox)
    CheckBox mCheckbox;
    SelectListener listener;
    FZRecordCourse course;
    int position;

    public FZCollectionTVVH(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(FZRecordCourse course, int position) {
        if(position == 0)
            mViewLine.setVisibility(View.GONE);
        else
            mViewLine.setVisibility(View.VISIBLE);
        this.course = course;
        this.position = position;
        mTvTitle.setText(course.getTitle());
        ImageLoader.getInstance().load(context, mImgCover, course.getCover());
        // create_time is treated as seconds and scaled to milliseconds. The long literal makes the
        // product long, so for example 2,000,000,000 seconds becomes 2,000,000,000,000 ms with no
        // int overflow.
        mTvTime.setText(DateUtils.format(course.create_time * 1000L, "yyyy-MM-dd HH:mm"));
        TagHelper.bindTags(course, mTvTag);
        // The checkbox state is refreshed only while the check area is visible.
        if (course.isCanSelect()) {
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(course.isSelected());
        } else
            mLayoutCheck.setVisibility(View.GONE);
    }

    @OnClick(com.prilavex.peiyin.R.id.layoutCheckClick)
    public void onClick(View view) {
        switch (view.getId()) {
            case com.prilavex.peiyin.R.id.layoutCheckClick:
                // The flag is stored on the course object, so it survives a rebind of the row. A
                // null listener just skips the callback.
                boolean isCheck = !course.isSelected();
                course.setIsSelected(isCheck);
                mCheckbox.setChecked(isCheck);
                if (listener != null)
                    listener.onSelect(isCheck, position);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return com.prilavex.peiyin.R.layout.fz_view_collection_tv_item;
    }
}
