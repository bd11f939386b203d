// Stand-in for WheelViewAdapter of android-wheel (kankan.wheel): the items of a WheelView.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
