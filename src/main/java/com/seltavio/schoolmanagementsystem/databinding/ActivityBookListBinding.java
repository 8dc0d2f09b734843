/*
 * Binds the activity_book_list layout: a FloatingActionButton, a RecyclerView, an ImageView, a
 * nested RelativeLayout and a TextView, plus the RelativeLayout root. inflate builds the view tree
 * and hands its root to bind, which finds each child by id and throws, naming the first absent
 * one; otherwise it returns a binding whose fields are all non-null.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityBookListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton bookDetailFab;

    @NonNull
    public final RecyclerView bookRvList;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Bound from the id tvTitle_BOOK, not tv_title as in the other layouts here.
     */
    @NonNull
    public final TextView tvTitleBOOK;

    private ActivityBookListBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton bookDetailFab,
            @NonNull RecyclerView bookRvList,
            @NonNull ImageView ivBack,
            @NonNull RelativeLayout mainLayout,
            @NonNull RelativeLayout toolbar,
            @NonNull TextView tvTitleBOOK) {
        this.rootView = rootView;
        this.bookDetailFab = bookDetailFab;
        this.bookRvList = bookRvList;
        this.ivBack = ivBack;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.tvTitleBOOK = tvTitleBOOK;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller must add getRoot to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachment happens once below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookup order is book_detail_fab, book_rv_list, iv_back, toolbar, tvTitle_BOOK; when
        // several are absent, only the first in that order is reported.
        missingId: {
            id = R.id.book_detail_fab;
            FloatingActionButton bookDetailFab = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailFab == null) {
                break missingId;
            }

            id = R.id.book_rv_list;
            RecyclerView bookRvList = ViewBindings.findChildViewById(rootView, id);
            if (bookRvList == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The root needs no search; a root of another class throws ClassCastException here.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle_BOOK;
            TextView tvTitleBOOK = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBOOK == null) {
                break missingId;
            }

            return new ActivityBookListBinding((RelativeLayout) rootView, bookDetailFab, bookRvList,
                    ivBack, mainLayout, toolbar, tvTitleBOOK);
        }
        // Example: a layout lacking book_rv_list leaves id at R.id.book_rv_list, so the message
        // names it and the remaining lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
