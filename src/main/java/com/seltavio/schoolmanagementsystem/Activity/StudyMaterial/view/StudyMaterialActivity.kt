/*
 * Shows the study material list for one batch, chapter and folder level, and handles deleting,
 * editing, viewing and downloading its items. Folder ids come from intent extras and credentials
 * from the "School App" shared preferences, and both are passed to StudyMaterialViewModel. Its
 * LiveData results refill the shared Links.Study_Material_list and rebind a single reused adapter.
 * The list is requested from onCreate, again from onResume, and after each successful delete.
 * Viewing records an attempt first and then routes by file type to a player, PDF, audio or generic
 * screen, while downloading routes by file type to DownloadManager, Links helpers or a quality
 * chooser fed by MainViewModel on a background task.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.URLMediaPlayerActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudyMaterialViewModel
import com.seltavio.schoolmanagementsystem.util.MainViewModel
import com.seltavio.schoolmanagementsystem.util.StyledPlayerControlView
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import java.util.ArrayList

/**
 * Keeps the current folder scope and the view models for the whole screen, so every request and
 * every editor launch sends the same ids.
 */
class StudyMaterialActivity : AppCompatActivity() {
    lateinit var viewmodel: StudyMaterialViewModel
    /**
     * Each id stays "" until init copies it from the intent, and it is sent as a plain string to
     * the server and to the editor screen.
     */
    var batch_id = ""
    var chapter_id = ""
    var folder_id = ""
    var sub_folder_id = ""
    var sub_sub_folder_id = ""
    /**
     * Assigned only in the DownloadManager branch of download.
     */
    var manager: DownloadManager? = null
    /**
     * Created once per activity and reused: each list response calls setData on it and then
     * attaches it to the RecyclerView again.
     */
    var studyMaterialItemAdapter = StudyMaterialItemAdapter()

    /**
     * Nullable, but set in onCreate before any method that dereferences it with !! can run; the
     * download-by-link flow reads its loaded video infos.
     */
    var mainViewModel: MainViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag asks for dark status bar icons, and assigning it replaces any other system UI
        // flags rather than adding to them.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // Both view models are created before the first request, because
        // api_calling_for_study_materil reads the lateinit viewmodel and would throw if it were
        // still unset.
        viewmodel = ViewModelProvider(this)[StudyMaterialViewModel::class.java]
        // setContentView must come before init and click_fun, since both look up views by id.
        setContentView(R.layout.activity_study_material3)
        init()
        click_fun()
        api_calling_for_study_materil()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        findViewById<RecyclerView>(R.id.study_material_rv).layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // getStringExtra returns null for a missing key, and toString turns that into the text
        // "null", which is then sent on unchanged.
        batch_id = intent.getStringExtra("Batch_id").toString()
        chapter_id = intent.getStringExtra("Chapter_id").toString()
        folder_id = intent.getStringExtra("Folder_id").toString()
        sub_folder_id = intent.getStringExtra("Sub_Folder_id").toString()
        sub_sub_folder_id = intent.getStringExtra("Sub_Sub_Folder_id").toString()

