/*
 * Zooms the waveform in by one step, then copies its new start, end, maximum position and offset
 * into the editor and sets the target offset equal to that offset. Last, it refreshes the zoom
 * buttons and the display.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class ZoomInListener implements View.OnClickListener {

    final AudioEditor editor;

    public ZoomInListener(AudioEditor editor) {
        this.editor = editor;
    }

    public final void onClick(View view) {
        AudioEditor.getWaveformView(this.editor).zoomIn();
        AudioEditor.setStartPos(this.editor, AudioEditor.getWaveformView(this.editor).getStart());
        AudioEditor.setEndPos(this.editor, AudioEditor.getWaveformView(this.editor).getEnd());
        AudioEditor.setMaxPos(this.editor, AudioEditor.getWaveformView(this.editor).maxPos());
        AudioEditor.setOffset(this.editor, AudioEditor.getWaveformView(this.editor).getOffset());
        // The target offset is read back from the editor after setOffset, so both hold the
        // waveform's new offset.
        AudioEditor.setTargetOffset(this.editor, AudioEditor.getOffset(this.editor));
        // The buttons are updated for the new zoom level before the display is redrawn.
        AudioEditor.updateZoomButtons(this.editor);
        AudioEditor.updateDisplay(this.editor);
    }
}
