/*
 * Shows one sectional summary per row on the shared test row layout. The title holds the section
 * id and the detail line holds the four counts. The list is fixed at construction, and nothing
 * here replaces it.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.SectionalSummary
import com.seltavio.schoolmanagementsystem.R

/**
 * One row per section of a test attempt: attempted, correct, incorrect and skipped questions.
 */
class SectionalSummaryItemAdapter(
    private var arrayList: List<SectionalSummary>,
    private val context: Context
) : RecyclerView.Adapter<SectionalSummaryItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.test_row_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val s = arrayList[position]
        holder.itemView.findViewById<TextView>(R.id.row_title_txt).text = "" + s.sectionId
        // For counts 10, 7, 2 and 1 the line reads "Attempted: 10  Correct: 7  Incorrect: 2
        // Skipped: 1", with two spaces between pairs.
        holder.itemView.findViewById<TextView>(R.id.row_detail_txt).text = "Attempted: " + s.sectionAttempted +
                "  Correct: " + s.sectionCorrect + "  Incorrect: " + s.sectionIncorrect + "  Skipped: " + s.sectionSkipped
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
