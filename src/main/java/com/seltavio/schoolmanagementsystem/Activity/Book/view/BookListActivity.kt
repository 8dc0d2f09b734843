/*
 * Lists the books of the batch held in Links.selected_batch_id and lets users whose type is not
 * "4" add or edit them. init sets up a vertical list, hides the add button for type "4" and
 * fetches; onResume fetches again, so the list reloads when the user comes back from
 * AddBookActivity. Each fetch shows a loading overlay, sends the stored credentials and batch id
 * to BookViewModel and observes bookListBaseResponse. A non-null response replaces Links.book_list
 * and rebinds BookItemAdapter, while a null one shows a no-data Snackbar and binds an empty list.
 */
package com.seltavio.schoolmanagementsystem.Activity.Book.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Book.adapter.BookItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Book.viewmodel.BookViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BookList.GetBookListBaseResponse
import com.seltavio.schoolmanagementsystem.R

class BookListActivity : AppCompatActivity() {
    lateinit var viewmodel: BookViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // Created before setContentView and init, since init already starts a fetch through this
        // view model.
        viewmodel = ViewModelProvider(this).get(BookViewModel::class.java)
        setContentView(R.layout.activity_book_list)
        init()
    }

    private fun init() {

        Links.set_screenshot_data(this);
        only_for_78()
        var book_rv_list = findViewById<RecyclerView>(R.id.book_rv_list)

        book_rv_list.layoutManager =
            LinearLayoutManager(
                this.applicationContext,
                RecyclerView.VERTICAL,
                false
            )

        var User_Type =
            getSharedPreferences("School App", MODE_PRIVATE).getString("User_Type", "").toString()
        // Only the add button is hidden here; BookItemAdapter hides the per-row edit button for
        // the same user type.
        if (User_Type == "4") {
            var book_detail_fab = findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.book_detail_fab)
            book_detail_fab.visibility = View.GONE
        }

        // Together with onResume, which runs right after onCreate, this means a first launch
        // issues the fetch twice.
        api_calling_for_list_book()
    }

    private fun api_calling_for_list_book() {

        var loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        var sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        // The batch id is read from shared state at call time, so whatever value was last stored
        // in Links.selected_batch_id decides which books are requested.
        viewmodel.fetchBookListInfo(Auth_ID, Auth_Token, User_Type, Ins_id, Links.selected_batch_id)

        viewmodel.bookListBaseResponse?.observe(this,
            Observer<GetBookListBaseResponse?> { bookListBaseResponse ->


                var book_rv_list = findViewById<RecyclerView>(R.id.book_rv_list)


                if (bookListBaseResponse != null) {

                    var loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout?.visibility = View.GONE
                    // clear empties the old list object in place, which the adapter bound on the
                    // previous response also holds, before the reference is replaced.
                    Links.book_list.clear()

                    Links.book_list = bookListBaseResponse.announcementData

                    // User_Type is the value read at the start of this fetch, so the adapter's
                    // edit rules follow the same stored user type as the request.
                    book_rv_list.adapter = BookItemAdapter(User_Type,Links.book_list, this)


                } else {
                    var loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                    // Emptying and rebinding on a null response keeps books from an earlier fetch
                    // from staying on screen under the no-data message.
                    Links.book_list.clear()
                    book_rv_list.adapter = BookItemAdapter(User_Type, Links.book_list, this)
                }

            })

    }

    override fun onResume() {
        super.onResume()

        api_calling_for_list_book()
    }

    /**
     * Opens AddBookActivity in add mode, using the same "Edit" and "position" keys the adapter
     * sends with "yes" and a row index; here they are "no" and "0".
     */
    fun onAddBook(view: View) {

        val intent = Intent(this, AddBookActivity::class.java)
        intent.putExtra("Edit", "no")
        intent.putExtra("position", "0")
        startActivity(intent)

    }

    /**
     * Takes a View so it can serve as a click handler; it closes this screen and returns to the
     * previous one.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    private fun only_for_78() {
    }

}
