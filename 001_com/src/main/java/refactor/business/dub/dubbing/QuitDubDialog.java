/*
 * A quit-confirmation dialog for dubbing with four actions: exit, save, continue editing and
 * delete draft. Each action reports the tapped view's visible label to the listener. Constructor
 * flags decide in onCreate whether the save group and the hint are shown, and whether the delete
 * button gets the cloud-draft label. Every click dismisses the dialog.
 */
package refactor.business.dub.dubbing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.DialogQuitDubBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QuitDubDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnQuitDubListener listener;
    private DialogQuitDubBinding binding;
    /**
     * Fixed at construction; onCreate reads them once to set visibility and labels.
     */
    private final boolean saveEnabled, hasDraft, deleteCloudDraft;

    public QuitDubDialog(Context context, boolean
            saveEnabled, boolean hasDraft, boolean deleteCloudDraft, OnQuitDubListener listener) {
        super(context, 2131886904);
        this.saveEnabled = saveEnabled;
        this.hasDraft = hasDraft;
        this.listener = listener;
        this.deleteCloudDraft = deleteCloudDraft;
    }

    public QuitDubDialog(Context context, boolean
            saveEnabled, boolean hasDraft, OnQuitDubListener listener) {
        // Shorthand constructor that leaves deleteCloudDraft false, so the delete button keeps its
        // layout label.
        this(context, saveEnabled, hasDraft, false, listener);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31132, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each view maps to exactly one callback, which receives that view's current text. The
        // label therefore reflects any change onCreate made, such as the cloud-draft text.
        if (binding.titleText == v) {
            listener.onExit(binding.titleText.getText().toString());
        } else if (binding.cancelButton == v) {
            // The cancel button triggers save and reports its own label.
            listener.onSave(binding.cancelButton.getText().toString());
        } else if (binding.rightButton == v) {
            listener.onContinueEditing(binding.rightButton.getText().toString());
        } else if (binding.confirmButton == v) {
            listener.onDeleteDraft(binding.confirmButton.getText().toString());
        }
        // Dismisses after every click, including views that match none of the branches.
        dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31131, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DialogQuitDubBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            // Width is 270/375 of the screen width, multiplied before dividing to keep precision;
            // a 1080 px screen gives 1080 * 270 / 375 = 777 px.
            window.setLayout(FZUtils.getScreenWidth(getContext()) * 270 / 375, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.setClickListener(this);
        // The save group shows only when saving is enabled and a draft exists, while the hint
        // depends on the draft alone.
        binding.setGroupVisible(saveEnabled && hasDraft);
        binding.setHintVisible(hasDraft);

        if (deleteCloudDraft) {
            // This replaced label is what onDeleteDraft receives when the delete button is tapped.
            binding.confirmButton.setText("删除云端草稿并返回");
        }
    }

    public interface OnQuitDubListener {
        void onSave(String label);

        void onDeleteDraft(String label);

        void onExit(String label);

        void onContinueEditing(String label);
    }
}
