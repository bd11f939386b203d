/*
 * Holds the views of one course list row, a cover image and five text views, which
 * FZCourseListVH_ViewBinding fills from the view IDs given in each @BindView.
 */
package refactor.business.main.study.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.main.study.model.FZCourseListBean;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 课程列表
 */
public class FZCourseListVH extends FZBaseViewHolder<FZCourseListBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297397)
    public ImageView imgCover;
    @BindView(2131300546)
    public TextView textName;
    @BindView(2131300601)
    public TextView textTime;
    @BindView(2131300559)
    public TextView textPrice;
    @BindView(2131300485)
    public TextView textBuyNum;
    @BindView(2131300532)
    public TextView textIsBuy;
}
