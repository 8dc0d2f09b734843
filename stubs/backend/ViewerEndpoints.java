package backend;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the video host's watch pages, for the stand-in's own uploaded videos: the page at
 * /watch?v=NAME (NAME as in /app/uploads/NAME) carries the player's data as the script variable
 * ytInitialPlayerResponse, whose streamingData.formats name the video's streams. The stand-in keeps
 * one copy of each video, so its 720p and 360p streams serve the same bytes.
 */
final class ViewerEndpoints {

    private ViewerEndpoints() {
    }

    static void register(BackendServer b) {
        b.server.createContext("/watch", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            // Everything after the first "v=" is taken as the name, other query parameters
            // included; a real watch page reads v as one parameter among several.
            String path = "/app/uploads/" + query.substring(query.indexOf("v=") + 2);
            if (!b.uploads.containsKey(path)) {
                BackendServer.send(exchange, 404, "text/html", "<html><body>Video unavailable</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String video = "http://127.0.0.1:" + b.server.getAddress().getPort() + path;
            Map<String, Object> playerResponse = Map.of("streamingData", Map.of("formats", List.of(
                    Map.of("itag", 22, "url", video + "?itag=22", "mimeType", "video/mp4", "qualityLabel", "720p", "height", 720),
                    Map.of("itag", 18, "url", video + "?itag=18", "mimeType", "video/mp4", "qualityLabel", "360p", "height", 360))));
            String page = "<html><head><script>var ytInitialPlayerResponse = " + new Gson().toJson(playerResponse)
                    + ";var meta = {};</script></head><body></body></html>";
            BackendServer.send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
        });
    }
}
