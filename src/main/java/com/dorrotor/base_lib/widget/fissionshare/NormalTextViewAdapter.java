/*
 * Backs a RecyclerView with exactly one row that shows the current invitation text. changeTextView
 * swaps in a new text and redraws the row, and CopyInviteDialog calls it each time the user
 * cycles.
 */
package com.dorrotor.base_lib.widget.fissionshare;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;

public class NormalTextViewAdapter extends RecyclerView.Adapter<NormalTextViewVH> {
    private Context mContext;
    private String mIvitation;


    public NormalTextViewAdapter(Context context,String ivitationList) {
        mContext = context;
        mIvitation = ivitationList;
    }

    @Override
    public NormalTextViewVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalTextViewVH(LayoutInflater.from(mContext).inflate(R.layout.base_invite_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NormalTextViewVH holder, int position) {
        holder.tvInviteText.setText(mIvitation);
    }

    public void changeTextView(String invite){
        // A null or empty text is ignored, so the row keeps showing the previous one.
        if (!TextUtils.isEmpty(invite)){
            mIvitation = invite;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
