/*
 * Feeds a ListView with walking-route rows: a start row, one row per WalkStep from the given list,
 * and an end row. The constructor copies the caller's steps between two blank WalkStep objects, so
 * row positions line up directly with list indices. getView inflates item_bus_segment and reuses
 * it through a ViewHolder stored as the view's tag. It picks the row style by position: the first
 * row, the last row, or a middle step whose icon comes from RouteIconUtils and whose text is that
 * step's instruction.
 */
package com.example.yimin.yiminlodge.ui.activity.gaodemap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.route.WalkStep;
import com.example.yimin.yiminlodge.R;

import java.util.ArrayList;
import java.util.List;

public class WalkStepAdapter extends BaseAdapter
{
    /**
     * Holds list.size() + 2 entries, with blank WalkSteps at index 0 and at the end. For example,
     * 3 steps give 5 rows, and the real steps sit at positions 1 to 3. An empty list gives just
     * the start and end rows.
     */
    private List<WalkStep> steps = new ArrayList<WalkStep>();
    private Context context;

    public WalkStepAdapter(Context context, List<WalkStep> list)
    {
        this.context = context;
        steps.add(new WalkStep());
        for (WalkStep step : list) {
            steps.add(step);
        }
        steps.add(new WalkStep());
    }

    public int getCount()
    {
        return steps.size();
    }

    public Object getItem(int position)
    {
        return steps.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Row views are recycled, so the holder is built once per view and kept as its tag. On
        // reuse it is read back, which avoids repeating the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(this.context, R.layout.item_bus_segment, null);
            holder.nameView = ((TextView)convertView.findViewById(R.id.bus_line_name));
            holder.dirIcon = ((ImageView)convertView.findViewById(R.id.bus_dir_icon));
            holder.dirIconUp = ((ImageView)convertView.findViewById(R.id.bus_dir_icon_up));
            holder.dirIconDown = ((ImageView)convertView.findViewById(R.id.bus_dir_icon_down));
            holder.splitLine = ((ImageView)convertView.findViewById(R.id.bus_seg_split_line));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        WalkStep step = steps.get(position);
        // Visibilities are set for each row type because a recycled view keeps whatever the
        // previous row set. The start row hides the up icon and the split line, while middle rows
        // show the split line and both connectors.
        if (position == 0) {
            holder.dirIcon.setImageResource(R.drawable.dir_start);
            holder.nameView.setText("出发");
            holder.dirIconUp.setVisibility(View.INVISIBLE);
            holder.dirIconDown.setVisibility(View.VISIBLE);
            holder.splitLine.setVisibility(View.INVISIBLE);
        } else if (position == steps.size() - 1) {
            holder.dirIcon.setImageResource(R.drawable.dir_end);

            holder.nameView.setText("到达终点");

            holder.dirIconUp.setVisibility(View.VISIBLE);
            holder.dirIconDown.setVisibility(View.INVISIBLE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
            holder.dirIconUp.setVisibility(View.VISIBLE);
            holder.dirIconDown.setVisibility(View.VISIBLE);

            // Only middle rows read action and instruction from the step; the first and last rows
            // use fixed icons and the fixed texts set above.
            int actionIcon = RouteIconUtils.getWalkActionIcon(step.getAction());

            holder.dirIcon.setImageResource(actionIcon);

            holder.nameView.setText(step.getInstruction());
        }
        return convertView;
    }

    private class ViewHolder
    {
        TextView nameView;
        ImageView dirIcon;
        ImageView dirIconUp;
        ImageView dirIconDown;
        ImageView splitLine;

        private ViewHolder()
        {
        }
    }
}
