/*
 * Binds the views of a contest-creation form into an FZContestCreateFragment and sends their
 * clicks to it. The constructor looks up each view by resource id in the given root and stores it
 * in the fragment's field. Clickable views also get a debouncing listener that calls the
 * fragment's single onClick(View), so the fragment must tell sources apart by view id. Each
 * clickable view is kept in a private field so unbind can detach its listener. unbind undoes the
 * binding once, and a second call throws. Every method and listener first offers itself to a
 * Robust PatchProxy hook, which can take over the call entirely.
 */
package refactor.business.contest.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestCreateFragment_ViewBinding implements Unbinder {
    /**
     * Robust patch slot shared by all instances. A patch installed here can make the guarded
     * methods below return early with the patch's behaviour instead of running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound fragment. It is set in the constructor and cleared by unbind, which treats a null
     * here as a sign that unbind has already run.
     */
    private FZContestCreateFragment target;

    /**
     * Each field holds a view that received a click listener and exists only so unbind can remove
     * that listener. extraClickView is the one with no matching field on the fragment.
     */
    private View imgBgView;
    private View layoutCertificateView;
    private View extraClickView;
    private View layoutCourseView;
    private View layoutDescView;
    private View layoutEndView;
    private View layoutPrizeView;
    private View layoutRuleView;
    private View layoutStartView;
    private View btnGrouping1View;
    private View btnGrouping2View;
    private View btnGrouping3View;
    private View textCreateView;
    private View textUpateView;
    private View textProtocolView;

    /**
     * All lookups run eagerly, so source must be the inflated root that contains every id used
     * here. If an id is missing, findRequiredView throws IllegalStateException naming the field
     * from the description string; castView throws the same way when a view has the wrong type.
     * Fields are written directly on target, so they must be visible from this package.
     */
    public FZContestCreateFragment_ViewBinding(final FZContestCreateFragment target, View source) {
        this.target = target;

        // Views that are not clickable use findRequiredViewAsType, which finds and casts in one
        // step.
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mLayoutEmpty'", ViewGroup.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        // Clickable views are found as a plain View first and then cast separately for the field.
        // The uncast reference is kept for unbind. The description names both the field and the
        // method, so an error for a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'onClick'");
        target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
        imgBgView = view;
        // DebouncingOnClickListener disables clicks and re-enables them on the next main-thread
        // pass. A fast double tap therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // Each anonymous listener has its own patch slot and its own constant. If a patch
                // claims the call, the call to the fragment is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29936, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // Every click source in this constructor ends in this same target.onClick, so the
                // fragment must use the passed view to tell which one fired.
                target.onClick(v);
            }
        });
        // The id text_update feeds the field spelled textUpate. The string and the field name must
        // match the fragment's field exactly as written.
        View view1 = Utils.findRequiredView(source, R.id.text_update, "field 'textUpate' and method 'onClick'");
        target.textUpate = Utils.castView(view1, R.id.text_update, "field 'textUpate'", TextView.class);
        textUpateView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29943, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        // editName is only found and cast; no listener is attached to it here.
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.layout_desc, "field 'layoutDesc' and method 'onClick'");
        target.layoutDesc = Utils.castView(view3, R.id.layout_desc, "field 'layoutDesc'", RelativeLayout.class);
        layoutDescView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29944, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.layout_rule, "field 'layoutRule' and method 'onClick'");
        target.layoutRule = Utils.castView(view2, R.id.layout_rule, "field 'layoutRule'", RelativeLayout.class);
        layoutRuleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29945, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        target.textRule = Utils.findRequiredViewAsType(source, R.id.text_rule, "field 'textRule'", TextView.class);
        // textCount, like textRule and textDesc, is bound for display only and is never given a
        // click listener.
        target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.layout_start, "field 'layoutStart' and method 'onClick'");
        target.layoutStart = Utils.castView(view5, R.id.layout_start, "field 'layoutStart'", RelativeLayout.class);
        layoutStartView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29946, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.layout_end, "field 'layoutEnd' and method 'onClick'");
        target.layoutEnd = Utils.castView(view4, R.id.layout_end, "field 'layoutEnd'", RelativeLayout.class);
        layoutEndView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29947, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        target.textEnd = Utils.findRequiredViewAsType(source, R.id.text_end, "field 'textEnd'", TextView.class);
        // slipGroup is the app's own SlipButton type. Only its lookup and cast happen here, and no
        // listener is attached.
        target.slipGroup = Utils.findRequiredViewAsType(source, R.id.slip_group, "field 'slipGroup'", SlipButton.class);
        target.mLayoutGrouping = Utils.findRequiredViewAsType(source, R.id.layout_grouping, "field 'mLayoutGrouping'", ViewGroup.class);
        // mDividerGrouping stays a plain View, so no cast check applies and any view type under
        // that id is accepted.
        target.mDividerGrouping = Utils.findRequiredView(source, R.id.divider_grouping, "field 'mDividerGrouping'");
        View view6 = Utils.findRequiredView(source, R.id.btn_grouping1, "field 'mBtnGrouping1' and method 'onClick'");
        target.mBtnGrouping1 = Utils.castView(view6, R.id.btn_grouping1, "field 'mBtnGrouping1'", Button.class);
        btnGrouping1View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29948, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        // This uses the same click-binding pattern as view6 above. Only the local variable names
        // change, and each view still goes to its own stored field.
        View source1 = Utils.findRequiredView(source, R.id.btn_grouping2, "field 'mBtnGrouping2' and method 'onClick'");
        target.mBtnGrouping2 = Utils.castView(source1, R.id.btn_grouping2, "field 'mBtnGrouping2'", Button.class);
        btnGrouping2View = source1;
        source1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29949, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        View source2 = Utils.findRequiredView(source, R.id.btn_grouping3, "field 'mBtnGrouping3' and method 'onClick'");
        target.mBtnGrouping3 = Utils.castView(source2, R.id.btn_grouping3, "field 'mBtnGrouping3'", Button.class);
        btnGrouping3View = source2;
        source2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29950, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        // The ViewPager is found and cast here, with no listener attached in this class.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View source3 = Utils.findRequiredView(source, R.id.layout_course, "field 'layoutCourse' and method 'onClick'");
        // layoutCourse and layoutCertificate are cast to ViewGroup rather than RelativeLayout, so
        // their layouts may use any container type.
        target.layoutCourse = Utils.castView(source3, R.id.layout_course, "field 'layoutCourse'", ViewGroup.class);
        layoutCourseView = source3;
        source3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29937, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        target.textCourse = Utils.findRequiredViewAsType(source, R.id.text_course, "field 'textCourse'", TextView.class);
        View source4 = Utils.findRequiredView(source, R.id.layout_prize, "field 'layoutPrize' and method 'onClick'");
        target.layoutPrize = Utils.castView(source4, R.id.layout_prize, "field 'layoutPrize'", RelativeLayout.class);
        layoutPrizeView = source4;
        source4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29938, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        View source5 = Utils.findRequiredView(source, R.id.layout_certificate, "field 'layoutCertificate' and method 'onClick'");
        target.layoutCertificate = Utils.castView(source5, R.id.layout_certificate, "field 'layoutCertificate'", ViewGroup.class);
        layoutCertificateView = source5;
        source5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29939, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        // textCertificate and textPrize are display-only, while their parent layouts above carry
        // the click listeners.
        target.textCertificate = Utils.findRequiredViewAsType(source, R.id.text_certificate, "field 'textCertificate'", TextView.class);
        target.textPrize = Utils.findRequiredViewAsType(source, R.id.text_prize, "field 'textPrize'", TextView.class);
        // textCreate is bound both as a field and as a click source. Its clicks reach the same
        // onClick as every other source.
        View source6 = Utils.findRequiredView(source, R.id.text_create, "field 'textCreate' and method 'onClick'");
        target.textCreate = Utils.castView(source6, R.id.text_create, "field 'textCreate'", TextView.class);
        textCreateView = source6;
        source6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29940, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        View source7 = Utils.findRequiredView(source, R.id.text_protocol, "field 'textProtocol' and method 'onClick'");
        target.textProtocol = Utils.castView(source7, R.id.text_protocol, "field 'textProtocol'", TextView.class);
        textProtocolView = source7;
        source7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29941, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
        // click_target has no fragment field, because the description mentions only the method.
        // The view survives only in extraClickView so unbind can detach it.
        View source8 = Utils.findRequiredView(source, R.id.click_target, "method 'onClick'");
        extraClickView = source8;
        source8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29942, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor in two passes. First it nulls every field it assigned on the
     * fragment, so the fragment no longer references the old view tree. Then it detaches each
     * stored listener. Because each listener captures target, removing it also drops the views'
     * reference to the fragment.
     */
    @Override
    public void unbind() {
        // If a patch claims this call, the whole teardown is skipped and all fields and listeners
        // stay in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29935, new Class[0], Void.TYPE).isSupported)
            return;
        // Reading into a local before clearing this.target lets the code below keep using the
        // fragment. Any later unbind then sees null and throws.
        FZContestCreateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Both clickable and display-only fields are nulled, covering each assignment the
        // constructor made.
        target.mLayoutEmpty = null;
        target.mScrollView = null;
        target.imgBg = null;
        target.textUpate = null;
        target.editName = null;
        target.layoutDesc = null;
        target.textDesc = null;
        target.layoutRule = null;
        target.textRule = null;
        target.textCount = null;
        target.layoutStart = null;
        target.textStart = null;
        target.layoutEnd = null;
        target.textEnd = null;
        target.slipGroup = null;
        target.mLayoutGrouping = null;
        target.mDividerGrouping = null;
        target.mBtnGrouping1 = null;
        target.mBtnGrouping2 = null;
        target.mBtnGrouping3 = null;
        target.mViewPager = null;
        target.layoutCourse = null;
        target.textCourse = null;
        target.layoutPrize = null;
        target.layoutCertificate = null;
        target.textCertificate = null;
        target.textPrize = null;
        target.textCreate = null;
        target.textProtocol = null;

        // This step depends on the constructor having stored every clickable view. That is the
        // case whenever target was non-null, so none of these fields is null here.
        imgBgView.setOnClickListener(null);
        imgBgView = null;
        textUpateView.setOnClickListener(null);
        textUpateView = null;
        layoutDescView.setOnClickListener(null);
        layoutDescView = null;
        layoutRuleView.setOnClickListener(null);
        layoutRuleView = null;
        layoutStartView.setOnClickListener(null);
        layoutStartView = null;
        layoutEndView.setOnClickListener(null);
        layoutEndView = null;
        btnGrouping1View.setOnClickListener(null);
        btnGrouping1View = null;
        btnGrouping2View.setOnClickListener(null);
        btnGrouping2View = null;
        btnGrouping3View.setOnClickListener(null);
        btnGrouping3View = null;
        layoutCourseView.setOnClickListener(null);
        layoutCourseView = null;
        layoutPrizeView.setOnClickListener(null);
        layoutPrizeView = null;
        layoutCertificateView.setOnClickListener(null);
        layoutCertificateView = null;
        textCreateView.setOnClickListener(null);
        textCreateView = null;
        textProtocolView.setOnClickListener(null);
        textProtocolView = null;
        // The extra click target is detached last, like the others, and its field is then cleared.
        extraClickView.setOnClickListener(null);
        extraClickView = null;
    }
}
