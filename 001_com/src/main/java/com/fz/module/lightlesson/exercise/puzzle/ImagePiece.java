package com.fz.module.lightlesson.exercise.puzzle;

import android.graphics.Bitmap;

/**
 * One tile of a split picture and its row-major index.
 */
public class ImagePiece {
    private int index;
    private Bitmap bitmap;

    public void setIndex(int index) {
        this.index = index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
