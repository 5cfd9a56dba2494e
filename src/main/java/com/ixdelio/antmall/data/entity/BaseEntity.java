/*
 * Empty base type; several entities in this package extend it without inheriting any members.
 */
package com.ixdelio.antmall.data.entity;

public class BaseEntity {

}
