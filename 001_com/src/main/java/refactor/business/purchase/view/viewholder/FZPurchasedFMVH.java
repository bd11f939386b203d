/*
 * Shows one fm course row with title, cover, creation time and, in selection mode, a checkbox.
 * bindData stores the bean and its position, and onClick later uses both. On a click it flips the
 * bean's selected flag, mirrors the flag in the checkbox and reports it to the optional
 * SelectListener. Because the flag lives in the bean, a recycled row shows the right state on its
 * next bindData.
 */
package refactor.business.purchase.view.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.collection.contract.SelectListener;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.common.util.TimeUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader;

/**
 * 类描述：电台VH（我的收藏）
 */
public class FZPurchasedFMVH extends BaseViewHolder<FZFmCourse> {
    /**
     * Each holder owns its own formatter, so no instance is shared between rows.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);


    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.img_cover)
    ImageView mImgCover;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_tag_strategy)
    TextView mTvTagStrategy;
    @Bind(R.id.layoutCheck)
    RelativeLayout mLayoutCheck;
    @Bind(R.id.checkbox)
    CheckBox mCheckbox;


    FZFmCourse course;
    int position;
    /**
     * Null when the no-argument constructor is used; selection then still toggles, but no listener
     * is told.
     */
    SelectListener listener;

    public FZPurchasedFMVH(){}
    public FZPurchasedFMVH(SelectListener listener){
        this.listener = listener;
    }

    @Override
    public void bindData(FZFmCourse data, int position) {
        // The divider is hidden only for the first row, at position 0.
        if(position == 0){
            mViewLine.setVisibility(View.GONE);
        }else{
            mViewLine.setVisibility(View.VISIBLE);
        }
        this.course = data;
        this.position = position;

        mTvTitle.setText(data.getTitle());
        ImageLoader.getInstance().loadImage( context,mImgCover, data.getCover());

        // create_time goes through TimeUtil.toMillis before it is shown as yyyy-MM-dd HH:mm.
        Date date = new Date(TimeUtil.toMillis(course.create_time));
        mTvTime.setText(dateFormat.format(date));

        // isCanSelect decides whether the check area shows at all. When the area is hidden, the
        // checkbox keeps its old state but is not visible.
        if(data.isCanSelect()){
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(data.isSelected());
        }else{
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_purchased_fm_item;
    }

    @OnClick(R.id.layoutCheckClick)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layoutCheckClick:
                // Reads the flag from the bean rather than from the checkbox, so the two stay in
                // step even after recycling. For example, a deselected item at position 3 becomes
                // selected and onSelect(true, 3) fires.
                boolean isChecked = !course.isSelected();
                course.setIsSelected(isChecked);
                mCheckbox.setChecked(isChecked);
                if(listener != null){
                    listener.onSelect(isChecked, position);
                }
                break;
            default:
                break;

        }
    }

}
