/*
 * Shows a content message with an add-now action, a no-longer-remind action and a close action.
 * Both actions call the matching listener method before dismissing, and close only dismisses. The
 * caller decides whether the no-longer-remind option shows.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import refactor.common.utils.FZScreenUtils;

public class TollLearnPlanWelcomeDialog extends AlertDialog {


    @BindView(2131301342)
    TextView mTvContent;
    @BindView(2131301888)
    TextView mTvNoLongerRemind;
    private String content;
    private boolean noLongerRemindVisible;
    private WelcomeListener listener;

    public TollLearnPlanWelcomeDialog(Context context, String content, boolean noLongerRemindVisible, WelcomeListener listener) {
        super(context, 2131886365);
        this.content = content;
        this.noLongerRemindVisible = noLongerRemindVisible;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493332);
        // Binding has to follow setContentView; until onCreate runs, both view fields are null.
        ButterKnife.bind(this);
        if (getWindow() != null) FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        mTvContent.setText(content);
        // INVISIBLE rather than GONE keeps the option's space in the layout when it is hidden.
        mTvNoLongerRemind.setVisibility(noLongerRemindVisible ? View.VISIBLE : View.INVISIBLE);
    }


    @OnClick({2131301142, 2131301888, 2131297597})
    public void onViewClicked(View view) {
        // The listener must be non-null for the first two ids; any id not listed does nothing.
        switch (view.getId()) {
            case 2131301142:
                listener.onAddImmediately();
                dismiss();
                break;
            case 2131301888:
                listener.onNoLongerRemind();
                dismiss();
                break;
            case 2131297597:
                dismiss();
                break;
        }
    }

    public interface WelcomeListener {
        void onNoLongerRemind();

        void onAddImmediately();
    }

}
