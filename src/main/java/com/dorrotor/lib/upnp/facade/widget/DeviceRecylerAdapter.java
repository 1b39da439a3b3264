/*
 * Binds a list of DeviceDisplay items to rows inflated from a caller-supplied layout, marks the
 * row equal to the selected device as selected, and forwards row clicks to an
 * OnDeviceSelectedListener. updateDevices only swaps the list and the selection, so the caller
 * must notify the adapter afterwards for the rows to redraw.
 */
package com.dorrotor.lib.upnp.facade.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.lib.upnp.facade.bean.DeviceDisplay;
import com.dorrotor.lib.videoplayer.upnp.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecylerAdapter extends RecyclerView.Adapter<DeviceRecylerAdapter.DeviceViewHolder> {

    /**
     * Set by the constructor and by updateDevices, which store the caller's list reference as
     * given; it may become null, which getItemCount treats as an empty list.
     */
    List<DeviceDisplay> deviceDisplays = new ArrayList<>();

    DeviceDisplay selectedDeviceDisplay;

    OnDeviceSelectedListener onDeviceSelectedListener;

    private Context context;

    /**
     * Layout resource for each row; it must contain views with the ids iv_icon and tv_name.
     */
    int layoutId;

    public DeviceRecylerAdapter(int layoutId,Context context, List<DeviceDisplay> deviceDisplays, DeviceDisplay selectedDeviceDisplay) {
        this.context = context;
        this.deviceDisplays = deviceDisplays;
        this.selectedDeviceDisplay = selectedDeviceDisplay;
        this.layoutId = layoutId;
    }

    /**
     * Does not refresh anything itself; DeviceSelectDialog calls notifyDataSetChanged right after
     * it.
     */
    public void updateDevices(List<DeviceDisplay> deviceDisplays, DeviceDisplay selectedDeviceDisplay) {
        this.deviceDisplays = deviceDisplays;
        this.selectedDeviceDisplay = selectedDeviceDisplay;
    }

    public void setOnDeviceSelectedListener(OnDeviceSelectedListener onDeviceSelectedListener) {
        this.onDeviceSelectedListener = onDeviceSelectedListener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        // Any exception, such as an index past a list that shrank since the count was read, is
        // printed and the row is left unbound.
        try {
            final DeviceDisplay deviceDisplay = deviceDisplays.get(position);
            // A null entry returns before binding, so a recycled row keeps the text, selection
            // state and click listener of its earlier item.
            if (deviceDisplay == null) {
                return;
            }

            holder.tvName.setText(deviceDisplay.getFriendlyName());
            // Selection uses DeviceDisplay.equals, so a row matches when its identifier and name
            // equal the selection's even if it is a different object; a null selection selects no
            // row.
            boolean isSelected = deviceDisplay.equals(selectedDeviceDisplay);
            holder.ivIcon.setSelected(isSelected);
            holder.tvName.setSelected(isSelected);

            // The listener field is read at click time, so a listener set after binding still
            // receives the click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeviceSelectedListener != null) {
                        onDeviceSelectedListener.onDeviceSelected(deviceDisplay);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (deviceDisplays != null) {
            return deviceDisplays.size();
        } else {
            return 0;
        }
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder{
        public ImageView ivIcon;
        public TextView tvName;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);

        }
    }
}
