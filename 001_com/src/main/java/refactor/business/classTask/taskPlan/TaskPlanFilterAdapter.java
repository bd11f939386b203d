/*
 * Shows a list of FZTaskPlanCategory entries as selectable rows and reports taps to a listener.
 * setData replaces the list, a type value and the highlighted index, then redraws everything;
 * onCreateViewHolder and onBindViewHolder delegate to createFilterViewHolder and bindViewHolder.
 * Only the row whose index equals mLastPosition gets the indicator and tinted background. A tap
 * does not move the highlight itself, so the caller must call setData again with the new index.
 */
package refactor.business.classTask.taskPlan;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TaskPlanFilterAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<FZTaskPlanCategory> mData;
    /**
     * Not used for drawing; it is handed back unchanged as typeId in every click callback.
     */
    private int mType;
    /**
     * Starts at -1, which matches no row, so nothing is highlighted until setData supplies an
     * index.
     */
    private int mLastPosition = -1;

    /**
     * Receives the tapped row index, the category object bound to that row, and the type passed in
     * the last setData.
     */
    public interface OnClickTypeListener {
        void onClickType(int position, FZTaskPlanCategory type, int typeId);
    }

    private OnClickTypeListener mOnClickListener;
    private Activity mActivity;

    public TaskPlanFilterAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Caches the title and indicator views once per inflated row, so binding does not search the
     * view tree again.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView indicator;

        public FilterViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(2131302369);
            indicator = (ImageView) itemView.findViewById(2131297818);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28993, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 28994, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder returns a FilterViewHolder for every viewType.
        bindViewHolder((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 28995, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        return result.isSupported ? (RecyclerView.ViewHolder) result.result : createFilterViewHolder(parent, viewType);
    }

    public void setData(List<FZTaskPlanCategory> data, int type, int lastPosition) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(type), new Integer(lastPosition)}, this, changeQuickRedirect, false, 28990, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mData = data;
        mType = type;
        mLastPosition = lastPosition;
        // A full refresh rebinds every visible row, which is how a changed mLastPosition moves the
        // highlight.
        notifyDataSetChanged();
    }

    public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 28991, new Class[]{ViewGroup.class, Integer.TYPE}, FilterViewHolder.class);
        if (result.isSupported) {
            return (FilterViewHolder) result.result;
        }
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(mActivity).inflate(2131494051, parent, false);
        return new FilterViewHolder(itemView);
    }

    public void bindViewHolder(FilterViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 28992, new Class[]{FilterViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null list or a null entry returns before any text, highlight or listener is set on
        // this row.
        if (mData == null) {
            return;
        }
        final FZTaskPlanCategory category = mData.get(position);
        if (category == null) {
            return;
        }
        holder.titleView.setText(category.title);
        // Example: after setData(list, 2, 1), row 1 shows the indicator on #F2FCFA, while rows 0
        // and 2 get white and an INVISIBLE indicator, which keeps its space so the titles stay
        // aligned.
        if (mLastPosition == position) {
            holder.indicator.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.parseColor("#F2FCFA"));
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // A new listener is set on every bind, replacing the one a recycled holder carried, and it
        // captures this bind's position and category.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28996, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking is still reported when the patched path handles the tap.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The listener is optional; without one a tap is only tracked.
                if (null != mOnClickListener) {
                    mOnClickListener.onClickType(position, category, mType);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnClickTypeListener(OnClickTypeListener l) {
        this.mOnClickListener = l;
    }
}
