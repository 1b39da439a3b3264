/*
 * Links pop-up checks into a singly linked chain. Each link decides in checkPop whether to act and
 * calls executeNext to hand control to the next link. Builder starts with a head that only
 * forwards, so the chain returned by build() passes its first call straight to the first added
 * link.
 */
package com.ralvavan.niangaomama.pop;

/**
 * 弹窗链条
 */
public abstract class AbstractPopChain {

    AbstractPopChain nextPop;

    /**
     * At the last link nextPop is null and the chain simply stops.
     */
    protected void executeNext() {
        if (nextPop != null) {
            nextPop.checkPop();
        }
    }

    public void setNextPop(AbstractPopChain nextPop){
        this.nextPop = nextPop;
    }

    public abstract void checkPop();

    public static class Builder {

        AbstractPopChain first;
        AbstractPopChain point;

        public Builder() {
            first = new AbstractPopChain() {
                @Override
                public void checkPop() {
                    executeNext();
                }
            };
            point = first;
        }

        /**
         * Appends p after the current tail and makes it the new tail, so links run in the order
         * chain() was called.
         */
        public Builder chain(AbstractPopChain p){
            point.setNextPop(p);
            point = p;
            return this;
        }

        public AbstractPopChain build(){
            return first;
        }
    }
}
