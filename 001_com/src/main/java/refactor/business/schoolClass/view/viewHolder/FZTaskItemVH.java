/*
 * Fills one task card from an FZTask: a rounded cover image, an optional date header, a card
 * background chosen by the item's place in its group, the task name, a start-to-end time range and
 * a circular progress ring. The constructor's progressType picks how progress is read. With 2, the
 * completed count is shown against the maximum student count. With 1, course_finish_num is parsed
 * and shown against the size of course_member_list. The closed-or-open step runs last in bindData,
 * so it can override the colors, ring values and text set by the progress step.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylanix.library.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import refactor.business.schoolClass.model.bean.FZTask;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * View holder whose view fields are filled by FZTaskItemVH_ViewBinding when initView calls
 * ButterKnife.bind.
 */
public class FZTaskItemVH extends FZBaseViewHolder<FZTask> {
    @BindView(R.id.view_space)
    View mViewSpace;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.layout_time)
    LinearLayout mLayoutTime;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_end)
    ImageView mImgEnd;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.circle_progress)
    CircularSeekBar mCircleProgress;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.img_yes)
    ImageView mImgYes;
    @BindView(R.id.layout_card_info)
    LinearLayout mLayoutCardInfo;
    @BindView(R.id.tv_has_report)
    TextView mTvHasReport;

    /**
     * Selects the progress branch in bindData; only 1 and 2 have branches, and other values leave
     * the progress text, ring maximum and check icon as they were. Only 2 makes mTvHasReport
     * visible for a closed task.
     */
    public int progressType = 0;

    public FZTaskItemVH(int progressType) {
        this.progressType = progressType;
    }

    @Override
    public int getLayoutId() {
        return 2131493999;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // ButterKnife.bind builds FZTaskItemVH_ViewBinding, which assigns every @BindView field
        // from rootView; bindData reads those fields, so this must run before any bind.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bindData(FZTask task, int pos) {
        // A null task returns before touching any view, so the card keeps whatever an earlier bind
        // set.
        if (task == null) {
            return;
        }
        // The corner radius is 6 dp converted to pixels for the screen density.
        FZImageLoadHelper.create().loadRoundImage(context, mImgCover, task.getCover(), FZScreenUtils.dp2px(context, 6));
        // With a date header, the spacer is hidden only at position 0, so the first card has no
        // gap above it. The divider line is hidden whenever the header is shown.
        if (task.isShowTime()) {
            if (pos == 0) {
                mViewSpace.setVisibility(View.GONE);
            } else {
                mViewSpace.setVisibility(View.VISIBLE);
            }
            mLayoutTime.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.GONE);
            // The raw time goes through scaleToThirteenDigits before building a Date, which takes
            // milliseconds since the epoch; the header pattern gives year, month and day with
            // Chinese unit characters.
            Date startTime = new Date(FZAppUtils.scaleToThirteenDigits(task.getTime()));
            SimpleDateFormat timeFormat2 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            mTvTime.setText(timeFormat2.format(startTime));
        } else {
            mLayoutTime.setVisibility(View.GONE);
            mViewLine.setVisibility(View.VISIBLE);
            mViewSpace.setVisibility(View.GONE);
        }

        // The default background is set first and each later check overwrites it, so the last
        // matching check wins. A first-only item gets the second resource, a final-only item the
        // third, and an item that is both first and final ends with the fourth.
        mLayoutCardInfo.setBackgroundResource(2131233927);
        if (task.isFirstItem) {
            mLayoutCardInfo.setBackgroundResource(2131233930);
        }
        if (task.isFinalItem) {
            mLayoutCardInfo.setBackgroundResource(2131233929);
        }
        if (task.isFinalItem && task.isFirstItem) {
            mLayoutCardInfo.setBackgroundResource(2131233928);
        }

        // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so on every bind the name view is sized
        // to its text.
        ViewGroup.LayoutParams params = mTvName.getLayoutParams();
        params.width = -2;
        mTvName.setLayoutParams(params);

        mTvName.setText(task.getName());
        if (progressType == 2) {
            mTvProgress.setTextColor(Color.parseColor("#1b1b1b"));
            // The string resource is formatted with the completed count and the maximum, and the
            // ring uses the same two values; for example, 3 of 10 fills three tenths of the ring.
            mTvProgress.setText(context.getString(2131823202,
                    task.getCompletedCount(),
                    task.getMaxStudent()));
            mCircleProgress.setMax(task.getMaxStudent());
            mCircleProgress.setProgress(task.getCompletedCount());
            // The ring is disabled on each bind and only shows the values set here.
            mCircleProgress.setEnabled(false);
            // The count label shows only when update_shows is neither empty nor "0". For example,
            // "3" shows the fixed prefix followed by 3. Null, "" and "0" make the label INVISIBLE,
            // so it still keeps its space.
            if (!TextUtils.equals(task.update_shows, "0") &&
                    !TextUtils.isEmpty(task.update_shows)) {
                mTvCount.setVisibility(View.VISIBLE);
                mTvCount.setText("新增视频："+task.update_shows);
            }else{
                mTvCount.setVisibility(View.INVISIBLE);
            }
            // Treated as full only when the counts match and the maximum is non-zero. With 10 of
            // 10, the check icon replaces the text and the ring turns green. With 0 of 0, the text
            // stays.
            if (task.getCompletedCount() == task.getMaxStudent() && task.getMaxStudent() != 0) {
                mTvProgress.setVisibility(View.GONE);
                mImgYes.setVisibility(View.VISIBLE);
                mCircleProgress.setCircleProgressColor(Color.parseColor("#3FD47B"));
                mCircleProgress.setPointerColor(Color.parseColor("#3FD47B"));
            } else {
                mTvProgress.setVisibility(View.VISIBLE);
                mImgYes.setVisibility(View.GONE);
            }
        } else if (progressType == 1) {
            mTvProgress.setTextColor(Color.parseColor("#1b1b1b"));
            // course_finish_num is a String, parsed to int for the text and to float for the ring,
            // while the ring maximum is the member list size. For example, "4" with 8 members
            // reads 4 and fills half the ring.
            mTvProgress.setText(context.getString(2131823202
                    , Integer.parseInt(task.course_finish_num),
                    task.course_member_list.size()));
            mCircleProgress.setMax(task.course_member_list.size());
            mCircleProgress.setProgress(Float.parseFloat(task.course_finish_num));
            mCircleProgress.setEnabled(false);
            // Type 1 never shows the count label.
            mTvCount.setVisibility(View.INVISIBLE);
            if (task.isCompleted()) {
                mTvProgress.setVisibility(View.GONE);
                mImgYes.setVisibility(View.VISIBLE);
                mCircleProgress.setCircleProgressColor(Color.parseColor("#3FD47B"));
                mCircleProgress.setPointerColor(Color.parseColor("#3FD47B"));
            } else {
                mTvProgress.setVisibility(View.VISIBLE);
                mImgYes.setVisibility(View.GONE);
            }
        }

        /**
         * 任务时间
         */
        Date endTime = new Date(FZAppUtils.scaleToThirteenDigits(task.getEndTime()));
        Date start_time = new Date(FZAppUtils.scaleToThirteenDigits(task.start_time));
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        // Start and end use the same month-day-time pattern, so the label reads "start - end"
        // without a year.
        mTvEndTime.setText(timeFormat.format(start_time) + " - " + timeFormat.format(endTime));

        // Hidden here so that only the closed branch below can show it.
        mTvHasReport.setVisibility(View.GONE);
        /**
         *  结束
         */

        if (task.isUnComplete()) {
            // While isUnComplete is true, the end marker is hidden and the ring is green, whatever
            // color the progress step chose.
            mImgEnd.setVisibility(View.GONE);
            mCircleProgress.setCircleProgressColor(Color.parseColor("#3FD47B"));
            mCircleProgress.setPointerColor(Color.parseColor("#3FD47B"));
        } else {
            // Otherwise the task is shown as closed. The ring is set to max 1 and progress 1, so
            // it draws full in blue. The text becomes a fixed label and the check icon is hidden.
            // The report label appears only for progressType 2. These writes replace what the
            // progress step set.
            mImgEnd.setVisibility(View.VISIBLE);
            mCircleProgress.setCircleProgressColor(Color.parseColor("#5CCDFD"));
            mCircleProgress.setPointerColor(Color.parseColor("#5CCDFD"));
            mCircleProgress.setMax(1.0f);
            mCircleProgress.setProgress(1.0f);
            mTvProgress.setText("已截止");
            mTvProgress.setTextColor(Color.parseColor("#1b1b1b"));
            mTvProgress.setVisibility(View.VISIBLE);
            mImgYes.setVisibility(View.GONE);
            mTvHasReport.setVisibility(progressType == 2 ? View.VISIBLE : View.GONE);
        }
    }
}
