package com.evveza.m;

import android.net.Uri;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LoginCheck {
	public String Check(String userName, String password, boolean remember) {
		String result="";
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(MyConfig.LOGIN_URL1+"username="+Uri.encode(userName)+"&password="+Uri.encode(password));
		try {
			HttpResponse response = httpClient.execute(httpPost);
			result=EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
