// Stand-in for paracamera (com.mindorks.paracamera), which no registry serves. It has only the
// members this app calls. takePicture() makes an entry in the shared picture store
// (Pictures/<directory>/<name>.<format>) and asks the system camera (ACTION_IMAGE_CAPTURE) to write
// the photo there; the result comes back to the activity under the builder's request code.
// getCameraBitmap() then reads that photo, turns it upright from its EXIF data, scales it to the
// requested height and stores it again at the requested compression.
package com.mindorks.paracamera;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Camera {

    /** The request code the camera result comes back under when the builder is given none. */
    public static final int REQUEST_TAKE_PHOTO = 1234;

    private final Activity activity;
    private final Builder options;
    private Uri photoUri;
    private Bitmap bitmap;

    private Camera(Activity activity, Builder options) {
        this.activity = activity;
        this.options = options;
    }

    public void takePicture() {
        String mimeType = "image/" + options.imageFormat;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, options.name + "." + options.imageFormat);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + options.directory);
        }
        photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (photoUri == null) {
            throw new IllegalStateException("cannot create a picture entry");
        }
        bitmap = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, options.requestCode);
    }

    /** The photo taken, or null when there is none. */
    public Bitmap getCameraBitmap() {
        if (bitmap != null || photoUri == null) {
            return bitmap;
        }
        ContentResolver resolver = activity.getContentResolver();
        try {
            byte[] bytes;
            try (InputStream in = resolver.openInputStream(photoUri)) {
                if (in == null) {
                    return null;
                }
                bytes = readAll(in);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            int sample = 1;
            while (options.imageHeight > 0
                    && Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= options.imageHeight) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
            if (photo == null) {
                return null;
            }
            if (options.correctOrientation) {
                int orientation = new ExifInterface(new ByteArrayInputStream(bytes))
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
                }
            }
            if (options.imageHeight > 0 && photo.getHeight() > options.imageHeight) {
                int width = Math.round(photo.getWidth() * (float) options.imageHeight / photo.getHeight());
                photo = Bitmap.createScaledBitmap(photo, width, options.imageHeight, true);
            }
            bitmap = photo;
            // The stored copy is replaced by the upright, scaled photo at the requested compression;
            // if that fails the camera's own file stays, and the bitmap is returned all the same.
            try (OutputStream out = resolver.openOutputStream(photoUri, "wt")) {
                if (out != null) {
                    photo.compress("png".equals(options.imageFormat)
                            ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, options.compression, out);
                }
            } catch (IOException | RuntimeException e) {
                Log.w("Camera", "cannot store the scaled photo: " + e);
            }
        } catch (IOException | SecurityException e) {
            Log.w("Camera", "cannot read the photo: " + e);
        }
        return bitmap;
    }

    /** The file path of the photo taken, or null when there is none. */
    public String getCameraBitmapPath() {
        if (getCameraBitmap() == null) {
            return null;
        }
        try (Cursor cursor = activity.getContentResolver().query(photoUri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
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

    public static class Builder {
        private boolean correctOrientation;
        private int requestCode = REQUEST_TAKE_PHOTO;
        private String directory = "";
        private String name = "photo_" + System.currentTimeMillis();
        private String imageFormat = "jpeg";
        private int compression = 100;
        private int imageHeight;

        public Builder resetToCorrectOrientation(boolean correctOrientation) {
            this.correctOrientation = correctOrientation;
            return this;
        }

        public Builder setTakePhotoRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /** "jpeg" or "png". */
        public Builder setImageFormat(String imageFormat) {
            this.imageFormat = imageFormat;
            return this;
        }

        public Builder setCompression(int compression) {
            this.compression = compression;
            return this;
        }

        /** The height the photo is scaled down to, keeping its aspect ratio. */
        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Camera build(Activity activity) {
            return new Camera(activity, this);
        }
    }
}
