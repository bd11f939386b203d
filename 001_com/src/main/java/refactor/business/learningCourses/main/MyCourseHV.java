/*
 * Shows the user's courses as pages in a ViewPager inside a list holder. initView must run first,
 * since it finds the pager that bindData fills. bindData turns a MyCourseEntity into one
 * MyCoursePagerItem view per entry, each filling its cover, title, progress and action label when
 * constructed, and gives the finished list to a new MyCourseAdapter. The adapter never inflates
 * anything; it only attaches and detaches those prebuilt views as the pager asks.
 */
package refactor.business.learningCourses.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.peiyin.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程holder
 */

public class MyCourseHV extends BaseViewHolder<Object> {
    /**
     * Passed to each PatchProxy call in this class; when the proxy reports the call as supported,
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager pager;
    private TextView titleView;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35083, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fresh page views are built on every bind, so none are shared between binds; data of any
        // other type leaves the pager's current adapter as it was.
        List<MyCoursePagerItem> items = new ArrayList<>();
        if (data instanceof MyCourseEntity) {
            MyCourseEntity entity = (MyCourseEntity) data;
            // Each entry becomes one page: an entity with three items gives pages 0 to 2. The
            // context used is the holder's inherited field.
            for (MyCourseEntity.Item item : entity.items) {
                items.add(new MyCoursePagerItem(context, item));
            }
            // A new adapter per bind replaces the earlier one together with its page views.
            pager.setAdapter(new MyCourseAdapter(items));
        }
    }

    @Override
    public void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 35082, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        pager = contentView.findViewById(R.id.pager);
        titleView = contentView.findViewById(R.id.title);
        titleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Only reports the click to analytics
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_my_course;
    }

    /**
     * One pager page: a ConstraintLayout that inflates and fills its content inside the
     * constructor, so the item must be non-null and is read only once.
     */
    public class MyCoursePagerItem extends ConstraintLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView coverView;
        private TextView titleView;
        private TextView progressText;
        private ProgressBar progressBar;
        private TextView actionView;
        private Context context;
        private MyCourseEntity.Item item;

        public MyCoursePagerItem(Context context, MyCourseEntity.Item item) {
            super(context);
            this.context = context;
            this.item = item;
            initView();
        }

        private void initView() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35087, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Passing this as root attaches the inflated layout to this item and returns this
            // item, so the lookups below search its own children.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.fz_view_my_course_item, this);
            coverView = layout.findViewById(R.id.image);
            titleView = layout.findViewById(R.id.title);
            progressText = layout.findViewById(R.id.progress_text);
            progressBar = layout.findViewById(R.id.progress);
            actionView = layout.findViewById(io.rong.imlib.R.id.action);

            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            // The same drawable resource id serves as the placeholder while loading and as the
            // image on failure.
            options.placeholder(2131099740);
            options.error(2131099740);
            // Corners use 4 dp converted to pixels, e.g. 12 px at a screen density of 3.
            options.cornerRadius(FZUtils.dpToPx(context, 4));
            options.url(item.cover);
            loader.load(coverView, options);
            titleView.setText(item.title);
            // Current 3 and all 10 give the text 3/10 and a bar three-tenths full.
            progressText.setText(item.current + "/" + item.all);
            progressBar.setProgress(item.current);
            progressBar.setMax(item.all);
            // State 1 shows the study check-in label, 2 the study-one-more-lesson label, 3 the
            // finished label with an opaque ARGB text colour and another background; other values
            // keep the layout's own text.
            switch (item.state) {
                case 1:
                    actionView.setText("学习打卡");
                    break;
                case 2:
                    actionView.setText("再学一节");
                    break;
                case 3:
                    actionView.setText("已学完");
                    actionView.setTextColor(0xFF2ACF6F);
                    actionView.setBackgroundResource(R.drawable.fz_rect_fffae0_r5);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Serves prebuilt page views by position and holds no other state, so the page count is just
     * the list size.
     */
    public class MyCourseAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<MyCoursePagerItem> items;

        public MyCourseAdapter(List<MyCoursePagerItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35084, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 35085, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // The same view is added and returned as its key; it gets a parent only while the
            // pager keeps it, as destroyItem removes it again.
            container.addView(items.get(position));
            return items.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 35086, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Removes by list position rather than by the passed key; both refer to the same view
            // here.
            container.removeView(items.get(position));
        }
    }
}
