/*
 * Connects the fragment to its layout: each required view is found by id, cast into the fragment's
 * field, and the photo, school, card-sample and submit views get debouncing click listeners that
 * all forward to onViewClicked. Those four views are also kept here so unbind can detach their
 * listeners. unbind clears every field that the constructor set, and a second call throws.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassTeacherAuthFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private FZClassTeacherAuthFragment target;
    /**
     * These four fields hold the clickable views only so unbind can remove their listeners.
     */
    private View imgPhotoView;
    private View schoolView;
    private View cardStandardView;
    private View submitView;

    public FZClassTeacherAuthFragment_ViewBinding(final FZClassTeacherAuthFragment target, View source) {
        this.target = target;
        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.imgview_certification_teacher_photo, "field 'mImgPhoto' and method 'onViewClicked'");
        target.mImgPhoto = Utils.castView(view, R.id.imgview_certification_teacher_photo, "field 'mImgPhoto'", ImageView.class);
        imgPhotoView = view;
        // ButterKnife's debouncing listener drops a click that comes before the previous click's
        // re-enable has run, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a patch handles the click, it is not forwarded to the fragment.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44662, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The three text fields are only bound; their listeners are added by the fragment itself.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.edtxt_certification_teacher_name, "field 'mEtName'", EditText.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.edtxt_certifictaion_teacher_title, "field 'mEtTitle'", EditText.class);
        target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtxt_certification_teacher_number, "field 'mEtPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txtview_certification_teacher_school, "field 'mTvSchool' and method 'onViewClicked'");
        target.mTvSchool = Utils.castView(view, R.id.txtview_certification_teacher_school, "field 'mTvSchool'", TextView.class);
        schoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44663, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The card label is bound without a click listener, unlike the standard-sample label below
        // it.
        target.mTvTeacherCard = Utils.findRequiredViewAsType(source, R.id.txt_teacher_card, "field 'mTvTeacherCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_teacher_card_standard, "field 'mTvCardStandard' and method 'onViewClicked'");
        target.mTvCardStandard = Utils.castView(view, R.id.txt_teacher_card_standard, "field 'mTvCardStandard'", TextView.class);
        cardStandardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44664, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtview_certification_teacher_commit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.txtview_certification_teacher_commit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        // The submit click reaches onViewClicked, which starts the upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44665, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClassTeacherAuthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fragment's view fields drops its references to the views.
        target.mImgPhoto = null;
        target.mEtName = null;
        target.mEtTitle = null;
        target.mEtPhoneNumber = null;
        target.mTvSchool = null;
        target.mTvTeacherCard = null;
        target.mTvCardStandard = null;
        target.mTvSubmit = null;
        // Removing the listeners drops the views' references to the fragment, which the anonymous
        // listeners keep through target.
        imgPhotoView.setOnClickListener(null);
        imgPhotoView = null;
        schoolView.setOnClickListener(null);
        schoolView = null;
        cardStandardView.setOnClickListener(null);
        cardStandardView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
