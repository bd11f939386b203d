/*
 * Loads one page of a member's main courses and hands it to the list base class. loadData asks
 * FZMeModel for memberId's courses using the base class's start and rows. The subscriber's
 * showMiniToastDialog callback converts the response beans into PersonAllMainCourse items and
 * passes them to success. Its showToast callback puts the view into its error state. The view is
 * the fragment that MoreMainCourseActivity passes in.
 */
package refactor.business.me.moreMainCourse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.PersonAllMainCourseBean;
import refactor.business.me.view.viewholder.FZPersonAllMainCourseVH;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * 主流课选课页面
 */
public class MoreMainCoursePresenter extends FZListDataPresenter<MoreMainCourseContract.View, FZMeModel, FZPersonAllMainCourseVH.PersonAllMainCourse> implements MoreMainCourseContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction; every page request asks for this member's courses.
     */
    private String memberId;


    /**
     * Package-private, so only classes in this package, such as MoreMainCourseActivity, can create
     * it.
     */
    MoreMainCoursePresenter(MoreMainCourseContract.View view, FZMeModel model,String memberId) {
        super(view, model);
        this.memberId = memberId;
    }


    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // start and rows come from the list base class and select the page to fetch; the
        // subscription is tracked so it can be cancelled with the presenter.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getMainCourseList(memberId,start, rows), new FZNetBaseSubscriber<FZResponse<List<PersonAllMainCourseBean>>>() {

            @Override
            public void showMiniToastDialog(FZResponse<List<PersonAllMainCourseBean>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 40741, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(data);
                // data.data is the bean list; fromBeanList turns it into the item type the list
                // adapter holds.
                List<FZPersonAllMainCourseVH.PersonAllMainCourse> courseList = FZPersonAllMainCourseVH.PersonAllMainCourse.fromBeanList(data.data);
                // The outer-class qualifier is needed because inside the anonymous subscriber,
                // this refers to the subscriber rather than the presenter.
                MoreMainCoursePresenter.this.success(courseList);
            }

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 40742, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                // view is the presenter's field, reached through the outer instance for the same
                // reason as success above.
                MoreMainCoursePresenter.this.view.showError();
            }
        }));
    }


}
