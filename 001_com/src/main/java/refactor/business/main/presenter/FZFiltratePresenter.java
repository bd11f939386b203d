/*
 * Drives a module-filter screen with a difficulty level selector. subscribe loads the modules and
 * maps them into three items held in items: index 0 a level selector, index 1 the modules in use,
 * and index 2 the other modules. Later methods index these positions directly, so they depend on
 * that load having succeeded. The mapping also records the saved server state in currentLevel,
 * useModules, otherModules and allModules, which changeLevel uses to regroup modules and
 * isModulesChanged uses to decide whether saveModuleChange sends anything. A successful save
 * replaces that state, stores the level on the logged-in user and posts an FZEventFiltrate event.
 */
package refactor.business.main.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventFiltrate;
import refactor.business.main.contract.FZFiltrateContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZFiltrateItem;
import refactor.business.main.model.bean.FZFiltrateModule;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.functions.Func1;

public class FZFiltratePresenter extends FZBasePresenter implements FZFiltrateContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFiltrateContract.View view;
    private FZMainModel model;
    private FZFiltrateContract.MainView mainView;
    /**
     * Displayed items in the fixed order level, in-use, other; the view receives this same list
     * instance.
     */
    private List<FZFiltrateItem> items = new ArrayList<>();
    /**
     * Saved in-use modules: the baseline for isModulesChanged and what changeLevel restores on
     * returning to currentLevel.
     */
    private List<FZFiltrateModule.Module> useModules = new ArrayList<>();
    private List<FZFiltrateModule.Module> otherModules = new ArrayList<>();
    /**
     * Every module from the server, split by changeLevel when a level other than the saved one is
     * picked.
     */
    private List<FZFiltrateModule.Module> allModules = new ArrayList<>();
    /**
     * Last saved difficulty level, set on load and on a successful save.
     */
    private int currentLevel;

    /**
     * Does nothing here; changeLevel calls it before regrouping.
     */
    public void onLevelSelected(int level) {
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // The loading view is shown before the request; the subscriber's two callbacks end in
        // either the item list or the error view.
        view.showLoadingView();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchFiltrateModules().map(new Func1<FZResponse<FZFiltrateModule>, FZResponse<List<FZFiltrateItem>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public FZResponse<List<FZFiltrateItem>> toItems(FZResponse<FZFiltrateModule> fzFiltrateModuleFZResponse) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fzFiltrateModuleFZResponse}, this, changeQuickRedirect, false, 38175, new Class[]{FZResponse.class}, FZResponse.class);
                if (proxyResult.isSupported) {
                    return (FZResponse) proxyResult.result;
                }
                List<FZFiltrateItem> result = new ArrayList<>();
                FZResponse<List<FZFiltrateItem>> response = new FZResponse<>();
                // A null response or payload yields a fresh response whose data stays unset, which
                // the subscriber treats as an error.
                if (fzFiltrateModuleFZResponse == null || fzFiltrateModuleFZResponse.data == null)
                    return response;
                response.msg = fzFiltrateModuleFZResponse.msg;
                response.status = fzFiltrateModuleFZResponse.status;
                response.data = result;

                FZFiltrateModule responseData = fzFiltrateModuleFZResponse.data;
                //添加难度选择器占位
                FZFiltrateItem levelItem = new FZFiltrateItem();
                List<FZFiltrateModule.Module> levelModules = new ArrayList<>();
                // Five Module objects with no fields set are added, giving the level item five
                // entries.
                for (int i = 0; i < 5; i++) {
                    levelModules.add(new FZFiltrateModule.Module());
                }
                levelItem.modules = levelModules;
                levelItem.level = responseData.current_level;
                levelItem.type = 0;
                result.add(levelItem);
                // The server's level becomes the saved level that changeLevel and isModulesChanged
                // compare against.
                currentLevel = levelItem.level;
                //添加已选课程
                FZFiltrateItem useItem = new FZFiltrateItem();
                useItem.modules = responseData.use_modules;
                useItem.type = 1;
                result.add(useItem);
                // useModules and otherModules are separate lists holding the same entries, so
                // clearing or appending to the item lists in changeLevel or addModule leaves the
                // saved state alone until a save succeeds.
                useModules.addAll(useItem.modules);
                //添加其他课程
                FZFiltrateItem otherItem = new FZFiltrateItem();
                otherItem.modules = responseData.other_modules;
                otherItem.type = 2;
                result.add(otherItem);
                otherModules.addAll(otherItem.modules);

                allModules.addAll(responseData.all_modules);


                return response;
            }

            @Override
            public FZResponse<List<FZFiltrateItem>> call(FZResponse<FZFiltrateModule> response) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38176, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return (FZResponse) proxyResult.result;
                }
                // Delegates to toItems, which also fills the saved-state fields as a side effect
                // of mapping.
                return toItems(response);
            }
        }), new FZNetBaseSubscriber<FZResponse<List<FZFiltrateItem>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38174, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                view.showErrorView();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZFiltrateItem>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 38173, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(listFZResponse);
                List<FZFiltrateItem> response = listFZResponse.data;
                // An empty or missing list counts as failure; otherwise items are appended to the
                // existing list and that list is passed to the view.
                if (response == null || response.isEmpty()) {
                    view.showErrorView();
                } else {
                    items.addAll(response);
                    view.showFiltrateItems(items);
                }
            }
        }));
    }

    @Override
    public void backToMain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Edit mode is entered on the main view before the filter view checks all its items.
        mainView.enterEditMode();
        view.checkAllItems();
    }

    public FZFiltratePresenter(FZFiltrateContract.View view, FZMainModel model,
                               FZFiltrateContract.MainView mainView) {
        // Each dependency is checked for null before it is stored.
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        FZUtils.requireNonNull(mainView);
        this.mainView = mainView;
        // Registers this presenter with the view last, after every field is set.
        this.view.setPresenter(this);
    }

    @Override
    public FZFiltrateItem getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 38172, new Class[]{Integer.TYPE}, FZFiltrateItem.class);
        if (proxyResult.isSupported) {
            return (FZFiltrateItem) proxyResult.result;
        }
        // After a successful load positions 0, 1 and 2 are the level, in-use and other items; any
        // other position throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public void changeLevel(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 38167, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        onLevelSelected(level);
        List<FZFiltrateModule.Module> modules = new ArrayList<>();
        List<FZFiltrateModule.Module> others = new ArrayList<>();
        // Returning to the saved level restores the saved split; any other level splits allModules
        // by isContainLevel, e.g. picking 3 puts every module containing level 3 in use and the
        // rest in other.
        if (currentLevel == level) {
            //更换的级别是原始的
            modules = useModules;
            others = otherModules;
        } else {
            for (FZFiltrateModule.Module module : allModules) {
                if (module.isContainLevel(level)) {
                    modules.add(module);
                } else {
                    others.add(module);
                }
            }
        }

        // The module lists of items 1 and 2 are cleared and refilled in place rather than
        // replaced, so the view's existing item objects carry the new contents when
        // refreshItemStates runs.
        FZFiltrateItem useItem = items.get(1);
        useItem.modules.clear();
        useItem.modules.addAll(modules);
        FZFiltrateItem otherItem = items.get(2);
        otherItem.modules.clear();
        otherItem.modules.addAll(others);
        view.refreshItemStates();
    }

    public void saveModuleChange(final boolean isFinishOnChanged) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFinishOnChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38168, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing to save before subscribe has produced items.
        if (items.isEmpty()) {
            return;
        }
        final FZFiltrateItem currentItem = items.get(0);
        final FZFiltrateItem moduleItem = items.get(1);
        // A one-element array lets the anonymous subscriber read the title string the loop builds,
        // since a captured local must be effectively final.
        final String[] addModules = new String[1];

        // Compares item 0's level and the current in-use list against the saved state.
        if (isModulesChanged(moduleItem.modules, currentItem.level)) {
            //卡片有改变，执行更新
            List<FZFiltrateModule.SaveModule> saveModules = new ArrayList<>();
            addModules[0] = "";
            for (FZFiltrateModule.Module module : moduleItem.modules) {
                FZFiltrateModule.SaveModule saveModule = new FZFiltrateModule.SaveModule();
                saveModule.id = module.id;
                saveModule.module = module.module;
                saveModules.add(saveModule);
                // Titles are joined with a trailing comma, e.g. "A" and "B" give "A,B,"; the
                // string is only passed to tracking.
                addModules[0] += module.title + ",";
            }
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(model.saveFiltrateModules(currentItem.level, saveModules), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38178, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(msg);
                    // Failure sets item 0's level back to the saved level, so the next comparison
                    // starts from saved state.
                    currentItem.level = currentLevel;
                    view.onLoadFailed();
                }

                @Override
                public void showMiniToastDialog(FZResponse fzResponse) {
                    if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38177, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(fzResponse);
                    // Success makes the submitted level and both current lists the new saved
                    // state, then stores the level on the current user and saves that user.
                    currentLevel = currentItem.level;
                    useModules.clear();
                    useModules.addAll(moduleItem.modules);
                    otherModules.clear();
                    otherModules.addAll(items.get(2).modules);
                    FZLoginManager.getInstance().getUser().dif_level = currentLevel;
                    FZLoginManager.getInstance().saveCurrentUser();
                    view.onLoadFinished();
                    EventBus.getDefault().post(new FZEventFiltrate(true));//数据发生了更改
                    // The view finishes only when the caller asked for it, and only after a save
                    // actually happened.
                    if (isFinishOnChanged) {
                        view.finish();
                    }
                    // Tracking runs after the optional finish, with the new level as a string and
                    // the joined titles.
                    FZSensorsTrack.trackEventWithPairs("module_change", "module_change_difficult", currentLevel + ""
                            , "module_change_finish", true, "module_change_add", addModules[0]);
                }
            }));
        } else {
            // With no change no request is sent, and the view gets onLoadFailed instead.
            view.onLoadFailed();
        }
    }

    //入参level和原有数据比较，如果是不同，或者列表数据的key不一致，就算改变了
    private boolean isModulesChanged(List<FZFiltrateModule.Module> list, int level) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Integer(level)}, this, changeQuickRedirect, false, 38169, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A changed level counts at once; otherwise keys are compared by position, so saved keys
        // [a, b] against [b, a] count as changed although the same modules are present.
        if (level != currentLevel) {
            return true;
        }
        if (useModules.size() != list.size()) {
            return true;
        }
        for (int i = 0; i < useModules.size(); i++) {
            if (!useModules.get(i).getKey().equals(list.get(i).getKey())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addModule(int type, FZFiltrateModule.Module module) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), module}, this, changeQuickRedirect, false, 38171, new Class[]{Integer.TYPE, FZFiltrateModule.Module.class}, Void.TYPE).isSupported) {
            return;
        }
        // adapterType stays -1 for any type other than 1 or 2, so no update reaches the view.
        int adapterType = -1;
        int position = 0;
        // Type 1 appends the module to the item at index 2 and reports adapter type 2; type 2
        // appends to index 1 and reports adapter type 1.
        if (type == 1) {
            if (items.size() < 1) {
                FZFiltrateItem item = new FZFiltrateItem();
                item.modules = new ArrayList<>();
                item.modules.add(module);
                item.type = 2;
                items.add(item);
            } else {
                items.get(2).modules.add(module);
            }
            //获取其他课程的列表位置
            position = items.get(2).modules.size() - 1;
            // The reported position is the new last index of the list that received the module,
            // e.g. 3 after it grows from three to four entries.
            adapterType = 2;//其他课程在数据集合的位置2
        } else if (type == 2) {
            items.get(1).modules.add(module);
            //获取已选课程的列表位置
            position = items.get(1).modules.size() - 1;
            adapterType = 1;
        }

        if (adapterType > 0) {
            view.updateItem(adapterType, position);
        }
    }
}
