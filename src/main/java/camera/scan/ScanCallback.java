/*
 * Declares a single no-argument callback, onTriggered, for implementers.
 */
package camera.scan;

public interface ScanCallback {

    void onTriggered();
}
