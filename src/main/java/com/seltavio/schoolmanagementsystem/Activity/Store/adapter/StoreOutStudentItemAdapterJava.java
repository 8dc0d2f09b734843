/*
 * Reuses StoreInStudentItemAdapterJava's binding, filtering and tick handling unchanged. The only
 * difference is the shared list that ticked ids are written to.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.adapter;

import android.app.Activity;

import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListDatum;

import java.util.List;

/**
 * The students not in a store course ("Not In Store"), shown like the In Store list. A tick marks
 * the student to be added: their id goes into Links.selected_student_ids_list, sent with type "1".
 */
public class StoreOutStudentItemAdapterJava extends StoreInStudentItemAdapterJava {

    public StoreOutStudentItemAdapterJava(Activity context, List<StoreStudentListDatum> arrayList) {
        // Calls the package-private parent constructor so that ticks are written into the add
        // list.
        super(context, arrayList, Links.selected_student_ids_list);
    }
}
