/*
 * Loads the group types for group creation into one list that the view reads back, and offers
 * selection helpers over the tags inside them. Both start() and loadData() fetch through
 * model.getGroupTypes(0). On success the types are appended and the view is told to show the list.
 * On failure the view shows its error state. The selected type is found by scanning every tag for
 * isSelect.
 */
package refactor.business.group.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.group.contract.FZCreateGroupContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Desc 创建圈子
 */

public class FZCreateGroupPresenter extends FZBasePresenter implements FZCreateGroupContract.Presenter {
    private FZCreateGroupContract.View view;
    private FZGroupModel model;

    /**
     * getGroupTypes returns this same instance, so the view sees later clears and additions
     * without asking again.
     */
    private List<FZGroupType> groupTypes = new ArrayList<>();

    public FZCreateGroupPresenter(FZCreateGroupContract.View view) {
        FZUtils.requireNonNull(view);
        this.view = view;
        this.model = new FZGroupModel();
        this.view.setPresenter(this);
    }

    private void loadGroupTypes() {

        // The list is cleared before the request rather than when it returns, so a retry starts
        // from empty instead of appending to the old entries.
        groupTypes.clear();

        subscriptions.add(FZNetBaseSubscription.subscribe(model.getGroupTypes(0), new FZNetBaseSubscriber<FZResponse<List<FZGroupType>>>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZGroupType>> fzGroupTypes) {
                super.showMiniToastDialog(fzGroupTypes);

                if (!fzGroupTypes.data.isEmpty()) {
                    groupTypes.addAll(fzGroupTypes.data);
                }

                // This runs even when no types came back, so the view also renders an empty list.
                view.showList(false);
            }
        }));
    }

    @Override
    public List<FZGroupType> getGroupTypes() {
        return groupTypes;
    }

    @Override
    public FZGroupType getSelectedGroupType() {
        // Returns the first type, in list order, that holds any selected tag. If several types
        // have selections, later ones are never returned. Null means no tag is selected.
        if (!groupTypes.isEmpty()) {
            for (FZGroupType type : groupTypes) {
                List<FZGroupTag> tags = type.tag;
                for (FZGroupTag tag : tags) {
                    if (tag.isSelect) {
                        return type;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void clearSelection() {
        // Resets isSelect on every tag of every type. The types stay in the list, so no reload is
        // needed afterwards.
        if (!groupTypes.isEmpty()) {
            for (FZGroupType type : groupTypes) {
                List<FZGroupTag> tags = type.tag;
                for (FZGroupTag tag : tags) {
                    tag.isSelect = false;
                }
            }
        }
    }

    @Override
    public void start() {
        super.start();

        loadGroupTypes();
    }

    /**
     * The list's 'No net' was tapped (FZBaseListFragment.reload): the group types are asked again.
     */
    @Override
    public void loadData() {
        loadGroupTypes();
    }
}
