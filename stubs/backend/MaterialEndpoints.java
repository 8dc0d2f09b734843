/*
 * A stand-in for the backend's study material endpoints: subjects and chapters of a batch, the three
 * folder levels, study materials (with their uploaded files and a student's attempts against a
 * material's limit) and a student's subscription to a batch. Tables: subjects, chapters, folders,
 * sub_folders, sub_sub_folders, study_materials, material_attempts, subscriptions (read by the
 * payment history, see TeacherEndpoints).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MaterialEndpoints {

    private MaterialEndpoints() {
    }

    static void register(BackendServer b) {
        b.endpoint("getSubjectList", r -> BackendServer.list("subjectListData", b.select("subjects", "batchId", r.get("batchId"))));
        b.endpoint("addSubject", r -> save(b.row("subjects", "subjectId", null), r, "Subject added",
                "batchId", "subjectName"));
        b.endpoint("editSubject", r -> save(b.find("subjects", "subjectId", r.get("editSubjectId")), r, "Subject updated",
                "batchId", "subjectName"));
        b.endpoint("deleteSubject", r -> b.delete("subjects", "subjectId", r.get("deleteSubjectId"), "Subject deleted"));

        b.endpoint("getChapterList", r -> BackendServer.list("chapterListData",
                b.select("chapters", "batchId", r.get("batchId"), "subjectId", r.get("subjectId"))));
        b.endpoint("addChapter", r -> save(b.row("chapters", "chapterId", null), r, "Chapter added",
                "batchId", "subjectId", "chapterName"));
        b.endpoint("editChapter", r -> save(b.find("chapters", "chapterId", r.get("editChapterId")), r, "Chapter updated",
                "batchId", "subjectId", "chapterName"));
        b.endpoint("deleteChapter", r -> b.delete("chapters", "chapterId", r.get("deleteChapterId"), "Chapter deleted"));

        b.endpoint("getFolderList", r -> BackendServer.list("folderListData",
                b.select("folders", "batchId", r.get("batchId"), "chapterId", r.get("chapterId"))));
        b.endpoint("createFolder", r -> save(b.row("folders", "folderId", null), r, "Folder created",
                "batchId", "chapterId", "folderName"));
        b.endpoint("editFolder", r -> save(b.find("folders", "folderId", r.get("editFolderId")), r, "Folder renamed",
                "folderName"));
        b.endpoint("getSubFolderList", r -> BackendServer.list("subFolderListData", b.select("sub_folders",
                "batchId", r.get("batchId"), "chapterId", r.get("chapterId"), "folderId", r.get("folderId"))));
        b.endpoint("createSubFolder", r -> save(b.row("sub_folders", "subFolderId", null), r, "Folder created",
                "batchId", "chapterId", "folderId", "subFolderName"));
        b.endpoint("editSubFolder", r -> save(b.find("sub_folders", "subFolderId", r.get("editSubFolderId")), r,
                "Folder renamed", "subFolderName"));
        b.endpoint("getSubSubFolderList", r -> BackendServer.list("subSubFolderListData", b.select("sub_sub_folders",
                "batchId", r.get("batchId"), "chapterId", r.get("chapterId"), "folderId", r.get("folderId"),
                "subFolderId", r.get("subFolderId"))));
        b.endpoint("createSubSubFolder", r -> save(b.row("sub_sub_folders", "subSubFolderId", null), r, "Folder created",
                "batchId", "chapterId", "folderId", "subFolderId", "subSubFolderName"));
        b.endpoint("editSubSubFolder", r -> save(b.find("sub_sub_folders", "subSubFolderId", r.get("editSubSubFolderId")),
                r, "Folder renamed", "subSubFolderName"));
        // one endpoint deletes at every level: the level whose id is not "0"
        b.endpoint("deleteFolder", r -> !"0".equals(r.get("deleteSubSubFolderId"))
                ? b.delete("sub_sub_folders", "subSubFolderId", r.get("deleteSubSubFolderId"), "Folder deleted")
                : !"0".equals(r.get("deleteSubFolderId"))
                ? b.delete("sub_folders", "subFolderId", r.get("deleteSubFolderId"), "Folder deleted")
                : b.delete("folders", "folderId", r.get("deleteFolderId"), "Folder deleted"));

        b.endpoint("getStudyMaterialList", r -> {
            List<Map<String, Object>> materials = new ArrayList<>();
            for (Map<String, Object> material : b.select("study_materials", "batchId", r.get("batchId"),
                    "chapterId", r.get("chapterId"), "folderId", r.get("folderId"), "subFolderId", r.get("subFolderId"),
                    "subSubFolderId", r.get("subSubFolderId"))) {
                if (r.get("filterFileType").isEmpty() || r.get("filterFileType").equals(material.get("studyMaterialFileType"))) {
                    Map<String, Object> row = new LinkedHashMap<>(material);
                    row.put("remainingAttempts", String.valueOf(remaining(b, material, r.get("authId"))));
                    materials.add(row);
                }
            }
            return BackendServer.list("studyMaterialList", materials);
        });
        b.endpoint("addStudyMaterial", r -> saveMaterial(b.row("study_materials", "studyMaterialId", null), r,
                "Study material added"));
        b.endpoint("editStudyMaterial", r -> saveMaterial(b.find("study_materials", "studyMaterialId",
                r.get("editStudyMaterialId")), r, "Study material updated"));
        b.endpoint("deleteStudyMaterial", r -> b.delete("study_materials", "studyMaterialId",
                r.get("deleteStudyMaterialId"), "Study material deleted"));
        b.endpoint("studyMaterialAttempt", r -> {
            Map<String, Object> material = b.find("study_materials", "studyMaterialId", r.get("studyMaterialId"));
            if (material == null || remaining(b, material, r.get("authId")) == 0 && !"0".equals(material.get("studyMaterialAttempts"))) {
                return BackendServer.result(0, "No attempts left");
            }
            Map<String, Object> attempt = b.row("material_attempts", "attemptId", null);
            attempt.put("studentId", r.get("authId"));
            attempt.put("studyMaterialId", r.get("studyMaterialId"));
            return BackendServer.result(1, "Attempt counted");
        });

        // addStudentSubscription.php is served by the batch area (BatchEndpoints)
    }

    /** Copies the given request keys into the row and answers with the message. */
    private static Map<String, Object> save(Map<String, Object> row, BackendServer.Request r, String message, String... keys) {
        if (row == null) {
            return BackendServer.result(0, "Not found");
        }
        for (String key : keys) {
            row.put(key, r.get(key));
        }
        return BackendServer.result(1, message);
    }

    /** Saves a material's fields; its file is the video link or the uploaded file, else the one it had. */
    private static Map<String, Object> saveMaterial(Map<String, Object> material, BackendServer.Request r, String message) {
        if (material != null) {
            String file = "video link".equals(r.get("studyMaterialFileType")) ? r.get("studyMaterialVideoLink")
                    : r.files.get("studyMaterialFile");
            material.put("studyMaterialFile", file != null ? file : material.getOrDefault("studyMaterialFile", ""));
            material.put("studyMaterialFileThumbnail", r.files.getOrDefault("studyMaterialThumbnail",
                    (String) material.getOrDefault("studyMaterialFileThumbnail", "")));
        }
        return save(material, r, message, "batchId", "chapterId", "folderId", "subFolderId", "subSubFolderId",
                "studyMaterialName", "studyMaterialFileType", "studyMaterialAttempts");
    }

    /** Attempts the student has left on a material with a limit ("0" = unlimited gives 0). */
    private static int remaining(BackendServer b, Map<String, Object> material, String studentId) {
        int limit = Integer.parseInt(String.valueOf(material.get("studyMaterialAttempts")).isEmpty() ? "0"
                : String.valueOf(material.get("studyMaterialAttempts")));
        int used = b.select("material_attempts", "studentId", studentId,
                "studyMaterialId", String.valueOf(material.get("studyMaterialId"))).size();
        return Math.max(0, limit - used);
    }
}
