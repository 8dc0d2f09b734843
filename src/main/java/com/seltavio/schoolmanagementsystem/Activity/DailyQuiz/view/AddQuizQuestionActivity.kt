/*
 * Lets the user create a new daily quiz, or edit or delete an existing one, with a title, a
 * description and up to ten questions. The intent extras decide the mode. When "Edit" equals
 * "yes", the screen loads the chosen quiz by position from the running or past list in Links and
 * fetches its questions from the server; any other value starts from an empty question list.
 * Questions sit in Links.create_question_list, which the RecyclerView shows and onResume reloads.
 * Saving validates the two text fields, packs everything into Links.create_quiz and sends it
 * through DailyQuizViewModel. Each network call shows a loading overlay and observes a view model
 * response; on a non-null reply it shows the message and, except for the question fetch, closes
 * the screen after 1.5 seconds.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter.QuestionListDBItemAdapter
import com.seltavio.schoolmanagementsystem.Model.CreateQuestion
import com.seltavio.schoolmanagementsystem.Model.QuizData
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DailyQuizViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

/**
 * Screen state is split between the three fields below, set once in init from the intent, and the
 * lists in Links, which init clears on entry so questions from an earlier visit do not show up.
 */
class AddQuizQuestionActivity : AppCompatActivity() {

