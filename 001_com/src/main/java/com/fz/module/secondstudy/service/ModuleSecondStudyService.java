/*
 * Declares a provider that ARouter can look up, since it extends IProvider. Its methods open or
 * perform image sharing for a lesson, read the share type, link, title and content back out of a
 * returned Intent, save a link and update the share text.
 */
package com.fz.module.secondstudy.service;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * description: module second study service
 */
public interface ModuleSecondStudyService extends IProvider {
    void openShare(Activity activity, ArrayList<String> images, ArrayList<String> srts, String title, int lessonId, int requestCode);

    void shareImages(ArrayList<String> images, ArrayList<String> srts, String title, int lessonId);

    int getShareType(Intent data);

    String getShareUrl(Intent data);

    String getShareTitle(Intent data);

    String getShareContent(Intent data);

    void saveShareLink(String s);

    void updateShareInfo(String title, String content);
}
