/*
 * Lists size labels in a RecyclerView and marks the one equal to selectedValue with green text at
 * 16sp, while the others are black at 14sp. A click passes the row position and label to a single
 * optional listener.
 */
package com.example.ourom.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;

import java.util.List;

public class RamSizeAdapter extends RecyclerView.Adapter<RamSizeAdapter.ViewHolder> {

    /**
     * Kept as the list passed in; the adapter never changes it.
     */
    private final List<String> options;
    /**
     * Compared by exact string equality, so it must use the same form as the options, such as
     * "4GB".
     */
    private final String selectedValue;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, String option);
    }

    public RamSizeAdapter(List<String> options, String selectedValue) {
        this.options = options;
        this.selectedValue = selectedValue;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ram_size_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String option = options.get(position);
        holder.tvOption.setText(option);
        // Both branches set the color and the size, so a recycled row that was once selected is
        // fully reset.
        boolean isSelected = option.equals(selectedValue);
        holder.tvOption.setTextColor(holder.itemView.getContext().getColor(isSelected ? com.base.common.R.color.base_common_C_2E7D32 : com.base.common.R.color.base_common_black_night));
        holder.tvOption.setTextSize(isSelected ? 16 : 14);

        // Set again on every bind so the lambda captures this row's label. A null listener makes
        // clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, option);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        ViewHolder(@NonNull View view) {
            super(view);
            tvOption = view.findViewById(R.id.tvOption);
        }
    }
}
