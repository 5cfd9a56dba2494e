/*
 * Empty class that declares no fields or methods, so its instances carry no data.
 */
package com.ixdelio.antmall.data.entity;

public class LineUpDetailEntity {
}
