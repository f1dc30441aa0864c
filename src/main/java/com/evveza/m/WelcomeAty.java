/*
 * Splash screen that shows the picture saved at MyConfig.MAIN_BACK_FILE when that file exists. It
 * starts an update check on its own thread. After two seconds it opens LoginAty and finishes
 * itself, whether or not the check is done.
 */
package com.evveza.m;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;

public class WelcomeAty extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_welcome);
		// Without the saved file, the image set in the layout stays in place.
		if(new File(MyConfig.MAIN_BACK_FILE).exists()){
			((ImageView) findViewById(R.id.img_wel)).setImageBitmap(BitmapFactory.decodeFile(MyConfig.MAIN_BACK_FILE));
		}
		// The update check runs on a separate thread, so the two-second timer below is not held up
		// by it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				new UpdateManage(WelcomeAty.this).CheckUpdate();
			}
		}).start();
		// The Handler is created on the main thread, so the switch to LoginAty runs there 2000 ms
		// later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(WelcomeAty.this, LoginAty.class));
				WelcomeAty.this.finish();
			}
		}, 2000);
	}
}
