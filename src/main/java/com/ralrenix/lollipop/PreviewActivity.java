/*
 * Only inflates the preview layout; drawing the scene and panning on touch belong to the view
 * inside it.
 */
package com.ralrenix.lollipop;

import android.app.Activity;
import android.os.Bundle;

// The launcher screen: the scene in a MaterialGLViewer
public class PreviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);
	}

}
