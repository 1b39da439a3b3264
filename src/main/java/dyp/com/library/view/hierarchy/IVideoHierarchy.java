/*
 * Contract for a view layer that initialises, creates its View, and releases.
 */
package dyp.com.library.view.hierarchy;

import android.content.Context;
import android.view.View;

public interface IVideoHierarchy {
    void init();

    View onCreateView(Context context);
    void onRelease();
}
