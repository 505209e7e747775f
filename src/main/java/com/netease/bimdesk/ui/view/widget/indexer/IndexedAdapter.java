package com.netease.bimdesk.ui.view.widget.indexer;

import java.util.HashMap;

/**
 * Keys become index bar labels, and values are scroll targets.
 */
public interface IndexedAdapter {
	// section key -> adapter position
	HashMap<String, Integer> getPositionMap();
}
