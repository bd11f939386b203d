/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * four count labels and tv_setting to onViewClicked. The constructor looks up every view by id,
 * and the library's lookup fails when a view is missing or has the wrong type; it also keeps its
 * own references to the five clickable views so that unbind can detach their listeners. unbind
 * clears every bound field on the fragment, removes those listeners and nulls target, so it can
 * run only once per binding. doClick and unbind first offer the call to PatchProxy and return
 * early when it reports isSupported.
 */
package refactor.business.nwords;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewWordsSettingFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind nulls it and treats null as the sign that it has already run.
     */
    private NewWordsSettingFragment target;
    /**
     * Kept apart from the fragment's fields, which unbind clears before it removes these
     * listeners.
     */
    private View viewWordOne;
    private View viewWordTwo;
    private View viewWordThree;
    private View viewWordFour;
    private View viewSetting;

    /**
     * ButterKnife.bind creates this with the fragment and the root view it inflated; every field
     * below is filled from that root.
     */
    public NewWordsSettingFragment_ViewBinding(final NewWordsSettingFragment target, View source) {
        this.target = target;
        View view;
        // The quoted text names the field in the error raised when the view is missing or has the
        // wrong type.
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbMid = Utils.findRequiredViewAsType(source, R.id.rb_mid, "field 'rbMid'", RadioButton.class);
        target.rbHigh = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'rbHigh'", RadioButton.class);
        target.rbAddWord = Utils.findRequiredViewAsType(source, R.id.rb_add_word, "field 'rbAddWord'", RadioGroup.class);
        target.cbCount = Utils.findRequiredViewAsType(source, R.id.cb_count, "field 'cbCount'", CheckBox.class);
        target.cbScore = Utils.findRequiredViewAsType(source, R.id.cb_score, "field 'cbScore'", CheckBox.class);
        // Found and cast in two steps because the same view also gets a click listener; the
        // description names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.tv_word_one, "field 'tvWordOne' and method 'onViewClicked'");
        target.tvWordOne = Utils.castView(view, R.id.tv_word_one, "field 'tvWordOne'", TextView.class);
        viewWordOne = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42555, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The clicked view is passed on as is; onViewClicked branches on its id.
                target.onViewClicked(v);
            }
        });
        // Same pattern as the first label: bind the field, keep the view, route debounced clicks
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_word_two, "field 'tvWordTwo' and method 'onViewClicked'");
        target.tvWordTwo = Utils.castView(view, R.id.tv_word_two, "field 'tvWordTwo'", TextView.class);
        viewWordTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42556, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_word_three, "field 'tvWordThree' and method 'onViewClicked'");
        target.tvWordThree = Utils.castView(view, R.id.tv_word_three, "field 'tvWordThree'", TextView.class);
        viewWordThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42557, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_word_four, "field 'tvWordFour' and method 'onViewClicked'");
        target.tvWordFour = Utils.castView(view, R.id.tv_word_four, "field 'tvWordFour'", TextView.class);
        viewWordFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42558, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // Clicks here reach the submit branch of onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42559, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Read into a local so the fields can still be cleared after this.target is nulled.
        NewWordsSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the cleanup, so a second call fails at the check above.
        this.target = null;

        // Stops the fragment holding views from a destroyed layout.
        target.rbNo = null;
        target.rbAll = null;
        target.rbMid = null;
        target.rbHigh = null;
        target.rbAddWord = null;
        target.cbCount = null;
        target.cbScore = null;
        target.tvWordOne = null;
        target.tvWordTwo = null;
        target.tvWordThree = null;
        target.tvWordFour = null;
        target.tvSetting = null;

        // Listeners are removed through the kept references, since the fragment's fields were
        // nulled above.
        viewWordOne.setOnClickListener(null);
        viewWordOne = null;
        viewWordTwo.setOnClickListener(null);
        viewWordTwo = null;
        viewWordThree.setOnClickListener(null);
        viewWordThree = null;
        viewWordFour.setOnClickListener(null);
        viewWordFour = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }

}
