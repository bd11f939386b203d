/*
 * Callbacks from PuzzleLayout after each snap and once all four pieces are placed.
 */
package com.fz.module.lightlesson.exercise.puzzle;

public interface onStateChangeListener {
    void onAllPiecesPlaced();
    /**
     * position is the 1-based slot number, 1 to 4.
     */
    void onPieceAnimated(int position);
}
