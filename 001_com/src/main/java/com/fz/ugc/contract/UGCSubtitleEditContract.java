/*
 * Defines the two sides of subtitle editing: the view shows progress and whether a save worked,
 * and the presenter keeps the UGCSrt list it loads for an audio file name and saves with the
 * video, cover and title.
 */
package com.fz.ugc.contract;

import com.fz.ugc.edit.subtitle.UGCSrt;

import java.util.List;

public interface UGCSubtitleEditContract {

    interface View {

        void setPresenter(Presenter presenter);

        void showProgress();

        void hideProgress();

        void showSaveSuccess();

        void showSaveError();
    }

    interface Presenter {

        List<UGCSrt> getSubtitles();

        void loadSubtitles(String audioFileName);

        void saveSubtitle(String videoPath, String coverPath, String title, String extra, int type);
    }
}
