package refactor.business.schoolClass.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prilavex.peiyin.R;

/**
 * Asks whether to leave a running exercise: the exit button reports true, the continue button
 * false; either closes the dialog.
 */
public class FZExerciseExitDialog extends Dialog implements View.OnClickListener {

    public interface OnExitListener {
        void onExit(boolean confirmed);
    }

    private OnExitListener listener;

    public FZExerciseExitDialog(Context context) {
        super(context, com.sylanix.library.R.style.card_dialog);
        setContentView(R.layout.dialog_exercise_exit);
        findViewById(R.id.tv_exit).setOnClickListener(this);
        findViewById(R.id.tv_continue).setOnClickListener(this);
    }

    public void setOnExitListener(OnExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        listener.onExit(v.getId() == R.id.tv_exit);
    }
}
