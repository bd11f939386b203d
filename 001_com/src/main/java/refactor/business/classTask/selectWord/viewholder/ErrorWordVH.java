/*
 * Renders one list row of words as a wrap-around group of tappable chips, and hides the group when
 * the row has no words. The list calls bindData for each item, and each chip sends its own word to
 * the OnWordListener given at construction. Each tap also records a tracking event that carries a
 * fixed word-type label. The layout fields are filled by the matching ErrorWordVH_ViewBinding
 * class.
 */
package refactor.business.classTask.selectWord.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import org.apmem.tools.layouts.FlowLayout;

import refactor.business.classTask.selectWord.ErrorWord;
import refactor.business.classTask.selectWord.OnWordListener;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ErrorWordVH<D extends ErrorWord> extends FZBaseViewHolder<D> {

    @BindView(R.id.layout_flow)
    FlowLayout mLayoutFlow;

    /**
     * Receives the tapped word; it is not checked for null, so a null listener fails only when a
     * chip is tapped.
     */
    private OnWordListener listener;

    public ErrorWordVH(OnWordListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_error_spell;
    }

    @Override
    public void bindData(D item, int position) {

        // An empty list hides the flow layout so the row leaves no blank gap; getError() must not
        // return null, or this check throws.
        if (item.getError().size() == 0) {
            mLayoutFlow.setVisibility(View.GONE);
        } else {
            mLayoutFlow.setVisibility(View.VISIBLE);
            // Rows are recycled, so chips from the previous item are removed first; without this,
            // words would pile up across rebinds.
            mLayoutFlow.removeAllViews();
            for (final String text : item.getError()) {
                TextView tv = new TextView(context);
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
                // Each chip gets 4 units of margin on the left and right and 8 below, all passed
                // through FZScreenUtils.dp2px, so neighbouring chips sit two side margins apart.
                lp.rightMargin = FZScreenUtils.dp2px(context, 4);
                lp.leftMargin = FZScreenUtils.dp2px(context, 4);
                lp.bottomMargin = FZScreenUtils.dp2px(context, 8);
                tv.setLayoutParams(lp);
                tv.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                // The size is read as a pixel dimension and applied with COMPLEX_UNIT_PX, so it is
                // not scaled a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_s));
                tv.setBackgroundResource(R.drawable.bg_blue_tags_hollow_b08dc7fc_b4_gradient);

                int paddingH = FZScreenUtils.dp2px(context, 21);
                int paddingV = FZScreenUtils.dp2px(context, 7);
                tv.setPadding(paddingH, paddingV, paddingH, paddingV);
                mLayoutFlow.addView(tv);

                tv.setText(text);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The final loop variable is captured per chip, so each chip reports its
                        // own text rather than the last word in the list.
                        listener.onWordSelected(text);
                        FZSensorsTrack.trackEventWithPairs("subtitleword_select", "word_type", "班级错词");
                    }
                });
            }
        }

    }
}
