/*
 * Zooms the waveform out by one step, then syncs the editor's start, end, maximum position, offset
 * and target offset with the waveform's new values. Last, it refreshes the zoom buttons and the
 * display.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class ZoomOutListener implements View.OnClickListener {

    final AudioEditor editor;

    public ZoomOutListener(AudioEditor editor) {
        this.editor = editor;
    }

    public final void onClick(View view) {
        AudioEditor.getWaveformView(this.editor).zoomOut();
        AudioEditor.setStartPos(this.editor, AudioEditor.getWaveformView(this.editor).getStart());
        AudioEditor.setEndPos(this.editor, AudioEditor.getWaveformView(this.editor).getEnd());
        AudioEditor.setMaxPos(this.editor, AudioEditor.getWaveformView(this.editor).maxPos());
        AudioEditor.setOffset(this.editor, AudioEditor.getWaveformView(this.editor).getOffset());
        // setTargetOffset copies the offset just stored, so the target and the current offset
        // agree after the zoom.
        AudioEditor.setTargetOffset(this.editor, AudioEditor.getOffset(this.editor));
        AudioEditor.updateZoomButtons(this.editor);
        // The redraw comes last, so it uses every position updated above.
        AudioEditor.updateDisplay(this.editor);
    }
}
