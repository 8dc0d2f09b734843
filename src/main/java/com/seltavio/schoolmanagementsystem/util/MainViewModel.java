/*
 * loadVideoInfos does the blocking work. It downloads the page and parses the player JSON that
 * follows the marker. It keeps the formats that carry a direct URL and publishes the lowest and
 * highest by height in videoInfos, along with the raw streamingData. loadHighestStream runs it on
 * AsyncTask's executor and posts the chosen URL back to the UI thread. Both results are volatile
 * fields that are replaced whole, so readers on other threads see either the previous load or the
 * new one.
 */
package com.seltavio.schoolmanagementsystem.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.function.Consumer;

/**
 * Finds the streams of a video link. The video's page carries the player's data as the script
 * variable {@code ytInitialPlayerResponse}; its {@code streamingData.formats} (video with sound)
 * give each stream's URL and height.
 */
public class MainViewModel extends ViewModel {

    private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse";

    private volatile ArrayList<StyledPlayerControlView.VideoInfo> videoInfos = new ArrayList<>();
    private volatile JsonObject streamInfo;

    /** Fetches the link's page (call it off the main thread) and keeps its lowest and highest stream. */
    public void loadVideoInfos(String url) {
        ArrayList<JsonObject> formats = new ArrayList<>();
        JsonObject streamingData = null;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String page = response.body().string();
            // Parsing starts at the first brace after the variable name. parseReader reads one
            // JSON value from there and ignores the script text after it.
            int start = page.indexOf('{', page.indexOf(PLAYER_RESPONSE));
            JsonReader reader = new JsonReader(new StringReader(page.substring(start)));
            // Lenient mode accepts non-strict JSON syntax that script text may contain.
            reader.setLenient(true);
            streamingData = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("streamingData");
            for (JsonElement format : streamingData.getAsJsonArray("formats")) {
                // Entries without a "url" key are dropped, so only formats that give their address
                // directly remain.
                if (format.getAsJsonObject().has("url")) {
                    formats.add(format.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            // Any failure, such as network, a missing key or a wrong type, keeps whatever formats
            // and streamingData were set before it, and the method still goes on to publish them.
            Log.e("MainViewModel", "no streams for " + url + ": " + e);
        }
        // Formats are sorted ascending by height, so the first is the lowest and the last the
        // highest.
        formats.sort(Comparator.comparingInt(format -> format.get("height").getAsInt()));
        ArrayList<StyledPlayerControlView.VideoInfo> infos = new ArrayList<>();
        for (JsonObject format : formats) {
            // Only the first and the last entry pass, and the last is found by identity. Heights
            // 360, 480 and 720 give two infos, 360 then 720. A single format gives one entry.
            if (infos.isEmpty() || format == formats.get(formats.size() - 1)) {
                infos.add(new StyledPlayerControlView.VideoInfo(format.get("url").getAsString(),
                        format.get("qualityLabel").getAsString()));
            }
        }
        // The list is assigned only once it is complete, so getVideoInfos never sees a half-built
        // list. A failed load publishes an empty list.
        videoInfos = infos;
        streamInfo = streamingData;
    }

    /**
     * Loads the link's streams off the main thread, then hands the highest one, or the link itself
     * where none is found (a direct video file), to {@code use} on the activity's main thread.
     */
    public void loadHighestStream(Activity activity, String url, Consumer<String> use) {
        AsyncTask.execute(() -> {
            loadVideoInfos(url);
            // For example, infos for 360 then 720 give the 720 URL, and an empty list gives the
            // link unchanged.
            String stream = videoInfos.isEmpty() ? url : videoInfos.get(videoInfos.size() - 1).getUrl();
            // The consumer runs on the main thread, so it may touch views.
            activity.runOnUiThread(() -> use.accept(stream));
        });
    }

    /** The streams found by the last load, low quality first, then high. */
    public ArrayList<StyledPlayerControlView.VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    /** The page's streaming data of the last load, or null. */
    public JsonObject getStreamInfo() {
        return streamInfo;
    }
}
