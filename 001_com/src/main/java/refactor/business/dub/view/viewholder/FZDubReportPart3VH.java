/*
 * Shows the sentence part of a dubbing report: one highlighted sentence and a list of ordinary
 * sentences with their accuracy, fluency and integrity scores. bindData takes a report, hides the
 * whole item when both sentence lists are empty, and otherwise fills two RecyclerViews, each
 * driven by an adapter made on first use and then reused. Each adapter creates the matching inner
 * row holder, whose own bindData writes one sentence into its views. The view fields come from the
 * generated binding, so the views must be bound before bindData runs.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.view.FZScoreTextHelper;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZDubReportPart3VH extends FZBaseViewHolder {

    /**
     * Each method here first asks PatchProxy whether this static redirect takes over the call; if
     * it does, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 精彩句子
    @BindView(R.id.layout_fine_sentence)
    LinearLayout mLayoutFineSentence;
    @BindView(R.id.recycler_fine_sentence)
    RecyclerView mRecyclerFineSentence;
    // 普通句子
    @BindView(R.id.layout_general_sentence)
    LinearLayout mLayoutGeneralSentence;
    @BindView(R.id.recycler_general_sentence)
    RecyclerView mRecyclerGeneralSentence;

    /**
     * Created on the first bind that has fine sentences and kept for later binds, so the
     * RecyclerView gets its adapter and layout manager only once.
     */
    CommonRecyclerAdapter<FZDubReportHandle.Sentence> fineAdapter;
    /**
     * Same create-once rule as fineAdapter, for the general-sentence list.
     */
    CommonRecyclerAdapter<FZDubReportHandle.Sentence> generalAdapter;

    /**
     * Row holder for the single highlighted sentence, showing its valueEn and valueCh texts; as an
     * inner class it is created from the outer holder's adapter.
     */
    public class FineSentenceItemVH extends FZBaseViewHolder  {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.text_en)
        TextView mTextEn;
        @BindView(R.id.text_ch)
        TextView mTextCh;

        @Override
        public int getLayoutId() {
            return R.layout.dub_item_report_fine_sentence;
        }

        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 31854, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The cast throws ClassCastException for anything but a Sentence; a null passes
            // through and is ignored by the typed overload.
            bindData((FZDubReportHandle.Sentence) data, position);
        }

        public void bindData(FZDubReportHandle.Sentence sentence, int position) {
            if (PatchProxy.proxy(new Object[]{sentence, new Integer(position)}, this, changeQuickRedirect, false, 31853, new Class[]{FZDubReportHandle.Sentence.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null sentence leaves the row's previous text in place, which a recycled row would
            // still show.
            if (sentence != null) {
                this.mTextEn.setText(sentence.valueEn);
                this.mTextCh.setText(sentence.valueCh);
            }
        }
    }

    /**
     * Hides the whole item with GONE, so it takes no space in its parent; does nothing while
     * itemView is null.
     */
    public void hideContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.itemView != null) {
            this.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes hideContent; bindData calls it, or hideContent, for each non-null report it handles.
     */
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31848, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.itemView != null) {
            this.itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row holder for an ordinary sentence: its texts plus accuracy, fluency and integrity scores,
     * each score coloured by FZScoreTextHelper.
     */
    public class GeneralSentenceItemVH extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.text_en)
        TextView mTextEn;
        @BindView(R.id.text_ch)
        TextView mTextCh;
        @BindView(R.id.text_accuracy)
        TextView mTextAccuracy;
        @BindView(R.id.text_fluency)
        TextView mTextFluency;
        @BindView(R.id.text_integrity)
        TextView mTextIntegrity;


        @Override
        public int getLayoutId() {
            return R.layout.dub_item_report_general_sentence;
        }

        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 31857, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindData((FZDubReportHandle.Sentence) data, position);
        }

        public void bindData(FZDubReportHandle.Sentence sentence, int position) {
            if (PatchProxy.proxy(new Object[]{sentence, new Integer(position)}, this, changeQuickRedirect, false, 31856, new Class[]{FZDubReportHandle.Sentence.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (sentence != null) {
                // The prepared SpannableString, when present, replaces the plain valueEn text so
                // its styling is shown; otherwise the plain text is used.
                SpannableString spannableString = sentence.spannableString;
                if (spannableString != null) {
                    this.mTextEn.setText(spannableString);
                } else {
                    this.mTextEn.setText(sentence.valueEn);
                }
                this.mTextCh.setText(sentence.valueCh);
                // Appending "" turns each score into a String before setText; if the score is an
                // int, passing it directly would pick setText(int), which reads the value as a
                // resource id.
                this.mTextAccuracy.setText(sentence.accuracyScore + "");
                this.mTextFluency.setText(sentence.fluencyScore + "");
                this.mTextIntegrity.setText(sentence.integrityScore + "");
                // Colouring comes after the text is set and uses the same score value, so the text
                // and its colour agree.
                FZScoreTextHelper.applyScoreColor(sentence.accuracyScore, this.mTextAccuracy, context);
                FZScoreTextHelper.applyScoreColor(sentence.fluencyScore, this.mTextFluency, context);
                FZScoreTextHelper.applyScoreColor(sentence.integrityScore, this.mTextIntegrity, context);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // This layout holds both sentence sections; bindData shows or hides their LinearLayouts
        // separately.
        return R.layout.dub_view_holder_report_fine_part;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 31850, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Casts to FZDubReportHandle; null passes and is skipped by the typed overload, while any
        // other type throws ClassCastException.
        bindData((FZDubReportHandle) data, position);
    }

    public void bindData(FZDubReportHandle dubReportHandle, int position) {
        if (PatchProxy.proxy(new Object[]{dubReportHandle, new Integer(position)}, this, changeQuickRedirect, false, 31846, new Class[]{FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (dubReportHandle != null) {
            // Both lists empty hides the whole item and returns, so the section layouts keep
            // whatever visibility an earlier bind gave them.
            if (!FZUtils.isNotEmpty(dubReportHandle.fineSentences) && !FZUtils.isNotEmpty(dubReportHandle.generalSentences)) {
                hideContent();
                return;
            } else {
                showContent();
            }
            //精彩句子
            if (FZUtils.isNotEmpty(dubReportHandle.fineSentences)) {
                if (fineAdapter == null) {
                    // The anonymous adapter's createItemViewHolder ignores viewType and, outside
                    // the patch path, returns a new FineSentenceItemVH.
                    this.fineAdapter =
                            new CommonRecyclerAdapter<FZDubReportHandle.Sentence>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public BaseViewHolder<FZDubReportHandle.Sentence> createItemViewHolder(int viewType) {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 31851, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                                    if (result.isSupported) {
                                        return (BaseViewHolder) result.result;
                                    }
                                    return new FineSentenceItemVH();
                                }
                            };
                    // Adapter and layout manager are attached only on this first creation; later
                    // binds just replace the items.
                    mRecyclerFineSentence.setAdapter(fineAdapter);
                    mRecyclerFineSentence.setLayoutManager(new LinearLayoutManager(context));
                }
                // 只显示一条句子
                fineAdapter.setItems(dubReportHandle.fineSentences.subList(0,1));
                // The section is made visible after its items are set; with three fine sentences
                // the list above gets only the first, and subList(0,1) needs at least one item or
                // it throws IndexOutOfBoundsException.
                mLayoutFineSentence.setVisibility(View.VISIBLE);
            } else {
                // A later bind that brings fine sentences again sets this layout back to VISIBLE.
                mLayoutFineSentence.setVisibility(View.GONE);
            }
            // 普通句子
            if (FZUtils.isNotEmpty(dubReportHandle.generalSentences)) {
                if (generalAdapter == null) {
                    // Built once, like fineAdapter; its createItemViewHolder returns a
                    // GeneralSentenceItemVH outside the patch path.
                    this.generalAdapter =
                            new CommonRecyclerAdapter<FZDubReportHandle.Sentence>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public BaseViewHolder<FZDubReportHandle.Sentence> createItemViewHolder(int position) {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31852, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                                    if (result.isSupported) {
                                        return (BaseViewHolder) result.result;
                                    }
                                    return new GeneralSentenceItemVH();
                                }
                            };
                    mRecyclerGeneralSentence.setAdapter(generalAdapter);
                    mRecyclerGeneralSentence.setLayoutManager(new LinearLayoutManager(context));
                }
                // Unlike the fine list, all general sentences are passed, not only the first.
                generalAdapter.setItems(dubReportHandle.generalSentences);
                mLayoutGeneralSentence.setVisibility(View.VISIBLE);
            } else {
                // Like the fine layout, this layout is made visible again by a later bind with data.
                mLayoutGeneralSentence.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the layout without attaching it, then binds the views through attach (which keeps
     * the root as the item view), and only after that adds the root to parent. Calling this twice
     * adds a second copy.
     */
    public void inflateInto(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 31849, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        attach(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getItemView());
    }
}
