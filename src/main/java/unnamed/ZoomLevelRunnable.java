/*
 * Applies a stored zoom level to the editor's waveform. It focuses the start marker, sets the
 * zoom, recomputes the heights for the editor's screen density and redraws.
 */
package unnamed;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class ZoomLevelRunnable implements Runnable {

    final AudioEditor editor;
    private final int zoomLevel;

    public ZoomLevelRunnable(AudioEditor editor, int zoomLevel) {
        this.editor = editor;
        this.zoomLevel = zoomLevel;
    }

    public final void run() {
        AudioEditor.getStartMarker(this.editor).requestFocus();
        this.editor.markerFocus(AudioEditor.getStartMarker(this.editor));
        AudioEditor.getWaveformView(this.editor).setZoomLevel(this.zoomLevel);
        // The heights are recomputed after the zoom change, so they are based on the new level.
        AudioEditor.getWaveformView(this.editor).recomputeHeights(AudioEditor.getDensity(this.editor));
        AudioEditor.updateDisplay(this.editor);
    }
}
