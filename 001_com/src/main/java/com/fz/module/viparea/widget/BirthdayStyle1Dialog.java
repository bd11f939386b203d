/*
 * Shows a birthday picker dialog with three wheels for year, month and day, and reports the chosen
 * numbers through Callback when the confirm view is clicked. onCreate fills the years, months and
 * days lists first and only then binds them to the wheels in initViews, so the wheels start with
 * full lists. The selection listeners parse the picked label into selectedYear, selectedMonth and
 * selectedDay. A year or month change rebuilds the shared months and days lists, so no entry lies
 * past the current month or day. The dialog width is set last, through the window attributes.
 */
package com.fz.module.viparea.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.utils.VipUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BirthdayStyle1Dialog extends AlertDialog implements View.OnClickListener{

    /**
     * Passed to each PatchProxy.proxy guard in this class; when a guard reports isSupported, the
     * patch's result stands and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used for the wheel adapters and for the tablet check and screen-width sizing in onCreate.
     */
    private Context context;
    /**
     * These label lists are handed to the wheels and later cleared and refilled in place by
     * updateMonths and updateDays, which then pass them to setWheelData again.
     */
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();

    private WheelView<String> yearWheel;
    private WheelView<String> monthWheel;
    private WheelView<String> dayWheel;

    private TextView confirmView;

    private Callback callback;
    /**
     * Only initYears reads this field; updateDays and updateMonths create fresh Calendar instances
     * of their own.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * These stay 0 until the matching wheel listener fires; the month is 1-based as parsed from
     * its label ("06月" gives 6), not Calendar's 0-based month.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public BirthdayStyle1Dialog(@NonNull Context context,Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16869, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still recorded for analytics when a patch handles it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the confirm view reports the date, but the dialog is dismissed on every click that
        // reaches here.
        if (v == confirmView && callback != null) {
            callback.onDateSelected(selectedYear,selectedMonth,selectedDay);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16868, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null){
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.module_viparea_dialog_birthday_style1);
        // The lists must be filled before initViews, which hands them to the wheels.
        initYears();
        initMonths();
        initDays();
        initViews();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Tablets get a fixed width of 300 dp, converted to pixels for the current density.
        if(VipUtil.isTablet(context)){
            params.width = FZUtils.dpToPx(context,300);
        }else{
            // On phones the width comes from screen width: a 1920 px wide screen gives
            // a 1382 px wide dialog.
            params.width = (int) (0.72 * FZUtils.getScreenWidth(context));
        }

        getWindow().setAttributes(params);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        yearWheel = findViewById(R.id.year);
        monthWheel = findViewById(R.id.month);
        dayWheel = findViewById(R.id.day);
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);

        // One style object is shared by all three wheels, so a change here affects each of them.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.BLACK;
        style.textColor = 0xff999999;
        style.holoBorderWidth = 1;
        style.textSize = 18;
        style.selectedTextSize = 18;

        yearWheel.setWheelAdapter(new ArrayWheelAdapter(context));
        yearWheel.setWheelData(years);
        yearWheel.setStyle(style);
        // The list starts 99 years before the current year, so this index is 2006 minus (current
        // year minus 99).
        yearWheel.setSelection(years.indexOf("2006年"));
        yearWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int i, Object o) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), o}, this, changeQuickRedirect, false, 16883, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Wheel data are String labels, so the item is cast to String; the handler reads
                // the label again from years by index.
                onYearSelected(i, (String) o);
            }

            public void onYearSelected(int i, String s1) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), s1}, this, changeQuickRedirect, false, 16882, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                String selectedYearStr = years.get(i);
                // parseValue strips the suffix, so "2006年" becomes 2006.
                selectedYear = parseValue(selectedYearStr);
                // Months are rebuilt before days; updateDays uses the month picked earlier, which
                // is still 0 if the month wheel has not fired yet.
                updateMonths(selectedYear, selectedMonth);
                updateDays(selectedYear, selectedMonth);
            }
        });

        monthWheel.setWheelAdapter(new ArrayWheelAdapter(context));
        monthWheel.setWheelData(months);
        monthWheel.setStyle(style);
        // Index 5 is the sixth label, "06月"; index 14 on the day wheel below is "15日".
        monthWheel.setSelection(5);
        monthWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int i, Object o) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), o}, this, changeQuickRedirect, false, 16885, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onMonthSelected(i, (String) o);
            }

            public void onMonthSelected(int i, String s1) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), s1}, this, changeQuickRedirect, false, 16884, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                String selectedMonthStr = months.get(i);
                selectedMonth = parseValue(selectedMonthStr);
                // A month change only refreshes days, because the month list depends on the year
                // alone.
                updateDays(selectedYear, selectedMonth);
            }
        });

        dayWheel.setWheelAdapter(new ArrayWheelAdapter(context));
        dayWheel.setWheelData(days);
        dayWheel.setStyle(style);
        dayWheel.setSelection(14);
        dayWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int i, Object o) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), o}, this, changeQuickRedirect, false, 16887, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onDaySelected(i, (String) o);
            }

            public void onDaySelected(int i, String s) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, 16886, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                String selectedDayStr = days.get(i);
                // Picking a day changes no list; it only stores the number for the confirm click.
                selectedDay = parseValue(selectedDayStr);
            }
        });
    }

    private void initYears() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16872, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This gives 100 entries, from the current year minus 99 through the current year
        // inclusive.
        int startYear = calendar.get(Calendar.YEAR) - 99;
        int endYear = calendar.get(Calendar.YEAR);
        for (int year = startYear; year <= endYear; year++) {
            years.add(year + "年");
        }
    }

    /**
     * Appends and never clears, so callers must start from an empty list; maxMonth 3 adds "01月",
     * "02月" and "03月".
     */
    private void addMonths(int maxMonth) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxMonth)}, this, changeQuickRedirect, false, 16870, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int month = 1; month <= maxMonth; month++) {
            months.add(formatTwoDigits(month) + "月");
        }
    }

    private void initMonths() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // updateMonths also calls this right after clearing months to restore all 12 entries.
        addMonths(12);
    }

    private void initDays() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Always 31 entries at first, whatever the default month; updateDays trims the list after
        // a selection.
        for (int day = 1; day <= 31; day++) {
            days.add(formatTwoDigits(day) + "日");
        }
    }

    /**
     * Drops the last character and parses the rest as an int: "06月" gives 6 and "15日" gives 15.
     * Labels need exactly one suffix character after the digits, or parseInt throws.
     */
    private int parseValue(String s) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 16875, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return Integer.parseInt(s.substring(0, s.length() - 1));
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private String formatTwoDigits(int number) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 16874, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    private void updateDays(int selectedYear, int selectedMonth) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectedYear), new Integer(selectedMonth)}, this, changeQuickRedirect, false, 16877, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The list is cleared in place because the wheel already holds this same list object.
        days.clear();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based selectedMonth points at the following month,
        // and day 0 rolls back to the last day of selectedMonth. For example, selectedMonth 2 sets
        // March 0, which is the last day of February: 28, or 29 in a leap year. With selectedMonth
        // still 0 it lands on December 31 of the year before, giving 31.
        calendar.set(selectedYear, selectedMonth, 0);
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        // When the picked year and month are the current ones, the list stops at today's day of
        // month; on the 9th it holds "01日" through "09日".
        if(Calendar.getInstance().get(Calendar.YEAR) == selectedYear && (Calendar.getInstance().get(Calendar.MONTH) + 1) == selectedMonth){
            for (int day = 1; day <= Calendar.getInstance().get(Calendar.DAY_OF_MONTH); day++) {
                days.add(formatTwoDigits(day) + "日");
            }
        }else{
            for (int day = 1; day <= maxDay; day++) {
                days.add(formatTwoDigits(day) + "日");
            }
        }
        // The refilled list is handed back to the wheel so it shows the new day count.
        dayWheel.setWheelData(days);
    }

    private void updateMonths(int selectedYear, int selectedMonth) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectedYear), new Integer(selectedMonth)}, this, changeQuickRedirect, false, 16876, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The list is cleared first because addMonths and initMonths only append.
        months.clear();
        if (calendar.get(Calendar.YEAR) == selectedYear) {
            // Calendar.MONTH is 0-based, so adding 1 gives the number of months so far this year;
            // in the fifth month this adds "01月" through "05月".
            addMonths(calendar.get(Calendar.MONTH) + 1);
            monthWheel.setWheelData(months);
        } else {
            initMonths();
            monthWheel.setWheelData(months);
        }
    }

    /**
     * Receives the year, the 1-based month and the day of month as parsed from the labels; any
     * wheel whose listener never fired reports 0.
     */
    public interface Callback {
        void onDateSelected(int year, int month, int day);
    }

}
