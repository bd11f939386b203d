/*
 * Binds the fragment's view fields to views in the inflated layout and routes clicks on the submit
 * text and the emoji icon to onViewClicked; unbind reverses all of this. Each lookup is required,
 * so a missing id or wrong view type fails the binding. Both click handlers and unbind first call
 * PatchProxy with changeQuickRedirect and return without their own work when the result reports
 * isSupported.
 */
package refactor.business.learn.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apmem.tools.layouts.FlowLayout;

public class FZFmCourseToEvaluateFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFmCourseToEvaluateFragment target;

    /**
     * Kept so unbind can remove the click listeners set on these views.
     */
    private View viewSubmit;
    private View viewImgEmoji;

    public FZFmCourseToEvaluateFragment_ViewBinding(FZFmCourseToEvaluateFragment target, View source) {
        this.target = target;

        target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", RatingBar.class);
        target.mLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'mLayoutTags'", FlowLayout.class);
        target.mEtEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'mEtEvaluate'", EditText.class);
        target.mTvTextLimit = Utils.findRequiredViewAsType(source, R.id.tv_text_limit, "field 'mTvTextLimit'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a fast double tap on submit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33796, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mLayoutPoint'", LinearLayout.class);
        target.mLayoutEmoji = Utils.findRequiredViewAsType(source, R.id.layout_emoji, "field 'mLayoutEmoji'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        View view2 = Utils.findRequiredView(source, R.id.img_emoji, "field 'mImgEmoji' and method 'onViewClicked'");
        target.mImgEmoji = Utils.castView(view2, R.id.img_emoji, "field 'mImgEmoji'", ImageView.class);
        viewImgEmoji = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33797, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33795, new Class[0], void.class).isSupported) {
            return;
        }
        FZFmCourseToEvaluateFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;


            // Nulling the fields is what makes isEmojiVisible return false once the view is
            // destroyed.
            target.mRbStar = null;
            target.mLayoutTags = null;
            target.mEtEvaluate = null;
            target.mTvTextLimit = null;
            target.mTvSubmit = null;
            target.mLayoutPoint = null;
            target.mLayoutEmoji = null;
            target.mViewPager = null;
            target.mImgEmoji = null;

            // Removing the listeners stops these views from holding the anonymous listeners, which
            // reference target.
            this.viewSubmit.setOnClickListener((View.OnClickListener) null);
            this.viewSubmit = null;

            this.viewImgEmoji.setOnClickListener((View.OnClickListener) null);
            this.viewImgEmoji = null;

        }
    }
}
