/*
 * Checks the data layer that the screens use. The JSON parsers return a bean only when "stat" is
 * 1, given as a number or a string. The feed loader keeps serving its cached copy for up to an
 * hour and fetches again when the copy is stale, empty, unreadable or a refresh is forced. Each
 * article's content gets its own cache file. The file helpers report expiry and total size,
 * download over an existing file, and delete whole trees.
 */
package com.bratevel.ichami.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.bratevel.ichami.AppTestBase;
import com.bratevel.ichami.bean.DataBean;

import java.io.File;

import org.junit.Test;

/** The feed parsers, the one-hour feed cache and the file helpers that the screens rest on. */
public class DataRulesTest extends AppTestBase {
	@Test
	public void parsersKeepOnlyStatOne() {
		// The same articles fragment is joined into documents that differ only in "stat", so each
		// null result comes from the stat check alone.
		String articles = "\"data\":{\"info\":{\"next_url\":\"n\"},\"articles\":[{\"title\":\"t\"}]}";
		assertEquals("t", ((com.bratevel.ichami.bean.ArticleBean) JsonParser.parseInfo("{\"stat\":1," + articles + "}")
				.getArticleList().get(0)).getTitle());
		// A string stat of "-1" is rejected even with valid data beside it.
		assertNull(JsonParser.parseInfo("{\"stat\":\"-1\",\"msg\":\"bad\"," + articles + "}"));
		// A string "1" is accepted, and an empty list comes back as size 0, not null.
		assertEquals(0, JsonParser.parseMagazineList("{\"stat\":\"1\",\"list\":[]}").size());
		assertNull(JsonParser.parseMagazineList("{\"stat\":0,\"list\":[{\"title\":\"m\"}]}"));
		// With stat 1 but no "list" key, the parser still gives null.
		assertNull(JsonParser.parseMagazineList("{\"stat\":1}"));
		assertEquals("c", JsonParser.parseContent("{\"stat\":1,\"data\":{\"content\":\"c\"}}").getValue());
		assertNull(JsonParser.parseContent("{\"stat\":2,\"data\":{\"content\":\"c\"}}"));
		assertNull(JsonParser.parsePicCollection("{\"stat\":0," + articles + "}"));
	}

	@Test
	public void pictureArticleWithoutMediaLeavesListUnset() {
		// A "pic" article with no media still lets the next-page URL be read, but the article list
		// stays null rather than empty.
		DataBean bean = JsonParser.parsePicCollection(
				"{\"stat\":1,\"data\":{\"info\":{\"next_url\":\"n\"},\"articles\":[{\"type\":\"pic\"}]}}");
		assertEquals("n", bean.getNextUrl());
		assertNull(bean.getArticleList());
	}

	@Test
	public void feedCacheServesForAnHourThenFetchesAgain() {
		File cache = new File(Environment.getExternalStorageDirectory(), "bratevel_ichami/data/Info");
		ContentCache api = new ContentCache();
		// With no cache file yet, this call fetches the served feed.
		assertTrue(api.loadInfo(false).contains("冬至将至"));
		FileUtil.writeFile(cache.getPath(), "cached");
		assertEquals("cached", api.loadInfo(false));
		// 3700 s is just past the one-hour limit of 3600 s, so the cached copy now counts as
		// stale.
		cache.setLastModified(System.currentTimeMillis() - 3700 * 1000);
		assertTrue(api.loadInfo(false).contains("冬至将至"));
		FileUtil.writeFile(cache.getPath(), "");
		assertTrue(api.loadInfo(false).contains("冬至将至"));
		FileUtil.writeFile(cache.getPath(), "cached");
		// Passing true fetches even though the cache was just written.
		assertTrue(api.loadInfo(true).contains("冬至将至"));
		cache.delete();
		cache.mkdirs(); // a cache that can't be read is fetched again
		assertTrue(api.loadInfo(false).contains("冬至将至"));
	}

	@Test
	public void articleContentKeepsOneCacheFileForEachArticle() {
		DataManager data = new DataManager();
		// Both ids get their own cache file, named by the id under data.
		data.loadContent("http://www.app-host.example/article/101.json", "101");
		data.loadContent("http://www.app-host.example/article/102.json", "102");
		assertTrue(new File(Environment.getExternalStorageDirectory(), "bratevel_ichami/data/102").isFile());
	}

	@Test
	public void fileExpirySizeAndDelete() {
		String root = Environment.getExternalStorageDirectory() + "/files";
		// A file that does not exist counts as expired.
		assertTrue(FileUtil.isExpired(root + "/none"));
		FileUtil.writeFile(root + "/a.txt", "12345");
		FileUtil.writeFile(root + "/sub/b.txt", "123");
		new File(root + "/empty").mkdirs();
		assertFalse(FileUtil.isExpired(root + "/a.txt"));
		// 3601 s puts the file one second past the hour limit.
		new File(root + "/a.txt").setLastModified(System.currentTimeMillis() - 3601 * 1000);
		assertTrue(FileUtil.isExpired(root + "/a.txt"));
		FileUtil util = new FileUtil();
		// 5 bytes plus 3 bytes in the subfolder gives 8; the empty directory adds nothing.
		assertEquals(8, util.getDirectorySize(new File(root)));
		// The target is pre-filled with 400 bytes, so the length check below shows the download
		// replaced the old contents.
		FileUtil.writeFile(root + "/red.png", new String(new char[400]).replace('\0', 'x'));
		assertEquals(root + "/red.png", FileUtil.downloadFile("http://www.app-host.example/img/red.png", root + "/red.png"));
		assertEquals(new File("stubs/data/img/red.png").length(), new File(root + "/red.png").length());
		// The delete is expected to remove nested files, empty directories and the root itself.
		util.deleteRecursive(root);
		assertFalse(new File(root + "/sub/b.txt").exists());
		assertFalse(new File(root + "/empty").exists());
		assertFalse(new File(root).exists());
	}
}
