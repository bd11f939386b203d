/*
 * Fills one medal cell. The image switches between the earned and the greyed picture, a tag marks
 * time-limited or discontinued medals, and scalable medals get a progress bar. The bar shows the
 * ratio of user_value to next_level_value, clamped so it is never drawn shorter than 15.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import java.text.DecimalFormat;

import refactor.business.me.model.bean.FZAllMedalsItem;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZAllMedalVH extends FZBaseViewHolder<Object> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    public void bindData(Object object, int position) {
        FZAllMedalsItem medalsItem = (FZAllMedalsItem) object;
        // Owned medals show pic and others show pic_disable. The same drawable serves as both
        // placeholder and error image.
        if (medalsItem.medal.isOwned()) {
            FZImageLoadHelper.create().loadImage(context, img, medalsItem.medal.pic, 2131234201, 2131234201);
        } else {
            FZImageLoadHelper.create().loadImage(context, img, medalsItem.medal.pic_disable, 2131234201, 2131234201);
        }
        // The tag is hidden first because holders are reused. When a medal is both time-limited
        // and over, the second text ("绝版") wins.
        tvLimit.setVisibility(View.GONE);
        if (medalsItem.medal.isTimeLimit()) {
            tvLimit.setText("限时");
            tvLimit.setVisibility(View.VISIBLE);
        }
        if (medalsItem.medal.isTimeOver()) {
            tvLimit.setText("绝版");
            tvLimit.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(medalsItem.medal.title);
        if (medalsItem.medal.isScalable()) {
            // If either value is empty, both are reset to "0" on the bean itself, which changes
            // the shared model object.
            if (FZUtils.isStringEmpty(medalsItem.medal.user_value) || FZUtils.isStringEmpty(medalsItem.medal.next_level_value)) {
                medalsItem.medal.user_value = "0";
                medalsItem.medal.next_level_value = "0";
            }
            // parseDouble throws NumberFormatException on non-numeric text. Scaling both values by
            // 100 does not change their ratio.
            double score = Double.parseDouble(medalsItem.medal.user_value) * 100;
            double allScore = Double.parseDouble(medalsItem.medal.next_level_value) * 100;
            progress.setVisibility(View.VISIBLE);
            int maxProgress = 15;
            int minProgress = 5;
            int realProgress = 0;
            // A score of 0 or below leaves realProgress at 0, which the floor below lifts to 15.
            if (score > 0) {
                //算出比值并四舍五入保留2位小数
                double p = Math.round(score / allScore * 100) / 100.0;
                if (p > 1) {
                    realProgress = 100;
                } else {
                    realProgress = (int) (p * 100);//算出百分比
                    // The floor of 5 is superseded by the floor of 15 below, so the final value
                    // always lies between 15 and 100.
                    if (realProgress <= minProgress) {
                        realProgress = minProgress;
                    }
                }
            }
            if (realProgress < maxProgress) {
                realProgress = maxProgress;//不要让进度小于15,显示不好看
            }
            progress.setProgress(realProgress);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493298;
    }
}
