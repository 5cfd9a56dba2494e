/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.ixdelio.antmall.data.event;

public class SelectGoodEvent {
}
