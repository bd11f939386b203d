/*
 * Renders the header row of a learning plan detail list: cover image, description card,
 * joined-count text, a horizontal strip of joined users' avatars ending in a three-dot marker, and
 * a completion progress bar. bindData delegates to bindDetail, which fills these views from an
 * ILearnPlanDetail. The avatar strip reuses one lazily created adapter whose rows are
 * JoinedPersonVH, and the string "more", shared by bindDetail and bindAvatar, marks the entry
 * drawn with MorePointDrawable. initView must run first, since it binds the views and installs a
 * one-shot layout listener that lifts the description card when its text runs tall.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LearnPlanDetailHeadVH<D extends ILearnPlanDetail> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_join_count)
    TextView mTvJoinCount;
    @BindView(R.id.rv_join_person)
    RecyclerView mRvJoinPerson;
    @BindView(R.id.layout_description)
    ShadowLinearLayout mLayoutDescription;
    @BindView(R.id.tv_complete_progress)
    TextView mTvCompleteProgress;
    @BindView(R.id.progressBar)
    ProgressBar mProgress;
    @BindView(R.id.tv_complete_count)
    TextView mTvCompleteCount;
    @BindView(R.id.layout_progress)
    LinearLayout mLayoutProgress;
    private LoaderOptions loaderOptions = Injection.createDefaultOptions();
    private CommonRecyclerAdapter<String> joinedAvatarAdapter;
    /**
     * Set by the creator: true selects the learn-count string for the joined count, false the
     * join-count string.
     */
    private boolean learnCountMode;

    LearnPlanDetailHeadVH(boolean learnCountMode) {
        this.learnCountMode = learnCountMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_detail_head;
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 7259, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        ButterKnife.bind(this, convertView);
        mTvDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7262, new Class[0], void.class).isSupported) {
                    return;
                }
                // Removing the listener first makes the adjustment run on the first layout only,
                // so later layouts cannot shift the card again.
                mTvDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Shift the description card up by half of the extra height beyond 60dp
                int offset = mTvDescription.getHeight() - FZUtils.dpToPx(context, 60);
                // Example: if the text is 100dp tall, the offset is 40dp and the card's top margin
                // becomes 160 - 20 = 140dp; text of 60dp or less leaves the margin from the layout
                // as it is.
                if (offset > 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutDescription.getLayoutParams();
                    params.topMargin = FZUtils.dpToPx(context, 160) - offset / 2;
                    mLayoutDescription.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    public void bindData(D data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(pos)}, this, changeQuickRedirect, false, 7261,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindDetail(data, pos);
    }

    public void bindDetail(D detail, int position) {
        if (PatchProxy.proxy(new Object[]{detail, Integer.valueOf(position)}, this, changeQuickRedirect, false, 7260,
                new Class[]{ILearnPlanDetail.class, int.class}, void.class).isSupported) {
            return;
        }
        // A null detail hides the whole row instead of clearing its views, so the old content
        // stays in place until a non-null detail makes the row visible again.
        if (detail == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The single LoaderOptions instance is reused across binds; only its URL changes before
        // each load.
        loaderOptions.setUrl(detail.getCover());
        imageLoader.load(mImgCover, loaderOptions);
        mTvDescription.setText(detail.getDescription());
        if (learnCountMode) {
            mTvJoinCount.setText(context.getString(R.string.module_learn_detail_learn_count, detail.getJoinedCount()));
        } else {
            mTvJoinCount.setText(context.getString(R.string.module_learn_join_count, detail.getJoinedCount()));
        }
        // An avatar list that FZUtils.isNotEmpty rejects skips this whole block, leaving the strip
        // as the previous bind left it. The adapter is created once per holder and given new items
        // on every bind.
        if (FZUtils.isNotEmpty(detail.getJoinedAvatarList())) {
            if (joinedAvatarAdapter == null) {
                joinedAvatarAdapter = new CommonRecyclerAdapter<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder<String> createItemViewHolder(int viewType) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this,
                                changeQuickRedirect, false, 7263, new Class[]{int.class}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        return new JoinedPersonVH();
                    }
                };
            }
            // A trailing "more" entry is drawn as an ellipsis instead of an avatar
            if (!detail.getJoinedAvatarList().contains("more")) {
                // The marker is appended to the detail's own list, and the contains check stops
                // repeat binds of the same detail from adding it again.
                detail.getJoinedAvatarList().add("more");
            }
            joinedAvatarAdapter.setItems(detail.getJoinedAvatarList());
            mRvJoinPerson.setNestedScrollingEnabled(false);
            mRvJoinPerson.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            mRvJoinPerson.setAdapter(joinedAvatarAdapter);
        }
        // A zero or negative total hides the progress section.
        if (detail.getTotalCount() > 0) {
            mLayoutProgress.setVisibility(View.VISIBLE);
            // Example: 3 of 8 completed gives 3 / 8 * 100 = 37.5, truncated to 37 for both the bar
            // and the percent text, and the count text reads "3/8". The float multiply keeps 3 / 8
            // from becoming 0 as it would in integer division.
            int percent = detail.getTotalCount() == 0 ? 0 : (int) (detail.getCompletedCount() * 1.0f / detail.getTotalCount() * 100);
            mProgress.setProgress(percent);
            mTvCompleteProgress.setText(context.getString(R.string.module_learn_complete_percent, percent));
            String completeText = detail.getCompletedCount() + "/" + detail.getTotalCount();
            mTvCompleteCount.setText(completeText);
        } else {
            mLayoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for one entry of the joined-person strip, bound either to an avatar URL or to the
     * "more" marker.
     */
    public class JoinedPersonVH extends BaseViewHolder<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.img_head)
        ImageView mImgHead;
        /**
         * Uses the avatar loader options rather than the header's default ones, and reuses them
         * across binds, changing only the URL.
         */
        private LoaderOptions loaderOptions = Injection.createAvatarOptions();

        @Override
        public void initView(View convertView) {
            if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 7264, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            ButterKnife.bind(this, convertView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_learn_item_head;
        }

        @Override
        public void bindData(String data, int pos) {
            if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(pos)}, this, changeQuickRedirect, false, 7266,
                    new Class[]{Object.class, int.class}, void.class).isSupported) {
                return;
            }
            bindAvatar(data, pos);
        }

        public void bindAvatar(String avatarUrl, int position) {
            if (PatchProxy.proxy(new Object[]{avatarUrl, Integer.valueOf(position)}, this, changeQuickRedirect, false, 7265,
                    new Class[]{String.class, int.class}, void.class).isSupported) {
                return;
            }
            // The "more" marker gets a new MorePointDrawable on each bind instead of an image
            // load.
            if ("more".equals(avatarUrl)) {
                mImgHead.setImageDrawable(new MorePointDrawable(context));
            } else {
                ImageLoader imageLoader = ImageLoader.getInstance();
                loaderOptions.setUrl(avatarUrl);
                imageLoader.load(mImgHead, loaderOptions);
            }
            // Avatars after the first overlap the previous one
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // The margin is set on every bind, not only for later rows, because recycled row views
            // keep their old params; resetting position 0 to zero stops a reused view from
            // overlapping at the start.
            params.leftMargin = position != 0 ? FZUtils.dpToPx(context, -8) : 0;
            itemView.setLayoutParams(params);
        }
    }

    /**
     * White circle with three dots in the middle.
     */
    public class MorePointDrawable extends Drawable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private Paint backgroundPaint = new Paint();
        private Paint dotPaint;

        MorePointDrawable(Context context) {
            this.backgroundPaint.setAntiAlias(true);
            this.context = context;
            // -1 as an ARGB int is opaque white, which fills the circle behind the dots.
            this.backgroundPaint.setColor(-1);
            dotPaint = new Paint();
            dotPaint.setAntiAlias(true);
            dotPaint.setColor(ContextCompat.getColor(this.context, R.color.c6));
        }

        @Override
        public void draw(Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7268,
                    new Class[]{Canvas.class}, void.class).isSupported) {
                return;
            }
            // Draws from the canvas origin with fixed dp sizes rather than the drawable's bounds.
            // Example, if dpToPx gives 28 and 3: radius is 14, dotSize is 3 / 2 = 1 by integer
            // division, firstCircleX is (14 - 1.5) / 2 = 6.25, so the dots sit at x = 7.25, 14 and
            // 20.75, each 6.75 from the centre, all on the row y = 14.
            int radius = FZUtils.dpToPx(context, 28) / 2;
            float dotSize = FZUtils.dpToPx(context, 3) / 2;
            canvas.drawCircle(radius, radius, radius, backgroundPaint);
            canvas.drawCircle(radius, radius, dotSize, dotPaint);
            double firstCircleX = (radius - 1.5 * dotSize) / 2;
            canvas.drawCircle((float) (firstCircleX + dotSize), radius, dotSize, dotPaint);
            canvas.drawCircle((float) (2 * radius - firstCircleX - dotSize), radius, dotSize, dotPaint);
        }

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
}
