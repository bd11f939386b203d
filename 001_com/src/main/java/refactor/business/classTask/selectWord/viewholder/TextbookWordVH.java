/*
 * Renders one textbook unit as a collapsible section: a title row with an arrow icon and, when
 * expanded, a flow of word chips. Tapping the title flips the item's expand flag and rebinds the
 * same item. The expanded state therefore lives in the data object rather than the view, and it
 * survives recycling. Tapping a chip passes its word to the OnWordListener and records a tracking
 * event.
 */
package refactor.business.classTask.selectWord.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import org.apmem.tools.layouts.FlowLayout;

import refactor.business.classTask.selectWord.OnWordListener;
import refactor.business.classTask.selectWord.TextbookWord;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class TextbookWordVH<D extends TextbookWord> extends FZBaseViewHolder<D> {

    @BindView(R.id.tv_textbook_title)
    TextView mTvTextbookTitle;
    @BindView(R.id.layout_flow)
    FlowLayout mLayoutFlow;

    /**
     * The last bound item and position are kept so a title tap can re-render without the adapter;
     * onViewClicked depends on bindData having run first.
     */
    private D textbook;
    private int position;
    private OnWordListener listener;

    public TextbookWordVH(OnWordListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_textbook_title)
    public void onViewClicked() {
        // The model is changed before rebinding because bindData reads isExpand to choose the
        // arrow and the visibility.
        textbook.setExpand(!textbook.isExpand());
        bindData(textbook, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_textbook_word;
    }

    @Override
    public void bindData(D item, int position) {
        this.textbook = item;
        this.position = position;
        mTvTextbookTitle.setText(item.getUnit());

        // A unit with no words stays collapsed with the right-pointing arrow even when its flag is
        // set, so tapping such a title only toggles the flag.
        if (item.getWords().size() == 0 || !item.isExpand()) {
            mLayoutFlow.setVisibility(View.GONE);
            mTvTextbookTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_dark_right, 0, 0, 0);
        } else {

            mTvTextbookTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_dark_bottom, 0, 0, 0);
            mLayoutFlow.setVisibility(View.VISIBLE);
            // Chips are rebuilt on every expanded bind, including each title tap; otherwise the
            // children left from the last bind or a recycled row would remain.
            mLayoutFlow.removeAllViews();
            for (final String word : item.getWords()) {
                TextView tv = new TextView(context);
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = FZScreenUtils.dp2px(context, 4);
                lp.leftMargin = FZScreenUtils.dp2px(context, 4);
                lp.bottomMargin = FZScreenUtils.dp2px(context, 8);
                tv.setLayoutParams(lp);
                tv.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_s));
                tv.setBackgroundResource(R.drawable.bg_blue_tags_hollow_b08dc7fc_b4_gradient);

                int paddingH = FZScreenUtils.dp2px(context, 21);
                int paddingV = FZScreenUtils.dp2px(context, 7);
                tv.setPadding(paddingH, paddingV, paddingH, paddingV);
                mLayoutFlow.addView(tv);

                tv.setText(word);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onWordSelected(word);
                        FZSensorsTrack.trackEventWithPriceFields("subtitleword_select", "word_type", "教材单词");
                    }
                });
            }
        }
    }
}
