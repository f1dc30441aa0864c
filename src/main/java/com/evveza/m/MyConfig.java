/*
 * Builds the server addresses once, at class load. HOST comes from the "evveza.host" system
 * property or the default, and each URL appends a path, so MAIN_URL is HOST plus "/m/".
 * UpdateManage writes MAIN_BACK_FILE.
 */
package com.evveza.m;

public class MyConfig {
	public final static String   HOST        = System.getProperty("evveza.host", "http://www.sample-host.example");
	public final static String   MAIN_BACK_FILE="/data/data/www.sample-host.example/welcome.png";
	public final static String   MAIN_URL    = HOST+"/m/";
	public final static String   REGISTER_URL= HOST+"/m/index.php?g=User&m=Register&a=index";
	public final static String   LOGIN_CHECK_URL= HOST+"/index.php?g=User&m=Login&a=JsonLogin&";
	public final static String   WEB_LOGIN_URL= HOST+"/m/index.php?g=User&m=Login&a=dologin3&";
	public final static String   UPDATE_IMG_VERSION_URL= HOST+"/m/version.php";
	public final static String   UPDATE_IMG_URL        = HOST+"/m/welcome.png";
}
