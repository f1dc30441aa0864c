/*
 * Robolectric tests that drive the activities end to end: the splash screen saving the site
 * picture and handing over to login, the register link, a remembered successful login, and three
 * kinds of failed login. Work done on background threads is awaited with waitFor. waitFor polls a
 * condition and runs queued main-looper tasks so that results posted back to the UI are delivered.
 */
package com.evveza.m;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.*;

import java.nio.file.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Checks up to 100 times, 50 ms apart (about five seconds), and idles the main looper each
	 * round. On timeout it returns silently, and the caller's assertions then fail. The last idle
	 * delivers anything posted after the final check.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only fills the fields and clicks. The login reply arrives later, so callers must wait for
	 * its effects.
	 */
	static void logIn(LoginAty login, String user, String password) {
		((EditText) login.findViewById(R.id.et_username)).setText(user);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void launcherSavesTheSitePictureThenOpensLogin() throws Exception {
		Path saved = Paths.get(MyConfig.MAIN_BACK_FILE);
		// Deleting the file first ensures that the file compared below was written during this
		// run.
		Files.deleteIfExists(saved);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evveza.m");
		// The launcher entry declared in the manifest must point at the splash screen.
		assertEquals(WelcomeAty.class.getName(), launch.getComponent().getClassName());
		WelcomeAty welcome = Robolectric.buildActivity(WelcomeAty.class, launch).setup().get();
		SharedPreferences sp = welcome.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Once a "version" key appears in the preferences, the update check is taken as done and
		// the picture as saved.
		waitFor(() -> sp.contains("version"));
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/welcome.png")), Files.readAllBytes(saved));
		// The main looper's clock is paused, so it is advanced two seconds to fire the delayed
		// start of LoginAty.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(LoginAty.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

		WelcomeAty again = Robolectric.setupActivity(WelcomeAty.class);
		// The version is already stored, so a second check must report no update.
		assertFalse(new UpdateManage(again).CheckUpdate());
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) again.findViewById(R.id.img_wel)).getDrawable();
		// getPixel returns ARGB. This checks that the second splash displays the saved picture
		// read from disk.
		assertEquals(0xfffb8c00, shown.getBitmap().getPixel(0, 0));
	}

	@Test
	public void registerOpensTheSiteInMainActivity() {
		LoginAty login = Robolectric.setupActivity(LoginAty.class);
		login.findViewById(R.id.register).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(MyConfig.REGISTER_URL, intent.getStringExtra("MAIN_URL"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// With no POST_DATA extra, MainActivity takes the loadUrl branch, which the shadow records
		// as the last loaded URL.
		assertEquals(MyConfig.REGISTER_URL, shadowOf((WebView) main.findViewById(R.id.wv)).getLastLoadedUrl());
	}

	@Test
	public void rightPasswordLogsInAndRemembersTheUser() throws Exception {
		LoginAty login = Robolectric.setupActivity(LoginAty.class);
		logIn(login, "alice", "secret");
		// peek leaves the started intent in the queue, so getNextStartedActivity below can still
		// read it.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		SharedPreferences sp = login.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		assertEquals("alice", sp.getString("USER_NAME", null));
		assertEquals("secret", sp.getString("PASSWORD", null));
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(MyConfig.WEB_LOGIN_URL, intent.getStringExtra("MAIN_URL"));
		// The credentials are handed on as a URL-encoded form, so MainActivity takes its postUrl
		// branch.
		assertEquals("username=alice&password=secret", intent.getStringExtra("POST_DATA"));
		// Creating MainActivity from this intent exercises the postUrl path.
		Robolectric.buildActivity(MainActivity.class, intent).setup();
		// A fresh login screen must prefill the user name remembered in the preferences.
		LoginAty again = Robolectric.setupActivity(LoginAty.class);
		assertEquals("alice", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
	}

	@Test
	public void badLoginsAreToldApart() throws Exception {
		LoginAty login = Robolectric.setupActivity(LoginAty.class);
		logIn(login, "nobody", "secret");
		// Each failure only shows a toast, so the toast count tells when each reply has been
		// handled.
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
		logIn(login, "alice", "wrong");
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		logIn(login, "alice", "");
		// A fixed 500 ms sleep followed by one idle gives any background work time to finish
		// before the toasts are counted.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("用户或密码为空，请重新输入", ShadowToast.getTextOfLatestToast());
		// None of the three failed attempts may start another activity.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
