package com.fz.ugc.edit.text;

import android.view.View;
import android.widget.TextView;

/**
 * A text laid over the edited video: its view on the picture (container, titleView) at x, y, and
 * its bar on the time line (editContainer, editView). width and height hold the start and the end
 * time (ms) of the text; index is the bar's narrowest width (one second) in pixels.
 */
public class DrawText {
    public View container;
    public TextView titleView;
    public View editContainer;
    public TextView editView;
    public int x;
    public int y;
    public int width;
    public int height;
    public int index;
}
