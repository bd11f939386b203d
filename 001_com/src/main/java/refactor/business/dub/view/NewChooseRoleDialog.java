/*
 * Shows a dialog anchored to the bottom of the screen with two cooperators' nicknames and circular
 * avatars, and reports taps back through ChooseRoleListener. Clicks either preview a cooperator,
 * choose one and close, or just close. firstSelected records which cooperator was previewed last,
 * and updateRoleVisibility reads it to decide which role animation to show. binding is created
 * only in onCreate, so updateRoleVisibility and onClick work only after the dialog has been
 * created.
 */
package refactor.business.dub.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.databinding.DialogNewChooseRoleBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewChooseRoleDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both cooperators are read in onCreate for nickname and avatar, so neither may be null.
     */
    private DubbingArt.Cooperator firstCooperator;
    private DubbingArt.Cooperator secondCooperator;
    /**
     * Called without a null check in onClick, so it must be non-null whenever a preview or choose
     * view is tapped.
     */
    private ChooseRoleListener listener;
    private DialogNewChooseRoleBinding binding;
    /**
     * Starts false; set true by previewing the first cooperator and false by previewing the
     * second.
     */
    private boolean firstSelected;

    /**
     * A preview leaves the dialog open; a choice is followed by dismiss.
     */
    public interface ChooseRoleListener {
        void onPreviewRole(DubbingArt.Cooperator cooperator);

        void onChooseRole(DubbingArt.Cooperator cooperator);

    }

    public NewChooseRoleDialog(Context context, DubbingArt.Cooperator firstCooperator, DubbingArt.Cooperator secondCooperator, ChooseRoleListener listener) {
        super(context, R.style.dialog_choose_role);
        this.firstCooperator = firstCooperator;
        this.secondCooperator = secondCooperator;
        this.listener = listener;
    }

    /**
     * With isPlay true, only the last-previewed role's animation is visible: after a backImage
     * tap, firstSelected is true, so roleGif1 shows and roleGif2 is gone. With isPlay false, both
     * are hidden.
     */
    public void updateRoleVisibility(boolean isPlay) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31805, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isPlay) {
            binding.roleGif1.setVisibility(firstSelected ? View.VISIBLE : View.GONE);
            binding.roleGif2.setVisibility(firstSelected ? View.GONE : View.VISIBLE);
        } else {
            binding.roleGif1.setVisibility(View.GONE);
            binding.roleGif2.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on view identity. roleImage2 only dismisses. backImage previews the first
     * cooperator and roleImage1 the second, matching the avatars loaded in onCreate. nameText1 and
     * nameText2 choose a cooperator and then dismiss. Any other view is only tracked.
     */
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31804, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The analytics call runs on both exits so the click is recorded even when the method
            // body is skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.roleImage2 == v) {
            dismiss();
        } else if (binding.backImage == v) {
            listener.onPreviewRole(firstCooperator);
            firstSelected = true;
        } else if (binding.roleImage1 == v) {
            listener.onPreviewRole(secondCooperator);
            firstSelected = false;
        } else if (binding.nameText1 == v) {
            // The listener is told the choice before the dialog closes.
            listener.onChooseRole(firstCooperator);
            dismiss();
        } else if (binding.nameText2 == v) {
            listener.onChooseRole(secondCooperator);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31803, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DialogNewChooseRoleBinding.inflate(LayoutInflater.from(getContext()));
        // Routes clicks from the data-bound layout to onClick.
        binding.setClickListener(this);
        setContentView(binding.getRoot());
        // getWindow may return null; when a window exists it is placed at the bottom, full width
        // and content height, with the given animation style.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.new_choose_role_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The nicknames go to nameText3 and nameText4, not to the clickable nameText1 and
        // nameText2.
        binding.nameText3.setText(firstCooperator.nickname);
        binding.nameText4.setText(secondCooperator.nickname);
        // Avatars are loaded as circles, with the same drawable resource used as both placeholder
        // and error image. backImage gets the first cooperator and roleImage1 the second.
        ImageLoader firstLoader = ImageLoader.getInstance();
        LoaderOptions firstOptions = new CircleLoaderOptions();
        firstOptions.setUrl(firstCooperator.avatar);
        firstOptions.setPlaceholder(2131232835);
        firstOptions.setError(2131232835);
        firstLoader.load(binding.backImage, firstOptions);
        ImageLoader secondLoader = ImageLoader.getInstance();
        LoaderOptions secondOptions = new CircleLoaderOptions();
        secondOptions.setUrl(secondCooperator.avatar);
        secondOptions.setPlaceholder(2131232835);
        secondOptions.setError(2131232835);
        secondLoader.load(binding.roleImage1, secondOptions);
    }
}
