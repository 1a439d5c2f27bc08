/*
 * RecyclerView adapter that shows Note objects. It inflates item_note rows into NoteViewHolder and
 * copies title, content and date into three TextViews. It keeps the caller's list by reference, so
 * the owner changes that list and then calls notifyDataSetChanged, as NoteMainActivity.loadNotes
 * does.
 */
package com.smart.missals.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;

import app.handlers.NavigationActionClickListener;
import notes.Note;

public final class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {
    public ArrayList<Note> notes;
    public Context context;
    /**
     * Declares no methods; the adapter only stores the instance passed in.
     */
    public interface NoteClickListener {}
    public NoteClickListener listener;

    public NoteAdapter(ArrayList<Note> notes, Context context, NoteClickListener listener) {
        this.notes = notes;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_note, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        Note note = notes.get(position);
        holder.titleView.setText(note.title);
        holder.contentView.setText(note.content);
        holder.dateView.setText(note.date);

        // A fresh listener is set on every bind because holders are recycled; it captures the note
        // now at this position, not the one the holder showed before.
        holder.itemView.setOnClickListener(new NavigationActionClickListener(2, this, note));
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so it reflects the caller's changes as soon as they are made.
        return notes.size();
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, contentView, dateView;

        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.note_title);
            contentView = itemView.findViewById(R.id.note_content);
            dateView = itemView.findViewById(R.id.note_date);
        }
    }
}
