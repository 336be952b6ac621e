package com.bratevel.ichami;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;


import com.bratevel.ichami.data.FinalHttpManager;
import com.bratevel.ichami.data.StorageConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the stub server over stubs/data, mounts external storage and waits for the app's tasks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static StubServer server;
	protected Application app;

	@Before
	public void startApp() throws Exception {
		if (server == null) {
			server = StubServer.start(new File("stubs/data"));
		}
		StubServer.pointAppAt(server.port());
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the home screen keeps its fragments in static fields, which outlive one test's activity
		for (String name : new String[] { "newsFragment", "magazineFragment", "imageFragment", "settingsFragment" }) {
			Field field = HomeActivity.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		FinalHttpManager.configure(app, StorageConfig.getStoragePath("/bratevel_ichami"));
	}

	/** Runs the main looper until the condition holds, while the background tasks work. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Lets the background tasks finish and delivers what they posted. */
	protected static void settle() throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Stores a Weibo token valid for an hour, as a login does. */
	protected void storeToken() {
		app.getSharedPreferences("com_weibo_sdk_android", 0).edit().putString("token", "T")
				.putLong("expiresTime", System.currentTimeMillis() + 3600000).commit();
	}

	protected void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
	}
}
