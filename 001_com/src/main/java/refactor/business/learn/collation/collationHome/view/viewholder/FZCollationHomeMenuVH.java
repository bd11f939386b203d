/*
 * Shows a lesson-menu overlay for the collation home screen: a view holder that adds itself to a
 * container and lists lessons in a RecyclerView. inflateInto inflates and attaches the layout,
 * then showLessons builds the adapter once over the first non-null list it gets; later calls only
 * refresh that adapter. selectLesson makes the overlay visible, marks the matching lesson and
 * scrolls to it. Tapping a row passes the lesson to the listener and hides the menu, as does a tap
 * on the overlay's root view. Whether the menu is open is read only from itemView's visibility.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCollationHomeMenuVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // lesson menu
    CommonRecyclerAdapter<FZCollationLesson> adapter;
    /**
     * The list the adapter was built on; showLessons never swaps it once set, so the menu's
     * contents change only by mutating this same list.
     */
    ArrayList<FZCollationLesson> lessons;
    /**
     * Called with no null check on a row tap, so it must be non-null by the time the menu is used.
     */
    CollationHomeMenuItemClickListener clickListener;


    public FZCollationHomeMenuVH(CollationHomeMenuItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewholder_collation_home_lesson_menu;
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 33275, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showLessons((ArrayList<FZCollationLesson>) o, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33269, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        // A tap on the root view that no list row handles closes the menu.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is tracked on both paths, patched or not.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33276, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Needs showLessons to have run first, since lessons and adapter are used without null checks.
     * Every lesson's isSel is rewritten: with ids A, B, C and itemId "B", only B is selected and
     * the list scrolls to 1. With no match none is selected and it scrolls to 0; with duplicate
     * ids all matches are selected and the last index wins.
     */
    public void selectLesson(String itemId) {
        if (PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 33273, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        int index = 0;
        for (int i = 0; i < lessons.size(); ++i){
            FZCollationLesson l = lessons.get(i);
            if(l.lesson_id.equals(itemId)){
                index = i;
                l.isSel = true;
            }else{
                l.isSel = false;
            }
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(index);
    }

    /**
     * GONE and INVISIBLE both count as not showing.
     */
    public boolean isShowing(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33272, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) return (boolean) proxyResult.result;
        return itemView.getVisibility() == View.VISIBLE;
    }

    /**
     * The index argument is not used.
     */
    public void showLessons(ArrayList<FZCollationLesson> items, int index) {
        if (PatchProxy.proxy(new Object[]{items, new Integer(index)}, this, changeQuickRedirect, false, 33270, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only the first non-null list is adopted; later lists are ignored and the existing one is
        // just redrawn.
        if (lessons == null && items != null) {
            lessons = items;
        }

        if (adapter == null) {
            // If lessons is still null here, the adapter is built over null.
            adapter = new CommonRecyclerAdapter<FZCollationLesson>(lessons) {
                @Override
                public BaseViewHolder<FZCollationLesson> createItemViewHolder(int viewType) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33277, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxyResult.isSupported) return (BaseViewHolder) proxyResult.result;
                    return new FZCollationHomeMenuItemVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33278, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The lesson is read from the adapter at the tapped position before the menu
                    // hides.
                    clickListener.onLessonClick(adapter.getItem(position), position);
                    hideMenu();
                }
            });
            recyclerView.setAdapter(adapter);
            // LinearLayoutManager gives a vertical list.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void hideMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.GONE);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself, so getItemView is the view that
     * was attached. It then shows the lessons starting at index 0.
     */
    public void inflateInto(ViewGroup container, ArrayList<FZCollationLesson> items){
        if (PatchProxy.proxy(new Object[]{container, items}, this, changeQuickRedirect, false, 33271, new Class[]{ViewGroup.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        this.attach(view);
        container.addView(getItemView());
        showLessons(items, 0);
    }


    /**
     * Receives the tapped lesson and its adapter position.
     */
    public interface CollationHomeMenuItemClickListener {
        void onLessonClick(FZCollationLesson lesson,int position);
    }


}
