/*
 * Base for nested list adapters that pass node traces on to another IMicroNodeRecord given through
 * setMicroNodeRecord; when none is set, traces are dropped.
 */
package com.ralvavan.niangaomama.micropage.component.base;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.micropage.IMicroNodeBean;

public abstract class BaseMicroRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter <VH>
    implements IMicroNodeRecord {

    protected IMicroNodeRecord microNodeRecord;

    public void setMicroNodeRecord(IMicroNodeRecord microNodeRecord) {
        this.microNodeRecord = microNodeRecord;
    }

    @Override
    public void recordYieldTrace(int position, IMicroNodeBean microNodeBean) {
        if(microNodeRecord != null){
            // A header outside this adapter occupies the first slot, so positions shift by one
            // before being passed on, e.g. 0 is reported as 1.
            if(hasOutsideHeader){
                position = position + 1;
            }
            microNodeRecord.recordYieldTrace(position, microNodeBean);
        }
    }

    protected boolean hasOutsideHeader;
    public void setHasOutsideHeader(boolean hasOutsideHeader) {
        this.hasOutsideHeader = hasOutsideHeader;
    }
    public boolean isHasOutsideHeader() {
        return hasOutsideHeader;
    }
}
