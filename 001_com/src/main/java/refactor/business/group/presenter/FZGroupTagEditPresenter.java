/*
 * Fetches all group types with getGroupTypes(0) and keeps the one whose id matches groupTypeId. It
 * then rewrites the isSelect flag of each of that type's tags so that only tags with selectedTagId
 * are on. The tags are copied into the list the view reads through getTags. An unknown type, or
 * one without tags, gives the empty state.
 */
package refactor.business.group.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.group.contract.FZGroupTagEditContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Loads the group types, keeps the one with the given id and marks its tag with the given id as
 * selected; the view redraws the tags through setLoadMoreEnabled.
 */
public class FZGroupTagEditPresenter extends FZBasePresenter implements FZGroupTagEditContract.Presenter {

    private FZGroupTagEditContract.View view;
    private FZGroupModel model;
    private int groupTypeId;
    private int selectedTagId;
    private FZGroupType groupType;
    /**
     * Holds the same tag objects as groupType.tag, so a change to isSelect through either one
     * shows in both.
     */
    private List<FZGroupTag> tags = new ArrayList<>();

    public FZGroupTagEditPresenter(FZGroupTagEditContract.View view, int groupTypeId, int selectedTagId) {
        this.view = view;
        this.groupTypeId = groupTypeId;
        this.selectedTagId = selectedTagId;
        model = new FZGroupModel();
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getGroupTypes(0), new FZNetBaseSubscriber<FZResponse<List<FZGroupType>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZGroupType>> response) {
                super.showMiniToastDialog(response);
                if (response.data != null) {
                    for (FZGroupType type : response.data) {
                        // There is no break: if several types share the id, the last one wins.
                        if (type.id == groupTypeId) {
                            groupType = type;
                        }
                    }
                }
                // Covers a null reply, no matching id, and a type with null or zero tags alike.
                if (groupType == null || groupType.tag == null || groupType.tag.isEmpty()) {
                    view.showEmpty();
                    return;
                }
                tags.clear();
                for (FZGroupTag tag : groupType.tag) {
                    // Set on every tag, true or false, so flags from earlier state are reset. With
                    // selectedTagId 3, only the tag with id 3 ends up selected.
                    tag.isSelect = tag.id == selectedTagId;
                    tags.add(tag);
                }
                view.setLoadMoreEnabled(false);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.showError();
            }
        }));
    }

    @Override
    public List<FZGroupTag> getTags() {
        return tags;
    }

    @Override
    public FZGroupType getGroupType() {
        return groupType;
    }
}
