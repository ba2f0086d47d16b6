/*
 * Picks the device class at startup and mounts the root content view on this activity. The TV flag
 * goes into AppState before the UI is built. The phone flag is passed to MainContent, which is
 * wrapped together with the activity and becomes the content of the root view. When the window's
 * content container already holds a view of the expected type, that view is reused. Otherwise a
 * new one is created, and the decor view is tagged with this activity as its view-tree owners
 * before setContentView.
 */
package com.briretec.playmax;

import A0.M0_2;

import X.a;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.M_2;

import b.l_2;

import c.c_2;

import j5.d_2;

import main.MainContent;

import state.AppState;

public final class MainActivity extends l_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TV: leanback feature, television UI mode or no touchscreen
        boolean isTv = getPackageManager().hasSystemFeature("android.software.leanback")
                || (getResources().getConfiguration().uiMode
                        & android.content.res.Configuration.UI_MODE_TYPE_MASK)
                        == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
                || !getPackageManager().hasSystemFeature("android.hardware.touchscreen");
        // The flag is published before the content is created, so anything built afterwards sees
        // the detected value.
        AppState.isTv.setValue(isTv);
        // The 600dp cutoff uses the narrowest side, so rotation does not change the result: a
        // 411dp-wide handset gives true and an 800dp tablet gives false.
        final boolean isPhone = getResources().getConfiguration().smallestScreenWidthDp < 600;
        MainContent azulApp = new MainContent(0, this, isPhone);
        a azulContent = new a(-1915905025, azulApp, true);
        android.view.ViewGroup contentParent = (android.view.ViewGroup)
                getWindow().getDecorView().findViewById(android.R.id.content);
        // getChildAt(0) returns null for an empty container, and instanceof then fails, so that
        // case takes the creation branch.
        android.view.View existing = contentParent.getChildAt(0);
        // Reuse an existing compose view, otherwise install a new one with the view-tree owners
        M0_2 azulComposeView = null;
        if (existing instanceof M0_2) azulComposeView = (M0_2) existing;
        if (azulComposeView != null) {
            azulComposeView.setParentCompositionContext(null);
            azulComposeView.setContent(azulContent);
        } else {
            azulComposeView = new M0_2(this);
            azulComposeView.setParentCompositionContext(null);
            azulComposeView.setContent(azulContent);
            android.view.View decor = getWindow().getDecorView();
            // Each owner is set only when the decor view has none, so owners that are already
            // registered are not replaced.
            if (M_2.g(decor) == null) M_2.m(decor, this);
            if (M_2.h(decor) == null) decor.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
            if (d_2.x(decor) == null) decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
            setContentView(azulComposeView, c_2.a);
        }
    }
}
