/*
 * Shows a four-page swipeable intro of full-screen images, with a row of four dots marking the
 * current page, and goes to the main screen when the skip or enter text is tapped. The ViewPager
 * takes its pages from GuideAdapter, which builds one ImageView for each entry in pageImages. The
 * page listener recolors the dots, and on the last page it hides the dots and shows the enter
 * text. Views are bound by ButterKnife before the pager is set up, so the adapter and the listener
 * can use them.
 */
package refactor.business.login.activity;

import com.prilavex.peiyin.R;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.activity.FZMainActivity;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZSystemBarHelper;

/**
 * 导航Activity
 */
public class FZGuideActivity extends FZBaseActivity {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class and in its inner classes; when
     * a patch handles a call, that method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.v_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_pass)
    TextView mTvPass;
    @BindView(R.id.tv_enter)
    TextView mTvEnter;
    @BindView(R.id.img_point_1)
    ImageView mImgPoint1;
    @BindView(R.id.img_point_2)
    ImageView mImgPoint2;
    @BindView(R.id.img_point_3)
    ImageView mImgPoint3;
    @BindView(R.id.img_point_4)
    ImageView mImgPoint4;
    @BindView(R.id.layout_point)
    LinearLayout mLayoutPoint;

    /**
     * Array order sets the page order, and the length (4) is the page count. The layout has
     * exactly four dot views and onPageSelected has fixed branches, so adding an image also means
     * adding a dot and a branch.
     */
    private int[] pageImages = new int[]{
            R.drawable.guide_bg1, R.drawable.guide_bg2, R.drawable.guide_bg3, R.drawable.guide_bg4
    };


    @Override
    @TargetApi(23)
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35166,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_view);
        // bind fills the @BindView fields, which must happen before mViewPager and the dots are
        // used below.
        ButterKnife.bind(this);
        setupWindow();
        // Color value 0 is fully transparent in ARGB, so the intro images show through the status
        // bar.
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0f);
        mViewPager.setAdapter(new GuideAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Inside this anonymous listener, this is the listener, while changeQuickRedirect
                // resolves to the activity's static field.
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 35168,
                        new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // Positions 0 to 2 color the matching dot yellow and the other three blue; for
                // example, swiping to position 2 makes the third dot yellow. Any other position,
                // which with four pages can only be 3, takes the else branch. The first page's
                // dots come from the layout, because this runs only when the page changes.
                if (position == 0) {
                    mLayoutPoint.setVisibility(View.VISIBLE);
                    mTvEnter.setVisibility(View.GONE);
                    mImgPoint1.setImageResource(R.drawable.indicator_yellow);
                    mImgPoint2.setImageResource(R.drawable.indicator_blue);
                    mImgPoint3.setImageResource(R.drawable.indicator_blue);
                    mImgPoint4.setImageResource(R.drawable.indicator_blue);
                } else if (position == 1) {
                    mLayoutPoint.setVisibility(View.VISIBLE);
                    mTvEnter.setVisibility(View.GONE);
                    mImgPoint1.setImageResource(R.drawable.indicator_blue);
                    mImgPoint2.setImageResource(R.drawable.indicator_yellow);
                    mImgPoint3.setImageResource(R.drawable.indicator_blue);
                    mImgPoint4.setImageResource(R.drawable.indicator_blue);
                } else if (position == 2) {
                    mLayoutPoint.setVisibility(View.VISIBLE);
                    mTvEnter.setVisibility(View.GONE);
                    mImgPoint1.setImageResource(R.drawable.indicator_blue);
                    mImgPoint2.setImageResource(R.drawable.indicator_blue);
                    mImgPoint3.setImageResource(R.drawable.indicator_yellow);
                    mImgPoint4.setImageResource(R.drawable.indicator_blue);
                } else {
                    // The dot images are left as they are here; swiping back to position 2 sets
                    // them again in its own branch.
                    mLayoutPoint.setVisibility(View.GONE);
                    mTvEnter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.tv_pass, R.id.tv_enter})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even on the patched path the click is still reported to the Sensors tracker before
        // returning, so every click is tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35167, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // Skip and enter do the same thing; finish removes the guide, so Back from the main
            // screen does not return to it.
            case R.id.tv_pass:
            case R.id.tv_enter:
                Intent i = new Intent(FZGuideActivity.this, FZMainActivity.class);
                startActivity(i);
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The adapter is an inner (non-static) class so it can read the activity's pageImages.
     */
    public class GuideAdapter extends PagerAdapter {

        private GuideAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35169,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this,
                    changeQuickRedirect, false, 35170, new Class[]{ViewGroup.class, int.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // A new ImageView is made for each call and added to the container; destroyItem
            // removes it when the pager lets the page go.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(pageImages[position]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect,
                    false, 35171, new Class[]{ViewGroup.class, int.class, Object.class}, void.class).isSupported) {
                return;
            }
            // The cast holds because instantiateItem always returns the ImageView it added.
            container.removeView((View) object);
        }
    }
}
