package com.dorrotor.base_lib.net.res.pay;

/**
 * Huabei instalment (花呗分期) display config: whether the instalment note is shown, from which
 * price (in fen) on, and over how many instalments. The default shows nothing.
 */
public class HbconfigBean {
    private boolean show;
    private long minPrice;
    private int stages;

    public static HbconfigBean createDefault() {
        return new HbconfigBean();
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public int getStages() {
        return stages;
    }

    public void setStages(int stages) {
        this.stages = stages;
    }

    /**
     * The note is shown for a price (in fen) from minPrice on, when there are instalments.
     */
    public boolean needShowHBFQ(long price) {
        return show && stages > 0 && price >= minPrice;
    }

    /**
     * e.g. "花呗分期 ¥33.33 x 3期" for a price of 10000 fen over 3 instalments.
     */
    public String getFqDescrption(long price) {
        return String.format(java.util.Locale.US, "花呗分期 ¥%.2f x %d期", price / 100.0 / stages, stages);
    }
}
