/*
 * Holds the list state and the network calls behind the plan bottom sheet. setPlanIndexEntity
 * builds the list of choosable daily amounts and marks the one that matches the plan's stored
 * number, and setCurrentByPosition moves that mark as the user scrolls. needSubmit compares the
 * current index with the starting one, and submit sends the chosen value to the server. deletePlan
 * sends a delete request and posts either the response or a built failure response to
 * planDelLiveData, which the fragment observes.
 */
package refactor.business.plan;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.logger.FZLogger;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.data.FZResponseFactory;
import refactor.business.plan.data.PlanIndexEntity;
import refactor.common.base.FZBaseMvvmViewModel;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class CommonPlanBottomSheetViewModel extends FZBaseMvvmViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PlanIndexEntity planIndexEntity;
    /**
     * Shared by reference with the fragment's adapter, so its indices are the same adapter
     * positions that current holds.
     */
    protected List<PlanItem> listData = new ArrayList<>();
    /**
     * Index that matched the stored amount when the list was built; needSubmit compares against
     * it.
     */
    private int originCurrent;
    /**
     * Index of the selected item; the fragment's initial scroll, submit and getCurrentPlanItem all
     * read it.
     */
    public int current;
    /**
     * Carries the delete outcome; postValue lets the network callbacks set it from any thread.
     */
    protected MutableLiveData<FZResponse> planDelLiveData = new MutableLiveData<>();

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
    }

    public void setPlanIndexEntity(PlanIndexEntity planIndexEntity) {
        if (PatchProxy.proxy(new Object[]{planIndexEntity}, this, changeQuickRedirect, false, 43022, new Class[]{PlanIndexEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.planIndexEntity = planIndexEntity;
        // 首尾各加一个空白项
        listData.add(PlanItem.createEmpty());
        // Five real items are added: audio plans get 10 to 50 minutes in steps of 10, and other
        // plans get 1 to 5 with unit 个, so with the two blanks the list holds 7 items.
        for (int i = 1; i < 6; i++) {
            if ("audio".equals(this.planIndexEntity.type)) {
                PlanItem item = new PlanItem(i * 10, "分钟", false);
                listData.add(item);
            } else {
                PlanItem item = new PlanItem(i, false);
                listData.add(item);
            }
        }
        listData.add(PlanItem.createEmpty());
        // The first item whose value equals the plan's num becomes selected and sets both current
        // and originCurrent; e.g. an audio num of 30 gives index 3. When nothing matches, both
        // keep their earlier values, which are 0 on the first call.
        for (int i = 0; i < listData.size(); i++) {
            PlanItem item = listData.get(i);
            if (item.value == planIndexEntity.num) {
                item.selected = true;
                current = i;
                originCurrent = i;
                break;
            }
        }
    }

    /**
     * Sets current and makes that item the only one selected, clearing the flag on every other
     * item.
     */
    public void setCurrentByPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 43023, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        current = position;
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).selected = (i == current);
        }

    }

    /**
     * One list row, holding an amount, its unit text and whether it is the selected row.
     */
    public static class PlanItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int value;
        public String unit;
        public boolean selected;

        public PlanItem(int value, boolean selected) {
            this.value = value;
            // This constructor always uses the unit 个.
            this.unit = "个";
        }

        public PlanItem(int value, String unit, boolean selected) {
            this.value = value;
            this.unit = unit;
        }

        public static PlanItem createEmpty() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43031, new Class[0], PlanItem.class);
            if (proxy.isSupported) {
                return (PlanItem) proxy.result;
            }
            // Blank end item with value -1 and unit 个.
            return new PlanItem(-1, false);
        }
    }

    /**
     * Sends updatePlanNum with the plan id and the value at current. On success it posts the
     * plan-tab refresh event, shows a success toast and logs type, title and id; on failure
     * showToast shows the message and logs the same fields.
     */
    public void submit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().updatePlanNum(planIndexEntity.id, listData.get(current)
                        .value),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43027, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());

                        ToastUtils.show("计划修改成功");

                        FZLogger.log(FZLogger.formatTag(CommonPlanBottomSheetViewModel.this.TAG), String.format("计划修改成功: type == %s， title == %s  , id == %s",
                                planIndexEntity.type, planIndexEntity.getNormalTitle(), planIndexEntity.id));
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43028, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.show("计划修改失败:" + msg);
                        FZLogger.log(FZLogger.formatTag(CommonPlanBottomSheetViewModel.this.TAG), String.format("计划修改失败: type == %s， title == %s  , id == %s",
                                planIndexEntity.type, planIndexEntity.getNormalTitle(), planIndexEntity.id));
                    }
                });
    }

    /**
     * True when the selected index differs from the starting one, so moving away and back again
     * gives false.
     */
    public boolean needSubmit() {
        return originCurrent != current;
    }

    public PlanItem getCurrentPlanItem() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43026, new Class[0], PlanItem.class);
        if (proxy.isSupported) {
            return (PlanItem) proxy.result;
        }

        // Returns the item at current; the fragment uses its value and unit for tracking.
        return listData.get(current);
    }

    public void deletePlan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests deletion by plan id and keeps the subscription in the inherited mSubscriptions.
        // A failure message is wrapped into a failure response, so the observer treats both
        // outcomes through the same status check.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().deletePlan(planIndexEntity.id), new FZNetBaseSubscriber<FZResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43030, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                planDelLiveData.postValue(FZResponseFactory.createFailResponse(msg));
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43029, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // The server response is posted unchanged, and the fragment treats status 1 as
                // success.
                planDelLiveData.postValue(response);
            }
        }));
    }
}
