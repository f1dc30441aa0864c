/*
 * Shows a web page in a WebView with JavaScript on. The address comes from the MAIN_URL extra.
 * When a POST_DATA extra is present, that data is posted to the address; otherwise the page is
 * loaded with a plain GET.
 */
package com.evveza.m;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		WebView wv = findViewById(R.id.wv);
		wv.getSettings().setJavaScriptEnabled(true);
		// Setting a plain WebViewClient keeps link clicks inside this WebView rather than passing
		// them to another app.
		wv.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("MAIN_URL"), post = getIntent().getStringExtra("POST_DATA");
		if(post==null){
			wv.loadUrl(url);
		}else{
			// getBytes uses the platform default charset, so POST_DATA is sent unchanged only
			// while it stays plain ASCII form text.
			wv.postUrl(url, post.getBytes());
		}
	}
}
