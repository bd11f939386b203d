/*
 * Shows a row of class-name tabs and marks the selected tab with green bold text and an indicator
 * bar as wide as the title. setClasses appends each batch it receives. On the first batch after
 * construction or clear(), it can prepend a synthetic "全部" entry with id -1, marks row 0 selected
 * and calls the first-load listener. loadCount is the shared state that tells the first batch from
 * later ones, and clear() resets it. A tap only reports the index to the item listener; this
 * adapter does not change isSelected when a tab is tapped.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.schoolClass.model.bean.FZClassBean;

public class FZClientClassesAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the tapped position; when null, taps are ignored.
     */
    private OnItemClickListener itemClickListener;
    private OnFirstLoadListner firstLoadListener;
    /**
     * Public and mutable, so callers can read entries or flip isSelected directly; binding shows
     * whatever flags the entries hold.
     */
    public List<FZClassBean> classes;
    /**
     * Counts non-null setClasses calls since construction or the last clear(); the value 1 marks
     * the first batch.
     */
    private int loadCount;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public interface OnFirstLoadListner {
        void onFirstLoad();
    }

    public FZClientClassesAdapter() {
        this.classes = new ArrayList();
        this.loadCount = 0;
    }

    /**
     * Resets loadCount along with the rows, so the next setClasses again counts as the first load
     * and may add the "全部" entry and select row 0.
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 44420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.loadCount = 0;
        this.classes.clear();
        notifyDataSetChanged();
    }

    public void setClasses(List<FZClassBean> classes) {
        if (PatchProxy.proxy(new Object[]{classes}, this, this.changeQuickRedirect, false, 44419, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null batch is ignored and does not count as a load.
        if (classes == null) {
            return;
        }
        this.loadCount++;

        // The synthetic entry is added only when the list is empty, this is the first load, and
        // the batch has at least two classes; e.g. a batch of one class gives a single tab without
        // it, while three classes give four tabs.
        if (this.classes.size() == 0 && classes.size() > 1 && this.loadCount == 1) {
            FZClassBean classBean = new FZClassBean();
            classBean.id = -1;
            classBean.name = "全部";
            this.classes.add(classBean);
        }

        this.classes.addAll(classes);

        // Selection happens only on the first load: row 0 becomes selected, which is "全部" if it
        // was added and otherwise the first class. An empty first batch still uses up the first
        // load, so later batches select nothing. The listener fires before notifyDataSetChanged.
        if (this.loadCount == 1) {
            if (!this.classes.isEmpty()) {
                this.classes.get(0).isSelected = true;
            }
            if (this.firstLoadListener != null) {
                this.firstLoadListener.onFirstLoad();
            }
        }
        notifyDataSetChanged();
    }

    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, this.changeQuickRedirect, false, 44418, new Class[]{ViewGroup.class, Integer.TYPE}, ClassViewHolder.class);
        if (result.isSupported) {
            return (ClassViewHolder) result.result;
        }
        // Inflates with the application context rather than an activity context.
        View item = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(R.layout.class_item_client_class, parent, false);
        return new ClassViewHolder(item);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, this.changeQuickRedirect, false, 44423, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindItem((ClassViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnFirstLoadListener(OnFirstLoadListner listener) {
        this.firstLoadListener = listener;
    }

    public void bindItem(final ClassViewHolder holder, final int index) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(index)}, this, this.changeQuickRedirect, false, 44421, new Class[]{ClassViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZClassBean classBean = this.classes.get(index);
        if (classBean == null) {
            return;
        }

        holder.titleView.setText(classBean.name);
        // The indicator can only copy the title's width after the title has been measured, so a
        // one-shot global layout listener sets it and removes itself on its first call.
        holder.titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 44425, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                holder.titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = holder.selectedIndicator.getLayoutParams();
                params.width = holder.titleView.getWidth();
                holder.selectedIndicator.setLayoutParams(params);
            }
        });
        // Both branches set colour, indicator visibility and bold, so a recycled holder never
        // keeps the previous row's look.
        if (classBean.isSelected) {
            holder.titleView.setTextColor(Color.parseColor("#3FD47B"));
            holder.selectedIndicator.setVisibility(View.VISIBLE);
            holder.titleView.getPaint().setFakeBoldText(true);
        } else {
            holder.titleView.setTextColor(Color.parseColor("#828282"));
            holder.selectedIndicator.setVisibility(View.INVISIBLE);
            holder.titleView.getPaint().setFakeBoldText(false);
        }

        // Only the title text takes taps, not the whole item view; the index reported is the
        // position captured at bind time.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, this.changeQuickRedirect, false, 44426, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 44422, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count is the size of classes, which includes the synthetic "全部" entry when it was
        // added.
        return this.classes != null ? this.classes.size() : 0;
    }

    /**
     * Holds the tab title and the indicator view whose width is matched to the title on layout.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {
        View selectedIndicator;
        TextView titleView;

        public ClassViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_class_name);
            this.selectedIndicator = itemView.findViewById(R.id.view_selected_indicator);
        }
    }
}
