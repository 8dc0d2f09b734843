/*
 * Holds typed references to the views of activity_batch_student_list, including a material
 * TabLayout, a FloatingActionButton, two RecyclerViews, an EditText and TextViews. Callers get an
 * instance from inflate, which inflates the layout and optionally attaches it before binding, or
 * from bind on an existing root. bind resolves each child by id in sequence and throws on the
 * first id it cannot find, so a returned binding has every field set. getRoot and mainLayout
 * return the same RelativeLayout root.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityBatchStudentListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout batchTabLayout;

    @NonNull
    public final RecyclerView batchinStudentRvList;

    @NonNull
    public final RecyclerView batchoutStudentRvList;

    /**
     * The view with id delete_add_student_detail_fab must be this material class or a subclass,
     * since the lookup result is cast to it.
     */
    @NonNull
    public final FloatingActionButton deleteAddStudentDetailFab;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView noStud;

    @NonNull
    public final RelativeLayout searchviewRel;

    @NonNull
    public final EditText serachTxt;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive already checked by bind; rootView and mainLayout are the same view.
     */
    private ActivityBatchStudentListBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout batchTabLayout,
            @NonNull RecyclerView batchinStudentRvList,
            @NonNull RecyclerView batchoutStudentRvList,
            @NonNull FloatingActionButton deleteAddStudentDetailFab,
            @NonNull ImageView ivBack,
            @NonNull RelativeLayout mainLayout,
            @NonNull TextView noStud,
            @NonNull RelativeLayout searchviewRel,
            @NonNull EditText serachTxt,
            @NonNull RelativeLayout toolbar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.batchTabLayout = batchTabLayout;
        this.batchinStudentRvList = batchinStudentRvList;
        this.batchoutStudentRvList = batchoutStudentRvList;
        this.deleteAddStudentDetailFab = deleteAddStudentDetailFab;
        this.ivBack = ivBack;
        this.mainLayout = mainLayout;
        this.noStud = noStud;
        this.searchviewRel = searchviewRel;
        this.serachTxt = serachTxt;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchStudentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; the root is added once, on the next line, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_batch_student_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchStudentListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw, and id,
        // assigned before each lookup, names the step that failed.
        missingId: {
            id = R.id.batch_tab_layout;
            TabLayout batchTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (batchTabLayout == null) {
                break missingId;
            }

            id = R.id.batchin_student_rv_list;
            RecyclerView batchinStudentRvList = ViewBindings.findChildViewById(rootView, id);
            if (batchinStudentRvList == null) {
                break missingId;
            }

            id = R.id.batchout_student_rv_list;
            RecyclerView batchoutStudentRvList = ViewBindings.findChildViewById(rootView, id);
            if (batchoutStudentRvList == null) {
                break missingId;
            }

            id = R.id.delete_add_student_detail_fab;
            FloatingActionButton deleteAddStudentDetailFab = ViewBindings.findChildViewById(rootView, id);
            if (deleteAddStudentDetailFab == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Casting the root takes the place of a lookup; a root that is not a RelativeLayout
            // throws ClassCastException here once the lookups above have passed.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.no_stud;
            TextView noStud = ViewBindings.findChildViewById(rootView, id);
            if (noStud == null) {
                break missingId;
            }

            id = R.id.searchview_rel;
            RelativeLayout searchviewRel = ViewBindings.findChildViewById(rootView, id);
            if (searchviewRel == null) {
                break missingId;
            }

            id = R.id.serach_txt;
            EditText serachTxt = ViewBindings.findChildViewById(rootView, id);
            if (serachTxt == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root is cast again for the
            // rootView parameter.
            return new ActivityBatchStudentListBinding((RelativeLayout) rootView, batchTabLayout,
                    batchinStudentRvList, batchoutStudentRvList, deleteAddStudentDetailFab, ivBack,
                    mainLayout, noStud, searchviewRel, serachTxt, toolbar, tvTitle);
        }
        // Example: with searchview_rel absent, the lookups through no_stud succeed, id becomes
        // R.id.searchview_rel, and the NullPointerException message carries that full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
