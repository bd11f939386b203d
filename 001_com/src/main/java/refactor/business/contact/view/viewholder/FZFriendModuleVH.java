/*
 * Binds one titled group of friends as a vertical list inside a larger list of groups, plus an
 * optional see-more link. The constructor fixes the list of all groups, whether see-more is
 * allowed, and a listener. That listener is passed down to every FZFriendVH row, so row taps and
 * follow taps reach the same place. bindModule stores the group so a later see-more click can
 * report it, sets the link's and the bottom line's visibility, and installs a new adapter for the
 * group's friends.
 */
package refactor.business.contact.view.viewholder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZFriendModuleVH extends FZBaseViewHolder {
    // Hot-patch redirect set by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last group passed to bindModule with a non-null value; it is null until then, so a
     * see-more click before any bind reports null.
     */
    private FZFriendModuleInfo moduleInfo;
    @BindView(2131298805)
    View mLine2;
    @BindView(2131297079)
    ListView mListView;
    @BindView(2131302148)
    TextView mTvSeeMore;
    @BindView(2131302369)
    TextView mTvTitle;
    /**
     * All groups in the outer list; only its size is read, to find the last position.
     */
    private List<FZFriendModuleInfo> friends;
    private FZFriendModuleListener listener;
    @BindView(R.id.line1)
    View mLine1;
    private boolean showSeeMore;

    public interface FZFriendModuleListener {
        void onFriendClick(FZFriendInfo friend);

        void onFriendFollowClick(FZFriendInfo friend);

        void onModuleClick(FZFriendModuleInfo moduleInfo);
    }

    public FZFriendModuleVH(List<FZFriendModuleInfo> friends, boolean showSeeMore, FZFriendModuleListener listener) {
        this.friends = friends;
        this.showSeeMore = showSeeMore;
        this.listener = listener;
    }

    @OnClick({2131302148})
    public void onClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            this.listener.onModuleClick(this.moduleInfo);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493519;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 29541, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindModule((FZFriendModuleInfo) item, position);
    }

    public void bindModule(final FZFriendModuleInfo moduleInfo, int position) {
        if (PatchProxy.proxy(new Object[]{moduleInfo, new Integer(position)}, this, changeQuickRedirect, false, 29539, new Class[]{FZFriendModuleInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null group leaves every view and the stored group as they were after the previous
        // bind.
        if (moduleInfo != null) {
            this.moduleInfo = moduleInfo;
            // See-more appears only when enabled and the module has at least 5 friends; 4 friends
            // hides it.
            if (!this.showSeeMore || moduleInfo.list.size() < 5) {
                this.mTvSeeMore.setVisibility(View.GONE);
            } else {
                this.mTvSeeMore.setVisibility(View.VISIBLE);
            }
            // Type 1 shows the link regardless of the rule above, e.g. with showSeeMore false and
            // 2 friends it is still visible.
            if (moduleInfo.type == 1) {
                this.mTvSeeMore.setVisibility(View.VISIBLE);
            }
            // The bottom line is hidden for the last group: with 3 groups, only position 2 hides
            // it.
            if (position == this.friends.size() - 1) {
                this.mLine2.setVisibility(View.GONE);
            } else {
                this.mLine2.setVisibility(View.VISIBLE);
            }
            this.mTvTitle.setText(moduleInfo.name);
            CommonAdapter adapter = new CommonAdapter<FZFriendInfo>(moduleInfo.list) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZFriendInfo> createViewHolder(int type) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 29542, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Each row gets the group's friend list so it can tell whether it is the last,
                    // plus the shared listener for its taps.
                    return new FZFriendVH(moduleInfo.list, FZFriendModuleVH.this.listener);
                }
            };
            this.mListView.setAdapter(adapter);
        }
    }
}
