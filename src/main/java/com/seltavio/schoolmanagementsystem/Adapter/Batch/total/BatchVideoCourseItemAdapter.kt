/*
 * Adds a tap to BatchItemTAdapter's rows. The tap opens StudyMaterialTActivity for that batch,
 * carrying the module id and the batch's name, offer price, purchase status and id as string
 * extras.
 */
package com.seltavio.schoolmanagementsystem.Adapter.Batch.total

import android.content.Intent

import com.cymevia.logisticbookingapp.Adpater.BatchItemTAdapter
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchClassTActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.StudyMaterialTActivity
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum

/** The live-class / video-course batches of BatchClassTActivity: as BatchItemTAdapter, and a card opens its StudyMaterialTActivity. */
class BatchVideoCourseItemAdapter(
    role: String,
    private val module_id: String,
    private val arrayList: List<BatchListDatum>,
    context: BatchClassTActivity
) : BatchItemTAdapter(role, module_id, arrayList, context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base binds the row first. The listener set below replaces any click listener already
        // on itemView, including one the base may have set.
        super.onBindViewHolder(holder, position)
        val item = arrayList[position]
        holder.itemView.setOnClickListener {
            // The item is captured at bind time, so a tap always opens the batch this row was last
            // bound to.
            val intent = Intent(context, StudyMaterialTActivity::class.java)
            intent.putExtra("Module_id", module_id)
            // The "" + prefix makes every extra a String, so a null field arrives as the text
            // "null" instead of a missing extra.
            intent.putExtra("Batch_name", "" + item.batchName)
            intent.putExtra("Batch_price", "" + item.batchOfferPrice)
            intent.putExtra("Purchase_status", "" + item.getmIsPurchased())
            intent.putExtra("Batch_id", "" + item.batchId)
            context.startActivity(intent)
        }
    }
}
