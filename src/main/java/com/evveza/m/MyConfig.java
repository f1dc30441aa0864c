package com.evveza.m;

public class MyConfig {
	public final static String   MAIN_BACK_DIR="/data/data/www.sample-host.example/welcome.png";
	public final static String   MAIN_URL    = "http://www.sample-host.example/m/";
	public final static String   REGISTER_URL= "http://www.sample-host.example/m/index.php?g=User&m=Register&a=index";
	public final static String   LOGIN_URL1  = "http://www.sample-host.example/index.php?g=User&m=Login&a=JsonLogin&";
	public final static String   LOGIN_URL2  = "http://www.sample-host.example/m/index.php?g=User&m=Login&a=dologin3&";
	public final static String   UPDATE_IMG_VERSION_URL= "http://www.sample-host.example/m/version.php";
	public final static String   UPDATE_IMG_URL        = "http://www.sample-host.example/m/welcome.png";
}
