package com.ralrenix.lollipop.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;

import com.ralrenix.lollipop.R;
import com.ralrenix.lollipop.TouchMoveDetection;

import java.util.ArrayList;
import java.util.Calendar;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer for the lollipop scene. The "theme" preference picks textures and background: 1 and 2
 * each have their own set, 3 uses the grey set, and 4 uses the grey set dimmed. Any other value
 * builds no lollipops and leaves the clear color unset.
 */
public class LRenderer implements GLSurfaceView.Renderer {

	// Tag
	private static final String TAG = "Material Renderer";

	// Context
	private final Context context;

	// Scale
	public static float GLOBAL_SCALE = 0.4f;
	/**
	 * GLOBAL_SCALE and SCALE_Z are read only when objects are built and touches are handled.
	 * Changing them takes effect at the next initObjects() or touch, and already-built lollipops
	 * keep the old values.
	 */
	public static float SCALE_Z = 0.7f;
	
	// Camera
	public Camera camera;

	// FPS
	private long targetFPS = 60;
	/**
	 * startTime starts at 0, so the first limitFPS() call sees a huge dt and does not sleep.
	 */
	private long startTime;
	private long endTime;
	private long dt;

	// FPS Counter
	private int lastSecond = -1;
	private int currentSecond = 0;

	// Theme selection
	public int theme = 1;

	// Touch detection
	private TouchMoveDetection cameraMovement = new TouchMoveDetection();

	// FPS debug
	String output = "0";
	Calendar c = Calendar.getInstance();

	// Shadow & light object
	private Light light;

	// Load specific texture
	public int textureToLoad = 0;

	// Draw
	private ArrayList<Lollipop> lollipops;

	/**
	 * Only the context is stored here. The camera, light and lollipops exist only after
	 * initObjects(), so onDrawFrame() and onTouchEvent() rely on the surface having been created
	 * first.
	 */
	public LRenderer(Context context) {
		this.context = context;
	}

	/**
	 * Runs on the GL thread from onSurfaceCreated(), so the old lollipops are released while the
	 * GL context is current. It replaces the camera too, so any pan is reset to the start view.
	 */
	public void initObjects() {

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

		// A missing preference gives theme 1.
		theme = sharedPref.getInt("theme", 1);

		// Clean up previous objects, if present (i.e. after theme change)
		if(lollipops != null) {
			// Release before the list is replaced below, since the new list drops every reference
			// to the old objects.
			for (int i = 0; i < lollipops.size(); i++) {
				lollipops.get(i).release();
			}
		}

		// Create & position camera
		camera = new Camera(13*GLOBAL_SCALE, 0, -100);
		// With GLOBAL_SCALE 0.4, the start view is x = 13 * 0.4 = 5.2 and z = -1.5 / 0.4 = -3.75,
		// placed inside the x range 0 to 9.6 that touches allow.
		camera.setInitialPosition(13*GLOBAL_SCALE, 0, -1.5f/GLOBAL_SCALE);
		camera.setTarget(13*GLOBAL_SCALE, 0, -1.5f/GLOBAL_SCALE);

		// Create lollipops array
		lollipops = new ArrayList<>();

		// Create light object with its lightmap texture
		Bitmap tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.lightmap);
		// The light is built before any lollipop and drawn before them in onDrawFrame(), so its
		// lightmap sits underneath.
		light = new Light(GLOBAL_SCALE, tex);
		
