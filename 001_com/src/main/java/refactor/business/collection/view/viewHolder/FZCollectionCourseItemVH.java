/*
 * Shows one collected course as a list row. bindData fills in the title, cover, formatted creation
 * time and tags, and shows the strategy label and the selection checkbox only when the course asks
 * for them. It keeps the course and position from the last bindData. A tap on the check area then
 * flips that course's selected flag, updates the checkbox and reports the new state, with the
 * position, to the SelectListener. The matching ViewBinder fills in the views before any of this
 * runs.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.collection.contract.SelectListener;
import refactor.business.collection.model.bean.FZCollectionCourse;
import refactor.common.utils.TimeUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.TagHelper;
import refactor.thirdParty.image.ImageLoader;

public class FZCollectionCourseItemVH extends BaseViewHolder<FZCollectionCourse> {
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
    @Bind(com.prilavex.peiyin.R.id.tv_tag_strategy)
    TextView mTvTagStrategy;
    @Bind(com.prilavex.peiyin.R.id.layoutCheck)
    RelativeLayout mLayoutCheck;
    @Bind(R.id.checkbox)
    CheckBox mCheckbox;
    /**
     * There is one formatter per holder, with a fixed pattern and Locale.CHINA. SimpleDateFormat
     * is not thread-safe, and here it is used only inside bindData.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    SelectListener listener;
    FZCollectionCourse course;
    int position;

    public FZCollectionCourseItemVH(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(FZCollectionCourse course, int position) {
        // The first row hides its divider line, and every other row shows it.
        if (position == 0)
            mViewLine.setVisibility(View.GONE);
        else
            mViewLine.setVisibility(View.VISIBLE);
        this.course = course;
        this.position = position;
        mTvTitle.setText(course.getTitle());
        ImageLoader.getInstance().load(context, mImgCover, course.getCover());
        Date date = new Date(TimeUtil.toMillis(course.getCreate_time()));
        mTvTime.setText(dateFormat.format(date));
        TagHelper.bindTags(course, mTvTag);
        if (course.isStrategy()) {
            mTvTagStrategy.setVisibility(View.VISIBLE);
        } else {
            mTvTagStrategy.setVisibility(View.GONE);
        }
        // When selection is off, the checkbox state is left as it was. It is refreshed from
        // course.isSelected() only while the check area is shown.
        if (course.isCanSelect()) {
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(course.isSelected());
        } else {
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    @OnClick(com.prilavex.peiyin.R.id.layoutCheckClick)
    public void onClick(View view) {
        switch (view.getId()) {
            case com.prilavex.peiyin.R.id.layoutCheckClick:
                // The flag is stored on the course object, so the choice survives the row being
                // rebound. If listener is null, only the view changes.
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
        return com.prilavex.peiyin.R.layout.fz_item_purchased_album;
    }
}
