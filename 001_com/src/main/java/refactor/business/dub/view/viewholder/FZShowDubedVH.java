/*
 * Shows a horizontal strip of users from a list of FZShowDubedUser inside a RecyclerView and sends
 * a tap on any item to one callback. attachTo inflates the layout into a parent, and bindData or
 * bindUsers then fill the list. The adapter, layout manager, click handler and overlap decoration
 * are created only on the first successful bind. A tap sends tracking events and then calls
 * onOtherDubbingClick, but only while a DubbingArt is set, either through the constructor or
 * through setDubbingArt.
 */
package refactor.business.dub.view.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.business.dub.presenter.TrackHelper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZShowDubedVH extends FZBaseViewHolder {

    @BindView(R.id.lv_users)
    RecyclerView mRecyclerView;

    DubbingArt dubbingArt;
    List<FZShowDubedUser> users;
    CommonRecyclerAdapter<FZShowDubedUser> adapter;
    dubedClickListener clickListener;
    /**
     * Set by the first bind that has a user list and a bound RecyclerView. From then on, every
     * bind hides the view and returns without touching the list, so the items shown are those from
     * that first successful bind.
     */
    boolean started;

    public FZShowDubedVH(DubbingArt dubbingArt, dubedClickListener clickListener) {
        this.dubbingArt = dubbingArt;
        this.clickListener = clickListener;
    }

    public void hide() {
        if (itemView != null) itemView.setVisibility(View.GONE);
    }

    public void show() {
        if (itemView != null) itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindData(Object object, int position) {
        bindUsers((List<FZShowDubedUser>) object, position);
    }

    public void bindUsers(List<FZShowDubedUser> users, int position) {
        // A null argument keeps the list stored earlier, so a bind with null can still show users
        // from a previous call if nothing has started yet.
        if (users != null) this.users = users;
        if (this.users == null || mRecyclerView == null || started) {
            hide();
            return;
        }
        started = true;
        show();
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<FZShowDubedUser>() {
                @Override
                public BaseViewHolder<FZShowDubedUser> createItemViewHolder(int viewType) {
                    return new FZShowDubedItemVH();
                }
            };
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The tapped position is ignored, and every item leads to the same callback;
                    // while dubbingArt is null a tap does nothing.
                    if (dubbingArt != null) {
                        // Exceptions from the tracking calls are swallowed, so the callback below
                        // still runs when tracking fails.
                        try {
                            TrackHelper.getInstance().getParams().put("click_location", "其他人配音");
                            TrackHelper.getInstance().sendCurrentTrack();
                            FZSensorsTrack.trackEventWithPairs("works_click", "click_position", "其他人配音");
                        } catch (Exception e) {}
                        if (clickListener != null) clickListener.onOtherDubbingClick();
                    }
                }
            });
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every child except the first gets a negative left offset of 6dp, so each
                    // item overlaps the one before it. For example, the item at position 2 is
                    // drawn 6dp into item 1.
                    if (parent.getChildLayoutPosition(view) != 0) {
                        outRect.left = -FZUtils.dpToPx(context, 6);
                    }
                }
            });
        }
        adapter.setItems(this.users);

    }

    @Override
    public int getLayoutId() {
        return 2131493810;
    }

    public void attachTo(ViewGroup parent) {
        // Inflated with attachToRoot false, so the view joins parent only through the explicit
        // addView below.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        attach(view);
        parent.addView(getItemView());
    }

    public void setDubbingArt(DubbingArt dubbingArt) {
        this.dubbingArt = dubbingArt;
    }

    /**
     * Callback for a tap on any user in the strip.
     */
    public interface dubedClickListener {
        void onOtherDubbingClick();
    }
}
