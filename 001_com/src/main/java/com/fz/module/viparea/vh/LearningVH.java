/*
 * View holder for the learning row of the VIP area: one horizontal RecyclerView that shows a
 * word-book card followed by history cards. initView sets up a nested CommonRecyclerAdapter whose
 * item types map word entities to ItemWordVH and history entities to ItemHistoryVH. It also adds a
 * click listener that routes through mVipAreaDependence and TrackHelper, plus spacing around each
 * item. bindLearningData then feeds the adapter a list whose first item is the word entity,
 * followed by the history entries. The constructor requests injection of mVipAreaDependence, which
 * the click handler reads.
 */
package com.fz.module.viparea.vh;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.data.javabean.LearningEntity;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.databinding.ModuleVipareaItemLearningBinding;
import com.fz.module.viparea.databinding.ModuleVipareaItemLearningHistoryBinding;
import com.fz.module.viparea.databinding.ModuleVipareaItemLearningWordBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @discription 会员中心->学习 vh
 */

public class LearningVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initView and refilled by each bindLearningData call; it is null until initView
     * has run.
     */
    private CommonRecyclerAdapter<Object> adapter;
    /**
     * Binding for the outer row; its learningList is the horizontal list.
     */
    private ModuleVipareaItemLearningBinding binding;

    /**
     * The name must equal the route used by LearningVH$$ARouter$$Autowired, which assigns this
     * field. The field is package-private so that class can set it.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mVipAreaDependence;

    public LearningVH(){
        // Router is asked to inject this holder, filling the @Autowired field that the item click
        // handler later dereferences.
        Router.getInstance().inject(this);
    }


    @Override
    public int getLayoutId(){
        return R.layout.module_viparea_item_learning;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 16549, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 16549, new Class[]{View.class}, Void.TYPE);
            return;
        }
        binding = ModuleVipareaItemLearningBinding.bind(itemView);
        adapter = new CommonRecyclerAdapter<Object>(){
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16555, new Class[]{Integer.TYPE}, BaseViewHolder.class)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16555, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                }
                // These numbers must stay in step with getItemViewType below; any other value
                // yields an UnKnowVH.
                switch (viewType){
                    case 1:
                        return new ItemWordVH();
                    case 2:
                        return new ItemHistoryVH();
                    default:
                        return new UnKnowVH();
                }
            }

            @Override
            public int getItemViewType(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16554, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16554, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                }
                // A null item, such as a missing word entity, matches neither check and falls
                // through to the adapter's default type.
                Object item = getItem(position);
                if(item instanceof LearningEntity.WordEntity){
                    return 1;
                }else if(item instanceof LearningEntity.HistoryEntity){
                    return 2;
                }
                return super.getItemViewType(position);
            }
        };
        // Word clicks ask the dependence to refresh the user, and history clicks report the
        // entry's type and course_show_id. Both send a TrackHelper page click carrying the same
        // page and section labels.
        adapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 16552, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 16552, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            Object item = adapter.getItem(position);
            if(item instanceof LearningEntity.WordEntity){//生词item点击
                mVipAreaDependence.refreshUser();
                TrackHelper.trackPageClick("会员专区", "点击", "内容", "智能生词本", "我正在学");

            }else if(item instanceof LearningEntity.HistoryEntity){
                LearningEntity.HistoryEntity historyEntity = (LearningEntity.HistoryEntity) item;
                mVipAreaDependence.reportEvent(historyEntity.type, historyEntity.course_show_id);
                String trackModuleName = "";
                // Only "audio" and "album" get a module name; other types are tracked with an
                // empty string. A null type throws NullPointerException, as any switch on a null
                // String does.
                switch (historyEntity.type){
                    case "audio":
                        trackModuleName = "名师讲解";
                        break;
                    case "album":
                        trackModuleName = "专辑";
                        break;
                }
                TrackHelper.trackPageClick("会员专区", "点击", trackModuleName, historyEntity.title, "我正在学");
            }
        });
        // The first item gets 10dp on its left and every item gets 10dp on its right. This gives
        // equal 10dp gaps between cards and at both ends of the row.
        binding.learningList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 16556, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 16556, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                    return;
                }
                outRect.set(parent.getChildAdapterPosition(view) == 0 ? FZUtils.dpToPx(context, 10) : 0, 0, FZUtils.dpToPx(context, 10), 0);
            }
        });
        // The list runs horizontally and is not reversed, so the word card at position 0 sits at
        // the left edge.
        binding.learningList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.learningList.setAdapter(adapter);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16551, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16551, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The outer adapter must bind a VipModuleDataItem here; other types throw
            // ClassCastException.
            bindLearningData((VipModuleDataItem) data, position);
        }
    }

    public void bindLearningData(VipModuleDataItem data, int position){
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16550, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16550, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A fresh list is built on each bind, with the word entity first and then every history
        // entry in the given order. For example, one word and three history entries give four
        // cards.
        List<Object> learningList = new ArrayList<>();
        learningList.add(data.learning.word);
        // data.learning and its history list must be non-null, since addAll on a null collection
        // throws NullPointerException.
        learningList.addAll(data.learning.history);
        adapter.setItems(learningList);
    }

    /**
     * Card for one history entry; it passes the entity and a shared LoaderOptions to the variables
     * of its data-binding layout.
     */
    public static class ItemHistoryVH<D extends LearningEntity.HistoryEntity> extends BaseViewHolder<D> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ModuleVipareaItemLearningHistoryBinding binding;

        private LoaderOptions loaderOptions;

        @Override
        public void initView(View itemView) {
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 16557, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 16557, new Class[]{View.class}, Void.TYPE);
                return;
            }
            binding = ModuleVipareaItemLearningHistoryBinding.bind(itemView);
            // Options are built once per holder and reused on every bind: 4dp rounded corners,
            // center crop, and the c7 colour as both placeholder and error image.
            LoaderOptions options = new LoaderOptions();
            options.radius(FZUtils.dpToPx(context, 4));
            options.transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            options.placeholder(R.color.c7);
            options.error(R.color.c7);
            loaderOptions = options;
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_viparea_item_learning_history;
        }

        @Override
        public void bindData(D data, int position) {
            if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16559, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16559, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else {
                bindHistory(data, position);
            }
        }

        public void bindHistory(D data, int position){
            if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16558, new Class[]{LearningEntity.HistoryEntity.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16558, new Class[]{LearningEntity.HistoryEntity.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Both binding variables are set before executePendingBindings, so the views update at
            // once with the new entity instead of on the next frame.
            binding.setHistoryEntity(data);
            binding.setLoaderOptions(loaderOptions);
            binding.executePendingBindings();
        }
    }

    /**
     * Card for the word-book entry; it only passes the entity to its data-binding layout.
     */
    public static class ItemWordVH<D extends LearningEntity.WordEntity> extends BaseViewHolder<D> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ModuleVipareaItemLearningWordBinding binding;

        @Override
        public void initView(View itemView) {
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 16560, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 16560, new Class[]{View.class}, Void.TYPE);
                return;
            }
            binding = ModuleVipareaItemLearningWordBinding.bind(itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_viparea_item_learning_word;
        }

        @Override
        public void bindData(D data, int position) {
            if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16562, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16562, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else {
                bindWord(data, position);
            }
        }

        public void bindWord(D data, int position){
            if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16561, new Class[]{LearningEntity.WordEntity.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16561, new Class[]{LearningEntity.WordEntity.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // executePendingBindings applies the new entity right away instead of waiting for the
            // next frame.
            binding.setWordEntity(data);
            binding.executePendingBindings();
        }
    }

}
