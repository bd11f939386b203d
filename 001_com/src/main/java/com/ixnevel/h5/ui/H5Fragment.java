package com.ixnevel.h5.ui;

import androidx.fragment.app.Fragment;

/**
 * The H5 page of the mock-exam home. BrowserActivity sets needRefresh (type 2 orders) and
 * needRefreshTypeOne (type 1 orders) when the page it closes changed what this page shows.
 */
public class H5Fragment extends Fragment {
    public static boolean needRefresh;
    public static boolean needRefreshTypeOne;
}
