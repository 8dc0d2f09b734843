// Stand-in for fancydialoglib (com.shashank.sony.fancydialoglib), which no registry serves. It has
// only the members this app calls. build() shows a platform android.app.AlertDialog with the
// title, message, icon and the two buttons, and calls the given listener when a button is clicked.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public final class FancyAlertDialog {

    private FancyAlertDialog() {
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveBtnText;
        private String negativeBtnText;
        private Animation animation;
        private boolean cancellable = true;
        private int iconRes;
        private Icon iconVisibility;
        private FancyAlertDialogListener positiveListener;
        private FancyAlertDialogListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveBtnText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeBtnText = text;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setIcon(int iconRes, Icon visibility) {
            this.iconRes = iconRes;
            this.iconVisibility = visibility;
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Shows the dialog and returns it. */
        public AlertDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancellable)
                    .setPositiveButton(positiveBtnText, (dialog, which) -> {
                        if (positiveListener != null) {
                            positiveListener.OnClick();
                        }
                    })
                    .setNegativeButton(negativeBtnText, (dialog, which) -> {
                        if (negativeListener != null) {
                            negativeListener.OnClick();
                        }
                    });
            if (iconVisibility == Icon.Visible && iconRes != 0) {
                builder.setIcon(iconRes);
            }
            AlertDialog dialog = builder.create();
            if (animation == Animation.POP) {
                // POP: the dialog grows from 80% to full size as it appears.
                dialog.setOnShowListener(d -> {
                    View decor = dialog.getWindow().getDecorView();
                    decor.setScaleX(0.8f);
                    decor.setScaleY(0.8f);
                    decor.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
                });
            }
            dialog.show();
            return dialog;
        }
    }
}
