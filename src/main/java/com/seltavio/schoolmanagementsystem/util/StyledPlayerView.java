/*
 * The view turns off the superclass's own controller and adds the app's control view as a
 * full-size child instead. Because of that, setPlayer must forward the player to it and the touch
 * handler must toggle it. The controller field is set once in the constructor and read by every
 * other method.
 */
package com.seltavio.schoolmanagementsystem.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

/**
 * ExoPlayer's StyledPlayerView whose controls are this app's StyledPlayerControlView, reachable
 * through {@link #getController()}; a tap shows or hides them.
 */
public class StyledPlayerView extends com.google.android.exoplayer2.ui.StyledPlayerView {

    private StyledPlayerControlView controller;

    public StyledPlayerView(Context context) {
        // Chaining to the two-argument constructor means both paths add the same controller.
        this(context, null);
    }

    public StyledPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without this, the superclass would also show its built-in controls over the added ones.
        setUseController(false);
        controller = new StyledPlayerControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public StyledPlayerControlView getController() {
        return controller;
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        super.setPlayer(player);
        // controller is assigned only after super() returns, so it is still null if setPlayer runs
        // during the superclass constructor.
        if (controller != null) {
            controller.setPlayer(player);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting toggles, so one tap toggles once instead of on both down and up.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (controller.isFullyVisible()) {
                controller.hide();
            } else {
                controller.show();
            }
        }
        // Returning true for every action, ACTION_DOWN included, consumes the gesture, which is
        // what lets the same tap's ACTION_UP reach this method.
        return true;
    }
}
