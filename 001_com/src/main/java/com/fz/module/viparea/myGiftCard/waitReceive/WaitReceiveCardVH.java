/*
 * Binds a WaitReceiveCard into a gift card row and routes its two taps to a
 * WaitReceiveCardListener. initView looks up the row's views and wires the status view once.
 * bindCard runs for each card: it stores the card, formats its time, colours the user name and
 * picks the status text and background from getDuration. A tap on the user name calls
 * onGiveUserClick. A tap on the status calls onReceiveClick only while getDuration is 0. Both
 * handlers read the card field, so bindCard must have run first.
 */
package com.fz.module.viparea.myGiftCard.waitReceive;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.module.viparea.R;
import com.fz.module.viparea.myGiftCard.GiftCardVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WaitReceiveCardVH extends GiftCardVH implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The pattern gives a four-digit year, then a zero-padded month and day, separated by slashes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    /**
     * The card most recently bound. Both click paths act on it, so a reused holder reports the
     * card it currently shows.
     */
    private WaitReceiveCard card;

    private View layout;
    private TextView timeView;
    private TextView giveUserView;
    private TextView statusView;

    private WaitReceiveCardListener listener;

    public WaitReceiveCardVH(WaitReceiveCardListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15884,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            // Click tracking still runs on this early-return path, so the tap is counted either
            // way.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Only giveUserView registers this holder as its listener, and this check keeps any other
        // view from reaching onGiveUserClick.
        if (giveUserView == v) {
            listener.onGiveUserClick(card);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 15886,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast fails with ClassCastException if the adapter hands over anything other than a
        // WaitReceiveCard.
        bindCard((WaitReceiveCard) data, pos);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 15882,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base holder's initView runs before the wait-receive views are looked up.
        super.initView(convertView);

        layout = convertView.findViewById(R.id.layout_wait_receive);
        timeView = convertView.findViewById(R.id.tv_get_time);
        giveUserView = convertView.findViewById(R.id.tv_give_user_receive);
        statusView = convertView.findViewById(R.id.tv_receive_status_receive);

        // Registered once per holder rather than on each bind. It reads card at tap time, so it
        // follows whichever card is currently bound.
        statusView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15887,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Only duration 0 triggers onReceiveClick; taps in any other state are ignored.
                // bindCard shows the receive-right-now text for that state.
                if (card.getDuration() == 0) {
                    listener.onReceiveClick(card);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindCard(WaitReceiveCard card, int pos) {
        if (PatchProxy.proxy(new Object[]{card, new Integer(pos)}, this, changeQuickRedirect, false, 15883,
                new Class[]{WaitReceiveCard.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base bindCard fills the shared GiftCard parts of the row before this holder adds its
        // own.
        super.bindCard(card, pos);

        this.card = card;

        // Set to visible on every bind, whatever state a reused holder was left in.
        layout.setVisibility(View.VISIBLE);
        // getTime returns the normalized time. Date reads it as milliseconds, and dateFormat
        // renders it inside the get_time string.
        timeView.setText(context.getString(R.string.module_viparea_get_time,
                dateFormat.format(new Date(card.getTime()))));

        // The span below starts at index 5, so the formatted give_user string needs at least 5
        // characters or setSpan throws.
        SpannableString span = new SpannableString(context.getString(R.string.module_viparea_give_user, card.getUserName()));
        // colour everything after the leading label, i.e. the user name
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c3)), 5, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        giveUserView.setText(span);
        // Re-set on each bind to this same holder. onClick then filters by view.
        giveUserView.setOnClickListener(this);
        // Durations other than 0 and 1 change neither the text nor the background, so the status
        // view keeps whatever it last showed.
        switch (card.getDuration()) {
            case 0:
                statusView.setText(R.string.module_viparea_receive_right_now);
                statusView.setBackgroundResource(R.drawable.module_viparea_bg_oval_c1);
                break;
            case 1:
                statusView.setText(R.string.module_viparea_received);
                statusView.setBackgroundResource(R.drawable.module_viparea_bg_oval_c6);
                break;
        }
    }

    /**
     * Implemented in WaitReceiveFragment. The holder passes its bound card to each callback.
     */
    public interface WaitReceiveCardListener {
        void onGiveUserClick(WaitReceiveCard card);

        void onReceiveClick(WaitReceiveCard card);
    }
}
