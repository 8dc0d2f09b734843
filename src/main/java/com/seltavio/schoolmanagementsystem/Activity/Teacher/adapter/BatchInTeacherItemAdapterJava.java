/*
 * Each row is a CheckBox bound to one TeacherBatchDatum: binding reads its isAllow, and the change
 * listener writes the value back into that same object.
 */
package com.seltavio.schoolmanagementsystem.Activity.Teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Network.model.TeacherBatch.TeacherBatchDatum;
import com.seltavio.schoolmanagementsystem.R;

import java.util.List;

/**
 * Lists every batch with a tick for those the teacher is allowed in. Ticking sets isAllow to 1 and
 * unticking to 0 on the caller's own list items, which AddBatchInTeacherActivity then reads.
 */
public class BatchInTeacherItemAdapterJava extends RecyclerView.Adapter<BatchInTeacherItemAdapterJava.ViewHolder> {

    private final Context context;
    /**
     * This is the very list the caller passed, not a copy, so edits to its items are visible to
     * the caller.
     */
    private final List<TeacherBatchDatum> arrayList;

    public BatchInTeacherItemAdapterJava(Context context, List<TeacherBatchDatum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.batch_in_teacher_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeacherBatchDatum item = arrayList.get(position);
        CheckBox checkBox = holder.itemView.findViewById(R.id.batch_name_cb);
        // A recycled CheckBox may still carry the previous row's listener. Without clearing it,
        // setChecked below would fire that listener and overwrite the other row's isAllow.
        checkBox.setOnCheckedChangeListener(null);
        // Java concatenation shows a null batch name as "null".
        checkBox.setText("" + item.getBatchName());
        // Only exactly 1 ticks the box; null, 0 or any other number shows it unticked.
        checkBox.setChecked(item.getIsAllow() != null && item.getIsAllow() == 1);
        // Writes only 1 or 0, so a null isAllow stays null until the user toggles the box.
        checkBox.setOnCheckedChangeListener((button, checked) -> item.setIsAllow(checked ? 1 : 0));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
