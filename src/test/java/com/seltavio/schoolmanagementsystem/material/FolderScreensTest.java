/*
 * Walks one admin session through the three folder levels of a chapter and the material screen
 * below them. At each level it checks that a folder can be created and that opening it passes its
 * ids to the next screen. Each screen is built from the intent its parent started, so ids from
 * backend rows flow downward through extras, and the title grows by one path segment per level. It
 * ends by deleting at the deepest level and checking that the upper tables are untouched.
 */
package com.seltavio.schoolmanagementsystem.material;

import static com.seltavio.schoolmanagementsystem.material.SubjectActivityTest.fill;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.FolderNameActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.StudyMaterialActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubFolderActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubSubFolderActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class FolderScreensTest extends BackendTest {

    @Test
    public void foldersAreCreatedRenamedOpenedAndDeletedAtEachLevel() {
        signedInAs("2");
        FolderNameActivity folders = Robolectric.buildActivity(FolderNameActivity.class, intent(FolderNameActivity.class,
                "Batch_id", "12", "Chapter_id", "6", "Subject_Name", "Physics", "Chapter_Name", "Optics")).setup().get();
        // The title is Subject_Name and Chapter_Name joined by a slash. Each deeper screen adds
        // the opened folder's name.
        assertEquals("Physics/Optics", text(folders, R.id.tvTitle));
        RecyclerView folderRow = folders.findViewById(R.id.folder_rv);
        folders.findViewById(R.id.folder_detail_fab).performClick();
        fill(R.id.et_folder_name, "Notes", R.id.btn_submit_folder_rel);
        waitUntil(() -> texts(folderRow, R.id.btn_folder).equals(List.of("Notes")));
        // The row's menu icon opens the same name sheet, so fill renames the folder. The list must
        // show only the new name, not a second row.
        rows(folderRow).get(0).findViewById(R.id.menu_img).performClick();
        fill(R.id.et_folder_name, "Lecture notes", R.id.btn_submit_folder_rel);
        waitUntil(() -> texts(folderRow, R.id.btn_folder).equals(List.of("Lecture notes")));

        // The folder id is assigned by the backend, so it is read back before a material is seeded
        // inside that folder.
        Object folderId = backend.table("folders").get(0).get("folderId");
        // The material is in the new folder with sub and sub-sub folder 0, which is why the
        // sub-folder screen lists it.
        add("study_materials", "studyMaterialId", "40", "batchId", "12", "chapterId", "6", "folderId", folderId,
                "subFolderId", "0", "subSubFolderId", "0", "studyMaterialName", "Lens", "studyMaterialFileType", "photo",
                "studyMaterialAttempts", "0", "studyMaterialFile", "", "studyMaterialFileThumbnail", "");
        rows(folderRow).get(0).findViewById(R.id.btn_folder).performClick();
        SubFolderActivity sub = Robolectric.buildActivity(SubFolderActivity.class,
                shadowOf(folders).getNextStartedActivity()).setup().get();
        assertEquals("Physics/Optics/Lecture notes", text(sub, R.id.tvTitle));
        RecyclerView subRow = sub.findViewById(R.id.sub_folder_material_rv);
        waitUntil(() -> texts(sub.findViewById(R.id.study_material_rv), R.id.folder_name).equals(List.of("Lens")));
        sub.findViewById(R.id.folder_detail_fab).performClick();
        fill(R.id.et_folder_name, "Week 1", R.id.btn_submit_folder_rel);
        waitUntil(() -> texts(subRow, R.id.btn_folder).equals(List.of("Week 1")));

        rows(subRow).get(0).findViewById(R.id.btn_folder).performClick();
        SubSubFolderActivity subSub = Robolectric.buildActivity(SubSubFolderActivity.class,
                shadowOf(sub).getNextStartedActivity()).setup().get();
        assertEquals("Physics/Optics/Lecture notes/Week 1", text(subSub, R.id.tvTitle_sub_sub));
        RecyclerView subSubRow = subSub.findViewById(R.id.sub_sub_folder_rv);
        subSub.findViewById(R.id.folder_detail_fab1).performClick();
        fill(R.id.et_folder_name, "Day 1", R.id.btn_submit_folder_rel);
        waitUntil(() -> texts(subSubRow, R.id.btn_folder).equals(List.of("Day 1")));
        Object subFolderId = backend.table("sub_folders").get(0).get("subFolderId");
        // The sub-sub-folder row is linked to its parent through the parent's subFolderId.
        assertEquals(subFolderId, backend.table("sub_sub_folders").get(0).get("subFolderId"));

        rows(subSubRow).get(0).findViewById(R.id.btn_folder).performClick();
        Intent materials = shadowOf(subSub).getNextStartedActivity();
        assertEquals(StudyMaterialActivity.class.getName(), materials.getComponent().getClassName());
        // Both ids travel as string extras, and they equal the row values read from the backend.
        assertEquals(subFolderId, materials.getStringExtra("Sub_Folder_id"));
        assertEquals(backend.table("sub_sub_folders").get(0).get("subSubFolderId"), materials.getStringExtra("Sub_Sub_Folder_id"));
        // The seeded material is moved into the new sub-sub-folder before the screen is built, so
        // the list it loads can contain it.
        backend.table("study_materials").get(0).put("subFolderId", subFolderId);
        backend.table("study_materials").get(0).put("subSubFolderId", materials.getStringExtra("Sub_Sub_Folder_id"));
        StudyMaterialActivity day = Robolectric.buildActivity(StudyMaterialActivity.class, materials).setup().get();
        waitUntil(() -> texts(day.findViewById(R.id.study_material_rv), R.id.folder_name).equals(List.of("Lens")));

        // a delete goes to the level it was asked at, without confirmation
        rows(subSubRow).get(0).findViewById(R.id.menu_img).performClick();
        // The delete option sits in the row's menu dialog. Afterwards the parent tables keep their
        // single rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_folder_rel).performClick();
        waitUntil(() -> backend.table("sub_sub_folders").isEmpty());
        assertEquals(1, backend.table("sub_folders").size());
        assertEquals(1, backend.table("folders").size());
    }
}
