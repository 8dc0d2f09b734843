/*
 * Shows a batch's study material as a horizontal row of folders above two tabbed lists, videos and
 * notes, and lets staff manage folders while other users can buy the batch. onCreate reads the
 * batch from the intent, wires the views and starts three fetches. Each fetch calls a ViewModel
 * and observes its LiveData; when the response arrives, the observer refills a shared list in
 * Links and rebuilds a RecyclerView adapter. The chosen folder is kept in folder_id, where "0"
 * means all folders, and every folder change reruns both material fetches with it. A purchase
 * opens Razorpay Checkout, and onPaymentSuccess reports the payment id through BatchViewModel.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.FolderItemTAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.adapter.StudyMaterialItemTAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.FolderViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudyMaterialViewModel
import com.seltavio.schoolmanagementsystem.util.MainViewModel
import org.json.JSONObject

/**
 * Implements PaymentResultListener so that Checkout, opened by startPayment with this activity,
 * reports the outcome through onPaymentSuccess or onPaymentError.
 */
class StudyMaterialTActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Filled from the intent in init and sent with every folder, material and subscription
     * request, so all of them act on the same batch.
     */
    var batch_id = ""
    /**
     * chapter_id, sub_folder_id and sub_sub_folder_id are set to "0" in init, and nothing in this
     * class changes them afterwards.
     */
    var chapter_id = ""
    var sub_folder_id = ""
    var sub_sub_folder_id = ""
    var module_id = ""
    var batch_name = ""
    var batch_price = ""
    /**
     * Compared only with the strings "true" and "false" in set_buy_btn. It becomes "true" after a
     * successful subscription response.
     */
    var purchase_status = ""
    /**
     * "0" means no folder filter, shown by highlighting the All tile. set_data_folder_wisa and the
     * All tile change it, and onResume and deletion reuse it for reloads.
     */
    var folder_id = "0"
    /**
     * All three ViewModels are lateinit and set in onCreate before any api_calling_ method runs.
     * Reading one earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var viewmodel: BatchViewModel
    lateinit var fviewmodel : FolderViewModel
    lateinit var smviewmodel : StudyMaterialViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Block screenshots and screen recording of the content
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        fviewmodel = ViewModelProvider(this).get(FolderViewModel::class.java)
        smviewmodel = ViewModelProvider(this).get(StudyMaterialViewModel::class.java)
        setContentView(R.layout.activity_study_material_t)
        // init must run first because it reads batch_id from the intent, which every fetch sends.
        // It also adds the tabs before click_fun registers the tab listener. Adding the first tab
        // selects it automatically, and that selection happens before the listener exists, so the
        // lists' visibility at start comes from the layout.
        init()
        click_fun()
        // The three fetches run side by side. The folder fetch clears every folder's selection
        // flag, and the material fetches read those flags. onResume also runs right after onCreate
        // and requests both material lists again.
        api_calling_for_get_folder()
        api_calling_for_study_materil(folder_id)
        api_calling_for_study_material_for_notes(folder_id)
    }
    private fun init(){
        val folder_rv = findViewById<RecyclerView>(R.id.folder_rv)
        val video_study_material_rv = findViewById<RecyclerView>(R.id.video_study_material_rv)
        val notes_study_material_rv =  findViewById<RecyclerView>(R.id.notes_study_material_rv)
        val downloads_study_material_rv =  findViewById<RecyclerView>(R.id.downloads_study_material_rv)
        video_study_material_rv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        notes_study_material_rv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        downloads_study_material_rv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        // A grid with one span and HORIZONTAL orientation gives a single row of folder tiles that
        // scrolls sideways.
        folder_rv.layoutManager = GridLayoutManager(applicationContext, 1,GridLayoutManager.HORIZONTAL,false)
        // Extras are read with the keys Module_id, Batch_name, Batch_price, Purchase_status and
        // Batch_id. The starting screen must use exactly these keys.
        module_id   = ""+intent.getStringExtra("Module_id")
        batch_name   = ""+intent.getStringExtra("Batch_name")
        batch_price   = ""+intent.getStringExtra("Batch_price")
        purchase_status   = ""+intent.getStringExtra("Purchase_status")
        batch_id   = ""+intent.getStringExtra("Batch_id")
        chapter_id   = "0"
        sub_folder_id   = "0"
        sub_sub_folder_id   = "0"
        val sharedpreferences = this.getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        // User types "4" and "3" lose the add button, the menu icon and the add-subject row. Every
        // other type keeps them.
        val User_type = sharedpreferences.getString("User_Type", "")
        if (User_type == "4") {
            findViewById<FloatingActionButton>(R.id.study_material_fab).visibility = View.GONE
            findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.add_subject_rel).visibility = View.GONE
        } else if (User_type == "3") {
            findViewById<RelativeLayout>(R.id.add_subject_rel).visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.study_material_fab).visibility = View.GONE
            findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
        }
        // A module of "2" is treated the same as "1" from here on.
        if (module_id.equals("2")){
            module_id = "1"
        }
        // This title is later read back from tvTitle_sub_sub and passed to both item adapters, so
        // they receive the batch name.
        findViewById<TextView>(R.id.tvTitle_sub_sub).setText(""+batch_name)
        setupViewPager()
    }
    private fun click_fun(){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // Opens ActivityStudyMaterial with the current batch, chapter, folder and sub-folder ids
        // as strings and position "0". Returning from it triggers onResume, which reloads both
        // lists for the same folder_id.
        findViewById<FloatingActionButton>(R.id.study_material_fab).setOnClickListener {
            val i = Intent(this, ActivityStudyMaterial::class.java)
            i.putExtra("Batch_id", "" + batch_id)
            i.putExtra("Chapter_id", "" + chapter_id)
            i.putExtra("Folder_id", "" + folder_id)
            i.putExtra("Subfolder_id", "" + sub_folder_id)
            i.putExtra("SubSubfolder_id", "" + sub_sub_folder_id)
            i.putExtra("position","0")
            startActivity(i)
        }
        // Position 0 shows the video list and position 1 the notes list. Both branches hide
        // downloads_study_material_rv. setupViewPager adds only these two tabs, so no other
        // position occurs.
        findViewById<TabLayout>(R.id.study_material_tab_layout2).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.video_study_material_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.notes_study_material_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.downloads_study_material_rv).visibility = View.GONE
                } else if (tab.position == 1) {
                    findViewById<RecyclerView>(R.id.video_study_material_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.notes_study_material_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.downloads_study_material_rv).visibility = View.GONE
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // batch_price must hold a whole number of rupees. Integer.parseInt throws
        // NumberFormatException on text such as "499.00" or an empty string.
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            val i = Integer.parseInt(batch_price)
            startPayment(i)
        }
        // The All tile sets folder_id back to "0", reloads the folders (which clears every
        // selection flag) and reloads both lists without a folder filter.
        findViewById<RelativeLayout>(R.id.all_folder_rel).setOnClickListener {
            folder_id = "0"
            api_calling_for_get_folder()
            api_calling_for_study_materil(folder_id)
            api_calling_for_study_material_for_notes(folder_id)
        }
        findViewById<Button>(R.id.btn_add_chapter).setOnClickListener {
            add_folder_type_dialogbox()
        }
    }
    /**
     * Requests items of type "video link", the same string that download matches for video links.
     * Links.Study_Material_list is cleared before the null check, so a null response or null list
     * leaves it empty rather than stale. Example: a response with 3 items gives a list of exactly
     * 3, whatever it held before.
     */
    private fun api_calling_for_study_materil(folder_id:String){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences(
            "School App",
            MODE_PRIVATE
        )
        val Auth_ID = "" + pref.getString("Auth_ID", "")
        val Auth_Token = "" + pref.getString("Auth_Token", "")
        val User_Type = "" + pref.getString("User_Type", "")
        val ins_id = "" + pref.getString("Ins_id", "")
        smviewmodel!!.fetchGetStudyMaterialList2Info(Auth_ID,Auth_Token,User_Type,ins_id,batch_id,chapter_id,folder_id,sub_folder_id,sub_sub_folder_id,"video link")
        smviewmodel.getsStudyMaterilBaseResponse?.observe(this,{ response: GetStudyMaterilBaseResponse? ->
            Links.Study_Material_list.clear()
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.studyMaterialList!=null){
                    Links.Study_Material_list.addAll(response.studyMaterialList)
                }
                // Takes the id of the folder whose isIs_selected is set. If several are set, the
                // last one wins. If none are set or Folder_list is empty, it stays "0". Example:
                // flags false, true, false on ids "5", "8", "9" give "8".
                var is_folder_id_sel = "0"
                // When size is 0, the range is 0..-1, which is empty, so the loop never indexes an
                // empty list.
                for (i in 0..Links.Folder_list.size-1){
                    if (Links.Folder_list.get(i).isIs_selected){
                        is_folder_id_sel = Links.Folder_list.get(i).folderId
                    }
                }
                // The first argument is "0" for the video list, where the notes list passes "1".
                // The adapter also receives this activity, whose public methods include download,
                // api_calling_for_delete_study_materil, set_data_folder_wisa and
                // edit_folder_type_dialogbox.
                findViewById<RecyclerView>(R.id.video_study_material_rv).adapter    = StudyMaterialItemTAdapter("0",batch_id,chapter_id,is_folder_id_sel,sub_folder_id,sub_sub_folder_id,
                    findViewById<TextView>(R.id.tvTitle_sub_sub).text.toString(),purchase_status,User_Type.toString(),Links.Study_Material_list,this)
                // Called after every list refresh because the buy button's visibility depends on
                // the sizes of both lists.
                set_buy_btn()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        })
    }
    /**
     * Builds a bottom sheet for naming a new subject. An empty name puts subject_error into
     * tl_folder_name and keeps the sheet open. Any other name, including spaces only since only
     * the length is checked, closes the sheet and creates a folder under chapter "0".
     */
    fun add_folder_type_dialogbox() {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet2)
        dialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!.setText(resources.getText(R.string.add_subject))
        dialog.findViewById<TextView>(R.id.folder_name_txt)!!.setText(resources.getText(R.string.hint_subject_name))
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            if (dialog.findViewById<EditText?>(R.id.et_folder_name)!!.text.toString().length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.setText(resources.getString(R.string.subject_error))
            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.setText(null)
                dialog.dismiss()
                api_calling_for_create_folder(batch_id,"0",""+dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        dialog.show()
    }
    /**
     * Creates the folder and, on a non-null response, reloads the folder list so the new folder
     * appears. That reload also clears every selection flag and highlights the All tile, even
     * though folder_id keeps its value.
     */
    private  fun api_calling_for_create_folder(batch_id:String,chapter_id:String,folder_name:String){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences(
            "School App",
            MODE_PRIVATE
        )
        val Auth_ID = "" + pref.getString("Auth_ID", "")
        val Auth_Token = "" + pref.getString("Auth_Token", "")
        val User_Type = "" + pref.getString("User_Type", "")
        val ins_id = "" + pref.getString("Ins_id", "")
        fviewmodel!!.fetchAddFolderDetailInfo(Auth_ID,Auth_Token,User_Type,ins_id,batch_id,chapter_id,folder_name)
        fviewmodel.baseResponse?.observe(this,{ response: BaseResponse? ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                api_calling_for_get_folder()
            } else {
                if (findViewById<RelativeLayout>(R.id.loading_layout)!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                }
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        })
    }
    /**
     * Only user type "4" can see the buy button. "true" hides it. "false" sets the price label and
     * shows the button if either list has items. Example: price "499" with 0 videos and 2 notes
     * shows "Buy Now for ₹ 499/-". Any other purchase_status leaves the button as it was, and all
     * other user types hide it.
     */
    private fun set_buy_btn(){
        val sharedpreferences = this.getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val User_type = sharedpreferences.getString("User_Type", "")
        if (User_type=="4"){
            if (purchase_status == "true"){
                findViewById<Button>(R.id.btnContinue).visibility = View.GONE
            }else if (purchase_status == "false"){
                findViewById<Button>(R.id.btnContinue).setText("Buy Now for ₹ "+batch_price+"/-")
                if (Links.Study_Material_list.size > 0){
                    findViewById<Button>(R.id.btnContinue).visibility = View.VISIBLE
                } else if (Links.notes_Study_Material_list.size>0){
                    findViewById<Button>(R.id.btnContinue).visibility = View.VISIBLE
                } else {
                    findViewById<Button>(R.id.btnContinue).visibility = View.GONE
                }
            }
        }else{
            findViewById<Button>(R.id.btnContinue).visibility = View.GONE
        }
    }
    /**
     * Same as the video fetch, but with type "file" and literal "0" sub-folder ids, which equal
     * the fields init sets. It never shows the loading layout itself; it relies on the video fetch
     * started just before it. It refills Links.notes_Study_Material_list.
     */
    private fun api_calling_for_study_material_for_notes(folder_id:String){
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = "" + pref.getString("Auth_ID", "")
        val Auth_Token = "" + pref.getString("Auth_Token", "")
        val User_Type = "" + pref.getString("User_Type", "")
        val ins_id = "" + pref.getString("Ins_id", "")
        smviewmodel!!.fetchGetStudyMaterialList2Info(Auth_ID,Auth_Token,User_Type,ins_id,batch_id,chapter_id,folder_id,"0","0","file")
        smviewmodel.getsStudyMaterilBaseResponse?.observe(this,{ response: GetStudyMaterilBaseResponse? ->
            Links.notes_Study_Material_list.clear()
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.studyMaterialList!=null){
                    Links.notes_Study_Material_list.addAll(response.studyMaterialList)
                }
                var is_folder_id_sel = "0"
                for (i in 0..Links.Folder_list.size-1){
                    if (Links.Folder_list.get(i).isIs_selected){
                        is_folder_id_sel = Links.Folder_list.get(i).folderId
                    }
                }
                // "1" marks this adapter as the notes list. It is built from the same ids, title,
                // purchase status and user type as the video adapter.
                findViewById<RecyclerView>(R.id.notes_study_material_rv).adapter    = StudyMaterialItemTAdapter("1",batch_id,chapter_id,is_folder_id_sel,sub_folder_id,sub_sub_folder_id,findViewById<TextView>(R.id.tvTitle_sub_sub).text.toString(),
                    purchase_status,User_Type.toString(),Links.notes_Study_Material_list,this)
                set_buy_btn()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        })
    }
    /**
     * Repaints the All tile for the current folder_id: square_folder_shape for "0" and
     * square_folder_shape2 otherwise, the same rule as set_data_folder_wisa. It then reloads both
     * lists, so they are current after returning from ActivityStudyMaterial or Checkout.
     */
    override fun onResume() {
        super.onResume()
        if (folder_id == "0"){
            findViewById<RelativeLayout>(R.id.all_folder_rel).setBackgroundDrawable(resources.getDrawable(R.drawable.square_folder_shape))
        } else {
            findViewById<RelativeLayout>(R.id.all_folder_rel).setBackgroundDrawable(resources.getDrawable(R.drawable.square_folder_shape2))
        }
        api_calling_for_study_materil(folder_id)
        api_calling_for_study_material_for_notes(folder_id)
    }
    /**
     * Public, so whatever holds this activity can remove one material item by id. On a non-null
     * response it reloads both lists for the current folder_id and shows the server's message.
     */
    fun api_calling_for_delete_study_materil(material_id: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences(
            "School App",
            MODE_PRIVATE
        )
        val Auth_ID = "" + pref.getString("Auth_ID", "")
        val Auth_Token = "" + pref.getString("Auth_Token", "")
        val User_Type = "" + pref.getString("User_Type", "")
        val ins_id = "" + pref.getString("Ins_id", "")
        smviewmodel!!.fetchDeleteStudyMaterialInfo(Auth_ID,Auth_Token,User_Type,ins_id,material_id)
        smviewmodel.baseResponse?.observe(this,{ response: BaseResponse? ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                api_calling_for_study_materil(folder_id)
                api_calling_for_study_material_for_notes(folder_id)
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), "" + response.getMessage(), Snackbar.LENGTH_LONG)
                snackbar.show()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        })
    }
    /**
     * Adds "Videos" at position 0 and "Notes" at position 1. The tab listener in click_fun depends
     * on these positions, and GRAVITY_FILL stretches both tabs across the width.
     */
    private fun setupViewPager() {
        findViewById<TabLayout>(R.id.study_material_tab_layout2).addTab(findViewById<TabLayout>(R.id.study_material_tab_layout2).newTab().setText("Videos"))
        findViewById<TabLayout>(R.id.study_material_tab_layout2).addTab(findViewById<TabLayout>(R.id.study_material_tab_layout2).newTab().setText("Notes"))
        findViewById<TabLayout>(R.id.study_material_tab_layout2).tabGravity =TabLayout.GRAVITY_FILL
    }
    /**
     * plan_amount is in rupees. Checkout expects the smallest currency unit, so it is multiplied
     * by 100: 499 becomes 49900 paise. Links.payment_amount keeps the rupee text "499", which the
     * subscription request sends after a successful payment.
     */
    fun startPayment(plan_amount:Int) {
        Links.payment_amount = ""+plan_amount
        val amount = plan_amount * 100
        val activity = this
        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        co.setImage(R.drawable.app_logo)
        // The name, description, currency, amount and prefilled email and contact come from
        // resources and shared preferences. Any exception while building the options or opening
        // Checkout is only logged, and the screen stays as it was.
        try {
            val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
            val ContactNumber =sharedPreferences.getString("ContactNumber", "")
            val Email = sharedPreferences.getString("Email", "")
            val Ins_id = sharedPreferences.getString("Ins_id", "")
            val options = JSONObject()
            options.put("name", ""+resources.getString(R.string.app_name))
            options.put("description", "Instituted ID : "+Ins_id)
            options.put("image", "2131230810")
            options.put("order_id", "")
            options.put("theme.color", "#3399cc")
            options.put("currency", "INR")
            options.put("amount", amount)
            options.put("prefill.email", ""+Email)
            options.put("prefill.contact",""+ContactNumber)
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("Zorvex", "Error in starting Razorpay Checkout", e)
        }
    }
    /**
     * The payment id received from Checkout is passed on to the subscription request.
     * purchase_status changes only when that request succeeds.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.e("Zorvex","Sucess "+razorpayPaymentID)
        api_calling_for_student_subscription(""+razorpayPaymentID)
    }
    /**
     * A failed or cancelled payment is only logged. purchase_status is unchanged, so the buy
     * button stays as set_buy_btn left it.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Log.e("Zorvex", "Error  "+response.toString() + " "+code)
    }
    /**
     * Reports the purchase for batch_id with the stored name and contact, the rupee amount saved
     * by startPayment, the payment id and four empty strings. A non-null response sets
     * purchase_status to "true", which set_buy_btn reads on the next list refresh, for example in
     * onResume, to hide the button.
     */
    private fun api_calling_for_student_subscription(payment_id:String){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences(
            "School App",
            MODE_PRIVATE
        )
        val Auth_ID         = "" + pref.getString("Auth_ID", "")
        val Auth_Token      = "" + pref.getString("Auth_Token", "")
        val User_Type       = "" + pref.getString("User_Type", "")
        val ins_id          = "" + pref.getString("Ins_id", "")
        val FullName        = "" + pref.getString("FullName", "")
        val ContactNumber   = "" + pref.getString("ContactNumber", "")
        viewmodel!!.fetchStudentSubscriptionInfo(Auth_ID,Auth_Token,User_Type,ins_id,batch_id,FullName,
            ContactNumber,Links.payment_amount,payment_id,"","","","")
        viewmodel.baseResponse?.observe(this,{ response: BaseResponse? ->
            if (response != null){
                if (findViewById<RelativeLayout>(R.id.loading_layout)!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                }
                purchase_status = "true"
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+response.getMessage(), Snackbar.LENGTH_LONG)
                snackbar.show()
            }else{
                if (findViewById<RelativeLayout>(R.id.loading_layout)!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                }
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        })
    }
    /**
     * Loads the top-level folders of the batch, with chapter "0". Links.Folder_list is cleared
     * first, so a null response or null folder list leaves it empty.
     */
    private fun api_calling_for_get_folder(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences(
            "School App",
            MODE_PRIVATE
        )
        val Auth_ID = "" + pref.getString("Auth_ID", "")
        val Auth_Token = "" + pref.getString("Auth_Token", "")
        val User_Type = "" + pref.getString("User_Type", "")
        val ins_id = "" + pref.getString("Ins_id", "")
        fviewmodel!!.fetchGetFolderListDetailInfo(Auth_ID,Auth_Token,User_Type,ins_id,batch_id,"0")
        fviewmodel.getFolderListBaseResponse?.observe(this,{ response: GetFolderListBaseResponse? ->
            Links.Folder_list.clear()
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.folderListData != null){
                    // The shared reference is replaced with the response's own list, so the
                    // selection flags reset below and changed later live on that object.
                    Links.Folder_list = response.folderListData
                }
                // Clears every folder's selection so that is_folder_id_sel in the material fetches
                // falls back to "0" until a folder is chosen again.
                for (i in 0..Links.Folder_list.size-1){
                    Links.Folder_list.get(i).isIs_selected = false
                }
                findViewById<RelativeLayout>(R.id.all_folder_rel).setBackgroundDrawable(resources.getDrawable(R.drawable.square_folder_shape))
                // The folder adapter receives the shared list, batch_id, "0" for the three lower
                // ids, this activity and the user type.
                findViewById<RecyclerView>(R.id.folder_rv).adapter = FolderItemTAdapter(Links.Folder_list,batch_id,"0","0","0",this,
                    User_Type.toString())
            } else {
                if (findViewById<RelativeLayout>(R.id.loading_layout)!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                }
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        })
    }
    /**
     * Public entry point for choosing a folder. It stores the id in folder_id, dims the All tile
     * for any id other than "0" and reloads both lists filtered by that id.
     */
    fun set_data_folder_wisa(sel_folder_id:String= ""){
        folder_id = sel_folder_id
        if (sel_folder_id == "0"){
            findViewById<RelativeLayout>(R.id.all_folder_rel).setBackgroundDrawable(resources.getDrawable(R.drawable.square_folder_shape))
        } else {
            findViewById<RelativeLayout>(R.id.all_folder_rel).setBackgroundDrawable(resources.getDrawable(R.drawable.square_folder_shape2))
        }
        api_calling_for_study_materil(folder_id)
        api_calling_for_study_material_for_notes(folder_id)
    }
    /**
     * The branch is chosen by file_type: "file" goes to download_pdf, "audio" to
     * download_audiofile, and any unmatched type, for example "image", to download_images.
     */
    fun download(img_str: String, file_type: String, file_name: String) {
        if (file_type == "file") {
            Links.download_pdf(this, img_str, file_name)
        } else if (file_type == "video link") {
            // the link names the video's page: save the stream found there, or the link itself
            MainViewModel().loadHighestStream(this, img_str) { Links.download_youtubevideo(this, it, file_name) }
        } else if (file_type == "audio") {
            Links.download_audiofile(this, img_str, file_name)
        } else {
            Links.download_images(this, img_str, file_name)
        }
    }
    /**
     * Opens a bottom sheet prefilled with the folder's name, with the delete row visible. An empty
     * name sets folder_error as the error on tl_folder_name. Submitting a name renames the folder,
     * while tapping delete closes the sheet and deletes at once, with no confirmation step.
     */
    fun edit_folder_type_dialogbox(folder_id: String="",folder_name:String="") {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        dialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!.setText("" + resources.getString(R.string.edit_folder))
        dialog.findViewById<EditText>(R.id.et_folder_name)!!.setText("" + folder_name)
        dialog.findViewById<RelativeLayout>(R.id.delete_folder_rel)!!.visibility = View.VISIBLE
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            if (dialog.findViewById<EditText?>(R.id.et_folder_name)!!.text.toString().length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.setError(resources.getString(R.string.folder_error))
            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.setError(null)
                dialog.dismiss()
                api_calling_for_edit_folder(
                    batch_id,
                    chapter_id,
                    folder_id,
                    "" + dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString()
                )
            }
        }
        dialog.findViewById<RelativeLayout?>(R.id.delete_folder_rel)!!.setOnClickListener {
            dialog.dismiss()
            api_calling_for_delete_folder(batch_id, chapter_id, folder_id)
        }
        dialog.show()
    }
    /**
     * Deletes the folder with both lower ids set to "0", then reloads the folder list on a
     * non-null response. The parameter folder_id shadows the field, so the field keeps its value
     * and later list reloads still use it.
     */
    private fun api_calling_for_delete_folder(batch_id: String,chapter_id: String,folder_id: String){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences(
            "School App",
            MODE_PRIVATE
        )
        val Auth_ID = "" + pref.getString("Auth_ID", "")
        val Auth_Token = "" + pref.getString("Auth_Token", "")
        val User_Type = "" + pref.getString("User_Type", "")
        val ins_id = "" + pref.getString("Ins_id", "")
        fviewmodel!!.fetchDeleteFolderDetailInfo(Auth_ID,Auth_Token,User_Type,ins_id,batch_id,chapter_id,folder_id,"0","0")
        fviewmodel.baseResponse?.observe(this,{ response: BaseResponse? ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                api_calling_for_get_folder()
            } else {
                if (findViewById<RelativeLayout>(R.id.loading_layout)!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                }
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        })
    }
    /**
     * Renames the folder under the given batch and chapter. A non-null response reloads the folder
     * list, which also clears every selection flag and highlights the All tile.
     */
    private fun api_calling_for_edit_folder(batch_id: String,chapter_id: String,folder_id: String,folder_name:String){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences(
            "School App",
            MODE_PRIVATE
        )
        val Auth_ID = "" + pref.getString("Auth_ID", "")
        val Auth_Token = "" + pref.getString("Auth_Token", "")
        val User_Type = "" + pref.getString("User_Type", "")
        val ins_id = "" + pref.getString("Ins_id", "")
        fviewmodel!!.fetchEditFolderDetailInfo(Auth_ID,Auth_Token,User_Type,ins_id,batch_id,chapter_id,folder_id,folder_name)
        fviewmodel.baseResponse?.observe(this,{ response: BaseResponse? ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                api_calling_for_get_folder()
            } else {
                if (findViewById<RelativeLayout>(R.id.loading_layout)!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                }
                val snackbar = Snackbar.make(findViewById(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        })
    }
}
