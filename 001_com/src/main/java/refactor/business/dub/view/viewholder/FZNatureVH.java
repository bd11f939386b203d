/*
 * Shows a horizontal RecyclerView of FZNature.ChildBean entries and opens a screen when one is
 * tapped. setItems, reached from bindData, hides the whole holder for a null or empty list.
 * Otherwise it shows the holder and, on the first non-empty call only, builds the adapter, the
 * click listener and the layout manager. mode picks the screen: 0 opens FZShowsActivity and any
 * other value opens FZCourseFilterActivity. inflateInto lets the holder be added straight into a
 * ViewGroup without an adapter.
 */
package refactor.business.dub.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.dub.model.bean.FZNature;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.home.activity.FZShowsActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZNatureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * mode is read when a click happens, not at bind time. Only 0 is special-cased; every other
     * value takes the FZCourseFilterActivity branch.
     */
    int mode = 0;

    public FZNatureVH(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return 2131493881;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created lazily by the first non-empty setItems and reused afterwards, so the listener and
     * layout manager are set up once per holder.
     */
    CommonRecyclerAdapter<FZNature.ChildBean> adapter;


    public void showView(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(itemView != null){
            itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 31877, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A non-List item throws ClassCastException here. Element types are only checked later,
        // when an element is read as a FZNature.ChildBean.
        setItems( (List<FZNature.ChildBean>) item , position);
    }

    public void hideView(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(itemView != null){
            itemView.setVisibility(View.GONE);
        }
    }

    public void setItems(List<FZNature.ChildBean> items, int position){
        if (PatchProxy.proxy(new Object[]{items, new Integer(position)}, this, changeQuickRedirect, false, 31873, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // On a null or empty list the holder is hidden, but the adapter is not cleared and keeps
        // whatever items it had.
        if (items != null && items.size() > 0){
            showView();
            if(adapter == null){
                adapter = new CommonRecyclerAdapter<FZNature.ChildBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public BaseViewHolder<FZNature.ChildBean> createItemViewHolder(int viewType) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 31878, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        return new FZNatureItemVH();
                    }
                };
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onItemClick(View v, int position) {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 31879, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The bean is looked up by position at click time, so it reflects the
                        // adapter's list as of the most recent setItems.
                        FZNature.ChildBean bean = adapter.getItem(position);
                        // A tracking failure is swallowed so that the navigation below still runs.
                        try {
                            //一级分类
                            FZSensorsTrack.trackEventWithPairs("video_Label", "一级分类");
                        } catch (Exception e) {

                        }
                        if(bean != null){
                            if(mode == 0){
                                // In mode 0, type 1 passes 0 as the last HomeShowsParamas argument
                                // and any other type passes 1; for example, a bean with type 2
                                // passes 1.
                                if(bean.type == 1){
                                    context.startActivity(FZShowsActivity.createIntent(context, new FZShowsActivity.HomeShowsParamas(bean.nature_title,bean.getKey(),bean.id, 0)));
                                }else{
                                    context.startActivity(FZShowsActivity.createIntent(context, new FZShowsActivity.HomeShowsParamas(bean.nature_title,bean.getKey(),bean.id, 1)));
                                }
                            } else{
                                context.startActivity(FZCourseFilterActivity.createNatureIntent(context, bean.nature_title, bean.id));
                            }
                        }
                    }
                });
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            }
            // This runs on every non-empty call, including the first, once the adapter is
            // guaranteed to exist.
            adapter.setItems(items);
        }else{
            hideView();
        }
    }

    public void inflateInto(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 31874, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // With attachToRoot false, the container only supplies layout parameters. The holder is
        // attached to the new view before that view is added to container.
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        this.attach(view);
        container.addView(this.getItemView());
    }
}
