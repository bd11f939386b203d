// Stand-in for BottomSheetListener of BottomSheet (com.kennyc:bottomsheet 1.x): the sheet was shown, an item was
// chosen, the sheet was dismissed.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {
    void onSheetShown();

    void onSheetItemSelected(MenuItem item);

    void onSheetDismissed(int which);
}
