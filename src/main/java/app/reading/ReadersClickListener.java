/*
 * One listener per row; it holds the adapter's shared text-to-speech engine, the row's ReadingItem
 * and the row's view holder.
 */
package app.reading;

import android.speech.tts.TextToSpeech;
import android.view.View;

/**
 * Reads the row's readings aloud with the adapter's text-to-speech; a tap while it speaks stops it.
 */
public final class ReadersClickListener implements View.OnClickListener {
    public final ReadingListViewAdapter adapter;
    public final ReadingItem model;
    public final ReadingListViewAdapter.ReadingViewHolder holder;

    public ReadersClickListener(ReadingListViewAdapter adapter, ReadingItem model,
                                ReadingListViewAdapter.ReadingViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no engine the tap is ignored; while the engine is speaking, the tap acts as stop.
        TextToSpeech tts = adapter.tts;
        if (tts == null) {
            return;
        }
        if (tts.isSpeaking()) {
            tts.stop();
            return;
        }
        StringBuilder text = new StringBuilder();
        append(text, model.getFirst_Reading());
        append(text, model.getResponsorial_Psalm());
        // The second reading is spoken only when its card is shown, so the speech matches the
        // screen.
        if (holder.secondReadingTextCard.getVisibility() == View.VISIBLE) {
            append(text, model.getSecond_Reading());
        }
        append(text, model.getAlleluia());
        append(text, model.getGospel());
        // QUEUE_FLUSH drops any queued speech. The parts run first reading, psalm, second reading,
        // alleluia, then gospel, each followed by a blank line, and null parts are skipped.
        tts.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null, "readings");
    }

    private static void append(StringBuilder text, String part) {
        if (part != null) {
            text.append(part).append("\n\n");
        }
    }
}
