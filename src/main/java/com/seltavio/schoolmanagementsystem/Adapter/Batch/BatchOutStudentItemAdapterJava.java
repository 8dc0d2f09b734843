/*
 * Reuses the in-batch rows and filter unchanged and only swaps the id list that ticks go into, so
 * selections on the two tabs stay apart.
 */
package com.seltavio.schoolmanagementsystem.Adapter.Batch;

import android.app.Activity;

import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListDatum;

import java.util.List;

/**
 * The students not in a batch ("Not In Batch"): the same rows, but a tick puts the id into
 * Links.selected_student_ids_list_unenrolled, which BatchStudentListActivity sends with type "1".
 */
public class BatchOutStudentItemAdapterJava extends BatchInStudentItemAdapterJava {

    public BatchOutStudentItemAdapterJava(Activity context, List<BatchStudentListDatum> arrayList) {
        // The package-private constructor is the only way to choose the target list.
        super(context, arrayList, Links.selected_student_ids_list_unenrolled);
    }
}
