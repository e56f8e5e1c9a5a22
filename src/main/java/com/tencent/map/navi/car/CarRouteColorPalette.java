/*
 * Holds six immutable color ints for drawing a car route: one for each traffic state (smooth,
 * slow, very slow, jam, unknown) plus an erase color. Values are set on a nested Builder whose
 * constructor is private, so callers get a builder only from one of the eight static factory
 * methods. Each factory returns a preset that a caller can adjust with the chained setters before
 * calling build(). The palette copies the builder's six values once, at construction, and exposes
 * them through getters.
 */
package com.tencent.map.navi.car;

public final class CarRouteColorPalette {

    private final int erase;
    private final int jam;
    private final int slow;
    private final int smooth;
    private final int unknown;
    private final int verySlow;

    /**
     * Each preset factory fills all six colors, and the erase value is identical across all eight
     * presets.
     */
    public static Builder createAccompanyDayFillBuilder() {
        return new Builder().setSmooth(-5252153).setSlow(-266599).setVerySlow(-280901)
                .setUnknown(-4204801).setJam(-2709335).setErase(-4013374);
    }

    public static Builder createAccompanyDayStrokeBuilder() {
        return new Builder().setSmooth(-7620445).setSlow(-1977700).setVerySlow(-1856850)
                .setUnknown(-5521952).setJam(-3628638).setErase(-4013374);
    }

    public static Builder createAccompanyNightFillBuilder() {
        return new Builder().setSmooth(-12951472).setSlow(-8291245).setVerySlow(-9748413)
                .setUnknown(-14533265).setJam(-11719892).setErase(-4013374);
    }

    public static Builder createAccompanyNightStrokeBuilder() {
        return new Builder().setSmooth(-12352920).setSlow(-5923494).setVerySlow(-6137249)
                .setUnknown(-8369074).setJam(-11719892).setErase(-4013374);
    }

    public static Builder createDayMainBuilder() {
        return new Builder().setSmooth(-16724890).setSlow(-668672).setVerySlow(-898988)
                .setUnknown(-11629313).setJam(-6740695).setErase(-4013374);
    }

    public static Builder createDayMainStrokeBuilder() {
        return new Builder().setSmooth(-16739255).setSlow(-3171064).setVerySlow(-3397324)
                .setUnknown(-12750900).setJam(-9104618).setErase(-4013374);
    }

    public static Builder createNightMainBuilder() {
        return new Builder().setSmooth(-16724890).setSlow(-668672).setVerySlow(-898988)
                .setUnknown(-11629313).setJam(-6740695).setErase(-4013374);
    }

    public static Builder createNightMainStrokeBuilder() {
        return new Builder().setSmooth(-16739255).setSlow(-3171064).setVerySlow(-3397324)
                .setUnknown(-12750900).setJam(-9104618).setErase(-4013374);
    }

    public int getErase() {
        return erase;
    }

    public int getJam() {
        return jam;
    }

    public int getSlow() {
        return slow;
    }

    public int getSmooth() {
        return smooth;
    }

    public int getUnknown() {
        return unknown;
    }

    public int getVerySlow() {
        return verySlow;
    }

    /**
     * Copies the builder's fields, so later setter calls on the same builder do not change a
     * palette already built. Calling build() again yields a new palette with the new values.
     */
    private CarRouteColorPalette(Builder builder) {
        this.smooth = builder.smooth;
        this.slow = builder.slow;
        this.verySlow = builder.verySlow;
        this.unknown = builder.unknown;
        this.jam = builder.jam;
        this.erase = builder.erase;
    }

    /**
     * Any field left unset stays at the int default of 0.
     */
    public static class Builder {
        private int erase;
        private int jam;
        private int slow;
        private int smooth;
        private int unknown;
        private int verySlow;

        /**
         * Each call creates a separate palette from the builder's current values.
         */
        public CarRouteColorPalette build() {
            return new CarRouteColorPalette(this);
        }

        public Builder setErase(int erase) {
            this.erase = erase;
            return this;
        }

        public Builder setJam(int jam) {
            this.jam = jam;
            return this;
        }

        public Builder setSlow(int slow) {
            this.slow = slow;
            return this;
        }

        public Builder setSmooth(int smooth) {
            this.smooth = smooth;
            return this;
        }

        public Builder setUnknown(int unknown) {
            this.unknown = unknown;
            return this;
        }

        public Builder setVerySlow(int verySlow) {
            this.verySlow = verySlow;
            return this;
        }

        /**
         * Private, so callers start from a preset factory rather than from an empty builder.
         */
        private Builder() {
        }
    }
}