    /**
     * Obtained in onCreate before init runs, because init starts a fetch through it in edit mode.
     */
    lateinit var viewmodel: DailyQuizViewModel
    /**
     * Holds the "Edit" extra as text. A missing extra becomes the string "null", which, like any
     * value other than "yes", means add mode.
     */
    var is_edit = ""
    /**
     * "running" picks Links.quiz_main_daily_list; any other value, including the empty default,
     * picks Links.quiz_main_past_list.
     */
    var Test_type = ""
    /**
     * Parsed from the "position" extra in every mode, but only the edit, update and delete paths
     * read it, as an index into whichever list Test_type picks.
     */
    var selected_pos = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status bar icons so they stay readable on a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        viewmodel = ViewModelProvider(this).get(DailyQuizViewModel::class.java)
        setContentView(R.layout.activity_add_quiz_question)
        init();
        click_fun();
    }

    private fun init() {
        Links.set_screenshot_data(this)

        is_edit = intent.getStringExtra("Edit").toString()
        Test_type = intent.getStringExtra("test_type") ?: ""
        selected_pos = Integer.parseInt(intent.getStringExtra("position").toString())

        // The header button is labelled "Update Quiz" or "Add Quiz", but both labels run the same
        // validation path.
        if (is_edit == "yes") {
            findViewById<TextView>(R.id.add_quiz_txt).text = "Update Quiz"
        } else {
            findViewById<TextView>(R.id.add_quiz_txt).text = "Add Quiz"
        }

        val rv_list: RecyclerView = findViewById(R.id.add_quiz_rv_list)
        rv_list.layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )

        if (is_edit == "yes") {
            findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.lbl_edit_quiz)
            findViewById<TextView>(R.id.delete_quiz_txt).visibility = View.VISIBLE
            // Cleared so stale questions are not kept while the fetch is in flight;
            // set_data_q_list refills it when the reply arrives.
            Links.create_question_list.clear()
            if (Test_type == "running") {
                findViewById<EditText>(R.id.et_quiz_title).setText(
                    "" + Links.quiz_main_daily_list.get(selected_pos).quizTitle
                )
                findViewById<EditText>(R.id.et_quiz_desc).setText(
                    "" + Links.quiz_main_daily_list.get(selected_pos).quizDescription
                )
                // In edit mode no adapter is attached here. onResume attaches one over the cleared
                // list, and set_data_q_list replaces it once this fetch succeeds.
                api_calling_for_get_particular_quiz_list(Links.quiz_main_daily_list.get(selected_pos).mainQuizId)
            } else {
                findViewById<EditText>(R.id.et_quiz_title).setText(
                    "" + Links.quiz_main_past_list.get(selected_pos).quizTitle
                )
                findViewById<EditText>(R.id.et_quiz_desc).setText(
                    "" + Links.quiz_main_past_list.get(selected_pos).quizDescription
                )
                api_calling_for_get_particular_quiz_list(Links.quiz_main_past_list.get(selected_pos).mainQuizId)
            }


        } else {
            findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.lbl_add_quiz)
            Links.create_question_list.clear()
            findViewById<TextView>(R.id.delete_quiz_txt).visibility = View.GONE
            // The adapter wraps the shared list itself, and onResume rebuilds it, so questions
            // added to that list show up when the screen returns.
            rv_list.adapter =
                QuestionListDBItemAdapter(Links.create_question_list, this@AddQuizQuestionActivity)
            Log.e("Quiz_size", "" + Links.create_question_list.size)
        }
    }

    private fun click_fun() {

        // While the question list is empty, tapping save does nothing at all, not even show a
        // message.
        findViewById<TextView>(R.id.add_quiz_txt).setOnClickListener {
            if (Links.create_question_list.size > 0) {
                validation();
            }
         }

        // Only visible in edit mode; the dialog asks for confirmation before anything is deleted.
        findViewById<TextView>(R.id.delete_quiz_txt).setOnClickListener { view: View? ->

            delete_app_dilogbox(resources.getString(R.string.hint_delete_quiz_mes))

        }


    }

    /**
     * Checks the title before the description, so with both empty only quiz_title_error shows.
     * clear_error runs in every branch, so an old message never stays next to a field that is now
     * filled. A title of only spaces is not empty and passes.
     */
    private fun validation() {

        if (findViewById<EditText>(R.id.et_quiz_title).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_quiz_title_error).text =
                resources.getText(R.string.quiz_title_error)
        } else if (findViewById<EditText>(R.id.et_quiz_desc).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_quiz_desc_error).text =
                resources.getText(R.string.quiz_desc_error)
        } else {
            clear_error()

            // Session values come from the "School App" preferences; a missing key gives an empty
            // string, which is sent as is.
            val prefs: SharedPreferences = getSharedPreferences(
                "School App", MODE_PRIVATE
            )
            val auth_id = prefs.getString("Auth_ID", "")
            val Auth_token = prefs.getString("Auth_Token", "")
            val User_type = prefs.getString("User_Type", "")
            val Ins_id = prefs.getString("Ins_id", "")

            // In edit mode the existing mainQuizId is passed as the first QuizData argument; add
            // mode uses the form of the constructor without it.
            if (is_edit == "yes") {
                if (Test_type == "running") {
                    Links.create_quiz =
                        QuizData(
                            Links.quiz_main_daily_list.get(selected_pos).mainQuizId,
                            auth_id,
                            Auth_token,
                            User_type,
                            Ins_id,
                            batchId = Links.selected_batch_id,
                            quiz_title = findViewById<EditText>(R.id.et_quiz_title).text.toString(),
                            quiz_description = findViewById<EditText>(R.id.et_quiz_desc).text.toString(),
                            question_list = Links.create_question_list
                        )
                    api_calling_for_update_quiz()
                } else {
                    Links.create_quiz =
                        QuizData(
                            Links.quiz_main_past_list.get(selected_pos).mainQuizId,
                            auth_id,
                            Auth_token,
                            User_type,
                            Ins_id,
                            batchId = Links.selected_batch_id,
                            quiz_title = findViewById<EditText>(R.id.et_quiz_title).text.toString(),
                            quiz_description = findViewById<EditText>(R.id.et_quiz_desc).text.toString(),
                            question_list = Links.create_question_list
                        )
                    api_calling_for_update_quiz()
                }

            } else {
                Links.create_quiz =
                    QuizData(
                        auth_id,
                        Auth_token,
                        User_type,
                        Ins_id,
                        batchId = Links.selected_batch_id,
                        quiz_title = findViewById<EditText>(R.id.et_quiz_title).text.toString(),
                        quiz_description = findViewById<EditText>(R.id.et_quiz_desc).text.toString(),
                        question_list = Links.create_question_list
                    )
                api_calling_for_add_quiz()
            }


        }
    }

    /**
     * Setting the text to null empties both error labels.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_quiz_title_error).text = null;
        findViewById<TextView>(R.id.et_quiz_desc_error).text = null;
    }

    /**
     * Rebuilds the adapter from Links.create_question_list every time the screen comes to the
     * foreground, so the list matches whatever that list holds then, for example after returning
     * from AddQuestionActivity.
     */
    override fun onResume() {
        super.onResume()
        findViewById<RecyclerView>(R.id.add_quiz_rv_list).adapter =
            QuestionListDBItemAdapter(Links.create_question_list, this@AddQuizQuestionActivity)

        // No more questions can be added once the list holds ten
        if(Links.create_question_list.size >= 10)
        {
            findViewById<FloatingActionButton>(R.id.add_question_detail_fab).visibility = View.GONE
        }
        else
        {
            findViewById<FloatingActionButton>(R.id.add_question_detail_fab).visibility = View.VISIBLE
        }
    }

    /**
     * Public, with a single View parameter, which is the form android:onClick handlers take. It
     * only closes this screen and is a separate overload from the system back handler.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Opens AddQuestionActivity in add mode, passing an empty position.
     */
    fun onAddPressed(view: View) {
        startActivity(
            Intent(
                this@AddQuizQuestionActivity,
                AddQuestionActivity::class.java
            ).putExtra("Edit", "no").putExtra("position", "")
        )

    }

    /**
     * Shows the overlay, asks the view model to send Links.create_quiz, then observes
     * baseResponse. Any non-null reply counts as done: its message is shown and the screen closes
     * later, with no success flag checked. A null reply hides the overlay, shows no_data_found and
     * keeps the screen open.
     */
    private fun api_calling_for_add_quiz() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        viewmodel.fetchAddDailyQuizInfo(Links.create_quiz)
        viewmodel.baseResponse?.observe(this) {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(
                    View.GONE
                )
                Snackbar.make(
                    findViewById<RelativeLayout?>(R.id.add_quiz_question_main_layout),
                    "" + it.message,
                    Snackbar.LENGTH_LONG
                ).show()
                // The 1500 ms delay keeps the Snackbar on screen briefly before finish closes the
                // activity.
                withDelay(1500) { finish() }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(
                    View.GONE
                )
                Snackbar.make(
                    findViewById<RelativeLayout?>(R.id.add_quiz_question_main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Same flow as the add call, but through fetchUpdateDailyQuizInfo. Add, update and delete all
     * observe the same baseResponse.
     */
    private fun api_calling_for_update_quiz() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        viewmodel.fetchUpdateDailyQuizInfo(Links.create_quiz)
        viewmodel.baseResponse?.observe(this) {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(
                    View.GONE
                )
                Snackbar.make(
                    findViewById<RelativeLayout?>(R.id.add_quiz_question_main_layout),
                    "" + it.message,
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500) { finish() }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(
                    View.GONE
                )
                Snackbar.make(
                    findViewById<RelativeLayout?>(R.id.add_quiz_question_main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Both callers in init pass a mainQuizId, so the empty default is not used here. Unlike add
     * and update, this call checks success: only a value of 1 fills the list; any other value
     * shows the server message and leaves the list empty.
     */
    private fun api_calling_for_get_particular_quiz_list(quiz_id: String = "") {
        val prefs: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE
        )
        // The empty default covers keys that are missing, and toString turns a stored null into
        // the text "null".
        val auth_id = prefs.getString("Auth_ID", "").toString()
        val Auth_token = prefs.getString("Auth_Token", "").toString()
        val User_type = prefs.getString("User_Type", "").toString()
        val Ins_id = prefs.getString("Ins_id", "").toString()

        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        viewmodel.fetchGetDailyQuizListInfo(
            auth_id,
            Auth_token,
            User_type,
            Ins_id,
            Links.selected_batch_id,
            quiz_id
        )
        viewmodel.quizListBaseResponse?.observe(this) {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(
                    View.GONE
                )
                if (it.success?.toInt() == 1) {
                    set_data_q_list(it)

                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout?>(R.id.add_quiz_question_main_layout),
                        "" + it.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(
                    View.GONE
                )
                Snackbar.make(
                    findViewById<RelativeLayout?>(R.id.add_quiz_question_main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Copies each question from the reply into a CreateQuestion in the same order, so the editable
     * list mirrors the reply. An empty reply gives the range 0..-1, which is empty, so the loop
     * adds nothing.
     */
    private fun set_data_q_list(it: QuizListBaseResponse) {
        // clear empties the list object held before; the reference is then replaced by the reply's
        // list.
        Links.quiz_particular_list.clear()
        Links.quiz_particular_list = it.quizData
        Links.create_question_list.clear()
        for (i in 0..Links.quiz_particular_list.size - 1) {
            Links.create_question_list.add(
                CreateQuestion(
                    Links.quiz_particular_list.get(i).quizId,
                    Links.quiz_particular_list.get(i).question,
                    Links.quiz_particular_list.get(i).option1,
                    Links.quiz_particular_list.get(i).option2,
                    Links.quiz_particular_list.get(i).option3,
                    Links.quiz_particular_list.get(i).option4,
                    Links.quiz_particular_list.get(i).correctAnswer,
                    Links.quiz_particular_list.get(i).positiveMarks,
                    Links.quiz_particular_list.get(i).negativeMarks

                )
            )
        }

        // The adapter is attached after the list is filled, so its first draw shows the loaded
        // questions.
        findViewById<RecyclerView>(R.id.add_quiz_rv_list).adapter =
            QuestionListDBItemAdapter(Links.create_question_list, this@AddQuizQuestionActivity)
        // Same ten-question cap as onResume, applied again because the fetch can finish after
        // onResume has already run.
        if(Links.create_question_list.size >= 10)
        {
            findViewById<FloatingActionButton>(R.id.add_question_detail_fab).visibility = View.GONE
        }
        else
        {
            findViewById<FloatingActionButton>(R.id.add_question_detail_fab).visibility = View.VISIBLE
        }

    }


    /**
     * Same flow as add and update, except that the quiz id and batch are passed as separate values
     * rather than inside a QuizData. On a non-null reply the screen closes.
     */
    fun api_calling_for_delete_quiz(quiz_id: String) {
        val prefs: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE
        )
        val auth_id = prefs.getString("Auth_ID", "").toString()
        val Auth_token = prefs.getString("Auth_Token", "").toString()
        val User_type = prefs.getString("User_Type", "").toString()
        val Ins_id = prefs.getString("Ins_id", "").toString()

        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        viewmodel.fetchDeleteDailyQuizInfo(
            auth_id,
            Auth_token,
            User_type,
            Ins_id,
            Links.selected_batch_id,
            quiz_id
        )
        viewmodel.baseResponse?.observe(this) {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(
                    View.GONE
                )
                Snackbar.make(
                    findViewById<RelativeLayout?>(R.id.add_quiz_question_main_layout),
                    "" + it.message,
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500) { finish() }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(
                    View.GONE
                )
                Snackbar.make(
                    findViewById<RelativeLayout?>(R.id.add_quiz_question_main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The error parameter becomes the dialog message. The dialog is built as non-cancellable with
     * an OK and a Cancel button.
     */
    fun delete_app_dilogbox(error: String) {
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {

                // Looks up the quiz id again from Test_type and selected_pos at click time, from
                // the same list that init read.
                override fun OnClick() {
                    if (Test_type == "running") {
                        api_calling_for_delete_quiz(Links.quiz_main_daily_list.get(selected_pos).mainQuizId)

                    } else {
                        api_calling_for_delete_quiz(Links.quiz_main_past_list.get(selected_pos).mainQuizId)
                    }
                }

            })
            .OnNegativeClicked(object : FancyAlertDialogListener {

                // Cancel does nothing further here.
                override fun OnClick() {


                }

            })
            .build();
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper. Every caller here runs inside
     * an observer on the main thread, so block runs there after delay milliseconds: 1000 by
     * default, 1500 at every call in this activity.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({
            block()
        }, delay)
    }

}
