/*
 * Immutable ad-request parameters built by a Builder that requires a string key. Fields that are
 * never set keep Java defaults: 0 for sizes, false for flags and null for the bid floor. The
 * getters return stored values, except getExpressHeight, which clamps negative heights to 0.
 */
package com.qualazo.saas.api;

public class AdParams {

    private final String key;

    private final float expressWidth, expressHeight;

    private final int imageAcceptedWidth, imageAcceptedHeight;

    private final boolean expressAutoHeight;

    private final boolean expressFullWidth;

    /**
     * A boxed Double, so it stays null when setBidfloor is never called.
     */
    private final Double bidfloor;


    private final boolean useSurfaceView;

    /**
     * Each field is copied by value, and Double and String are immutable, so later builder changes
     * leave a built instance unchanged.
     */
    private AdParams(Builder builder) {
        this.key = builder.key;
        this.bidfloor = builder.bidfloor;
        this.expressWidth = builder.expressWidth;
        this.expressHeight = builder.expressHeight;
        this.imageAcceptedWidth = builder.imageAcceptedWidth;
        this.imageAcceptedHeight = builder.imageAcceptedHeight;
        this.expressAutoHeight = builder.expressAutoHeight;
        this.expressFullWidth = builder.expressFullWidth;
        this.useSurfaceView=builder.useSurfaceView;
    }

    public Double getBidfloor() {
        return bidfloor;
    }

    public float getExpressHeight() {
        // A height such as -1 reads as 0, while a negative width is returned unchanged.
        if (this.expressHeight < 0) {
            return 0;
        }
        return expressHeight;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public int getImageAcceptedWidth() {
        return imageAcceptedWidth;
    }

    public String getKey() {
        return key;
    }

    public boolean isExpressAutoHeight() {
        return expressAutoHeight;
    }

    public boolean isExpressFullWidth() {
        return expressFullWidth;
    }

    public boolean isUseSurfaceView() {
        return useSurfaceView;
    }

    public static class Builder {
        private final String key;
        private float expressWidth, expressHeight;
        private int imageAcceptedWidth, imageAcceptedHeight;
        private boolean expressAutoHeight;
        private boolean expressFullWidth;
        private boolean useSurfaceView;
        private Double bidfloor;

        /**
         * Each call makes a new AdParams from the builder's current state, so one builder can
         * produce several instances.
         */
        public AdParams build() {
            return new AdParams(this);
        }

        public AdParams.Builder setBidfloor(Double bidfloor) {
            this.bidfloor = bidfloor;
            return this;
        }

        /**
         * The key is the only required value and cannot be changed after construction.
         */
        public Builder(String key) {
            this.key = key;
        }

        /**
         * The no-argument form always sets true, and the boolean overload below can reset the flag
         * to false.
         */
        public AdParams.Builder setExpressAutoHeight() {
            this.expressAutoHeight = true;
            return this;
        }

        public AdParams.Builder setExpressAutoHeight(boolean autoHeight) {
            this.expressAutoHeight = autoHeight;
            return this;
        }

        public AdParams.Builder setExpressFullWidth() {
            this.expressFullWidth = true;
            return this;
        }

        public AdParams.Builder setExpressFullWidth(boolean fullWidth) {
            this.expressFullWidth = fullWidth;
            return this;
        }

        public AdParams.Builder setExpressHeight(float expressHeight) {
            this.expressHeight = expressHeight;
            return this;
        }

        public Builder setExpressWidth(float expressWidth) {
            this.expressWidth = expressWidth;
            return this;
        }

        public Builder setImageAcceptedHeight(int imageAcceptedHeight) {
            this.imageAcceptedHeight = imageAcceptedHeight;
            return this;
        }

        public Builder setImageAcceptedWidth(int imageAcceptedWidth) {
            this.imageAcceptedWidth = imageAcceptedWidth;
            return this;
        }

        public AdParams.Builder setUseSurfaceView(boolean useSurfaceView) {
            this.useSurfaceView = useSurfaceView;
            return this;
        }
    }
}
