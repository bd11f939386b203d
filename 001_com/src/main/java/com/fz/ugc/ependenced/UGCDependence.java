package com.fz.ugc.ependenced;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.ugc.model.bean.UGCDraftsBean;

import java.util.List;

/**
 * Services that the host app provides to the UGC module through ARouter ("/dependenceUgc/Ugc"), so
 * the module does not depend on the host directly.
 */
public interface UGCDependence extends IProvider {

  /** Upload token for videos and subtitles. */
  String getUploadToken();

  /** Shows the draft options; option 0 deletes the draft, option 1 edits it, through the listener. */
  void showDraftsMenu(Context context, List<String> menu, UGCDraftsBean draft, OnDraftsEdit listener);

  void openUgcConsult(Context context);

  /** Upload token for pictures (covers). */
  String getUploadPicToken();

  String getUid();

  void openAgreement(Context context);

  void openWebView(Context context, String url, String title);

  void openPersonHome(Context context, String uid);
}
