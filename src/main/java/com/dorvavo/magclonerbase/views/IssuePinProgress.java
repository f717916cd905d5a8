/*
 * Horizontal progress bar with a maximum of 100. ProgressBar clamps, so amounts above 100 show
 * full and negative ones show empty.
 */
package com.dorvavo.magclonerbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class IssuePinProgress extends ProgressBar {

	public IssuePinProgress(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		setMax(100);
	}
}
