/*
 * Binds the activity_batch_pen_driver layout to typed public fields: RecyclerViews, LinearLayouts,
 * TextViews, ImageViews, a nested RelativeLayout and an appcompat Toolbar. Both inflate overloads
 * inflate the layout and pass its root to bind, which can also be given a root inflated elsewhere.
 * bind looks up every required child by id and stops at the first absent one, throwing with that
 * id's resource name; only when all are present does it call the private constructor. The
 * RelativeLayout root is returned by getRoot and is also exposed as mainLayout.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

/**
 * Fields are public and final, so callers read the views through them instead of searching the
 * tree again.
 */
public final class ActivityBatchPenDriverBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView PDBatchRv78;

    @NonNull
    public final RecyclerView batchDashboardRv78;

    @NonNull
    public final RelativeLayout contactRel;

    @NonNull
    public final LinearLayout contactUsLi;

    @NonNull
    public final TextView contactusNo;

    @NonNull
    public final ImageView facebookImg78;

    @NonNull
    public final ImageView imgContactsApp;

    @NonNull
    public final ImageView instaImg78;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout liShareOption1;

    @NonNull
    public final RelativeLayout mainLayout;

    /**
     * Typed as the appcompat Toolbar, unlike the RelativeLayout toolbar fields of the other
     * layouts here; the view with id toolbar in this layout must be that class, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView websiteImg78;

    @NonNull
    public final ImageView youtubeImg78;

    /**
     * Parameter order must match the argument order in bind's return statement; rootView and
     * mainLayout receive the same object.
     */
    private ActivityBatchPenDriverBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView PDBatchRv78,
            @NonNull RecyclerView batchDashboardRv78,
            @NonNull RelativeLayout contactRel,
            @NonNull LinearLayout contactUsLi,
            @NonNull TextView contactusNo,
            @NonNull ImageView facebookImg78,
            @NonNull ImageView imgContactsApp,
            @NonNull ImageView instaImg78,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout liShareOption1,
            @NonNull RelativeLayout mainLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvTitle,
            @NonNull ImageView websiteImg78,
            @NonNull ImageView youtubeImg78) {
        this.rootView = rootView;
        this.PDBatchRv78 = PDBatchRv78;
        this.batchDashboardRv78 = batchDashboardRv78;
        this.contactRel = contactRel;
        this.contactUsLi = contactUsLi;
        this.contactusNo = contactusNo;
        this.facebookImg78 = facebookImg78;
        this.imgContactsApp = imgContactsApp;
        this.instaImg78 = instaImg78;
        this.ivBack = ivBack;
        this.liShareOption1 = liShareOption1;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.websiteImg78 = websiteImg78;
        this.youtubeImg78 = youtubeImg78;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the top-level view to place in a view tree; it is the same object as mainLayout.
        return rootView;
    }

    @NonNull
    public static ActivityBatchPenDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must place getRoot into a view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchPenDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that the root is added at most once, by the
        // addView below; parent only supplies layout params here, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_batch_pen_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchPenDriverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, and each assigns id first so that the code after the block
        // knows which one failed.
        missingId: {
            id = R.id.PD_batch_rv_78;
            RecyclerView PDBatchRv78 = ViewBindings.findChildViewById(rootView, id);
            if (PDBatchRv78 == null) {
                break missingId;
            }

            id = R.id.batch_dashboard_rv_78;
            RecyclerView batchDashboardRv78 = ViewBindings.findChildViewById(rootView, id);
            if (batchDashboardRv78 == null) {
                break missingId;
            }

            id = R.id.contact_rel;
            RelativeLayout contactRel = ViewBindings.findChildViewById(rootView, id);
            if (contactRel == null) {
                break missingId;
            }

            id = R.id.contact_us_li;
            LinearLayout contactUsLi = ViewBindings.findChildViewById(rootView, id);
            if (contactUsLi == null) {
                break missingId;
            }

            id = R.id.contactus_no;
            TextView contactusNo = ViewBindings.findChildViewById(rootView, id);
            if (contactusNo == null) {
                break missingId;
            }

            id = R.id.facebook_img_78;
            ImageView facebookImg78 = ViewBindings.findChildViewById(rootView, id);
            if (facebookImg78 == null) {
                break missingId;
            }

            id = R.id.img_contacts_app;
            ImageView imgContactsApp = ViewBindings.findChildViewById(rootView, id);
            if (imgContactsApp == null) {
                break missingId;
            }

            id = R.id.insta_img_78;
            ImageView instaImg78 = ViewBindings.findChildViewById(rootView, id);
            if (instaImg78 == null) {
                break missingId;
            }

            // This layout uses the ids ivBack and tvTitle rather than iv_back and tv_title;
            // renaming them in the layout makes bind throw at this step or at the tvTitle step.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.li_share_option_1;
            LinearLayout liShareOption1 = ViewBindings.findChildViewById(rootView, id);
            if (liShareOption1 == null) {
                break missingId;
            }

            // The root doubles as mainLayout; it is cast rather than searched, so id still holds
            // the previous lookup's value.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.website_img_78;
            ImageView websiteImg78 = ViewBindings.findChildViewById(rootView, id);
            if (websiteImg78 == null) {
                break missingId;
            }

            id = R.id.youtube_img_78;
            ImageView youtubeImg78 = ViewBindings.findChildViewById(rootView, id);
            if (youtubeImg78 == null) {
                break missingId;
            }

            return new ActivityBatchPenDriverBinding((RelativeLayout) rootView, PDBatchRv78,
                    batchDashboardRv78, contactRel, contactUsLi, contactusNo, facebookImg78,
                    imgContactsApp, instaImg78, ivBack, liShareOption1, mainLayout, toolbar, tvTitle,
                    websiteImg78, youtubeImg78);
        }
        // Reached only by a break: for example, if youtube_img_78 is the only absent view, all
        // earlier checks pass, id is R.id.youtube_img_78, and the thrown message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
