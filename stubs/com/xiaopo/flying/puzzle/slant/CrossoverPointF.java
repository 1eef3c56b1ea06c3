// Replacement for the puzzle library's CrossoverPointF (com.xiaopo.flying:puzzle, not served):
// the point where a slant line meets its neighbour, a plain PointF here.
package com.xiaopo.flying.puzzle.slant;

import android.graphics.PointF;

public class CrossoverPointF extends PointF {

    public CrossoverPointF(float x, float y) {
        super(x, y);
    }
}
