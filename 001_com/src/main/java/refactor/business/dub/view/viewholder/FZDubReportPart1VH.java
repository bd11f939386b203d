/*
 * Fills in three score labels (accuracy, fluency, integrity) and colours each one through
 * FZScoreTextHelper. It can work as a list row through bindData, or it can be added straight into
 * a container with inflateInto and then filled with bindReport. bindReport writes to the @BindView
 * fields, so those fields must already be bound when it runs.
 */
package refactor.business.dub.view.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.view.FZScoreTextHelper;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZDubReportPart1VH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.text_accuracy)
    TextView mTextAccuracy;
    @BindView(R.id.text_fluency)
    TextView mTextFluency;
    @BindView(R.id.text_integrity)
    TextView mTextIntegrity;

    @Override
    public int getLayoutId() {
        return R.layout.view_dub_report_part_1;
    }

    @Override
    public void bindData(Object obj, int i) {
        // The cast throws ClassCastException for any object other than an FZDubReportHandle; a
        // null passes through and bindReport ignores it.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 31813, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindReport((FZDubReportHandle) obj, i);
    }

    public void bindReport(FZDubReportHandle dubReportHandle, int i) {
        // A null report leaves the labels untouched.
        if (PatchProxy.proxy(new Object[]{dubReportHandle, new Integer(i)}, this, changeQuickRedirect, false, 31811, new Class[]{FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported || dubReportHandle == null) {
            return;
        }
        // Concatenating with an empty string turns the score into its text, so a score of 85 shows
        // as "85".
        mTextAccuracy.setText("" + dubReportHandle.accuracyScore);
        mTextFluency.setText("" + dubReportHandle.fluencyScore);
        mTextIntegrity.setText("" + dubReportHandle.integrityScore);

        // Each label is coloured from its own score, using the holder's context.
        FZScoreTextHelper.applyScoreColor(dubReportHandle.accuracyScore, mTextAccuracy, context);
        FZScoreTextHelper.applyScoreColor(dubReportHandle.fluencyScore, mTextFluency, context);
        FZScoreTextHelper.applyScoreColor(dubReportHandle.integrityScore, mTextIntegrity, context);
    }

    public void inflateInto(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 31812, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflates with attachToRoot false so that the following addView is the single place the
        // item view joins viewGroup.
        attach(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
        viewGroup.addView(getItemView());
    }
}
