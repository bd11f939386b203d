/*
 * Pages a ViewPager through a list of prebuilt FZMedalDetailDialogItem views. instantiateItem adds
 * the item at that position to the container and returns the same view as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it again.
 */
package refactor.business.me.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MedalPagerAdapter extends PagerAdapter {
    private List<FZMedalDetailDialogItem> items;

    public MedalPagerAdapter(List<FZMedalDetailDialogItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        TextView tv = (TextView) object;
        String text = tv.getText().toString();
        int index = items.indexOf(text);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FZMedalDetailDialogItem view = items.get(position);
        // The item view itself is attached. Adding a view that still has a parent throws
        // IllegalStateException, so each item must be detached before it is added again.
        container.addView(view);
        return view;
    }
}
