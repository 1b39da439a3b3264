// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written from the app's calls.
package net.lucode.hackware.magicindicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Only the position helper the app's indicators call.
 */
public class FragmentContainerHelper {

    /**
     * The title position at index. An index past either end gets a made-up slot of the same width
     * as the nearest title, placed that many widths further on, so indicators can always read one.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData edge;
        int steps;
        if (index < 0) {
            edge = positionDataList.get(0);
            steps = index;
        } else {
            edge = positionDataList.get(positionDataList.size() - 1);
            steps = index - (positionDataList.size() - 1);
        }
        int width = edge.mRight - edge.mLeft;
        PositionData result = new PositionData();
        result.mLeft = edge.mLeft + width * steps;
        result.mRight = edge.mRight + width * steps;
        return result;
    }
}
