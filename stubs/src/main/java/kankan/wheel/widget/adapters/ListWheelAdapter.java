// Stand-in for ListWheelAdapter of android-wheel (kankan.wheel): the items of a list.
package kankan.wheel.widget.adapters;

import android.content.Context;

import java.util.List;

public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final List<T> items;

    public ListWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    public T getItemObject(int index) {
        return items.get(index);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            return item instanceof CharSequence ? (CharSequence) item : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
