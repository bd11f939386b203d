/*
 * Shows one purchased plan as a list row: a cover image, the title and a start-to-end date range.
 * PurchasedPlan carries the four values the presenter maps from the response. bindData casts each
 * row item to it before bindPlan fills the views set up by the matching binding class.
 */
package refactor.business.learnPlan.purchasedPlan;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZTimeUtils;

/**
 * 类的描述: 可学习计划viewHolder
 * 1. 背景
 * 2. 标题
 * 3. 周期
 */

public class PurchasedPlanVH<D extends PurchasedPlanVH.PurchasedPlan> extends FZBaseViewHolder {

    /**
     * Immutable row model; times are kept as the int values received from the response.
     */
    public static class PurchasedPlan {
        private String picUrl;
        private String title;
        private int startTime;
        private int endTime;

        public PurchasedPlan(String title, String picUrl, int startTime, int endTime) {
            this.title = title;
            this.picUrl = picUrl;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }
    }

    @BindView(2131297614)
    ImageView mImgCover;
    @BindView(2131301990)
    TextView mTvPlanTitle;
    @BindView(2131302359)
    TextView mTvTime;

    /**
     * One options object per holder, reused on every bind with only the URL replaced.
     */
    private LoaderOptions loaderOptions;

    PurchasedPlanVH() {
        loaderOptions = new LoaderOptions();
        // The same resource id is passed as both placeholder and error image.
        loaderOptions.setPlaceholderResId(2131099740);
        loaderOptions.setErrorResId(2131099740);
    }

    @Override
    public int getLayoutId() {
        return 2131493613;
    }

    @Override
    public void bindData(Object o, int i) {
        // Unchecked cast: a row item that is not a PurchasedPlan fails here with a
        // ClassCastException.
        bindPlan((D) o, i);
    }

    /**
     * Held per holder and used only from bindPlan, producing text in the form yyyy/MM/dd.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

    public void bindPlan(D purchasedPlan, int position) {
        // Both int times pass through FZTimeUtils.normalizeToMillis before becoming a Date, and
        // the two formatted dates are joined with a spaced dash.
        String timeRange = dateFormat.format(new Date(FZTimeUtils.normalizeToMillis(purchasedPlan.getStartTime())))
                + " - " + dateFormat.format(new Date(FZTimeUtils.normalizeToMillis(purchasedPlan.getEndTime())));
        mTvTime.setText(timeRange);
        mTvPlanTitle.setText(purchasedPlan.getTitle());

        ImageLoader loader = ImageLoader.getInstance();
        loaderOptions.setUrl(purchasedPlan.getPicUrl());
        loader.load(mImgCover, loaderOptions);
    }

}
