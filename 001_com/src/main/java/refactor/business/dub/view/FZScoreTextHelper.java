/*
 * Colours a score shown in a TextView by one of three tiers, and applyScoreStyle can also set a
 * matching tag background. applyScoreStyle ignores scores below 60. applyScoreColor colours any
 * score, and puts everything at or below 70 in the lowest tier. Both methods do nothing when the
 * view or the context is null.
 */
package refactor.business.dub.view;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZScoreTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设置文本显示评分对应颜色
     * @param score             评分
     * @param scoreView         文本显示控件
     * @param context           上下文
     * @param checkBackground   是否设置背景
     */
    public static void applyScoreStyle(int score, TextView scoreView, Context context, boolean checkBackground) {
        // The boolean travels to PatchProxy as a Byte of 1 or 0. A score of 59 or lower returns
        // here, so the view keeps its current colour and background.
        if (PatchProxy.proxy(new Object[]{new Integer(score), scoreView, context, new Byte(checkBackground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31563, new Class[]{Integer.TYPE, TextView.class, Context.class, Boolean.TYPE}, Void.TYPE).isSupported || scoreView == null || score < 60 || context == null) {
            return;
        }
        int backgroundId;
        int colorId;
        // Tiers: 60–70 is the lowest, 71–84 the middle and 85 or more the top. For example, 70
        // gets the lowest tier, 84 the middle and 85 the top.
        if (score <= 70) {
            backgroundId = R.drawable.bg_text_tag_third_grade_small;
            colorId = R.color.color_FF5EA4;

        } else if (score <= 84) {
            backgroundId = R.drawable.bg_text_tag_second_grade_small;
            colorId = R.color.color_FFB600;

        } else {
            backgroundId = R.drawable.bg_text_tag_first_grade_small;
            colorId = R.color.color_09DC7A;
        }
        // When checkBackground is false, the view's existing background is left as it is.
        if (checkBackground){
            scoreView.setBackgroundResource(backgroundId);
        }
        scoreView.setTextColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * 设置文本显示评分对应颜色
     * @param score             评分
     * @param scoreView         文本显示控件
     * @param context           上下文
     */
    public static void applyScoreColor(int score, TextView scoreView, Context context) {
        if (PatchProxy.proxy(new Object[]{new Integer(score), scoreView, context}, null, changeQuickRedirect, true, 31564, new Class[]{Integer.TYPE, TextView.class, Context.class}, Void.TYPE).isSupported || scoreView == null || context == null) {
            return;
        }
        int colorId;
        // There is no lower bound here, so a score of 0 or a negative score gets the same colour
        // as 70.
        if (score <= 70) {
            colorId = R.color.color_FF5EA4;

        } else if (score <= 84) {
            colorId = R.color.color_FFB600;

        } else {
            colorId = R.color.color_09DC7A;
        }
        scoreView.setTextColor(ContextCompat.getColor(context, colorId));
    }
}
