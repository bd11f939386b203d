/*
 * Course title row that colors the first case-insensitive match of a search keyword inside the
 * title. The keyword is fixed when the holder is built. Each bind rebuilds a spannable from the
 * title and sets it on the text view.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import refactor.business.main.model.bean.FZCourseTitle;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCourseTitleVH extends FZBaseViewHolder {


    private String keyword;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public FZCourseTitleVH(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_title;
    }

    @Override
    public void bindData(Object item, int position) {
        bindTitle((FZCourseTitle) item, position);
    }

    public void bindTitle(FZCourseTitle title, int position) {
        // A null title leaves the text view unchanged, so a recycled row keeps its earlier text.
        if (title != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title.title);
            if (keyword != null) {
                // Example: keyword "cat" and title "Big Cat" give start 4, so the span covers
                // indexes 4 up to 7, the word Cat. An empty keyword gives start 0 and a zero-width
                // span, which colors nothing.
                int start = title.title.toLowerCase().indexOf(keyword.toLowerCase());
                if (start >= 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.blue_2)), start, start + keyword.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTvTitle.setText(spannableStringBuilder);
        }
    }
}
