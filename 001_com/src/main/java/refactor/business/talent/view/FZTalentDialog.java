/*
 * Shows a centered dialog that reports a user's talent-application status from an
 * FZTalentCheckInfo. The constructor calls initWindow, which calls initViews, which calls
 * bindTalentStatus, so the whole content is built before the dialog is shown and before any
 * listener can be set. Status 0 makes fillConditions add three requirement rows, and status 1 to 3
 * makes showStatusPanel add a single centered message. The conditionsMet flag starts true and is
 * cleared by setConditionText when any requirement fails. fillConditions reads that flag for the
 * button text, and onClick reads it to choose between dismissing the dialog and calling the
 * listener.
 */
package refactor.business.talent.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.talent.model.bean.FZTalentCheckInfo;

public class FZTalentDialog extends Dialog implements View.OnClickListener {

    /**
     * Read by the PatchProxy check at the top of each method; when that check reports isSupported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Window window;
    private Context context;
    private LayoutInflater inflater;
    private FZTalentCheckInfo checkInfo;
    private TextView confirmButton;
    private ImageView icon;
    private TextView title;
    private LinearLayout rowContainer;
    private ImageView closeButton;
    /**
     * Only ever cleared, never set back to true, so it holds the result of the one evaluation done
     * during construction.
     */
    private boolean conditionsMet = true;
    private OnActionClickListener listener;

    public interface OnActionClickListener {
        void onActionClick(View view, FZTalentCheckInfo checkInfo);
    }

    public FZTalentDialog(Context context, FZTalentCheckInfo checkInfo) {
        super(context, 2131886386);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.checkInfo = checkInfo;
        // Must run after checkInfo is assigned, because bindTalentStatus reads it during this
        // call.
        initWindow();
    }

    private void bindTalentStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A status outside 0 to 3 adds no rows and leaves the icon, title and button as the layout
        // defines them.
        switch (checkInfo.talent_status) {
            case 0:
                this.fillConditions();
                break;
            case 1:
                showStatusPanel(2131233875, 2131823946, 2131820711, context.getString(2131823560));
                break;
            case 2:
                showStatusPanel(2131233877, 2131823948, 2131820712, context.getString(2131823561));
                break;
            case 3:
                // The argument is the number of days still needed; for example, talent_light_day 7
                // and talent_light_sign 3 pass 4 into the format string.
                showStatusPanel(2131233877, 2131823945, 2131820710, context.getString(2131823559,
                        checkInfo.talent_light_day - checkInfo.talent_light_sign));
                break;
        }
    }

    private void fillConditions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds three rows in a fixed order: shows, fans, then follows.
        for (int i = 0; i < 3; i++) {
            View view = inflater.inflate(2131493643, null);
            TextView content = (TextView) view.findViewById(2131301338);
            TextView status = (TextView) view.findViewById(2131301539);
            TextView divider = (TextView) view.findViewById(2131299596);
            // Gives each row a default status text, which setConditionText then overwrites for
            // that row.
            status.setText(2131823735);
            if (i == 0) {
                content.setText(context.getString(2131823649, checkInfo.lower_shows));
                // A requirement counts as met when the count is at least the lower bound; for
                // example, shows 10 against lower_shows 10 is met.
                setConditionText(status, checkInfo.shows >= checkInfo.lower_shows);
            } else if (i == 1) {
                content.setText(context.getString(2131823650, checkInfo.lower_fans));
                setConditionText(status, checkInfo.user_fans >= checkInfo.lower_fans);
            } else if (i == 2) {
                content.setText(context.getString(2131823651, checkInfo.lower_follows));
                setConditionText(status, checkInfo.follows >= checkInfo.lower_follows);
            }
            // The divider text is the two-dot string repeated 15 times, which gives 30 dots.
            StringBuffer stringBuffer = new StringBuffer();
            for (int j = 0; j < 15; j++) {
                stringBuffer.append("··");
            }
            divider.setText(stringBuffer.toString());
            rowContainer.addView(view);
        }
        // Checked only after all three rows have been evaluated, so a single unmet requirement is
        // enough to switch the button text.
        if (conditionsMet) {
            confirmButton.setText(2131820709);
        } else {
            confirmButton.setText(2131820708);
        }
        icon.setImageResource(2131233876);
        title.setText(2131823947);
    }

    private void initWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A touch outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /*set action listener*/
    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45880, new Class[]{View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The confirm button dismisses the dialog itself only when status is 0 and a requirement
        // failed. In every other case it calls the listener, if one is set, and leaves the dialog
        // open.
        if (v == confirmButton) {
            if (checkInfo.talent_status == 0 && !conditionsMet) {
                this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (null != listener) {
                listener.onActionClick(v, checkInfo);
            }
        } else {
            // The close button is the only other view registered with this listener, so any click
            // other than confirm dismisses the dialog.
            this.dismiss();
        }
        // Every path that returns still reports the click to the tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The content takes the full screen width in pixels and wraps its height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dm.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(context).inflate(2131493330, null);
        setContentView(rootView, layoutParams);

        icon = rootView.findViewById(2131298119);
        title = rootView.findViewById(2131296842);
        rowContainer = rootView.findViewById(2131296754);
        confirmButton = rootView.findViewById(2131296836);
        closeButton = rootView.findViewById(2131298008);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Runs after the views are looked up, because binding writes into icon, title,
        // rowContainer and confirmButton.
        bindTalentStatus();
    }

    /**
     * Besides styling the text, an unmet requirement clears conditionsMet for the whole dialog.
     */
    private void setConditionText(TextView textView, boolean satisfied) {
        if (PatchProxy.proxy(new Object[]{textView, new Byte(satisfied ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45878, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (satisfied) {
            textView.setText(2131823735);
            textView.setTextColor(context.getResources().getColor(2131099735));
        } else {
            conditionsMet = false;
            textView.setText(2131823966);
            textView.setTextColor(context.getResources().getColor(2131099715));
        }
    }

    private void showStatusPanel(int iconRes, int titleRes, int buttonRes, String content) {
        if (PatchProxy.proxy(new Object[]{new Integer(iconRes), new Integer(titleRes), new Integer(buttonRes), content}, this, changeQuickRedirect, false, 45879, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        icon.setImageResource(iconRes);
        title.setText(titleRes);
        confirmButton.setText(buttonRes);

        // Adds one full-width, centered message line under the title instead of requirement rows.
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setTextColor(context.getResources().getColor(2131099735));
        // The dimension is read in pixels and applied as pixels, so the text is not scaled a
        // second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(2131165511));
        tv.setText(content);
        tv.setGravity(Gravity.CENTER);
        rowContainer.addView(tv);
    }
}
