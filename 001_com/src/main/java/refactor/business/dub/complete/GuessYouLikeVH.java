/*
 * Shows one item of the list that DubCompleteViewModel posts to courseList, either a related
 * course or an advert, using a data-binding layout. initView runs once for each holder: it binds
 * the view, builds one image-option object that every later bind reuses, and sizes the cover from
 * the screen width. bindData casts each adapter item to D and passes it to bind. bind switches the
 * count, info and duration labels by whether the item carries an ad jump, and reports an ad
 * exposure event for such items. GuessYouLikeCourse is the item type, and its no-argument form
 * marks a placeholder.
 */
package refactor.business.dub.complete;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.AdJumpService;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemDubCompleteGuessYouLikeCourseBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.sensors.FZSensorsTrack;

public class GuessYouLikeVH<D extends GuessYouLikeVH.GuessYouLikeCourse> extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemDubCompleteGuessYouLikeCourseBinding binding;
    /**
     * Created once in initView and shared by every bind of this holder; each bind only swaps its
     * URL.
     */
    private LoaderOptions options;

    @Override
    public void bindData(Object item, int pos) {
        if (PatchProxy.proxy(new Object[]{item, pos}, this, changeQuickRedirect, false, 30404, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The unchecked cast fails with a ClassCastException when the adapter hands in an item
        // that is not a GuessYouLikeCourse.
        bind((D) item, pos);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30401, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ItemDubCompleteGuessYouLikeCourseBinding.bind(view);

        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(2131100167);
        options.setErrorResId(2131100167);
        options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
        options.setRoundRadius(FZUtils.dpToPx(context, 6));
        this.options = options;

        // cover width scales with the screen width, height keeps a 139:78 ratio
        ViewGroup.LayoutParams params = binding.cover.getLayoutParams();
        // Example: a 1080 px wide screen gives 1080 * 139 / 375 = 400 px wide (integer division
        // drops .32) and 400 * 78 / 139 = 224 px high.
        params.width = FZUtils.getScreenWidth(context) * 139 / 375;
        params.height = params.width * 78 / 139;
        binding.cover.setLayoutParams(params);
    }

    public void bind(D item, int pos) {
        if (PatchProxy.proxy(new Object[]{item, pos}, this, changeQuickRedirect, false, 30402, new Class[]{GuessYouLikeCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A placeholder only resets the cover image, so the labels and binding keep whatever the
        // previous bind on this recycled holder set.
        if (item.isPlaceholder()) {
            binding.cover.setImageResource(2131100167);
        } else {
            // getViews and getShows turn the int into its decimal text, so a count of 0 is passed
            // as "0", not as an empty string.
            if (!FZUtils.isEmpty(item.getViews())) {
                binding.viewsText.setVisibility(View.VISIBLE);
            } else {
                binding.viewsText.setVisibility(View.GONE);
            }
            if (!FZUtils.isEmpty(item.getShows())) {
                binding.showsText.setVisibility(View.VISIBLE);
            } else {
                binding.showsText.setVisibility(View.GONE);
            }
            // Items with an ad jump have both counters hidden, and an exposure is tracked on every
            // bind, so rebinding the same advert reports it again.
            if (item.getAdJump() != null) {
                binding.viewsText.setVisibility(View.GONE);
                binding.showsText.setVisibility(View.GONE);
                trackAdExposure(item.getId(), item.getTitle());
            }
            // The info label and the duration label are exact opposites: info shows only for an
            // item with an ad jump and the ad flag set, and duration shows in every other case.
            binding.infoText.setVisibility(item.getAdJump() != null && item.isAd() ? View.VISIBLE : View.GONE);
            binding.durationText.setVisibility(item.getAdJump() != null && item.isAd() ? View.GONE : View.VISIBLE);
            binding.setCourse(item);
            // Executing the pending bindings now applies the new course to the views before the
            // cover load starts.
            binding.executePendingBindings();
            ImageLoader loader = ImageLoader.getInstance();
            ImageView cover = binding.cover;
            LoaderOptions options = this.options;
            options.setUrl(item.getCover());
            loader.load(cover, options);
        }
    }

    /**
     * Sends an AD_impression event with a fixed ad-site text plus the advert's title and id.
     */
    private void trackAdExposure(String id, String title) {
        if (PatchProxy.proxy(new Object[]{id, title}, this, changeQuickRedirect, false, 30403, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Ad_site", "发布成功-继续配音");
        map.put("Ad_name", title);
        map.put("ad_id", id);
        FZSensorsTrack.trackEventMap("AD_impression", map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dub_complete_guess_you_like_course;
    }

    /**
     * One item of the list, either a course or an advert; only the no-argument constructor sets
     * placeholder, and all its other fields stay null or 0.
     */
    public static class GuessYouLikeCourse extends OnItemExposeListener.BaseExposeItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String cover;
        private String title;
        private boolean ad;
        private int views;
        private int shows;
        private String subtitle;
        private boolean placeholder;
        private long duration;
        /**
         * Non-null only for adverts; the view model passes the FZAdvertBean here and sets ad to
         * true.
         */
        private AdJumpService.AdJumpInterface adJump;

        /**
         * 占位
         */
        public GuessYouLikeCourse() {
            placeholder = true;
        }

        public GuessYouLikeCourse(String id, String cover, String title, AdJumpService.AdJumpInterface adJump, boolean ad, int views, int shows, String subtitle, long duration) {
            this.id = id;
            this.cover = cover;
            this.title = title;
            this.adJump = adJump;
            this.ad = ad;
            this.views = views;
            this.shows = shows;
            this.subtitle = subtitle;
            this.duration = duration;
        }

        public AdJumpService.AdJumpInterface getAdJump() {
            return adJump;
        }

        public boolean isPlaceholder() {
            return placeholder;
        }

        public boolean isAd() {
            return ad;
        }

        public String getCover() {
            return cover;
        }

        public long getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public String getShows() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30406, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return shows + "";
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getViews() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30405, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return views + "";
        }
    }
}
