package com.fz.module.minivideo.detail;

/**
 * How the subtitles of a mini video are shown: English and Chinese, English only, or hidden. Saved
 * by ordinal (MiniVideoSp), so the order must stay.
 */
public enum SrtMode {
    ALL, EN, HIDE
}
