package com.selbetia.indiansharemarket.imageloder;

import android.content.Context;

/**
 * Only constructed; the images themselves are loaded with Picasso.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

}
