/*
 * Carries sign-in calendar data from the launching screen into a presenter for the calendar page.
 * createIntent packs each value as an intent extra, and readIntentExtras reads them back under the
 * same keys. onCreate calls the superclass, reads the extras, styles the status bar, and then
 * builds a SignCalendarPresenter. That presenter gets the inherited fragment as its view and a new
 * FZMainModel. Each method first asks Robust's PatchProxy whether a patch replaces it, and it
 * returns early or returns the patch's result when isSupported is true.
 */
package refactor.business.sign.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.FZMainModel;

public class SignCalendarActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are filled only by readIntentExtras and handed unchanged to the presenter in onCreate.
     */
    private int cardNum;
    private String cardUrl;
    private String bagUrl;
    private boolean todaySignInDone;
    private int totalDay;
    private String startTime;
    private String endTime;
    private String endDate;
    private long regTime;
    private boolean isOnly;

    private void readIntentExtras() {
        // A supported patch has already run in place of this method, so the extras are not read
        // here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // With no intent, every field keeps its Java default: 0, null or false.
        if (intent == null) {
            return;
        }

        cardNum = intent.getIntExtra("card_num", 0);
        cardUrl = intent.getStringExtra("card_url");
        bagUrl = intent.getStringExtra("bag_url");
        todaySignInDone = intent.getBooleanExtra("is_today_signin_done", false);
        // A missing extra gives -1 here, but a null intent leaves totalDay at 0, so the presenter
        // can receive either value when no total was sent.
        totalDay = intent.getIntExtra("total_day", -1);
        endDate = intent.getStringExtra("end_date");
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        regTime = intent.getLongExtra("reg_time", 0);
        isOnly = intent.getBooleanExtra("is_only", false);
    }

    public static Intent createIntent(Context context, int cardNum, String cardHead, String bagHead,
                                      boolean todaySignInDone, int totalDay, String endDate, String startTime, String endTime, long regTime, boolean isOnly) {
        // The proxy takes boxed arguments, so each boolean is passed as a Byte of 1 or 0 and
        // declared as Boolean.TYPE in the matching Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(cardNum), cardHead, bagHead, new Byte(todaySignInDone ? (byte) 1 : (byte) 0), new Integer(totalDay), endDate, startTime, endTime, new Long(regTime), new Byte(isOnly ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 45387, new Class[]{Context.class, Integer.TYPE, String.class, String.class, Boolean.TYPE, Integer.TYPE, String.class, String.class, String.class, Long.TYPE, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            // The keys must match readIntentExtras exactly; cardHead and bagHead are stored under
            // card_url and bag_url.
            Intent intent = new Intent(context, SignCalendarActivity.class);
            intent.putExtra("card_num", cardNum);
            intent.putExtra("card_url", cardHead);
            intent.putExtra("bag_url", bagHead);
            intent.putExtra("is_today_signin_done", todaySignInDone);
            intent.putExtra("total_day", totalDay);
            intent.putExtra("end_date", endDate);
            intent.putExtra("start_time", startTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("reg_time", regTime);
            intent.putExtra("is_only", isOnly);
            return intent;
        }
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45391, new Class[0], BaseFragment.class);
        return result.isSupported ? (BaseFragment) result.result : createCalendarFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45389, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass runs first, and the presenter below then reads the inherited fragment
        // field, which createFragment supplies.
        super.onCreate(savedInstanceState);
        readIntentExtras();
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, -1, 0.0F);
        // The presenter is not kept in a field. The cast assumes the fragment from
        // createCalendarFragment implements SignCalendarContract$View, and it throws
        // ClassCastException otherwise.
        new SignCalendarPresenter((SignCalendarContract$View) fragment, new FZMainModel(), cardNum, cardUrl, bagUrl, todaySignInDone, totalDay, endDate, startTime, endTime, regTime, isOnly);
    }

    public SignCalendarFragment createCalendarFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45390, new Class[0], SignCalendarFragment.class);
        return result.isSupported ? (SignCalendarFragment) result.result : new SignCalendarFragment();
    }
}
