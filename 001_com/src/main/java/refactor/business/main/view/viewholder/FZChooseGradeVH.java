/*
 * Row in a grade picker that shows one grade name, a tick image, and a divider above every row
 * except the first. The bean's isChose flag drives the selected state of both the text and the
 * tick, so the two always switch together.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import refactor.business.main.model.bean.FZChooseGrade;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZChooseGradeVH extends FZBaseViewHolder {

    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_choose)
    ImageView mImgChoose;

    public FZChooseGradeVH() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grade;
    }

    /**
     * The cast throws ClassCastException if the adapter passes anything other than a
     * FZChooseGrade.
     */
    @Override
    public void bindData(Object item, int position) {
        bindGrade((FZChooseGrade) item, position);
    }

    public void bindGrade(FZChooseGrade gradeBean, int position) {
        // Position 0 hides the divider so the list does not start with a line.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTvGrade.setText(gradeBean.grade);
        mTvGrade.setSelected(gradeBean.isChose);
        mImgChoose.setSelected(gradeBean.isChose);
    }
}
