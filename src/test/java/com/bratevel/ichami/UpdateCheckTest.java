/*
 * Tests the update check. The home screen asks the stub server over HTTPS and shows a dialog whose
 * yes button opens the download link. Direct runs of VersionCheckThread show which answers offer
 * an update. check serves one version answer from a temporary folder and returns the first message
 * sent to a main-looper handler.
 */
package com.bratevel.ichami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.bratevel.ichami.data.FileUtil;
import com.bratevel.ichami.update.VersionCheckThread;
import com.bratevel.ichami.update.VersionInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UpdateCheckTest extends AppTestBase {
	@Test
	public void newerVersionShowsDialogWhoseYesOpensDownload() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The check starts by itself with the home screen, so waiting for a dialog waits for its
		// answer.
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(server.httpsPaths.contains("/Android/getmsg/version"));
		assertEquals("新版本：支持夜间模式。", ((TextView) dialog.findViewById(R.id.version_tv_content)).getText().toString());
		dialog.findViewById(R.id.version_btn_yes).performClick();
		Intent download = shadowOf(home).getNextStartedActivity();
		// Yes opens download_url with ACTION_VIEW and dismisses the dialog.
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://www.app-host.example/download/ichami.apk", download.getDataString());
		assertFalse(dialog.isShowing());
	}

	/** Runs the check against a version answer that the test writes, and gives the message sent. */
	Message check(String versionJson) throws Exception {
		File data = Files.createTempDirectory("version").toFile();
		// Each routes line maps a request path to the answer file named beside it.
		FileUtil.writeFile(data + "/routes", "/Android/getmsg/version version.json\n");
		FileUtil.writeFile(data + "/version.json", versionJson);
		StubServer versions = StubServer.start(data);
		List<Message> sent = new ArrayList<Message>();
		new VersionCheckThread(app, new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				// The message is copied because the looper recycles it once handleMessage returns.
				sent.add(Message.obtain(msg));
			}
		}).run();
		// run executes on this thread, so the request is done by now; idle then delivers what it
		// posted.
		shadowOf(Looper.getMainLooper()).idle();
		versions.stop();
		return sent.get(0);
	}

	@Test
	public void onlyANewerNumberWithStatusOneOffersTheUpdate() throws Exception {
		// number 1.5 with status 1 gives what 1 and the VersionInfo. A number of 1.0, or status 0
		// even with a number of 9, gives what 0.
		Message newer = check("{\"status\":1,\"appVersion\":{\"number\":1.5,\"description\":\"d\",\"download_url\":\"u\"}}");
		assertEquals(1, newer.what);
		assertEquals("u", ((VersionInfo) newer.obj).getDownloadUrl());
		assertEquals(0, check("{\"status\":1,\"appVersion\":{\"number\":1.0}}").what);
		assertEquals(0, check("{\"status\":0,\"appVersion\":{\"number\":9}}").what);
		// A null VersionInfo yields no dialog.
		assertNull(new com.bratevel.ichami.update.UpdateDialog(app).createDialog(null));
	}
}
