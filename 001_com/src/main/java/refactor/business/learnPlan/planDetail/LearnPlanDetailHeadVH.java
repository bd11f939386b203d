/*
 * Shows the top section of the plan detail: the cover, description, join count, a horizontal strip
 * of joined avatars and completion progress. bindDetail fills these from an ILearnPlanDetail and
 * hides the whole row when given null. A one-time layout pass moves the description card up when
 * its text is taller than 60 dp. The avatar strip ends with a "more" placeholder that
 * JoinedPersonVH draws as three dots with MorePointDrawable. The joined flag is fixed at
 * construction and only picks which join-count text is shown.
 */
package refactor.business.learnPlan.planDetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.widget.FZShadowLinearLayout;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 详情页面顶部的内容放在这里
 */
public class LearnPlanDetailHeadVH<D extends ILearnPlanDetail> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_join_count)
    TextView mTvJoinCount;
    @BindView(R.id.rv_join_person)
    RecyclerView mRvJoinPerson;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.layout_description)
    FZShadowLinearLayout mLayoutDescription;
    @BindView(R.id.layout_progress)
    LinearLayout mLayoutProgress;
    @BindView(R.id.tv_complete_count)
    TextView mTvCompleteCount;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_complete_progress)
    TextView mTvCompleteProgress;

    /**
     * 是否加入了计划
     */
    private boolean joined;
    /**
     * Created lazily on the first bind that has avatars and reused on later binds of this holder.
     */
    private CommonRecyclerAdapter<String> joinedAvatarAdapter;

    LearnPlanDetailHeadVH(boolean join) {
        this.joined = join;
    }

    @Override
    public void bindData(Object detail, int position) {
        if (PatchProxy.proxy(new Object[]{detail, new Integer(position)}, this, changeQuickRedirect, false, 34580, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindDetail((D) detail, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_learn_plan_detail_head;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 34578, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        mTvDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34581, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mTvDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener removes itself first, so the card is adjusted only once per holder.
                // For example, at a density of 1 a 100 px description gives offsetHeight 40, and
                // the top margin becomes 160 - 20 = 140. The card's top then moves up by half the
                // extra height.
                int offsetHeight = mTvDescription.getHeight() - FZScreenUtils.dp2px(context, 60);
                //调整块高到合适的位置
                if (offsetHeight > 0) {
                    // The cast assumes the card's parent is a RelativeLayout; other parents would
                    // throw ClassCastException here.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutDescription.getLayoutParams();
                    layoutParams.topMargin = FZScreenUtils.dp2px(context, 160) - offsetHeight / 2;
                    mLayoutDescription.setLayoutParams(layoutParams);
                }

            }
        });

    }

    public void bindDetail(D detail, int position) {
        if (PatchProxy.proxy(new Object[]{detail, new Integer(position)}, this, changeQuickRedirect, false, 34579, new Class[]{ILearnPlanDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null detail hides the row instead of binding empty fields; visibility is restored
        // below because holders are reused.
        if (detail == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);

        FZImageLoadHelper.create().loadImage(this, mImgCover, detail.getCover());
        mTvDescription.setText(detail.getDescription());
        // Both templates take the same joined count and differ only in the wording for joined and
        // unjoined users.
        if (joined) {
            mTvJoinCount.setText(context.getString(R.string.template_learn_plan_join_count, detail.getJoinedCount()));
        } else {
            mTvJoinCount.setText(context.getString(R.string.template_learn_plan_join_count_unjoined, detail.getJoinedCount()));
        }
        // With an empty or missing avatar list, the strip keeps whatever adapter and items it had
        // before, if any.
        if (FZUtils.isNotEmpty(detail.getJoinedAvatarList())) {
            if (joinedAvatarAdapter == null) {
                joinedAvatarAdapter = new CommonRecyclerAdapter<String>() {
                    @Override
                    public BaseViewHolder<String> createItemViewHolder(int viewType) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34582, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        return new JoinedPersonVH();
                    }

                };
            }
            //用于占位，最后一个需要显示 ...
            if (!detail.getJoinedAvatarList().contains("more")) {
                // The placeholder is added to the detail's own list, and the contains check stops
                // it being added again on each rebind.
                detail.getJoinedAvatarList().add("more");
            }
            joinedAvatarAdapter.setItems(detail.getJoinedAvatarList());
            mRvJoinPerson.setNestedScrollingEnabled(false);
            // A new horizontal layout manager is set on every bind that has avatars, together with
            // the shared adapter.
            mRvJoinPerson.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mRvJoinPerson.setAdapter(joinedAvatarAdapter);
        }
        // Progress is shown only when there are tasks. For example, 3 completed of 8 gives 3 *
        // 100f / 8 = 37.5, which rounds to 38 percent, with the text "3/8".
        if (detail.getTotalCount() > 0) {
            mLayoutProgress.setVisibility(View.VISIBLE);
            int progressPercent = (detail.getTotalCount() == 0 ? 0 : Math.round(detail.getCompletedCount() * 100f / detail.getTotalCount()));
            mProgress.setProgress(progressPercent);
            mTvCompleteProgress.setText(context.getString(R.string.template_complete_plan_progress, progressPercent));
            String progressText = detail.getCompletedCount() + "/" + detail.getTotalCount();
            mTvCompleteCount.setText(progressText);

        } else {
            mLayoutProgress.setVisibility(View.GONE);
        }
    }


    /**
     * 用三个点点使用的
     */
    public class MorePointDrawable extends Drawable {

        /**
         * Fills the 28 dp circle behind the dots.
         */
        private Paint backgroundPaint;
        private Paint dotPaint;
        private Context context;
        public  ChangeQuickRedirect changeQuickRedirect;

        MorePointDrawable(Context context) {
            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            this.context = context;
            backgroundPaint.setColor(ContextCompat.getColor(context, R.color.bg_c8));
            dotPaint = new Paint();
            dotPaint.setAntiAlias(true);
            dotPaint.setColor(ContextCompat.getColor(this.context, R.color.bg_c55));
        }

        /**
         * Draws at fixed coordinates from the top-left corner and ignores the drawable's bounds.
         */
        @Override
        public void draw(Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34586, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
                return;
            }
            float radius = FZScreenUtils.dp2px(context, 28) / 2;
            float dotRadius = FZScreenUtils.dp2px(context, 3) / 2;

            canvas.drawCircle(radius, radius, radius, backgroundPaint);//背景
            canvas.drawCircle(radius, radius, dotRadius, dotPaint);//中间一个点

            // The side dots sit symmetrically about the middle dot. For example, with radius 42
            // and dotRadius 4, offset = (42 - 6) / 2 = 18. The left centre is then at 22 and the
            // right at 84 - 22 = 62, each 20 px from the middle dot at 42.
            double offset = (radius - 1.5 * dotRadius) / 2;
            canvas.drawCircle((float) (offset + dotRadius), radius, dotRadius, dotPaint);//左边一个点
            canvas.drawCircle((float) (2 * radius - offset - dotRadius), radius, dotRadius, dotPaint);//右边一个点

        }

        /**
         * Alpha and colour filters are accepted but have no effect, since the paints are never
         * changed after construction.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return 0;
        }
    }

    /**
     * One avatar in the joined-person strip; the "more" marker string is drawn as dots instead of
     * being loaded as an image.
     */
    public class JoinedPersonVH extends FZBaseViewHolder {
        @BindView(R.id.img_head)
        ImageView mImgHead;
        public  ChangeQuickRedirect changeQuickRedirect;

        public JoinedPersonVH() {
        }

        public void bindAvatar(String avatar, int index) {
            if (PatchProxy.proxy(new Object[]{avatar, new Integer(index)}, this, changeQuickRedirect, false, 34583, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if ("more".equals(avatar)) {
                mImgHead.setImageDrawable(new MorePointDrawable(context));

            } else {
                FZImageLoadHelper.create().loadAvatar(context, mImgHead, avatar);
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Every avatar after the first overlaps its left neighbour by 8 dp. The first is reset
            // to 0 explicitly because a reused item view may still have the negative margin.
            layoutParams.leftMargin = index == 0 ? 0 : FZScreenUtils.dp2px(context, -8);
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void bindData(Object person, int index) {
            if (PatchProxy.proxy(new Object[]{person, new Integer(index)}, this, changeQuickRedirect, false, 34584, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Items from the avatar adapter are strings, so the cast relies on setItems being
            // given only the avatar URL list.
            bindAvatar((String) person, index);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_view_joined_person;
        }
    }
}
