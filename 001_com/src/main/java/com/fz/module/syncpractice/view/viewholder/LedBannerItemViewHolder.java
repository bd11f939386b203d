/*
 * Shows one advertisement entry in a RecyclerView as a row with a tag and a message, and reports
 * taps on it. The constructor looks up the two text views and installs a click listener once. bind
 * then stores the entry and fills the views, and the listener reads whichever entry was bound
 * last. The tag's text colour and its rounded, translucent background both come from the entry's
 * tag colour, with a fixed fallback when that colour cannot be parsed.
 */
package com.fz.module.syncpractice.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.bookMain.data.AdEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LedBannerItemViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;


    private int paddingTop;
    private int paddingBottom;


    private Context context;

    private AdEntity adEntity;

    public interface OnLedBannerItemListener {
        void onItemClick(AdEntity entity);
    }

    /**
     * May be null; taps are then still tracked but not forwarded.
     */
    private OnLedBannerItemListener listener;

    private TextView tagView;
    private TextView messageView;

    public LedBannerItemViewHolder(View itemView, OnLedBannerItemListener listener) {
        super(itemView);
        context = itemView.getContext();
        this.listener = listener;
        tagView = itemView.findViewById(R.id.mTvTag);
        messageView = itemView.findViewById(R.id.mTvMessage);

        itemView.setPadding(0, paddingTop, 0, paddingBottom);

        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When the PatchProxy check reports isSupported, the redirected implementation has
                // already handled the click, so only the tracking call runs.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15039, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // adEntity is read when the tap happens, so the callback gets the entry from the
                // latest bind, or null if the row is tapped before any bind.
                if (LedBannerItemViewHolder.this.listener != null)
                    LedBannerItemViewHolder.this.listener.onItemClick(adEntity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bind(AdEntity entity, int position) {
        if (PatchProxy.proxy(new Object[]{entity, new Integer(position)}, this, changeQuickRedirect, false, 15038, new Class[]{AdEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored so the click listener set up in the constructor can hand this entry back.
        this.adEntity = entity;
        tagView.setText(entity.tag);
        messageView.setText(entity.title);

        int textColor = 0;
        try {
            int main = Color.parseColor(entity.tag_color);
            // Assigned before the background colour is parsed, so if that second parse throws, the
            // catch block still replaces this value with white.
            textColor = main;
            // same colour with a low alpha for the tag background
            int bg = Color.parseColor(entity.tag_color.replace("#", "#36"));
            GradientDrawable gd = new GradientDrawable();
            // The 2dp radius is converted to pixels for the current screen density.
            gd.setCornerRadius(FZUtils.dpToPx(context, 2));
            gd.setColor(bg);
            tagView.setBackground(gd);
        } catch (Exception e) {
            textColor = Color.parseColor("#ffffff");
            int bg = context.getResources().getColor(R.color.c1);
            tagView.setBackgroundColor(bg);
        }

        // Applied after the try/catch so both paths set the text colour; otherwise a recycled row
        // would keep the colour of its previous entry.
        tagView.setTextColor(textColor);
    }
}
