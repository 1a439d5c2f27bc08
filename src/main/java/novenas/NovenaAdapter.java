/*
 * Binds a list of Prayer items to RecyclerView rows that show only the title. Tapping a row starts
 * NovenaDetailActivity with the title and the HTML text as extras "title" and "detail". The detail
 * screen must read them under the same keys. The list is held by reference, so changes to it need
 * a notify call to show.
 */
package novenas;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;
import com.smart.missals.novena.NovenaDetailActivity;

import java.util.ArrayList;

/**
 * The novena list: one row per novena title; a tap opens the novena's text.
 */
public final class NovenaAdapter extends RecyclerView.Adapter<NovenaAdapter.NovenaViewHolder> {
    public final Context context;
    public final ArrayList<Prayer> prayers;

    public NovenaAdapter(Context context, ArrayList<Prayer> prayers) {
        this.context = context;
        this.prayers = prayers;
    }

    @NonNull
    @Override
    public NovenaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_novena, parent, false);
        return new NovenaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NovenaViewHolder holder, int position) {
        // Captured as final so the listener opens this row's novena. Each bind replaces the
        // listener, so a recycled holder always opens its current item.
        final Prayer prayer = prayers.get(position);
        holder.titleView.setText(prayer.title);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, NovenaDetailActivity.class);
            intent.putExtra("title", prayer.title);
            intent.putExtra("detail", prayer.detail);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return prayers.size();
    }

    public static final class NovenaViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public NovenaViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, not on every bind.
            titleView = itemView.findViewById(R.id.novenaTitle);
        }
    }
}
