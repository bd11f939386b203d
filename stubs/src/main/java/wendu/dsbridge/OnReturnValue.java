// Stand-in for OnReturnValue of DSBridge (wendu.dsbridge): receives what a JavaScript handler returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
