/*
 * A RelativeLayout that registers as a ViewPager page listener, but all three page callbacks have
 * empty bodies, so it reacts to no scroll, selection or state change.
 */
package refactor.business.homeGuide;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;

public class HomeGuideViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public HomeGuideViewPager(Context context) {
        super(context);
    }

    public HomeGuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This cast requires the inflating context to be an Activity; any other Context throws
        // ClassCastException here.
        Activity activity = (Activity) context;
    }

    public HomeGuideViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
