/*
 * Receives each location result as the SDK's time string and the converted FZLocationInfo.
 */
package refactor.service.location;

public interface FZOnLocationListener {
    void onLocation(String timestamp, FZLocationInfo locationInfo);
}
