/*
 * Presenter for a topic detail list whose first page and later pages come from two different
 * requests. loadData fetches the topic together with its hot and discussion lists. loadMore pages
 * through discussions by startIndex and pageSize. buildItemList turns each response into typed
 * items: a header at index 0, then HOT items, then DISCUSS items. It marks each item's support
 * state from local like records for the logged-in user. start registers with EventBus and
 * unsubscribe unregisters. Two handlers patch items in place: one updates comment counts, and the
 * other applies a debate vote broadcast from elsewhere through updateClaimSupport.
 */
package refactor.business.circle.topic.presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.FZApplicationCompat;
import refactor.business.FZEventBusAction;
import refactor.business.circle.topic.bean.FZDebateEventBusAction;
import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.bean.FZTopicCommentCountChangedInfo;
import refactor.business.circle.topic.bean.FZTopicInfo;
import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicDetailContract;
import refactor.business.circle.topic.model.FZTopicDetailModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.service.db.dao.FZCommentLikeRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZTopicDetailPresenter extends FZListDataPresenter<FZTopicDetailContract.IView, FZTopicDetailContract.IModel, FZTopicItemInfo> implements FZTopicDetailContract.IPresenter {

    /**
     * The same topic id is used for both the first-page request and the discussion-paging request.
     */
    public String topicId;

    public FZTopicDetailPresenter(String topicId, FZTopicDetailContract.IView view) {
        super(view, new FZTopicDetailModel());
        this.topicId = topicId;
    }

    @Override
    public void start() {
        super.start();
        // The guard is needed because start can run more than once, and EventBus throws when the
        // same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public void loadData() {
        FZNetBaseSubscription.subscribe(dataModel.getTopicInfo(topicId), new FZNetBaseSubscriber<FZResponse<FZTopicInfo>>() {

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZTopicInfo> response) {
                super.showMiniToastDialog(response);
                try {
                    // Analytics failures are swallowed so they cannot block showing the topic and
                    // the list.
                    FZSensorsTrack.trackEventWithPairs("Topic_Homepage",
                            "Topic_Name", response.data.topic.title,
                            "Topoc_ID", response.data.topic.id,
                            "Host_ID", response.data.topic.uid);
                } catch (Exception ignore) {
                }
                dataView.showTopicInfo(response.data.topic);
                // Only the first page has a header and hot items, so buildItemList gets all three
                // parts here.
                onLoadSuccess(buildItemList(response.data.topic, response.data.hot, response.data.discuss));
            }
        });
    }

    @Override
    public void loadMore() {
        // startIndex moves forward before the request. For example, with startIndex 0 and pageSize
        // 10, the request starts at 10; if it fails, showToast resets it to 0, so a retry asks for
        // the same page.
        startIndex += pageSize;
        FZNetBaseSubscription.subscribe(dataModel.getTopicDiscussList(topicId, startIndex, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZTopicItemInfo>>>() {
            @Override
            public void showToast(String msg) {
                startIndex -= pageSize;
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZTopicItemInfo>> response) {
                super.showMiniToastDialog(response);
                // Passing null for the topic and the hot list makes later pages add only DISCUSS
                // items.
                onLoadSuccess(buildItemList(null, null, response.data));
            }
        });
    }

    /**
     * 请求返回的itemdata构建recyclerView的数据
     */
    private List<FZTopicItemInfo> buildItemList(FZTopicBaseInfo topicBaseInfo, List<FZTopicItemInfo> hotList, List<FZTopicItemInfo> discussList) {

        List<FZTopicItemInfo> itemDataList = new ArrayList<>();
        if (topicBaseInfo != null) {
            FZTopicItemInfo headerItemInfo = new FZTopicItemInfo();
            //数据库查找用户id是否存在点赞记录
            boolean isExist = FZCommentLikeRecordDao.getInstance().isExist(topicBaseInfo.id, "topic_debate_positive", FZLoginManager.getInstance().getUser().uid + "");
            if (isExist) {
                topicBaseInfo.isClaimSupport = true;
            } else {
                boolean flag = FZCommentLikeRecordDao.getInstance().isExist(topicBaseInfo.id, "topic_debate_negative", FZLoginManager.getInstance().getUser().uid + "");
                topicBaseInfo.isCounterClaimSupport = flag;
            }
            headerItemInfo.topicBaseInfo = topicBaseInfo;
            headerItemInfo.themeName = topicBaseInfo.title;
            headerItemInfo.itemType = "HEADER";
            itemDataList.add(headerItemInfo);
        }
        if (!FZListUtils.isEmpty(hotList)) {
            for (int i = 0; i < hotList.size(); i++) {
                FZTopicItemInfo hotItemInfo = hotList.get(i);
                hotItemInfo.itemType = "HOT";
                // Only the first hot item shows the switch view.
                hotItemInfo.showSwitchView = i == 0;
                if (topicBaseInfo != null) {
                    hotItemInfo.themeName = topicBaseInfo.title;
                    hotItemInfo.topicBaseInfo = topicBaseInfo;
                }
                // Support state is looked up per item by its id and the current user's uid, using
                // the topic_discuss record type written by supportDiscuss.
                boolean isSupport = FZCommentLikeRecordDao.getInstance().isExist(hotItemInfo.id, "topic_discuss", FZLoginManager.getInstance().getUser().uid + "");
                hotItemInfo.isSupport = isSupport;
                itemDataList.add(hotItemInfo);
            }
        }
        if (!FZListUtils.isEmpty(discussList)) {
            for (int i = 0; i < discussList.size(); i++) {
                FZTopicItemInfo discussItemInfo = discussList.get(i);
                discussItemInfo.itemType = "DISCUSS";
                // The first discussion item shows the switch view only while isRefresh is set, so
                // pages appended by loadMore do not add a second switch.
                discussItemInfo.showSwitchView = i == 0 && isRefresh;
                if (topicBaseInfo != null) {
                    discussItemInfo.themeName = topicBaseInfo.title;
                    discussItemInfo.topicBaseInfo = topicBaseInfo;
                }
                boolean isSupport = FZCommentLikeRecordDao.getInstance().isExist(discussItemInfo.id, "topic_discuss", FZLoginManager.getInstance().getUser().uid + "");
                discussItemInfo.isSupport = isSupport;
                itemDataList.add(discussItemInfo);
            }
        }

        return itemDataList;
    }

    @Override
    public void supportDebate(final String topicDiscussId, boolean claim) {
        // The header is updated before the request, so the count rises by one even if the server
        // later fails. This method does not post the EventBus event, so onDebateSupported does not
        // add a second increment for the same tap.
        updateClaimSupport(topicDiscussId,claim) ;
        //保存数据库
        FZCommentLikeRecordDao.getInstance().addLikeRecord(topicDiscussId, claim ? "topic_debate_positive" : "topic_debate_negative");
        FZNetBaseSubscription.subscribe(dataModel.supportDebate(topicDiscussId, claim), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                FZToast.show(FZApplicationCompat.getAppContext(), response.msg);
            }
        });
    }


    @Override
    public void supportDiscuss(final String topicDiscussId, final int position) {
        //保存数据库
        FZCommentLikeRecordDao.getInstance().addLikeRecord(topicDiscussId, "topic_discuss");
        FZNetBaseSubscription.subscribe(dataModel.supportDiscuss(topicDiscussId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                FZTopicItemInfo itemInfo = getDataList().get(position);
                itemInfo.isSupport = true;
                getDataList().set(position, itemInfo);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(FZEventBusAction<FZTopicCommentCountChangedInfo> fzEventBusAction) {
        // Only events with this action string are handled; other FZEventBusAction events delivered
        // to this method are ignored.
        if (fzEventBusAction.action.equals("com.prilavex.peiyin.ACTION_TOPIC_COMMENT_COUNT_CHANGED")) {
            FZTopicCommentCountChangedInfo info = fzEventBusAction.data;
            if (info != null && !FZListUtils.isEmpty(getDataList())) {
                for (int i = 0; i < getDataList().size(); i++) {
                    FZTopicItemInfo itemInfo = getDataList().get(i);
                    // Only HOT and DISCUSS items can match, and a discussion that appears in both
                    // sections gets both copies updated, with one list refresh for each match.
                    if ((itemInfo.itemType.equals("DISCUSS")||itemInfo.itemType.equals("HOT"))
                            &&itemInfo.id.equals(info.topicDiscussId)) {//只找到该id,改变其评论条数
                        itemInfo.comments = info.totalCount;

                        dataList.set(i,itemInfo);
                        dataView.refreshList();
                    }
                }

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDebateSupported(FZEventBusAction<FZDebateEventBusAction> fzEventBusAction) {
        if (fzEventBusAction.action.equals("com.prilavex.peiyin.ACTION_TOPIC_DEBATE_SUPPORT_SUC")) {
            // The event's action and flag are passed as the claim id and the side, matching what
            // FZPushWorksPresenter.supportDebate posts.
            updateClaimSupport(fzEventBusAction.data.action, fzEventBusAction.data.flag);

        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // This unregisters the subscription made in start, so the presenter stops receiving events
        // after it is unsubscribed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 修改支持观点的状态
     * @param claimId
     * @param claim          是否是支持正方
     */
    private void updateClaimSupport(String claimId, boolean claim){
        try {
            // Only the item at index 0 is checked, because buildItemList puts the header there on
            // a first page. Any exception, such as an empty list or an item with no topicBaseInfo,
            // is swallowed and leaves the list unchanged. For example, if claim is true and
            // claim_num is 12, it becomes 13, isClaimSupport becomes true and
            // isCounterClaimSupport becomes false; the other side's count is left as it was.
            if (claimId.equals(dataList.get(0).topicBaseInfo.id)){//如果是一致改变该item的状态
                dataList.get(0).topicBaseInfo.isClaimSupport = claim ;
                dataList.get(0).topicBaseInfo.isCounterClaimSupport = !claim ;
                if (claim){//正方
                    dataList.get(0).topicBaseInfo.claim_num = dataList.get(0).topicBaseInfo.claim_num +1 ;
                }else{//反方
                    dataList.get(0).topicBaseInfo.counter_claim_num = dataList.get(0).topicBaseInfo.counter_claim_num+1 ;
                }
                dataView.refreshList();
            }
        }catch (Exception e){

        }
    }

}
