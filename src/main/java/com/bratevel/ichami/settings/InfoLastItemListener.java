package com.bratevel.ichami.settings;

import com.handmark.pulltorefresh.library.h;

/**
 * Keeps a reference to the fragment and declares no methods of its own.
 */
final class InfoLastItemListener implements h {
	
	final InfoFragment fragment;

	InfoLastItemListener(InfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

}
