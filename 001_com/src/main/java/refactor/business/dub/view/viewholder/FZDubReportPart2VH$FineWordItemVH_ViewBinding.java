/*
 * Fills the view fields of one fine-word row in FZDubReportPart2VH.FineWordItemVH and sends taps
 * on the add icon to that holder's onClick; unbind later clears those fields and removes the
 * listener. The constructor has to run on the row's inflated view before the holder reads its
 * fields. A second unbind on the same binding throws.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubReportPart2VH$FineWordItemVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubReportPart2VH.FineWordItemVH target;
    /**
     * Holds the add icon, the same view that is cast into mImgAdd, so unbind can remove its click
     * listener.
     */
    private View viewAdd;

    public FZDubReportPart2VH$FineWordItemVH_ViewBinding(final FZDubReportPart2VH.FineWordItemVH target, View source) {
        this.target = target;

        View view;
        target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", TextView.class);
        target.mTextPhonetic = Utils.findRequiredViewAsType(source, R.id.text_phonetic, "field 'mTextPhonetic'", TextView.class);
        target.mTextCh = Utils.findRequiredViewAsType(source, R.id.text_ch, "field 'mTextCh'", TextView.class);
        target.mTextAddTip = Utils.findRequiredViewAsType(source, R.id.text_add_tip, "field 'mTextAddTip'", TextView.class);
        // Looked up once as a plain View so one reference both fills mImgAdd and gets the
        // listener; the description string names the field and the method in the error
        // findRequiredView raises when the id is missing.
        view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onClick'");
        target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
        viewAdd = view;
        // The debouncing base class drops taps that come in quick succession before doClick passes
        // one on to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31835, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDubReportPart2VH.FineWordItemVH target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // fields and views that were released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTextEn = null;
            target.mTextPhonetic = null;
            target.mTextCh = null;
            target.mTextAddTip = null;
            target.mImgAdd = null;

            viewAdd.setOnClickListener(null);
            viewAdd = null;

        }
    }
}
