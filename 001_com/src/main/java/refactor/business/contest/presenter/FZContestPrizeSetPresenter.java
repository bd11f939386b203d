/*
 * Keeps the editable prize list for a contest-setup screen. The list handed in at construction is
 * used directly and can be refilled or replaced through setPrizes. getPrizes fills an empty or
 * null list with three default prizes, and addPrize appends one more and tells the view. Each new
 * prize gets a name chosen by how many prizes exist when it is created, and a count of "1".
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.contract.FZContestPrizeSetContract;
import refactor.business.contest.data.javabean.FZContestPrize;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZListUtils;

public class FZContestPrizeSetPresenter extends FZBasePresenter implements FZContestPrizeSetContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZContestPrizeSetContract.IView view;
    /**
     * Shared with the caller: the list passed to the constructor is the same object that
     * getPrizes, setPrizes and addPrize change.
     */
    private List<FZContestPrize> prizes;

    public FZContestPrizeSetPresenter(FZContestPrizeSetContract.IView view, List<FZContestPrize> prizes) {
        this.view = view;
        view.setPresenter(this);

        this.prizes = prizes;
    }

    // The new prize is named after how many prizes already exist.
    private FZContestPrize createPrize() {
        // For a method that returns a value, a patch supplies the result, which is returned
        // instead of a newly built prize.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29638, new Class[0], FZContestPrize.class);
        if (result.isSupported) {
            return (FZContestPrize) result.result;
        }
        FZContestPrize p = new FZContestPrize();
        // A null or empty list gives the first name, size 1 the second, size 2 the third, and size
        // 3 or more the fourth. Because getPrizes adds each prize before the next call, three
        // calls on an empty list yield the first three names in order.
        p.prize_name = FZListUtils.isEmpty(prizes) ? "一等奖" :
                (prizes.size() == 1) ? "二等奖" :
                        (prizes.size() == 2) ? "三等奖" : "优胜奖";
        // The count is stored as a string.
        p.prize_count = "1";
        return p;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing extra is loaded; the base presenter's loadData runs unchanged.
        super.loadData();
    }

    @Override
    public List<FZContestPrize> getPrizes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29636, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Defaults are seeded only when the list is null or empty, and a non-empty list is
        // returned untouched, so calling this on an empty list changes that list.
        if (FZListUtils.isEmpty(prizes)) {
            if (prizes == null) {
                prizes = new ArrayList<>();
            }
            prizes.add(createPrize());
            prizes.add(createPrize());
            prizes.add(createPrize());
        }
        return prizes;
    }

    /**
     * An existing list object is kept and refilled, so anyone holding it sees the new contents;
     * only a null list is replaced by the argument itself.
     */
    public void setPrizes(List<FZContestPrize> p) {
        if (PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 29635, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (prizes != null) {
            prizes.clear();
            prizes.addAll(p);
        } else {
            prizes = p;
        }
    }

    @Override
    public void addPrize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZContestPrize p = createPrize();
        // prizes must be non-null here, either passed in or created by getPrizes; for example,
        // with three prizes present, the added one gets the fourth name.
        prizes.add(p);
        view.onPrizeAdded(p);
    }
}
