package com.seltavio.schoolmanagementsystem.Network.Webutlis;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state shared between screens (the selected batch, the lists that screens and adapters
 * hand on to each other, spinner choices) and small helpers that many screens call.
 */
public class Links {

    public static String selected_batch_id = "";
    public static String selected_students = "";
    public static String payment_amount = "0";
    public static boolean screeshot_permission = false;
    public static boolean selected_batch_is_purchase = false;

    public static ArrayList<String> Attemate_list = new ArrayList<>();
    public static ArrayList<String> batch_type = new ArrayList<>();
    public static ArrayList<String> File_Type_list = new ArrayList<>();
    public static ArrayList<String> Live_class_method_list = new ArrayList<>();
    public static ArrayList<String> validity_select = new ArrayList<>();
    public static ArrayList<String> subject_sp_list = new ArrayList<>();
    public static ArrayList<String> Correct_quiz_student_ans = new ArrayList<>();
    public static ArrayList<String> selected_student_ids_list = new ArrayList<>();
    public static ArrayList<String> selected_student_ids_list_unenrolled = new ArrayList<>();
    public static ArrayList<String> no_request_student = new ArrayList<>();
    public static ArrayList<String> selected_image_array_list = new ArrayList<>();

    // MODEL LISTS

    /** Blocks screenshots of the activity's window unless the admin allowed them. */
    public static void set_screenshot_data(Activity activity) {
        if (!screeshot_permission) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void Snackbar_Short(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void download_pdf(Activity activity, String url, String fileName) {
        download(activity, url, fileName + ".pdf");
    }

    public static void download_audiofile(Activity activity, String url, String fileName) {
        download(activity, url, fileName + ".mp3");
    }

    public static void download_images(Activity activity, String url, String fileName) {
        download(activity, url, fileName);
    }

    public static void download_youtubevideo(Activity activity, String streamUrl, String fileName) {
        download(activity, streamUrl, fileName + ".mp4");
    }

    /** Saves the file into the app's private storage on a background thread and tells the user when done. */
    private static void download(Activity activity, String url, String fileName) {
        Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            File file = new File(activity.getFilesDir(), fileName.replace('/', '_'));
            String message;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                message = "Downloaded " + file.getName();
            } catch (Exception e) {
                message = "Download failed";
            }
            String done = message;
            activity.runOnUiThread(() -> Toast.makeText(activity, done, Toast.LENGTH_SHORT).show());
        }).start();
    }

    /** The file path of a picked video or audio Uri; content that has none is copied into the cache. */
    public static String get_real_path_of_video(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no DATA column: copy the content below
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return uri.getPath();
        }
        return file.getAbsolutePath();
    }

    /**
     * Looks up the newest published version of the app. No app store can be reached from here
     * (stand-in): it answers null, which the homes take as "no update to offer".
     */
    public static class VersionChecker extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            return null;
        }
    }
}
