/*
 * Inflates its fixed layout and forwards the two button taps to the listener set through
 * setOnDialogClickListener. Neither tap dismisses the dialog here, so the listener decides whether
 * to close it.
 */
package refactor.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prilavex.peiyin.R;

/**
 * The teenager-mode notice: the user either confirms it or goes to the teenager-mode settings.
 */
public class TeenagerTipDialog extends DialogFragment {

    public interface onDialogClickListener {
        void onConfirm();

        void onGoSetting();
    }

    /**
     * Kept only as a field, not in the fragment's arguments, so it must be set again on any new
     * instance.
     */
    private onDialogClickListener listener;

    public void setOnDialogClickListener(onDialogClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_teenager_tip, container, false);
        // Both taps check the listener at click time; without one they do nothing.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.tv_go_setting).setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoSetting();
            }
        });
        return view;
    }
}
