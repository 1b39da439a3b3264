/*
 * Collects the separate layers of a video view (render, cover, gesture, DLNA, status, control and
 * business) through chained setters. It hands them to the base VideoBuilder as one ordered list.
 * Each setter stores one layer and returns the builder, and setting a layer again replaces it.
 * getHierarchyChains rebuilds the list from whichever layers are set when it is called.
 */
package dyp.com.library.nico.builder;

import android.content.Context;

import dyp.com.library.nico.view.hierachy.IVideoBusinessHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoControlHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoCoverHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoDLNAHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoGestureHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoRenderHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoStatusHierarchy;
import dyp.com.library.nico.view.hierachy.impl.cover.NicoVideoCoverHierarchy;
import dyp.com.library.view.builder.VideoBuilder;
import dyp.com.library.view.hierarchy.IVideoHierarchy;

import java.util.ArrayList;

public class NicoVideoHierarchyBuilder extends VideoBuilder.VideoHierarchyBuilder {
    public static final int DEFAULT_STRATEGY = 0x01;
    private ArrayList<IVideoHierarchy> hierarchies;
    private Context context;

    private NicoVideoCoverHierarchy coverHierarchy;
    private IVideoControlHierarchy controlHierarchy;
    private IVideoDLNAHierarchy dlnaHierarchy;
    private IVideoRenderHierarchy renderHierarchy;
    private IVideoGestureHierarchy gestureHierarchy;
    private IVideoStatusHierarchy statusHierarchy;
    private IVideoBusinessHierarchy businessHierarchy;

    public NicoVideoHierarchyBuilder(Context context) {
        this.context = context;
    }

    public NicoVideoHierarchyBuilder controlHierarchy(IVideoControlHierarchy controlHierarchy) {
        this.controlHierarchy = controlHierarchy;
        return this;
    }

    /**
     * The argument must be a NicoVideoCoverHierarchy or null; any other IVideoCoverHierarchy
     * implementation fails here with a ClassCastException.
     */
    public NicoVideoHierarchyBuilder coverHierarchy(IVideoCoverHierarchy coverHierarchy) {
        this.coverHierarchy = (NicoVideoCoverHierarchy) coverHierarchy;
        return this;
    }

    public NicoVideoHierarchyBuilder dlnaHierarchy(IVideoDLNAHierarchy dlnaHierarchy) {
        this.dlnaHierarchy = dlnaHierarchy;
        return this;
    }

    public NicoVideoHierarchyBuilder renderHierarchy(IVideoRenderHierarchy renderHierarchy) {
        this.renderHierarchy = renderHierarchy;
        return this;
    }

    public NicoVideoHierarchyBuilder gestureHierarchy(IVideoGestureHierarchy gestureHierarchy) {
        this.gestureHierarchy = gestureHierarchy;
        return this;
    }

    public NicoVideoHierarchyBuilder statusHierarchy(IVideoStatusHierarchy statusHierarchy) {
        this.statusHierarchy = statusHierarchy;
        return this;
    }

    public NicoVideoHierarchyBuilder businessHierarchy(IVideoBusinessHierarchy businessHierarchy) {
        this.businessHierarchy = businessHierarchy;
        return this;
    }


    /**
     * Null layers are skipped, so the returned list holds only the layers that were actually set.
     */
    private <T> void addHierarchyChains(T hierarchy, ArrayList<T> hierarchies) {
        if (hierarchies != null && hierarchy != null) {
            hierarchies.add(hierarchy);
        }
    }

    // 设置Hierarchy的顺序
    @Override
    public ArrayList<IVideoHierarchy> getHierarchyChains() {
        if (hierarchies == null) {
            hierarchies = new ArrayList<>();
        } else {
            hierarchies.clear();
        }
        addHierarchyChains(renderHierarchy, hierarchies);
        addHierarchyChains(coverHierarchy, hierarchies);
        addHierarchyChains(gestureHierarchy, hierarchies);
        addHierarchyChains(dlnaHierarchy, hierarchies);
        addHierarchyChains(statusHierarchy, hierarchies);
        addHierarchyChains(controlHierarchy, hierarchies);
        addHierarchyChains(businessHierarchy,hierarchies);
        return hierarchies;
    }
}
