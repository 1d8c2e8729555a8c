/*
 * Subclasses the library's vision chart activity without changing its behaviour.
 */
package com.cyrotor.ceh.ui.visual;

import com.boaite.visualchartcontrol.VisualChartControlMainActivity;

public class MyVisualActvt extends VisualChartControlMainActivity {
}
