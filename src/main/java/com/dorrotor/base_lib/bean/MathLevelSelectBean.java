/*
 * Wraps an ArrayList of MathSelectItemBean and implements Parcelable, so the whole list can travel
 * as one Parcel value.
 */
package com.dorrotor.base_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class MathLevelSelectBean implements Parcelable {
    private ArrayList<MathSelectItemBean> itemBeanList;

    public MathLevelSelectBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, the single typed list, so the two methods must
     * change together.
     */
    protected MathLevelSelectBean(Parcel in) {
        // A list written as null comes back as null, not as an empty list.
        itemBeanList = in.createTypedArrayList(MathSelectItemBean.CREATOR);
    }

    /**
     * Required by Parcelable: Android looks up this static CREATOR field to rebuild instances and
     * arrays.
     */
    public static final Creator<MathLevelSelectBean> CREATOR = new Creator<MathLevelSelectBean>() {
        @Override
        public MathLevelSelectBean createFromParcel(Parcel in) {
            return new MathLevelSelectBean(in);
        }

        @Override
        public MathLevelSelectBean[] newArray(int size) {
            return new MathLevelSelectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(itemBeanList);
    }

    public void setItemBeanList(ArrayList<MathSelectItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }
}
