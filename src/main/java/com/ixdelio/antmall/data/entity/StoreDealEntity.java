/*
 * Holds three private strings, cash, date and name, with no accessors.
 */
package com.ixdelio.antmall.data.entity;

public class StoreDealEntity {

    private String cash;
    private String date;
    private String name;

}
