// Stand-in for CompletionHandler of DSBridge (wendu.dsbridge): lets an asynchronous Java API answer its JavaScript caller.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
