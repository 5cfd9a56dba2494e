/*
 * Event carrying a total price and a total points value, both as floats.
 */
package com.ixdelio.antmall.data.event;

public class TotalPriceEvent {

    public float totalPrice;
    public float totalPoints;
}
