/*
 * Fills the seven view fields of one general-word row in FZDubReportPart2VH.GeneralWordItemVH and
 * attaches a debouncing click listener to each of four icons: add, select, pronounce and audio.
 * Each listener calls the holder's single onClick, which tells the icons apart by view id. Four
 * View fields keep those icons so unbind can remove their listeners after it clears the holder's
 * fields. Only the add icon is also stored on the holder, as mImgAdd. Calling unbind twice throws.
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

public class FZDubReportPart2VH$GeneralWordItemVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubReportPart2VH.GeneralWordItemVH target;
    /**
     * The select, pronounce and audio icons have no field on the holder, so these references are
     * unbind's only way to reach their listeners.
     */
    private View viewSelect;
    private View viewAudio;
    private View viewPronounce;
    private View viewAdd;

    public FZDubReportPart2VH$GeneralWordItemVH_ViewBinding(final FZDubReportPart2VH.GeneralWordItemVH target, View source) {
        this.target = target;

        View view;
        target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", TextView.class);
        target.mTextCh = Utils.findRequiredViewAsType(source, R.id.text_ch, "field 'mTextCh'", TextView.class);
        target.mTextAddTip = Utils.findRequiredViewAsType(source, R.id.text_add_tip, "field 'mTextAddTip'", TextView.class);
        // The description names both the field and the click method, and it appears in the error
        // raised when the row layout lacks this id.
        view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onClick'");
        target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31841, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // These three fields are looked up after the add icon. The order affects only which
        // missing id is reported first, not the result.
        target.mTextErrorPhonetic = Utils.findRequiredViewAsType(source, R.id.text_error_phonetic, "field 'mTextErrorPhonetic'", TextView.class);
        target.mTextProposal = Utils.findRequiredViewAsType(source, R.id.text_proposal, "field 'mTextProposal'", TextView.class);
        target.mImgProposal = Utils.findRequiredViewAsType(source, R.id.img_proposal, "field 'mImgProposal'", ImageView.class);
        // Only the click method is bound here, so the view is kept without a cast. The local
        // variable is reused for each icon, so each one is stored in its field before the variable
        // is overwritten.
        view = Utils.findRequiredView(source, R.id.img_select, "method 'onClick'");
        viewSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31842, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // Like the other icons, the pronounce icon goes to the same onClick, and the holder's
        // switch on view id decides what the tap does.
        view = Utils.findRequiredView(source, R.id.img_pronounce, "method 'onClick'");
        viewPronounce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31843, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_audio, "method 'onClick'");
        viewAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31844, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDubReportPart2VH.GeneralWordItemVH target = this.target;
        // A null target means this binding was already unbound. Throwing here keeps the code below
        // from calling methods on view fields that were set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTextEn = null;
            target.mTextCh = null;
            target.mTextAddTip = null;
            target.mImgAdd = null;
            target.mTextErrorPhonetic = null;
            target.mTextProposal = null;
            target.mImgProposal = null;

            // Listeners are removed after the holder fields are cleared. The four icons can be
            // handled in any order, but each view field is nulled only after its listener is
            // removed.
            viewAdd.setOnClickListener(null);
            viewAdd = null;

            viewSelect.setOnClickListener(null);
            viewSelect = null;
            viewPronounce.setOnClickListener(null);
            viewPronounce = null;
            viewAudio.setOnClickListener(null);
            viewAudio = null;

        }
    }
}
