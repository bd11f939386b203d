/*
 * Asks the user to pick level 1 or 2 and reports the choice when tv_single is tapped. The layout
 * is inflated and bound in the constructor. Group taps update selectedLevel and recolor both
 * buttons, and the confirm tap calls the listener, if one is set, with the selection before
 * dismissing. Each handled click is also passed to the Sensors Data click tracker.
 */
package refactor.business.tvLive.myLearn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LevelOptionDialog extends AppCompatDialog {
    @BindView(R.id.tv_beginner) TextView mTvBeginner;
    @BindView(R.id.tv_advance) TextView mTvAdvance;
    private LevelOptionDialog.OnClickListener listener;
    /**
     * Starts at 1, so confirming without a group tap reports level 1. The initial button colors
     * come from the layout, not from updateLevelSelection.
     */
    private int selectedLevel = 1;

    public LevelOptionDialog(Context context) {
        this(context, 0);
    }

    /**
     * Views are inflated and bound here, so they exist before the dialog is shown.
     */
    public LevelOptionDialog(Context context, int theme) {
        super(context, R.style.simpleAlertDialog);
        setupViews();
    }

    private void setupViews() {
        setContentView(R.layout.dialog_live_level_option);
        ButterKnife.bind(this);
    }

    /**
     * Resets both buttons to the unselected look, then highlights the chosen one; any value other
     * than 1 or 2 leaves both unselected.
     */
    private void updateLevelSelection(int selectedLevel) {
        mTvBeginner.setBackgroundResource(R.drawable.oval_c8);
        mTvBeginner.setTextColor(getContext().getResources().getColor(com.fz.lib.ui.R.color.c5));
        mTvAdvance.setBackgroundResource(R.drawable.oval_c8);
        mTvAdvance.setTextColor(getContext().getResources().getColor(com.fz.lib.ui.R.color.c5));
        switch (selectedLevel) {
            case 1:
                mTvBeginner.setBackgroundResource(R.drawable.oval_c1);
                mTvBeginner.setTextColor(getContext().getResources().getColor(com.fz.lib.ui.R.color.white));
                break;
            case 2:
                mTvAdvance.setBackgroundResource(R.drawable.oval_c1);
                mTvAdvance.setTextColor(getContext().getResources().getColor(com.fz.lib.ui.R.color.white));
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.tv_beginner, R.id.tv_advance, R.id.tv_single})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_beginner:
                selectedLevel = 1;
                updateLevelSelection(selectedLevel);
                break;
            case R.id.tv_advance:
                selectedLevel = 2;
                updateLevelSelection(selectedLevel);
                break;
            // The listener runs before dismiss and receives the tapped view and the current
            // selection.
            case R.id.tv_single:
                if (listener != null) {
                    listener.onOptionClick(view, selectedLevel);
                }
                dismiss();
                break;
        }
        // Runs after every branch, including after dismiss on the confirm tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnClickListener {

        void onOptionClick(View view, int level);

    }
}
