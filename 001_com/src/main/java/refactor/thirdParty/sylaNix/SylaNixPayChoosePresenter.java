/*
 * Loads the package list for the pay screen, splits it into month and year levels, preselects one
 * and shows them. getSylaNixInfo later narrows the cached reply to the chosen level and type. It
 * returns null until subscribe has received a successful reply.
 */
package refactor.thirdParty.sylaNix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.ResponseCallback;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class SylaNixPayChoosePresenter extends FZBasePresenter implements SylaNixPayChooseContract.Presenter {
  private String mLevelName;
  private String mLevelId;
  private SylaNixPayChooseContract.View mView;
  private SylaNixModel mModel;
  private FZSylaNixInfo mSylaNixInfo;

  public SylaNixPayChoosePresenter(SylaNixPayChooseContract.View view, SylaNixModel model, String levelId, String levelName) {
    this.mView = view;
    this.mModel = model;
    this.mLevelId = levelId;
    this.mLevelName = levelName;
    this.mView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    super.subscribe();
    mView.showLoading();

    this.subscriptions.add(FZNetBaseSubscription.subscribe(this.mModel.getSylaNixInfo(), new ResponseCallback<FZResponse<FZSylaNixInfo>>() {
      @Override public void onSuccess(FZResponse<FZSylaNixInfo> fzResponse) {
        super.onSuccess(fzResponse);
        mSylaNixInfo = fzResponse.data;
        List<SylaNixLevel> monthList = new ArrayList<>();
        List<SylaNixLevel> yearList = new ArrayList<>();
        SylaNixLevel checkSylaNixLevel = null;
        int checkType = 0;
        // Packages that SylaNixLevel.change turns into null are skipped. Only the first package
        // whose level_id equals mLevelId is selected. For example, with levelId L2 and packages L1
        // month, L2 year, L2 month, the L2 year entry is selected with checkType 2.
        for (FZSylaNixInfo.Package pack : fzResponse.data.packages) {
          SylaNixLevel sylaNixLevel = SylaNixLevel.change(pack);
          if (sylaNixLevel == null) continue;
          if (pack.level_id.equals(mLevelId) && checkSylaNixLevel == null) {
            sylaNixLevel.setSelected(true);
            checkSylaNixLevel = sylaNixLevel;
            checkType = pack.type == 1 ? 1 : (pack.type == 2 ? 2 : 0);
          }

          // Type 1 goes to the month list and type 2 to the year list; any other type is left out
          // of both.
          if (pack.type == 1) {
            monthList.add(sylaNixLevel);
          } else if (pack.type == 2) {
            yearList.add(sylaNixLevel);
          }
        }
        if (monthList.isEmpty() && yearList.isEmpty()) {
          mView.showError();
        } else {
          // With no match for mLevelId, the first month level is selected, or the first year level
          // when there are no month levels.
          if (checkSylaNixLevel == null) {
            if (!monthList.isEmpty()) {
              checkSylaNixLevel = monthList.get(0);
              checkSylaNixLevel.setSelected(true);
              checkType = 1;
            } else {
              checkSylaNixLevel = yearList.get(0);
              checkSylaNixLevel.setSelected(true);
              checkType = 2;
            }
          }
          mView.showLevels(monthList, yearList);
          mView.showSelectedLevel(checkSylaNixLevel, checkType);
        }
      }

      @Override public void onFail(String s) {
        super.onFail(s);
        mView.showError();
      }
    }));
  }

  @Override public FZSylaNixInfo getSylaNixInfo(SylaNixLevel mSylaNixLevel, int mType) {
    if (mSylaNixInfo != null) {
      FZSylaNixInfo sylaNixInfo = new FZSylaNixInfo();
      // The package list is copied, so removals leave the cached reply intact; the coupon list is
      // shared, not copied.
      sylaNixInfo.packages = new ArrayList<>(mSylaNixInfo.packages);
      sylaNixInfo.coupon = mSylaNixInfo.coupon;
      Iterator<FZSylaNixInfo.Package> it = sylaNixInfo.packages.iterator();
      int type = 0;
      // mType 1 or 2 maps to TYPE_MONTH or TYPE_YEAR. Any other value leaves 0, which keeps only
      // packages of type 0.
      if (mType == 1) type = FZSylaNixInfo.Package.TYPE_MONTH;
      else if (mType == 2) type = FZSylaNixInfo.Package.TYPE_YEAR;
      // keep only the package of the chosen level and type
      while (it.hasNext()) {
        FZSylaNixInfo.Package pack = it.next();
        // For example, level L2 with mType 2 keeps only the year packages of L2.
        if (pack.level_id.equals(mSylaNixLevel.getLevelId()) && pack.type == type) continue;
        it.remove();
      }
      return sylaNixInfo;
    } else {
      return null;
    }
  }
}
