// Stand-in for the iFlytek SDK sample (com.iflytek.speech.util.FaceRect): one detected face's box and landmarks.
package com.iflytek.speech.util;

import android.graphics.Point;
import android.graphics.RectF;

public class FaceRect {
    public RectF bound = new RectF();
    public Point[] point;
}
