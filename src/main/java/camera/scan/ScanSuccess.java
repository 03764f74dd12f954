/*
 * Empty marker class posted by BarcodeAnalyzer after a successful decode.
 */
package camera.scan;

public final class ScanSuccess {
}
