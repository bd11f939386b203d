/*
 * Binds the views of an inflated report layout into the fields of a FZShowDubReportVH and sends
 * clicks on two views to its onClick, then undoes all of it in unbind. The constructor looks up
 * each view by id with Butter Knife's Utils, which throws if a view is missing or has the wrong
 * type; the quoted description strings go into that error message. Both click listeners are
 * DebouncingOnClickListener instances, and each click first passes through PatchProxy.proxy. The
 * click reaches target.onClick only when that result is not supported. unbind is meant to run once
 * per binding, and a second call throws.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubReportVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShowDubReportVH target;
    /**
     * Kept so unbind can remove the listener after the target's mBtnReport field has been nulled.
     */
    private View viewBtnReport;
    /**
     * tv_single_sounds has no field in the target, so this reference is the only handle unbind has
     * for detaching its listener.
     */
    private View viewSingleSounds;

    public FZShowDubReportVH_ViewBinding(final FZShowDubReportVH target, View view) {
        this.target = target;
        target.mImgScore = Utils.findRequiredViewAsType(view, R.id.img_report_score, "field 'mImgScore'", ImageView.class);
        target.mTextScore = Utils.findRequiredViewAsType(view, R.id.text_report_score, "field 'mTextScore'", TextView.class);
        target.mTextScoreTip = Utils.findRequiredViewAsType(view, R.id.text_report_score_tip, "field 'mTextScoreTip'", TextView.class);
        target.mLayoutCount = Utils.findRequiredViewAsType(view, R.id.layout_report_data, "field 'mLayoutCount'", LinearLayout.class);
        target.mTextWord = Utils.findRequiredViewAsType(view, R.id.text_report_word, "field 'mTextWord'", TextView.class);
        target.mTextTip = Utils.findRequiredViewAsType(view, R.id.text_report_tip, "field 'mTextTip'", TextView.class);
        target.mTextSentence = Utils.findRequiredViewAsType(view, R.id.text_report_sentence, "field 'mTextSentence'", TextView.class);
        target.mLayoutWord = Utils.findRequiredViewAsType(view, R.id.layout_report_word, "field 'mLayoutWord'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutExample = Utils.findRequiredView(view, R.id.layout_example, "field 'mLayoutExample'");
        target.mLayoutScore = Utils.findRequiredView(view, R.id.layout_score, "field 'mLayoutScore'");
        // The same view goes into the target field and into viewBtnReport, because unbind clears
        // the field first and then still needs the view to detach the listener.
        View btnReport = Utils.findRequiredView(view, R.id.btn_report, "field 'mBtnReport' and method 'onClick'");
        target.mBtnReport = btnReport;
        this.viewBtnReport = btnReport;
        btnReport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // When a patch reports the call as supported, the patched code handles the click
                // and target.onClick is skipped.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32027, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
        target.mTvPhonetic = Utils.findRequiredViewAsType(view, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
        // Looked up only so a click listener can be attached; the description names just the
        // method because no field receives this view.
        View singleSounds = Utils.findRequiredView(view, R.id.tv_single_sounds, "method 'onClick'");
        this.viewSingleSounds = singleSounds;
        singleSounds.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32028, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(view);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // If a patch handles unbind, nothing here runs: no field is cleared and no exception is
        // thrown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32026, new Class[0], Void.TYPE).isSupported) {
            FZShowDubReportVH target = this.target;
            if (target != null) {
                // The target is cleared before its fields, so any later unbind call reaches the
                // IllegalStateException below.
                this.target = null;
                target.mImgScore = null;
                target.mTextScore = null;
                target.mTextScoreTip = null;
                target.mLayoutCount = null;
                target.mTextWord = null;
                target.mTextTip = null;
                target.mTextSentence = null;
                target.mLayoutWord = null;
                target.mRecyclerView = null;
                target.mLayoutExample = null;
                target.mLayoutScore = null;
                target.mBtnReport = null;
                target.mTvPhonetic = null;
                // The listeners are detached through the binding's own references, because the
                // matching target fields were nulled just above.
                this.viewBtnReport.setOnClickListener(null);
                this.viewBtnReport = null;
                this.viewSingleSounds.setOnClickListener(null);
                this.viewSingleSounds = null;
                return;
            }
            // Reached only when target is already null, meaning unbind already ran on this
            // binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
