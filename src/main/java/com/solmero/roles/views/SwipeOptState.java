/*
 * Defines per-mode swipe behavior: resetting visuals, toggling mode, judging drag moves.
 */
package com.solmero.roles.views;

import android.view.View;

public interface SwipeOptState {

    void reset(boolean animate);

    void toggle();

    void onDown();

    boolean onMove(View view, float minThreshold);
}
