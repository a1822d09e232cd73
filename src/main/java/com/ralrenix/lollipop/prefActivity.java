/*
 * Theme picker and info screen for the wallpaper. onCreate inflates a titleless layout, gives two
 * headings a font loaded from assets, sizes four preview tiles to a 2:1 shape once their widths
 * are known, and wires the click handlers. Tapping a preview stores an int "theme" from 1 to 4 in
 * the default shared preferences and closes the screen; while a wallpaper engine is running, that
 * commit reaches its preference listener. The other rows open a market listing, a publisher
 * search, a share chooser or the About screen.
 */
package com.ralrenix.lollipop;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class prefActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The one editor is created before any view and captured by all four preview click
		// handlers.
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor editor = prefs.edit();
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pref);
		
		TextView textHeadline = (TextView) findViewById(R.id.textViewSelectColor);
		// One Typeface is shared by both headings, so the asset is read only once.
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Light.ttf"); 
		textHeadline.setTypeface(type);
		
		TextView textHeadline2 = (TextView) findViewById(R.id.textView_More);
		textHeadline2.setTypeface(type);
		
		
        // Each preview is sized to half its width once laid out
        final RelativeLayout layoutRed = (RelativeLayout) findViewById(R.id.layoutPreviewRed);
        ViewTreeObserver vto2 = layoutRed.getViewTreeObserver();  
        vto2.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

        	@Override
            public void onGlobalLayout() { 
        		// getWidth is zero until the first layout pass, which is why the height is
        		// computed in this callback rather than directly in onCreate.
        		int previewLayoutWidth = layoutRed.getWidth();
                  LayoutParams params = layoutRed.getLayoutParams();  
                  // Integer division rounds down: a 721px-wide tile gets a height of 360.
                  params.height = previewLayoutWidth / 2;  
                  layoutRed.setLayoutParams(params);  
                  // setLayoutParams requests another layout, so without removing itself the
                  // listener would run again after each pass it causes.
                  layoutRed.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
            }  
    
        });  
        
        final RelativeLayout layoutBlue = (RelativeLayout) findViewById(R.id.layoutPreviewBlue);
        // The same one-shot 2:1 sizing as the red tile; each tile has its own listener because
        // each one removes only itself.
        ViewTreeObserver vto3 = layoutBlue.getViewTreeObserver();  
        vto3.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

        	@Override
            public void onGlobalLayout() { 
        		int previewLayoutWidth = layoutBlue.getWidth();
                  LayoutParams params = layoutBlue.getLayoutParams();  
                  params.height = previewLayoutWidth / 2;  
                  layoutBlue.setLayoutParams(params);  
                  layoutBlue.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
            }  
    
        });        
        
        final RelativeLayout layoutWhite = (RelativeLayout) findViewById(R.id.layoutPreviewWhite);
        ViewTreeObserver vto4 = layoutWhite.getViewTreeObserver();  
        vto4.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

        	@Override
            public void onGlobalLayout() { 
        		int previewLayoutWidth = layoutWhite.getWidth();
                  LayoutParams params = layoutWhite.getLayoutParams();  
                  params.height = previewLayoutWidth / 2;  
                  layoutWhite.setLayoutParams(params);  
                  layoutWhite.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
            }  
    
        });        
        
        final RelativeLayout layoutBlack = (RelativeLayout) findViewById(R.id.layoutPreviewBlack);
        ViewTreeObserver vto5 = layoutBlack.getViewTreeObserver();  
        vto5.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

        	@Override
            public void onGlobalLayout() { 
        		int previewLayoutWidth = layoutBlack.getWidth();
                  LayoutParams params = layoutBlack.getLayoutParams();  
                  params.height = previewLayoutWidth / 2;  
                  layoutBlack.setLayoutParams(params);  
                  layoutBlack.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
            }  
    
        });       
        
        
        ImageView ivRed = (ImageView)findViewById(R.id.imageViewPreviewRed);
        ivRed.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Red stores theme 1; the blue, white and black tiles below store 2, 3 and 4.
				editor.putInt("theme", 1);
				// commit writes synchronously and returns after the value is stored, so the choice
				// lands before finish closes the activity.
				editor.commit();
				finish();
			}
		});
		
        ImageView ivBlue = (ImageView)findViewById(R.id.imageViewPreviewBlue);
        ivBlue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putInt("theme", 2);
				editor.commit();
				finish();
			}
		});
		
        ImageView ivWhite = (ImageView)findViewById(R.id.imageViewPreviewWhite);
        ivWhite.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putInt("theme", 3);
				editor.commit();
				finish();
			}
		});

        ImageView ivBlack = (ImageView)findViewById(R.id.imageViewPreviewBlack);
        ivBlack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putInt("theme", 4);
				editor.commit();
				finish();
			}
		});		
		
        RelativeLayout layoutRate = (RelativeLayout)findViewById(R.id.layout_rate);
        layoutRate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the app's store details page through an ACTION_VIEW intent on a market:
				// URI; startActivity throws ActivityNotFoundException if no installed app handles
				// that scheme.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=com.ralrenix.lollipop"));
				startActivity(intent);
			}
		});
		
        RelativeLayout layoutMore = (RelativeLayout)findViewById(R.id.relativeLayout_GetMore);
        layoutMore.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The same market: mechanism, but a publisher search instead of a single listing.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search?q=pub:Example+Studio"));
				startActivity(intent);
			}
		});
		
        RelativeLayout layoutShare = (RelativeLayout)findViewById(R.id.relativeLayout_share);
        layoutShare.setOnClickListener(new OnClickListener() {
    			
        	@Override
        	public void onClick(View v) {
        		// Shares plain text whose subject and body come from string resources;
        		// createChooser shows the app picker on every tap instead of a remembered default.
        		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        		sharingIntent.setType("text/plain");
        		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getText(R.string.share_subject));
        		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getText(R.string.share_body));
        		prefActivity.this.startActivity(Intent.createChooser(sharingIntent, getText(R.string.share_via)));
        	}
        });
		
        RelativeLayout layoutInfo = (RelativeLayout)findViewById(R.id.relativeLayout_info);
        layoutInfo.setOnClickListener(new OnClickListener() {
    			
        	@Override
        	public void onClick(View v) {
        		// An explicit intent naming the About class, so no intent resolution across apps
        		// is involved.
        		Intent intent = new Intent(getApplicationContext(), About.class);
        		prefActivity.this.startActivity(intent);
        	}
        });
		        
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The pref menu is inflated, and returning true makes the system show it.
		getMenuInflater().inflate(R.menu.pref, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed with no action; all other items go to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
