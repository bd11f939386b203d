/*
 * Shows one ranking card as a fixed-width card holding a vertical list of audio rows. initView
 * sizes the card from the screen width, and builds an adapter whose rows are rendered by
 * FZNewFmTopRankItemVH and whose clicks open the course detail screen. bind gives the adapter at
 * most the first ten entries of the wrapper's audio list. The adapter is created in initView, so
 * bind must come after it.
 */
package refactor.business.newFm.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.business.newFm.model.bean.FZTopRankFmItemWrapper;
import refactor.common.utils.FZScreenUtils;

public class FZNewFmTopRankVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private CardView cardView;
    private CommonRecyclerAdapter<FZNewFmAudio.AudioBean> adapter;

    @Override
    public int getLayoutId() {
        return 2131493514;
    }

    @Override
    public void initView(View view) {
        // When PatchProxy.proxy reports isSupported, each method here returns without running its
        // own body.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42486, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        cardView = view.findViewById(R.id.card_view);
        recyclerView = view.findViewById(2131299975);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        // The card keeps a 325 to 375 ratio to the screen width: on a 1080px screen it is 1080 *
        // 325 / 375 = 936px. Multiplying before dividing avoids losing precision to integer
        // division.
        layoutParams.width = FZScreenUtils.getScreenWidth(context) * 325 / 375;
        cardView.setLayoutParams(layoutParams);

        adapter = new CommonRecyclerAdapter<FZNewFmAudio.AudioBean>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZNewFmAudio.AudioBean> createItemViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 42490, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZNewFmTopRankItemVH();
            }
        };
        // The click handler looks the item up by position at click time, so it follows whatever
        // list bind set last.
        adapter.setOnItemClickListener((view1, position) -> {
            if (PatchProxy.proxy(new Object[]{view1, new Integer(position)}, this, changeQuickRedirect, false, 42489, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            FZNewFmAudio.AudioBean audioBean = adapter.getItem(position);
            // A position with no item is ignored instead of starting an activity.
            if (audioBean != null) {
                FZIntentCreator creator = AptIntent.create(FZIntentCreator.class);
                context.startActivity(creator.fmCourseDetailActivity(context, audioBean.id, "列表", audioBean.title));
            }
        });
        // The default LinearLayoutManager orientation lays the rows out vertically inside the
        // card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 42488, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZTopRankFmItemWrapper) o, i);
    }

    public void bind(FZTopRankFmItemWrapper wrapper, int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 42487, new Class[]{FZTopRankFmItemWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // show at most the first ten entries
        if (wrapper.getAudioList().size() >= 10) {
            // With exactly ten entries both branches show the same rows; longer lists pass a
            // subList view of the first ten.
            adapter.setItems(wrapper.getAudioList().subList(0, 10));
        } else {
            adapter.setItems(wrapper.getAudioList());
        }
    }

}
