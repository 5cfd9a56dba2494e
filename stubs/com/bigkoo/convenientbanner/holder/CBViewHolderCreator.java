// Replacement for ConvenientBanner (image banner, not served): makes one page holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
