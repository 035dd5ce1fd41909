/*
 * Empty event type with no fields or methods; instances carry no data.
 */
package com.duanqu.qupaicustomuidemo.Event;

public class SendMutiResourceEnd {
}
