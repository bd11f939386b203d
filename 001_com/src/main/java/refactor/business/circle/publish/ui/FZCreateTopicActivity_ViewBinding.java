/*
 * Connects FZCreateTopicActivity's annotated fields and handlers to views inside the given source
 * view, as ButterKnife.bind does. The constructor fills nine fields with required views, each
 * raising an error that names the field when absent. It also attaches listeners that forward
 * clicks and the debate box's checked change to the activity's methods. It keeps the views that
 * carry listeners so unbind can detach each listener and null the fields, and unbind works only
 * once. Each method first asks PatchProxy and skips its body when the call is reported as
 * supported.
 */
package refactor.business.circle.publish.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCreateTopicActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private FZCreateTopicActivity target;
    /**
     * The five views that carry listeners, kept only so unbind can remove them.
     */
    private View viewTitleRight;
    private View viewImgCover;
    private View viewSelectCover;
    private View viewSwitch;
    private View viewDebate;

    public FZCreateTopicActivity_ViewBinding(FZCreateTopicActivity activity, View source) {
        this.target = activity;
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mImgTitleLeft = Utils.findRequiredViewAsType(source, R.id.img_title_left, "field 'mImgTitleLeft'", ImageView.class);
        // The description string only feeds the error message raised when the view is missing.
        // This view is both a field and a click source.
        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onRightClick'");
        activity.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        this.viewTitleRight = view;
        // The debouncing listener drops a repeat tap that arrives before it re-enables, so a quick
        // double tap on publish starts one upload request.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28290, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onRightClick();
            }
        });
        // The cover image and the placeholder layout both call onPicSelectedClick, passing the
        // tapped view.
        View view2 = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onPicSelectedClick'");
        activity.imgCover = Utils.castView(view2, R.id.img_cover, "field 'imgCover'", ImageView.class);
        this.viewImgCover = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28291, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onPicSelectedClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.lay_select_cover, "field 'laySelectCover' and method 'onPicSelectedClick'");
        activity.laySelectCover = Utils.castView(view3, R.id.lay_select_cover, "field 'laySelectCover'", ViewGroup.class);
        this.viewSelectCover = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28292, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onPicSelectedClick(v);
            }
        });
        activity.etTpoicName = Utils.findRequiredViewAsType(source, R.id.et_tpoic_name, "field 'etTpoicName'", EditText.class);
        activity.etTopicDes = Utils.findRequiredViewAsType(source, R.id.et_topic_des, "field 'etTopicDes'", EditText.class);
        // The switch row only toggles the box; the checkbox listener below does the actual work.
        View view4 = Utils.findRequiredView(source, R.id.lay_switch, "field 'laySwitch' and method 'onLaySwitchClick'");
        activity.laySwitch = Utils.castView(view4, R.id.lay_switch, "field 'laySwitch'", ViewGroup.class);
        this.viewSwitch = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28293, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onLaySwitchClick();
            }
        });
        // A checked-change listener is used rather than a click listener, so the setChecked call
        // in onLaySwitchClick also reaches onDebateCheckedChanged.
        View view5 = Utils.findRequiredView(source, R.id.cbox_debate, "field 'cboxDebate' and method 'onDebateCheckedChanged'");
        activity.cboxDebate = Utils.castView(view5, R.id.cbox_debate, "field 'cboxDebate'", CheckBox.class);
        this.viewDebate = view5;
        ((CompoundButton) view5).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28294, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
                // castParam narrows the CompoundButton to the CheckBox the handler expects; the
                // analytics call runs on both paths.
                activity.onDebateCheckedChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "onDebateCheckedChanged", 0, CheckBox.class), isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Because target is cleared first, a second call finds null and throws.
        FZCreateTopicActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            // Only the nine bound fields are cleared; the debate views the activity inflates
            // itself are left as they are.
            activity.mTvTitle = null;
            activity.mImgTitleLeft = null;
            activity.mTvTitleRight = null;
            activity.imgCover = null;
            activity.laySelectCover = null;
            activity.etTpoicName = null;
            activity.etTopicDes = null;
            activity.laySwitch = null;
            activity.cboxDebate = null;
            // Listeners are detached so these views no longer hold references to the activity
            // through them.
            this.viewTitleRight.setOnClickListener(null);
            this.viewTitleRight = null;
            this.viewImgCover.setOnClickListener(null);
            this.viewImgCover = null;
            this.viewSelectCover.setOnClickListener(null);
            this.viewSelectCover = null;
            this.viewSwitch.setOnClickListener(null);
            this.viewSwitch = null;
            ((CompoundButton) this.viewDebate).setOnCheckedChangeListener(null);
            this.viewDebate = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
