/*
 * Presents a three-wheel year/month/day picker in a dialog and reports the picked numbers through
 * Callback. onCreate binds the views, fills the years, months and days lists, then hands the lists
 * to the wheels. The wheels and their listeners share these lists; a listener reads the label at
 * the picked position and parses it into selectedYear, selectedMonth or selectedDay. Picking a
 * year rebuilds the months and days, and picking a month rebuilds the days, capped at today for
 * the current year and month. Sure passes the stored numbers to onDateSelected; cancel resets the
 * wheels and calls onCancel.
 */
package refactor.business.homeGuide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeGuideDateDialog extends AlertDialog {

    @BindView(R.id.mYear)
    WheelView<String> mYear;
    @BindView(R.id.mMonth)
    WheelView<String> mMonth;
    @BindView(R.id.mDay)
    WheelView<String> mDay;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.sure)
    TextView sure;

    private Context context;
    private Callback callback;

    // 数据集合
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();

    // 用于存储选中的年月日
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    // 日期计算用Calendar
    private Calendar calendar = Calendar.getInstance();

    public HomeGuideDateDialog(Context context, Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    private void initYears() {
        // Adds 100 labels, oldest first, running from 99 years before the current year up to the
        // current year. Each label ends in 年.
        for (int i = calendar.get(Calendar.YEAR) - 99; i <= calendar.get(Calendar.YEAR); i++) {
            years.add(i + "年");
        }
    }

    private void initMonths() {
        addMonths(12); // 初始状态，显示所有12个月
    }

    /**
     * Appends rather than replaces, so callers must clear months before rebuilding.
     */
    private void addMonths(int toMonth) {
        for (int i = 1; i <= toMonth; i++) {
            months.add(formatTwoDigits(i) + "月");
        }
    }

    private void initDays() {
        // Starts with 31 days, the most any month has. updateDays trims the list once a year or
        // month is picked.
        for (int i = 1; i <= 31; i++) {
            days.add(formatTwoDigits(i) + "日");
        }
    }

    private String formatTwoDigits(int num) {
        // Pads to two digits: 7 becomes "07", and 12 stays "12".
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /**
     * 弹窗回调接口
     */
    public interface Callback {

        void onDateSelected(int year, int month, int day);

        void onCancel();
    }

    /**
     * 初始化组件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Views must be bound before initWheelViews uses them. initData must fill the lists before
        // they are passed to the wheels.
        setContentView(2131493114);
        ButterKnife.bind(this);

        initData();
        initWheelViews();
    }

    private void initData() {
        initYears();
        initMonths();
        initDays();
    }

    private void initWheelViews() {
        // 配置样式
        WheelView.WheelViewStyle wvStyle = new WheelView.WheelViewStyle();
        wvStyle.selectedTextColor = -15;
        wvStyle.textColor = Color.GRAY;
        wvStyle.backgroundColor = 1;
        wvStyle.textSize = 14;
        wvStyle.selectedTextSize = 16;

        // 年
        mYear.setWheelAdapter(new ArrayWheelAdapter(context)); // 设置文字适配器
        mYear.setWheelData(years); // 设置数据
        mYear.setStyle(wvStyle); // 设置样式配置
        // Starts on the entry labelled 2006年, found by its position in the 100-year list.
        mYear.setSelection(years.indexOf("2006年"));
        mYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                // Reads the label from the shared list by position, so the list must match what
                // the wheel shows.
                String selectedYearStr = years.get(position);
                selectedYear = parseNumber(selectedYearStr); // 提取年份数字
                // Rebuilds months first, then days. Both use the year just parsed and the month
                // last stored.
                updateMonths(selectedYear, selectedMonth); // 更新月份
                updateDays(selectedYear, selectedMonth); // 更新天数
            }
        });

        // 月
        mMonth.setWheelAdapter(new ArrayWheelAdapter(context)); // 设置文字适配器
        mMonth.setWheelData(months); // 设置数据
        mMonth.setStyle(wvStyle); // 设置样式配置
        // Index 5 is the label "06月".
        int selMonthIdx = 5;
        mMonth.setSelection(selMonthIdx);
        mMonth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                String selectedMonthStr = months.get(position);
                selectedMonth = parseNumber(selectedMonthStr); // 提取月份数字
                updateDays(selectedYear, selectedMonth); // 更新天数
            }
        });

        // 日
        mDay.setWheelAdapter(new ArrayWheelAdapter(context)); // 设置文字适配器
        mDay.setWheelData(days); // 设置数据
        mDay.setStyle(wvStyle); // 设置样式配置
        // Index 14 is the label "15日".
        int selDayidx = 14;
        mDay.setSelection(selDayidx);
        mDay.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                String selectedDayStr = days.get(position);
                selectedDay = parseNumber(selectedDayStr); // 提取日数字
            }
        });
    }

    @OnClick({R.id.cancle, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                if (callback != null) {
                    // Puts the wheels back to their starting picks before cancelling.
                    mYear.setSelection(years.indexOf("2006年"));
                    mMonth.setSelection(5);
                    mDay.setSelection(14);
                    callback.onCancel();
                }
                dismiss();
                break;
            case R.id.sure:
                if (callback != null) {
                    // Passes the last values the listeners parsed. Months and days count from 1.
                    int selectedYearNum = selectedYear;
                    int selectedMonthNum = selectedMonth;
                    int selectedDayNum = selectedDay;
                    callback.onDateSelected(selectedYearNum, selectedMonthNum, selectedDayNum);
                }
                dismiss();
                break;
        }
    }

    /**
     * 提取日期字符串中的数字
     */
    private int parseNumber(String dateStr) {
        // Drops the one-character suffix and parses the rest: "05月" gives 5 and "2006年" gives
        // 2006.
        return Integer.parseInt(dateStr.substring(0, dateStr.length() - 1));
    }

    /**
     * 更新月份数据
     */
    private void updateMonths(int selectedYear, int selectedMonth) {
        Calendar calendar = Calendar.getInstance();
        months.clear();  // 清空之前的月份数据
        // Calendar.MONTH counts from 0, so adding 1 gives the current month number. In the current
        // year only months up to it are listed; a MONTH of 3 gives "01月" through "04月".
        if (calendar.get(Calendar.YEAR) == selectedYear) {
            addMonths(calendar.get(Calendar.MONTH) + 1); // 当年选到早于当前的月份
            mMonth.setWheelData(months);
        } else {
            initMonths(); // 历史年份，初始化12个月
            mMonth.setWheelData(months); // 重新设置月份数据
        }
    }

    /**
     * 更新天数数据
     */
    private void updateDays(int selectedYear, int selectedMonth) {
        days.clear(); // 清空之前的天数数据

        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so the 1-based selectedMonth names the following month,
        // and day 0 rolls back to the last day of the selected month. For example, selectedMonth 2
        // sets day 0 of March, which gives 28 or 29.
        calendar.set(selectedYear, selectedMonth, 0); // 设置选择的年月日期
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        // For the current year and month only days up to today are listed. Any other month lists
        // all maxDay days.
        if (Calendar.getInstance().get(Calendar.YEAR) == selectedYear
                && Calendar.getInstance().get(Calendar.MONTH) + 1 == selectedMonth) {
            // 如果是当前年月，最大天数为今天
            for (int i = 1; i <= Calendar.getInstance().get(Calendar.DAY_OF_MONTH); i++) {
                days.add(formatTwoDigits(i) + "日");
            }
        } else {
            // 历史年月，正常显示最大天数
            for (int i = 1; i <= maxDay; i++) {
                days.add(formatTwoDigits(i) + "日");
            }
        }

        // Replaces the wheel's data with the rebuilt list.
        mDay.setWheelData(days); // 重新设置天数数据
    }
}
