// Stand-in for OnOptionsSelectChangeListener of Android-PickerView (com.bigkoo.pickerview 4.x): the options while the wheels move.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
