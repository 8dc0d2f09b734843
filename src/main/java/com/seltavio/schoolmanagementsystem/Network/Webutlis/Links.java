/*
 * Gathers static fields that screens use to hand data to one another, plus static helpers: a
 * screenshot-flag switch, a connectivity check, a snackbar, file downloads and turning a picked
 * Uri into a file path. Every field is a single instance shared by the whole process. A list one
 * screen fills is what the next screen reads until something clears or replaces it, and values
 * last until the process ends. Nothing here synchronises access. Downloads are the only work that
 * leaves the calling thread: download starts a thread and posts its result back through
 * runOnUiThread.
 */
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

    /**
     * Scalar values written by one screen and read by others. They start empty, or "0" for
     * payment_amount, and hold whatever was last assigned.
     */
    public static String selected_batch_id = "";
    public static String selected_students = "";
    public static String payment_amount = "0";
    /**
     * Read by set_screenshot_data. It starts false, so windows are secured until something sets it
     * true.
     */
    public static boolean screeshot_permission = false;
    /**
     * Starts false and holds whatever value was last assigned to it.
     */
    public static boolean selected_batch_is_purchase = false;

    /**
     * Plain string lists shared between screens. They start empty, and their contents are whatever
     * other code adds.
     */
    public static ArrayList<String> Attemate_list = new ArrayList<>();
    public static ArrayList<String> batch_type = new ArrayList<>();
    public static ArrayList<String> File_Type_list = new ArrayList<>();
    public static ArrayList<String> Live_class_method_list = new ArrayList<>();
    public static ArrayList<String> validity_select = new ArrayList<>();
    public static ArrayList<String> subject_sp_list = new ArrayList<>();
    public static ArrayList<String> Correct_quiz_student_ans = new ArrayList<>();
    /**
     * Filled by the in-batch student rows, which add and remove ids directly in this instance.
     * Code that sends the ids must read them before clearing the list.
     */
    public static ArrayList<String> selected_student_ids_list = new ArrayList<>();
    /**
     * Kept separate from selected_student_ids_list, so ticks on the not-in-batch tab never mix
     * with those on the in-batch tab.
     */
    public static ArrayList<String> selected_student_ids_list_unenrolled = new ArrayList<>();
    public static ArrayList<String> no_request_student = new ArrayList<>();
    public static ArrayList<String> selected_image_array_list = new ArrayList<>();

    /**
     * Lists of server models, each holding the results a screen stored for later screens. They
     * start as empty lists rather than null.
     */
    public static List<com.seltavio.schoolmanagementsystem.Network.model.AnnouncementList.AnnouncementDatum> Announcement_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.Banner.BannerListDatum> banner_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchComments> batch_comment_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum> batch_list = new ArrayList<>();
    /**
     * temp_batch_list and Temp_batch_list on the next line are two distinct fields whose names
     * differ only in case.
     */
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum> temp_batch_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum> Temp_batch_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum> dashboard_batch_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum> purchase_batch_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchList.PenDriveBatchListDatum> pendrive_batch_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchList.PenDriveBatchListDatum> pendrive_Temp_batch_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.DemoStudyMaterialListDatum> Batch_Material_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.DemoStudyMaterialListDatum> Batch_Pdf_Material_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.DemoStudyMaterialListDatum> Batch_Video_Material_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListDatum> BatchEntrolled_StudentList = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListDatum> UnBatchEntrolled_StudentList = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.BookList.AnnouncementDatum> book_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.ChapterList.ChapterListDatum> chapter_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.Chat.ChatDatum> Chat_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult.QuizResultDatum> Daily_Quiz_Result = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.QuizStudentList.QuizStudentDatum> daily_quiz_student_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.MainQuizList.MainQuizDatum> quiz_main_daily_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.MainQuizList.MainQuizDatum> quiz_main_past_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.Quiz.QuizDatum> quiz_particular_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.TestList.TestListDatum> Test_Tyep_0 = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.TestList.TestListDatum> Test_Tyep_1 = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.TestList.TestListDatum> Test_Tyep_2 = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionDatum> test_question_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDatum> student_answer_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestStudentsDatum> test_student_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest.StudentsDatum> no_test_student_attempt = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.SectionalSummary> sectional_summary_student = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.DoubtList.DoubtListDatum> doubt_open_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.DoubtList.DoubtListDatum> doubt_close_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsConversationDatum> doubtConversion_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtStudentListDatum> doubtStudentList_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.FolderList.FolderListDatum> Folder_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.GalleryListBaseResponse.AnnouncementDatum> gallery_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.TeacherBatch.TeacherBatchDatum> Inbatch_teacher_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.TeacherList.BatchList> Selctec_Inbatch_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.TeacherList.TeacherListDatum> teacher_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.LiveClass.LiveClassListDatum> Live_schudle_class_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.LiveClass.LiveClassListDatum> Live_past_class_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.SubmittedDatum> mSubmittedData_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.TestListDatum> submited_hw_student_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList.HomeworkData> running_hw_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList.HomeworkData> pervious_hw_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.Notification.NotificationDatum> Notification_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionDatum> Request_Stud_List = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StoreList.StoreListDatum> Store_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailDatum> Store_Detail_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StoreContent.StoreContentDatum> Store_Content_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StoreContent.StoreContentDatum> Store_pdf_Content_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StoreTest.TestListDatum> Store_Test_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListDatum> Store_in_student_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListDatum> Store_out_student_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionList> Store_Subscription_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.Subscirption.SubscriptionListDatum> Subscription_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.Subscirption.SubscriptionPenDriveList> Subscription_pendrivelist = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StudentList.StudentListDatum> student_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList> Study_Material_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList> notes_Study_Material_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.SubFolder.SubFolderListDatum> Sub_Folder_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.SubSubFolder.SubSubFolderListDatum> Sub_Sub_Folder_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.SubAdmin.SubadminDatum> Subadmin_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.GetSubject.SubjectListDatum> subject_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.Inquirylist.InquiryDatum> all_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Network.model.Inquirylist.InquiryDatum> today_list = new ArrayList<>();
    /**
     * Lists of this app's own model objects. They start empty, like the lists above.
     */
    public static List<com.seltavio.schoolmanagementsystem.Model.Checked> checked_status_list = new ArrayList<>();
    public static List<com.seltavio.schoolmanagementsystem.Model.Modules> modules_list = new ArrayList<>();
    public static ArrayList<com.seltavio.schoolmanagementsystem.Model.CreateQuestion> create_question_list = new ArrayList<>();
    /**
     * The only field without an initial value, so it stays null until something assigns it.
     */
    public static com.seltavio.schoolmanagementsystem.Model.QuizData create_quiz;
    /**
     * AudioFile entries from the file-picker library, shared like the lists above.
     */
    public static ArrayList<com.vincent.filepicker.filter.entity.AudioFile> list = new ArrayList<>();

    /** Blocks screenshots of the activity's window unless the admin allowed them. */
    public static void set_screenshot_data(Activity activity) {
        // FLAG_SECURE makes the system block screenshots and screen recording of this window. A
        // window flag stays until cleared, so the else branch undoes a previous call on the same
        // window. Each activity has its own window and must call this itself.
        if (!screeshot_permission) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // The service lookup can return null, and that case is treated as offline rather than
        // throwing.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network. Either null leads to
        // false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Reports only that a network connection exists, not that any particular server can be
        // reached.
        return info != null && info.isConnected();
    }

    public static void Snackbar_Short(View view, String message) {
        // Snackbar.make searches up from this view for a parent to attach to, so the view must
        // already be in a window.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The extension is appended, so "notes" is saved as "notes.pdf".
     */
    public static void download_pdf(Activity activity, String url, String fileName) {
        download(activity, url, fileName + ".pdf");
    }

    public static void download_audiofile(Activity activity, String url, String fileName) {
        download(activity, url, fileName + ".mp3");
    }

    /**
     * No extension is added. The name is used exactly as given, so it must already carry one.
     */
    public static void download_images(Activity activity, String url, String fileName) {
        download(activity, url, fileName);
    }

    /**
     * The address is fetched as is, and whatever bytes it returns are saved under the .mp4 name.
     */
    public static void download_youtubevideo(Activity activity, String streamUrl, String fileName) {
        download(activity, streamUrl, fileName + ".mp4");
    }

    /** Saves the file into the app's private storage on a background thread and tells the user when done. */
    private static void download(Activity activity, String url, String fileName) {
        // The toast is shown on the calling thread before the worker starts, so download must be
        // called from the main thread.
        Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            // Slashes become underscores so the file always sits directly in the app's files
            // directory instead of a subfolder that does not exist. For example, "Unit 1/2.pdf"
            // becomes "Unit 1_2.pdf".
            File file = new File(activity.getFilesDir(), fileName.replace('/', '_'));
            String message;
            // Try-with-resources closes both streams on success and on failure. FileOutputStream
            // truncates by default, so an existing file with the same name is overwritten.
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
                message = "Downloaded " + file.getName();
            } catch (Exception e) {
                // Any exception, whether a malformed URL, a network error or a write error, gives
                // this same message.
                message = "Download failed";
            }
            // The lambda below can only capture an effectively final variable. message is assigned
            // in two branches, so it is copied into one.
            String done = message;
            // The worker thread has no Looper, so the toast is posted back to the activity's main
            // thread.
            activity.runOnUiThread(() -> Toast.makeText(activity, done, Toast.LENGTH_SHORT).show());
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // Data moves in 8192-byte chunks, so memory use stays fixed whatever the file size.
        byte[] buffer = new byte[8192];
        // With a non-empty buffer, InputStream.read blocks until at least one byte is available or
        // returns -1 at end of stream, so the loop ends exactly at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /** The file path of a picked video or audio Uri; content that has none is copied into the cache. */
    public static String get_real_path_of_video(Context context, Uri uri) {
        // Asks only for the DATA column. A null cursor is allowed as a try-with-resources resource
        // and is simply not closed.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // moveToFirst is false for an empty result, and the DATA value can be null. Both cases
            // fall through to copying the content.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no DATA column: copy the content below
        }
        // The millisecond timestamp gives each copy a new name, so an earlier copy is not
        // overwritten. The name carries no extension.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        // If openInputStream returns null, copy throws on the null stream. The catch then returns
        // the Uri's own path.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (Exception e) {
            return uri.getPath();
        }
        // The copy lives in the cache directory, which the system may clear when storage runs low.
        return file.getAbsolutePath();
    }

    /**
     * Looks up the newest published version of the app. No app store can be reached from here
     * (stand-in): it answers null, which the homes take as "no update to offer".
     */
    public static class VersionChecker extends AsyncTask<String, String, String> {
        /**
         * Returns null whatever the arguments, so onPostExecute in a subclass and a blocking get()
         * both receive null.
         */
        @Override
        protected String doInBackground(String... strings) {
            return null;
        }
    }
}
