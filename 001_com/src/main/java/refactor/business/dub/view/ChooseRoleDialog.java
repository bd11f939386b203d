/*
 * Bottom-anchored dialog that shows two course roles, each with a name, an avatar and a gender
 * icon, and reports which button was tapped. The constructor only stores the listener, both roles
 * and the switch flag. onCreate reads them to fill the layout, so both roles must be non-null by
 * the time the dialog is shown. Every tap dismisses the dialog and then passes an int code to
 * ChooseRoleListener.
 */
package refactor.business.dub.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChooseRoleDialog extends AlertDialog implements View.OnClickListener{

    /**
     * Robust's redirect hook; while it is null, PatchProxy.proxy reports the call as unsupported
     * and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChooseRoleListener listener;
    private Course.Role firstRole;
    private Course.Role secondRole;
    private boolean showRoleSwitch;

    /**
     * onRoleChosen receives 1 for btn_female, 2 for btn_male and 0 for btn_switch. The dialog has
     * already been dismissed when it runs.
     */
    public interface ChooseRoleListener {
        void onRoleChosen(int chosenRole);
    }
    public ChooseRoleDialog(Context context, ChooseRoleListener chooseRoleListener, Course.Role
            role1, Course.Role role2, boolean switchRoleAvailable) {
        super(context, R.style.BaseDialog);
        listener = chooseRoleListener;
        firstRole = role1;
        secondRole = role2;
        showRoleSwitch = switchRoleAvailable;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A supported proxy means a redirected implementation has already handled the click, so
        // only the analytics click is recorded before returning.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31530, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 0 for the switch button, 1 and 2 for the two role buttons
        int role = 0;
        // The only other view wired to this listener is btn_switch, so it keeps the default code
        // 0.
        switch (view.getId()) {
            case R.id.btn_female:
                role = 1;
                break;

            case R.id.btn_male:
                role = 2;
                break;
        }
        // dismiss runs before the callback, so the listener sees the dialog already closing.
        dismiss();
        listener.onRoleChosen(role);
        // trackViewOnClick is called on both return paths, so each click is recorded once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31529, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_role);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim_from_bottom);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width and is
            // only as tall as the layout.
            window.setLayout(-1, -2);
        }

        findViewById(R.id.btn_female).setOnClickListener(this);
        findViewById(R.id.btn_male).setOnClickListener(this);
        findViewById(R.id.btn_switch).setOnClickListener(this);
        // When the flag is false the switch is GONE, so it takes no space and cannot be tapped,
        // and only codes 1 and 2 can reach the listener.
        findViewById(R.id.btn_switch).setVisibility(showRoleSwitch? View.VISIBLE : View.GONE);

        TextView firstRoleName = (TextView) findViewById(R.id.txt_first_role_name);
        TextView secondRoleName = (TextView) findViewById(R.id.txt_second_role_name);
        ImageView firstRoleGender = (ImageView) findViewById(R.id.img_first_role_gender);
        ImageView secondRoleGender = (ImageView) findViewById(R.id.img_second_role_gender);
        ImageView firstRoleAvatar = (ImageView) findViewById(R.id.img_first_role_avatar);
        ImageView secondRoleAvatar = (ImageView) findViewById(R.id.img_second_role_avatar);

        firstRoleName.setText(firstRole.name);
        secondRoleName.setText(secondRole.name);

        // Only sex 1 selects the male drawables. Any other value, including 0, falls through to
        // the female ones. The second role below follows the same rule.
        if (firstRole.sex == 1) {
            firstRoleAvatar.setImageResource(R.drawable.ic_male_role_person);
            firstRoleGender.setImageResource(R.drawable.ic_male_role_gender);
        } else {
            firstRoleAvatar.setImageResource(R.drawable.ic_female_role_person);
            firstRoleGender.setImageResource(R.drawable.ic_female_role_gender);
        }

        if (secondRole.sex == 1) {
            secondRoleAvatar.setImageResource(R.drawable.ic_male_role_person);
            secondRoleGender.setImageResource(R.drawable.ic_male_role_gender);
        } else {
            secondRoleAvatar.setImageResource(R.drawable.ic_female_role_person);
            secondRoleGender.setImageResource(R.drawable.ic_female_role_gender);
        }



    }
}
