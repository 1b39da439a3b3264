/*
 * A TextureView that adds no behaviour; both shorter constructors chain into the three-argument
 * one, which is the single path every construction passes through.
 */
package dyp.com.library.nico.view.hierachy.impl.render.textureView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class NicoTextureView extends TextureView {
    public NicoTextureView(Context context) {
        this(context, null);
    }

    public NicoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NicoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
