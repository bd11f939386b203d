/*
 * Modal drop-down list of strings, anchored to a view. showAt stores the items, creates the
 * adapter on first use or refreshes it afterwards, then shows the popup. The adapter reads mItems
 * directly, so it renders the list passed to the latest call. A tap reports the item and its
 * position to the listener and closes the popup, and any dismissal is reported through onDismiss.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FZListPopupWindow extends ListPopupWindow implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    private Context mContext;
    private FZListPopupWindowListener mListener;
    private FZListPopupWindwoAdapter mAdapter;
    private List<String> mItems;
    /**
     * A row whose text equals this value is drawn in the highlight colour. A null value highlights
     * nothing.
     */
    private String mSelectedItem;
    /**
     * Set through setTextColor. It applies only to rows that are not highlighted.
     */
    private int mTextColor;

    public FZListPopupWindow(Context context, FZListPopupWindowListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        setModal(true);
        setOnItemClickListener(this);
        setOnDismissListener(this);
        // The field is declared further down but is set here, before any adapter row can be
        // inflated.
        mLayoutId = R.layout.popup_listview_item;
    }


    @Override
    public void onDismiss() {
        if (mListener != null) mListener.onDismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener the tap is ignored and the popup stays open, though tracking still
        // records it.
        if (mListener != null) {
            mListener.onItemSelected(mItems.get(position), position);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    private void updateAndShow(View anchorView, int width, List<String> items) {
        // A width of 0 or less leaves the current popup width unchanged.
        if (width > 0) setWidth(width);
        mItems = items;
        // The adapter is created once. Later calls only notify it, because it reads the replaced
        // mItems list in each getView.
        if (null == mAdapter) {
            setAdapter(mAdapter = new FZListPopupWindwoAdapter());
        } else {
            mAdapter.notifyDataSetChanged();
        }
        setAnchorView(anchorView);
        setModal(true);
        show();
    }

    public void showAt(View anchorView, int width, List<String> items) {
        updateAndShow(anchorView, width, items);
    }


    /**
     * Caches a row's title and divider in the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHodler {
        public TextView title;
        public View divider;

        ViewHodler() {
        }
    }

    private int mLayoutId;

    public class FZListPopupWindwoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHodler holder;
            View v;
            if (convertView == null) {
                holder = new ViewHodler();
                v = LayoutInflater.from(mContext).inflate(mLayoutId, null);
                holder.title = (TextView) v.findViewById(R.id.title);
                holder.divider = v.findViewById(R.id.divider);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHodler) v.getTag();
            }
            String item = mItems.get(position);
            holder.title.setText(mItems.get(position));
            if (mSelectedItem != null && mSelectedItem.equals(item)) {
                holder.title.setTextColor(mContext.getResources().getColor(R.color.fz_yellow));
            } else  {
                // 设置了自定义颜色时使用该颜色，0 表示未设置
                if (mTextColor != 0)
                   holder.title.setTextColor(mTextColor);
                else
                    holder.title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
            }

            // The divider is hidden on the last row only. With 3 items, positions 0 and 1 show it
            // and position 2 does not.
            if (position >= mItems.size()-1) holder.divider.setVisibility(View.GONE);
            else holder.divider.setVisibility(View.VISIBLE);
            return v;
        }
    }

    public interface FZListPopupWindowListener {
        void onItemSelected(String text, int position);
        void onDismiss();
    }


    /**
     * Takes a colour value, not a resource id. It is read the next time rows are bound.
     */
    public void setTextColor(int color){
        mTextColor = color;
    }

}
