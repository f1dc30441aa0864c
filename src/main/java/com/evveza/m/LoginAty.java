/*
 * Shows the login screen and prefills the username saved in the "userInfo" preferences. It sends
 * the typed credentials to LoginCheck on a worker thread and reads the "msg" field of the JSON
 * reply. On "logined", it saves the server's user and password and opens MainActivity with
 * WEB_LOGIN_URL and form-encoded POST_DATA. The failure cases become codes 2 to 4, and myHandler
 * shows them as toasts. The register link opens MainActivity with REGISTER_URL instead.
 */
package com.evveza.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAty extends Activity{
	private EditText et_username;
	private EditText et_password;
	private TextView  register;
	private Button    btn_login;
	/**
	 * Copied from the input fields at click time and read later by the worker thread.
	 */
	private String    userNameValue,passwordValue;
	private SharedPreferences sp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		 setContentView(R.layout.aty_login);
		 sp=this.getSharedPreferences("userInfo",
					Context.MODE_PRIVATE);
		 et_username= findViewById(R.id.et_username);  
		 et_password= findViewById(R.id.et_password);
		 register   = findViewById(R.id.register);
	     btn_login  = findViewById(R.id.btn_login);
		 // Prefills the name stored by the last successful login, or leaves the field empty when
		 // none was saved.
		 if(sp!=null){
	    	et_username.setText(sp.getString("USER_NAME", ""));
		 }
		 register.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				   Intent intent = new Intent();
				   intent.putExtra("MAIN_URL", MyConfig.REGISTER_URL);
			 	   intent.setClass(LoginAty.this,MainActivity.class);  
				   startActivity(intent);   
				   // Finishing removes the login screen, so Back from MainActivity does not return
				   // here.
				   LoginAty.this.finish();
			}
		});
		 
		 btn_login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				userNameValue = et_username.getText().toString();
				passwordValue = et_password.getText().toString();
				System.out.println(userNameValue);
				// Plain equality with "", so input made only of spaces still goes to the server.
				if(!userNameValue.equals("")&&!passwordValue.equals("")){
					// The credential check runs off the UI thread, and its results come back as
					// message codes through myHandler.
					new Thread(new Runnable() {
							@Override
							public void run() {
								String result = new LoginCheck().Check(userNameValue, passwordValue,false);
								try {
									JSONObject jobj = new JSONObject(result);
									String msg=jobj.getString("msg");
									System.out.println("msg: "+msg);
									// Only "logined", "empty_userid" and "password_error" are
									// handled, and any other msg sends no code and shows nothing.
									if(msg.equals("logined")){
										if(sp!=null){
											Editor editor = sp.edit();
											// Saves the user and password returned in the reply,
											// not the typed text.
											editor.putString("USER_NAME", jobj.getString("user"));
											editor.putString("PASSWORD", jobj.getString("password"));
											editor.commit();
										}
										myHandler.sendEmptyMessage(1);
										Intent intent = new Intent();
			    					    intent.putExtra("MAIN_URL", MyConfig.WEB_LOGIN_URL);
			    					    // Values pass through Uri.encode, so the user "a b" gives
			    					    // "username=a%20b&password=...".
			    					    intent.putExtra("POST_DATA", "username="+Uri.encode(jobj.getString("user"))+"&password="+Uri.encode(jobj.getString("password")));
			    					 	intent.setClass(LoginAty.this,MainActivity.class);  
			    					    startActivity(intent);   
			    					    LoginAty.this.finish();
			    					}else if(msg.equals("empty_userid")){
			    						myHandler.sendEmptyMessage(2);
			    					}else if(msg.equals("password_error")){
			    						myHandler.sendEmptyMessage(3);
			    					}
								} catch (JSONException e) {
									e.printStackTrace();
									// Code 4 covers a reply that is not JSON or lacks the "msg",
									// "user" or "password" key.
									myHandler.sendEmptyMessage(4);
								}
							}
					}).start();
				}else{
					Toast.makeText(LoginAty.this, "用户或密码为空，请重新输入", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Created with the activity on the UI thread, so handleMessage runs there and can show toasts
	 * for codes sent from the worker thread. Codes 1 to 4 match the logined, empty_userid,
	 * password_error and JSON-failure cases.
	 */
	private Handler myHandler = new Handler() {  
          @Override
          public void handleMessage(Message msg) {   
               switch (msg.what) {   
               case 1:  
                   Toast.makeText(LoginAty.this, "登录成功！", Toast.LENGTH_SHORT).show(); 
                   break;
               case 2:  
                   Toast.makeText(LoginAty.this, "用户不存在", Toast.LENGTH_SHORT).show(); 
                   break;   
				case 3:  
					Toast.makeText(LoginAty.this, "密码错误，请重新输入", Toast.LENGTH_SHORT).show();
                   break;
				case 4:
					Toast.makeText(LoginAty.this, "登录失败", Toast.LENGTH_SHORT).show();
					break;
               default:
                   break;   
               }   
          }   
     }; 
}
