/*
 * Wires one weak-word row of the dub report to its layout. The constructor looks up two text views
 * and two image views by their numeric ids and stores them in the row holder's fields. It sends
 * clicks on both images and on a third view to the holder's single onClick, which tells them apart
 * by id. The clicked views are also kept here so unbind can detach their listeners. unbind must
 * run at most once: it clears every stored reference, and a second call throws.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubReportVH$ShowDubReportItem_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null target is how a repeated unbind is detected.
     */
    private FZShowDubReportVH.ShowDubReportItem target;
    private View imageStandardView;
    private View imageMyView;
    private View backView;

    /**
     * Required lookups throw when the source tree lacks the id, and castView also checks that the
     * found view is an ImageView, so a layout mismatch fails at bind time rather than at first
     * use.
     */
    public FZShowDubReportVH$ShowDubReportItem_ViewBinding(final FZShowDubReportVH.ShowDubReportItem target, View source) {
        super();
        this.target = target;
        target.mTextEn = Utils.findRequiredViewAsType(source, 2131300519, "field \'mTextEn\'", TextView.class);
        target.mTextErrorPhonetic = Utils.findRequiredViewAsType(source, 2131300522, "field \'mTextErrorPhonetic\'", TextView.class);
        View standard = Utils.findRequiredView(source, 2131297845, "field \'mImgStandard\' and method \'onClick\'");
        target.mImgStandard = Utils.castView(standard, 2131297845, "field \'mImgStandard\'", ImageView.class);
        this.imageStandardView = standard;
        // The debouncing listener turns a burst of rapid taps into one onClick call. If a Robust
        // hot-patch supports doClick, the patch runs instead and the target is not called.
        standard.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                if(!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 32023, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clicked);
                }
            }

        });
        View my = Utils.findRequiredView(source, 2131297722, "field \'mImgMy\' and method \'onClick\'");
        target.mImgMy = Utils.castView(my, 2131297722, "field \'mImgMy\'", ImageView.class);
        this.imageMyView = my;
        my.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                if(!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 32024, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clicked);
                }
            }

        });
        // This view is bound only for its click, so no holder field receives it.
        View back = Utils.findRequiredView(source, 2131296498, "method \'onClick\'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                if(!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 32025, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clicked);
                }
            }

        });
    }

    @Override
    public void unbind() {
        // When a Robust patch supports this method, the patch does the unbinding and the body
        // below is skipped.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZShowDubReportVH.ShowDubReportItem item = this.target;
        if(item != null) {
            this.target = null;
            item.mTextEn = null;
            item.mTextErrorPhonetic = null;
            item.mImgStandard = null;
            item.mImgMy = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // hold on to the row holder.
            this.imageStandardView.setOnClickListener(null);
            this.imageStandardView = null;
            this.imageMyView.setOnClickListener(null);
            this.imageMyView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }

        throw new IllegalStateException("Bindings already cleared.");
    }
}
