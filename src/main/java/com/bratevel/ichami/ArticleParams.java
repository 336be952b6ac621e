/*
 * Pairs the built article HTML in content with a raw map in cache, both created empty for the
 * activity to fill.
 */
package com.bratevel.ichami;

import java.util.HashMap;
import java.util.Map;

final class ArticleParams {
	public ArticleParams(ArticleContentActivity activity) {
		this.activity = activity;
		this.cache = new HashMap();
		this.content = new String();
	}

	final ArticleContentActivity activity;

	Map cache;

	String content;
}
