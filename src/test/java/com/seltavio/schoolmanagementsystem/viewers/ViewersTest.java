/*
 * Opens each of the app's file viewers under Robolectric with the intent extras the app passes,
 * such as Url_link, File_Type, Header and Page_type, and checks what the viewers show for files
 * uploaded to the test backend. The covered cases are video and audio through ExoPlayer, web video
 * links, images, PDF pages, link streams and the downloads list. Content is built in memory (a PNG
 * bitmap, a pdfbox PDF, a silent WAV) and uploaded, so each URL serves known bytes. Appending
 * -gone gives a path that nothing was uploaded to, which drives the failure paths. Background work
 * is awaited with waitUntil, and playUntil also moves the main looper's clock forward.
 */
package com.seltavio.schoolmanagementsystem.viewers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.seltavio.schoolmanagementsystem.Activity.Download.view.DownloadPlayerActivity;
import com.seltavio.schoolmanagementsystem.Activity.Download.view.DownloadVideoActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.MaterialShowActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity;
import com.seltavio.schoolmanagementsystem.Activity.URLMediaPlayerActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.util.MainViewModel;
import com.seltavio.schoolmanagementsystem.util.StyledPlayerControlView;
import com.seltavio.schoolmanagementsystem.util.StyledPlayerView;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

public class ViewersTest extends BackendTest {

