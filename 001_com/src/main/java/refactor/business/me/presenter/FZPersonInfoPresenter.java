/*
 * Builds the mixed item list for a person's info page: the cached person space as a header entry,
 * then one section item for each non-empty module returned by the person-info request. refresh
 * walks the modules, wraps each module's num and list in a section bean, appends it to the
 * inherited dataList and marks the data as loaded. setPersonSpace can arrive before or after that
 * load, and dataLoaded decides whether it edits the list at once or leaves the header for refresh
 * to add. Group sections are also filtered by a preference check and by the user's group-whitelist
 * flag.
 */
package refactor.business.me.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.model.bean.FZContestPerson;
import refactor.business.contest.model.bean.FZSpecialColPerson;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.login.model.FZUser;
import refactor.business.me.contract.FZPersonInfoContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPersonInfo;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZPersonStrategy;
import refactor.business.me.model.bean.FZStrategyList;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZListDataPresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZPersonInfoPresenter extends FZListDataPresenter<FZPersonInfoContract.View, FZMeModel, Object>
        implements FZPersonInfoContract.Presenter {
    private String personId;
    private FZPersonSpace personSpace;
    /**
     * Stays false until refresh has processed a non-null module list; it controls whether
     * setPersonSpace edits dataList and redraws.
     */
    private boolean dataLoaded;
    private String nickname;
    /**
     * Read once in the constructor, so later changes to the user's flag are not seen; when true,
     * the group section is skipped.
     */
    private boolean openGroupWhite; // 是否开有群白名单

    public FZPersonInfoPresenter(FZPersonInfoContract.View view, FZMeModel model, String personId) {
        super(view, model);
        this.personId = personId;
        // The synchronized wrapper locks each single call, but paired calls such as contains
        // followed by set or add are still separate steps.
        dataList = Collections.synchronizedList(new ArrayList<>());
        FZUser user = FZLoginManager.getInstance().getUser();
        // A logged-in user must exist when the presenter is built, because getUser's result is
        // dereferenced at once.
        openGroupWhite = user.isOpenGroupWhite();
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getPersonId() {
        return personId;
    }

    @Override
    public void refresh() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPersonInfoList(personId), new FZNetBaseSubscriber<FZResponse<List<FZPersonInfo>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZPersonInfo>> listFZResponse) {
                super.showMiniToastDialog(listFZResponse);
                // The header goes in before any section. When dataList is still empty it lands at
                // index 0, the position setPersonSpace later replaces.
                if (personSpace != null && !dataList.contains(personSpace)) {
                    dataList.add(personSpace);
                }
                List<FZPersonInfo> list = listFZResponse.data;
                if (list != null) {
                    for (FZPersonInfo info : list) {
                        // Module names with no matching case are ignored, and a module whose list
                        // is null or empty adds nothing.
                        switch (info.moudel) {
                            case "memberState":
                                List<FZStrategyList> memberState = info.memberState;
                                if (memberState == null || memberState.isEmpty()) {
                                    break;
                                }
                                FZPersonStrategy strategy = new FZPersonStrategy();
                                strategy.num = info.num;
                                strategy.lists = info.memberState;
                                // type 0 marks the member-state section; the authorState case
                                // builds the same bean with type 1.
                                strategy.type = 0;
                                dataList.add(strategy);
                                break;
                            case "authorState":
                                List<FZStrategyList> authorState = info.authorState;
                                if (authorState == null || authorState.isEmpty()) {
                                    break;
                                }
                                FZPersonStrategy author = new FZPersonStrategy();
                                author.num = info.num;
                                author.lists = info.authorState;
                                author.type = 1;
                                dataList.add(author);
                                break;
                            case "weeklyColumn":
                                List<FZSpecialCol> weeklyColumn = info.weeklyColumn;
                                if (weeklyColumn == null || weeklyColumn.isEmpty()) {
                                    break;
                                }
                                FZSpecialColPerson specialColPerson = new FZSpecialColPerson();
                                specialColPerson.num = info.num;
                                specialColPerson.lists = info.weeklyColumn;
                                dataList.add(specialColPerson);
                                break;
                            case "myContest":
                                List<FZContest> contests = info.myContest;
                                if (contests == null || contests.isEmpty()) {
                                    break;
                                }
                                FZContestPerson contestPerson = new FZContestPerson();
                                contestPerson.num = info.num;
                                contestPerson.lists = info.myContest;
                                dataList.add(contestPerson);
                                break;
                            case "group":
                                // When the preference check is on, the group section is dropped
                                // before its list is even inspected.
                                if (FZPreferenceHelper.getInstance().isOpenBbkCheck()) break;
                                List<FZPersonGroup.FZPersonGroupItem> group = info.group;
                                if (group == null || group.isEmpty() || openGroupWhite) {
                                    break;
                                }
                                FZPersonGroup fzGroup = new FZPersonGroup();
                                fzGroup.group_num = info.num;
                                fzGroup.lists = info.group;
                                dataList.add(fzGroup);
                                break;
                        }
                    }
                    // showList(false) tells the view that this list has no further pages.
                    view.showList(false);
                    dataLoaded = true;
                }
            }

            @Override
            public void showToast(String error) {
                super.showToast(error);
            }
        }));
    }

    @Override
    public void setPersonSpace(FZPersonSpace space) {
        // Example: if the old header is in the list, the new space replaces index 0. If no header
        // is present but data has loaded, the new one is inserted at 0. Before the first load only
        // the field is set, and refresh adds it later.
        if (personSpace != null && dataList.contains(personSpace)) {
            dataList.set(0, space);
        } else if (dataLoaded) {
            dataList.add(0, space);
        }
        // space must be non-null here; its nickname is copied so that getNickname returns it.
        nickname = space.nickname;
        personSpace = space;
        if (dataLoaded) view.showList(false);
    }
}
