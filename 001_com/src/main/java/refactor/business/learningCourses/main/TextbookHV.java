/*
 * Shows textbook entries as an image banner whose size is fixed from the screen width. The
 * constructor's Context is used only for size calculations, initView must find the banner before
 * bindData runs, and bindData gives the entity's item list to the banner with a factory that makes
 * one ItemTextbookHV per page. Each ItemTextbookHV inflates its page in createView and later loads
 * the cover and sets the click in UpdateUI, so createView has to come first. Paging depends on the
 * item count: one item stays still, more items rotate.
 */
package refactor.business.learningCourses.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.peiyin.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

/**
 * 教材课程holder
 */

public class TextbookHV extends BaseViewHolder<Object> {
    /**
     * Passed to each PatchProxy call here; a supported proxy result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept apart from the inherited context and used for the screen and dp measurements in
     * bindData.
     */
    private Context holderContext;
    private ConvenientBanner banner;

    public TextbookHV(Context context) {
        this.holderContext = context;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35095, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<TextbookEntity.Item> items = null;
        if (data instanceof TextbookEntity) {
            TextbookEntity entity = (TextbookEntity) data;
            items = entity.data;
        }

        // The cast requires the banner's parent to be a LinearLayout; the params object is changed
        // in place, not replaced.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Width is the screen width less 12 dp per side, and height keeps a 351:122 ratio by
        // integer division: a 1080 px screen at density 3 gives width 1080 - 72 = 1008 and height
        // 1008 * 122 / 351 = 350.
        int width = FZUtils.getScreenWidth(holderContext) - FZUtils.dpToPx(holderContext, 12) * 2;
        int height = width * 122 / 351;
        params.width = width;
        params.height = height;
        // The banner calls this creator whenever it needs a page holder, so each page gets its own
        // ItemTextbookHV and its own cached image view.
        banner.setPages(new CBViewHolderCreator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ItemTextbookHV createHolder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35096, new Class[0], ItemTextbookHV.class);
                if (result.isSupported) {
                    return (ItemTextbookHV) result.result;
                }
                return new ItemTextbookHV(new ItemTextbookHV.ClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(TextbookEntity.Item item) {

                    }
                });
            }
        }, items)
                .setPageIndicator(new int[]{R.drawable.fz_ic_banner_indicator, R.drawable.fz_ic_bnner_indicatior_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A single item turns off auto-turning, looping and manual swiping; with more items pages
        // turn every 3000 ms, loop and can be swiped.
        if (items.size() == 1) {
            banner.stopTurning();
            banner.setCanLoop(false);
            banner.setManualPageable(false);

        } else {
            banner.startTurning(3000L);
            banner.setCanLoop(true);
            banner.setManualPageable(true);
        }
        // Runs after the chained CENTER_HORIZONTAL setting, so right alignment is the one applied
        // last.
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

    }

    @Override
    public void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 35094, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        banner = contentView.findViewById(R.id.banner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_textbook;
    }

    /**
     * Page holder for one banner slot; being static, it holds no reference to the enclosing
     * holder, and it keeps its image view between createView and later updates.
     */
    public static class ItemTextbookHV implements Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView imageView;
        private ClickListener clickListener;

        public interface ClickListener {
            void onItemClick(TextbookEntity.Item item);
        }

        public ItemTextbookHV(ClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public View createView(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35098, new Class[]{Context.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Inflated without a parent so the banner attaches the returned root itself; the image
            // view is cached for bindItem.
            View view = LayoutInflater.from(context).inflate(R.layout.fz_view_textbook_item, null);
            imageView = view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 35100, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Data is cast to TextbookEntity.Item, the element type of the list given to setPages.
            bindItem(context, position, (TextbookEntity.Item) data);
        }

        public void bindItem(Context context, int position, final TextbookEntity.Item item) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), item}, this, changeQuickRedirect, false, 35099, new Class[]{Context.class, Integer.TYPE, TextbookEntity.Item.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.placeholder(2131099740);
            options.error(2131099740);
            // A 10 dp radius is 30 px at density 3; the same resource id serves as placeholder and
            // error image.
            options.cornerRadius(FZUtils.dpToPx(context, 10));
            options.url(item.cover);
            loader.load(imageView, options);
            // The listener is replaced on each update and captures the current item, so a reused
            // page reports the item it now shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Even when the proxy handles the click, the analytics click is still
                    // recorded.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35101, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // clickListener is the one passed in by the banner's holder factory and must
                    // be non-null here.
                    clickListener.onItemClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


    }
}
