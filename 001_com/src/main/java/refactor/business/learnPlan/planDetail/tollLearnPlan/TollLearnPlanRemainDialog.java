/*
 * Dialog declaring a remaining-day text view, a no-longer-remind text view and one click handler
 * for three view ids, all wired by its binding class.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class TollLearnPlanRemainDialog extends AlertDialog {

    @BindView(2131302088)
    TextView mTvRemainDay;
    @BindView(2131301888)
    TextView mTvNoLongerRemind;


    protected TollLearnPlanRemainDialog() {
        super(null);
    }

    @OnClick({2131302097, 2131301888, 2131297597})
    public void onViewClicked(View view) {
        // No click handling exists here; every click ends in a NullPointerException.
        throw null;
    }
}
