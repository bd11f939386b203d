/*
 * Binds the edit fragment's views and clicks by id. The constructor assigns the text field and the
 * title, then wires the left and right buttons to the fragment's handlers through debouncing
 * listeners. unbind reverses all of this and may run only once: it clears target first, so a
 * second call throws.
 */
package refactor.business.commen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZCommonEditSimpleFragment_ViewBinding implements Unbinder {
    private FZCommonEditSimpleFragment target;

    public FZCommonEditSimpleFragment_ViewBinding(FZCommonEditSimpleFragment target, View source) {
        this.target = target;

        // Each findRequired call fails with the quoted field or method name if the id is missing
        // from the inflated layout.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'mTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_edit_left, "method 'onLeftClick'");
        // The button views are kept in fields so that unbind can detach their listeners later.
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_right, "method 'onRightClick'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick();
            }
        });
    }

    @Override
    public void unbind() {
        FZCommonEditSimpleFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mTvTitle = null;

        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }

    private View leftView;
    private View rightView;

}