		// Create lollipop objects based on the theme selected
		if (theme == 1) {
			
			// Load lollipop-25 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol25);
			// One shadow bitmap is decoded per theme and passed to every lollipop of that theme.
			Bitmap shadowTex = BitmapFactory.decodeResource(context.getResources(), R.drawable.shadow_small3);
			// Only this first entry uses a larger z scale, 0.7 * 1.05 = 0.735. Entries go in
			// descending order of the fifth argument (6 down to 1.2) and are drawn in list order.
			// With blending, later entries overlap earlier ones, so keep that order when adding.
			Lollipop tLol = new Lollipop(1.1f, 2.2f, 2f, 19.6f, 6f, GLOBAL_SCALE, SCALE_Z*1.05f, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-22 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol22);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 10.8f, 5.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-23 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol23);
			tLol = new Lollipop(1.05f, 8.4f, 0.5f, 13.3f, 5.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-17 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol17);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 21.0f, 5.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-19 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol19);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 4.3f, 5.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-16 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol16);
			tLol = new Lollipop(1.1f, 2.2f, 2f, 15.7f, 4.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-21 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol21);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 9.5f, 4.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-20 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol20);
			tLol = new Lollipop(1.0f, 4.0f, 2f, 7.6f, 4.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-18 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol18);
			tLol = new Lollipop(1.0f, 8.0f, 0.5f, 22.8f, 4.4f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-12 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol12);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 5.4f, 4.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-11 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol11);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 2.2f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-14 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol14);
			tLol = new Lollipop(1.0f, 8.0f, 0.5f, 8.8f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-15 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol15);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 12.8f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-6 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol6);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 14.8f, 3.9f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-9 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol9);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 21.7f, 3.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-13 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol13);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 7.2f, 3.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-8 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol8);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 18f, 3.4f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-1 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol1);
			tLol = new Lollipop(1.0f, 4.0f, 0.5f, 3.5f, 3.3f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-5 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol5);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 12.1f, 3.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-10 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol10);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 23.8f, 3.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-7 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol7);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 16.8f, 2.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-2 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol2);
			tLol = new Lollipop(0.95f, 3.8f, 1.0f, 4.8f, 1.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-4 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol4);
			tLol = new Lollipop(1.0f, 4.0f, 0.5f, 10.6f, 1.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-3 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol3);
			tLol = new Lollipop(0.95f, 3.8f, 0.5f, 8.1f, 1.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);
		}

		// Same layout and arguments as theme 1, with the blue textures. Edits to one theme's
		// arguments must be repeated in the others to keep the scenes aligned.
		if (theme == 2) {

			// Load lollipop-25 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol25_blue);
			Bitmap shadowTex = BitmapFactory.decodeResource(context.getResources(), R.drawable.shadow_small3);
			Lollipop tLol = new Lollipop(1.1f, 2.2f, 2f, 19.6f, 6f, GLOBAL_SCALE, SCALE_Z*1.05f, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-22 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol22_blue);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 10.8f, 5.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-23 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol23_blue);
			tLol = new Lollipop(1.05f, 8.4f, 0.5f, 13.3f, 5.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-17 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol17_blue);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 21.0f, 5.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-19 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol19_blue);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 4.3f, 5.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-16 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol16_blue);
			tLol = new Lollipop(1.1f, 2.2f, 2f, 15.7f, 4.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-21 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol21_blue);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 9.5f, 4.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-20 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol20_blue);
			tLol = new Lollipop(1.0f, 4.0f, 2f, 7.6f, 4.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-18 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol18_blue);
			tLol = new Lollipop(1.0f, 8.0f, 0.5f, 22.8f, 4.4f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-12 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol12_blue);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 5.4f, 4.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-11 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol11_blue);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 2.2f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-14 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol14_blue);
			tLol = new Lollipop(1.0f, 8.0f, 0.5f, 8.8f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-15 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol15_blue);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 12.8f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-6 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol6_blue);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 14.8f, 3.9f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-9 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol9_blue);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 21.7f, 3.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-13 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol13_blue);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 7.2f, 3.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-8 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol8_blue);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 18f, 3.4f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-1 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol1_blue);
			tLol = new Lollipop(1.0f, 4.0f, 0.5f, 3.5f, 3.3f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-5 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol5_blue);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 12.1f, 3.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-10 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol10_blue);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 23.8f, 3.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-7 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol7_blue);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 16.8f, 2.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-2 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol2_blue);
			tLol = new Lollipop(0.95f, 3.8f, 1.0f, 4.8f, 1.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-4 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol4_blue);
			tLol = new Lollipop(1.0f, 4.0f, 0.5f, 10.6f, 1.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-3 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol3_blue);
			tLol = new Lollipop(0.95f, 3.8f, 0.5f, 8.1f, 1.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);
		}

		// Themes 3 and 4 share the grey textures and differ only in the dimming below and in the
		// background.
		if (theme == 4 || theme == 3) {

			// Load lollipop-25 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol25_grey);
			Bitmap shadowTex = BitmapFactory.decodeResource(context.getResources(), R.drawable.shadow_small3);
			Lollipop tLol = new Lollipop(1.1f, 2.2f, 2f, 19.6f, 6f, GLOBAL_SCALE, SCALE_Z*1.05f, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-22 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol22_grey);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 10.8f, 5.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-23 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol23_grey);
			tLol = new Lollipop(1.05f, 8.4f, 0.5f, 13.3f, 5.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-17 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol17_grey);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 21.0f, 5.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-19 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol19_grey);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 4.3f, 5.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-16 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol16_grey);
			tLol = new Lollipop(1.1f, 2.2f, 2f, 15.7f, 4.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-21 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol21_grey);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 9.5f, 4.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-20 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol20_grey);
			tLol = new Lollipop(1.0f, 4.0f, 2f, 7.6f, 4.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-18 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol18_grey);
			tLol = new Lollipop(1.0f, 8.0f, 0.5f, 22.8f, 4.4f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-12 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol12_grey);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 5.4f, 4.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-11 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol11_grey);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 2.2f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-14 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol14_grey);
			tLol = new Lollipop(1.0f, 8.0f, 0.5f, 8.8f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-15 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol15_grey);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 12.8f, 4.1f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-6 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol6_grey);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 14.8f, 3.9f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-9 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol9_grey);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 21.7f, 3.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-13 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol13_grey);
			tLol = new Lollipop(1.0f, 4.0f, 1.0f, 7.2f, 3.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-8 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol8_grey);
			tLol = new Lollipop(1.0f, 2.0f, 2f, 18f, 3.4f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-1 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol1_grey);
			tLol = new Lollipop(1.0f, 4.0f, 0.5f, 3.5f, 3.3f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-5 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol5_grey);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 12.1f, 3.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-10 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol10_grey);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 23.8f, 3.0f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-7 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol7_grey);
			tLol = new Lollipop(1.0f, 2.0f, 1.0f, 16.8f, 2.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-2 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol2_grey);
			tLol = new Lollipop(0.95f, 3.8f, 1.0f, 4.8f, 1.8f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-4 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol4_grey);
			tLol = new Lollipop(1.0f, 4.0f, 0.5f, 10.6f, 1.7f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);

			// Load lollipop-3 texture and shadow
			tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.texture_lol3_grey);
			tLol = new Lollipop(0.95f, 3.8f, 0.5f, 8.1f, 1.2f, GLOBAL_SCALE, SCALE_Z, tex, shadowTex);
			lollipops.add(tLol);
		}

		// In dark mode, dim all lollipops
		if (theme == 4){
			// Dimming runs after all lollipops exist, so each is dimmed exactly once per
			// initObjects().
			for (int i = 0; i < lollipops.size(); i++) {
				lollipops.get(i).dim(0.6f);
			}
		}
	}

	/**
	 * Called by GLSurfaceView on the GL thread for every frame. The frame cap comes first, so its
	 * sleep also delays the clear and the drawing.
	 */
	public void onDrawFrame(GL10 gl) {
	
		limitFPS();

		// The clear uses whatever clear color was set before this call. The color chosen below
		// takes effect from the next frame's clear, so the very first frame is cleared with the GL
		// default.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Select background color based on theme
		if(theme == 1) {
			gl.glClearColor(0.80f, 0.20f, 0.28f, 1.00f);
		}
		if(theme == 2) {
			gl.glClearColor(0.32f, 0.38f, 0.88f, 1.00f);
		}
		if(theme == 3) {
			gl.glClearColor(0.60f, 0.60f, 0.60f, 1.00f);
		}
		if(theme == 4) {
			gl.glClearColor(0.20f, 0.20f, 0.20f, 1.00f);
		}

		// Update camera state and position
		camera.move();
		
		// Reset the Modelview Matrix
		gl.glLoadIdentity();
		
		// Focus the camera
		GLU.gluLookAt(gl, (float) camera.x, (float) camera.y, (float) camera.z, (float) camera.x, 0f, 0f, 0, -1.0f, 0.0f);
		
		// Move center of the lolipops
		gl.glPushMatrix();
		// Kept between push and pop, so this 2-unit shift on y is applied fresh each frame and
		// never accumulates.
		gl.glTranslatef(0f, 2, 0);

		// Draw shadow
		light.draw(gl);

		// Draw lollipops loaded
		for (int i = 0; i < lollipops.size(); i++) {
			// Draw order is list order. Later lollipops are blended over earlier ones.
			lollipops.get(i).draw(gl);
		}
		
		gl.glPopMatrix();
	}

	/**
	 * Sleeps away the rest of a 1000/targetFPS ms slot. This is integer division, so 60 gives 16
	 * ms, a cap of about 62.5 fps. dt covers only the time since the last call ended, which is the
	 * drawing work. For example, 5 ms of drawing means an 11 ms sleep.
	 */
	private void limitFPS() {

		// limit to target FPS
		endTime = System.currentTimeMillis();
		dt = endTime - startTime;

		// No sleep when drawing already took 16 ms or more, so slow frames are not slowed further.
		if (dt < 1000/targetFPS) {
			try {
				Thread.sleep((1000/targetFPS) - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Taken after the sleep, so the next dt measures only the next frame's drawing.
		startTime = System.currentTimeMillis();
	}

	/**
	 * Called after onSurfaceCreated() and on every size change. The projection and blend state are
	 * rebuilt here each time.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		gl.glViewport(0, 0, width, height);

		// A height of 0 would make this ratio infinite or NaN.
		float ratio = (float) width/height;

		// Set GL_PROJECTION matrix mode
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		// Viewing frustum
		if (ratio > 1) {
			// The left and right bounds are ±ratio at the near plane, so a farther near plane
			// narrows the view. In landscape, with near 1.55, the vertical half-angle is
			// atan(1/1.55), about 33°. In portrait, with near 1.0, it is 45°.
			gl.glFrustumf(-ratio, ratio, -1.0f, 1.0f, 1.55f, 100f);
		} else {
			gl.glFrustumf(-ratio, ratio, -1.0f, 1.0f, 1.00f, 100f);
		}

		// Set GL_MODELVIEW matrix mode
		gl.glMatrixMode(GL10.GL_MODELVIEW);

		// Enable GL blend mode, to load transparent textures
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// ONE with ONE_MINUS_SRC_ALPHA expects texture colors already multiplied by alpha. That is
		// how Android decodes bitmaps by default.
		gl.glEnable(GL10.GL_BLEND);

		Log.d(TAG, "onSurfaceChanged()");
	}

	/**
	 * A new GL context means earlier textures are gone, so every object is rebuilt with fresh
	 * bitmaps.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		initObjects();
		Log.d(TAG, "onSurfaceCreated()");
	}

	public void onSurfaceDestroyed() {
		Log.d(TAG, "onSurfaceDestroyed()");
	}

	public void release() {

		Log.d(TAG, "release()");
	}

	/**
	 * Pans the camera along x only. The y values are computed and clamped but never reach the
	 * camera, which always gets y -0.7. The camera must already exist, which means the surface has
	 * been created.
	 */
	public void onTouchEvent(MotionEvent ev) {

		// Pressed on the view
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Both anchors start at the touch point, so the first move measures from here.
			cameraMovement.lastX = ev.getX();
			cameraMovement.lastY = ev.getY();	
			cameraMovement.firstX = ev.getX();
			cameraMovement.firstY = ev.getY();
			camera.setReturnToInitial(false);	
			camera.setReturnCounter(0);
		}

		// Lift off the view
		if(ev.getAction() == MotionEvent.ACTION_UP) {

			// The move handler leaves firstX at the point before the last move. The release
			// therefore adds one more step in the direction of the final motion, sized by that
			// last movement. Dragging left, where the new x is smaller, moves the camera toward
			// larger x.
			double goToX = camera.x + (cameraMovement.firstX - ev.getX())*GLOBAL_SCALE*0.11;
			double goToY = camera.y + (cameraMovement.firstY - ev.getY())*GLOBAL_SCALE*0.07;

			// Keeps the target between 0 and 24 * 0.4 = 9.6 on x.
			goToX = Math.min(Math.max(goToX, 0*GLOBAL_SCALE), 24 *GLOBAL_SCALE);

			goToY = Math.max(Math.min(goToY, 0.0), -0.7);

			// The target z is -2 / 0.4 = -5, farther back than the start z of -3.75.
			camera.setTarget(goToX, -0.7, -2/GLOBAL_SCALE);

			camera.setReturnToInitial(true);
		}

		// Move on the view
		if(ev.getAction() == MotionEvent.ACTION_MOVE) {

			// Each move is measured from the previous event. A 100 px drag gives 100 * 0.4 * 0.11
			// = 4.4 units on x.
			double goToX = camera.x + (cameraMovement.lastX - ev.getX())*GLOBAL_SCALE*0.11;
			double goToY = camera.y + (cameraMovement.lastY - ev.getY())*GLOBAL_SCALE*0.07;
			goToX = Math.min(Math.max(goToX, 0*GLOBAL_SCALE), 24 *GLOBAL_SCALE);
			goToY = Math.max(Math.min(goToY, 0.0), -0.8);

			camera.setTarget(goToX, -0.7, -2/GLOBAL_SCALE);

			// The previous point is kept in firstX and firstY so a following release can reuse the
			// last step.
			cameraMovement.firstX = cameraMovement.lastX;
			cameraMovement.firstY = cameraMovement.lastY;
			cameraMovement.lastX = ev.getX();
			cameraMovement.lastY = ev.getY();
		}
	}
}
