package com.ralrenix.lollipop.engine;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

// Translucent light overlay made of a back plane and a bottom plane
public class Light {
	
	// Two planes represent the back and bottom of the scene
	private Mesh lightBack = new Mesh(), lightBottom = new Mesh();
	
	// Constructor
	public Light (float globalScale, Bitmap image) {
		// A quad as two triangles, 0-2-1 and 1-2-3, sharing the 1-2 diagonal.
		short [] indices = {0, 2, 1, 1, 2, 3};											// Indices for drawing vertices
		// Prepare the cyclorama's back wall
		float [] cycloramaBack = { -25 * globalScale, 0, 10 * globalScale, 25 * globalScale, 0, 10 * globalScale,
				-25 * globalScale, -20 * globalScale, 10 * globalScale, 25 * globalScale, -20 * globalScale, 10 * globalScale };
		// The back wall stands at z = 10 scaled, from y 0 down to -20, so its top edge meets the
		// bottom plane's front edge.
		lightBack.setIndices(indices);
		lightBack.setVertices(cycloramaBack);
		lightBack.setTextureRepeat(1, -0.5f);
		lightBack.loadBitmap(image);
		lightBack.x = 12 * globalScale;
		// Prepare the cyclorama's bottom
		float [] cycloramaBottom = { -25 * globalScale, 0, 10 * globalScale, 25 * globalScale, 0, 10 * globalScale,
				-25 * globalScale, 0, -15 * globalScale, 25 * globalScale, 0, -15 * globalScale };
		// The bottom lies flat at y = 0, from z 10 back to -15.
		lightBottom.setIndices(indices);
		lightBottom.setVertices(cycloramaBottom);
		lightBottom.setTextureRepeat(1, 0.5f);
		lightBottom.loadBitmap(image);
		lightBottom.x = 12 * globalScale;		
		// Colors
		lightBack.setColor(1, 1, 1, 0.2f);
		// Both planes at 20% alpha so they only tint the scene.
		lightBottom.setColor(1, 1, 1, 0.2f);
	}
	
	// Draw the scene
	public void draw (GL10 gl) {
		gl.glPushMatrix();
		lightBack.draw(gl);
		gl.glPopMatrix();
		gl.glPushMatrix();
		lightBottom.draw(gl);
		gl.glPopMatrix();
	}
}
