package com.dorritor.ja.catalogue.ext

import android.view.View

/**
 * The receiver form of applyTransitionName: gives this view the transition name that pairs it
 * with the view of the same name on the other screen.
 */
fun View.applyTransitionName(transitionName: String?) = applyTransitionName(this, transitionName)
