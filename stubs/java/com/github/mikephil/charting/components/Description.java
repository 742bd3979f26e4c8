// Stand-in for MPAndroidChart's Description: the chart's description text part (none is drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
