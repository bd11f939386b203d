/*
 * Adapts the picker's string callback into two hooks. It first reports a display string built from
 * the raw fields. It then parses the same fields as local time and reports the epoch milliseconds,
 * followed by a second display string formatted from the parsed Date. If parsing throws, only the
 * first display call happens.
 */
package refactor.common.baseUi.wheelPicker;

import android.util.Log;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.welvonor.publicutils.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbsTimePickerListener implements DateTimePicker.OnYearMonthDayTimePickListener{
    @Override
    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        onDisplayText( year+ "年" + month + "月" + day + "日" + " " + hour + ":" + minute);

        try{
            // Seconds are fixed at 00 so the string has all six parts the pattern expects.
            String strDate = year + "-" + month + "-" + day + "-" + hour + "-" + minute + "-" + "00";
            Log.d("TAG", "strDate == " + strDate );
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            Date date = sdf.parse(strDate);
            onDateParsed(date.getTime(), year, month, day, hour, minute);
            onDisplayText(DateFormatUtil.formatDateMinute(date));

        } catch(Exception e) {
        }
    }

    public abstract void onDisplayText(String timeStr);
    public abstract void onDateParsed(long timeStamp, String year, String month, String day, String hour, String minutes);
}
