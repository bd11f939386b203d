/*
 * Loads the word list for the view's plan type and lets the user add one of its words to their
 * plan. Each request's subscription goes into the inherited subscriptions collection. loadData
 * rebuilds dataList from the response and appends a footer entry. addWord marks the matching
 * entry, asks the plan tab to refresh, and on a user's first add also posts a BookChangeEvent and
 * opens the first-choose-book screen, with that first time recorded in a preference indexed by
 * uid.
 */
package refactor.business.plan;

import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.fz.module.common.utils.prefer.PreferProcessFactory;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.event.BookChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.plan.data.PlanWordData;
import refactor.common.base.FZListDataPresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class PlanWordListPresenter extends FZListDataPresenter<PlanWordListContract.View, String, Object> implements PlanWordListContract.Presenter {
    public PlanWordListPresenter(PlanWordListContract.View view, String planId) {
        super(view, planId);
    }
    /**
     * Reads the uid of the user held by FZLoginManager; addWord uses it as the index of its
     * per-user preference flag.
     */
    private int getUid()
    {
        return FZLoginManager.getInstance().getUser().uid;
    }
    @Override
    public void loadData() {
        // Clearing before the request makes a reload replace the entries rather than append to
        // them, and leaves the list empty while the request is pending.
        dataList.clear();
        view.showLoading();
        subscriptions.add(
                FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getPlanWordList(view.getPlanType()),
                        new FZNetBaseSubscriber<FZResponse<List<PlanWordData>>>() {
                            @Override
                            public void showMiniToastDialog(FZResponse<List<PlanWordData>> response) {
                                super.showMiniToastDialog(response);
                                // Server items come first and the footer comes last, so a response
                                // of 5 words leaves 6 entries in dataList.
                                dataList.addAll(response.data);
                                // trailing footer item
                                dataList.add(new PlanWordData(true));
                                view.showList(false);
                            }

                            @Override
                            public void showToast(String err) {
                                super.showToast(err);
                                // The error message goes to the inherited fail, and dataList stays
                                // empty from the clear above.
                                fail(err);
                            }
                        })
        );
    }

    @Override
    public void addWord(PlanWordData word) {
        subscriptions.add(
                FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().addPlan("words", word.id),
                        new FZNetBaseSubscriber<FZResponse>() {
                            @Override
                            public void showMiniToastDialog(FZResponse response) {
                                super.showMiniToastDialog(response);
                                // The match is by identity, so is_add is set only when this exact
                                // object is still in dataList; a word object left over from before
                                // a reload stays unchanged.
                                for (Object obj : dataList) {
                                    if (obj == word) {
                                        word.is_add = "1";
                                        break;
                                    }
                                }
                                //通知更新我的计划
                                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                                view.showList(false);
                                // The flag defaults to true and is written false before the event
                                // is posted, so this block runs once per uid: on the first
                                // successful add only.
                                if(PreferProcessFactory.getProcess("module_main").getIndexedBoolean(getUid()  ,"key_planwordlistpresenter_tofirstchoosebook", true))
                                {
                                    PreferProcessFactory.getProcess("module_main").putIndexed(getUid()  ,"key_planwordlistpresenter_tofirstchoosebook", false);
                                    EventBus.getDefault().post(new BookChangeEvent(word.id));
                                    WordBookRouter.openFirstChooseBook(word.id);

                                }
                            }

                            // A failed add changes no local state, so is_add keeps its old value.
                            @Override
                            public void showToast(String err) {
                                super.showToast(err);
                            }
                        })
        );
    }
}
