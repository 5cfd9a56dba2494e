package com.ixdelio.antmall.data.entity.order;

public class LogisticEntity {
}
