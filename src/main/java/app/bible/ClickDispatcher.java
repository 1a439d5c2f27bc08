/*
 * Handles clicks for two kinds of rows, chosen by kind. Kind 0 treats target as a VerseAdapter and
 * data as its VerseViewHolder, and selects that verse. Any other value treats data as a reading
 * row and shares its gospel text. The casts fail at click time if target and data don't match
 * kind.
 */
package app.bible;

import android.view.View;

import app.reading.ReadingListViewAdapter;

import listeners.BookSelectListener;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ClickDispatcher(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VerseAdapter adapter = (VerseAdapter) target;
                VerseAdapter.VerseViewHolder holder = (VerseAdapter.VerseViewHolder) data;
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                // Rebinding all rows moves the underline from the old selection to this one.
                adapter.notifyDataSetChanged();
                BookSelectListener listener = adapter.selectionListener;
                if (listener != null) {
                    listener.onChapterSelected(adapter.selectedPosition);
                }
                break;
            }
            default: {
                ReadingListViewAdapter.ReadingViewHolder holder = (ReadingListViewAdapter.ReadingViewHolder) data;
                ReadingListViewAdapter.shareText(view.getContext(), holder.gospel);
                break;
            }
        }
    }
}