    /**
     * Extras are given as alternating name and value strings. setup() takes the screen through
     * create, start and resume, so its views exist and its loading has begun before the test reads
     * them.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        return Robolectric.buildActivity(screen, intent(screen, extras)).setup().get();
    }

    @Test
    public void playerPlaysAnUploadedVideoOrOpensALinkInTheWebPlayer() {
        // These bytes are text, not a video, so playback can only fail at parsing; the test checks
        // that this failure reaches the user as a toast.
        String url = backend.upload("lesson.mp4", "not a video".getBytes());
        PlayerActivity screen = start(PlayerActivity.class, "Url_link", url, "File_Type", "video", "Header", "Lesson 1");
        assertEquals("Lesson 1", text(screen, R.id.tv_title));
        ExoPlayer player = screen.getExoPlayer();
        assertEquals(Uri.parse(url), player.getCurrentMediaItem().localConfiguration.uri);
        // the player fetched the stand-in's bytes, found no video in them and says so
        playUntil(() -> player.getPlayerError() != null);
        // A parsing error, rather than an HTTP error, shows that the fetch itself succeeded.
        assertEquals(PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED, player.getPlayerError().errorCode);
        assertEquals(screen.getString(R.string.msg_cannot_play), ShadowToast.getTextOfLatestToast());

        // player_type 2 sends the same URL to the WebView instead of ExoPlayer. With no Header
        // extra, the title comes from class_name.
        PlayerActivity web = start(PlayerActivity.class, "Url_link", url, "player_type", "2",
                "File_Type", "Video Links", "class_name", "Physics", "created_name", "Teacher User");
        assertEquals("Physics", text(web, R.id.tv_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_player)).getLastLoadedUrl());
        assertNull(web.getExoPlayer());
    }

    @Test
    public void audioPlayerPlaysTheUploadedAudioAndSaysWhenItIsGone() {
        // wav() holds 16000 data bytes at 8000 samples a second and 2 bytes a sample, which is
        // exactly 1000 ms, the duration asserted below.
        String url = backend.upload("talk.wav", wav());
        URLMediaPlayerActivity screen = start(URLMediaPlayerActivity.class,
                "Url_link", url, "File_Type", "audio", "Header", "Talk", "Page_type", "server");
        ExoPlayer player = screen.getExoPlayer();
        // The on-screen controls must drive the screen's own player, not a second instance.
        assertSame(player, ((StyledPlayerControlView) screen.findViewById(R.id.audio_controls)).getPlayer());
        // the second of silence is fetched and played to its end
        playUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
        assertNull(player.getPlayerError());
        assertEquals(1000, player.getDuration());

        // No file was uploaded under this path, so the server answers 404. File_Type and Header
        // are left out here.
        URLMediaPlayerActivity gone = start(URLMediaPlayerActivity.class, "Url_link", url + "-gone", "Page_type", "server");
        playUntil(() -> gone.getExoPlayer().getPlayerError() != null); // after the player's retries
        assertEquals(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, gone.getExoPlayer().getPlayerError().errorCode);
        assertEquals(gone.getString(R.string.msg_cannot_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageViewerShowsTheUploadedPhoto() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 by 30 PNG. A width of 40 shows that the view holds the decoded upload.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = backend.upload("board.png", png.toByteArray());
        MaterialShowActivity screen = start(MaterialShowActivity.class, "Url_link", url, "File_Type", "photo");
        ImageView image = screen.findViewById(R.id.material_img);
        // Images load in the background, so the test polls until the drawable is a decoded bitmap.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void pdfViewerShowsTheUploadedPagesAndSaysWhenTheFileIsGone() throws IOException {
        String url = backend.upload("notes.pdf", pdf(2));
        OpenPDFFileActivity screen = start(OpenPDFFileActivity.class,
                "Url_link", url, "File_Type", "file", "Header", "Notes", "Page_type", "server");
        RecyclerView pages = screen.findViewById(R.id.pdf_rv_list);
        waitUntil(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getItemCount());
        ImageView first = rows(pages).get(0).findViewById(R.id.page_img);
        // A default PDPage is US Letter, 612 by 792 points, so a 612-pixel-wide first page means
        // the page is rendered at one pixel per point.
        assertEquals(612, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());

        OpenPDFFileActivity gone = start(OpenPDFFileActivity.class, "Url_link", url + "-gone", "Page_type", "server");
        // The loading layout is hidden on failure too, so its disappearance marks the end of the
        // attempt; no adapter has been set by then.
        waitUntil(() -> gone.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertNull(((RecyclerView) gone.findViewById(R.id.pdf_rv_list)).getAdapter());
        assertEquals(gone.getString(R.string.msg_cannot_open_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkStreamsAreReadFromTheVideoPageLowQualityFirst() {
        String video = backend.upload("lesson.mp4", "video".getBytes());
        // Turns the upload URL into a watch-style page link on the same server. The expected
        // streams keep that order: itag 18 first, then 22.
        String link = video.replace("/app/uploads/", "/watch?v=");
        MainViewModel model = new MainViewModel();
        model.loadVideoInfos(link);
        assertEquals(List.of(video + "?itag=18", video + "?itag=22"),
                model.getVideoInfos().stream().map(StyledPlayerControlView.VideoInfo::getUrl).collect(Collectors.toList()));

        // The same model is reused, so the failed load must clear both the earlier stream list and
        // the stream info.
        model.loadVideoInfos(link + "-gone");
        assertEquals(0, model.getVideoInfos().size());
        assertNull(model.getStreamInfo());
    }

    @Test
    public void downloadsAreListedAndOpenInTheirViewers() throws IOException {
        String pdf = backend.upload("notes.pdf", pdf(1));
        String video = backend.upload("lesson.mp4", "video".getBytes());
        DownloadVideoActivity screen = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        // The empty-state text shows because nothing has been downloaded yet.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_txt).getVisibility());
        Links.download_pdf(screen, pdf, "Notes");
        Links.download_youtubevideo(screen, video, "Lesson");
        // Both downloads run in the background and report by toast. The saved names add .pdf and
        // .mp4 to the titles given.
        waitUntil(() -> ShadowToast.showedToast("Downloaded Notes.pdf") && ShadowToast.showedToast("Downloaded Lesson.mp4"));

        // A second screen is built so that the list is read again after the downloads finish.
        DownloadVideoActivity after = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        RecyclerView list = after.findViewById(R.id.download_rv_list);
        assertEquals(Set.of("Notes.pdf", "Lesson.mp4"), Set.copyOf(texts(list, R.id.file_name_txt)));
        for (View row : rows(list)) {
            row.performClick();
        }
        // Row order is not fixed, so the two started screens are compared as a set: the PDF opens
        // in its viewer and the video in the download player.
        assertEquals(Set.of(DownloadPlayerActivity.class.getName(), OpenPDFFileActivity.class.getName()),
                Set.of(nextScreen(after), nextScreen(after)));
        // The PDF viewer also opens a plain local path in the app's files directory, where the
        // download was saved.
        OpenPDFFileActivity notes = start(OpenPDFFileActivity.class, "Url_link", after.getFilesDir() + "/Notes.pdf");
        RecyclerView pages = notes.findViewById(R.id.pdf_rv_list);
        waitUntil(() -> pages.getAdapter() != null);
        assertEquals(1, pages.getAdapter().getItemCount());
    }

    @Test
    public void downloadPlayerTurnsLandscapeInFullScreenAndBackLeavesThatFirst() {
        String url = backend.upload("lesson.mp4", "video".getBytes());
        DownloadPlayerActivity screen = start(DownloadPlayerActivity.class, "Url_link", url);
        StyledPlayerView view = screen.findViewById(R.id.player_view);
        assertEquals(Uri.parse(url), view.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        // The fullscreen button belongs to ExoPlayer's UI library, so it is found through the
        // controller's views.
        view.getController().findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());

        // The first back press only leaves full screen and restores the unspecified orientation;
        // only the second one finishes the screen.
        screen.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.getRequestedOrientation());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Waits while the clock moves on: the players time their work and retries by it. */
    private static void playUntil(BooleanSupplier condition) {
        // Each poll first advances the main looper by 100 ms, so player timers and HTTP retries
        // get to fire between checks.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static String nextScreen(Activity activity) {
        // Takes the next started intent off Robolectric's queue, so repeated calls return
        // successive screens, each only once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static byte[] pdf(int pages) throws IOException {
        // Blank pages of the default size. try-with-resources closes the document and the stream
        // once the bytes are saved.
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    /** One second of silence as 8 kHz 16-bit mono WAV. */
    private static byte[] wav() {
        int data = 16000;
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // Standard 44-byte header: RIFF size is 36 plus the data size; a 16-byte fmt chunk with
        // PCM format 1, one channel, 8000 Hz, a byte rate of 16000 (8000 times 2), block align 2
        // and 16 bits; then the data chunk's size.
        wav.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        // allocate leaves the data bytes zero, which is silence in 16-bit PCM.
        return wav.array();
    }
}
