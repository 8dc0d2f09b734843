/*
 * Binds the activity_chat2 layout to typed fields: RelativeLayouts, a RecyclerView, two CardViews,
 * an EditText, ImageViews and TextViews. Either inflate overload inflates the layout and passes
 * its root to bind, which also accepts a root inflated elsewhere. bind resolves every required
 * child by id and stops at the first one missing, throwing an exception with that id's resource
 * name, so a returned binding has no null field. The root must be a RelativeLayout; it is both the
 * value of getRoot and the public chatMainLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityChat2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Same object as the private rootView; no separate view is looked up for it.
     */
    @NonNull
    public final RelativeLayout chatMainLayout;

    @NonNull
    public final RecyclerView chatRvList;

    @NonNull
    public final CardView classInfoCv;

    @NonNull
    public final RelativeLayout classRel;

    @NonNull
    public final EditText editTextMessage;

    @NonNull
    public final ImageView imageSendMes;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CardView layoutMessage;

    @NonNull
    public final TextView receiverNoTxt;

    @NonNull
    public final TextView recieverNameTxt;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only by bind, so the parameter order must match its return statement, where rootView
     * and chatMainLayout are the same cast root.
     */
    private ActivityChat2Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomLayout,
            @NonNull RelativeLayout chatMainLayout,
            @NonNull RecyclerView chatRvList,
            @NonNull CardView classInfoCv,
            @NonNull RelativeLayout classRel,
            @NonNull EditText editTextMessage,
            @NonNull ImageView imageSendMes,
            @NonNull ImageView ivBack,
            @NonNull CardView layoutMessage,
            @NonNull TextView receiverNoTxt,
            @NonNull TextView recieverNameTxt,
            @NonNull RelativeLayout toolbar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.chatMainLayout = chatMainLayout;
        this.chatRvList = chatRvList;
        this.classInfoCv = classInfoCv;
        this.classRel = classRel;
        this.editTextMessage = editTextMessage;
        this.imageSendMes = imageSendMes;
        this.ivBack = ivBack;
        this.layoutMessage = layoutMessage;
        this.receiverNoTxt = receiverNoTxt;
        this.recieverNameTxt = recieverNameTxt;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument form with a null parent, so the root gets no layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; the single addView call below attaches
        // it, so passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChat2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is assigned just before its lookup, so after a break id names the first view not
        // found.
        missingId: {
            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Here the root cast comes second, right after bottom_layout; it updates no id, and a
            // root that is not a RelativeLayout throws ClassCastException once bottom_layout has
            // been found.
            RelativeLayout chatMainLayout = (RelativeLayout) rootView;

            id = R.id.chat_rv_list;
            RecyclerView chatRvList = ViewBindings.findChildViewById(rootView, id);
            if (chatRvList == null) {
                break missingId;
            }

            id = R.id.class_info_cv;
            CardView classInfoCv = ViewBindings.findChildViewById(rootView, id);
            if (classInfoCv == null) {
                break missingId;
            }

            id = R.id.class_rel;
            RelativeLayout classRel = ViewBindings.findChildViewById(rootView, id);
            if (classRel == null) {
                break missingId;
            }

            // This layout mixes camelCase ids such as editTextMessage, imageSendMes and
            // layoutMessage with underscore ids, and each constant must match the layout exactly.
            id = R.id.editTextMessage;
            EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (editTextMessage == null) {
                break missingId;
            }

            id = R.id.imageSendMes;
            ImageView imageSendMes = ViewBindings.findChildViewById(rootView, id);
            if (imageSendMes == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutMessage;
            // layoutMessage is a CardView; a view with this id but of another class fails with
            // ClassCastException rather than the missing-view exception.
            CardView layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }

            id = R.id.receiver_no_txt;
            TextView receiverNoTxt = ViewBindings.findChildViewById(rootView, id);
            if (receiverNoTxt == null) {
                break missingId;
            }

            id = R.id.reciever_name_txt;
            TextView recieverNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (recieverNameTxt == null) {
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

            return new ActivityChat2Binding((RelativeLayout) rootView, bottomLayout, chatMainLayout,
                    chatRvList, classInfoCv, classRel, editTextMessage, imageSendMes, ivBack,
                    layoutMessage, receiverNoTxt, recieverNameTxt, toolbar, tvTitle);
        }
        // Example: if receiver_no_txt is absent, the lookups through layoutMessage pass, id holds
        // R.id.receiver_no_txt, and the message ends with that entry name; reciever_name_txt and
        // the later ids are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
