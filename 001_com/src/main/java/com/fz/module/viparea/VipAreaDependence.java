/*
 * Declares, as a single provider interface, the UI, user and navigation operations this module
 * relies on. These cover toasts, popups and hiding loading, and reading, refreshing, updating and
 * logging out the VIP user. They also cover opening web views, pages, gift cards, home, the VIP
 * center, sharing, payment dialogs and VIP pages. Because the interface extends ARouter's
 * IProvider, an implementation can be registered and fetched through ARouter.
 */
package com.fz.module.viparea;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.module.viparea.data.VipUserBean;

public interface VipAreaDependence extends IProvider {

  void showToast(String msg);

  void showPopup(Fragment fragment, String title, boolean isBottom, int animRes, float backgroundColor, int marginTop);

  void hideLoading();

  Bitmap createBitmap(String data, int w);

  void refreshUser();

  boolean isVipUser();

  void startWebView(Context context, String id, String title);

  void openPage(Context context, String url);

  void openGiftCard(Context context, String from);

  VipUserBean getVipUser();

  void updateUser(String data);

  void logout();

  void reportEvent(String eventKey, String eventValue);

  void openHome(Context context);

  void startVipCenter(Context context, String url, String title);

  void startShare(Context context, int price, String entity, String id, String title, String extra);

  void startPayDialog(Context context, String title, boolean isSale, String type, String id);

  void startVipPage(Context context, int type, String albumId);
}
