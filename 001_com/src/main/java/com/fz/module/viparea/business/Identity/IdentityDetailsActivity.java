/*
 * Shows two membership entries, each with a day count, a date line and an in-use label. onCreate
 * injects dependencies, builds the toolbar and looks up the text views. initView then reads two
 * timestamps and an expiry time from mUserService, turns them into day counts with daysUntil and
 * dates with formatDate, and sets each label through updateStateView. Each method first offers the
 * call to a Robust patch and returns early when one handles it.
 */
package com.fz.module.viparea.business.Identity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.view.SimpleToolbar;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 我的身份
 */
@Route(path = "/moduleVipArea/IdentityDetails", extras = 1)
public class IdentityDetailsActivity extends BaseActivity {
    /**
     * Robust patch hook used by every method here; PatchProxy.proxy reports isSupported when an
     * installed patch took over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
	@Autowired(name = "/serviceUser/user")
	public UserService mUserService;
	private static final String TAG = IdentityDetailsActivity.class.getName();


    SimpleToolbar toolbar;
    TextView vipLastDayView;
    TextView vipLastDataView;
    TextView vipStateView;
    TextView svipLastDayView;
    TextView svipLastDataView;
    TextView svipStateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15124, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
		// Injection has to run before initView, which calls mUserService without a null check.
		Router.getInstance().inject(this);

		setContentView(R.layout.module_viparea_identity_details);

        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);

        toolbar = (SimpleToolbar) findViewById(R.id.simple_toolbar);
        toolbar.setTitleText(getString(R.string.module_viparea_identity_details));
        toolbar.setBaseOnClickListener(new SimpleToolbar.BaseOnClickListener() {
            @Override
            public void onLeftClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15131, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The back arrow closes the screen, and the right button does nothing.
                finish();
            }

            @Override
            public void onRightClick(View view) {

            }
        });
        TextView vipDetailView = (TextView) findViewById(R.id.vip_detail);
        svipLastDayView = (TextView) findViewById(R.id.svip_last_day);
        svipLastDataView = (TextView) findViewById(R.id.svip_last_data);
        svipStateView = (TextView) findViewById(R.id.state_svip);
        vipLastDayView = (TextView) findViewById(R.id.vip_last_day);
        vipLastDataView = (TextView) findViewById(R.id.vip_last_data);
        vipStateView = (TextView) findViewById(R.id.state_vip);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both values are used as epoch milliseconds, because they are passed to daysUntil and
        // formatDate below.
        long svipExpire = mUserService.getScore();
        long vipExpire = mUserService.getCoins();

        int vipDay = daysUntil(svipExpire);
        int expire = daysUntil(vipExpire);

        // Both labels read 未使用 when the getCoins day count is -1 and getScore returned exactly -1.
        // When the day count is not -1 and getScore is not -1, only the svip label reads 使用中. The
        // last two branches choose by the raw getCoins value.
        if (expire == -1 && svipExpire == -1) {
            updateStateView(svipStateView, false);
            updateStateView(vipStateView, false);
        } else if (expire != -1 && svipExpire != -1) {
            updateStateView(svipStateView, true);
            updateStateView(vipStateView, false);
        } else if (vipExpire == -1) {
            updateStateView(svipStateView, false);
            updateStateView(vipStateView, true);
        } else {
            updateStateView(svipStateView, true);
            updateStateView(vipStateView, false);
        }

        // Shows the difference of the two day counts; for example, vipDay 30 and expire 10 display
        // 20. zeroIfNegative first turns a past getScore date (-1) into 0.
        vipLastDayView.setText(getString(R.string.module_viparea_last_day,
				String.valueOf(zeroIfNegative(vipDay) - expire)));
        svipLastDayView.setText(getString(R.string.module_viparea_last_day, String.valueOf(zeroIfNegative(expire))));
        vipLastDataView.setText("有效期：" + formatDate(vipExpire) + " - " + formatDate(mUserService.getVipExpireTime()));
        svipLastDataView.setText(getString(R.string.module_viparea_svip_last_data, formatDate(vipExpire)));
    }

	/**
	 * Formats epoch milliseconds as year/month/day with slashes and two-digit month and day. If
	 * formatting throws, it logs the error and returns an empty string.
	 */
	public String formatDate(long timeMills) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMills)}, this, changeQuickRedirect, false, 15126, new Class[]{Long.TYPE}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String time = "";
		try {
			time = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new java.util.Date(timeMills));
		} catch (Exception ex) {
			FZLogger.error(TAG, ex.toString());
		}
		return time;
	}

	/**
	 * Counts whole calendar days from today to the day of endTime by comparing local midnights, so
	 * the time of day on either side is ignored. An endTime before today's midnight gives -1, and
	 * a moment later today gives 0. Example: called at 18:00 with an endTime three days ahead at
	 * 09:00, both sides drop to midnight and the result is 3.
	 */
	public int daysUntil(long endTime) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, 15127, new Class[]{Long.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		Calendar calendar = Calendar.getInstance(Locale.CANADA_FRENCH);
		long now = new GregorianCalendar(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).getTimeInMillis();
		if (now  > endTime) {
			return -1;
		}
		Calendar calendar2 = toCalendar(new Date(endTime));
		long end = new GregorianCalendar(calendar2.get(Calendar.YEAR),
				calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DATE)).getTimeInMillis();
		long time = end - now;
		return (int) (time / (1000 * 60 * 60 * 24));
	}

	/**
	 * Wraps a Date in a Calendar using the default time zone, so daysUntil reads the end day in
	 * local time.
	 */
	static Calendar toCalendar(Date date) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 15128, new Class[]{Date.class}, Calendar.class);
		if (result.isSupported) {
			return (Calendar) result.result;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * With isCurrent true, sets 使用中 and the in-use background; otherwise sets 未使用 and the unused
	 * background.
	 */
	private void updateStateView(TextView stateView, boolean isCurrent) {
		if (PatchProxy.proxy(new Object[]{stateView, new Byte(isCurrent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15129, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (isCurrent) {
			stateView.setBackgroundResource(R.drawable.module_viparea_bg_identity_details_use);
			stateView.setText("使用中");
		} else {
			stateView.setBackgroundResource(R.drawable.module_viparea_bg_identity_details_unuse);
			stateView.setText("未使用");
		}
	}
	/**
	 * Maps only -1, the past-date result of daysUntil, to 0; every other value, including other
	 * negatives, passes through unchanged.
	 */
	private int zeroIfNegative(int num) {
		return num == -1 ? 0 : num;
	}
}
