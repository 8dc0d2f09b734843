/*
 * Covers the book screens: a user adds a book with a thumbnail and a PDF, and another user opens
 * it in the PDF viewer, while an admin renames and then deletes a seeded book. Editors are opened
 * from the intent the list screen starts, then built as real activities. submitAndWait is the
 * shared way to submit an editor and wait for it to close.
 */
package com.seltavio.schoolmanagementsystem.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.Book.view.AddBookActivity;
import com.seltavio.schoolmanagementsystem.Activity.Book.view.BookListActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerConst;

public class BookTest extends BackendTest {

    /**
     * Submits a book editor and returns only after it has closed.
     */
    static void submitAndWait(AddBookActivity editor) {
        // The editor may already show a snackbar, such as the missing-PDF error. String.valueOf
        // keeps a null snackbar as "null", so the wait below passes only once a new, different
        // message appears.
        String before = String.valueOf(snackbar(editor));
        editor.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> snackbar(editor) != null && !snackbar(editor).equals(before));
        // The editor closes after a delay, so the main looper is run for 1.5 seconds before the
        // finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void teacherAddsABookThatAStudentReadsInThePdfViewer() throws IOException {
        Links.selected_batch_id = "5";
        signedInAs("3");
        BookListActivity books = Robolectric.buildActivity(BookListActivity.class).setup().get();
        // The add button only starts the editor's intent, so the editor is built from that
        // recorded intent.
        books.findViewById(R.id.book_detail_fab).performClick();
        AddBookActivity add = Robolectric.buildActivity(AddBookActivity.class,
                shadowOf(books).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_book_title)).setText("Algebra");
        SliderTest.pickImage(add, R.id.img_gallery1);
        // A thumbnail alone is not enough: submitting without a PDF shows book_pdf_error and
        // stores nothing.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals(add.getString(R.string.book_pdf_error), snackbar(add));

        // PdfBox writes a real one-page PDF, so the viewer later has exactly one page to show.
        File pdf = File.createTempFile("book", ".pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        add.findViewById(R.id.img_icon2).performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        // The file picker's answer is faked by handing back the PDF path under
        // FilePickerConst.KEY_SELECTED_DOCS.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS, new ArrayList<>(List.of(pdf.getPath()))));
        assertTrue(backend.table("books").isEmpty());
        submitAndWait(add);
        assertEquals("Algebra", backend.table("books").get(0).get("bookName"));

        signedInAs("4");
        BookListActivity student = Robolectric.buildActivity(BookListActivity.class).setup().get();
        RecyclerView list = student.findViewById(R.id.book_rv_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Algebra"), texts(list, R.id.book_name_txt));
        // The second user sees the book but not its edit icon.
        assertEquals(View.GONE, rows(list).get(0).findViewById(R.id.edit_img).getVisibility());
        rows(list).get(0).findViewById(R.id.view_img).performClick();
        Intent open = shadowOf(student).getNextStartedActivity();
        assertEquals(OpenPDFFileActivity.class.getName(), open.getComponent().getClassName());
        OpenPDFFileActivity viewer = Robolectric.buildActivity(OpenPDFFileActivity.class, open).setup().get();
        RecyclerView pages = viewer.findViewById(R.id.pdf_rv_list);
        waitUntil(() -> pages.getAdapter() != null);
        // One adapter item per page, matching the single page written above.
        assertEquals(1, pages.getAdapter().getItemCount());
    }

    @Test
    public void adminRenamesABookWithoutNewFilesThenDeletesIt() {
        Links.selected_batch_id = "5";
        // Seeds the row directly. add takes the table name followed by key and value pairs.
        add("books", "bookId", "9", "batchId", "5", "bookName", "Physics", "bookThumbnail", "", "bookFile", "x.pdf");
        signedInAs("2");
        ActivityController<BookListActivity> screen = Robolectric.buildActivity(BookListActivity.class).setup();
        BookListActivity books = screen.get();
        RecyclerView list = books.findViewById(R.id.book_rv_list);
        waitUntil(() -> list.getAdapter() != null);
        rows(list).get(0).findViewById(R.id.edit_img).performClick();
        Intent edit = shadowOf(books).getNextStartedActivity();
        AddBookActivity editor = Robolectric.buildActivity(AddBookActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_book_title)).setText("Physics I");
        // Only the title changes and no new file is picked.
        submitAndWait(editor);
        assertEquals("Physics I", backend.table("books").get(0).get("bookName"));
        // The stored file name is kept, so an edit without a new PDF leaves bookFile as it was.
        assertEquals("x.pdf", backend.table("books").get(0).get("bookFile"));

        // The first editor finished after saving, so a second one is built from the same edit
        // intent to reach its delete button.
        AddBookActivity again = Robolectric.buildActivity(AddBookActivity.class, edit).setup().get();
        again.findViewById(R.id.delete_book_rel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("books").isEmpty());
        // Pausing and resuming the list screen makes it reload, which the test relies on to see
        // the row disappear.
        screen.pause().resume();
        waitUntil(() -> rows(list).isEmpty());
    }
}