        val sharedPref: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_type = sharedPref.getString("User_Type", "")
        // User type "4" hides the add button so that user cannot open the create screen; any other
        // value, including "" for a missing preference, keeps it shown.
        if (user_type.equals("4")) {
            findViewById<FloatingActionButton>(R.id.study_material_fab).visibility = View.GONE
        }
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            this.finish()
        }
        // Opens the editor in create mode; the sub-folder keys sent here ("Subfolder_id",
        // "SubSubfolder_id") are spelled differently from the keys init reads.
        findViewById<FloatingActionButton>(R.id.study_material_fab).setOnClickListener {
            val intent= Intent(this,ActivityStudyMaterial::class.java)
            intent.putExtra("Batch_id","${batch_id}")
            intent.putExtra("Chapter_id","${chapter_id}")
            intent.putExtra("Folder_id","${folder_id}")
            intent.putExtra("Subfolder_id","${sub_folder_id}")
            intent.putExtra("SubSubfolder_id","${sub_sub_folder_id}")
            // Position "0" with is_edit "false" marks a new item, while edit_study_material sends
            // the real position with "true".
            intent.putExtra("position","0")
            intent.putExtra("is_edit","false")
            intent.putExtra("type","")
            startActivity(intent)
        }
    }

    private fun api_calling_for_study_materil() {
        // The loading overlay is shown here and hidden in both branches of the observer.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref: SharedPreferences? =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Missing preferences fall back to "", and the string templates below pass every value on
        // as a plain string.
        val user_id = sharedPref!!.getString("Auth_ID", "")
        val auth_token = sharedPref.getString("Auth_Token", "")
        val user_type = sharedPref.getString("User_Type", "")
        val ins_id = sharedPref.getString("Ins_id", "")
        viewmodel.fetchGetStudyMaterialListInfo(
            "$user_id",
            "$auth_token",
            "$user_type",
            "$ins_id",
            "$batch_id",
            "$chapter_id",
            "$folder_id",
            "$sub_folder_id",
            "$sub_sub_folder_id"
        )
        viewmodel.getsStudyMaterilBaseResponse?.observe(this) { res ->
            Links.Study_Material_list.clear()
            if (res != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                if (res.getStudyMaterialList() != null) {
                    Links.Study_Material_list = res.getStudyMaterialList()!!
                }


                // The adapter gets the user type read at the start of this call, the refreshed
                // shared list and this activity.
                studyMaterialItemAdapter.setData("$user_type", Links.Study_Material_list, this)
                findViewById<RecyclerView>(R.id.study_material_rv).adapter =
                    studyMaterialItemAdapter

            } else {
                // A null response only hides the overlay and shows the no-data snackbar; the
                // shared list has already been cleared above.
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                val snack = Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                )
                snack.show()
            }
        }

    }

    /**
     * onResume runs after onCreate on first start and again whenever the user comes back, for
     * example from the editor, so added or edited items reappear in the list.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_study_materil()
    }


    /**
     * Builds a dialog that cannot be dismissed by tapping outside, shows the given message, and
     * sends the delete request only from the positive button; the negative listener does nothing.
     */
    fun delete_app_dilogbox(error: String, material_id: String) {

        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_delete_study_materil(material_id)
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {

                }
            })
            .build()
    }

    /**
     * Sends the delete request for one material with the stored credentials and reports the
     * server's answer.
     */
    fun api_calling_for_delete_study_materil(material_id: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref: SharedPreferences? =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = sharedPref!!.getString("Auth_ID", "")
        val auth_token = sharedPref.getString("Auth_Token", "")
        val user_type = sharedPref.getString("User_Type", "")
        val ins_id = sharedPref.getString("Ins_id", "")
        viewmodel.fetchDeleteStudyMaterialInfo(
            "$user_id",
            "$auth_token",
            "$user_type",
            "$ins_id",
            "$material_id"
        )
        // The same baseResponse LiveData is also observed by api_calling_for_view_study_material.
        viewmodel.baseResponse?.observe(this) { res ->
            if (res != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // The list is requested again so the deleted item disappears, and the server
                // message is concatenated onto "", so a null message is shown as "null".
                api_calling_for_study_materil()
                val snack = Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + res.getMessage(),
                    Snackbar.LENGTH_LONG
                )
                snack.show()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                val snack = Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                )
                snack.show()
            }
        }
    }

    /**
     * Shows a fixed snackbar from the you_are_not_allow_to_more_attempt string; it takes no input
     * and changes no state.
     */
    fun mes() {
        val snack = Snackbar.make(
            findViewById(R.id.main_layout),
            "" + resources.getString(R.string.you_are_not_allow_to_more_attempt),
            Snackbar.LENGTH_LONG
        )
        snack.show()
    }

    /**
     * Sends the same extras as the add button, except that the given position is sent as text,
     * such as 3 becoming "3", and is_edit is "true".
     */
    fun edit_study_material(position:Int){
        val intent= Intent(this,ActivityStudyMaterial::class.java)
        intent.putExtra("Batch_id","${batch_id}")
        intent.putExtra("Chapter_id","${chapter_id}")
        intent.putExtra("Folder_id","${folder_id}")
        intent.putExtra("Subfolder_id","${sub_folder_id}")
        intent.putExtra("SubSubfolder_id","${sub_sub_folder_id}")
        intent.putExtra("position","${position}")
        intent.putExtra("is_edit","true")
        intent.putExtra("type","")
        startActivity(intent)
    }

    /**
     * Records an attempt for the material first, and opens it only when that request returns a
     * non-null response; a null response just hides the overlay.
     */
    fun api_calling_for_view_study_material(
        material_id: String,
        url: String,
        file_type: String,
        header_name: String
    ) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref: SharedPreferences? =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = sharedPref!!.getString("Auth_ID", "")
        val auth_token = sharedPref.getString("Auth_Token", "")
        val user_type = sharedPref.getString("User_Type", "")
        val ins_id = sharedPref.getString("Ins_id", "")
        viewmodel.fetchStudyMaterialAttemptInfo(
            "$user_id",
            "$auth_token",
            "$user_type",
            "$ins_id",
            "$material_id",
        )
        viewmodel.baseResponse?.observe(this) { res ->
            if (res != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                // The url, type and header are captured from this call, so the material that opens
                // is the one whose attempt was sent.
                this.move_next_page(url, file_type, header_name)
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
            }
        }
    }

    fun move_next_page(url: String, file_type: String, header_name: String) {

        // The file type is matched by exact, case-sensitive text, so a value such as "Video" falls
        // through to MaterialShowActivity.
        if (file_type.equals("video link")) {
            // For "video link" nothing is launched directly; the player choice popup is shown and
            // its two buttons are wired below.
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.VISIBLE

        } else if (file_type.equals("video")) {
            val intent = Intent(this, PlayerActivity::class.java)
            // Every launch in this method uses FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "$header_name")
            startActivity(intent)
        } else if (file_type.equals("file")) {
            val intent = Intent(this, OpenPDFFileActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "$header_name")
            // Page_type "server" is sent only to the PDF and audio screens.
            intent.putExtra("Page_type", "server")
            startActivity(intent)
        } else if (file_type.equals("audio")) {
            val intent = Intent(this, URLMediaPlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "$header_name")
            intent.putExtra("Page_type", "server")
            startActivity(intent)
        } else {
            val intent = Intent(this, MaterialShowActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "$header_name")
            startActivity(intent)
        }

        // The listeners are set again on every call, replacing the previous ones, so the popup
        // always uses the latest url; the two buttons differ only in player_type "1" or "2".
        findViewById<TextView>(R.id.player1_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.GONE
            val intent = Intent(this, PlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "$header_name")
            intent.putExtra("player_type", "1")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.player2_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.GONE
            val intent = Intent(this, PlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "$header_name")
            intent.putExtra("player_type", "2")
            startActivity(intent)
        }
    }



    /**
     * img_str is the remote address of the material, and file_name becomes the saved name.
     */
    fun download(img_str: String, file_type: String,file_name: String){
        val sharedPref: SharedPreferences? =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        // The value "0" uses Links.download_pdf; any other value, including the "" default for a
        // missing key, goes through the system DownloadManager.
        val pdfDownloadInDevice = sharedPref!!.getString("pdfDownloadInDevice", "")

        if (file_type.equals("file")) {

            if (pdfDownloadInDevice.equals("0")) {
                Links.download_pdf(this, img_str, file_name)
            } else {
                manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val downloadUri = Uri.parse(img_str)
                val request = DownloadManager.Request(downloadUri)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner()
                    // On API 11 and above, the visibility set just before is replaced so the
                    // notification stays after the download completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                }
                // Saves into the public Downloads folder as the name plus ".pdf", so "Chapter1"
                // becomes Downloads/Chapter1.pdf.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$file_name.pdf")
                val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                request.setMimeType("application/pdf")
                request.allowScanningByMediaScanner()
                // Both mobile data and Wi-Fi are allowed for the transfer.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                manager.enqueue(request)
            }
        } else if (file_type.equals("video link")) {
            // The overlay stays visible until openDownloadurl's background load finishes and hides
            // it on the main thread.
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
            openDownloadurl(img_str, file_name)

        } else if (file_type.equals("audio")) {
            Links.download_audiofile(this, img_str, file_name)
        } else {
            // Every other file type, such as images, goes through Links.download_images.
            Links.download_images(this, img_str, file_name)
        }
    }

    /**
     * Both parameters default to "", so a call with no arguments loads video infos for an empty
     * link.
     */
    fun openDownloadurl(url_str:String="",file_name:String="") {

        /** Load the video info for the link off the main thread */
        AsyncTask.execute {
            // loadVideoInfos runs on AsyncTask's background executor, and videoInfos is only read
            // after it returns.
            mainViewModel!!.loadVideoInfos(url_str)
            // The video info is read on the main thread once loading has finished.
            runOnUiThread {
                val videoInfos = mainViewModel!!.videoInfos
                onVideoInfosReceived(videoInfos)
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                Log.e("Download", "" + mainViewModel!!.videoInfos.size)
                // The chooser appears only when at least one entry was loaded; with an empty list
                // the overlay is hidden and nothing else happens.
                if (mainViewModel!!.videoInfos.size > 0) {
                    findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility = View.VISIBLE
                }
            }
        }

        // These listeners are set straight away, before loading ends, but their buttons sit in the
        // chooser, which is shown only after a non-empty load.
        findViewById<TextView>(R.id.lowq_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility = View.GONE
            Log.e("Download", "" + mainViewModel!!.videoInfos.get(0))
            Log.e("Download", "" + mainViewModel!!.videoInfos.get(0).url)
            // The first entry is taken as the low quality option, and its url is passed with
            // file_name to Links.download_youtubevideo.
            val videoInfo = mainViewModel!!.getVideoInfos().get(0)
            Log.e("Download", "" + videoInfo.url)
            Links.download_youtubevideo(this, videoInfo.url, file_name)
        }
        findViewById<TextView>(R.id.highq_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility = View.GONE
            // The high quality option reads index 1, or index 0 when only one video info was
            // loaded, as the chooser is shown once the list has any entry.
            val idx = if (mainViewModel!!.videoInfos.size > 1) 1 else 0
            Log.e("Download", "" + mainViewModel!!.videoInfos.get(idx))
            Log.e("Download", "" + mainViewModel!!.videoInfos.get(idx).url)
            val videoInfo = mainViewModel!!.getVideoInfos().get(idx)
            Log.e("Download", "" + videoInfo.url)
            Links.download_youtubevideo(this, videoInfo.url, file_name)
        }
    }

    /**
     * Runs on the main thread after each load and calls getStreamInfo on mainViewModel, which must
     * already be set from onCreate.
     */
    private fun onVideoInfosReceived(videoInfos: ArrayList<StyledPlayerControlView.VideoInfo>) {
        mainViewModel!!.getStreamInfo()
    }
}
