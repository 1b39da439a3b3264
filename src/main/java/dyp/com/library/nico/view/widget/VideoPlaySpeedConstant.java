/*
 * Fixed playback rates, each carrying its multiplier; for example, SPEED075 gives 0.75f from
 * getSpeedValue.
 */
package dyp.com.library.nico.view.widget;

/**
 * @Description: 播放速率变量
 */
public enum VideoPlaySpeedConstant {
    SPEED200(2.0f),
    SPEED150(1.5f),
    SPEED125(1.25f),
    SPEED100(1.0f),
    SPEED075(0.75F);

    /**
     * The 1.0f default is always overwritten by the constructor.
     */
    private float speedValue = 1.0f;

    VideoPlaySpeedConstant(float speedValue) {
        this.speedValue = speedValue;
    }

    public float getSpeedValue() {
        return speedValue;
    }
}
