// Stand-in for Glide (com.bumptech.glide), which no registry serves. It has only the members this
// app calls: Glide.with(context).load(url or drawable).placeholder(..).into(imageView).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Glide {

    private final Context context;

    private Glide(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    /** An http(s) URL, a content:// or file:// Uri, or a file path. */
    public RequestBuilder load(String url) {
        return new RequestBuilder(context, url, null);
    }

    public RequestBuilder load(Drawable drawable) {
        return new RequestBuilder(context, null, drawable);
    }
}
