/*
 * Shows store subscription records in a RecyclerView, with one loading row after the last record
 * while show_loader is true. set_data must run before any row is created, because it supplies both
 * the list and the Context used for inflation. When the loading row is bound and no search is
 * active, the hosting PaymentHitsoryActivity is asked to fetch more history, so scrolling to the
 * end drives paging. filter narrows the shown rows against the full data kept in
 * temp_all_data_List and redraws them through update_list.
 */
package com.cymevia.logisticbookingapp.Adpater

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
import com.seltavio.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionList
import com.seltavio.schoolmanagementsystem.R

public class StoreSubscirptionItemAdapter() :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Rows currently shown; after any filter call this is a new list, so the full data stays
     * untouched in temp_all_data_List.
     */
    var arrayList: ArrayList<StoreSubscriptionList>? = ArrayList()
    var context: Context? = null

    /**
     * Full unfiltered data that filter always searches and restores from.
     */
    var temp_all_data_List: ArrayList<StoreSubscriptionList>? = ArrayList()

    var show_loader:Boolean=true
    /**
     * While true, binding the loading row requests no more data; filter resets it to false on
     * empty text.
     */
    var serach_data:Boolean = false

    companion object{
        private val TYPE_FOOTER=1
        private val TYPE_ITEM=0
    }

    override fun getItemCount(): Int {
        Log.e("array_size",""+arrayList!!.size)
        // With 3 records and show_loader true this returns 4, and getItemViewType makes position 3
        // the loading row.
        return if (show_loader) {

            arrayList!!.size+1
        } else {
            arrayList!!.size
        }
    }


    fun setSerachData(serachdata:Boolean){

        this.serach_data = serachdata
        notifyDataSetChanged()
    }
    override fun getItemViewType(position: Int): Int {
        // The loading row can only sit at index arrayList.size, one past the last record.
        return if (show_loader && position == arrayList!!.size) TYPE_FOOTER else TYPE_ITEM
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(context).inflate(R.layout.subsription_detail_item_layout, parent, false)

            return MyViewHolder(view)

        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_loading_layout, parent, false)

            return LoaderViewHolder(view)
        }
    }


    fun set_data(app_arrayList: List<StoreSubscriptionList>, app_context: Context) {

        // The cast requires the caller to pass an ArrayList at runtime, and the same list object
        // then serves as both shown and full data.
        arrayList = app_arrayList as ArrayList<StoreSubscriptionList>

        temp_all_data_List = app_arrayList

        Log.e("data"," "+app_arrayList.size)


        context = app_context
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MyViewHolder) {



            // Views are looked up on itemView at each bind, and each value is joined to a string
            // so it displays as text.
            holder.itemView.findViewById<TextView>(R.id.transaction_id_txt).text = "" + arrayList!![position].subscriptionKey
            holder.itemView.findViewById<TextView>(R.id.amount_txt).text = "₹ " + arrayList!![position].subscriptionAmount
            holder.itemView.findViewById<TextView>(R.id.batch_name_txt).text = "Course Name : " + arrayList!![position].courseTitle
            holder.itemView.findViewById<TextView>(R.id.date_txt).text = "" + arrayList!![position].subscriptionDate


            holder.itemView.findViewById<TextView>(R.id.user_name_txt).text = ""+arrayList!![position].studentName
            holder.itemView.findViewById<TextView>(R.id.mobile_txt).text = ""+arrayList!![position].studentContactNumber

            // The address and subscription-name parts of this shared layout are always hidden in
            // this list.
            holder.itemView.findViewById<TextView>(R.id.address_txt).visibility = View.GONE
            holder.itemView.findViewById<RelativeLayout>(R.id.subcription_name).visibility = View.GONE






        }else{
            Log.e("DatA","IS LOADING")

            // Binding the loading row is the paging trigger: the host fetches the next page only
            // when no search is active and the context is that activity.
            if (!serach_data){
                if (context is PaymentHitsoryActivity){
                    (context as PaymentHitsoryActivity).api_calling_for_store_transaction_history_list()
                }
            }
        }


    }

    fun filter(text: String) {

        Log.e("data"," "+text)
        var temp = ArrayList<StoreSubscriptionList>()
        // Empty text copies all records into a new list, so later filters still search the intact
        // full set.
        if (text.length == 0) {

            temp.addAll(temp_all_data_List!!)
            serach_data = false
            update_list(temp)
            notifyDataSetChanged()

        } else {

            // Matching ignores case, and each record is added at most once, by the first of name,
            // contact number or date that contains the text. For text "98", a record whose contact
            // number contains it is added even if its name does not.
            for (ld in temp_all_data_List!!) {

                Log.e("data"," "+ld.studentName)

                // name search
                if (ld.studentName.toString().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(ld)
                    continue
                }

                // mobile number search
                if (ld.studentContactNumber.toString().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(ld)
                    continue
                }

                // transaction date search
                if (ld.subscriptionDate.toString().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(ld)
                }

            }


            update_list(temp)


        }
    }

    /**
     * Swapping the reference and notifying redraws every row and recomputes getItemCount.
     */
    private fun update_list(temp: ArrayList<StoreSubscriptionList>) {
        arrayList = temp
        notifyDataSetChanged()
    }


    /**
     * Finds each row view once when the holder is created; a field is null if the layout lacks
     * that id.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var transaction_id_txt: TextView?
        var amount_txt: TextView?
        var batch_name_txt: TextView?
        var date_txt: TextView?
        var user_name_txt: TextView?
        var mobile_txt: TextView?
        var address_txt: TextView?
        var subcription_name: RelativeLayout?

        init {

            transaction_id_txt = view.findViewById(R.id.transaction_id_txt)
            amount_txt = view.findViewById(R.id.amount_txt)
            batch_name_txt = view.findViewById(R.id.batch_name_txt)
            date_txt = view.findViewById(R.id.date_txt)
            user_name_txt = view.findViewById(R.id.user_name_txt)
            mobile_txt = view.findViewById(R.id.mobile_txt)
            address_txt = view.findViewById(R.id.address_txt)

            subcription_name = view.findViewById(R.id.subcription_name)

        }
    }
    class LoaderViewHolder(view: View):RecyclerView.ViewHolder(view){
        var progressBar: ProgressBar? =view.findViewById(R.id.progressBar)
    }
}
