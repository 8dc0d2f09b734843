// Stand-in for the vincent file picker (com.vincent.filepicker), which no registry serves; the
// library's screen is replaced by this activity (declared in the app's manifest) that shows no
// view of its own. It reads the extras "IsNeedRecorder" and "MaxNumber", opens the system picker
// (ACTION_GET_CONTENT, audio/*) with the sound recorder offered too when a recorder is asked for,
// copies each picked audio into the app's cache folder under its own name, and returns them as
// ArrayList<AudioFile> under "ResultPickAudio".
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.vincent.filepicker.filter.entity.AudioFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AudioPickActivity extends Activity {

    private static final String IS_NEED_RECORDER = "IsNeedRecorder";
    private static final String MAX_NUMBER = "MaxNumber";
    private static final String RESULT_PICK_AUDIO = "ResultPickAudio";
    private static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(MAX_NUMBER, 1) > 1);
        Intent chooser = Intent.createChooser(intent, null);
        if (getIntent().getBooleanExtra(IS_NEED_RECORDER, false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)});
        }
        startActivityForResult(chooser, REQUEST_SYSTEM_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        ArrayList<AudioFile> files = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // The system picker cannot cap how many items are chosen, so any picks beyond
            // MaxNumber are dropped here. The library's own list instead stops selection at that
            // number.
            int max = Math.max(getIntent().getIntExtra(MAX_NUMBER, 1), 1);
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (files.size() >= max) {
                    break;
                }
                try {
                    files.add(new AudioFile(copyToCache(uri)));
                } catch (IOException | SecurityException e) {
                    Log.w("AudioPick", "cannot read " + uri + ": " + e);
                }
            }
        }
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PICK_AUDIO, files));
        }
        finish();
    }

    private String copyToCache(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "audio";
        }
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
