package com.tencent.map.ama.data.route.car;

/** Stand-in (navigation SDK utility): decides which enlarged-intersection pictures are shown: those that name a picture. */
public final class EnlargedImageStrategy {
    private static final EnlargedImageStrategy INSTANCE = new EnlargedImageStrategy();

    public static EnlargedImageStrategy getInstance() {
        return INSTANCE;
    }

    public boolean accept(String imageKey) {
        return imageKey != null && !imageKey.isEmpty();
    }

    public boolean accept(EnlargedImage image) {
        return image != null && accept(image.getUnionUrl());
    }
}
