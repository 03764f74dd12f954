// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components; the library is not served):
// the chart's caption, which the app only switches off.
package com.github.mikephil.charting.components;

/**
 * Has no text or position, unlike the library's caption class.
 */
public class Description extends ComponentBase {
}
