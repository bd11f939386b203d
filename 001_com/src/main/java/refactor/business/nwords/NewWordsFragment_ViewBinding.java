/*
 * Wires NewWordsFragment to its layout. ButterKnife.bind in NewWordsFragment.onCreateView finds
 * this class by the target's class name plus _ViewBinding and calls its constructor. The
 * constructor looks up each of the sixteen views by id and assigns it directly to the fragment's
 * field. unbind, called from onDestroyView, nulls the same fields again. Because the fields are
 * assigned directly from this class, they must stay non-private in the fragment, and every bound
 * field added or removed there needs a matching line in both methods here.
 */
package refactor.business.nwords;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewWordsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private NewWordsFragment target;

    @UiThread
    public NewWordsFragment_ViewBinding(NewWordsFragment target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, with the quoted field description in its
        // message, if the id is not found under source or the view is not of the given class.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView
                .class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvGrasp = Utils.findRequiredViewAsType(source, R.id.tv_grasp, "field 'tvGrasp'", TextView.class);
        target.tvLearning = Utils.findRequiredViewAsType(source, R.id.tv_learning, "field 'tvLearning'", TextView
                .class);
        target.tvUnlearn = Utils.findRequiredViewAsType(source, R.id.tv_unlearn, "field 'tvUnlearn'", TextView.class);
        target.tvNewWordsInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_words_info, "field " +
                "'tvNewWordsInfo'", TextView.class);
        target.tvReviewInfo = Utils.findRequiredViewAsType(source, R.id.tv_review_info, "field 'tvReviewInfo'",
                TextView.class);
        target.tvReviewSetting = Utils.findRequiredViewAsType(source, R.id.tv_review_setting, "field " +
                "'tvReviewSetting'", TextView.class);
        target.ivReviewComplete = Utils.findRequiredViewAsType(source, R.id.iv_review_complete, "field " +
                "'ivReviewComplete'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // These two fields are declared as plain View, so the lookup needs no type check.
        target.viewBgThesaurus = Utils.findRequiredView(source, R.id.view_bg_thesaurus, "field 'viewBgThesaurus'");
        target.viewBgEvaluation = Utils.findRequiredView(source, R.id.view_bg_evaluation, "field 'viewBgEvaluation'");
        target.ivThesaurusArrow = Utils.findRequiredViewAsType(source, R.id.iv_thesaurus_arrow, "field " +
                "'ivThesaurusArrow'", ImageView.class);
        target.ivEvaluationArrow = Utils.findRequiredViewAsType(source, R.id.iv_evaluation_arrow, "field " +
                "'ivEvaluationArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42538, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        NewWordsFragment target = this.target;
        // Rejects a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment instance itself lives on.
        target.ivBack = null;
        target.tvSetting = null;
        target.tvTotal = null;
        target.tvGrasp = null;
        target.tvLearning = null;
        target.tvUnlearn = null;
        target.tvNewWordsInfo = null;
        target.tvReviewInfo = null;
        target.tvReviewSetting = null;
        target.ivReviewComplete = null;
        target.topBar = null;
        target.viewPager = null;
        target.viewBgThesaurus = null;
        target.viewBgEvaluation = null;
        target.ivThesaurusArrow = null;
        target.ivEvaluationArrow = null;
    }
}
