/*
 * Animates a view's rotation around the X axis between two scenes of an Android Transition. The
 * framework first calls captureStartValues and captureEndValues, and both store rotationX under
 * one shared key. createAnimator then compares the two values and builds an ObjectAnimator only
 * when both exist and differ. getTransitionProperties advertises that same key so the framework
 * can match values across scenes.
 */
package com.zalteto.srat.presentation.widget.transition

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep

class RotateX : Transition {

    @Keep
    constructor() : super()

    @Keep
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Only views that have been laid out get a rotation value.
    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view

        if (view!!.width <= 0 || view.height <= 0) {
            return
        }

        transitionValues.values["iosched:rotate:rotation"] = view.rotationX
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    @SuppressLint("NewApi")
    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues != null && endValues != null) {
            // A side with zero size stored no rotation, so the view is skipped.
            val startRotation = startValues.values["iosched:rotate:rotation"] as Float? ?: return null
            val endRotation = endValues.values["iosched:rotate:rotation"] as Float? ?: return null

            // Equal angles, for example 0f to 0f, need no animation, so no animator is returned.
            if (startRotation == endRotation) {
                return null
            }

            // Centring the pivot makes the view flip about its middle; a 200x100 view gets pivot
            // (100, 50).
            endValues.view.pivotX = endValues.view.width / 2.0f
            endValues.view.pivotY = endValues.view.height / 2.0f

            val animator = ObjectAnimator.ofFloat(endValues.view, View.ROTATION_X, startRotation, endRotation )
            return animator
        }

        return null
    }

    override fun getTransitionProperties(): Array<String>? {
        return RotateX.TRANSITION_PROPERTIES
    }

    companion object {
        /**
         * Must hold the exact key written in captureValues and read in createAnimator.
         */
        val TRANSITION_PROPERTIES: Array<String> = arrayOf("iosched:rotate:rotation")
    }
}
