/*
 * Declares the operations this module asks its host to provide, such as opening pages, sharing,
 * reporting, login state and sensitive-text checks. Extending ARouter's IProvider lets an
 * implementation be looked up through ARouter.
 */
package com.fz.module.minivideo;

import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.service.service.AdJumpService;

public interface MiniVideoDependence extends IProvider {

  void openWebPage(Context context, String url);

  void syncUserData();

  Fragment createFragment(String clsPath);

  GradeEngine getGradeEngine();

  void showGuide();

  boolean isLoggedIn();

  interface SensitiveCallback {
    void onSensitiveCheckPassed();
  }

  /**
   * SensitiveCallback has only a success method, so when a check fails the caller receives no
   * callback at all.
   */
  void checkSensitiveInput(EditText editText, String text, SensitiveCallback callback);

  void reportComment(Context context, String userId, String commentId);

  void shareComment(Context context, String title, String summary, String imageUrl, String shareUrl);

  void clearSession();

  void shareVideo(Context context, String videoId, String videoTitle, String videoImageUrl, String videoShareUrl);

  void jumpToAd(Context context, AdJumpService.AdJumpInterface adInterface);

  boolean isEnabled();
}
