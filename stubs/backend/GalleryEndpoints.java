/*
 * Stand-in for the backend's gallery, book and banner (home slider) endpoints, with their
 * uploaded images and PDFs.
 */
package backend;

import static backend.BackendServer.list;
import static backend.BackendServer.result;

import java.util.LinkedHashMap;
import java.util.Map;

final class GalleryEndpoints {

    static void register(BackendServer b) {
        b.endpoint("getGalleryList", r -> list("announcementData", b.select("gallery", "batchId", r.get("batchId"))));
        b.endpoint("addGallery", r -> {
            boolean edit = r.params.containsKey("edit_galleryId");
            Map<String, Object> item = edit ? b.find("gallery", "galleryId", r.get("edit_galleryId"))
                    : b.row("gallery", "galleryId", null);
            if (item == null) {
                return result(0, "Gallery item not found");
            }
            item.put("batchId", r.get("batchId"));
            item.put("galleryName", r.get("GalleryName"));
            item.put("galleryImage", r.files.getOrDefault("GalleryImg", (String) item.getOrDefault("galleryImage", "")));
            return result(1, edit ? "Gallery updated" : "Gallery added");
        });
        b.endpoint("deleteGallery", r -> b.delete("gallery", "galleryId", r.get("deletegalleryId"), "Gallery deleted"));

        b.endpoint("getBookList", r -> list("announcementData", b.select("books", "batchId", r.get("batchId"))));
        b.endpoint("addBook", r -> {
            boolean edit = r.params.containsKey("edit_bookId");
            Map<String, Object> book = edit ? b.find("books", "bookId", r.get("edit_bookId")) : b.row("books", "bookId", null);
            if (book == null) {
                return result(0, "Book not found");
            }
            book.put("batchId", r.get("batchId"));
            book.put("bookName", r.get("BookName"));
            if (r.files.containsKey("bookthumb")) {
                book.put("bookThumbnail", r.files.get("bookthumb"));
            }
            if (r.files.containsKey("bookfile")) {
                book.put("bookFile", r.files.get("bookfile"));
            }
            return result(1, edit ? "Book updated" : "Book added");
        });
        b.endpoint("deleteBook", r -> b.delete("books", "bookId", r.get("deleteBookId"), "Book deleted"));

        // The home screens read the institute's security settings (SettingsEndpoints' table
        // "settings") from this answer too, so it answers success 1 also when there are no banners.
        b.endpoint("getBannerList", r -> {
            Map<String, Object> answer = result(1, "Data found");
            answer.put("bannerListData", b.table("banners"));
            Map<String, Object> settings = b.find("settings", "instituteId", r.get("instituteId"));
            Map<String, Object> permission = new LinkedHashMap<>();
            if (settings != null) {
                permission.put("screenshotMode", settings.get("ScreenshotMode"));
                permission.put("singleDeviceCheck", settings.get("SingleDeviceCheck"));
                permission.put("pdfDownloadInDevice", settings.get("PDFDownloadInDevice"));
            }
            answer.put("permissionData", permission);
            return answer;
        });
        b.endpoint("addBanner", r -> banner(b.row("banners", "bannerId", null), r, "Banner added"));
        b.endpoint("editBanner", r -> {
            Map<String, Object> banner = b.find("banners", "bannerId", r.get("bannerId"));
            return banner == null ? result(0, "Banner not found") : banner(banner, r, "Banner updated");
        });
        b.endpoint("deleteBanner", r -> b.delete("banners", "bannerId", r.get("bannerId"), "Banner deleted"));
    }

    private static Map<String, Object> banner(Map<String, Object> banner, BackendServer.Request r, String message) {
        banner.put("bannerImage", r.files.getOrDefault("bannerImage", (String) banner.getOrDefault("bannerImage", "")));
        return result(1, message);
    }
}
