/*
 * Loads a paged topic list and turns each response into display items: an optional header that
 * holds the user's joined topics, then the page's topics, each tagged as a plain list row. Paging
 * state, isRefresh and the success handler come from the FZListDataPresenter base. This class adds
 * a keyword, which it passes to the model, and two flags that are fixed at construction.
 * hideJoined drops the joined header and every switch marker. requireKeyword blocks load-more
 * until a non-empty keyword exists.
 */
package refactor.business.circle.topic.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.bean.FZTopicList;
import refactor.business.circle.topic.contract.FZTopicListContract;
import refactor.business.circle.topic.model.FZTopicListModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTopicListPresenter extends FZListDataPresenter<FZTopicListContract.IView, FZTopicListContract.IModel, FZTopicBaseInfo> implements FZTopicListContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean hideJoined, requireKeyword;
    private String keyword;

    public FZTopicListPresenter(FZTopicListContract.IView view, boolean hideJoined, boolean requireKeyword) {
        super(view, new FZTopicListModel());
        this.hideJoined = hideJoined;
        this.requireKeyword = requireKeyword;
        view.setPresenter(this);
    }

    @Override
    public void loadMore() {
        // When PatchProxy reports the call as handled, the body below is skipped; the same guard
        // recurs throughout these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With requireKeyword set, a null or empty keyword makes load-more a no-op, so no page is
        // requested without a search term.
        if (requireKeyword && TextUtils.isEmpty(keyword))
            return;
        super.loadMore();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests rows items from the inherited start offset; the keyword goes through unchanged,
        // even when it is null.
        FZNetBaseSubscription.subscribe(model.getTopicList(keyword, start, rows), new FZNetBaseSubscriber<FZResponse<FZTopicList>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28538, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZTopicList> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 28537, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                // The joined topics (data.my) and the page (data.list) are merged before the
                // result is handed to the base success handler.
                success(buildListItems(fzResponse.data.my, fzResponse.data.list));
            }
        });
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    //  已参与的话题合为一个头部 item，其后为话题列表
    private List<FZTopicBaseInfo> buildListItems(List<FZTopicBaseInfo> joined, List<FZTopicBaseInfo> list) {
        // Either input may be null or empty and is then skipped, so two empty inputs yield an
        // empty list. Rows from list are tagged in place, not copied.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{joined, list}, this, changeQuickRedirect, false, 28534, new Class[]{List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<FZTopicBaseInfo> baseInfos = new ArrayList<>();
        if (!FZListUtils.isEmpty(joined) && !hideJoined) {
            FZTopicBaseInfo topicBaseInfo = new FZTopicBaseInfo();
            topicBaseInfo.itemType = "HASJOIN";
            topicBaseInfo.showSwitchView = true;
            topicBaseInfo.joinList = joined;
            baseInfos.add(topicBaseInfo);
        }
        if (!FZListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                FZTopicBaseInfo info = list.get(i);
                info.itemType = "LIST";
                // On a refreshed page of 3 rows the flags are true, false, false; on later pages
                // all are false. With a header present, both the header and that first row carry
                // the flag.
                info.showSwitchView = isRefresh() && i == 0 && !hideJoined;
                baseInfos.add(info);
            }
        }
        return baseInfos;
    }
}
