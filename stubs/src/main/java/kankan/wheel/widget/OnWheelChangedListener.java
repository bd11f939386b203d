// Stand-in for OnWheelChangedListener of android-wheel (kankan.wheel): the wheel's current item changed.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
