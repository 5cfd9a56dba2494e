/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.ixdelio.antmall.data.entity.store;

public class StoreInfoEntity {
}
