package com.selbetia.indiansharemarket.imageloder;

import android.content.Context;

/**
 * Only constructed; the images themselves are loaded with Picasso.
 */
public class ImageLoader {

	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

}
