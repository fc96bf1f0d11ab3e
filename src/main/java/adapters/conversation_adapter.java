/*
 * Shows conversation lines in a DragListView as rows the user can drag. The constructor fills
 * three structures once: an unmoved copy of the lines that gives each line a stable id, the
 * library's own item list that drags reorder, and the sorted distinct senders. Binding looks up a
 * line's sender in that sender list, and the index picks both the row's color and its side.
 */
package adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.TreeSet;

import melvevik.julienkessels.com.melvevik.R;

/**
 * Draggable conversation lines {msg, sender}. The adapter moves items in its own copy of the list;
 * the caller keeps its list in step itself. Senders in sorted order alternate left and right.
 */
public class conversation_adapter extends DragItemAdapter<String[], conversation_adapter.ViewHolder> {

    /**
     * The sender index modulo three picks the color, so a fourth sender reuses the first color.
     */
    static final int[] colors = {Color.parseColor("#B35900"), Color.parseColor("#239023"), Color.parseColor("#7B3FA0")};

    private ArrayList<String[]> lines;
    private ArrayList<String> senders;

    public conversation_adapter(ArrayList<String[]> list) {
        lines = new ArrayList<>(list);
        senders = new ArrayList<>();
        TreeSet<String> set = new TreeSet<>();
        // The TreeSet drops duplicate senders and sorts them. Senders "B", "A", "B" give the list
        // A, B, so A gets index 0 and B gets index 1.
        for (String[] line : list) set.add(line[1]);
        senders.addAll(set);
        setItemList(new ArrayList<>(list));
    }

    @Override
    public long getUniqueItemId(int position) {
        // lines is never reordered, so a line keeps the id of its starting position however it is
        // dragged. indexOf compares the arrays by reference, and both lists share the same array
        // objects.
        return lines.indexOf(mItemList.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_conversation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String[] line = mItemList.get(position);
        // Even indexes sit on the left and odd ones on the right. In the A, B example, A's rows
        // are on the left in the first color and B's are on the right in the second.
        int s = senders.indexOf(line[1]);
        holder.txtMsg.setText(line[0]);
        holder.txtMsg.setBackgroundColor(colors[s % colors.length]);
        ((LinearLayout) holder.itemView).setGravity(s % 2 == 0 ? Gravity.LEFT : Gravity.RIGHT);
    }

    static class ViewHolder extends DragItemAdapter.ViewHolder {
        TextView txtMsg;

        ViewHolder(View itemView) {
            // With dragOnLongPress false, a drag starts from the item_layout handle without
            // waiting for a long press.
            super(itemView, R.id.item_layout, false);
            txtMsg = (TextView) itemView.findViewById(R.id.txtMsg);
        }
    }
}
