// Stand-in for Glide's request builder (com.bumptech.glide), which no registry serves. It has only
// the members this app calls. A local file path or Uri is decoded at once with BitmapFactory; an
// http(s) URL is fetched on a background thread with HttpURLConnection and set on the main thread.
// The placeholder shows while loading and stays when the image cannot be loaded.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder {

    private static final String TAG = "Glide";
    /** Longest side a decoded image is sampled down to, to keep list screens within memory. */
    private static final int MAX_SIDE = 1280;
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "glide-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request per view, so a recycled row never shows an older row's image. */
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final String url;
    private final Drawable drawable;
    private Drawable placeholderDrawable;
    private int placeholderRes;

    RequestBuilder(Context context, String url, Drawable drawable) {
        this.context = context;
        this.url = url;
        this.drawable = drawable;
    }

    public RequestBuilder placeholder(Drawable placeholder) {
        this.placeholderDrawable = placeholder;
        this.placeholderRes = 0;
        return this;
    }

    public RequestBuilder placeholder(int resId) {
        this.placeholderRes = resId;
        this.placeholderDrawable = null;
        return this;
    }

    /**
     * Unlike Glide, which loads every source off the main thread and cancels a view's earlier
     * request, this decodes a local path or Uri on the calling thread, and an earlier network load
     * runs on, its bitmap only dropped when it arrives.
     */
    public void into(ImageView view) {
        CURRENT.put(view, this);
        if (drawable != null) {
            view.setImageDrawable(drawable);
            return;
        }
        showPlaceholder(view);
        if (url == null || url.isEmpty() || url.equals("null")) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            NETWORK.execute(() -> {
                Bitmap bitmap = null;
                try {
                    // Nothing is cached, so every call downloads again, where Glide would serve a
                    // repeat from its memory or disk cache.
                    bitmap = decode(fetch(url));
                } catch (IOException e) {
                    Log.w(TAG, "cannot load " + url + ": " + e);
                }
                Bitmap result = bitmap;
                MAIN.post(() -> {
                    if (result != null && CURRENT.get(view) == this) {
                        view.setImageBitmap(result);
                    }
                });
            });
            return;
        }
        try {
            Bitmap bitmap = decode(readLocal());
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot load " + url + ": " + e);
        }
    }

    private void showPlaceholder(ImageView view) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        } else {
            view.setImageDrawable(placeholderDrawable);
        }
    }

    private byte[] readLocal() throws IOException {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        InputStream in = scheme == null || scheme.equals("file")
                ? new FileInputStream(scheme == null ? url : uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream");
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        // Sampling stops at a fixed longest side rather than at the target view's size, as Glide
        // does by default.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
