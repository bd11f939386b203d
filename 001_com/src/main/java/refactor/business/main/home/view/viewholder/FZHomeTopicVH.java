/*
 * Shows the home page topic module as a two-column grid of topic cells inside one RecyclerView.
 * bindWrapper acts only on a FZHomeTopicWrapper: the first time, it builds the inner adapter,
 * click handler and grid layout; on later binds it reuses them. It swaps in the new wrapper's
 * topics, or only refreshes the grid when handed the same wrapper again. Tapping a topic opens its
 * detail screen with a fixed source label and logs a home-module analytics event.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.home.model.bean.FZHomeTopicWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 首页话题模块vh
 */

public class FZHomeTopicVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapper last bound, compared by identity to tell a new data set from a rebind of the
     * same one.
     */
    FZHomeTopicWrapper topicWrapper;
    /**
     * Created on the first bind and kept for the life of the holder, so the click listener and
     * layout manager are set only once.
     */
    CommonRecyclerAdapter<FZHomeShowModuleWrapper.Topic> adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_home_topic;
    }

    @Override
    public void bindData(Object object, int position) {
        if (!PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 37625, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The object must be an FZHomeDataWrapper or null; bindWrapper then ignores any
            // wrapper that is not the topic subtype.
            bindWrapper((FZHomeDataWrapper) object, position);
        }
    }

    public void bindWrapper(FZHomeDataWrapper wrapper, int position) {
        if (!PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 37624, new Class[]{FZHomeDataWrapper.class, Integer.TYPE}, Void.TYPE).isSupported && wrapper != null && (wrapper instanceof FZHomeTopicWrapper)) {
            // A different wrapper instance replaces the item list. The same instance only triggers
            // notifyDataSetChanged, so edits made inside that wrapper's list still show.
            if (this.topicWrapper == null || this.topicWrapper != wrapper) {
                this.topicWrapper = (FZHomeTopicWrapper) wrapper;
                if (this.adapter == null) {
                    (this.adapter = new CommonRecyclerAdapter<FZHomeShowModuleWrapper.Topic>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public BaseViewHolder<FZHomeShowModuleWrapper.Topic> createItemViewHolder(int i) {
                            // A supported patch result supplies the cell holder instead; otherwise
                            // each cell gets a new FZHomeTopicItemVH whatever the view type.
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 37626, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (result.isSupported) {
                                return (BaseViewHolder) result.result;
                            }
                            return new FZHomeTopicItemVH();
                        }
                    }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onItemClick(View view, int position) {
                            if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 37627, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                // The topic is read from the adapter's current items at tap time;
                                // a null item opens nothing and logs nothing.
                                FZHomeShowModuleWrapper.Topic topic = adapter.getItem(position);
                                if (topic != null) {
                                    // The topic id and a fixed source label go into the intent,
                                    // started with the holder's context.
                                    context.startActivity(AptIntent.create(FZIntentCreator.class).topicDetailActivity(context, topic.id, "首页推荐"));
                                    // A tracking error is swallowed here, so it does not escape
                                    // the click handler after the detail screen has already been
                                    // started.
                                    try {
                                        FZSensorsTrack.trackEventWithPairs("Home page module", "module_name", "话题");
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    });
                    // Adapter and two-column grid are attached only inside this first-bind branch.
                    this.mRecyclerView.setAdapter(this.adapter);
                    this.mRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
                }
                // Runs for every new wrapper, including the first.
                this.adapter.setItems(this.topicWrapper.datas);
            } else if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
