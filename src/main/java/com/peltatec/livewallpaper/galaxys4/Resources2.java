package com.peltatec.livewallpaper.galaxys4;

/** Resource attribute ids used by this package. */
public final class Resources2 {

    public static final class Attributes {
        /**
         * Exactly one id, so index 0 is the only valid position.
         */
        public static final int[] attrIds = { R.attr.icon };
      }
}
