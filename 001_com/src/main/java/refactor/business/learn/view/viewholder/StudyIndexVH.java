/*
 * Declares a generic list holder whose only view is a nested RecyclerView, plus an inner holder
 * for one item with an icon and a title. Butterknife binding classes fill the annotated fields.
 */
package refactor.business.learn.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.learn.model.bean.StudyIndex;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 学习指数
 */
public class StudyIndexVH<D> extends FZBaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rv_study_index)
    RecyclerView mRvStudyIndex;

    /**
     * Inner rather than static, so each item holder needs an enclosing StudyIndexVH instance.
     */
    public class StudyIndexItemVH<T extends StudyIndex> extends FZBaseViewHolder<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
    }
}
