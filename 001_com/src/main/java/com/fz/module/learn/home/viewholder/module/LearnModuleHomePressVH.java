/*
 * Shows the textbook module on the learn home page in one of three layouts, chosen by the show
 * type of the bound LearnPress. Show type 1 fills a horizontal RecyclerView with up to three books
 * through a CommonRecyclerAdapter of HomePressItemVH items. Show type 2 shows one book with its
 * progress and a continue button. Any other type shows one book with prices and free-trial and buy
 * buttons. The constructor injects CompatService and TrackService, which the click handlers use to
 * open pages and record events. initView must run before bind, because bind writes to the views
 * found there. The presses and pressModule fields are shared with the list's click listener.
 */
package com.fz.module.learn.home.viewholder.module;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnModuleHomePressVH<D extends LearnModuleHomePressVH.LearnPress> extends BaseLearnHomeModuleVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Books from the latest bind; the list click listener looks them up by adapter position.
     */
    List<Press> presses;
    RecyclerView pressRecyclerView;
    private RelativeLayout singlePressLayout;
    private ImageView coverImage;
    private TextView pressTitleText;
    private TextView contentText;
    private ConstraintLayout noBuyLayout;
    private LinearLayout continueClassLayout;
    private TextView freeExperienceText;
    private TextView buyNowText;
    private TextView albumPriceText;
    private TextView svipFreeText;
    /**
     * Created on the first show-type-1 bind and reused afterwards, so its listener and layout
     * manager are set only once.
     */
    CommonRecyclerAdapter<Press> pressAdapter;
    /**
     * Module from the latest show-type-1 bind, read by the list click listener for tracking.
     */
    private D pressModule;
    private Activity activity;
    /**
     * Package-private so the injector class in the same package can assign it; it is null until
     * injection has run.
     */
    @Autowired(name = "/serviceCompat/compat") CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track") TrackService mTrackService;
    private LoaderOptions loaderOptions;

    /**
     * Injection runs first so both services are set before any click handler can use them. One
     * LoaderOptions is reused for every cover this holder loads, and the activity is kept for
     * launchPage calls.
     */
    public LearnModuleHomePressVH(Activity activity) {
        Router.getInstance().inject(this);
        loaderOptions = Injection.createDefaultOptions();
        this.activity = activity;
    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_home_press;
    }

    @Override
    public void onMoreClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6962,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the search page with a fixed keyword, then records the tap twice: one
        // "textbook_click" event with the "更多" location, and one trackClick with its own label.
        mCompatService.openSearchPage(context, "学习专区");

        Map<String, Object> trakMap = new HashMap<>();
        trakMap.put("click_location", "更多");
        mTrackService.track("textbook_click", trakMap);
        trackClick("精选教材更多");
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this,
            changeQuickRedirect, false, 6966, new Class[]{Object.class, Integer.TYPE},
            Void.TYPE).isSupported) {
            return;
        }
        bind((D) data, position);
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 6961,
            new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every view looked up below is written to by bind, so a layout without one of these ids
        // fails there.
        super.initView(rootView);
        pressRecyclerView = rootView.findViewById(R.id.recyclerView);
        singlePressLayout = rootView.findViewById(R.id.layout_single_press);
        coverImage = rootView.findViewById(R.id.im_cover);
        pressTitleText = rootView.findViewById(R.id.tv_press_title);
        contentText = rootView.findViewById(R.id.tv_content);
        noBuyLayout = rootView.findViewById(R.id.layout_no_buy);
        continueClassLayout = rootView.findViewById(R.id.continue_class);
        freeExperienceText = rootView.findViewById(R.id.tv_free_experience);
        buyNowText = rootView.findViewById(R.id.buy_right_now);
        albumPriceText = rootView.findViewById(R.id.tv_album_price);
        svipFreeText = rootView.findViewById(R.id.tv_svip_free);
    }

    public void bind(final D module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this,
            changeQuickRedirect, false, 6963, new Class[]{LearnPress.class, Integer.TYPE},
            Void.TYPE).isSupported) {
            return;
        }
        // Base fields are bound before the null check, so even a null module reaches the base
        // class.
        super.bindData(module, position);

        if (module == null || !(module instanceof LearnPress)) {
            return;
        }

        // Show type 1 is the list layout: the list is visible and the single-book layout is
        // hidden.
        if (module.getShowType() == 1) {
            pressRecyclerView.setVisibility(View.VISIBLE);
            singlePressLayout.setVisibility(View.GONE);

            // The book list must not be null here, because size() is called on it straight away.
            presses = module.getTextBookList();
            // With five books, subList(0, 3) keeps items 0, 1 and 2 as a view over the module's
            // list.
            if (presses.size() > 3) {
                //取前三个
                presses = presses.subList(0, 3);
            }

            pressModule = module;
            if (pressAdapter == null) {
                pressAdapter = new CommonRecyclerAdapter<Press>() {
                    @Override
                    public BaseViewHolder<Press> createItemViewHolder(int type) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this,
                            changeQuickRedirect, false, 6972, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        return new HomePressItemVH();
                    }
                };
                pressRecyclerView.setAdapter(pressAdapter);
                pressRecyclerView.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                pressAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position comes from the adapter, which holds the same capped presses
                        // list, so position 2 opens the third book.
                        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this,
                            changeQuickRedirect, false, 6973,
                            new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Any exception from the lookup, the page open or the event is caught, so
                        // the title tracking after this block still runs.
                        try {
                            Press press = presses.get(position);
                            // Opens the book's web page by id, name and volume, with type 1.
                            mCompatService.openWebPageWithType(context, press.id, press.name,
                                press.volume, 1);
                            Map<String, Object> trakMap = new HashMap<>();
                            trakMap.put("click_location", "教材");
                            mTrackService.track("textbook_click", trakMap);
                        } catch (Exception e) {

                        }
                        // Reads the module stored by the latest bind, so it reports that module's
                        // title.
                        trackClick(pressModule.getTitle());
                    }
                });
            }

            // Items are replaced on every bind, so a reused holder shows the current module's
            // books.
            pressAdapter.setItems(presses);
        } else if (module.getShowType() == 2) {
            pressRecyclerView.setVisibility(View.GONE);
            singlePressLayout.setVisibility(View.VISIBLE);
            noBuyLayout.setVisibility(View.GONE);
            continueClassLayout.setVisibility(View.VISIBLE);
            presses = module.getTextBookList();
            albumPriceText.setVisibility(View.GONE);

            // Only the first book is used. With an empty list the text, cover and click handler
            // from an earlier bind stay in place.
            if (!presses.isEmpty()) {
                final Press press = presses.get(0);

                ImageLoader.getInstance().load(coverImage, loaderOptions.setUrl(press.getCover()));
                // The format arguments are the learned course count, then the total course count.
                contentText.setText(context.getString(R.string.module_learn_textbook_dub_complete_class,
                        press.learned_course_num, press.course_num));
                pressTitleText.setText(press.getTitle());
                ImageLoader.getInstance().load(coverImage, loaderOptions.setUrl(press.getCover()));
                continueClassLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6974,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        trackClick("精选教材立即配音");
                        // Continuing passes false as the last launchPage argument, like free
                        // trial; buy passes true.
                        mCompatService.launchPage(activity, press.album_id, "学习首页", "", false);
                    }
                });
            }
        } else {
            pressRecyclerView.setVisibility(View.GONE);
            singlePressLayout.setVisibility(View.VISIBLE);
            noBuyLayout.setVisibility(View.VISIBLE);
            continueClassLayout.setVisibility(View.GONE);
            albumPriceText.setVisibility(View.VISIBLE);

            //免费体验 + 立即购买
            presses = module.getTextBookList();

            if (!presses.isEmpty()) {
                final Press press = presses.get(0);
                // A buy-days value of -1 selects the strings without a period. Otherwise the days
                // are a second format argument, e.g. price "30" and 365 days give both values to
                // the "_day" strings.
                if (press.album_buy_days == -1) {
                    contentText.setText(context.getString(R.string.module_learn_textbook_nobuy_price_long, press.album_price));
                    albumPriceText.setText(context.getString(R.string.module_learn_textbook_nobuy_vip_price_long, press.album_vip_price));
                } else {
                    contentText.setText(context.getString(R.string.module_learn_textbook_nobuy_price_long_day, press.album_price, press.album_buy_days));
                    albumPriceText.setText(context.getString(R.string.module_learn_textbook_nobuy_vip_price_long_day, press.album_vip_price, press.album_buy_days));
                }
                // Overrides the VISIBLE set above: the VIP price line stays only when a distinct
                // VIP price exists.
                albumPriceText.setVisibility(press.isHaveVipPrice() ? View.VISIBLE : View.GONE);

                if (press.isSvipFree()) {
                    svipFreeText.setVisibility(View.VISIBLE);
                } else {
                    svipFreeText.setVisibility(View.GONE);
                }

                pressTitleText.setText(press.getTitle());
                ImageLoader.getInstance().load(coverImage, loaderOptions.setUrl(press.getCover()));
                freeExperienceText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6975,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompatService.launchPage(activity, press.album_id, "学习首页", "",  false);
                        trackClick("精选教材免费体验");
                    }
                });
                // Both buttons open the same album from the learn home page. Free trial passes
                // false as the last argument and buy passes true.
                buyNowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6976,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        trackClick("选教材立即购买");
                        mCompatService.launchPage(activity, press.album_id, "学习首页", "", true);
                    }
                });
            }
        }
    }


    /**
     * Module data for the textbook card: the show type that picks the layout, plus the list of
     * books.
     */
    public static class LearnPress extends LearnHomeModule implements IKeep{
        private int show_type; //显示类型：1多本教材模式 2一本教材·还在学习 3一本教材·未购买
        private List<Press> pressList;
        private String description;
        private String cate_id;
        private String title;
        private LearnModuleLimitCourseVH.FreeCourse school_area;

        public List<Press> getTextBookList() {
            return pressList;
        }

        public int getShowType(){
            return show_type;
        }

        /**
         * The first five arguments go to LearnHomeModule; type becomes show_type, which bind
         * compares with 1 and 2.
         */
        public LearnPress(String title, String cateId, String buttonRoute, String tag
            , boolean showTopDivider, List<Press> pressList, int type) {
            super(title, cateId, buttonRoute, tag, showTopDivider);
            this.pressList = pressList;
            this.show_type = type;
        }
    }

    /**
     * One textbook record. Its public fields are read directly by the click handlers and the
     * layouts.
     */
    public static class Press implements IKeep{
        public int is_free_publish;
        public String search_volume;
        public String volume;
        public int album_buy_days;
        public String name; //教材名称
        public String album_id;//专辑id
        public String album_vip_price;//vip价格
        public String is_hot;//是否热卖
        public String pic;//图片路径
        public String album_price;//普通价格
        public String initial;//课本名称首字母
        public String is_search;//是否允许搜索
        public String id;//书本id
        public int is_learn; //该用户是否正在学习教材: 0 不是 1 是
        public int course_num;
        public int learned_course_num;


        public String getTitle() {
            return name;
        }

        public String getCover() {
            return pic;
        }

        /**
         * True only for a non-empty VIP price that differs from the normal price: "20" against
         * "30" gives true, and "30" against "30" gives false.
         */
        public boolean isHaveVipPrice() {
            return !FZUtils.isEmpty(album_vip_price) && !album_vip_price.equals(album_price);
        }

        /**
         * Only an is_free_publish value of exactly 1 counts as free for SVIP members; any other
         * value shows no badge.
         */
        public boolean isSvipFree() {
            return is_free_publish == 1;
        }

        public boolean isLearing() {
            return is_learn == 1;
        }
    }


    /**
     * One book in the horizontal list. It is an inner class, so it shares the outer holder's patch
     * redirect.
     */
    public class HomePressItemVH extends BaseViewHolder {

        ImageView bgImage;
        TextView titleText;
        TextView tagText;
        private LoaderOptions loaderOptions;

        public HomePressItemVH() {
            loaderOptions = Injection.createDefaultOptions();
        }

        @Override
        public void initView(View rootView) {
            if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 6977,
                new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            bgImage = rootView.findViewById(R.id.imgBg);
            titleText = rootView.findViewById(R.id.textTitle);
            tagText = rootView.findViewById(R.id.tv_tag);

            // Width of one item is a third of screen width minus 6 dp: for 1920 px and 18 px that
            // is 634 px, giving a background height of 634 / 0.68715084 ≈ 922 px.
            float itemMinWidth =
                (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 6)) / 3f;

            RelativeLayout.LayoutParams bR = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
            float bgHeight = itemMinWidth / 0.68715084f;
            bR.height = (int) bgHeight;
            bR.width = (int) itemMinWidth;
            bgImage.setLayoutParams(bR);

            // The title gets the same width as the cover, so it lines up under the image.
            LinearLayout.LayoutParams tR = (LinearLayout.LayoutParams) titleText.getLayoutParams();
            tR.width = (int) itemMinWidth;
            titleText.setLayoutParams(tR);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_learn_home_press_item;
        }

        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this,
                changeQuickRedirect, false, 6979, new Class[]{Object.class, Integer.TYPE},
                Void.TYPE).isSupported) {
                return;
            }
            bindPress((Press) data, position);
        }

        /**
         * A null book leaves the item views as an earlier bind set them.
         */
        public void bindPress(Press press, int position) {
            if (PatchProxy.proxy(new Object[]{press, new Integer(position)}, this,
                changeQuickRedirect, false, 6978, new Class[]{Press.class, Integer.TYPE},
                Void.TYPE).isSupported) {
                return;
            }
            if (press != null) {
                ImageLoader.getInstance().load(bgImage, loaderOptions.setUrl(press.getCover()));

                titleText.setText(press.getTitle());

                // Padding is reset on every bind, so a recycled item never keeps the padding of
                // its old position. The first item gets 15 dp left and 2 dp right, the second 1 dp
                // on each side, and every later one 2 dp left only.
                if (position == 0) {
                    itemView.setPadding(FZUtils.dpToPx(context, 15), 0,
                        FZUtils.dpToPx(context, 2), 0);
                } else if (position == 1) {
                    itemView.setPadding(FZUtils.dpToPx(context, 1), 0,
                        FZUtils.dpToPx(context, 1), 0);
                } else {
                    itemView.setPadding(FZUtils.dpToPx(context, 2), 0, 0, 0);
                }

                // The tag shows only while the user is learning this book (is_learn equals 1).
                if (press.isLearing()) {
                    tagText.setVisibility(View.VISIBLE);
                } else {
                    tagText.setVisibility(View.GONE);
                }
            }
        }
    }
}
