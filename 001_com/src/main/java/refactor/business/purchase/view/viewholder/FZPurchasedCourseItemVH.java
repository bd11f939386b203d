/*
 * Fills one row for a purchased teacher course: cover image, title, expiry date, total and
 * remaining minutes, and an end-of-course marker. bindData stores the bean and then hands each
 * value to a formatter or to updateStateButton.
 */
package refactor.business.purchase.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.TimeUtil;

import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.common.utils.FZScreenUtils;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader;

/**
 * 已购的老师课VH
 */

public class FZPurchasedCourseItemVH extends BaseViewHolder<FZTeacherCourse> {

    @Bind(R.id.iv_adapter_mycourse)
    ImageView iv_adapter_mycourse;
    @Bind(R.id.tv_adapter_mycourse_title)
    TextView tv_adapter_mycourse_title;
    @Bind(R.id.tv_adapter_mycourse_time)
    TextView tv_adapter_mycourse_time;
    @Bind(R.id.tv_adapter_mycourse_expi)
    TextView tv_adapter_mycourse_expi;
    @Bind(R.id.btn_adapter_mycourse_state)
    Button btn_adapter_mycourse_state;

    /**
     * Holds the last non-null bean passed to bindData; it keeps that value after a null bind.
     */
    FZTeacherCourse course;

    @Override
    public void bindData(FZTeacherCourse courseMy, int position) {
        // A null bean skips every setter, so a recycled row keeps whatever the previous bean put
        // there.
        if(courseMy != null) {
            this.course = courseMy;
            ImageLoader.getInstance().loadRoundImage(context, iv_adapter_mycourse, this.course.cover, FZScreenUtils.dp2px(context, 4));
            tv_adapter_mycourse_title.setText(this.course.title);
            tv_adapter_mycourse_time.setText(formatExpireDate(this.course.end_time));
            // total_time and lesson_time must be decimal integer strings, because Integer.parseInt
            // throws NumberFormatException on null or any other text.
            tv_adapter_mycourse_expi.setText(formatRemainingTime(Integer.parseInt(this.course.total_time), Integer.parseInt(this.course.lesson_time)));
            updateStateButton(btn_adapter_mycourse_state, this.course);
        }
    }

    /**
     * Null or empty input yields an empty string. Otherwise the trimmed text is parsed as a long,
     * passed to TimeUtil.formatDate and suffixed with 过期.
     */
    private String formatExpireDate(String dateStr) {
        return !TextUtils.isEmpty(dateStr) ? (TimeUtil.formatDate(Long.parseLong(dateStr.trim())) + "过期") : "";
    }

    /**
     * Negative values clamp to 0 before joining. For example, allTime -5 and lesson_time 30 give
     * 0分钟(剩余30分钟).
     */
    private String formatRemainingTime(int allTime, int lesson_time) {
        allTime = allTime < 0 ? 0 : allTime;
        return allTime + "分钟(剩余" + (lesson_time < 0 ? 0 : lesson_time) + "分钟)";
    }

    /**
     * Only states 2 and 3 show the button, with its background cleared, text colour c5 and the
     * end-of-course text; every other state hides it.
     */
    private void updateStateButton(Button btn, FZTeacherCourse my) {
        if(my.state == 2 || my.state == 3) {
            btn_adapter_mycourse_state.setVisibility(View.VISIBLE);
            btn.setBackgroundDrawable(null);
            btn.setTextColor(context.getResources().getColor(R.color.c5));
            btn.setText(R.string.text_end_of_course);
        } else  {
            btn_adapter_mycourse_state.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_purchase_course_item;
    }
}
