/*
 * Moves the view it is set on through its x and y properties. On a down it stores where the view
 * sits relative to the finger, and on each move it puts the view back at that offset.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on so that the view follows the finger.
 */
public class MoveTouchListener implements View.OnTouchListener {

    // Offset from the touch point (screen coordinates) to the view's position.
    private float offsetX;
    private float offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because coordinates relative to the view would
                // shift as the view itself moves.
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                break;
            default:
                break;
        }
        // Every event is consumed, so the move events keep arriving after the down.
        return true;
    }
}
