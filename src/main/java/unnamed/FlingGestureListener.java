/*
 * Passes the horizontal fling velocity from the graph's gesture detector to the graph's listener
 * and returns true so the fling counts as handled. The vertical velocity is dropped.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.altatro.musicplayer.mp3trimmer.EditorGraph;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    final EditorGraph graph;

    public FlingGestureListener(EditorGraph graph) {
        this.graph = graph;
    }

    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        EditorGraph.getListener(this.graph).waveformFling(velocityX);
        return true;
    }
}
