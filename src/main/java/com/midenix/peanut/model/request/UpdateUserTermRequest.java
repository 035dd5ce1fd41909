package com.midenix.peanut.model.request;

public class UpdateUserTermRequest {
}
