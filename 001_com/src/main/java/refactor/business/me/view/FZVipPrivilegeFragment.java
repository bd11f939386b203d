/*
 * Shows the VIP privilege page as a three-column grid of mixed rows: vertical privilege tiles,
 * horizontal privilege rows, section titles and "more" rows. The adapter is built over
 * mPresenter.getItems() and maps each item's class to a view type and a holder. A span lookup
 * gives tiles one column and every other known row the full width. Tapping a privilege finds it in
 * mPresenter.getPrivileges() by url, opens FZPrivilegeDetailActivity at that index and logs an
 * analytics event named after the presenter title.
 */
package refactor.business.me.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import refactor.business.me.activity.FZPrivilegeDetailActivity;
import refactor.business.me.contract.FZVipPrivilegeContract;
import refactor.business.me.model.bean.FZTextMore;
import refactor.business.me.model.bean.FZTextTitle;
import refactor.business.me.model.bean.FZVipPrivilegeHorizontal;
import refactor.business.me.model.bean.FZVipPrivilegeVertical;
import refactor.business.me.view.viewholder.FZTextMoreVH;
import refactor.business.me.view.viewholder.FZTextTitleVH;
import refactor.business.me.view.viewholder.FZVipPrivilegeHorizontalVH;
import refactor.business.me.view.viewholder.FZVipPrivilegeVerticalVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZErrorViewHolder;

public class FZVipPrivilegeFragment extends FZBaseFragment<FZVipPrivilegeContract.Presenter> implements FZVipPrivilegeContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131300039)
    RecyclerView mRvRoot;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public FZVipPrivilegeFragment() {
    }

    @Override
    public void showContent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41859, new Class[0], Void.TYPE).isSupported) {
            // Rebinds every row from the adapter's items; getAdapter() is only non-null after
            // onCreateView has attached the adapter.
            this.mRvRoot.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] args = new Object[]{inflater, container, savedInstanceState};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41857, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            View view = inflater.inflate(2131493451, container, false);
            this.unbinder = ButterKnife.bind(this, view);
            // The adapter is final so that the click listener and the span lookup below can read
            // items from it.
            final CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(this.mPresenter.getItems()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                    Object[] args = new Object[]{viewType};
                    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41861, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    } else {
                        BaseViewHolder holder;
                        // The type numbers must match getItemViewType below: 1 is a vertical tile,
                        // 2 a horizontal row, 3 a title and 4 a more row; any other type gets an
                        // FZErrorViewHolder.
                        switch(viewType) {
                            case 1:
                                holder = new FZVipPrivilegeVerticalVH();
                                break;
                            case 2:
                                holder = new FZVipPrivilegeHorizontalVH();
                                break;
                            case 3:
                                holder = new FZTextTitleVH();
                                break;
                            case 4:
                                holder = new FZTextMoreVH();
                                break;
                            default:
                                holder = new FZErrorViewHolder();
                        }

                        return holder;
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    Object[] args = new Object[]{position};
                    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41860, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    } else if (this.getItem(position) instanceof FZVipPrivilegeVertical) {
                        return 1;
                    } else if (this.getItem(position) instanceof FZTextTitle) {
                        return 3;
                    } else if (this.getItem(position) instanceof FZTextMore) {
                        return 4;
                    } else {
                        // Items of none of the four classes fall back to the base adapter's type,
                        // which then reaches the default branch of createItemViewHolder unless it
                        // happens to be 1 to 4.
                        return this.getItem(position) instanceof FZVipPrivilegeHorizontal ? 2 : super.getItemViewType(position);
                    }
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    Object[] args = new Object[]{view, position};
                    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41862, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    if (!result.isSupported) {
                        // Only the two privilege row classes carry a url, so clicks on title and
                        // more rows leave url null and do nothing.
                        String url = null;
                        if (adapter.getItem(position) instanceof FZVipPrivilegeHorizontal) {
                            url = ((FZVipPrivilegeHorizontal)adapter.getItem(position)).privilege.url;
                        } else if (adapter.getItem(position) instanceof FZVipPrivilegeVertical) {
                            url = ((FZVipPrivilegeVertical)adapter.getItem(position)).privilege.url;
                        }

                        if (url != null) {
                            // Index of the clicked privilege in the full list, 0 if not found
                            int pos = 0;
                            Iterator iterator = FZVipPrivilegeFragment.this.mPresenter.getPrivileges().iterator();

                            while(iterator.hasNext()) {
                                VipPrivilege item = (VipPrivilege)iterator.next();
                                // Matches by url, so the first privilege with that url wins. For
                                // example, if the third privilege in the list holds the url, pos
                                // becomes 2.
                                if (item.url.equals(url)) {
                                    pos = FZVipPrivilegeFragment.this.mPresenter.getPrivileges().indexOf(item);
                                    break;
                                }
                            }

                            // The privileges are copied into a new ArrayList before being handed
                            // to the jump builder together with the start position.
                            FZPrivilegeDetailActivity.buildJump(FZVipPrivilegeFragment.this.getContext(), pos, new ArrayList(FZVipPrivilegeFragment.this.mPresenter.getPrivileges()), false).start();
                            // The presenter title doubles as the event name. When there is no
                            // title nothing is tracked, but the detail screen has already been
                            // started.
                            String event = FZVipPrivilegeFragment.this.mPresenter.getTitle();
                            if (event != null) {
                                YouMengEvent.trackSimpleEvent(event);
                            }

                        }
                    }
                }
            });
            // Three columns, so every span size returned below is out of 3.
            final GridLayoutManager manager = new GridLayoutManager(this.mActivity, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getSpanSize(int position) {
                    Object[] args = new Object[]{position};
                    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41863, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    } else if (adapter.getItem(position) instanceof FZVipPrivilegeVertical) {
                        return 1;
                    } else if (adapter.getItem(position) instanceof FZTextTitle) {
                        return 3;
                    } else if (adapter.getItem(position) instanceof FZTextMore) {
                        return 3;
                    } else {
                        return adapter.getItem(position) instanceof FZVipPrivilegeHorizontal ? 3 : 0;
                    }
                }
            });
            // Attached only after the adapter, the click listener and the span lookup have been
            // configured.
            this.mRvRoot.setLayoutManager(manager);
            this.mRvRoot.setAdapter(adapter);
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41858, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Releases the bound RecyclerView field after the base class has torn down the view.
            this.unbinder.unbind();
        }
    }
}
