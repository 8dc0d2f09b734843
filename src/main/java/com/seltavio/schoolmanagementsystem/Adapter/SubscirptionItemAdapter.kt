/*
 * RecyclerView adapter that lists subscription payment records and can add one trailing loading
 * row, which asks the hosting screen for more data. Callers must call set_data first, since it
 * supplies both the list and the context that view inflation needs. getItemCount, getItemViewType
 * and onBindViewHolder all use show_loader to decide whether the row after the last record is a
 * loader. filter narrows the displayed arrayList using temp_all_data_List as its source, and
 * serach_data stops paging while a search is in effect.
 */
package com.seltavio.schoolmanagementsystem.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Student.view.PaymentHitsoryActivity
import com.seltavio.schoolmanagementsystem.Network.model.Subscirption.SubscriptionListDatum
import com.seltavio.schoolmanagementsystem.R

import java.util.Locale

class SubscirptionItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows currently displayed; filter swaps in a new list here.
     */
    var arrayList: ArrayList<SubscriptionListDatum> = ArrayList()
    lateinit var context: Context
    /**
     * While true, one extra row of view type 1 sits at index arrayList.size.
     */
    var show_loader:Boolean = true
    /**
     * Source list that filter searches and restores from.
     */
    var temp_all_data_List=ArrayList<SubscriptionListDatum>()
    var serach_data:Boolean = false
    override fun getItemCount(): Int {
        Log.e("array_size",""+arrayList.size)
        // Example: 10 records with show_loader true gives 11 rows, and position 10 is the loader.
        return  if(show_loader){
            arrayList.size+1}else{arrayList.size}
    }
    /**
     * Updates the paging guard and redraws all rows.
     */
    fun setSerachData(serachdata:Boolean){
        serach_data = serachdata
        notifyDataSetChanged()
    }
    override fun getItemViewType(position: Int): Int {
        return if (show_loader && position == arrayList.size) 1 else 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches read the lateinit context, so binding before set_data throws
        // UninitializedPropertyAccessException.
        return if (viewType == 0) {
           val  inflater = LayoutInflater.from(context)
            val v = inflater.inflate(R.layout.subsription_detail_item_layout, parent, false)
            MyViewHolder(v)
        } else {
            val inflater = LayoutInflater.from(context)
            val v = inflater.inflate(R.layout.item_loading_layout, parent, false)
            LoaderViewHolder(v)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun set_data(app_arrayList: List<SubscriptionListDatum>, app_context: Context) {
        // Callers must pass an ArrayList, or this cast throws ClassCastException.
        arrayList = app_arrayList as ArrayList<SubscriptionListDatum>
        // Both fields now point to the same list object, so later changes to it also change the
        // filter's source.
        temp_all_data_List= arrayList
        context = app_context
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            holder.transaction_id_txt.text = ""+arrayList[position].mSubscriptionKey
            holder.amount_txt.text = "₹ "+arrayList[position].subscriptionAmount
            holder.batch_name_txt.text = "Batch Name : "+arrayList[position].batchName
            holder.date_txt.text = ""+arrayList[position].mSubscriptionDate

            holder.user_name_txt.text = ""+arrayList[position].mStudentName
            holder.mobile_txt.text = ""+arrayList[position].mStudentContactNumber
            // These two views are hidden for every record in this list.
            holder.address_txt.visibility = View.GONE
            holder.subcription_name.visibility = View.GONE
        } else {
            // Reaching the loader row requests the next page unless a search is active
            Log.e("DatA","IS LOADING")
            // A page is requested only when no search is active and the context is
            // PaymentHitsoryActivity.
            if(!serach_data){
                if(context is PaymentHitsoryActivity){
                    (context as PaymentHitsoryActivity).api_calling_for_transaction_history_list()
                }
            }
        }
    }
    @SuppressLint("DefaultLocale")
    fun filter(text: String) {
        val temp = ArrayList<SubscriptionListDatum>()
        // Empty text restores every record and clears the search flag.
        if(text.isEmpty()){
            temp.addAll(temp_all_data_List)
            serach_data = false
            update_list(temp)
            notifyDataSetChanged()
        }else {
            // Each record is tested by case-insensitive substring against student name, contact
            // number, then subscription date. The else-if chain adds a record at most once, so
            // "98" matching both name and number still yields one row.
            for (d in temp_all_data_List) {
                if (d.mStudentName.toString().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                    temp.add(d)
                } else if (d.mStudentContactNumber.toString().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                    temp.add(d)
                } else if (d.mSubscriptionDate.toString().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                    temp.add(d)
                }
            }
            update_list(temp)
            notifyDataSetChanged()
        }
    }
    //update list
    private fun update_list(temp:ArrayList<SubscriptionListDatum>){
        // Only swaps the reference, so callers must notify the adapter afterward.
        arrayList = temp
    }
    /**
     * Holds the item layout's views so binding does not repeat findViewById.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var transaction_id_txt: TextView = view.findViewById(R.id.transaction_id_txt)
        var amount_txt: TextView = view.findViewById(R.id.amount_txt)
        var batch_name_txt: TextView = view.findViewById(R.id.batch_name_txt)
        var date_txt: TextView = view.findViewById(R.id.date_txt)
        var user_name_txt: TextView = view.findViewById(R.id.user_name_txt)
        var mobile_txt: TextView = view.findViewById(R.id.mobile_txt)
        var address_txt: TextView = view.findViewById(R.id.address_txt)
        var subcription_name: RelativeLayout = view.findViewById(R.id.subcription_name)
    }
    // Loader view class.
    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Spinner shown in the trailing loading row.
         */
        var progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    }
}
