/*
 * Drives the find-group screen. start() fires two independent requests: one for task status, and a
 * chained pair that fetches group types and then group modules. Task status only fills
 * groupAddCount, and its errors are swallowed, so the count stays 0 until it succeeds. The chain
 * stores the types, then asks for modules by the current keyword. The result replaces moduleInfos
 * with only its non-empty modules before the view is told to redraw. The view reads the lists and
 * the count back through the getters, which return the live fields.
 */
package refactor.business.group.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.group.contract.FZFindGroupContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * Desc 查找圈子
 */

public class FZFindGroupPresenter extends FZBasePresenter implements FZFindGroupContract.Presenter {
    private FZFindGroupContract.View view;
    private FZGroupModel model;
    /**
     * keyword starts null and is read only when the types response arrives and the modules request
     * is built, so a later setKeyword affects only the next start().
     */
    private String keyword;

    private List<FZGroupType> groupTypes = new ArrayList<>();
    /**
     * Both lists are returned as the same instances, so the view observes each clear and refill in
     * place.
     */
    private List<FZGroupModuleInfo> moduleInfos = new ArrayList<>();
    private int groupAddCount;

    public FZFindGroupPresenter(FZFindGroupContract.View view) {
        FZUtils.requireNonNull(view);
        this.view = view;
        this.model = new FZGroupModel();
        this.view.setPresenter(this);
    }

    private void loadTaskStatus() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>() {
            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> taskStatusEntityFZResponse) {
                super.showMiniToastDialog(taskStatusEntityFZResponse);
                TaskNetEntity.TaskEntity.TaskStatusEntity data = taskStatusEntityFZResponse.data;
                if (data != null) {
                    // When the response has no data the value is left as it was, 0 until a first
                    // success.
                    groupAddCount = data.getGroup_add();
                }
            }

            @Override
            public void showToast(String msg) {
                // errors of this request are ignored
            }
        }));
    }

    @Override
    public void start() {
        super.start();

        loadTaskStatus();
        loadModules();
    }

    @Override
    public List<FZGroupModuleInfo> getModuleInfos() {
        return moduleInfos;
    }

    @Override
    public int getGroupAddCount() {
        return groupAddCount;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public List<FZGroupType> getGroupTypes() {
        return groupTypes;
    }

    /**
     * This appends to the field, not to the parameter of the same name, so callers clear
     * this.moduleInfos first. For example, modules holding 3, 0 and 2 groups leave two entries.
     */
    private void filterModules(List<FZGroupModuleInfo> moduleInfos) {
        // skip the empty module
        for (FZGroupModuleInfo info : moduleInfos) {
            if (!info.lists.isEmpty()) {
                this.moduleInfos.add(info);
            }
        }
    }

    private void loadModules() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getGroupTypes(0)
                        .flatMap(new Func1<FZResponse<List<FZGroupType>>, Observable<FZResponse<List<FZGroupModuleInfo>>>>() {
                            @Override
                            public Observable<FZResponse<List<FZGroupModuleInfo>>> call(FZResponse<List<FZGroupType>> fzResponse) {
                                // Types are replaced only when data is present. A null data keeps
                                // the old list, and the modules request still goes out.
                                if (fzResponse.data != null) {
                                    groupTypes.clear();
                                    groupTypes.addAll(fzResponse.data);
                                }

                                // Whenever the types observable emits, the modules request
                                // follows. Only its result, or an error from either step, reaches
                                // the subscriber below.
                                return model.getGroupModules(keyword);
                            }
                        })
                , new FZNetBaseSubscriber<FZResponse<List<FZGroupModuleInfo>>>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZGroupModuleInfo>> fzResponse) {
                        super.showMiniToastDialog(fzResponse);

                        // Cleared here, on success only, so a failed reload leaves the previous
                        // modules in place for the view.
                        moduleInfos.clear();
                        filterModules(fzResponse.data);
                        view.showList(false);
                        // Called after showList, once moduleInfos already holds the filtered
                        // result.
                        view.onModulesLoaded();
                    }
                }));
    }
}
