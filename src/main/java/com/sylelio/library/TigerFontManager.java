/*
 * Loads Typeface objects from assets and caches them by file name in one lazily created,
 * process-wide instance, so repeated requests for the same name return the same object without
 * reading the asset again.
 */
package com.sylelio.library;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

public class TigerFontManager {
	private static TigerFontManager instance = null;

	HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

	public synchronized static TigerFontManager getInstance() {
		if (instance == null) {
			instance = new TigerFontManager();
		}

		return instance;
	}

	private TigerFontManager() {

	}

	public Typeface getFontByName(AssetManager asset, String name) {

		Typeface font = null;
		if (fonts.containsKey(name)) {
			font = fonts.get(name);
		}
		else {
	        font = Typeface.createFromAsset(asset, name);
			fonts.put(name, font);
		}
		return font;
	}

}
