/*
 * Shows limited-time free courses as a two-column grid of cards in the learning home page, and
 * opens a tapped card through the ad-jump service. bindData casts the item and calls bind. On
 * every call, bind builds a new adapter over the module's course list, attaches a click listener
 * and sets a two-column GridLayoutManager. Each card is a FreeCourseVH, which sizes its image box
 * from the screen width, pads itself by column and loads the cover image. The FreeCourse itself is
 * passed to AdJumpService as the jump data.
 */
package com.fz.module.learn.home.viewholder.module;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * @description 学习页-限时免费课程
 */

public class LearnModuleLimitCourseVH<D extends LearnModuleLimitCourseVH.LearnModuleFreeCourse> extends BaseLearnHomeModuleVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    /**
     * Unlike a cached adapter, this one is replaced on every bind.
     */
    CommonRecyclerAdapter<FreeCourse> adapter;

    /**
     * Filled by the constructor's Router inject call, which uses the route name given here.
     */
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    public LearnModuleLimitCourseVH() {
        Router.getInstance().inject(this);
    }

    @Override
    public void initView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 7013, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(parent);
        // bind sets the layout manager and adapter on this view, so initView must run first.
        recyclerView = parent.findViewById(R.id.rv_course);
    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_item_free_course;
    }

    @Override
    public void onMoreClick() {

    }

    public void bind(D module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 7014, new Class[]{LearnModuleFreeCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindData(module, position);
        // The adapter is built over the same list the click handler indexes, so adapter positions
        // line up with getCourseFree() indices.
        adapter = new CommonRecyclerAdapter<FreeCourse>(module.getCourseFree()) {
            @Override
            public BaseViewHolder createItemViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7019, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // All items use FreeCourseVH, whatever view type i is given.
                return new FreeCourseVH();
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 7020, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Skips positions outside the list, such as negative ones; the module click is
                // still tracked below.
                if(module.getCourseFree().size() > position && position >=0) {
                    // Expects the holder's context to be an Activity. The course goes out through
                    // its AdJumpInterface getters, which expose its scheme and type.
                    mAdJumpService.openAdJump((Activity) context, (AdJumpService.AdJumpInterface) module.getCourseFree().get(position));
                }
                trackClick(module.getTitle());
            }
        });

        // The span count of 2 must match FreeCourseVH.columns, since each card's width is computed
        // for that many columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 7016, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not a LearnModuleFreeCourse throws ClassCastException here.
        bind((D) item, position);
    }

    /**
     * Card holder for one free course. It sizes its image container once in initView and pads its
     * inner side on each bind.
     */
    public static class FreeCourseVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ImageView coverView;
        /**
         * Has to equal the grid's span count, or the computed card width will not fit the row.
         */
        private int columns = 2;
        private LinearLayout layout;
        /**
         * Gap in px between the two columns, set to 5 dp in initView; each card takes half of it
         * on its inner side.
         */
        protected int spacing = 0;
        private LoaderOptions options;

        public FreeCourseVH() {
            Router.getInstance().inject(this);
        }

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7022, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            coverView = (ImageView) view.findViewById(R.id.iv_course);
            LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
            CardView cardView = (CardView) view.findViewById(R.id.cardView);
            layout = (LinearLayout) view.findViewById(R.id.lv_layout);
            // One options object per holder, reused for every image load; each bind replaces only
            // its URL.
            options = Injection.createDefaultOptions();
            // adjustItemHeight uses spacing in its width formula, so spacing has to be set before
            // the call.
            spacing = FZUtils.dpToPx(context, 5);
            // The size depends only on the screen, not the item, so it is set once per holder
            // rather than on each bind.
            adjustItemHeight();
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_learn_item_single_limit_course;
        }

        public void adjustItemHeight() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7021, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The cast assumes the layout's parent is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            // Width is split across the columns after removing the gaps between columns and the
            // side margins. For example, with 1000 px measured, dp-to-px results of 5, 10 and 15
            // px and 2 columns, the result is (1000 - 5 - 20 - 30) / 2 = 472. The measure used is
            // the screen width.
            params.width = (FZUtils.getScreenWidth(context) - spacing * (columns - 1) - FZUtils.dpToPx(context, 10) * 2 - FZUtils.dpToPx(context, 15) * 2) / columns;
            // Height keeps a 160:78 width-to-height ratio, with integer truncation; for a width of
            // 472, 472 * 78 / 160 = 230.
            params.height = params.width * 78 / 160;
            layout.setLayoutParams(params);
        }

        @Override
        public void bindData(Object item, int position) {
            if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 7025, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Passes the item to the typed overload below; a non-FreeCourse item throws
            // ClassCastException.
            bindData((FreeCourse) item, position);
        }

        public void bindData(FreeCourse freeCourse, int position) {
            if (PatchProxy.proxy(new Object[]{freeCourse, new Integer(position)}, this, changeQuickRedirect, false, 7024, new Class[]{FreeCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Item间距
            setItemPadding(position);
            // 课程卡片
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The shared options object is overwritten with this course's cover URL before each
            // load.
            options.setUrl(freeCourse.cover);
            imageLoader.load(coverView, options);
        }

        private void setItemPadding(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7023, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Positions 0 and 1 get the same padding as any other even or odd position. Even
            // positions sit in the left column and pad on the right; odd positions sit in the
            // right column and pad on the left. With spacing 10 px, position 4 pads 5 on the right
            // and position 7 pads 5 on the left, leaving a 10 px gap between the columns.
            if (position == 0) {
                // 是第一列
                itemView.setPadding(0, 0, spacing / 2, 0);
            } else if (position == 1) {
                // 是第二列
                itemView.setPadding(spacing / 2, 0, 0, 0);
            } else if (position % 2 == 0) {
                itemView.setPadding(0, 0, spacing / 2, 0);
            } else {
                itemView.setPadding(spacing / 2, 0, 0, 0);
            }
        }
    }

    /**
     * Data for the grid module; the list given to the constructor is the one getCourseFree returns
     * and the adapter shows.
     */
    public static class LearnModuleFreeCourse extends LearnHomeModule implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String description;
        private String cate_id;
        private String title;
        private FreeCourse school_area;

        /**
         * The same list instance is used both as the adapter's data and by the click handler's
         * bounds check.
         */
        List<FreeCourse> freeCourse;

        public LearnModuleFreeCourse(String id, String title, String subTitle, String moreScheme, boolean showMore, List<FreeCourse> freeCourse) {
            super(id, title, subTitle, moreScheme, showMore);
            this.freeCourse = freeCourse;
        }


        public List<FreeCourse> getCourseFree() {
            return freeCourse;
        }
    }

    /**
     * Data for one card. It also serves as AdJumpService jump data, supplying scheme and type,
     * while its other interface getters return null or false.
     */
    public static class FreeCourse implements IKeep, AdJumpService.AdJumpInterface {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String type;
        /**
         * FreeCourseVH reads this field directly as the image URL.
         */
        private String cover;
        private String module;
        private String scheme;

        @Override
        public String tyid() {
            return null;
        }

        @Override
        public String getSchemeUrl() {
            return scheme;
        }

        @Override
        public String getStringType() {
            return type;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public boolean isShare() {
            return false;
        }

        @Override
        public String getSharePic() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }
    }
}
