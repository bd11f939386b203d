/*
 * Declares one ARouter provider through which this module reaches host-app features: opening web,
 * share, course, lesson, album, search, record and VIP pages, launching pages from an Activity,
 * showing toasts and dialogs, and reading or storing session, login, playback and night-mode
 * state. Only the contract appears here, so how each call behaves is decided by whichever
 * implementation ARouter resolves for this interface.
 */
package com.fz.module.service.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CompatService extends IProvider{

    interface FmPlayStatusListener {
        void onPlayStart();
        void onStop();
    }

    void prepare(Context context);

    void openUrl(Context context, String url);

    void openWeb(Context context, String url);

    void openWebPage(Context context, String url, String title, String share_url);

    /**
     * Takes the same inputs as openWebPage plus an int type, so callers can choose a page variant;
     * the meaning of each type value is left to the implementation.
     */
    void openWebPageWithType(Context context, String url, String title, String share_url, int type);

    void openSharePage(Context context, String url, String title, String share_url, String share_pic);

    /**
     * Adds a share picture, a type and a unit id to the openWebPage inputs; all text arguments are
     * Strings, so a swapped argument still compiles.
     */
    void openSharePageWithType(Context context, String url, String title, String share_url,  String share_pic, int type, String m_course_list_unit_id);

    void openCoursePage(Context context, String courseId, String source, String share_url, String share_pic, String page_from, String m_course_list_album_id);

    void openCoursePageWithType(Context context, String courseId, String source, String share_url, String share_pic, String page_from, String m_course_list_album_id, int type, String m_course_list_unit_id);

    void openLessonPage(Context context, String courseId, String source, String page_from, String m_course_list_album_id, String page_src, String audio_url, String share_url, String share_pic, boolean auth, boolean token);

    /**
     * The boolean is named isIpv6 and is passed through unchanged; the interface sets no rule for
     * it.
     */
    void openLessonPageFlagged(Context context, String courseId, String source, String page_from, String m_course_list_album_id, String page_src, String audio_url, boolean isIpv6);

    void launchPage(Activity activity, String page, String text, String education_m_channel_id, boolean isStop);

    void launchDetailWithFlags(Activity activity, String page, String text, String education_m_channel_id, String page_src, String audio_url, String source, int nightMode, boolean isIpv6);

    void launchWithCode(Activity activity, int code);

    void showToast(Context context, String content);

    void showDialog(Activity context);

    void showDialogWithText(Activity context, String title, String content);

    void openPageFlagged(Context context, String page, boolean isIpv6);

    void openHomePage(Context context);

    void openAlbumPage(Context context, String path, String source, String share_url, String share_pic, String page_from);

    void openShareDialog(Activity activity, String title, String content, String url);


    String getSessionToken();

    void setUserId(String userId);

    void openSearchPage(Context context, String search_key);

    boolean isLoggedIn();

    boolean isPlaying();

    /**
     * The token comes before the uid; both are Strings, so swapping them compiles without
     * complaint.
     */
    void saveUserInfo(String token, String uid);

    void openRecordPage(Context context, String unit_id, String unit_name, String share_url, String unit_stem);

    /**
     * The parameter is named activity but is typed Context, so any Context is accepted.
     */
    void openVipPage(Context activity, String book_id);

    boolean isNightMode();

    void openTextPage(Context context, String content);

    void setDebugMode(boolean mode);
}
