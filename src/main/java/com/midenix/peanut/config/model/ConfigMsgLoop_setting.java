package com.midenix.peanut.config.model;

/**
 * One entry of the setting section of ConfigMsgLoop.props.
 */
public class ConfigMsgLoop_setting {
}
