// Replacement for ConvenientBanner (image banner, not served): page tap, with the page index.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
