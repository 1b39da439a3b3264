/*
 * Supplies a one-row section to a vlayout DelegateAdapter that shows the audio description header.
 * It keeps the latest course detail and banner image and hands both to the view holder on every
 * bind. Each setter stores a new value only when it is non-null and differs by equals, then
 * rebinds the row.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audiodesc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

public class AudioDescAdapter extends DelegateAdapter.Adapter<AudioDescViewHolder> {
    private Context mContext;
    private CourseDetailBean courseDetailBean;
    /**banner图*/
    private AudioPlayBannerBean.ImageBean imageBean;

    public AudioDescAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public AudioDescViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.ngmm_player_audio_desc_view_item,parent,false);
        return new AudioDescViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioDescViewHolder holder, int position) {
        // Both values can still be null here, because the row exists before either setter has
        // received data; the holder's setAudioData returns early on a null course.
        holder.setData(courseDetailBean,imageBean);
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, so the header is bound even while no data has been set.
        return 1;
    }

    public void setBannerImage(AudioPlayBannerBean.ImageBean bean){
        // A null bean is ignored rather than clearing the stored one, and an equal bean causes no
        // rebind.
        if(bean!=null && !bean.equals(imageBean)){
            imageBean=bean;
            notifyDataSetChanged();
        }
    }
    public void setCourseData(CourseDetailBean bean){
        if(bean!=null && !bean.equals(courseDetailBean)){
            courseDetailBean=bean;
            notifyDataSetChanged();
        }
    }
}
