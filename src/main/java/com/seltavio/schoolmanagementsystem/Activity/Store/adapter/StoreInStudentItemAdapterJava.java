/*
 * Shows a filterable list of a course's students with a checkbox each, recording the ids of ticked
 * students in a shared list. The constructor keeps the given list for filtering and a separate
 * copy for display. The package-private constructor lets a subclass choose which shared id list
 * the ticks go to. Selection is held on each datum, so it survives both filtering and row
 * recycling.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListDatum;
import com.seltavio.schoolmanagementsystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The students in a store course ("In Store"). A tick marks the student for removal: their id goes
 * into Links.selected_student_ids_list_unenrolled, which StoreStudentListActivity sends with type "0".
 */
public class StoreInStudentItemAdapterJava extends RecyclerView.Adapter<StoreInStudentItemAdapterJava.ViewHolder> {

    private final Activity context;
    private final List<StoreStudentListDatum> allStudents;
    private final List<StoreStudentListDatum> arrayList;
    /**
     * Holds the list object passed in, shared rather than copied, so ids added here are visible to
     * whoever holds that same list.
     */
    private final List<String> selectedIds;

    public StoreInStudentItemAdapterJava(Activity context, List<StoreStudentListDatum> arrayList) {
        this(context, arrayList, Links.selected_student_ids_list_unenrolled);
    }

    StoreInStudentItemAdapterJava(Activity context, List<StoreStudentListDatum> arrayList, List<String> selectedIds) {
        this.context = context;
        this.allStudents = arrayList;
        // A copy, because filter() clears and refills it. Clearing allStudents instead would lose
        // students for good.
        this.arrayList = new ArrayList<>(arrayList);
        this.selectedIds = selectedIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_student_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoreStudentListDatum item = arrayList.get(position);
        CheckBox checkBox = holder.itemView.findViewById(R.id.student_cb);
        // Detached before setChecked, so a recycled row's old listener does not flip the previous
        // student's selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText("" + item.getStudentName());
        checkBox.setChecked(item.isIs_selected());
        ((TextView) holder.itemView.findViewById(R.id.student_number_txt)).setText("" + item.getStudentContactNumber());
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.setIs_selected(checked);
            // Removing first means a repeated tick never adds the same id twice.
            selectedIds.remove(item.getStudentId());
            if (checked) {
                selectedIds.add(item.getStudentId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /** Shows only the students whose name or number contains text (all of them for ""). */
    public void filter(String text) {
        arrayList.clear();
        for (StoreStudentListDatum student : allStudents) {
            // Both sides of the name are lowercased in the default locale, while the number uses
            // plain containment. An empty text matches every student, for example "an" matches
            // "Anand" and "Sanjay".
            if (("" + student.getStudentName()).toLowerCase().contains(text.toLowerCase())
                    || ("" + student.getStudentContactNumber()).contains(text)) {
                arrayList.add(student);
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
