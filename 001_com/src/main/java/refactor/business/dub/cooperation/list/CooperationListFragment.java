/*
 * Lists the roles already dubbed for one cooperation show, under a header that describes the
 * initiator. From it the user can open a dubbed show, open the initiator's home page, or start a
 * dub that pairs with the initiator. createContentView finds the header views, and showInitiator
 * writes into them, so the former must run first. The initiator field stays null until the
 * presenter calls showInitiator, and both click paths read it. Rows come from
 * FZShowDubedRoleItemVH.
 */
package refactor.business.dub.cooperation.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.business.dub.view.ChooseRoleDialog;
import refactor.business.dub.view.viewholder.FZShowDubedRoleItemVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZVipViewUtils;

public class CooperationListFragment extends FZListDataFragment<CooperationListContract.Presenter, FZShowDubedRole> implements CooperationListContract.View, View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ViewGroup headerContainer;
  private ImageView avatarView;
  private TextView nicknameView;
  private TextView fansCountView;
  private TextView roleView;
  private CooperationInitiator initiator;

  /**
   * Copies the initiator's course, audio, nickname, uid and cooperation show id into one extra,
   * then chooses the role to dub before launching the dubbing screen.
   */
  private void startDubbing() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30457, new Class[0], Void.TYPE).isSupported) {
      FZDubbingActivityExtra dubbingActivityExtra = new FZDubbingActivityExtra();
      dubbingActivityExtra.courseId = this.initiator.getCourseId();
      dubbingActivityExtra.cooperationAudio = this.initiator.getCooperationAudio();
      dubbingActivityExtra.cooperationName = this.initiator.getNickname();
      dubbingActivityExtra.cooperationUid = this.initiator.getUid();
      dubbingActivityExtra.cooperationId = this.initiator.getCooperationShowId();
      // Dub the role the initiator left open; let the user choose when both are free
      if (this.initiator.getShowRole() == 1) {
        dubbingActivityExtra.role = 2;
        startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(this.mActivity, dubbingActivityExtra));
      } else if (this.initiator.getShowRole() == 2) {
        dubbingActivityExtra.role = 1;
        startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(this.mActivity, dubbingActivityExtra));
      } else if (this.initiator.getShowRole() == -1) {
        // A showRole of -1 stops here with a toast and launches nothing.
        ToastUtils.show(2131824267);
      } else {
        // The dialog callback writes the chosen role into the same extra the outer method filled,
        // then launches with it. For example, choosing role 1 launches with role 1.
        new ChooseRoleDialog(this.mActivity, role -> {
          if (!PatchProxy.proxy(new Object[]{dubbingActivityExtra, role}, this, changeQuickRedirect, false, 30459, new Class[]{FZDubbingActivityExtra.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dubbingActivityExtra.role = role;
            startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(this.mActivity, dubbingActivityExtra));
          }
        }, this.initiator.getRoleA(), this.initiator.getRoleB(), false).show();
      }
    }
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup parent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 30451, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    // Inflated with attachToRoot set to false, so the view is returned unattached for the caller
    // to place.
    View inflate = inflater.inflate(2131493364, parent, false);
    this.avatarView = (ImageView) inflate.findViewById(2131297547);
    this.nicknameView = (TextView) inflate.findViewById(2131301878);
    this.fansCountView = (TextView) inflate.findViewById(2131301525);
    this.roleView = (TextView) inflate.findViewById(2131302116);
    this.headerContainer = (ViewGroup) inflate.findViewById(2131298541);
    // A click on this view reaches onClick and starts the dubbing flow.
    inflate.findViewById(2131301355).setOnClickListener(this);
    this.avatarView.setOnClickListener(this);
    return inflate;
  }

  @Override
  public void onItemClick(View view, int position) {
    if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 30453, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
      FZShowDubedRole fzShowDubedRole = this.mAdapter.getItem(position);
      // getItem can yield null for a position with no item, in which case the click is ignored.
      if (fzShowDubedRole != null) {
        // The row id must be a decimal string, since parseInt throws NumberFormatException on
        // something like "abc".
        startActivity(FZShowDubActivity.newIntent(Integer.parseInt(fzShowDubedRole.id)));
      }
    }
  }

  /**
   * Delegates to createViewHolder, so a patch on either method can replace the row holder.
   */
  public BaseViewHolder createItemViewHolder() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30458, new Class[0], BaseViewHolder.class);
    return proxy.isSupported ? (BaseViewHolder) proxy.result : createViewHolder();
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30455, new Class[]{View.class}, Void.TYPE).isSupported) {
      int id = v.getId();
      // Only two ids act: the avatar opens the initiator's home page by uid, and the dubbing
      // button calls startDubbing. Any other id does nothing.
      if (id != 2131297547) {
        if (id == 2131301355) {
          startDubbing();
        }
      } else {
        startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.mActivity, this.initiator.getUid()));
      }
    }
    // Click tracking sits outside the patch check, so it runs even when a patch handles the click.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  public FZBaseViewHolder<FZShowDubedRole> createViewHolder() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30454, new Class[0], FZBaseViewHolder.class);
    return proxy.isSupported ? (FZBaseViewHolder) proxy.result : new FZShowDubedRoleItemVH();
  }

  @Override
  public void initRecyclerView(ViewGroup customHeaderView) {
    if (!PatchProxy.proxy(new Object[]{customHeaderView}, this, changeQuickRedirect, false, 30452, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
      // Ignores the header passed in and supplies headerContainer instead, which is null unless
      // createContentView ran earlier.
      super.initRecyclerView(this.headerContainer);
    }
  }

  @Override
  public void showInitiator(CooperationInitiator initiator) {
    if (!PatchProxy.proxy(new Object[]{initiator}, this, changeQuickRedirect, false, 30456, new Class[]{CooperationInitiator.class}, Void.TYPE).isSupported) {
      // Kept for the later click handlers, which read it when launching.
      this.initiator = initiator;
      ImageLoader instance = ImageLoader.getInstance();
      ImageView imageView = this.avatarView;
      LoaderOptions loaderOptions = new LoaderOptions();
      loaderOptions.setUrl(initiator.getAvatar());
      loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
      // The same drawable serves as the placeholder while loading and as the image if loading
      // fails.
      loaderOptions.setPlaceholderResId(2131232557);
      loaderOptions.setErrorResId(2131232557);
      instance.load(imageView, loaderOptions);
      this.nicknameView.setText(initiator.getNickname());
      FZVipViewUtils.setVipStyle(this.nicknameView, initiator.isVip(), initiator.isSvip(), 2131100200);
      // The fan count is formatted into a string resource. The next line does the same with the
      // role text.
      this.fansCountView.setText(getString(2131821211, Integer.valueOf(initiator.getFansCount())));
      this.roleView.setText(getString(2131821115, initiator.getRole()));
    }
  }
}
