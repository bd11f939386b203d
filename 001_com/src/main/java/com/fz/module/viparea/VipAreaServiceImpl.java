/*
 * Implements VipAreaService and registers it with ARouter under /serviceVipArea/vipArea. init must
 * run first. It keeps the context that getVipIntent relies on, opens the module's preferences and
 * builds the Room database whose gift-card DAO is handed to AppDatabaseHelper. Every other method
 * except startVipActivity forwards to a single VipAreaRouter call, so the screen each one opens is
 * set by that call.
 */
package com.fz.module.viparea;

import android.content.Context;
import android.content.Intent;

import androidx.room.Room;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.module.viparea.data.db.AppDatabase;
import com.fz.module.viparea.data.db.AppDatabaseHelper;
import com.fz.module.viparea.service.VipAreaService;
import com.fz.module.viparea.ui.packageList.PackageListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/serviceVipArea/vipArea")
public class VipAreaServiceImpl implements VipAreaService {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  
  /**
   * Set only by init and read by getVipIntent, so it is null until init has run.
   */
  private Context appContext;

  @Override
  public void init(Context context) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 15072, new Class[]{Context.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    FZLogger.d("--------- VipAreaServiceImpl init ---------");
    appContext = context;
    // preferences
    VipAreaSp.getInstance().openPreferences(context);

    // database
    AppDatabase appDatabase =
        Room.databaseBuilder(context, AppDatabase.class, "ModuleVipArea.db")
            .allowMainThreadQueries()
            .build();
    // Each init call builds a new Room instance on ModuleVipArea.db and passes on its gift-card
    // DAO. allowMainThreadQueries lets that DAO run queries on the main thread without Room
    // throwing.
    AppDatabaseHelper.getInstance().setGiftCardDao(appDatabase.getGiftCardDao());
  }

  @Override
  public void openShare(String type) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 15077, new Class[]{String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // Routes to /viparea/center with type 1, and the type argument becomes the jump_from extra.
    VipAreaRouter.navigateToCenterType1(type);
  }

  @Override
  public void openOrder(String type) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 15075, new Class[]{String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // The type argument becomes the from extra of /moduleVipArea/vipCenter.
    VipAreaRouter.navigateToVipCenter(type);
  }

  @Override
  public void openGiftCard(String type) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 15076, new Class[]{String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // Routes to /viparea/center with type 0.
    VipAreaRouter.navigateToCenterType0(type);
  }

  @Override
  public void openWebPage(String type) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 15073, new Class[]{String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    VipAreaRouter.navigateToVipAreaHome(type);
  }

  @Override
  public void openVipCenter() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15081, new Class[]{}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // Opens /moduleVipArea/buyGiftCard.
    VipAreaRouter.navigateToBuyGiftCard();
  }

  @Override
  public void logout() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15080, new Class[]{}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // Navigates to /moduleVipArea/myGiftCard with index 2, and does nothing else.
    VipAreaRouter.navigateToMyGiftCardTab();
  }

  @Override
  public void startVipActivity(Context context, String vipCenterType) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, vipCenterType}, this, changeQuickRedirect, false, 15079, new Class[]{Context.class, String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // Starts the activity with the caller's context, not with the stored appContext.
    context.startActivity(PackageListActivity.newIntent(context, vipCenterType));
  }

  @Override
  public void setVipState(String title, boolean isVip) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, new Byte(isVip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15078, new Class[]{String.class, boolean.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // title becomes the jump_from extra and isVip the bool extra of the type 1 /viparea/center
    // route.
    VipAreaRouter.navigateToCenterWithBool(title,isVip);
  }

  @Override
  public Intent getVipIntent(String vipCenterType) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vipCenterType}, this, changeQuickRedirect, false, 15074, new Class[]{String.class}, Intent.class);

    if (proxyResult.isSupported) {
      return (Intent) proxyResult.result;
    }
    // Builds the Intent from the context stored by init, so init must have run first; the caller
    // starts the Intent.
    return VipAreaRouter.createVipHomeIntent(appContext, vipCenterType);
  }
}
