/*
 * Shows a list that mixes section titles (FZTextTitle) and users (FZBaseUser), held in the
 * presenter's data list, which the adapter reads directly. Titles map to view type 1 and users to
 * type 2, and user rows pass follow toggles to the presenter. A long press on a user offers to pin
 * or unpin it. A tap opens a private message carrying the presenter's DubbingArt if there is one,
 * or else the user's home page. The presenter reports back through the contract's view methods,
 * which rebind one row, refresh the whole list or show a toast.
 */
package refactor.business.me.view;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.space.message.user.PrivateMsgActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.me.contract.FZMyFansContract;
import refactor.business.me.model.bean.FZBaseUser;
import refactor.business.me.model.bean.FZTextTitle;
import refactor.business.me.view.viewholder.FZMyFansVH;
import refactor.business.me.view.viewholder.FZTitleFansVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

// 我的粉丝
public class FZMyFansFragment extends FZListDataFragment<FZMyFansContract.Presenter, Object> implements FZMyFansContract.View {
    /**
     * Static hook passed to most PatchProxy.proxy calls below; when a call reports isSupported for
     * a method's id, that method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null, so createViewHolder also yields null here; rows are built by the adapter from
     * createAdapter instead.
     */
    public FZBaseViewHolder<Object> createHolder() {
        return null;
    }

    @Override
    public String getHeaderTitle() {
        // The cast relies on the patch producing a String, matching the String.class given as the
        // return type; otherwise the title comes from a string resource.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41671, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(2131822989);
    }

    @Override
    public String getFooterTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41670, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(2131823270);
    }

    @Override
    public void showSetTopError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41667, new Class[0], void.class).isSupported) {
            return;
        }
        showToast(2131824155);
    }

    @Override
    public void showCancelTopSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41669, new Class[0], void.class).isSupported) {
            return;
        }
        showToast(2131824152);
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41663, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // The adapter is backed directly by the presenter's list, so positions used by
        // notifyItemChanged, showFollowError and the long-click handler index that same list.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 41677, new Class[]{int.class}, int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Example: a list [FZTextTitle, FZBaseUser, FZBaseUser] yields types 1, 2, 2;
                // items of any other class fall back to the base adapter's type.
                if (getItem(position) instanceof FZTextTitle) {
                    return 1;
                } else if (getItem(position) instanceof FZBaseUser) {
                    return 2;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 41678, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                switch (type) {
                    case 1:
                        return new FZTitleFansVH<>();
                    case 2:
                        return new FZMyFansVH(new FZFollowListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFollowChanged(String uid, final int status) {
                                if (PatchProxy.proxy(new Object[]{uid, Integer.valueOf(status)}, this, changeQuickRedirect, false, 41679, new Class[]{String.class, int.class}, void.class).isSupported) {
                                    return;
                                }
                                // Follow toggles go straight to the presenter with the row
                                // position; the result reaches the view through notifyItemChanged
                                // or showFollowError.
                                mPresenter.follow(uid, status);
                            }
                        });
                }
                // Reached only for types other than 1 and 2, so no holder is created for them.
                return null;
            }
        };
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41674, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createHolder();
    }

    @Override
    public void notifyItemChanged(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 41664, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // notifyItemChanged and showFollowError do the same thing, a single-row rebind at the given
        // position.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyListChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41672, new Class[0], void.class).isSupported) {
            return;
        }
        // Rebinds every row, since any part of the shared list may have changed, such as a user
        // moving after pinning.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFollowError(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 41665, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Only the row at position is rebound; no message is shown to the user.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41661, new Class[0], void.class).isSupported) {
            return;
        }
        // The base setup runs first, and mAdapter is used right after it to attach the long-click
        // listener.
        super.setupRecyclerView();
        mAdapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(View v, final int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, Integer.valueOf(position)}, this, changeQuickRedirect, false, 41675, new Class[]{View.class, int.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only user rows open a dialog, but true is returned for every row, so a long
                // press on a title still counts as handled and does not fall through to a click.
                if (mPresenter.getDataList().get(position) instanceof FZBaseUser) {
                    final FZBaseUser user = (FZBaseUser) mPresenter.getDataList().get(position);
                    // The dialog has one item, '取消置顶' (unpin) for a pinned user and '置顶' (pin)
                    // otherwise, so which is always 0 in onClick.
                    String items = user.isTop() ? "取消置顶" : "置顶";
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle(user.nickname).setItems(new String[]{items}, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // Even when a patch takes over, trackDialog still runs before
                            // returning, so analytics records the click either way.
                            if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 41676, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                return;
                            }
                            // The progress indicator covers the pending pin or unpin request.
                            showProgress();
                            // isTop() is read again at click time; cancelTop takes only the uid,
                            // while setTop also gets the row position. In both, uid + "" turns the
                            // uid into its string form.
                            if (user.isTop()) {
                                mPresenter.cancelTop(user.uid + "");
                            } else {
                                mPresenter.setTop(user.uid + "", position);
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.create().show();
                }
                return true;
            }
        });
    }

    public void showLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41668, new Class[0], void.class).isSupported) {
            return;
        }
        showToast(2131824153);
    }

    @Override
    public void showCancelTopError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41666, new Class[0], void.class).isSupported) {
            return;
        }
        showToast(2131824156);
    }

    @Override
    public void showList(boolean show) {
        // The boolean is boxed as a Byte, 1 or 0, in the argument array, while the declared
        // parameter type stays boolean.class.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 41673, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.showList(show);

        // Each shown page also hides the soft keyboard (e.g. after a search).
        FZViewUtils.hideSoftInput(mRefreshView.getRecyclerView());
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, Integer.valueOf(position)}, this, changeQuickRedirect, false, 41662, new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        // getItem reads the same list the adapter was built on, so position indexes the
        // presenter's data; only user rows react to a tap.
        if (mAdapter.getItem(position) instanceof FZBaseUser) {
            FZBaseUser user = (FZBaseUser) mAdapter.getItem(position);
            if (user != null) {
                // A non-null DubbingArt sends the avatar, nickname and uid as a string, plus the
                // art, to a private message; without art, the home page opens with a last argument
                // of 0 when isMyself() is true.
                DubbingArt art = mPresenter.getDubbingArt();
                if (art != null) {
                    startActivity(PrivateMsgActivity.newIntentWithArt(user.avatar, user.nickname, String.valueOf(user.uid), art));
                } else {
                    // 非本人时传 1
                    startActivity(AptIntent.create(FZIntentCreator.class)
                            .personHomeActivity(mActivity, user.uid + "", mPresenter.isMyself() ? 0 : 1));
                }
            }
        }
    }

    @Override
    public void scrollToTop() {
        // Jumps to the first row directly, with no patch check.
        scrollToPosition(0);
    }

    /**
     * A new search starts from an empty list; the presenter then adds the first page of results.
     */
    @Override
    public void clearSearchResult() {
        // Because the adapter shares this list, clearing it empties the adapter too;
        // notifyDataSetChanged must follow, or the RecyclerView keeps showing the removed rows.
        mPresenter.getDataList().clear();
        mAdapter.notifyDataSetChanged();
    }
}
