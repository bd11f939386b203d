/*
 * Lists a task report's words in list order with a 1-based rank, the word text and its percent
 * string, and opens a per-word status screen on tap. The first three rows get fixed red, amber and
 * blue accents. The holder saves the layout's own rank background and percent colours when it is
 * created, so rows below the third can get them back after recycling. setWords keeps the caller's
 * list, and the report id given to the constructor is passed to every screen opened.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.schoolClass.activity.FZErrorWordsStatusActivity;
import refactor.business.schoolClass.model.bean.FZTaskReportDetail;

public class FZErrorWordsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to start the status screen; item views are inflated from the application context
     * instead.
     */
    private Activity activity;
    /**
     * Report id passed unchanged to each status screen that is opened.
     */
    private String reportId;
    private List<FZTaskReportDetail.WordsBean> words;

    public FZErrorWordsAdapter(String reportId, Activity activity) {
        this.reportId = reportId;
        this.activity = activity;
    }

    public void setWords(List<FZTaskReportDetail.WordsBean> words) {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 44434, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is stored as given; null gives zero rows.
        this.words = words;
        notifyDataSetChanged();
    }

    public ErrorWordsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 44433, new Class[]{ViewGroup.class, Integer.TYPE}, ErrorWordsViewHolder.class);
        if (result.isSupported) {
            return (ErrorWordsViewHolder) result.result;
        }
        View item = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(R.layout.class_item_single_error_word, parent, false);
        return new ErrorWordsViewHolder(item);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44437, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindItem((ErrorWordsViewHolder) holder, position);
    }

    public void bindItem(ErrorWordsViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44435, new Class[]{ErrorWordsViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // There is no null check on the list here: binding relies on RecyclerView calling it only
        // when getItemCount is above zero, which requires words to be non-null.
        final FZTaskReportDetail.WordsBean wordsBean = this.words.get(position);
        if (wordsBean == null) {
            return;
        }

        // The rank is 1-based and follows position, so position 0 shows "1".
        holder.rankView.setText("" + (position + 1));
        holder.textView.setText(wordsBean.text);
        holder.percentView.setText(wordsBean.percent);
        // Only the top three rows are recoloured; other rows get the layout's original colours
        // back, so a recycled holder from rows 0–2 does not keep its colour on a lower row.
        if (position == 0) {
            holder.rankView.setBackground(new ColorDrawable(Color.parseColor("#D95555")));
            holder.percentView.setTextColor(Color.parseColor("#D95555"));
        }
        if (position == 1) {
            holder.rankView.setBackground(new ColorDrawable(Color.parseColor("#EEBD4A")));
            holder.percentView.setTextColor(Color.parseColor("#EEBD4A"));
        }
        if (position == 2) {
            holder.rankView.setBackground(new ColorDrawable(Color.parseColor("#4A86EE")));
            holder.percentView.setTextColor(Color.parseColor("#4A86EE"));
        }
        if (position > 2) {
            holder.rankView.setBackground(holder.rankBackground);
            holder.percentView.setTextColor(holder.percentColors);
        }
        // The listener captures this row's bean, and each bind replaces it, so a recycled row
        // opens the word it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44439, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Passes the word text, the report id and the same percent string that the row
                // displays.
                FZErrorWordsStatusActivity.start(activity, wordsBean.text, reportId, wordsBean.percent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44436, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.words != null ? this.words.size() : 0;
    }

    public class ErrorWordsViewHolder extends RecyclerView.ViewHolder {
        TextView percentView;
        TextView rankView;
        TextView textView;
        /**
         * Read from the freshly inflated layout before any recolouring, these are the defaults
         * restored on rows past the third.
         */
        Drawable rankBackground;
        ColorStateList percentColors;

        public ErrorWordsViewHolder(View itemView) {
            super(itemView);
            this.rankView = (TextView) itemView.findViewById(R.id.tv_rank);
            this.textView = (TextView) itemView.findViewById(R.id.tv_text);
            this.percentView = (TextView) itemView.findViewById(R.id.tv_percent);
            this.rankBackground = this.rankView.getBackground();
            this.percentColors = this.percentView.getTextColors();
        }
    }
}
