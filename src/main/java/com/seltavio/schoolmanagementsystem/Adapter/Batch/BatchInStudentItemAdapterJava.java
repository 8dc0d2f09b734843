/*
 * Lists a batch's students as checkbox rows and records ticks in a shared list of ids. The
 * constructor keeps the list it is given as the full set and shows a copy of it, so filter can
 * rebuild the shown rows from the full set on every query. A tick is stored twice: on the item
 * itself (is_selected), so it survives rebinding and filtering, and in selectedIds. The public
 * constructor points selectedIds at Links.selected_student_ids_list, and subclasses pass another
 * list through the package-private one.
 */
package com.seltavio.schoolmanagementsystem.Adapter.Batch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListDatum;
import com.seltavio.schoolmanagementsystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The students in a batch ("In Batch"). A tick marks the student: their id goes into
 * Links.selected_student_ids_list, which BatchStudentListActivity sends with type "0".
 */
public class BatchInStudentItemAdapterJava extends RecyclerView.Adapter<BatchInStudentItemAdapterJava.ViewHolder> {

    private final Activity context;
    private final List<BatchStudentListDatum> allStudents;
    /**
     * The rows actually shown. It must be a separate copy because filter clears it, and clearing
     * the list passed in would empty allStudents too.
     */
    private final List<BatchStudentListDatum> arrayList;
    /**
     * Not copied: ids are written straight into the list passed in, so any code holding that same
     * list sees each tick at once.
     */
    private final List<String> selectedIds;

    public BatchInStudentItemAdapterJava(Activity context, List<BatchStudentListDatum> arrayList) {
        this(context, arrayList, Links.selected_student_ids_list);
    }

    BatchInStudentItemAdapterJava(Activity context, List<BatchStudentListDatum> arrayList, List<String> selectedIds) {
        this.context = context;
        this.allStudents = arrayList;
        this.arrayList = new ArrayList<>(arrayList);
        this.selectedIds = selectedIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.batch_student_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BatchStudentListDatum item = arrayList.get(position);
        CheckBox checkBox = holder.itemView.findViewById(R.id.student_cb);
        // The listener is cleared before setChecked. Otherwise rebinding a recycled row to another
        // student would fire the previous student's listener and change that student's selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText("" + item.getStudentName());
        checkBox.setChecked(item.getIs_selected());
        ((TextView) holder.itemView.findViewById(R.id.student_number_txt)).setText("" + item.getStudentContactNumber());
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.setIs_selected(checked);
            // Removing before adding keeps each id in the list at most once, even when the same
            // box is ticked again. Unticking only removes it.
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
        for (BatchStudentListDatum student : allStudents) {
            // Names match case-insensitively and numbers as typed. For example, "RA" matches the
            // name "Kiran", and "98" matches a number starting 98.
            if (("" + student.getStudentName()).toLowerCase().contains(text.toLowerCase())
                    || ("" + student.getStudentContactNumber()).contains(text)) {
                arrayList.add(student);
            }
        }
        // The whole list is redrawn because one pass can both drop and restore rows.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
