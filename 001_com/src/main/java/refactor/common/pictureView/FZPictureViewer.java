package refactor.common.pictureView;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the start of FZPictureViewActivity: the pictures (paths or URLs), the page to open and
 * whether the "n / total" title and the save button show. Each getInstance() is a new builder.
 */
public class FZPictureViewer {

    private ArrayList<String> pictures = new ArrayList<>();
    private int position;
    private boolean saveEnabled = true;
    private boolean indicatorVisible = true;

    public static FZPictureViewer getInstance() {
        return new FZPictureViewer();
    }

    public FZPictureViewer setPictures(List<String> pictures) {
        this.pictures = new ArrayList<>(pictures);
        return this;
    }

    public FZPictureViewer setPosition(int position) {
        this.position = position;
        return this;
    }

    public FZPictureViewer setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
        return this;
    }

    public FZPictureViewer setIndicatorVisible(boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
        return this;
    }

    public void show(Activity activity) {
        FZPictureViewActivity.createJump(activity, position, pictures)
                .putBoolean("is_show_index", indicatorVisible)
                .putBoolean("is_can_save", saveEnabled)
                .start();
    }
}
