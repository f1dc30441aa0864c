/*
 * Posts the user name and password as a UTF-8 form to MyConfig.LOGIN_CHECK_URL and returns the
 * reply body as text. The call blocks until the server answers. Any IOException is printed and
 * gives an empty string, so callers cannot tell a failed request from an empty reply.
 */
package com.evveza.m;

import java.io.IOException;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class LoginCheck {
	public String Check(String userName, String password, boolean remember) {
		String result="";
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(MyConfig.LOGIN_CHECK_URL);
		try {
			// The body is sent URL-encoded, as username=...&password=..., with both values encoded
			// as UTF-8.
			httpPost.setEntity(new UrlEncodedFormEntity(Arrays.asList(new BasicNameValuePair("username", userName), new BasicNameValuePair("password", password)), "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			result=EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Still "" here when the request or the reading of the reply failed.
		return result;
	}
}
