/*
 * Event wrapping one gift entry from SignEntity's gift list; the gift stays null until setGift is
 * called.
 */
package com.ixdelio.antmall.data.event;

import com.ixdelio.antmall.data.entity.mine.SignEntity;

public class GetGiftEvent {

    private SignEntity.GiftListBean gift;

    public SignEntity.GiftListBean getGift() {
        return gift;
    }

    public void setGift(SignEntity.GiftListBean gift) {
        this.gift = gift;
    }
}
