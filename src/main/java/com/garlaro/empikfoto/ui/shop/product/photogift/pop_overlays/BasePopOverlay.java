/*
 * Shows a panel that slides up over a RelativeLayout, for subclasses that supply the content
 * through getContentView. show inflates a shared frame, puts the subclass content into it, adds
 * the frame to root, slides the panel up from one screen height below and fades in a dimmed
 * background. The close button, a tap on the background, or a call to animateClose slides the
 * panel back down and fades the background out; the view is removed when that fade ends or is
 * cancelled. During both animations the window's status bar color is blended between its normal
 * color and the overlay color, so it follows the dimmed background.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.graphics.ColorUtils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.utils.Utils;

public abstract class BasePopOverlay {


    /**
     * Parent the overlay is added to. Its context must be an Activity, because getWindow casts it.
     */
    RelativeLayout root;
    private View overlayView;
    private View toAnimate;
    private View bg;
    /**
     * Set by animateClose and cleared by show, so repeated close taps start only one exit
     * animation.
     */
    private boolean isClosing;
    /**
     * When true the content is laid out with MATCH_PARENT height, otherwise with WRAP_CONTENT.
     */
    private boolean fullHeight;

    BasePopOverlay(RelativeLayout root, boolean fullHeight) {
        this.root = root;
        this.fullHeight = fullHeight;
    }

    /**
     * Returns this, so the caller can keep the overlay and later call animateClose or finish on
     * it.
     */
    public BasePopOverlay show() {
        isClosing = false;
        create();
        root.addView(overlayView);
        startOpenAnimation();
        return this;
    }


    private void create() {
        // Inflated with a null parent; the frame gets its layout params from root when addView
        // attaches it in show.
        overlayView = LayoutInflater.from(root.getContext()).inflate(R.layout.pop_base_overlay, null);
        toAnimate = overlayView.findViewById(R.id.toAnimate);
        bg = overlayView.findViewById(R.id.bg);
        RelativeLayout contentLayout = (RelativeLayout) overlayView.findViewById(R.id.contentLayout);

        overlayView.findViewById(R.id.close).setOnClickListener(view -> animateClose());
        bg.setOnClickListener(view -> animateClose());
        contentLayout.addView(getContentView(), ViewGroup.LayoutParams.MATCH_PARENT, fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Consume clicks on the content so they don't reach the background and close the overlay
        contentLayout.setOnClickListener(view -> {
        });
    }

    abstract View getContentView();

    /**
     * Runs on both end and cancel, so the status bar is reset and the view removed even if the
     * exit fade is interrupted. The listener is attached only in animateClose, so the open
     * animation never triggers it.
     */
    private Animator.AnimatorListener endAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setDefaultStatusBarColor();
            finish();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            setDefaultStatusBarColor();
            finish();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Returns false when a close is already running or nothing is shown, and true once the exit
     * animation has started. The panel moves one screen height down to end out of view. Removal
     * waits for endAnimationListener on the background fade.
     */
    public boolean animateClose() {
        if (isClosing) return false;
        if (overlayView == null) return false;
        isClosing = true;
        toAnimate.animate().setInterpolator(new AccelerateInterpolator()).translationY(Utils.getScreenHeight(toAnimate.getContext()));
        bg.animate().setInterpolator(new AccelerateInterpolator())
                .alpha(0)
                .setUpdateListener(getOutAnimationStatusBarListener())
                .setListener(endAnimationListener);
        return true;
    }

    /**
     * Removes the overlay at once, with no animation. Because overlayView is nulled afterwards, a
     * second call leaves root untouched.
     */
    public void finish() {
        if (bg != null && bg.getAnimation() != null) bg.getAnimation().cancel();
        if (overlayView != null) {
            root.removeView(overlayView);
            overlayView = null;
        }
    }


    private void startOpenAnimation() {
        // The panel starts one screen height down and slides to 0. The background starts at alpha
        // 0 and fades to the configured overlay alpha.
        toAnimate.setTranslationY(Utils.getScreenHeight(toAnimate.getContext()));
        toAnimate.animate().setInterpolator(new DecelerateInterpolator()).translationY(0);
        bg.setAlpha(0f);
        bg.animate()
                .setInterpolator(new DecelerateInterpolator())
                .alpha(getAlphaValue())
                .setUpdateListener(getInAnimationStatusBarListener())
        ;
    }

    private ValueAnimator.AnimatorUpdateListener getInAnimationStatusBarListener() {
        int statusBarColor = root.getContext().getResources().getColor(R.color.statusBarColor);
        int overlayColor = root.getContext().getResources().getColor(R.color.overlay_bg);
        Window window = getWindow();
        return valueAnimator -> {
            // The blend fraction runs from 0 up to the overlay alpha. With an alpha of 0.5,
            // halfway through the animation the color is 25% of the way from the status bar color
            // to the overlay color.
            int blendARGB = ColorUtils.blendARGB(statusBarColor, overlayColor, valueAnimator.getAnimatedFraction() * getAlphaValue());
            window.setStatusBarColor(blendARGB);
        };
    }

    private ValueAnimator.AnimatorUpdateListener getOutAnimationStatusBarListener() {
        int statusBarColor = root.getContext().getResources().getColor(R.color.statusBarColor);
        int overlayColor = root.getContext().getResources().getColor(R.color.overlay_bg);
        Window window = getWindow();
        return valueAnimator -> {
            // The fraction runs from 1 minus alpha up to 1. With alpha 0.5 it starts at 0.5,
            // exactly the color the open animation ended on, and it reaches the plain status bar
            // color at the end.
            int blendARGB = ColorUtils.blendARGB(overlayColor, statusBarColor, valueAnimator.getAnimatedFraction() * getAlphaValue() + (1f - getAlphaValue()));
            window.setStatusBarColor(blendARGB);
        };
    }

    private float getAlphaValue() {
        TypedValue typedValue = new TypedValue();
        // Reads the overlay_bg_alpha float resource again on every call, which includes every
        // animation frame of both listeners.
        root.getResources().getValue(R.dimen.overlay_bg_alpha, typedValue, true);
        return typedValue.getFloat();
    }

    private Window getWindow() {
        Window window = ((Activity) root.getContext()).getWindow();
        // setStatusBarColor has no visible effect without this flag. Adding the flag on every call
        // is harmless, since it stays set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    /**
     * Restores the normal status bar color after closing, whatever blend the animation had reached
     * when it stopped.
     */
    private void setDefaultStatusBarColor() {
        getWindow().setStatusBarColor(root.getContext().getResources().getColor(R.color.statusBarColor));
    }

}
