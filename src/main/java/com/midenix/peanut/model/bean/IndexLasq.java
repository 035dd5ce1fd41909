package com.midenix.peanut.model.bean;

public class IndexLasq {
}
