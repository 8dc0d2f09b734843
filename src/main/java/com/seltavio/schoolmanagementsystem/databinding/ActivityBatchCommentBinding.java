/*
 * Gives typed access to the views of the activity_batch_comment layout. The inflate overloads
 * inflate that layout and hand its root to bind, and bind also accepts a root inflated by other
 * means. bind looks up each required child by id in a fixed order and builds the object only when
 * all are found; otherwise it throws, naming the first id it could not find. The RelativeLayout
 * root is kept both as the private rootView returned by getRoot and as the public mainLayout.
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

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityBatchCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView batchCommentRv;

    @NonNull
    public final EditText batchCommentTxt109;

    @NonNull
    public final RelativeLayout bottomRel;

    @NonNull
    public final ImageView imageSendMes;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind after every lookup has succeeded, so no field is ever null, and each
     * is set once.
     */
    private ActivityBatchCommentBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView batchCommentRv,
            @NonNull EditText batchCommentTxt109,
            @NonNull RelativeLayout bottomRel,
            @NonNull ImageView imageSendMes,
            @NonNull ImageView ivBack,
            @NonNull RelativeLayout mainLayout,
            @NonNull RelativeLayout toolbar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.batchCommentRv = batchCommentRv;
        this.batchCommentTxt109 = batchCommentTxt109;
        this.bottomRel = bottomRel;
        this.imageSendMes = imageSendMes;
        this.ivBack = ivBack;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater makes no layout params for the root and nothing is
        // attached, so the caller must add getRoot to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to build the root's layout params; attaching happens below, so
        // passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_batch_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchCommentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves it holding the first id that was not
        // found; a view whose id matches but whose class differs throws ClassCastException at the
        // assignment instead.
        missingId: {
            id = R.id.batch_comment_rv;
            RecyclerView batchCommentRv = ViewBindings.findChildViewById(rootView, id);
            if (batchCommentRv == null) {
                break missingId;
            }

            id = R.id.batch_comment_txt_109;
            EditText batchCommentTxt109 = ViewBindings.findChildViewById(rootView, id);
            if (batchCommentTxt109 == null) {
                break missingId;
            }

            id = R.id.bottom_rel;
            RelativeLayout bottomRel = ViewBindings.findChildViewById(rootView, id);
            if (bottomRel == null) {
                break missingId;
            }

            id = R.id.imageSend_mes;
            ImageView imageSendMes = ViewBindings.findChildViewById(rootView, id);
            if (imageSendMes == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // mainLayout is the root itself, so it needs no lookup and leaves id unchanged; a root
            // that is not a RelativeLayout throws ClassCastException.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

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

            return new ActivityBatchCommentBinding((RelativeLayout) rootView, batchCommentRv,
                    batchCommentTxt109, bottomRel, imageSendMes, ivBack, mainLayout, toolbar,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only tv_title is absent, every earlier step passes, id is R.id.tv_title, and
        // the message ends with its full resource name, such as one ending in id/tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
